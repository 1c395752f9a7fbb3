/*
 * Declares the nickname storage operations: insert a saved name, delete one by id, list all.
 */
package com.quaroria.autonickname.datalayers.database;

import java.util.List;

public interface NicknameDao {
    void addNickname(SavedNameDbModel names);
    void deleteNickname(int id);
    List<SavedNameDbModel> getAllNicknames();
}

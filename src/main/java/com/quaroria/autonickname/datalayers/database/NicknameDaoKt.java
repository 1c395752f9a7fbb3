/*
 * Holds the nickname table name, the same name the SQL statements spell out.
 */
package com.quaroria.autonickname.datalayers.database;

public final class NicknameDaoKt {

    public static final String TABLE_NAME = "saveNicknameTb";
}

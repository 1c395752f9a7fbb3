/*
 * Holds the nickname database name as a string constant.
 */
package com.quaroria.autonickname.datalayers.database;

public final class NicknameDatabaseKt {

    public static final String DATABASE_NAME = "nicknameDb";

}

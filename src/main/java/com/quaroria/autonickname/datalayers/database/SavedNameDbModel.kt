package com.quaroria.autonickname.datalayers.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = NicknameDaoKt.TABLE_NAME)
data class SavedNameDbModel(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val value: String
) {
    /**
     * Not stored by Room and outside equals/hashCode; loaded rows start unselected.
     */
    @Ignore
    var isSelected: Boolean = false
}

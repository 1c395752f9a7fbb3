/*
 * Groups a mutable list of nicknames under one header name.
 */
package com.quaroria.autonickname.datalayers.models

data class NicknameCategoryModel(
    val headerName: String,
    val lstNicknames: MutableList<NicknamesModel>
)

/*
 * Word counts by state, stored as embedded columns of the user row.
 */
package com.alnetor.ewaapp.data.database.room.model.user

data class UserWordsStatsDbModel(
    val learning: Int?,
    val learned: Int?,
    val known: Int?,
    val repeat: Int?
)

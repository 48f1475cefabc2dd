package com.alnetor.ewaapp.data.database.room.model.memento

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded Memento game. data holds the game as the server sent it (JSON), difficulty the
 * difficulty it was loaded for; completed is set once the user has played it through.
 */
@Entity(tableName = "memento_game")
data class MementoGameDbModel(
    @PrimaryKey val id: String,
    val difficulty: String,
    val data: String,
    val completed: Boolean
)

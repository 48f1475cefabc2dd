/*
 * Declares the Memento game queries; Room supplies the bodies, and each method returns an RxJava
 * type, so the SQL runs only when subscribed.
 */
package com.alnetor.ewaapp.data.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alnetor.ewaapp.data.database.room.model.memento.MementoGameDbModel
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The cache of Memento games. clearAllGames empties it, e.g. when the user or the language
 * changes.
 */
@Dao
interface MementoDao {

    /**
     * REPLACE overwrites a stored game that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGames(games: List<MementoGameDbModel>): Completable

    @Query("select * from memento_game where difficulty = :difficulty")
    fun getGames(difficulty: String): Maybe<List<MementoGameDbModel>>

    /**
     * Completes without a value when no game has this id.
     */
    @Query("select * from memento_game where id = :id LIMIT 1")
    fun getGame(id: String): Maybe<MementoGameDbModel>

    @Query("update memento_game set completed = :completed where id = :id")
    fun setCompleted(id: String, completed: Boolean): Completable

    @Query("delete from memento_game")
    fun clearAllGames(): Completable
}

/*
 * Reads and writes the single cached user. getUser emits whichever row the query returns first, or
 * completes empty when the table has no rows.
 */
package com.alnetor.ewaapp.data.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alnetor.ewaapp.data.database.room.model.user.UserDbModel
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserDbModel): Completable

    @Query("select * from user LIMIT 1")
    fun getUser(): Maybe<UserDbModel>
}

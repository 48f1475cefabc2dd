/*
 * Reads and writes the three catalogue tables: inserts replace rows by primary key, and each read
 * returns its table sorted by the order column.
 */
package com.alnetor.commondb.language

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single

/**
 * The cached language catalogue. insertAll replaces the whole cache in one transaction.
 */
@Dao
abstract class LanguageDao {

    /**
     * With REPLACE, a duplicate id inside the list or against an existing row leaves the last one
     * written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLanguages(languages: List<LanguageDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAuthWays(authWays: List<AvailableAuthWaysDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFunctionals(functionals: List<AvailableFunctionalDb>)

    @Query("DELETE FROM LanguageDb")
    abstract fun deleteAllLanguages()

    @Query("DELETE FROM AvailableAuthWaysDb")
    abstract fun deleteAllAuthWays()

    @Query("DELETE FROM AvailableFunctionalDb")
    abstract fun deleteAllFunctionals()

    @Transaction
    open fun deleteAll() {
        deleteAllLanguages()
        deleteAllAuthWays()
        deleteAllFunctionals()
    }

    @Transaction
    open fun insertAll(
        languages: List<LanguageDb>,
        authWays: List<AvailableAuthWaysDb>,
        functionals: List<AvailableFunctionalDb>
    ) {
        // Old rows go first, so a language missing from the new lists disappears; if an insert
        // throws, the transaction rolls back and the previous cache stays.
        deleteAll()
        insertLanguages(languages)
        insertAuthWays(authWays)
        insertFunctionals(functionals)
    }

    /**
     * order is quoted because it is an SQL keyword; rows with a null order sort first, since
     * SQLite puts NULL before numbers in ascending order.
     */
    @Query("select * from LanguageDb order by `order`")
    abstract fun getLanguages(): Single<List<LanguageDb>>

    @Query("select * from AvailableAuthWaysDb order by `order`")
    abstract fun getAuthWays(): Single<List<AvailableAuthWaysDb>>

    @Query("select * from AvailableFunctionalDb order by `order`")
    abstract fun getFunctionals(): Single<List<AvailableFunctionalDb>>
}

/*
 * Persists and reads the app's local Realm data: the signed-in user, vocabulary words and their
 * statuses, the user's level and word counters, books, movies and subscriptions. Every method
 * works through one Realm instance opened when the provider is built, either directly, in a
 * synchronous transaction, or in an async transaction that runs on its own Realm. Status changes
 * mark words as unsynced and adjust the user's per-status counters in the same transaction, so the
 * counts stay in step with the stored words. The user row is always found by the id kept in
 * PreferencesManager. After close() the provider can no longer be used.
 */
package com.alnetor.ewaapp.data.database.realm

import android.annotation.SuppressLint
import android.text.TextUtils

import com.alnetor.ewa_core.api.models.LevelModel
import com.alnetor.ewa_core.api.models.UserModel
import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.database.models.BookRow
import com.alnetor.ewaapp.database.models.MovieRow
import com.alnetor.ewaapp.data.database.realm.models.LevelRow
import com.alnetor.ewaapp.data.database.realm.models.UserRow
import com.alnetor.ewaapp.data.database.realm.models.WordRow
import com.alnetor.ewaapp.data.database.realm.models.WordsRow
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.ui.models.WordViewModel
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions

import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.Sort

import java.util.Date

import timber.log.Timber

/**
 * The converter maps API and view models to Realm rows; the preferences manager supplies the
 * current user id for every user lookup.
 */
@Suppress("ComplexCondition", "MagicNumber")
class DbProvider(
    val modelConverter: ModelConverter,
    @Suppress("DEPRECATION") val preferencesManager: PreferencesManager
) {

    /**
     * Realm instances are bound to the thread that opens them, so the non-async methods must run
     * on the thread that built this provider.
     */
    private val realm: Realm = Realm.getDefaultInstance()

    @SuppressLint("CheckResult")
    fun insertOrUpdateUser(user: UserModel) {
        // Converts the API model to a row and then stores it through the row overload.
        insertOrUpdateUser(modelConverter.convert(user)!!)
    }

    fun insertOrUpdateUser(user: UserRow) {
        // Writes the row, or replaces the stored one that has the same primary key.
        realm.executeTransaction { db -> db.insertOrUpdate(user) }
    }

    @SuppressLint("CheckResult")
    fun updateRecent(word: WordViewModel) {
        // The async transaction runs on a background Realm, so the lambda must use db and not the
        // provider's realm field.
        realm.executeTransactionAsync { db: Realm ->
            val row = modelConverter.convert(word)
            row?.searchDate = Date().time
            // An existing word keeps its other fields and only gets the new search time; an
            // unknown word is inserted whole with that time.
            val byId = AndroidExtensions.getById(db, WordRow::class.java, row?._id ?: "")
            if (byId != null) byId.searchDate = row?.searchDate ?: Date().time else db.insert(row)
        }
    }

    fun getRecentWordsAsync(): RealmResults<WordRow> {
        // Only words that have been searched have a searchDate above 0; the newest search comes
        // first, and the results fill in once the async query ends.
        return realm.where(WordRow::class.java).greaterThan("searchDate", 0)
            .findAllSortedAsync("searchDate", Sort.DESCENDING)
    }

    fun getWords(status: String, materialId: String?): RealmResults<WordRow> {
        val query = realm.where(WordRow::class.java).equalTo("status", status)
        // TextUtils.isEmpty is true for null or "", so the material filter is only added for a
        // real id.
        if (!TextUtils.isEmpty(materialId)) query.equalTo("learningMaterials.materialId", materialId)
        return query.findAll()
    }

    fun getWords(status: String): RealmResults<WordRow> {
        return realm.where(WordRow::class.java).equalTo("status", status).findAll()
    }

    fun close() {
        realm.close()
    }

    fun deleteAll() {
        // Clears every table in this Realm, not only words.
        realm.executeTransaction { obj: Realm -> obj.deleteAll() }
    }

    @SuppressLint("CheckResult")
    fun updateWordStatus(id: String, status: String, prevStatus: String) {
        // Example: counters learning=3, known=1, status "known", prevStatus "learning" give
        // known=2 and learning=2. If no word has this id, nothing changes, counters included.
        realm.executeTransaction { db: Realm ->
            val word = db.where(WordRow::class.java).equalTo("_id", id).findFirst()
            if (word != null) {
                word.status = status
                word.synced = false
                val userRow = getUser(db)
                if (userRow != null) {
                    // Missing counters are created at zero before they are adjusted.
                    if (userRow.words == null) {
                        userRow.words = db.createObject(WordsRow::class.java)
                        userRow.words?.known = 0
                        userRow.words?.learning = 0
                        userRow.words?.learned = 0
                        userRow.words?.repeating = 0
                    }
                    // Any status outside these four leaves the counters as they are.
                    when (status) {
                        "learning" -> userRow.words?.learning = userRow.words?.learning?.plus(1) ?: 1
                        "learned" -> userRow.words?.learned = userRow.words?.learned?.plus(1) ?: 1
                        "known" -> userRow.words?.known = userRow.words?.known?.plus(1) ?: 1
                        "repeated" -> userRow.words?.repeating = userRow.words?.repeating?.plus(1) ?: 1
                    }
                    // Decrements stop at 0. When status equals prevStatus, the increment and
                    // decrement cancel out.
                    when (prevStatus) {
                        "learning" -> userRow.words?.learning = maxOf(0, userRow.words?.learning?.minus(1) ?: 0)
                        "learned" -> userRow.words?.learned = maxOf(0, userRow.words?.learned?.minus(1) ?: 0)
                        "known" -> userRow.words?.known = maxOf(0, userRow.words?.known?.minus(1) ?: 0)
                        "repeated" -> userRow.words?.repeating = maxOf(0, userRow.words?.repeating?.minus(1) ?: 0)
                    }
                }
            }
        }
    }

    fun updateWordStatus(model: WordViewModel?, status: String?) {
        // Nothing is written for a null model or an empty status.
        if (model == null || StringUtils.isEmpty(status)) return
        realm.executeTransaction { db ->
            val row = modelConverter.convert(model)
            if (row != null) {
                row.status = status
                row.synced = false
                // Stores the whole converted row, so every field comes from the view model, not
                // only the status.
                db.copyToRealmOrUpdate(row)
                // model.status still holds the status before this change, because only the
                // converted row was modified. This path creates the user's word counters when they
                // do not exist yet.
                updateWordStats(db, model.status, status)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateWordsStatus(ids: Array<String>, status: String, synced: Boolean) {
        realm.executeTransaction { db ->
            val words = db.where(WordRow::class.java).`in`("_id", ids).findAll()
            for (word in words) {
                word.status = status
                word.synced = synced
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateLearnedWordsStatus(ids: Array<String>, synced: Boolean) {
        realm.executeTransaction { db ->
            val words = db.where(WordRow::class.java).`in`("_id", ids).findAll()
            for (word in words) {
                // Only words still in "learning" are promoted; other words keep both their status
                // and their synced flag.
                if ("learning" == word.status) {
                    word.status = "learned"
                    word.synced = synced
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateUserWords(wordStat: UserModel.UserWordsModel) {
        realm.executeTransaction { db: Realm ->
            val userRow = getUser(db)
            if (userRow != null) {
                // Both branches overwrite the local counters with the given values; the first one
                // also creates the counter object.
                if (userRow.words == null) {
                    userRow.words = db.createObject(WordsRow::class.java)
                    userRow.words?.learning = wordStat.learning
                    userRow.words?.learned = wordStat.learned
                    userRow.words?.known = wordStat.known
                    userRow.words?.repeating = wordStat.repeat
                } else {
                    userRow.words?.learning = wordStat.learning
                    userRow.words?.learned = wordStat.learned
                    userRow.words?.known = wordStat.known
                    userRow.words?.repeating = wordStat.repeat
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateLevel(level: LevelModel) {
        realm.executeTransaction { db: Realm ->
            val userRow = getUser(db)
            if (userRow != null) {
                // Same pattern as the counters: create the level object if it is missing, then
                // copy all five fields.
                if (userRow.level == null) {
                    userRow.level = db.createObject(LevelRow::class.java)
                    userRow.level?.level = level.level
                    userRow.level?.maxLevel = level.maxLevel
                    userRow.level?.max = level.max
                    userRow.level?.min = level.min
                    userRow.level?.progress = level.progress
                } else {
                    userRow.level?.level = level.level
                    userRow.level?.maxLevel = level.maxLevel
                    userRow.level?.max = level.max
                    userRow.level?.min = level.min
                    userRow.level?.progress = level.progress
                }
            }
        }
    }

    fun updateLearningWords(words: Collection<WordModel>, repeat: Boolean) {
        realm.executeTransaction { db: Realm ->
            db.where(WordRow::class.java).equalTo("status", if (repeat) "repeating" else "learning").findAll()
                .deleteAllFromRealm()
            db.insertOrUpdate(modelConverter.convertWords(words, repeat))
        }
    }

    /**
     * The stored movie (or episode) row, copied out of Realm; nothing is emitted when none is stored.
     */
    fun getMovieAsyncObservable(materialId: String): Observable<MovieRow> =
        Observable.fromIterable(listOfNotNull(getUnmanaged(MovieRow::class.java, materialId)))

    /**
     * The stored book row, copied out of Realm; nothing is emitted when none is stored.
     */
    fun getBookAsyncObservable(materialId: String): Observable<BookRow> =
        Observable.fromIterable(listOfNotNull(getUnmanaged(BookRow::class.java, materialId)))

    /**
     * The copy is detached from Realm, so callers may keep and change it outside a transaction.
     */
    fun getUser(): UserRow? {
        val row = realm.where(UserRow::class.java).equalTo("_id", preferencesManager.getUserId()).findFirst()
        return if (row == null) null else realm.copyFromRealm(row)
    }

    /**
     * Returns the managed row, so callers must be inside a transaction on that Realm to change it.
     */
    fun getUser(database: Realm): UserRow? {
        return database.where(UserRow::class.java).equalTo("_id", preferencesManager.getUserId()).findFirst()
    }

    fun getUserAsync(): UserRow? {
        // findFirstAsync returns a Realm object at once; its fields are filled in when the
        // background query finishes.
        return realm.where(UserRow::class.java).equalTo("_id", preferencesManager.getUserId()).findFirstAsync()
    }

    // Falls back to 5 when the user has no positive set count
    fun getSetCount(): Int {
        // Example: a stored setCount of 8 returns 8; no user, no settings, or a count of 0 or
        // below returns 5.
        val setCount = 5
        val userRow = this.getUser()
        return if ((userRow?.settings?.setCount ?: -1) > 0) userRow?.settings!!.setCount else setCount
    }

    fun deleteAllLocalBooksAsync(): Completable {
        Timber.d("Delete all local books...")
        // The deletion runs in an async transaction; its success callback completes the
        // Completable and its error callback passes the Throwable on.
        return Completable.create { emitter ->
            realm.executeTransactionAsync(
                { transactionRealm ->
                    RealmExecuteHelper.deleteAllLocalBooks(transactionRealm)
                },
                {
                    Timber.d("Delete all local books success")
                    emitter.onComplete()
                }
            ) { error: Throwable ->
                Timber.e(error, "Delete all local books failed")
                emitter.onError(error)
            }
        }
    }

    fun getAllSubscriptions(): List<SubscriptionRealmItem>{
        // Copies the results, so the list stays readable after the Realm closes.
        return realm.copyFromRealm(
            realm.where(SubscriptionRealmItem::class.java).findAll()
        )
    }

    fun deleteSubscriptions(){
        realm.executeTransaction {
            // Deletes every stored subscription row.
            realm.where(SubscriptionRealmItem::class.java).findAll().deleteAllFromRealm()
        }
    }

    /**
     * Unlike the id-based update, a counter object created here keeps the row's default values.
     * Example: learned=0, oldStatus "learning" with learning=0, newStatus "learned" gives
     * learned=1 and learning stays 0.
     */
    private fun updateWordStats(realm: Realm, oldStatus: String, newStatus: String?) {
        val userRow = getUser(realm)
        if (userRow != null) {
            if (userRow.words == null) userRow.words = realm.createObject(WordsRow::class.java)
            when (newStatus) {
                "learning" -> userRow.words!!.learning++
                "learned" -> userRow.words!!.learned++
                "known" -> userRow.words!!.known++
                "repeated" -> userRow.words!!.repeating++
            }
            when (oldStatus) {
                "learning" -> userRow.words?.learning = if (userRow.words!!.learning > 0) userRow.words!!.learning - 1 else 0
                "learned" -> userRow.words?.learned = if (userRow.words!!.learned > 0) userRow.words!!.learned - 1 else 0
                "known" -> userRow.words?.known = if (userRow.words!!.known > 0)userRow.words!!.known - 1 else 0
                "repeated" -> userRow.words?.repeating = if (userRow.words!!.repeating > 0) userRow.words!!.repeating - 1 else 0
            }
        }
    }

    /**
     * The following helpers pass this provider's Realm to AndroidExtensions, so they share its
     * thread binding and its lifetime.
     */
    fun <E : RealmModel> getById(clazz: Class<E>, id: String): E? {
        return AndroidExtensions.getById(realm, clazz, id)
    }

    /**
     * Fetches the row by id and returns it detached from Realm.
     */
    fun <E : RealmModel> getUnmanaged(clazz: Class<E>, id: String): E? {
        return AndroidExtensions.getUnmanaged(realm, clazz, id)
    }

    /**
     * Fetches the row by id with an asynchronous Realm query.
     */
    fun <E : RealmModel> getAsync(clazz: Class<E>, id: String): E? {
        return AndroidExtensions.getAsync(realm, clazz, id)
    }

    /**
     * Same asynchronous fetch, with no id filter.
     */
    fun <E : RealmModel> getAsync(clazz: Class<E>): E? {
        return AndroidExtensions.getAsync(realm, clazz)
    }

    /**
     * Fetches the rows of this class that are still marked as unsynced.
     */
    fun <E : RealmModel> getUnSyncedRows(clazz: Class<E>): Collection<E> {
        return AndroidExtensions.getUnSyncedRows(realm, clazz)
    }
}

/*
 * Keeps the app's local Realm store in step with models from the API and with the learner's
 * word-status changes, and exposes read queries over it. Most writes run inside a transaction on
 * the single default Realm instance that the provider opens when it is built. Movie and season
 * updates apply only the fields listed in an ApiField tree, walking into nested fields for seasons
 * and their parent movie. Status changes keep the user's word counters and the linked materials'
 * counters in step by adding one to the new status and taking one from the old, never going below
 * zero. Reads return either managed results or detached copies, and the Rx wrappers emit once
 * Realm's async queries or transactions finish.
 */
package com.alnetor.ewaapp.database

import android.text.TextUtils

import com.alnetor.ewaapp.Extensions
import com.alnetor.ewaapp.api.fields.ApiField
import com.alnetor.ewaapp.api.models.LevelModel
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.MovieWordModel
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.api.models.UserModel
import com.alnetor.ewaapp.api.models.UserSettingsModel
import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.database.models.BookRow
import com.alnetor.ewaapp.database.models.ImageRow
import com.alnetor.ewaapp.database.models.ImdbRow
import com.alnetor.ewaapp.database.models.LearningMaterialRow
import com.alnetor.ewaapp.database.models.LevelRow
import com.alnetor.ewaapp.database.models.MovieRow
import com.alnetor.ewaapp.database.models.SeasonRow
import com.alnetor.ewaapp.database.models.UserRow
import com.alnetor.ewaapp.database.models.UserSettingsRow
import com.alnetor.ewaapp.database.models.WordRow
import com.alnetor.ewaapp.database.models.WordsRow
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.ui.models.WordViewModel

import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.Sort

import java.util.Date

import rx.Observable

import timber.log.Timber

class DbProvider(
        val modelConverter: ModelConverter,
        val preferencesManager: PreferencesManager
) {

    /**
     * Shared Realm for every call that is not given its own instance; Realm instances are confined
     * to the thread that opened them, so the provider must be used on the thread that built it.
     */
    @JvmField
    internal val realm: Realm

    init {
        // Opened once per provider and released only through close(); every method below that uses
        // the field fails once it is closed.
        realm = Realm.getDefaultInstance()
    }

    fun insertOrUpdateUser(user: UserModel) {
        // The converter's result is forced non-null, so a model it cannot convert throws here,
        // before any transaction starts.
        insertOrUpdateUser(modelConverter.convert(user)!!)
    }

    fun insertOrUpdateUser(user: UserRow) {
        // insertOrUpdate matches on the primary key, so an existing user row with the same _id is
        // overwritten, not duplicated.
        realm.executeTransaction(Realm.Transaction { realm ->
            realm.insertOrUpdate(user)
        })
    }

    fun updateLanguage(userId: String, language: String) {
        realm.executeTransaction(Realm.Transaction { realm ->
            val userById = Extensions.getById(realm, UserRow::class.java, userId)
            // A user id with no stored row makes this a silent no-op inside an otherwise empty
            // transaction.
            userById?.lang = language
        })
    }

    /**
     * Replaces the stored user's material list with the list carried by the given row; only the
     * list is written, and the row's other fields are ignored.
     */
    fun updateLearningMaterial(user: UserRow) {
        realm.executeTransaction(Realm.Transaction { realm ->
            val userById = Extensions.getById(realm, UserRow::class.java, user._id)
            // Clearing before addAll makes the result an exact copy of the incoming list; without
            // it, repeated calls would append duplicates.
            userById?.learningMaterials?.clear()
            userById?.learningMaterials?.addAll(user.learningMaterials)
        })
    }

    /**
     * Must be called inside a write transaction, because it creates objects. Each model is found
     * by primary key or created with it, then updated with the same field list, so the returned
     * list follows the order of seasonsArray and never holds two rows for one id.
     */
    private fun insertOrUpdateSeasons(realm: Realm, seasonsArray: List<SeasonModel>, field: ApiField): List<SeasonRow> {
        val seasons = ArrayList<SeasonRow>()
        for (seasonModel in seasonsArray) {
            var seasonRow = realm.where(SeasonRow::class.java).equalTo("_id", seasonModel._id).findFirst()
            if (seasonRow == null) {
                seasonRow = realm.createObject(SeasonRow::class.java, seasonModel._id)
            }
            updateSeasonRowWithModel(realm, seasonRow, seasonModel, field)
            seasons.add(seasonRow)
        }
        return seasons
    }

    /**
     * Writes only the movie fields named in fields.fields, so fields that were not requested keep
     * their stored values. A null fields list throws, and a null row turns every assignment into a
     * no-op. Must run inside a transaction, because it may create embedded rows.
     */
    fun updateMovieRowWithModel(realm: Realm, row: MovieRow?, model: MovieModel, fields: ApiField) {
        for (apiField in fields.fields!!) {
            when (apiField.name) {
                "difficultyRating" -> row?.difficultyRating = model.difficultyRating
                "isFree" -> row?.free = model.isFree
                "externalUrl" -> row?.externalUrl = model.externalUrl
                "origin" -> row?.origin = model.origin
                "episodesCount" -> row?.episodesCount = model.episodesCount
                "imdb" -> {
                    // The embedded IMDb row is created only the first time the model brings one;
                    // after that the same row is updated in place.
                    if (row?.imdb == null && model.imdb != null) {
                        row?.imdb = realm.createObject(ImdbRow::class.java)
                    }
                    modelConverter.update(row?.imdb, model.imdb)
                }
                "wordStat" -> {
                    // A single "wordStat" field name carries all four counters together.
                    row?.wordsTotal = model.totalWords
                    row?.wordsLearning = model.learningWords
                    row?.wordsLearned = model.learnedWords
                    row?.wordsKnown = model.knownWords
                }
                "image" -> {
                    // Same create-once pattern as imdb: a missing image row is created only when
                    // the model has an image.
                    if (row?.image == null && model.image != null) {
                        row?.image = realm.createObject(ImageRow::class.java)
                    }
                    modelConverter.update(row?.image, model.image)
                }
                "currentUserDifficultyRating" -> row?.userDifficultyRating = model.currentUserDifficultyRating
                "title" -> row?.name = model.title
                "seasons" -> {
                    if (row?.seasons != null) {
                        // The list is emptied even when the model has no seasons, so a null
                        // model.seasons leaves the movie with no seasons at all.
                        row.seasons?.clear()
                    }
                    if (model.seasons != null) {
                        val seasons = model.seasons
                        val seasonRows = insertOrUpdateSeasons(realm, seasons, apiField)
                        // The list may be null on a row that never had seasons, so one is made
                        // before the season rows are added.
                        row?.seasons = row?.seasons ?: RealmList()
                        row?.seasons?.addAll(seasonRows)
                    }
                }
            }
        }
    }

    /**
     * Season counterpart of updateMovieRowWithModel, with the same rules: only the requested
     * fields change, a null field list throws, and it must run inside a transaction.
     */
    fun updateSeasonRowWithModel(realm: Realm, row: SeasonRow, model: SeasonModel, fields: ApiField) {
        for (apiField in fields.fields!!) {  // update only the requested fields
            when (apiField.name) {
                "number" -> row.number = model.number
                "origin" -> row.origin = model.origin
                "episodesCount" -> row.episodesCount = model.episodesCount
                "wordStat" -> {
                    row.wordsTotal = model.totalWords
                    row.wordsLearning = model.learningWords
                    row.wordsLearned = model.learnedWords
                    row.wordsKnown = model.knownWords
                }
                "image" -> {
                    if (row.image == null && model.image != null) {
                        row.image = realm.createObject(ImageRow::class.java)
                    }
                    modelConverter.update(row.image, model.image)
                }
                "movie" -> {
                    // Parent names are copied onto the season as plain strings and fall back to
                    // empty strings when there is no movie.
                    row.parentName = model.movie?.title ?: ""
                    row.parentOriginName = model.movie?.origin ?: ""
                    // A model without a movie unlinks any stored movie, and continue moves on to
                    // the next requested field.
                    if (model.movie == null) {
                        row.movie = null
                        continue
                    }
                    if (row.movie == null) {
                        // An unlinked season first looks for a stored movie with the same id and
                        // creates one only if none exists, so seasons of one movie share a single
                        // MovieRow.
                        row.movie = realm.where(MovieRow::class.java).equalTo("_id", model.movie?._id).findFirst()
                        if (row.movie == null) {
                            row.movie = realm.createObject(MovieRow::class.java, model.movie?._id)
                        }
                    }
                    // Recurses with this field's own children, so the depth of the ApiField tree
                    // bounds how far movie and season updates nest.
                    updateMovieRowWithModel(realm, row.movie, model.movie!!, apiField)
                }
                "title" -> row.name = model.title
            }
        }
    }

    /**
     * Records a search: runs on a background transaction and returns before the write is done. A
     * known word gets only its searchDate refreshed, so its other stored fields are kept; an
     * unknown word is inserted whole with the new date.
     */
    fun updateRecent(word: WordViewModel) {
        realm.executeTransactionAsync(Realm.Transaction { realm ->
            val wordRow = modelConverter.convert(word)
            wordRow?.searchDate = Date().time
            // A null conversion gives an empty id, and the lookup then finds no row for it.
            val id = wordRow?._id ?: ""
            val existRow = Extensions.getById(realm, WordRow::class.java, id)
            if (existRow != null) {
                existRow.searchDate = wordRow?.searchDate ?: Date().time
            } else {
                // Plain insert, not insertOrUpdate, is enough here because this branch runs only
                // when no row with that id exists.
                realm.insert(wordRow)
            }
        })
    }

    /**
     * Only rows that have a positive searchDate count as recent, newest first. The results start
     * out empty and fill in once Realm finishes the async query, so callers should wait for them
     * to load or watch for changes.
     */
    fun getRecentWordsAsync(): RealmResults<WordRow> {
        return realm.where(WordRow::class.java)
                .greaterThan("searchDate", 0)
                .findAllSortedAsync("searchDate", Sort.DESCENDING)
    }

    fun getWords(status: String, materialId: String?): RealmResults<WordRow> {
        val query = realm.where(WordRow::class.java)
                .equalTo("status", status)
        // A null or empty material id drops the material filter, which makes this match the
        // one-argument overload.
        if (!TextUtils.isEmpty(materialId)) {
            // Filters through the learningMaterials link: a word matches if any of its linked
            // materials has this materialId.
            query.equalTo("learningMaterials.materialId", materialId)
        }
        return query.findAll()
    }

    fun getWords(status: String): RealmResults<WordRow> {
        return realm.where(WordRow::class.java).equalTo("status", status).findAll()
    }

    fun close() {
        realm.close()
    }

    fun deleteAll() {
        // Empties every table in this Realm, not only the user's data.
        realm.executeTransaction(Realm.Transaction { realm -> realm.deleteAll() })
    }

    /**
     * Changes one stored word's status and keeps the user's counters in step without touching
     * material counters. Example: moving a word from "learning" to "learned" with counters
     * learning=3 and learned=5 gives learning=2 and learned=6. An unknown word id writes nothing.
     */
    fun updateWordStatus(id: String, status: String, prevStatus: String) {
        realm.executeTransaction(Realm.Transaction { realm ->
            val wordRow = realm.where(WordRow::class.java).equalTo("_id", id).findFirst()
            if (wordRow != null) {
                wordRow.status = status
                // Marks the word as changed locally and not yet synced.
                wordRow.synced = false
                val user = getUser(realm)
                if (user != null) {
                    // The counter row is created with every count at zero, so the increments and
                    // decrements below start from a known base.
                    if (user.words == null) {
                        user.words = realm.createObject(WordsRow::class.java)
                        user.words!!.known = 0
                        user.words!!.learning = 0
                        user.words!!.learned = 0
                        user.words!!.repeating = 0
                    }

                    // Status strings outside these four cases leave the counters unchanged.
                    when (status) {
                        "repeated" -> user.words!!.repeating++
                        "known" -> user.words!!.known++
                        "learning" -> user.words!!.learning++
                        "learned" -> user.words!!.learned++
                    }
                    when (prevStatus) {
                        "repeated" -> user.words!!.repeating = Math.max(0, user.words!!.repeating - 1)
                        "known" -> user.words!!.known = Math.max(0, user.words!!.known - 1)
                        "learning" -> user.words!!.learning = Math.max(0, user.words!!.learning - 1)
                        "learned" -> user.words!!.learned = Math.max(0, user.words!!.learned - 1)
                    }
                }
            }
        })
    }

    /**
     * Writes a word from the view model with a new status, links it to the stored learning
     * materials listed in the model, then updates both the user's counters and the materials'
     * counters. A null model or an empty status does nothing.
     */
    fun updateWordStatus(model: WordViewModel?, status: String?) {
        if (model == null || StringUtils.isEmpty(status)) {
            return
        }
        realm.executeTransaction { realm ->
            val wordRow = modelConverter.convert(model)
            if (wordRow != null) {
                wordRow.status = status
                wordRow.synced = false

                // The model's previous status, read later as model.status, becomes the old status
                // passed to updateWordStats.
                val ids = model.materialIds

                if (ids.size > 0) {
                    // Only material ids that already have a LearningMaterialRow are linked;
                    // unknown ids are dropped without any error.
                    val results = realm.where(LearningMaterialRow::class.java)
                            .`in`("materialId", ids.toTypedArray())
                            .findAll()
                    // The links must be on the row before updateWordStats runs, because it walks
                    // wordRow.learningMaterials to adjust each material's counters.
                    wordRow.learningMaterials.addAll(results)
                }

                // copyToRealmOrUpdate replaces any stored word with the same primary key, so the
                // converted row's fields overwrite what was stored.
                realm.copyToRealmOrUpdate(wordRow)
                updateWordStats(realm, wordRow, model.status, status)
            }
        }
    }

    /**
     * Bulk status change, for example after a server sync. It writes only status and synced and
     * leaves the user's counters alone; ids with no stored row are skipped.
     */
    fun updateWordsStatus(ids: Array<String>, status: String, synced: Boolean) {
        realm.executeTransaction(Realm.Transaction { realm ->
            realm.where(WordRow::class.java)
                    .`in`("_id", ids)
                    .findAll()
                    .forEach {
                        it.status = status
                        it.synced = synced
                    }
        })
    }

    /**
     * Same as updateWordsStatus with the status fixed to "learned".
     */
    fun updateLearnedWordsStatus(ids: Array<String>, synced: Boolean) {
        realm.executeTransaction(Realm.Transaction { realm ->
            realm.where(WordRow::class.java)
                    .`in`("_id", ids)
                    .findAll()
                    .forEach {
                        it.status = "learned"
                        it.synced = synced
                    }
        })
    }

    /**
     * Replaces the local counters with the values given. The model's repeat field maps to the
     * row's repeating field. Nothing happens when no current user is stored.
     */
    fun updateUserWords(wordStat: UserModel.UserWordsModel) {

        realm.executeTransaction(Realm.Transaction { realm ->
            val user = getUser(realm)
            if (user != null) {
                if (user.words == null) {
                    val row = realm.createObject(WordsRow::class.java)
                    row.learning = wordStat.learning
                    row.learned = wordStat.learned
                    row.known = wordStat.known
                    row.repeating = wordStat.repeat
                    user.words = row
                } else {
                    user.words!!.learning = wordStat.learning
                    user.words!!.learned = wordStat.learned
                    user.words!!.known = wordStat.known
                    user.words!!.repeating = wordStat.repeat
                }
            }
        })
    }

    /**
     * Copies all five level values onto the user, creating the LevelRow on first use; nothing
     * happens when there is no current user.
     */
    fun updateLevel(level: LevelModel) {
        realm.executeTransaction(Realm.Transaction { realm ->
            val user = getUser(realm)
            if (user != null) {
                if (user.level == null) {
                    val row = realm.createObject(LevelRow::class.java)
                    row.level = level.level
                    row.maxLevel = level.maxLevel
                    row.max = level.max
                    row.min = level.min
                    row.progress = level.progress
                    user.level = row
                } else {
                    user.level?.level = level.level
                    user.level?.maxLevel = level.maxLevel
                    user.level?.max = level.max
                    user.level?.min = level.min
                    user.level?.progress = level.progress
                }
            }
        })
    }

    fun updateLearningMaterialsLimit(learningMaterialsLimit: Int) {
        realm.executeTransaction(Realm.Transaction { realm ->
            val user = getUser(realm)
            user?.learningMaterialsLimit = learningMaterialsLimit
        })
    }

    /**
     * materialType chooses which table to update: "season", "book" or "movie". Any other type, or
     * an id with no row, writes nothing. All four counters are overwritten with the given totals;
     * they are not adjusted by one step.
     */
    fun updateLearningMaterialWords(materialId: String, materialType: String, wordStat: MovieWordModel) {
        realm.executeTransaction(Realm.Transaction { realm ->
            when (materialType) {
                "season" -> {
                    val learningMaterialRow = realm.where(SeasonRow::class.java).equalTo("_id", materialId).findFirst()
                    if (learningMaterialRow != null) {
                        learningMaterialRow.wordsTotal = wordStat.total
                        learningMaterialRow.wordsLearned = wordStat.learned
                        learningMaterialRow.wordsLearning = wordStat.learning
                        learningMaterialRow.wordsKnown = wordStat.known
                    }
                }
                "book" -> {
                    val learningMaterialRow = realm.where(BookRow::class.java).equalTo("_id", materialId).findFirst()
                    if (learningMaterialRow != null) {
                        learningMaterialRow.wordsTotal = wordStat.total
                        learningMaterialRow.wordsLearned = wordStat.learned
                        learningMaterialRow.wordsLearning = wordStat.learning
                        learningMaterialRow.wordsKnown = wordStat.known
                    }
                }
                "movie" -> {
                    val learningMaterialRow = realm.where(MovieRow::class.java).equalTo("_id", materialId).findFirst()
                    if (learningMaterialRow != null) {
                        learningMaterialRow.wordsTotal = wordStat.total
                        learningMaterialRow.wordsLearned = wordStat.learned
                        learningMaterialRow.wordsLearning = wordStat.learning
                        learningMaterialRow.wordsKnown = wordStat.known
                    }
                }
            }
        })
    }

    /**
     * Merges server settings into the current user's settings row, or builds a new row when none
     * exists. In both branches an empty name is ignored and a set count below 5 is ignored.
     * Example: a setCount of 3 keeps the stored value, while 7 replaces it.
     */
    fun updateUserSettings(model: UserSettingsModel) {
        realm.executeTransaction(Realm.Transaction { realm ->
            val user = getUser(realm)
            if (user?.settings == null) {
                val row = realm.createObject(UserSettingsRow::class.java)

                if (!StringUtils.isEmpty(model.name)) {
                    row.name = model.name
                }
                if (model.setCount >= 5) {
                    row.setCount = model.setCount
                }
                row.notificationTime = model.notificationTime
                row.repeatNotification = model.repeatNotification
                row.updateNotification = model.updateNotification
                row.languageLevel = model.languageLevel

                // On a new row a null genre list leaves the genres field unset.
                if (model.genres != null) {
                    row.genres = RealmList()
                    row.genres.addAll(model.genres.map { modelConverter.convert(it) })
                }

                if (model.bookGenres != null) {
                    row.bookGenres = RealmList()
                    row.bookGenres.addAll(model.bookGenres.map { modelConverter.convert(it) })
                }

                user?.settings = row
            } else {
                if (!StringUtils.isEmpty(model.name)) {
                    user.settings?.name = model.name
                }
                if (model.setCount >= 5) {
                    user.settings?.setCount = model.setCount
                }
                user.settings?.notificationTime = model.notificationTime
                user.settings?.repeatNotification = model.repeatNotification
                user.settings?.updateNotification = model.updateNotification
                user.settings?.languageLevel = model.languageLevel

                // On an existing row the genre list is always emptied first, so a null
                // model.genres clears the stored genres instead of keeping them.
                if (user.settings?.genres == null) {
                    user.settings?.genres = RealmList()
                } else {
                    user.settings?.genres?.clear()
                }

                if (model.genres != null) {
                    user.settings?.genres?.addAll(model.genres.map { modelConverter.convert(it) })
                }

                // Book genres follow the same empty-then-refill rule as movie genres.
                if (user.settings?.bookGenres == null) {
                    user.settings?.bookGenres = RealmList()
                } else {
                    user.settings?.bookGenres?.clear()
                }

                if (model.bookGenres != null) {
                    user.settings?.bookGenres?.addAll(model.bookGenres.map { modelConverter.convert(it) })
                }
            }
        })
    }

    /**
     * Swaps the whole local set for one status. Every stored word in "repeating" (when repeat is
     * true) or "learning" is deleted, then the given words are converted and inserted. Words that
     * are no longer in the collection therefore disappear locally.
     */
    fun updateLearningWords(words: Collection<WordModel>, repeat: Boolean) {
        realm.executeTransaction { realm ->
            realm
                    .where(WordRow::class.java)
                    .equalTo("status", if (repeat) "repeating" else "learning")
                    .findAll()
                    .deleteAllFromRealm()
            val wordRows = modelConverter.convertWords(words, repeat)
            realm.insertOrUpdate(wordRows)
        }
    }

    /**
     * Reads the current user by the id kept in preferences and returns a detached copy. Edits to
     * the copy are not saved, and it can still be read after the Realm is closed; null means no
     * user row is stored for that id.
     */
    val user: UserRow?
        get() {
            val user = realm.where(UserRow::class.java).equalTo("_id", preferencesManager.userId).findFirst()
            return if (user == null) null else realm.copyFromRealm(user)
        }

    /**
     * Returns the managed row from the given Realm, so a write transaction can change it in place;
     * it is valid only on that Realm's thread.
     */
    fun getUser(database: Realm): UserRow? {
        return database.where(UserRow::class.java).equalTo("_id", preferencesManager.userId).findFirst()
    }

    /**
     * findFirstAsync returns a placeholder object right away, and its fields can be read only
     * after Realm reports it as loaded.
     */
    val userAsync: UserRow?
        get() = realm
                .where(UserRow::class.java)
                .equalTo("_id", preferencesManager.userId)
                .findFirstAsync()

    /**
     * Falls back to 5 when there is no user, no settings, or a stored count of zero or less.
     * Example: a stored 0 gives 5, and a stored 8 gives 8.
     */
    fun getSetCount(): Int {
        val user = user
        return if (user?.settings != null && (user.settings?.setCount ?: -1) > 0) {
            user.settings!!.setCount
        } else {
            5
        }
    }

    /**
     * Emits every time the async query result is loaded and valid, including after later changes
     * to the data. Each emission is a detached copy of the first match, or null when no movie has
     * this id.
     */
    fun getMovieAsyncObservable(materialId: String): Observable<MovieRow> {
        return realm.where(MovieRow::class.java)
                .equalTo("_id", materialId)
                .findAllAsync()
                .asObservable()
                .filter { it.isLoaded && it.isValid }
                .flatMap { movieRows ->
                    Observable.just(if (movieRows.isEmpty())
                        null
                    else
                        realm.copyFromRealm(movieRows.first()))
                }
    }

    /**
     * Book version of getMovieAsyncObservable, with the same rules: it emits only once results are
     * loaded, and emits null when none match.
     */
    fun getBookAsyncObservable(materialId: String): Observable<BookRow> {
        return realm.where(BookRow::class.java)
                .equalTo("_id", materialId)
                .findAllAsync()
                .asObservable()
                .filter { it.isLoaded && it.isValid }
                .flatMap { bookRows ->
                    Observable .just(if (bookRows.isEmpty())
                        null
                    else
                        realm.copyFromRealm(bookRows.first()))
                }
    }

    /**
     * Sets the user's name and then closes the provider's Realm, so this provider cannot run any
     * further query after the call.
     */
    fun setUserNameSync(name: String) {
        realm.executeTransaction {
            getUser(realm)?.settings?.name = name
        }
        close()
    }

    /**
     * The async write starts only when the returned Observable is subscribed to. A stored movie
     * gets both ratings updated; a missing one is written as a full converted row. The model is
     * emitted only after the commit succeeds.
     */
    fun updateMovieDifficultyRate(movieModel: MovieModel): Observable<MovieModel> {
        return Observable.create { subscriber ->
            realm.executeTransactionAsync(Realm.Transaction { realm ->
                val movieRow = realm
                        .where(MovieRow::class.java)
                        .equalTo("_id", movieModel._id)
                        .findFirst()

                if (movieRow != null) {
                    movieRow.difficultyRating = movieModel.difficultyRating
                    movieRow.userDifficultyRating = movieModel.currentUserDifficultyRating
                } else {
                    Timber.w("movieRow is null... Try to write it")
                    realm.insertOrUpdate(modelConverter.convert(movieModel))
                }
            }, Realm.Transaction.OnSuccess {
                realm.close()
                subscriber.onNext(movieModel)
                subscriber.onCompleted()
            }, Realm.Transaction.OnError {
                realm.close()
                subscriber.onError(it)
            })
        }
    }

    /**
     * Book counterpart that updates only an existing BookRow; a missing book is not inserted, but
     * the model is still emitted on success.
     */
    fun updateBookDifficultyRate(movieModel: MovieModel): Observable<MovieModel> {
        return Observable.create { subscriber ->
            realm.executeTransactionAsync(Realm.Transaction { realm ->
                val bookRow = realm
                        .where(BookRow::class.java)
                        .equalTo("_id", movieModel._id)
                        .findFirst()

                if (bookRow != null) {
                    bookRow.difficultyRating = movieModel.difficultyRating
                    bookRow.userDifficultyRating = movieModel.currentUserDifficultyRating
                }
            }, Realm.Transaction.OnSuccess {
                realm.close()
                subscriber.onNext(movieModel)
                subscriber.onCompleted()
            }, Realm.Transaction.OnError {
                realm.close()
                subscriber.onError(it)
            })
        }
    }

    /**
     * Deletes every BookRow on a background transaction, which starts when the Completable is
     * subscribed to; it completes after the commit or reports the transaction's error.
     */
    fun deleteAllLocalBooksAsync(): Completable {
        Timber.d("Delete all local books...")
        return Completable.create { emitter ->
            realm.executeTransactionAsync(
                    Realm.Transaction { it.delete(BookRow::class.java) },
                    Realm.Transaction.OnSuccess { emitter.onComplete() },
                    Realm.Transaction.OnError { emitter.onError(it) }
            )
        }
    }

    /**
     * Opens and closes its own default instance, so it does not depend on the provider's shared
     * Realm. It removes every subscription whose language is different from the given one.
     */
    fun deleteSubscriptionWithoutLang(language: String?) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransaction {
            realm
                    .where(SubscriptionRealmItem::class.java)
                    .notEqualTo("language", language)
                    .findAll()
                    .deleteAllFromRealm()
        }

        realm.close()
    }

    /**
     * Removes all subscription items, using its own short-lived Realm instance.
     */
    fun deleteSubscriptions() {
        val realm = Realm.getDefaultInstance()

        realm.executeTransaction {
            realm
                    .where(SubscriptionRealmItem::class.java)
                    .findAll()
                    .deleteAllFromRealm()
        }

        realm.close()
    }

    /**
     * Must run inside an open transaction on the given realm. Creates the user's words counter row
     * when missing, and assumes every linked learning material has either material or materialBook set.
     * The counters on each linked material move together with the user's counters.
     */
    private fun updateWordStats(realm: Realm, wordRow: WordRow, oldStatus: String, newStatus: String?) {
        // The counter row is created without setting the counts, so they start at the field
        // defaults.
        val user = getUser(realm)
        if (user != null) {
            if (user.words == null) {
                user.words = realm.createObject(WordsRow::class.java)
            }
            // A null new status skips every increment, but the old status below is still taken
            // away.
            if (newStatus != null) {
                when (newStatus) {
                    "repeated" -> user.words!!.repeating++
                    "known" -> {
                        user.words!!.known++
                        for (row in wordRow.learningMaterials) {
                            if (row.material != null) {
                                row.material!!.wordsKnown++
                            } else {
                                row.materialBook!!.wordsKnown++
                            }
                        }
                    }
                    "learning" -> {
                        user.words!!.learning++
                        for (row in wordRow.learningMaterials) {
                            if (row.material != null) {
                                row.material!!.wordsLearning++
                            } else {
                                row.materialBook!!.wordsLearning++
                            }
                        }
                    }
                    "learned" -> {
                        user.words!!.learned++
                        for (row in wordRow.learningMaterials) {
                            if (row.material != null) {
                                row.material!!.wordsLearned++
                            } else {
                                row.materialBook!!.wordsLearned++
                            }
                        }
                    }
                }
            }
            // The old status is taken away after the new one is counted; with matching old and new
            // statuses, the net change is zero unless the counter was already at 0.
            when (oldStatus) {
                "repeated" -> user.words?.repeating = if ((user.words?.repeating ?: 0) > 0) user.words!!.repeating - 1 else 0
                "known" -> {
                    user.words?.known = if ((user.words?.known ?: 0) > 0) user.words!!.known - 1 else 0
                    for (row in wordRow.learningMaterials) {
                        if (row.material != null) {
                            row.material!!.wordsKnown = if (row.material!!.wordsKnown > 0) row.material!!.wordsKnown - 1 else 0
                        } else {
                            row.materialBook!!.wordsKnown = if (row.materialBook!!.wordsKnown > 0) row.materialBook!!.wordsKnown - 1 else 0
                        }
                    }
                }
                "learning" -> {
                    user.words?.learning = if ((user.words?.learning ?: 0) > 0) user.words!!.learning - 1 else 0
                    for (row in wordRow.learningMaterials) {
                        if (row.material != null) {
                            row.material!!.wordsLearning = if (row.material!!.wordsLearning > 0) row.material!!.wordsLearning - 1 else 0
                        } else {
                            row.materialBook!!.wordsLearning = if (row.materialBook!!.wordsLearning > 0) row.materialBook!!.wordsLearning - 1 else 0
                        }
                    }
                }
                "learned" -> {
                    user.words?.learned = if ((user.words?.learned ?: 0) > 0) user.words!!.learned - 1 else 0
                    for (row in wordRow.learningMaterials) {
                        if (row.material != null) {
                            row.material!!.wordsLearned = if (row.material!!.wordsLearned > 0) row.material!!.wordsLearned - 1 else 0
                        } else {
                            row.materialBook!!.wordsLearned = if (row.materialBook!!.wordsLearned > 0) row.materialBook!!.wordsLearned - 1 else 0
                        }
                    }
                }
            }
        }
    }

    /**
     * These helpers pass the provider's shared Realm to the matching Extensions functions, so
     * anything they return belongs to that instance and its thread.
     */
    fun <E : RealmModel> getById(clazz: Class<E>, id: String): E? {
        return Extensions.getById(realm, clazz, id)
    }

    fun <E : RealmModel> getUnmanaged(clazz: Class<E>, id: String): E? {
        return Extensions.getUnmanaged(realm, clazz, id)
    }

    fun <E : RealmModel> getAsync(clazz: Class<E>, id: String): E? {
        return Extensions.getAsync(realm, clazz, id)
    }

    fun <E : RealmModel> getAsync(clazz: Class<E>): E? {
        return Extensions.getAsync(realm, clazz)
    }

    fun <E : RealmModel> getUnSyncedRows(clazz: Class<E>): Collection<E> {
        return Extensions.getUnSyncedRows(realm, clazz)
    }
}

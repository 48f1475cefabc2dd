/*
 * Turns server API models into Realm row objects for the local database, and copies fresh model
 * data into rows that already exist. Each convert overload fills a new row and converts nested
 * values by calling the overload that matches their declared type. A user therefore brings in its
 * level, word statistics, movies, learning materials and settings, and these reach down to
 * seasons, images, genres and strings. Collection helpers wrap this in RealmLists, and the update
 * methods change fields of a row in place rather than replacing it. The injected preferences
 * manager gives the user's language, which picks the meanings kept for a word.
 */
package com.alnetor.ewaapp.database

import com.alnetor.ewaapp.api.models.GenreModel
import com.alnetor.ewaapp.api.models.ImageModel
import com.alnetor.ewaapp.api.models.ImdbModel
import com.alnetor.ewaapp.api.models.LangListModel
import com.alnetor.ewaapp.api.models.LearningMaterialModel
import com.alnetor.ewaapp.api.models.LevelModel
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.api.models.UserModel
import com.alnetor.ewaapp.api.models.UserSettingsModel
import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.api.models.book.BookModel
import com.alnetor.ewaapp.api.models.book.BookWordModel
import com.alnetor.ewaapp.api.models.book.BookWordPositionModel
import com.alnetor.ewaapp.database.models.BookRow
import com.alnetor.ewaapp.database.models.BookWordPositionRow
import com.alnetor.ewaapp.database.models.BookWordRow
import com.alnetor.ewaapp.database.models.GenreRow
import com.alnetor.ewaapp.database.models.ImageRow
import com.alnetor.ewaapp.database.models.ImdbRow
import com.alnetor.ewaapp.database.models.LangListRow
import com.alnetor.ewaapp.database.models.LearningMaterialRow
import com.alnetor.ewaapp.database.models.LevelRow
import com.alnetor.ewaapp.database.models.MovieRow
import com.alnetor.ewaapp.database.models.SeasonRow
import com.alnetor.ewaapp.database.models.StringRow
import com.alnetor.ewaapp.database.models.UserRow
import com.alnetor.ewaapp.database.models.UserSettingsRow
import com.alnetor.ewaapp.database.models.WordRow
import com.alnetor.ewaapp.database.models.WordsRow
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.ui.models.WordViewModel

import io.realm.RealmList

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state but the preferences manager. That manager is read on each word conversion, so the
 * chosen meanings follow the user language current at call time, not at injection time.
 */
@Singleton
class ModelConverter @Inject constructor(
    val mPreferencesManager: PreferencesManager
) {

    /**
     * Builds a full user row by chaining the nested overloads. The result is null only for a null
     * user.
     */
    fun convert(model: UserModel?): UserRow? {
        if (model == null) return null
        val userRow = UserRow()
        userRow._id = model._id
        userRow.login = model.login
        userRow.role = model.role
        userRow.level = convert(model.level)
        // The word-statistics overload returns an empty WordsRow for null, so a non-null user
        // always gets a words row.
        userRow.words = convert(model.wordStat)
        userRow.movies = convertMovies(model.movies)
        userRow.learningMaterials = convertLearningMaterials(model.learningMaterials)
        userRow.lang = model.lang
        // The model's activeProfile is what gets stored as the language to learn.
        userRow.languageToLearn = model.activeProfile
        userRow.settings = convert(model.settings)
        userRow.learningMaterialsLimit = model.learningMaterialsLimit
        userRow.registerBySocNet = model.registerBySocNet
        // Only the subscription's name is stored, and a missing subscription stores null.
        userRow.subscription = model.subscription?.name
        userRow.hasAcceptedAccounts = model.hasAcceptedAccounts
        return userRow
    }

    fun convert(model: LevelModel?): LevelRow? {
        if (model == null) return null
        val levelRow = LevelRow()
        levelRow.level = model.level
        levelRow.maxLevel = model.maxLevel
        levelRow.max = model.max
        levelRow.min = model.min
        levelRow.progress = model.progress
        return levelRow
    }

    /**
     * Unlike most overloads here, a null input gives an empty WordsRow rather than null.
     */
    fun convert(model: UserModel.UserWordsModel?): WordsRow? {
        if (model == null) return WordsRow()
        val wordsRow = WordsRow()
        wordsRow.known = model.known
        wordsRow.learning = model.learning
        wordsRow.learned = model.learned
        // The model field repeat is stored under the row field repeating.
        wordsRow.repeating = model.repeat
        return wordsRow
    }

    fun convert(model: MovieModel?): MovieRow? {
        if (model == null) return null
        val movieRow = MovieRow()
        movieRow._id = model._id
        movieRow.origin = model.origin
        movieRow.name = model.title
        movieRow.description = model.description
        movieRow.image = convert(model.image)
        movieRow.seasonId = model.seasonId
        movieRow.wordsLearned = model.learnedWords
        movieRow.wordsKnown = model.knownWords
        movieRow.wordsLearning = model.learningWords
        movieRow.wordsTotal = model.totalWords
        movieRow.number = model.number
        // The season overload may itself convert the season's parent movie, so a single episode
        // can produce a nested chain of rows.
        movieRow.season = convert(model.season)
        // When the model carries a parent movie, the parent's image replaces the image set above.
        // If the parent has no image, convert(null) leaves the row's image null even when the
        // episode had its own.
        if (model.movie != null) {
            movieRow.parentName = model.movie.title
            movieRow.parentOriginName = model.movie.origin
            movieRow.image = convert(model.movie.image)
        }
        movieRow.episodesCount = model.episodesCount
        movieRow.difficultyRating = model.difficultyRating
        movieRow.userDifficultyRating = model.currentUserDifficultyRating
        movieRow.imdb = convert(model.imdb)
        movieRow.externalUrl = model.externalUrl
        movieRow.isFree = model.isFree
        return movieRow
    }

    fun convert(model: ImdbModel?): ImdbRow? {
        if (model == null) return null
        val row = ImdbRow()
        row.rating = model.rating
        row.url = model.url
        return row
    }

    /**
     * Builds a BookRow from a MovieModel for learning materials of type "book". It fills the
     * counts, ratings and readable flag, but not the publish, busy, date or text-URL fields that
     * the BookModel overload sets.
     */
    private fun convertLearningMaterialToBookRow(bookRow: MovieModel?): BookRow? {
        if (bookRow == null) return null
        val newBookRow = BookRow()
        newBookRow._id = bookRow._id
        newBookRow.origin = bookRow.origin
        newBookRow.name = bookRow.title
        newBookRow.description = bookRow.description
        newBookRow.image = convert(bookRow.image)
        newBookRow.difficultyRating = bookRow.difficultyRating
        newBookRow.userDifficultyRating = bookRow.currentUserDifficultyRating
        newBookRow.wordsTotal = bookRow.totalWords
        newBookRow.wordsLearning = bookRow.learningWords
        newBookRow.wordsLearned = bookRow.learnedWords
        newBookRow.wordsKnown = bookRow.knownWords
        newBookRow.externalUrl = bookRow.externalUrl
        newBookRow.isFree = bookRow.isFree
        newBookRow.readable = bookRow.readable
        return newBookRow
    }

    fun convert(model: BookModel?): BookRow? {
        if (model == null) return null
        val newBookRow = BookRow()
        newBookRow._id = model._id
        newBookRow.origin = model.origin
        // Title and description are read through BookModel's getter methods rather than plain
        // fields.
        newBookRow.name = model.getTitle()
        newBookRow.description = model.getDescription()
        newBookRow.image = convert(model.image)
        newBookRow.wordsLearned = model.learnedWords
        newBookRow.wordsKnown = model.knownWords
        newBookRow.wordsLearning = model.learningWords
        newBookRow.wordsTotal = model.totalWords
        newBookRow.difficultyRating = model.difficultyRating
        newBookRow.userDifficultyRating = model.currentUserDifficultyRating
        newBookRow.externalUrl = model.externalUrl
        newBookRow.isBusy = model.isBusy
        newBookRow.isPublished = model.isPublished
        newBookRow.hasWords = model.hasWords
        newBookRow.createDate = model.createDate
        newBookRow.updateDate = model.updateDate
        newBookRow.isFree = model.isFree
        newBookRow.textUrl = model.textUrl
        return newBookRow
    }

    /**
     * Copies a season, taking the parent name, origin, converted movie and free flag from the
     * parent movie when one is present. Without a parent, isFree keeps the row's default.
     */
    fun convert(model: SeasonModel?): SeasonRow? {
        if (model == null) return null
        val seasonRow = SeasonRow()
        seasonRow._id = model._id
        seasonRow.origin = model.origin
        seasonRow.name = model.title
        seasonRow.number = model.number
        if (model.movie != null) {
            seasonRow.parentName = model.movie.title
            seasonRow.parentOriginName = model.movie.origin
            seasonRow.movie = convert(model.movie)
            seasonRow.isFree = model.movie.isFree
        }
        seasonRow.image = convert(model.image)
        // Missing word statistics give 0 for each count rather than leaving the counts unset.
        seasonRow.wordsTotal = model.wordStat?.total ?: 0
        seasonRow.wordsLearning = model.wordStat?.learning ?: 0
        seasonRow.wordsLearned = model.wordStat?.learned ?: 0
        seasonRow.wordsKnown = model.wordStat?.known ?: 0
        seasonRow.episodesCount = model.episodesCount
        // The episode list acts only as a fallback. A count of 0 with 10 episodes in the list
        // stores 10, while a nonzero count such as 8 is kept even if the list holds 10.
        if (seasonRow.episodesCount == 0 && model.episodes != null) seasonRow.episodesCount = model.episodes.size
        return seasonRow
    }

    /**
     * Copies the four image size fields (s, m, l, xl) as they are.
     */
    fun convert(model: ImageModel?): ImageRow? {
        if (model == null) return null
        val imageRow = ImageRow()
        imageRow.s = model.s
        imageRow.m = model.m
        imageRow.l = model.l
        imageRow.xl = model.xl
        return imageRow
    }

    /**
     * Overwrites the four size fields of an existing image row in place. If either argument is
     * null, the row is left unchanged.
     */
    fun update(row: ImageRow?, model: ImageModel?) {
        if (row == null) return
        if (model == null) return
        row.s = model.s
        row.m = model.m
        row.l = model.l
        row.xl = model.xl
    }

    /**
     * Same in-place copy as above, but the source is another row.
     */
    fun update(row: ImageRow?, sourceRow: ImageRow?) {
        if (row == null) return
        if (sourceRow == null) return
        row.s = sourceRow.s
        row.m = sourceRow.m
        row.l = sourceRow.l
        row.xl = sourceRow.xl
    }

    /**
     * In-place rating and URL copy. A null row or null model leaves everything untouched.
     */
    fun update(row: ImdbRow?, model: ImdbModel?) {
        if (row == null) return
        if (model == null) return
        row.rating = model.rating
        row.url = model.url
    }

    /**
     * Both genre lists become id-only GenreRows, and a null list gives an empty RealmList.
     */
    fun convert(model: UserSettingsModel?): UserSettingsRow? {
        if (model == null) return null
        val settingsRow = UserSettingsRow()
        settingsRow.name = model.name
        settingsRow.setCount = model.setCount
        settingsRow.notificationTime = model.notificationTime
        settingsRow.isRepeatNotification = model.repeatNotification
        settingsRow.isUpdateNotification = model.updateNotification
        settingsRow.notificationTime = model.notificationTime
        settingsRow.genres = convertGenres(model.genres)
        settingsRow.bookGenres = convertGenres(model.bookGenres)
        settingsRow.languageLevel = model.languageLevel
        return settingsRow
    }

    /**
     * Keeps only the genre id.
     */
    fun convert(model: GenreModel?): GenreRow? {
        if (model == null) return null
        val row = GenreRow()
        row._id = model._id
        return row
    }

    /**
     * Sets exactly one of two targets. Only the exact string "book" sends the material through the
     * MovieModel-to-BookRow path into materialBook. Every other type, including null, stores it as
     * a MovieRow in material.
     */
    fun convert(model: LearningMaterialModel?): LearningMaterialRow? {
        if (model == null) return null
        val learningMaterialRow = LearningMaterialRow()
        learningMaterialRow._id = model._id
        learningMaterialRow.materialId = model.materialId
        learningMaterialRow.type = model.type
        if ("book" == model.type) {
            learningMaterialRow.materialBook = convertLearningMaterialToBookRow(model.material)
        } else {
            learningMaterialRow.material = convert(model.material)
        }
        return learningMaterialRow
    }

    /**
     * A null word gives an empty WordRow rather than null, and convertWords relies on this for its
     * non-null assertion.
     */
    fun convert(model: WordModel?): WordRow? {
        if (model == null) return WordRow()
        val wordRow = WordRow()
        wordRow._id = model._id
        wordRow.origin = model.origin
        wordRow.examples = convertStrings(model.examples)
        wordRow.image = convert(model.image)
        // Only the audio URL is stored, and missing audio gives null.
        wordRow.audio = model.audio?.url
        wordRow.transcription = model.transcription
        // Meanings are looked up under the user's language. If there is no meanings collection or
        // no entry for that language, convert(null) makes the row's meanings null.
        wordRow.meanings = convert(model.meanings?.get(mPreferencesManager.userLang))
        wordRow.status = model.status
        wordRow.learningMaterials = convertMaterials(model.learningMaterials)
        return wordRow
    }

    /**
     * Rebuilds a WordRow from the UI model. The single example becomes a one-item list, and the
     * image string goes only into the m size of a new ImageRow.
     */
    fun convert(model: WordViewModel?): WordRow? {
        if (model == null) return null
        val wordRow = WordRow()
        wordRow._id = model.id
        wordRow.origin = model.origin
        wordRow.examples = convertStrings(listOf(model.example))
        wordRow.image = ImageRow()
        wordRow.image?.m = model.image
        wordRow.audio = model.audio
        wordRow.transcription = model.transcription
        wordRow.meanings = LangListRow()
        // The values list is created before filling so that the addAll below has a list to add to.
        wordRow.meanings?.values = RealmList()
        wordRow.meanings?.values?.addAll(convertStrings(model.meaning))
        wordRow.status = model.status
        return wordRow
    }

    /**
     * Refreshes an existing word row from a server model in place, so the row keeps its identity.
     * It then marks the row as synced.
     */
    fun update(row: WordRow, model: WordModel) {
        row.origin = model.origin
        // The lists are cleared and refilled rather than reassigned, so a row whose examples list
        // is null keeps it null.
        row.examples?.clear()
        row.examples?.addAll(convertStrings(model.examples))
        // A missing image row is created, while an existing one is updated field by field through
        // the image update overload.
        if (row.image == null) {
            row.image = convert(model.image)
        } else {
            update(row.image, model.image)
        }
        row.audio = model.audio?.url
        row.transcription = model.transcription
        // This update reads the entry for the user's language, as convert does, and tolerates
        // missing meanings.
        update(row.meanings, model.meanings?.get(mPreferencesManager.userLang))
        // Learning materials are replaced wholesale. If a model material converts to null,
        // convertMaterials leaves it out.
        row.learningMaterials?.clear()
        row.learningMaterials?.addAll(convertMaterials(model.learningMaterials))
        row.status = model.status
        row.synced = true
    }

    /**
     * Wraps the model's value strings, in order, into a new LangListRow.
     */
    fun convert(model: LangListModel?): LangListRow? {
        if (model == null) return null
        val langListRow = LangListRow()
        langListRow.values = convertStrings(model.value)
        return langListRow
    }

    /**
     * A null row does nothing. A null model clears the values, because convertStrings(null)
     * returns an empty list, so nothing is added back.
     */
    fun update(row: LangListRow?, model: LangListModel?) {
        row?.values?.clear()
        val modelMeanings = convertStrings(model?.value)
        row?.values?.addAll(modelMeanings)
    }

    /**
     * Wraps a string in a StringRow, and null gives null.
     */
    fun convert(value: String?): StringRow? {
        if (value == null) return null
        return StringRow(value)
    }

    /**
     * Every row is tagged with the same book id. The non-null assertion holds because the
     * two-argument convert returns null only for a null element.
     */
    fun convertBookRows(bookId: String, bookWordModels: List<BookWordModel>?): RealmList<BookWordRow>? {
        if (bookWordModels == null) return null
        val bookWordRows = RealmList<BookWordRow>()
        for (bookWordModel in bookWordModels) {
            bookWordRows.add(convert(bookWordModel, bookId)!!)
        }
        return bookWordRows
    }

    /**
     * Links a book word to its book. It reuses the word-only overload for the word itself and the
     * list overload for its positions.
     */
    fun convert(model: BookWordModel?, bookId: String): BookWordRow? {
        if (model == null) return null
        val bookWordRow = BookWordRow()
        bookWordRow._id = model._id
        bookWordRow.bookId = bookId
        bookWordRow.word = convert(model)
        val wordPositions = model.positions
        bookWordRow.wordPositions = convert(wordPositions)
        return bookWordRow
    }

    /**
     * Maps a book word to a WordRow with origin, transcription, image, audio URL and one meaning.
     * It sets no examples, status or learning materials.
     */
    fun convert(model: BookWordModel?): WordRow? {
        if (model == null) return null
        val wordRow = WordRow()
        wordRow._id = model._id
        wordRow.origin = model.origin
        wordRow.transcription = model.transcription
        wordRow.image = convert(model.image)
        wordRow.audio = model.audio?.url
        wordRow.meanings = LangListRow()
        // Only the first meaning of a book word is kept
        val meanings = if (model.meanings != null && !model.meanings.isEmpty()) model.meanings[0] else ""
        val stringRow = StringRow(meanings)
        wordRow.meanings?.values?.add(stringRow)
        return wordRow
    }

    /**
     * Maps start to from and end to to, keeping length, in input order. An empty list gives an
     * empty RealmList.
     */
    fun convert(models: List<BookWordPositionModel>): RealmList<BookWordPositionRow> {
        val positionRows = RealmList<BookWordPositionRow>()
        for (positionModel in models) {
            val positionRow = BookWordPositionRow()
            positionRow.length = positionModel.length
            positionRow.from = positionModel.start
            positionRow.to = positionModel.end
            positionRows.add(positionRow)
        }
        return positionRows
    }

    /**
     * A null collection gives an empty list. Any string that converts to null is skipped, and
     * order is otherwise kept.
     */
    private fun convertStrings(models: Collection<String>?): RealmList<StringRow> {
        if (models == null) return RealmList()
        val rows = RealmList<StringRow>()
        for (model in models) {
            val stringRow = convert(model)
            if (stringRow != null) rows.add(stringRow)
        }
        return rows
    }

    /**
     * Same pattern for learning materials. A null result is dropped rather than asserted.
     */
    private fun convertMaterials(models: Collection<LearningMaterialModel>?): RealmList<LearningMaterialRow> {
        if (models == null) return RealmList()
        val rows = RealmList<LearningMaterialRow>()
        for (model in models) {
            val materialRow = convert(model)
            if (materialRow != null) rows.add(materialRow)
        }
        return rows
    }

    /**
     * The non-null assertions in this helper and the ones that follow hold because each
     * single-item convert returns non-null for a non-null model.
     */
    private fun convertMovies(models: Collection<MovieModel>?): RealmList<MovieRow> {
        if (models == null) return RealmList()
        val movieRows = RealmList<MovieRow>()
        for (model in models) {
            movieRows.add(convert(model)!!)
        }
        return movieRows
    }

    private fun convertBooks(models: Collection<BookModel>?): RealmList<BookRow> {
        if (models == null) return RealmList()
        val newBookRows = RealmList<BookRow>()
        for (model in models) {
            newBookRows.add(convert(model)!!)
        }
        return newBookRows
    }

    private fun convertSeasons(models: Collection<SeasonModel>?): RealmList<SeasonRow> {
        if (models == null) return RealmList()
        val seasonRows = RealmList<SeasonRow>()
        for (model in models) {
            seasonRows.add(convert(model)!!)
        }
        return seasonRows
    }

    /**
     * Same pattern as the helpers above, applied to learning materials.
     */
    private fun convertLearningMaterials(models: Collection<LearningMaterialModel>?): RealmList<LearningMaterialRow> {
        if (models == null) return RealmList()
        val seasonRows = RealmList<LearningMaterialRow>()
        for (model in models) {
            seasonRows.add(convert(model)!!)
        }
        return seasonRows
    }

    private fun convertGenres(models: Collection<GenreModel>?): RealmList<GenreRow> {
        if (models == null) return RealmList()
        val rows = RealmList<GenreRow>()
        for (model in models) {
            rows.add(convert(model)!!)
        }
        return rows
    }

    /**
     * The non-null assertion never fires, because convert(WordModel?) returns an empty row even
     * for null.
     */
    fun convertWords(models: Collection<WordModel>?): List<WordRow> {
        val wordRows: MutableList<WordRow> = ArrayList()
        if (models == null) return wordRows
        for (model in models) {
            wordRows.add(convert(model)!!)
        }
        return wordRows
    }

    /**
     * When repeat is true, every row's status is overwritten with "repeating" whatever the server
     * sent. When it is false, the model's status is kept.
     */
    internal fun convertWords(models: Collection<WordModel>?, repeat: Boolean): List<WordRow> {
        val wordRows: MutableList<WordRow> = ArrayList()
        if (models == null) return wordRows
        for (model in models) {
            val row = convert(model)
            if (repeat) row!!.status = "repeating"
            wordRows.add(row!!)
        }
        return wordRows
    }

    /**
     * Converts in the opposite direction, from a stored IMDb row back to a model, copying rating
     * and URL. A null row gives null.
     */
    fun convert(imdb: ImdbRow?): ImdbModel? {
        if (imdb == null) return null
        val model = ImdbModel()
        model.rating = imdb.rating
        model.url = imdb.url
        return model
    }
}

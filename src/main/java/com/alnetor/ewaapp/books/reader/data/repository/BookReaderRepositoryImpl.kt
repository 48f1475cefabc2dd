/*
 * Serves a book to the reader from a Realm cache that fills on demand. loadBook records the
 * current book and stores its metadata. prepareContent then downloads the full text when a URL is
 * given, finds the paragraph holding the saved text index and makes sure the first page is stored,
 * so the paging source's getParagraphs calls mostly read the database. ensureLoaded is the one
 * place that asks the server for paragraphs, and it records the book's paragraph count, which
 * later bounds getParagraphs and the search. Word status changes and the read position are sent to
 * the server and mirrored in the stored rows.
 */
package com.alnetor.ewaapp.books.reader.data.repository

import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.books.books.data.dto.BookDTO
import com.alnetor.ewaapp.books.books.data.frontmodel.AttributeModel
import com.alnetor.ewaapp.books.books.data.frontmodel.AudioBookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioHitmap
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioReplica
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord
import com.alnetor.ewaapp.books.books.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString
import com.alnetor.ewaapp.books.books.data.frontmodel.WordPosition
import com.alnetor.ewaapp.books.books.data.frontmodel.WordStatsModel
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books.reader.data.ParagraphUiModel
import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestDTO
import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestItemDTO
import com.alnetor.ewaapp.books.reader.data.dto.AudioRangeDTO
import com.alnetor.ewaapp.books.reader.data.dto.BookContentDTO
import com.alnetor.ewaapp.books.reader.data.dto.SaveBookReaderPositionDTO
import com.alnetor.ewaapp.books.reader.data.net.BookReaderFullTextService
import com.alnetor.ewaapp.books.reader.data.net.BookReaderService
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository
import com.alnetor.ewaapp.data.database.realm.models.UserSettingsRow
import com.alnetor.ewaapp.models.BookType
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmList
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Paragraphs are stored in Realm as they arrive, page by page (PAGE_SIZE paragraphs a request), so
 * the reader reads them from the database. Without includeText the server sends text indexes only,
 * and the paragraph text is cut from the book's full text.
 */
class BookReaderRepositoryImpl(
    private val readerService: BookReaderService,
    private val fullTextService: BookReaderFullTextService,
    private val qdslHelper: QdslHelper
) : BookReaderRepository {

    /**
     * fullTexts holds each downloaded text by book id, and a present entry makes later pages come
     * without text. paragraphCounts has no entry for a book until its first page is fetched, and
     * ensureLoaded treats a missing count as a reason to fetch.
     */
    private val fullTexts = ConcurrentHashMap<String, String>()
    private val paragraphCounts = ConcurrentHashMap<String, Long>()
    /**
     * Set by loadBook and prepareContent and read by the paging source. Both fields describe one
     * book at a time.
     */
    @Volatile
    private var currentBookId = ""
    @Volatile
    private var startParagraphPosition = 0L

    override fun getReaderSettings(): BookReaderSettings {
        val realm = Realm.getDefaultInstance()
        try {
            var settings = realm.where(BookReaderSettings::class.java).findFirst()
            if (settings == null) {
                // The paragraph rows read the one settings row, so a default one is made first.
                realm.executeTransaction { it.copyToRealm(BookReaderSettings()) }
                // findFirst right after the insert cannot return null, which the !! relies on.
                settings = realm.where(BookReaderSettings::class.java).findFirst()!!
            }
            // A detached copy is returned, so it stays readable after the Realm is closed and
            // edits to it are not stored until saveReaderSettings is called.
            return realm.copyFromRealm(settings)
        } finally {
            realm.close()
        }
    }

    override fun saveReaderSettings(settings: BookReaderSettings) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction {
                // Deleting every row and writing one new row in the same transaction keeps a
                // single settings row, even if more than one existed.
                it.where(BookReaderSettings::class.java).findAll().deleteAllFromRealm()
                it.copyToRealm(BookReaderSettings(settings.textSize, settings.isDarkThemeEnabled, settings.isWordsHighlightEnabled))
            }
        } finally {
            realm.close()
        }
    }

    override fun getCurrentBookId(): String = currentBookId

    override fun loadBook(bookId: String, bookType: BookType): Single<BookModel> {
        // Set before the request, so getCurrentBookId reports this book while it loads and after a
        // failure.
        currentBookId = bookId
        return readerService.getBook(bookId, qdslHelper.getBookFields())
            .map { convertBook(it.result, bookType) }
            .doOnSuccess { book -> saveBook(book) }
            .onErrorResumeNext { error ->
                // Offline: a book read before is still in the database.
                val stored = getStoredBook(bookId)
                // Any error, from the network or from conversion, falls back to a stored copy.
                // Without a stored copy the original error is passed on.
                if (stored != null) Single.just(stored) else Single.error(error)
            }
    }

    /**
     * fromCallable runs the text download and the page requests with blockingGet, so the whole
     * preparation blocks the subscribing thread until the server answers.
     */
    override fun prepareContent(book: BookModel): Single<Long> {
        return Single.fromCallable {
            val bookId = book.id
            val url = book.urlForFullText
            // The text is fetched at most once per book for this repository instance. A blank URL
            // skips the download, and pages then come with their text.
            if (!url.isNullOrBlank() && !fullTexts.containsKey(bookId)) {
                try {
                    fullTexts[bookId] = fullTextService.getFullText(url).blockingGet()
                } catch (e: Exception) {
                    // The paragraphs are then asked for with their text.
                    Timber.e(e, "full text of $bookId not loaded")
                }
            }
            // A lastCharacterIndex of 0 gives paragraph 0 without any search.
            val start = findParagraphByTextIndex(bookId, book.lastCharacterIndex)
            // Stored before the first page is loaded, so the paging source's loadInitial starts at
            // this paragraph.
            startParagraphPosition = start
            // The first screen is read on the main thread by the list, so it is stored now.
            ensureLoaded(bookId, start, PAGE_SIZE.toLong())
            start
        }
    }

    override fun getStartParagraphPosition(): Long = startParagraphPosition

    /**
     * -1 means no page of this book has been fetched yet.
     */
    override fun getParagraphsCount(bookId: String): Long = paragraphCounts[bookId] ?: -1L

    /**
     * The range is clamped to [0, total), and the result holds only positions stored after
     * loading, in ascending order. Example: start -10, count 50 and total 30 give from 0 and to
     * min(40, 30) = 30, so paragraphs 0 to 29. The end is computed from the unclamped start.
     */
    override fun getParagraphs(bookId: String, startPosition: Long, count: Int): List<ParagraphUiModel> {
        val from = maxOf(0L, startPosition)
        var to = startPosition + count
        val total = paragraphCounts[bookId]
        if (total != null && total >= 0) to = minOf(to, total)
        // Empty, reversed or past-the-end ranges return without a request.
        if (to <= from) return emptyList()
        // May block on a network call when any position in the range is not stored. A failure
        // there is thrown to the caller, and loadRange turns it into an empty page.
        ensureLoaded(bookId, from, to - from)
        val realm = Realm.getDefaultInstance()
        try {
            // Positions are filtered in memory over all stored paragraphs of the book, so the cost
            // grows with how much of the book is cached.
            return realm.where(Paragraph::class.java)
                .equalTo("bookId", bookId)
                .findAll()
                .map { it.position }
                .filter { it in from until to }
                .sorted()
                .map { ParagraphUiModel(bookId, it) }
        } finally {
            realm.close()
        }
    }

    override fun getBookWord(bookId: String, wordId: String): BookWord? {
        val realm = Realm.getDefaultInstance()
        try {
            val word = realm.where(BookWord::class.java)
                .equalTo("bookId", bookId)
                .equalTo("id", wordId)
                .findFirst()
            // A word has one row per paragraph it appears in, and this returns a detached copy of
            // the first row found.
            return if (word != null) realm.copyFromRealm(word) else null
        } finally {
            realm.close()
        }
    }

    override fun changeWordStatus(bookId: String, wordId: String, status: String): Single<BookWord> {
        // Any status other than STATUS_KNOWN is sent as learning, while the stored rows get the
        // status exactly as passed.
        val action = if (status == STATUS_KNOWN) STATUS_KNOWN else "learning"
        val request = AddWordToLearnRequestDTO(listOf(AddWordToLearnRequestItemDTO(action, listOf(wordId))))
        // Local rows change only after the server call completes, so an error leaves them as they
        // were.
        return readerService.addWordsToLearn(request)
            .andThen(Single.fromCallable {
                val realm = Realm.getDefaultInstance()
                try {
                    realm.executeTransaction {
                        // The same word has one row per paragraph it stands in.
                        it.where(BookWord::class.java)
                            .equalTo("bookId", bookId)
                            .equalTo("id", wordId)
                            .findAll()
                            .forEach { word -> word.status = status }
                    }
                } finally {
                    realm.close()
                }
                // When no row exists for the word, a detached placeholder with the id, book and
                // status is returned instead of null.
                getBookWord(bookId, wordId) ?: BookWord().apply {
                    this.id = wordId
                    this.bookId = bookId
                    this.status = status
                }
            })
    }

    /**
     * Distinct word ids are counted because a word is stored once per paragraph it appears in. For
     * example, one word stored in 3 paragraphs counts as 1.
     */
    override fun getLearningWordsCount(bookId: String): Int {
        val realm = Realm.getDefaultInstance()
        try {
            return realm.where(BookWord::class.java)
                .equalTo("bookId", bookId)
                .equalTo("status", STATUS_LEARNING)
                .findAll()
                .map { it.id }
                .distinct()
                .size
        } finally {
            realm.close()
        }
    }

    override fun getWordsSetCount(): Int {
        val realm = Realm.getDefaultInstance()
        try {
            val setCount = realm.where(UserSettingsRow::class.java).findFirst()?.setCount ?: 0
            // A missing settings row, or a count of 0 or less, gives DEFAULT_SET_COUNT, which is
            // 5.
            return if (setCount > 0) setCount else DEFAULT_SET_COUNT
        } finally {
            realm.close()
        }
    }

    /**
     * defer reads the database only when the result is subscribed. The paragraph's start index is
     * written to the stored book and then sent to the server. If the paragraph is not stored,
     * nothing is saved and the call completes at once.
     */
    override fun saveReadPosition(bookId: String, paragraphPosition: Long): Completable {
        return Completable.defer {
            val realm = Realm.getDefaultInstance()
            var textIndex: Long? = null
            try {
                val paragraph = realm.where(Paragraph::class.java)
                    .equalTo("bookId", bookId)
                    .equalTo("position", paragraphPosition)
                    .findFirst()
                if (paragraph != null) {
                    textIndex = paragraph.startIndex
                    // The local write comes before the server call, so it remains even if that
                    // call fails. A book that is not stored is skipped through the safe call.
                    realm.executeTransaction {
                        it.where(BookModel::class.java).equalTo("id", bookId).findFirst()
                            ?.lastCharacterIndex = paragraph.startIndex
                    }
                }
            } finally {
                realm.close()
            }
            val index = textIndex
            if (index == null) Completable.complete()
            else readerService.saveBookReadPosition(bookId, SaveBookReaderPositionDTO(index))
        }
    }

    // region private

    private fun getStoredBook(bookId: String): BookModel? {
        val realm = Realm.getDefaultInstance()
        try {
            val book = realm.where(BookModel::class.java).equalTo("id", bookId).findFirst()
            return if (book != null) realm.copyFromRealm(book) else null
        } finally {
            realm.close()
        }
    }

    private fun saveBook(book: BookModel) {
        val realm = Realm.getDefaultInstance()
        try {
            // copyToRealmOrUpdate makes a repeat load replace the stored book with the same id.
            realm.executeTransaction { it.copyToRealmOrUpdate(book) }
        } finally {
            realm.close()
        }
    }

    private fun convertBook(dto: BookDTO, bookType: BookType): BookModel {
        return BookModel().also {
            it.id = dto.id
            // favId takes the book id, and both image URLs use the extraLarge image.
            it.favId = dto.id
            it.title = dto.origin
            it.author = dto.authorName
            it.description = dto.description
            it.isFree = dto.isFree
            it.isFavorite = dto.isFavorite
            it.previewUrl = dto.image?.extraLarge
            it.largeImageUrl = dto.image?.extraLarge
            it.urlForFullText = dto.fullTextUrl
            it.languageLevel = dto.languageLevel
            // A null original flag counts as false.
            it.isOriginal = dto.original == true
            it.lastCharacterIndex = dto.lastTextPosition
            it.hasAudio = dto.hasAudio
            it.duration = dto.duration
            // The server's type wins over the one passed in. For example, a null dto.bookType with
            // BookType.ARTICLE stores "ARTICLE".
            it.bookTypeName = (dto.bookType ?: bookType).name
            it.wordStats = dto.wordStat?.let { stat -> WordStatsModel(stat.total, stat.learning, stat.learned, stat.known) }
        }
    }

    /**
     * Position of the paragraph holding textIndex; pages are fetched from the start until it is
     * found. 0 when the index is 0 or beyond the text.
     */
    private fun findParagraphByTextIndex(bookId: String, textIndex: Long): Long {
        // Each pass checks the stored rows, then fetches the next page, counting up from offset 0.
        // Example: with PAGE_SIZE 50 and the index in paragraph 120, the pages at 0, 50 and 100
        // are loaded unless already stored, and the third check finds it.
        if (textIndex <= 0) return 0
        var offset = 0L
        while (true) {
            val found = findStoredParagraphByTextIndex(bookId, textIndex)
            if (found != null) return found
            val total = paragraphCounts[bookId]
            // Once the offset passes the last paragraph without a match, reading starts at 0. The
            // count is known after the first fetch, and a failed fetch ends the loop with an
            // exception.
            if (total != null && offset >= total) return 0
            ensureLoaded(bookId, offset, PAGE_SIZE.toLong())
            offset += PAGE_SIZE
        }
    }

    private fun findStoredParagraphByTextIndex(bookId: String, textIndex: Long): Long? {
        val realm = Realm.getDefaultInstance()
        try {
            // The range test includes both ends of each paragraph.
            return realm.where(Paragraph::class.java)
                .equalTo("bookId", bookId)
                .findAll()
                .firstOrNull { it.startIndex <= textIndex && textIndex <= it.endIndex }
                ?.position
        } finally {
            realm.close()
        }
    }

    /**
     * Fetches paragraphs from..from+count-1 when any of them is not stored (or the count of the
     * book is not known yet).
     */
    private fun ensureLoaded(bookId: String, from: Long, count: Long) {
        // Example: with total 120, from 100 and count 50, the end is capped at 120 and only
        // positions 100 to 119 are checked.
        val stored = storedPositions(bookId)
        val total = paragraphCounts[bookId]
        val end = if (total != null) minOf(from + count, total) else from + count
        // An unknown total always fetches, so the first call for a book is the one that learns its
        // count.
        val missing = total == null || (from until end).any { it !in stored }
        if (!missing) return
        // Text is requested only when no full text is cached to cut it from.
        val includeText = !fullTexts.containsKey(bookId)
        // At least PAGE_SIZE paragraphs are requested even for a shorter range, so a count of 10
        // still asks for 50 starting at from. blockingGet throws on a server error.
        val content = readerService.getBookContentPart(bookId, from, maxOf(count, PAGE_SIZE.toLong()), includeText)
            .blockingGet()
            .result
        // Each fetched page overwrites the stored total with its own value.
        paragraphCounts[bookId] = content.total
        saveContent(bookId, content)
    }

    private fun storedPositions(bookId: String): Set<Long> {
        val realm = Realm.getDefaultInstance()
        try {
            return realm.where(Paragraph::class.java)
                .equalTo("bookId", bookId)
                .findAll()
                .map { it.position }
                .toSet()
        } finally {
            realm.close()
        }
    }

    /**
     * Every Paragraph is built with its words, attributes and audio ranges before the transaction
     * opens, and all of them are written at once. Ids combine book, position and item, so
     * refetching a page updates rows instead of adding new ones.
     */
    private fun saveContent(bookId: String, content: BookContentDTO) {
        val fullText = fullTexts[bookId]
        val paragraphs = content.paragraphs.orEmpty().map { dto ->
            Paragraph().apply {
                uniqueId = "${bookId}_${dto.position}"
                this.bookId = bookId
                position = dto.position
                startIndex = dto.start
                endIndex = dto.end
                // Text from the server wins. Otherwise the text is cut from the cached full text,
                // or left empty when there is none.
                text = dto.text ?: cut(fullText, dto.start, dto.end)
                words = RealmList<BookWord>().apply {
                    content.words.orEmpty().forEach { wordDto ->
                        val inside = wordDto.positions.orEmpty().filter { it.start >= dto.start && it.end <= dto.end }
                        // A word is attached to a paragraph only with the positions that lie fully
                        // inside it, so a position crossing the paragraph's start or end is not
                        // attached to it.
                        if (inside.isNotEmpty()) {
                            add(BookWord().apply {
                                // There is one BookWord row per word and paragraph, which is why
                                // status updates and counts look at several rows.
                                uniqueId = "${bookId}_${dto.position}_${wordDto.id}"
                                id = wordDto.id
                                this.bookId = bookId
                                status = wordDto.status
                                origin = wordDto.origin
                                audio = wordDto.audio
                                positions = RealmList<WordPosition>().apply {
                                    inside.forEach { add(WordPosition(it.start, it.end)) }
                                }
                                meanings = RealmList<RealmString>().apply {
                                    wordDto.meanings.orEmpty().forEach { add(RealmString(it)) }
                                }
                            })
                        }
                    }
                }
                attributes = RealmList<AttributeModel>().apply {
                    dto.attributes.orEmpty().forEachIndexed { index, attr ->
                        add(AttributeModel().apply {
                            // Attribute ids use the index in the paragraph's list, so they depend
                            // on the order the server sends.
                            uniqueId = "${bookId}_${dto.position}_a$index"
                            this.bookId = bookId
                            attributeTypeName = attr.type
                            start = attr.start
                            end = attr.end
                            url = attr.url
                            title = attr.title
                            aspectRatio = attr.aspectRatio
                        })
                    }
                }
                audioReplicas = RealmList<BookAudioReplica>().apply {
                    // Each audio range is attached to every paragraph it overlaps.
                    content.audio?.replicas.orEmpty().filter { overlaps(it, dto.start, dto.end) }.forEach {
                        add(BookAudioReplica().apply {
                            uniqueId = "${bookId}_r_${it.start}_${it.startTime}"
                            this.bookId = bookId
                            start = it.start
                            end = it.end
                            startTime = it.startTime
                            endTime = it.endTime
                        })
                    }
                }
                hitmap = RealmList<BookAudioHitmap>().apply {
                    content.audio?.hitmap.orEmpty().filter { overlaps(it, dto.start, dto.end) }.forEach {
                        add(BookAudioHitmap().apply {
                            uniqueId = "${bookId}_h_${it.start}_${it.startTime}"
                            this.bookId = bookId
                            start = it.start
                            end = it.end
                            startTime = it.startTime
                            endTime = it.endTime
                        })
                    }
                }
            }
        }
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { r ->
                paragraphs.forEach { r.copyToRealmOrUpdate(it) }
                val audio = content.audio
                // The audiobook row is replaced only when this page brings a playlist URL. Pages
                // without audio leave the stored row as it is.
                if (audio != null && !audio.playlistUrl.isNullOrBlank()) {
                    r.where(AudioBookModel::class.java).equalTo("bookId", bookId).findAll().deleteAllFromRealm()
                    r.copyToRealm(AudioBookModel().apply {
                        this.bookId = bookId
                        playlistUrl = audio.playlistUrl
                        duration = audio.duration
                    })
                }
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Touching ranges do not overlap. For example, a range ending at 100 does not overlap a
     * paragraph starting at 100.
     */
    private fun overlaps(range: AudioRangeDTO, start: Long, end: Long): Boolean =
        range.start < end && range.end > start

    /**
     * Both ends are clamped into the text, with the end never below the start, so out-of-range
     * indexes give a shorter or empty string instead of an exception. Example: start 5 and end 3
     * on a 10-character text give an empty string.
     */
    private fun cut(fullText: String?, start: Long, end: Long): String {
        if (fullText == null) return ""
        val from = start.coerceIn(0, fullText.length.toLong()).toInt()
        val to = end.coerceIn(from.toLong(), fullText.length.toLong()).toInt()
        return fullText.substring(from, to)
    }

    // endregion

    companion object {
        /**
         * PAGE_SIZE is both the request size and the step of the text-index search.
         * STATUS_LEARNING equals the action string sent for learning words.
         */
        const val PAGE_SIZE = 50
        const val STATUS_LEARNING = "learning"
        const val STATUS_KNOWN = "known"
        private const val DEFAULT_SET_COUNT = 5
    }
}

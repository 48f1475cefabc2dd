/*
 * Reads audiobook and paragraph data for one book from the default Realm, and maps between
 * paragraph positions, text indexes and audio times. Each public method opens its own Realm
 * instance, runs queries filtered by bookId, and closes the instance before returning. For that
 * reason, results are either plain values or objects detached with copyFromRealm. Audio-time
 * lookups try hitmap entries first and replicas second, and both resolve to a paragraph through
 * the private range query at the end. Rows that are missing come back as null.
 */
package com.alnetor.ewaapp.audiobook.data

import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.books.books.data.frontmodel.AudioBookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioHitmap
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioReplica
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.Paragraph
import io.realm.Realm
import java.net.URI

class AudiobookRepositoryImpl : AudiobookRepository {
    override fun getBook(bookId: String): BookModel? {
        val realm = Realm.getDefaultInstance()
        var book: BookModel? = realm.where(BookModel::class.java)
            .equalTo("id", bookId)
            .findFirst()

        if (book != null) {
            // The object is detached because managed objects become unusable once realm.close()
            // runs below.
            book = realm.copyFromRealm(book)
        }

        realm.close()

        return book
    }

    override fun getAudiobook(bookId: String): Audiobook? {
        val realm = Realm.getDefaultInstance()
        val rv: Audiobook?

        val audiobookModel = realm.where(AudioBookModel::class.java).equalTo("bookId", bookId).findFirst()

        // A missing row or a null bookId makes a !! throw, and the catch turns that into null; a
        // null playlistUrl becomes an empty URI instead of failing.
        rv = try {
            Audiobook(
                bookId = audiobookModel!!.bookId!!,
                playlistUrl = URI.create(audiobookModel.playlistUrl ?: ""),
                duration =  audiobookModel.duration
            )
        } catch (e: Exception) {
            null
        }

        realm.close()

        return rv
    }

    override fun getTextIndexesByParagraphPosition(bookId: String, paragraphPosition: Long): Pair<Long, Long>? {
        val realm = Realm.getDefaultInstance()
        val rv = realm.where(Paragraph::class.java).equalTo("bookId", bookId).equalTo(
            "position", paragraphPosition
        )
            .findFirst()?.run {
                // Gives the paragraph's text span as (startIndex, endIndex), or null when no
                // paragraph has that position.
                startIndex to endIndex
            }
        realm.close()

        return rv
    }

    override fun getParagraphPositionByTextIndex(bookId: String, textIndex: Long): Long? {
        val realm = Realm.getDefaultInstance()
        // Matches a paragraph whose inclusive range startIndex..endIndex contains textIndex; for
        // example, textIndex 120 matches a paragraph spanning 100..150.
        val rv = realm.where(Paragraph::class.java).equalTo("bookId", bookId)
            .lessThanOrEqualTo("startIndex", textIndex)
            .greaterThanOrEqualTo("endIndex", textIndex)
            .findFirst()?.position

        realm.close()

        return rv
    }

    override fun getParagraphPositionByAudioTime(bookId: String, audioTime: Long): Long?  {
        var rv: Long? = null
        val realm = Realm.getDefaultInstance()

        // Replicas are consulted only when no hitmap entry covers audioTime, or when the covering
        // entry's start..end matches no paragraph.
        realm.where(BookAudioHitmap::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("startTime", audioTime)
            .greaterThanOrEqualTo("endTime", audioTime)
            .findFirst()?.run {
                rv = getParagraphByAudioTimes(
                    realm,
                    bookId,
                    this.start to this.end
                )?.position
            }

        if (rv == null) {
            realm.where(BookAudioReplica::class.java)
                .equalTo("bookId", bookId)
                .lessThanOrEqualTo("startTime", audioTime)
                .greaterThanOrEqualTo("endTime", audioTime)
                .findFirst()?.run {
                    rv = getParagraphByAudioTimes(
                        realm,
                        bookId,
                        this.start to this.end
                    )?.position
                }
        }

        realm.close()

        return rv
    }

    override fun getParagraphAudioTimes(bookId: String, paragraphPosition: Long): Pair<Long, Long>? {
        val realm = Realm.getDefaultInstance()
        // The finally closes the Realm on every path, including when !! throws because no
        // paragraph has that position.
        return try {
            val paragraph = realm.where(Paragraph::class.java)
                .equalTo("bookId", bookId)
                .equalTo("position", paragraphPosition)
                .findFirst()!!

            getParagraphAudioTimes(paragraph)
        } catch (e: Exception) {
            null
        } finally {
            realm.close()
        }
    }

    override fun getBookAudioReplicaByAudioTime(bookId: String, audioTime: Long): BookAudioReplica? {
        val realm = Realm.getDefaultInstance()

        var replica: BookAudioReplica? = realm.where(BookAudioReplica::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("startTime", audioTime)
            .greaterThanOrEqualTo("endTime", audioTime)
            .findFirst()

        // Due to the rounding of event dates, there may still be pauses between replics, in which case, we will find the previous replik
        if (replica == null) replica = realm.where(BookAudioReplica::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("endTime", audioTime)
            .findAll().sort("endTime").lastOrNull()

        // The copy keeps the returned replica readable after close, including one found by the
        // endTime fallback above.
        replica = if (replica != null) realm.copyFromRealm(replica) else replica

        realm.close()

        return replica
    }

    private fun getParagraphAudioTimes(paragraph: Paragraph): Pair<Long, Long>? {
        // Each of these four values is null when the paragraph has no replicas or no hitmap
        // entries.
        val textMin = paragraph.audioReplicas.min("startTime")?.toLong()
        val textMax = paragraph.audioReplicas.max("endTime")?.toLong()
        val hitmapMin = paragraph.hitmap.min("startTime")?.toLong()
        val hitmapMax = paragraph.hitmap.max("endTime")?.toLong()

        // Takes the earliest start from whichever lists exist; for example, replicas 1000..4000
        // and hitmap 1500..5000 give min 1000 here and max 5000 below.
        var min: Long? = null
        if (textMin != null && hitmapMin != null) {
            min = minOf(textMin, hitmapMin)
        } else if (textMin == null) {
            min = hitmapMin
        } else if (hitmapMin == null) {
            min = textMin
        }

        var max: Long? = null
        if (textMax != null && hitmapMax != null) {
            max = maxOf(textMax, hitmapMax)
        } else if (textMax == null) {
            max = hitmapMax
        } else if (hitmapMax == null) {
            max = textMax
        }

        var audioTimes: Pair<Long, Long>? = null
        // When only one bound exists it is used for both ends, giving (min, min) or (max, max);
        // with no data at all the result is null.
        if (min != null && max != null) {
            audioTimes = min to max
        } else if (min != null) {
            audioTimes = min to min
        } else if (max != null) {
            audioTimes = max to max
        }

        return audioTimes
    }

    /**
     * Uses the caller's Realm, which is still open at that point. A paragraph matches when
     * startIndex is at most the pair's first value and endIndex is at least its second.
     */
    private fun getParagraphByAudioTimes(realm: Realm, bookId: String, audioTimes: Pair<Long, Long>): Paragraph? {
        return realm.where(Paragraph::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("startIndex", audioTimes.first)
            .greaterThanOrEqualTo("endIndex", audioTimes.second)
            .findFirst()
    }
}

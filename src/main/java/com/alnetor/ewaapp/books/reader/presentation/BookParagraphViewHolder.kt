/*
 * Shows one book paragraph in a RecyclerView row and marks audiobook playback progress on it. bind
 * reads the reader settings and the paragraph, matched by book id and position, from the default
 * Realm. It then picks one inner view from the paragraph's major attribute type, reusing the
 * current one when the type is unchanged, and starts audio tracking. Audio tracking watches the
 * current audiobook and, only when its bookId equals this row's, combines play state and position
 * into inner view updates. Subscriptions are disposed on rebind, on detach and before
 * resubscribing, and onAttackToWindow restarts them.
 */
package com.alnetor.ewaapp.books.reader.presentation

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.books.books.data.frontmodel.AttributeModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord
import com.alnetor.ewaapp.books.books.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books.reader.data.ParagraphUiModel
import com.alnetor.ewaapp.books.reader.presentation.innerviews.InnerTextView
import com.alnetor.ewaapp.books.reader.presentation.innerviews.InnerView
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphFooterTextView
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphImageView
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphQuoteTextView
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphTextView
import com.alnetor.ewaapp.models.AttributeType
import com.alnetor.ewaapp.presentation.courses.ItemClickListener

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.realm.Realm

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

/**
 * itemView must be a LinearLayout, because addInnerView and removeInnerView cast it to one.
 */
class BookParagraphViewHolder(itemView: View, private val itemClickListener: ItemClickListener<PositionClickedItem>) : RecyclerView.ViewHolder(itemView) {

    /**
     * Empty until the first bind; checkAudioState returns early while it is empty.
     */
    private var bookId = ""
    private var paragraphPosition: Long = -1

    private var disposableAudioStatus: Disposable? = null
    private var disposableAudioTime: Disposable? = null
    /**
     * The type half is compared with the new attribute name to decide whether the existing view
     * can be reused.
     */
    private var innerView: Pair<AttributeType, InnerView>? = null

    /**
     * Set in init through the application component's inject call.
     */
    @Inject
    lateinit var mAudiobookControl: AudiobookControl

    /**
     * An unmanaged copy of the first BookReaderSettings row, reloaded on every bind.
     */
    private lateinit var settings: BookReaderSettings

    init {
        EwaApp.instance?.appComponent?.inject(this)
    }


    /**
     * Old subscriptions are disposed first so their callbacks stop updating the reused view, ids
     * are set before createInnerView queries with them, and audio tracking starts last so it finds
     * the new inner view.
     */
    fun bind(paragraphUiModel: ParagraphUiModel) {
        disposeAll()
        bookId = paragraphUiModel.bookId
        paragraphPosition = paragraphUiModel.position
        val realm = Realm.getDefaultInstance()
        // The !! throws if no BookReaderSettings row exists.
        settings = realm.copyFromRealm(realm.where(BookReaderSettings::class.java).findFirst()!!)
        createInnerView(realm)
        // Closing is possible here because settings and the paragraph were copied out as unmanaged
        // objects.
        realm.close()
        checkAudioState()
    }

    fun updateBookWord(bookWord: BookWord) {
        (innerView?.second as? InnerTextView)?.updateBookWord(bookWord)
    }

    fun getParagraphPosition(): Long {
        return paragraphPosition
    }

    /**
     * Returns null when the inner view is not a text view, for example an image paragraph or an
     * empty row.
     */
    fun getYByTextPosition(textPosition: Long): Int? {
        return (innerView?.second as? InnerTextView)?.getYByTextPosition(textPosition)
    }

    fun onAttackToWindow() {
        checkAudioState()
    }

    fun onDetachFromWindow() {
        disposeAll()
    }

    /**
     * Disposing first keeps repeated calls, from bind and from attach, from stacking
     * subscriptions.
     */
    private fun checkAudioState() {
        disposeAll()
        if (bookId.isEmpty()) return
        // Track playback progress only while the current audiobook belongs to this paragraph's book
        disposableAudioStatus = mAudiobookControl.currentAudiobook()
            .map { it.bookId }
            .distinctUntilChanged()
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { audioId ->
                    innerView?.second?.clearAudioState()
                    // Stops position updates left over from a previously matched book before
                    // deciding again.
                    disposableAudioTime?.dispose()
                    if (bookId.isNotBlank() && bookId == audioId) {
                        subscribeToAudioTime()
                    } else {
                        // Another book is playing, so this row is shown as not playing at position
                        // 0.
                        innerView?.second?.updateAudioState(false, 0)
                    }
                }, { throwable ->
                    Timber.e(throwable)
                }
            )
    }

    private fun subscribeToAudioTime() {
        disposableAudioTime?.dispose()
        // combineLatest emits once both sources have emitted and then on each new value.
        // distinctUntilChanged drops a repeated pair such as (true, 1500) followed by (true,
        // 1500), and onBackpressureLatest keeps only the newest pair when the main thread falls
        // behind.
        disposableAudioTime = Flowable.combineLatest(
            mAudiobookControl.audiobookIsPlaying(),
            mAudiobookControl.timeWithDuration(100, TimeUnit.MILLISECONDS, TimeUnit.MILLISECONDS).map { it.first },
            BiFunction { isPlaying: Boolean, position: Long ->
                Pair(isPlaying, position)
            }).distinctUntilChanged()
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                innerView?.second?.updateAudioState(pair.first, pair.second)
            }, { throwable ->
                Timber.e(throwable)
                // After an error the row is reset to not playing at position 0.
                innerView?.second?.updateAudioState(false, 0)
            })
    }


    private fun disposeAll() {
        disposableAudioStatus?.run { dispose() }
        disposableAudioTime?.run { dispose() }
    }

    private fun createInnerView(realm: Realm) {
        val paragraph = realm.where(Paragraph::class.java)
            .equalTo("bookId", bookId)
            .equalTo("position", paragraphPosition)
            .findFirst()

        // With no matching paragraph the row is emptied and stays blank.
        if (paragraph == null) {
            removeInnerView()
            return
        }

        val unmanagedParagraph = realm.copyFromRealm(paragraph)
        // Takes the first attribute whose type is major. valueOf throws on an unknown name and !!
        // throws on a null one. With no attributes or no major one, a TEXT attribute spanning the
        // paragraph's indices is used instead.
        val attribute = unmanagedParagraph.attributes?.find { AttributeType.valueOf(it.attributeTypeName!!).majorType }
            ?: creteDefaultTextAttribute(unmanagedParagraph)

        // Example: a TEXT row rebound to another TEXT paragraph keeps its ParagraphTextView and
        // only receives new data below.
        if (innerView?.first?.name != attribute.attributeTypeName) {
            if (innerView != null) {
                removeInnerView()
            }

            when {
                attribute.attributeTypeName == AttributeType.TEXT.name -> addInnerView(AttributeType.TEXT, ParagraphTextView(itemView.context))
                attribute.attributeTypeName == AttributeType.FOOTER.name -> addInnerView(AttributeType.FOOTER, ParagraphFooterTextView(itemView.context))
                attribute.attributeTypeName == AttributeType.QUOTE.name -> addInnerView(AttributeType.QUOTE, ParagraphQuoteTextView(itemView.context))
                attribute.attributeTypeName == AttributeType.IMAGE.name -> addInnerView(AttributeType.IMAGE, ParagraphImageView(itemView.context))
                else -> {
                    // An unsupported type leaves innerView null, so the data step below falls
                    // through to its empty branch.
                    Timber.e(IllegalArgumentException("Illegal attr type $attribute for create inner view"))
                }
            }
        }
        // Only the text-like views get the word click listener, and image paragraphs receive data
        // only.
        when (innerView?.first) {
            AttributeType.TEXT -> {
                (innerView?.second as? ParagraphTextView)?.run {
                    setData(unmanagedParagraph, settings)
                    setBookWordClickListener(itemClickListener)
                    invalidate()
                }
            }
            AttributeType.FOOTER -> {
                (innerView?.second as? ParagraphFooterTextView)?.run {
                    setData(unmanagedParagraph, settings)
                    setBookWordClickListener(itemClickListener)
                    invalidate()
                }
            }
            AttributeType.QUOTE -> {
                (innerView?.second as? ParagraphQuoteTextView)?.run {
                    setData(unmanagedParagraph, settings)
                    setBookWordClickListener(itemClickListener)
                    invalidate()
                }
            }
            AttributeType.IMAGE -> {
                (innerView?.second as? ParagraphImageView)?.run {
                    setData(unmanagedParagraph, settings)
                    invalidate()
                }
            }
            else -> {
            }
        }
    }

    private fun creteDefaultTextAttribute(unmanagedParagraph: Paragraph): AttributeModel {
        return AttributeModel().apply {
            bookId = unmanagedParagraph.bookId
            start = unmanagedParagraph.startIndex
            end = unmanagedParagraph.endIndex
            attributeTypeName = AttributeType.TEXT.name
        }
    }

    /**
     * The view must implement InnerView, or the cast throws.
     */
    private fun addInnerView(attrType: AttributeType, view: View) {
        val layout = itemView as LinearLayout
        layout.addView(view)
        innerView = Pair(attrType, view as InnerView)
    }

    private fun removeInnerView() {
        // Clearing the reference together with the child views keeps the next type comparison from
        // matching a view that is gone.
        innerView = null
        val layout = itemView as LinearLayout
        layout.removeAllViews()
    }
}

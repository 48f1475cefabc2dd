/*
 * Shows one book paragraph as styled, clickable text in a CustomSpanTextView and switches its look
 * as an audiobook plays or pauses. setData must run before anything else: it stores the paragraph
 * and settings, resets text and arrows, works out the audio time ranges and replica positions,
 * applies text size and padding, and then registers the drawables for each annotation key. Every
 * mode rebuilds the whole SpannableStringBuilder from the paragraph and tags ranges with
 * Annotation keys, which the text view draws through the DrawableParams from initDrawParams.
 * Paragraph positions are absolute in the book, so every range is shifted by paragraph.startIndex
 * before it touches the text. currentShowing and currentArrayState stop repeated updates from
 * redrawing text or arrows that are already on screen.
 */
package com.alnetor.ewaapp.books.reader.presentation.innerviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.books.books.data.frontmodel.AttributeModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord
import com.alnetor.ewaapp.books.books.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books.reader.presentation.LinkClickableSpan
import com.alnetor.ewaapp.books.reader.presentation.PositionClickedItem
import com.alnetor.ewaapp.books.reader.presentation.WordClickableSpan
import com.alnetor.ewaapp.models.AttributeType
import com.alnetor.ewaapp.presentation.courses.ItemClickListener
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView
import com.alnetor.ewaapp.ui.customSpanText.DrawableParam
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions.dpToPx
import javax.inject.Inject
import kotlin.math.min
import kotlin.ranges.LongRange

open class ParagraphTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), InnerTextView {

    /**
     * Inflated in init; the layout must contain the views paragraph_text_view and arrow_container.
     */
    protected open val layoutRes = R.layout.new_book_reader_paragraph_text
    /**
     * Line-spacing multiplier; initStartText also uses it to derive textViewVerticalPadding.
     */
    protected open val lineSpacingCoeff: Float = 1.5f
    @Inject
    lateinit var mAudiobookControl: AudiobookControl

    protected lateinit var paragraph: Paragraph
    /**
     * Spans from the earliest hitmap start to the latest hitmap end, or -1..-1 when the paragraph
     * has no hitmap.
     */
    private var paragraphHitmapTimeRange: LongRange? = null
    private var paragraphReplicasTimeRange: LongRange? = null
    private var wordIds = listOf<String>()
    /**
     * Pairs of a replica's audio start time and its start offset inside this paragraph's text;
     * identifyAudioArrows uses them to place arrows.
     */
    private var paragraphReplicasStartTimeAndPositions = listOf<Pair<Long, Long>>()
    protected lateinit var settings: BookReaderSettings
    private var wordClickListener: ItemClickListener<PositionClickedItem>? = null
    /**
     * Set in initStartText; it shifts arrows on the first line and caps the vertical inset of the
     * drawables.
     */
    private var textViewVerticalPadding = 0

    /**
     * highlight and highlightOnlyClick return early when already in their mode, while
     * highlightAudio always rebuilds because the active item changes with the audio time.
     */
    private var currentShowing: ShowingState = ShowingState.NONE
    private var currentArrayState: ArrowsState = ArrowsState.NONE
    /**
     * Records whether arrow views are in arrowContainer, so that arrows are added once per play
     * and removed once per pause.
     */
    private enum class ArrowsState {NONE, DRAWN}
    /**
     * NONE is styled text only, HIGHLIGHT adds word-status backgrounds, AUDIO_HIGHLIGHT marks the
     * playing replica and hitmap item, and ONLY_CLICK keeps words clickable without status
     * colours.
     */
    public enum class ShowingState {
        NONE,
        HIGHLIGHT,
        AUDIO_HIGHLIGHT,
        ONLY_CLICK
    }

    private val customSpanTextView: CustomSpanTextView
    private val arrowContainer: FrameLayout

    init {
        // Fills mAudiobookControl, which the arrow click handlers use, before the layout is
        // inflated.
        EwaApp.getInstance()?.appComponent?.inject(this)
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        customSpanTextView = findViewById(R.id.paragraph_text_view)
        // Without a movement method the WordClickableSpan and LinkClickableSpan ranges would not
        // receive taps.
        customSpanTextView.movementMethod = LinkMovementMethod.getInstance()
        arrowContainer = findViewById(R.id.arrow_container)
    }

    /**
     * Order matters: settings must be stored before highlightClear because header spans read
     * settings.textSize, and initStartText must run before initDrawParams because
     * textViewVerticalPadding feeds the drawable insets.
     */
    override fun setData(paragraph: Paragraph, settings: BookReaderSettings) {
        this.paragraph = paragraph
        this.settings = settings
        highlightClear()
        clearAudioArrows()
        initRanges()
        initStartText()
        initDrawParams()
    }

    override fun setBookWordClickListener(wordClickListener: ItemClickListener<PositionClickedItem>) {
        this.wordClickListener = wordClickListener
    }

    /**
     * When paused, word statuses are shown. When playing, a time inside the hitmap or replica
     * range gives the audio highlight, and any other time gives the click-only view. For example,
     * hitmap items 1000–2000 and 2500–3000 give the range 1000..3000, so at 2200 highlightAudio
     * runs but adds no hitmap annotation.
     */
    override fun updateAudioState(isPlaying: Boolean, audioTime: Long) {
        if (!isPlaying){
            highlight()
        } else {
            if (paragraphHitmapTimeRange?.contains(audioTime) == true){
                highlightAudio(audioTime)
            } else if (paragraphReplicasTimeRange?.contains(audioTime) == true){
                highlightAudio(audioTime)
            } else {
                highlightOnlyClick()
            }
        }

        // Arrows exist only during playback.
        if (isPlaying){
            identifyAudioArrows()
        } else {
            clearAudioArrows()
        }
    }

    /**
     * Resets only the text to NONE; any arrow views are left in place.
     */
    override fun clearAudioState() {
        highlightClear()
    }

    /**
     * Reacts only to words of this paragraph while statuses are shown; in any other mode it
     * returns before the stored word's status is changed.
     */
    override fun updateBookWord(bookWord: BookWord) {
        if (bookWord.id !in wordIds || currentShowing != ShowingState.HIGHLIGHT){
            return
        }
        // Updates the status on the paragraph's own word object, and then the full text is rebuilt
        // so that the new background is drawn.
        paragraph.words.find { it.id == bookWord.id }?.apply {
            status = bookWord.status
        }
        val newStringWord = createBaseSpanBuilder()
        modifySpanStatusWords(newStringWord, paragraph.startIndex, paragraph.text.length, paragraph.words)
        setupText(newStringWord)
    }

    /**
     * textPosition is taken as an offset into this paragraph's text, not shifted by startIndex;
     * the result is null until the text view has a layout.
     */
    override fun getYByTextPosition(textPosition: Long): Int? {
            return if (isAvailableTextLinesPositions()){
                getCenterYLineByTextPosition(textPosition.toInt())
            } else {
                null
            }
    }

    /**
     * Builds clickable, underlined words, then marks at most one replica and one hitmap item whose
     * time window contains audioTime (the first match in list order).
     */
    private fun highlightAudio(audioTime: Long){
        currentShowing = ShowingState.AUDIO_HIGHLIGHT
        val newString = createBaseSpanBuilder()
        modifySpanClick(newString, paragraph.startIndex, paragraph.text.length, paragraph.words)
        paragraph.audioReplicas?.find { it.startTime <= audioTime && audioTime <=  it.endTime}?.also{ audioItem ->
            val start = audioItem.start - paragraph.startIndex
            // For example, with startIndex 500, a replica at 520..560 is annotated on 20..60; a
            // range that falls partly outside the paragraph is skipped.
            val end = audioItem.end - paragraph.startIndex
            if (start >= 0 && end <= paragraph.text.length) {
                moditySpanBuilder(newString, start.toInt(), end.toInt(), ANNOTATION_REPLICA_KEY)
            }
        }
        paragraph.hitmap?.find { it.startTime <= audioTime && audioTime <=  it.endTime}?.also { hitmapItem ->
            val start = hitmapItem.start - paragraph.startIndex
            val end = hitmapItem.end - paragraph.startIndex
            if (start >= 0 && end <= paragraph.text.length) {
                moditySpanBuilder(newString, start.toInt(), end.toInt(), ANNOTATION_HITMAP_KEY)
            }
        }
        setupText(newString)
    }

    private fun highlight(){
        if (currentShowing == ShowingState.HIGHLIGHT){
            return
        }
        currentShowing = ShowingState.HIGHLIGHT
        val newStringWord = createBaseSpanBuilder()
        modifySpanStatusWords(newStringWord, paragraph.startIndex, paragraph.text.length, paragraph.words)
        setupText(newStringWord)
    }

    private fun highlightOnlyClick(){
        if (currentShowing == ShowingState.ONLY_CLICK){
            return
        }
        currentShowing = ShowingState.ONLY_CLICK
        val newStringWord = createBaseSpanBuilder()
        modifySpanClick(newStringWord, paragraph.startIndex, paragraph.text.length, paragraph.words)
        setupText(newStringWord)
    }

    /**
     * Leaves only the attribute styling, with no word clicks or highlights.
     */
    private fun highlightClear(){
        currentShowing = ShowingState.NONE
        val newStringWord = createBaseSpanBuilder()
        setupText(newStringWord)
    }

    /**
     * Adds one arrow per distinct text line that holds a replica start, at that line's vertical
     * centre. It does nothing without a layout or when arrows are already drawn.
     */
    private fun identifyAudioArrows(){
        if (!isAvailableTextLinesPositions()){
            return
        }
        if (currentArrayState == ArrowsState.DRAWN){
            return
        }
        currentArrayState = ArrowsState.DRAWN

        var centersPairs = paragraphReplicasStartTimeAndPositions.map {
            var centerPosition = getCenterYLineByTextPosition((it.second).toInt())
            // If first line in TextView getCenterYLineByTextPosition didn't identify row center because TextView.PaddingTop is bigger
            val lineNumber = customSpanTextView.layout.getLineForOffset((it.second.toInt()))
            // Only the first line gets half the top padding added to its centre.
            if (lineNumber == 0){
                centerPosition += (textViewVerticalPadding / 2)
            }
            return@map Pair(it.first, centerPosition)
        }.distinctBy { it.second }
        for (pair in centersPairs){
            val arrowView = LayoutInflater.from(context).inflate(R.layout.reader_arrow, arrowContainer, false)
            // Subtracting half of 24 dp centres the arrow view on the line's centre.
            val offetY = dpToPx(arrowView.context,24) / 2
            arrowView.y = pair.second.toFloat() - offetY
            (arrowView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.END
                arrowView.layoutParams = this
            }
            // Jump playback to the start time of the replica
            arrowView.setOnClickListener {
                mAudiobookControl.seekTo(pair.first)
            }
            arrowContainer.addView(arrowView)
        }
    }


    /**
     * The early return avoids clearing an empty container on each paused update.
     */
    private fun clearAudioArrows(){
        if (currentArrayState == ArrowsState.NONE){
            return
        }
        currentArrayState = ArrowsState.NONE
        arrowContainer.removeAllViews()
    }


    /**
     * Starts from the plain text and applies spans only for attributes whose type is not
     * majorType, clamped to the paragraph. Example: startIndex 100, endIndex 200 and an attribute
     * 90..150 give a span on 0..50. Attribute names must be AttributeType constant names, or
     * valueOf throws.
     */
    protected open fun createBaseSpanBuilder(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(paragraph.text ?: "")
        paragraph.attributes?.filter {
            !AttributeType.valueOf(it.attributeTypeName!!).majorType
        }?.forEach{atr ->
            convertAttrTypeToSpan(atr).forEach { span ->
                val start = (if (atr.start  < paragraph.startIndex) paragraph.startIndex else atr.start) - paragraph.startIndex
                val end = (if (paragraph.endIndex < atr.end) paragraph.endIndex else atr.end) - paragraph.startIndex
                spannableStringBuilder.setSpan(span, start.toInt(), end.toInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableStringBuilder
    }

    /**
     * The Annotation value is empty; only the key matters, and it matches the first argument of a
     * DrawableParam in initDrawParams.
     */
    private fun moditySpanBuilder(span: SpannableStringBuilder, startIndex: Int, endIntex: Int, key: String){
        span.setSpan(Annotation(key, ""), startIndex, endIntex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * For every position of every word, adds an underline annotation and a WordClickableSpan that
     * carries the word id to wordClickListener.
     */
    private fun modifySpanClick(span: SpannableStringBuilder, startParagraphIndex: Long, paragraphLength: Int, words: List<BookWord>){
        words.forEach { word ->
            word.positions?.forEach{ position ->
                val start = position.start - startParagraphIndex
                val end = position.end - startParagraphIndex
                // return@forEach skips only this position; the word's other positions are still
                // processed.
                if (start < 0 || end > paragraphLength){
                    return@forEach
                }
                moditySpanBuilder(span, start.toInt(), end.toInt(), ANNOTATION_UNDERLINE_KEY)
                span.setSpan(WordClickableSpan(getTextColor(), word.id, wordClickListener), start.toInt(), end.toInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Known, learned and repeating share one background, learning has its own, and any other
     * status, null included, gets the unknown one. Status backgrounds appear only when
     * isWordsHighlightEnabled, but underline and click are always added.
     */
    private fun modifySpanStatusWords(span: SpannableStringBuilder, startParagraphIndex: Long, paragraphLength: Int, words: List<BookWord>){
        words.forEach { word ->
            word.positions?.forEach{ position ->
                val start = position.start - startParagraphIndex
                val end = position.end - startParagraphIndex
                if (start < 0 || end > paragraphLength){
                    return@forEach
                }
                if (settings.isWordsHighlightEnabled) {
                    when (word.status){
                        WORD_STATUS_KNOWN -> moditySpanBuilder(span, start.toInt(), end.toInt(), ANNOTATION_KNOW_KEY)
                        WORD_STATUS_LEARNED -> moditySpanBuilder(span, start.toInt(), end.toInt(), ANNOTATION_KNOW_KEY)
                        WORD_STATUS_REPEATING -> moditySpanBuilder(span, start.toInt(), end.toInt(), ANNOTATION_KNOW_KEY)
                        WORD_STATUS_LEARNING -> moditySpanBuilder(span, start.toInt(), end.toInt(), ANNOTATION_LEARNING_KEY)
                        else -> moditySpanBuilder(span, start.toInt(), end.toInt(), ANNOTATION_UNKNOWN_KEY)
                    }
                }

                moditySpanBuilder(span, start.toInt(), end.toInt(), ANNOTATION_UNDERLINE_KEY)

                span.setSpan(WordClickableSpan(getTextColor(), word.id, wordClickListener), start.toInt(), end.toInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
        }
    }

    /**
     * Header sizes are in dip: with textSize 18, H1 becomes 28 and H2 becomes 23, both bold.
     * Unlisted types produce no spans.
     */
    private fun convertAttrTypeToSpan(attribute: AttributeModel): List<Any>{
        return when(attribute.attributeTypeName){
            AttributeType.H1.name->{
                val textSize = settings.textSize + 10
                listOf<Any>(
                    AbsoluteSizeSpan(textSize, true),
                    StyleSpan(Typeface.BOLD)
                )
            }
            AttributeType.H2.name->{
                val textSize = settings.textSize + 5
                listOf<Any>(
                    AbsoluteSizeSpan(textSize, true),
                    StyleSpan(Typeface.BOLD)
                )
            }
            AttributeType.BOLD.name-> listOf(StyleSpan(Typeface.BOLD))
            AttributeType.ITALIC.name-> listOf(StyleSpan(Typeface.ITALIC))
            AttributeType.LINK.name-> listOf(
                    LinkClickableSpan(settings.isDarkThemeEnabled, attribute.url ?: "")
            )
            else-> listOf()
        }
    }

    /**
     * Also passed to every WordClickableSpan.
     */
    protected open fun getTextColor() = if (settings.isDarkThemeEnabled) Color.parseColor("#FFFFFF") else Color.parseColor("#44435d")

    /**
     * Missing hitmap or replicas give the range -1..-1, which real audio times never fall into
     * when they are not negative.
     */
    private fun initRanges() {
        val minHitmapStart = paragraph.hitmap?.map { it.startTime }?.minOrNull() ?: -1
        val maxHitmapEnd = paragraph.hitmap?.map { it.endTime }?.maxOrNull() ?: -1
        paragraphHitmapTimeRange = LongRange(minHitmapStart, maxHitmapEnd)

        val minReplicaStart = paragraph.audioReplicas?.map { it.startTime }?.minOrNull() ?: -1
        val maxReplicaEnd = paragraph.audioReplicas?.map { it.endTime }?.maxOrNull() ?: -1
        paragraphReplicasTimeRange = LongRange(minReplicaStart, maxReplicaEnd)

        paragraphReplicasStartTimeAndPositions = paragraph.audioReplicas?.map {
            Pair(it.startTime, it.start - paragraph.startIndex)
        } ?: listOf()
        wordIds = paragraph.words?.map { it.id } ?: listOf()
    }

    protected open fun initStartText(){
        // The extra height from line spacing becomes top and bottom padding. Example: textSize 18,
        // density 2 and coefficient 1.5 give sp = 36 and padding = 54 - 36 = 18 px.
        val textSize: Float = settings.textSize.toFloat()
        customSpanTextView.textSize = textSize
        customSpanTextView.setLineSpacing(0f ,lineSpacingCoeff)
        val sp = customSpanTextView.resources.displayMetrics.density * textSize
        textViewVerticalPadding = (lineSpacingCoeff * sp - sp).toInt()
        customSpanTextView.setPadding(
                customSpanTextView.paddingLeft,
                textViewVerticalPadding,
                customSpanTextView.paddingRight,
                textViewVerticalPadding
        )
        customSpanTextView.setTextColor(getTextColor())
    }

    /**
     * Each DrawableParam links an annotation key to theme-dependent drawables. The fifth argument
     * of the first five is the smaller of textViewVerticalPadding and 2 dp, so it depends on
     * initStartText having run.
     */
    private fun initDrawParams(){

        val isDark = settings.isDarkThemeEnabled

        val replicaParam = DrawableParam(
                ANNOTATION_REPLICA_KEY,
                0,
                dpToPx(context,4).toInt(),
                0,
                min(textViewVerticalPadding, dpToPx(context, 2).toInt()),
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.replica_bg_dark else R.drawable.replica_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.replica_left_bg_dark else R.drawable.replica_left_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.replica_middle_bg_dark else R.drawable.replica_middle_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.replica_right_bg_dark else R.drawable.replica_right_bg)!!)

        val hitmapParam = DrawableParam(
                ANNOTATION_HITMAP_KEY,
                1,
                dpToPx(context,4).toInt(),
                0,
                min(textViewVerticalPadding, dpToPx(context, 2).toInt()),
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.hitmap_bg_dark else R.drawable.hitmap_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.hitmap_left_bg_dark else R.drawable.hitmap_left_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.hitmap_middle_bg_dark else R.drawable.hitmap_middle_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.hitmap_right_bg_dark else R.drawable.hitmap_right_bg)!!)

        val knowParam = DrawableParam(
                ANNOTATION_KNOW_KEY,
                2,
                0,
                0,
                min(textViewVerticalPadding, dpToPx(context, 2).toInt()),
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.know_bg_dark else R.drawable.know_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.know_left_bg_dark else R.drawable.know_left_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.know_middle_bg_dark else R.drawable.know_middle_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.know_right_bg_dark else R.drawable.know_right_bg)!!)

        val unknowParam = DrawableParam(
                ANNOTATION_UNKNOWN_KEY,
                2,
                0,
                0,
                min(textViewVerticalPadding, dpToPx(context, 2).toInt()),
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.unknow_bg_dark else R.drawable.unknow_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.unknow_left_bg_dark else R.drawable.unknow_left_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.unknow_middle_bg_dark else R.drawable.unknow_middle_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.unknow_right_bg_dark else R.drawable.unknow_right_bg)!!)

        val gradientParam = DrawableParam(
                ANNOTATION_LEARNING_KEY,
                2,
                0,
                0,
                min(textViewVerticalPadding, dpToPx(context, 2).toInt()),
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.learning_bg_dark else R.drawable.learning_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.learning_left_bg_dark else R.drawable.learning_left_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.learning_middle_bg_dark else R.drawable.learning_middle_bg)!!,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.learning_right_bg_dark else R.drawable.learning_right_bg)!!)

        val underlineParam = DrawableParam(
                ANNOTATION_UNDERLINE_KEY,
                3,
                -dpToPx(context,2).toInt(),
                0,
                0,
                ContextCompat.getDrawable(context, if (isDark)  R.drawable.underline_dark else R.drawable.underline_light)!!)

        // All six keys used by the moditySpanBuilder calls are registered here.
        customSpanTextView.setupDrawables(*arrayOf(replicaParam, hitmapParam, knowParam, unknowParam, gradientParam, underlineParam))
    }

    private fun setupText(span: SpannableStringBuilder){
        // SpannedString.valueOf makes an immutable copy, so later edits to a builder do not affect
        // the shown text.
        customSpanTextView.text = SpannedString.valueOf(span)
    }

    /**
     * Example: a line with top 100 and bottom 160 gives 100 + 30 = 130.
     */
    private fun getCenterYLineByTextPosition(textPosition: Int) : Int {
        val textLineNumber = customSpanTextView.layout.getLineForOffset(textPosition)
        val top = customSpanTextView.layout.getLineTop(textLineNumber)
        val bottom = customSpanTextView.layout.getLineBottom(textLineNumber)
        val offset = (bottom - top) / 2
        return top + offset
    }

    /**
     * The layout is null until the text view has been measured and laid out.
     */
    private fun isAvailableTextLinesPositions(): Boolean{
        return customSpanTextView.layout != null
    }

    companion object {
        /**
         * These status strings are compared with BookWord.status in modifySpanStatusWords.
         */
        const val WORD_STATUS_KNOWN = "known"
        private const val WORD_STATUS_LEARNED = "learned"
        private const val WORD_STATUS_REPEATING = "repeating"
        const val WORD_STATUS_LEARNING = "learning"
        private const val ANNOTATION_KNOW_KEY = "ANNOTATION_KNOW_KEY"
        private const val ANNOTATION_UNKNOWN_KEY = "ANNOTATION_UNKNOWN_KEY"
        private const val ANNOTATION_LEARNING_KEY = "ANNOTATION_LEARNING_KEY"
        private const val ANNOTATION_HITMAP_KEY = "ANNOTATION_HITMAP_KEY"
        private const val ANNOTATION_REPLICA_KEY = "ANNOTATION_REPLICA_KEY"
        private const val ANNOTATION_UNDERLINE_KEY = "ANNOTATION_UNDERLINE_KEY"
    }

}

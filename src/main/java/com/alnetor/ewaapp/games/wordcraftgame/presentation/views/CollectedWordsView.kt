/*
 * Builds a vertical stack of collected-word entries: each call to setWordCountAndTitle appends a
 * one-line translation TextView, then a frame holding one tile image per letter, with a hint
 * background and the uppercase word label layered on top. The label and hint start invisible;
 * blink flashes them for a second and wordGuested leaves them shown. The same horizontalLayout,
 * lettersframeLayout, label and backgroundHint instances are reused on every call, so the frame is
 * detached from its previous parent before being re-added. getViewWidth reports the width computed
 * by the latest call.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.ViewUtils
import com.alnetor.ewaapp.utils.extensions.dpToPx

import java.util.Locale

class CollectedWordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    /**
     * Letter count of the latest word, used to compute guessedLayoutWidth.
     */
    private var wordsLength: Int = 0
    private val wordViews: MutableList<View> = mutableListOf()
    private val horizontalLayout: LinearLayout
    private val horizontalLayoutParams: LinearLayout.LayoutParams
    val label: AppCompatTextView
    val lettersframeLayout: FrameLayout
    val backgroundHint: FrameLayout
    /**
     * Larger of the tile row width and the translation text width, in pixels; stays 0 until
     * setWordCountAndTitle runs.
     */
    private var guessedLayoutWidth: Int = 0

    init {
        horizontalLayout = LinearLayout(context)
        horizontalLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setOrientation(HORIZONTAL)
        horizontalLayoutParams.setMargins(0, 4, 0, 0)

        label = AppCompatTextView(context).also {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            it.layoutParams = layoutParams
            it.gravity = Gravity.CENTER
            it.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            it.isAllCaps = true
            it.letterSpacing = 0.3f
            it.alpha = 0f
            it.setTypeface(null, Typeface.BOLD)
            it.background = ContextCompat.getDrawable(context, R.drawable.guessed_view)
        }


        lettersframeLayout = FrameLayout(context).also {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            it.layoutParams = layoutParams
            // Here this is the CollectedWordsView itself, not the frame, so it centers this view's
            // own children.
            this.gravity = Gravity.CENTER
        }



        backgroundHint = FrameLayout(context).also {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            it.layoutParams = layoutParams
            it.background = ContextCompat.getDrawable(context, R.drawable.guessed_view)
            it.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            it.alpha = 0f
        }

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Overrides the HORIZONTAL set at the start of init, so the translation and letter frame
        // added for each word stack top to bottom.
        orientation = VERTICAL
        setPadding(5, 5, 5, 5)
    }


    fun setWordCountAndTitle(word: String, translate: String, dimension: Float, langCode: String) {
        val match1 = FrameLayout(this.context)

        wordsLength = word.length

        horizontalLayout.layoutParams = horizontalLayoutParams
        ViewCompat.setLayoutDirection(horizontalLayout, ViewCompat.LAYOUT_DIRECTION_LTR)
        // Dimensions up to 5 get a 12sp label and 24dp tiles; larger ones get 19sp and 30dp, so
        // dimension 6 gives 30dp tiles.
        label.setTextSize(if (dimension <= 5f) 12f else 19f)
        val size = dpToPx(if (dimension <= 5f) 24 else 30).toInt()
        val layoutParams = LinearLayout.LayoutParams(size, size)
        wordsLength = word.length
        label.text = word.uppercase(Locale(langCode))
        val messageTV = TextView(context)
        messageTV.text = translate
        messageTV.textSize = if (dimension <= 5f) 12f else 16f
        messageTV.maxLines = 1
        messageTV.isSingleLine = true
        ViewUtils.applyFilter(messageTV, BlurMaskFilter.Blur.SOLID)
        val color = ContextCompat.getColor(messageTV.context, R.color.white)
        messageTV.setTextColor(color)
        messageTV.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        this.addView(messageTV)
        // Tile backgrounds come from setLetterBackground with size = length - 1: for "CAT" size is
        // 2, so index 0 gets the left end, 1 the middle and 2 the right end.
        word.forEachIndexed { index, _ ->
            val image = ImageView(context).also {
                this@CollectedWordsView.gravity = Gravity.CENTER
                it.background = ContextCompat.getDrawable(
                    it.context,
                    setLetterBackground(
                        size = word.length - 1,
                        currentLetterPosition = index
                    )
                )
                it.layoutParams = layoutParams
            }
            horizontalLayout.addView(image)
        }



        // A view can have only one parent, so the reused frame is emptied and detached from the
        // previous entry before it is filled and placed in the new match1.
        lettersframeLayout.removeAllViews()
        (lettersframeLayout.parent as? ViewGroup)?.removeView(lettersframeLayout)
        // FrameLayout draws later children on top, so the label lies over the hint background,
        // which lies over the tiles.
        lettersframeLayout.addView(horizontalLayout)
        lettersframeLayout.addView(backgroundHint)
        lettersframeLayout.addView(label)

        match1.addView(lettersframeLayout)

        wordViews.add(horizontalLayout)

        // The translation is measured with the label's paint, not messageTV's; with 4 tiles of
        // 90px the row is 360px, which wins unless the text measures wider.
        val letterWidth = getTextSizeWidth(messageTV.text.toString())
        val viewWidth = size * wordsLength
        guessedLayoutWidth = if (viewWidth > letterWidth) viewWidth else letterWidth

        this.addView(match1)
    }

    private fun getTextSizeWidth(text: String): Int {
        val textSizeResult = Rect()
        label.paint.getTextBounds(text, 0, text.length, textSizeResult)
        return textSizeResult.width()
    }

    /**
     * Six evenly spaced keyframes over 1000 ms: fade in during the first 200 ms, hold, then fade
     * out in the last 200 ms, ending hidden again.
     */
    fun blink(){
        val guessedWordAnimation = ObjectAnimator.ofFloat(label, View.ALPHA, *floatArrayOf(0f, 1f, 1f, 1f, 1f, 0f))
        val hintAnimator = ObjectAnimator.ofFloat(backgroundHint,  View.ALPHA, *floatArrayOf(0f, 1f, 1f, 1f, 1f, 0f))
        AnimatorSet().also { set ->
            set.duration = 1000
            set.playTogether(guessedWordAnimation, hintAnimator)
            set.start()
        }
    }

    /**
     * Shows label and hint permanently, unlike blink, which returns them to alpha 0.
     */
    fun wordGuested(){
        label.alpha = 1f
        backgroundHint.alpha = 1f
    }

    fun getViewWidth(): Int {
        return guessedLayoutWidth
    }

    /**
     * Index 0 is checked first, so a one-letter word (size 0) gets the left-end background.
     */
    private fun setLetterBackground(size: Int, currentLetterPosition: Int): Int {
        return when {
            currentLetterPosition == 0 -> R.drawable.letter_left_bg
            currentLetterPosition == size -> R.drawable.letter_right_bg
            else -> R.drawable.letter_bg
        }
    }
}

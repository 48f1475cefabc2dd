/*
 * Progress panel for the word game. Its layout is inflated into this frame once inflation
 * finishes, the label gets a solid blur filter, and the seek bar is disabled so it only displays
 * progress. increaseProgress formats the found/total label and moves the bar.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.content.Context
import android.graphics.BlurMaskFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.ViewUtils

class ResultWordGameView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrSet, defStyleRes) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflate(context, R.layout.result_word_game_layout, this)
        ViewUtils.applyFilter(findViewById(R.id.progress_text), BlurMaskFilter.Blur.SOLID)
        findViewById<AppCompatSeekBar>(R.id.progress_bar).apply {
            isEnabled = false
        }
    }

    fun increaseProgress(gameProgress: Float, guestedWords: Int, allWords: Int) {
        val progressWords = resources.getString(
            R.string.games_wordcraft_words_found_label,
            guestedWords, allWords
        )
        findViewById<TextView>(R.id.progress_text).apply {
            text = progressWords
        }
        findViewById<AppCompatSeekBar>(R.id.progress_bar).apply {
            // gameProgress is scaled by the bar's max, so with a max of 100 a value of 0.25 shows
            // 25.
            progress = (gameProgress * (findViewById(R.id.progress_bar) as AppCompatSeekBar).max).toInt()
        }
    }
}

/*
 * A settings panel for the book reader. It inflates its layout and gets a repository and an
 * audiobook controller by injection. On attach it reads the saved reader settings and the book's
 * audio flag from the local Realm database. changeViewBySettings paints the text-size buttons,
 * highlight and dark-mode switches and colors from one settings snapshot. Each change reads fresh
 * settings, saves them, repaints through changeViewBySettings and notifies the listener. For books
 * with audio, a playback-speed stream drives the speed row until detach.
 */
package com.alnetor.ewaapp.books.reader.presentation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books.reader.data.BookReaderSettingsConsts
import com.alnetor.ewaapp.books.reader.di.BookReaderInjector
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.Realm

import kotlinx.android.synthetic.main.book_reader_settings.view.*

import javax.inject.Inject

class ReaderSettingsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    protected lateinit var audiobookControl: AudiobookControl
    @Inject
    protected lateinit var repository: BookReaderRepository

    /**
     * Kept so the speed subscription can be ended on detach and replaced when subscribeToAudio
     * runs again.
     */
    private var audioControlDisposable: Disposable? = null
    private var eventListener: EventListener? = null
    /**
     * While blank, initByBookId returns at once, so setData has to be called before the view is
     * attached.
     */
    private var bookId: String = ""

    init {
        // Injection runs before inflation, so the lateinit fields are set before any other method
        // can use them.
        BookReaderInjector.getInstance().getBookReaderComponent().inject(this)
        LayoutInflater.from(context).inflate(R.layout.book_reader_settings, this, true)
    }

    /**
     * Only stores the values. Nothing is read until the next onAttachedToWindow, so calling this
     * after attach does not refresh the panel.
     */
    fun setData(bookId: String, listener: EventListener) {
        this.bookId = bookId
        this.eventListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initByBookId()
    }

    override fun onDetachedFromWindow() {
        // Disposing before super stops speed emissions from touching views after the view has left
        // the window.
        audioControlDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    private fun initByBookId() {
        if (bookId.isBlank()) return

        val repository = repository
        val settings = repository.getReaderSettings()
        val realm = Realm.getDefaultInstance()
        // findFirst can return null when no stored book has this id; isHasAudio then falls back to
        // false.
        val book = realm.where(BookModel::class.java).equalTo("id", bookId).findFirst() as BookModel?
        val isHasAudio = book?.isHasAudio ?: false
        // The audio flag is copied out before closing, because the Realm object cannot be read
        // after its instance is closed.
        realm.close()

        changeViewBySettings(settings)
        speed_container.visibility = if (isHasAudio) View.VISIBLE else View.GONE
        if (isHasAudio) {
            subscribeToAudio()
        }
    }

    private fun subscribeToAudio() {
        audioControlDisposable?.dispose()
        // onBackpressureLatest keeps only the newest speed when the main thread falls behind.
        // observeOn is needed because the handler updates views.
        audioControlDisposable = audiobookControl.playbackSpeed()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { speed: Float ->
                            current_speed.text = context.getString(R.string.llc_bookreader_speech_rate, "${speed}x")
                            // The first entry is treated as the lowest speed and the last as the
                            // highest, so the matching button turns gray at either end.
                            speed_down_button.setColorFilter(getButtonColorForSettings(speed <= BookReaderSettingsConsts.AUDIO_SPEEDS.first()))
                            speed_up_button.setColorFilter(getButtonColorForSettings(speed >= BookReaderSettingsConsts.AUDIO_SPEEDS.last()))

                            // Both click listeners are rebuilt on every emission so they capture
                            // the latest speed.
                            speed_down_button.setOnClickListener {
                                // Exact float lookup. A speed not in the list steps from the
                                // default's index. If the default is missing too, the index stays
                                // -1: down does nothing and up jumps to entry 0.
                                var currentSpeedIndex = BookReaderSettingsConsts.AUDIO_SPEEDS.indexOf(speed)
                                if (currentSpeedIndex == -1) {
                                    currentSpeedIndex = BookReaderSettingsConsts.AUDIO_SPEEDS.indexOf(BookReaderSettingsConsts.DEFAULT_AUDIO_SPEED)
                                }
                                // Only asks the controller for the new speed. The label and button
                                // colors update when the stream emits it back.
                                if (currentSpeedIndex > 0) {
                                    currentSpeedIndex--
                                    audiobookControl.setupSpeed(BookReaderSettingsConsts.AUDIO_SPEEDS[currentSpeedIndex])
                                }
                            }
                            speed_up_button.setOnClickListener {
                                var currentSpeedIndex = BookReaderSettingsConsts.AUDIO_SPEEDS.indexOf(speed)
                                if (currentSpeedIndex == -1) {
                                    currentSpeedIndex = BookReaderSettingsConsts.AUDIO_SPEEDS.indexOf(BookReaderSettingsConsts.DEFAULT_AUDIO_SPEED)
                                }
                                if (currentSpeedIndex < BookReaderSettingsConsts.AUDIO_SPEEDS.size - 1) {
                                    currentSpeedIndex++
                                    audiobookControl.setupSpeed(BookReaderSettingsConsts.AUDIO_SPEEDS[currentSpeedIndex])
                                }
                            }
                        },
                        { it.printStackTrace() }
                )
    }

    /**
     * The click listeners capture currentTextSize, so this must run again after every save, or the
     * buttons would step from a stale size.
     */
    private fun changeViewBySettings(settings: BookReaderSettings) {
        val currentTextSize = settings.textSize
        val currentNightMode = settings.isDarkThemeEnabled

        decrease_text_size_button.setColorFilter(getButtonColorForSettings(currentTextSize == BookReaderSettingsConsts.TEXT_SIZES_SP.first()))
        increase_text_size_button.setColorFilter(getButtonColorForSettings(currentTextSize == BookReaderSettingsConsts.TEXT_SIZES_SP.last()))

        increase_text_size_button.setOnClickListener {
            // Same fallback as the speed buttons: an unknown size steps from the default size's
            // index.
            var currentTextSizeIndex = BookReaderSettingsConsts.TEXT_SIZES_SP.indexOf(currentTextSize)
            if (currentTextSizeIndex == -1) {
                currentTextSizeIndex = BookReaderSettingsConsts.TEXT_SIZES_SP.indexOf(BookReaderSettingsConsts.DEFAULT_TEXT_SIZE_SP)
            }
            if (currentTextSizeIndex < BookReaderSettingsConsts.TEXT_SIZES_SP.size - 1) {
                val repository = repository
                // Settings are read fresh so other fields saved since this snapshot are not
                // overwritten.
                val settings = repository.getReaderSettings()
                currentTextSizeIndex++
                settings.apply {
                    textSize = BookReaderSettingsConsts.TEXT_SIZES_SP[currentTextSizeIndex]
                    // Example: with sizes [12, 14, 16] and current 14, the index goes 1→2, 16 is
                    // saved, and the repaint grays the increase button.
                    saveSettings(settings)
                }
            }
        }

        decrease_text_size_button.setOnClickListener {
            var currentTextSizeIndex = BookReaderSettingsConsts.TEXT_SIZES_SP.indexOf(currentTextSize)
            if (currentTextSizeIndex == -1) {
                currentTextSizeIndex = BookReaderSettingsConsts.TEXT_SIZES_SP.indexOf(BookReaderSettingsConsts.DEFAULT_TEXT_SIZE_SP)
            }
            if (currentTextSizeIndex > 0) {
                val repository = repository
                val settings = repository.getReaderSettings()
                currentTextSizeIndex--
                settings.apply {
                    textSize = BookReaderSettingsConsts.TEXT_SIZES_SP[currentTextSizeIndex]
                    saveSettings(settings)
                }
            }
        }

        highlight_known_button.setBackgroundResource(if (currentNightMode) R.drawable.know_bg_dark else R.drawable.know_bg)
        highlight_unknown_button.setBackgroundResource(if (currentNightMode) R.drawable.unknow_bg_dark else R.drawable.unknow_bg)
        highlight_learning_button.setBackgroundResource(if (currentNightMode) R.drawable.learning_bg_dark else R.drawable.learning_bg)

        // isChecked is set before the new listener is attached, so this assignment never goes
        // through the listener created below.
        highlight_switch_view.isChecked = settings.isWordsHighlightEnabled
        highlight_switch_view.setOnCheckedChangeListener { _, isChecked ->
            val repository = repository
            val settings = repository.getReaderSettings()
            settings.isWordsHighlightEnabled = isChecked
            saveSettings(settings)
        }

        // Background and label colors are fixed values chosen only by the dark-theme flag.
        settings_root_layout.setBackgroundColor(Color.parseColor(if (currentNightMode) "#333333" else "#FFFFFF"))
        val textColor = Color.parseColor(if (currentNightMode) "#FFFFFF" else "#44435d")
        listOf(highlight_items_title_text_view, night_mode_text_view, current_speed).forEach { it.setTextColor(textColor) }

        val buttonTextColor = ContextCompat.getColor(context, if (currentNightMode) R.color.white else R.color.dusk)
        listOf(highlight_known_button, highlight_unknown_button, highlight_learning_button).forEach { it.setTextColor(buttonTextColor) }
        // As with the highlight switch, the state is set before this call's listener is attached.
        dark_mode_switch_view.isChecked = currentNightMode
        dark_mode_switch_view.setOnCheckedChangeListener { _, isChecked -> changeDarkMode(isChecked) }
    }

    @Suppress("DEPRECATION")
    @ColorInt
    internal fun getButtonColorForSettings(isDisabled: Boolean): Int {
        return if (isDisabled) {
            Color.parseColor("#d4d4da")
        } else {
            resources.getColor(R.color.colorPrimary)
        }
    }

    /**
     * The order is persist, repaint with the saved values, then notify, so the listener sees the
     * stored state.
     */
    private fun saveSettings(settings: BookReaderSettings) {
        repository.saveReaderSettings(settings)
        changeViewBySettings(settings)

        this.eventListener?.onChangedSettings()
    }

    /**
     * Unlike saveSettings, this notifies through onChangedDarkMode and not onChangedSettings.
     */
    private fun changeDarkMode(enableMode: Boolean) {
        val repository = repository
        val settings = repository.getReaderSettings()
        settings.isDarkThemeEnabled = enableMode
        repository.saveReaderSettings(settings)
        changeViewBySettings(settings)

        this.eventListener?.onChangedDarkMode()
    }

    /**
     * Both callbacks run after the settings are saved and the panel is repainted.
     */
    interface EventListener {
        fun onChangedSettings()
        fun onChangedDarkMode()
    }
}

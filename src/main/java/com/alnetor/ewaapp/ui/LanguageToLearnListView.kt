/*
 * Shows the supported languages to learn as a list with the current one selected, loaded afresh
 * each time the view is attached to a window. Tapping a row sends that language's code to the user
 * interactor while a centred spinner shows. The complete callback runs only on success, and errors
 * are just logged. Both requests share one disposable container, which is cleared on detach.
 */
package com.alnetor.ewaapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleRecyclerAdapter
import com.alnetor.ewaapp.utils.extensions.getLanguageIcon
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * The languages the user can learn, the current one selected. Picking another one changes the
 * user's language to learn, then the complete callback runs.
 */
class LanguageToLearnListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var languageInteractor: LanguageInteractorFacade

    @Inject
    lateinit var userInteractor: UserInteractor

    private val subscriptions = CompositeDisposable()
    private var onCompleteCallback: (() -> Unit)? = null
    private val progressBar: ProgressBar
    /**
     * Must stay above init: initializers and init blocks run in declaration order, so the adapter
     * already exists when init hands it to the recycler view.
     */
    private val adapter = WhiteStyleRecyclerAdapter { item -> onLanguageSelected(item) }

    init {
        // Fields are injected in the constructor because onAttachedToWindow and row taps read
        // them.
        EwaApp.getInstance()?.appComponent?.inject(this)
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LanguageToLearnListView.adapter
        }
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            android.view.Gravity.CENTER))
    }

    fun setOnCompleteCallback(callback: () -> Unit) {
        onCompleteCallback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // firstOrError takes one emission and stops. A stream that completes without one ends in
        // the error branch, where it is only logged.
        subscriptions.add(
            languageInteractor.getComplexLanguages()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ languages ->
                    adapter.updateItems(languages.supportLanguagesToLearn.map { createItem(it) })
                    // The current language becomes an item the same way as the rows, so it has the
                    // same title, icon and model.
                    adapter.updateSelectItem(createItem(languages.currentLanguageToLearn))
                }, { Timber.e(it) })
        )
    }

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, leaves the container usable, so a view attached again can add new
        // subscriptions.
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    /**
     * The title is the native name unless that is blank. For example, nativeName "Deutsch" shows
     * "Deutsch", while a blank nativeName with name "German" shows "German". The model is passed
     * along so onLanguageSelected can read it back from tag.
     */
    private fun createItem(language: LanguageModel): WhiteStyleItem =
        WhiteStyleItem(language.nativeName.ifBlank { language.name }, language.getLanguageIcon(), language)

    private fun onLanguageSelected(item: WhiteStyleItem) {
        // Items whose tag is not a LanguageModel are ignored.
        val language = item.tag as? LanguageModel ?: return
        progressBar.visibility = View.VISIBLE
        subscriptions.add(
            userInteractor.changeUserLanguageToLearn(language.code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progressBar.visibility = View.GONE
                    // Runs only on success. On error the spinner is hidden and the error is
                    // logged.
                    onCompleteCallback?.invoke()
                }, { error ->
                    progressBar.visibility = View.GONE
                    Timber.e(error)
                })
        )
    }
}

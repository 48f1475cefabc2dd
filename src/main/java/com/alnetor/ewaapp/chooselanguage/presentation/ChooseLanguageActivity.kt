/*
 * Screen where the user picks either their own language or the one to learn, depending on an
 * intent extra. The activity only forwards list taps and the accept button to the presenter. The
 * presenter calls back into the update methods, the progress and error views, showAttention and
 * close. Dagger injects the presenter at the start of onCreate, and Moxy gets that same instance
 * through providePresenter, which configures it from the extra.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.ChooseLanguageType
import com.alnetor.ewaapp.ui.base.BehaviorLanguageMvpActivity
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import com.alnetor.ewaapp.ui.dialogs.ChangeLanguageDialogFragment
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleRecyclerAdapter
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.showErrorDialog
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.setVisible

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChooseLanguageActivity : BehaviorLanguageMvpActivity(), ChooseLanguageView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ChooseLanguagePresenter

    @ProvidePresenter
    fun providePresenter(): ChooseLanguagePresenter {
        // The extra picks the mode. A missing or unknown value throws, so the activity must be
        // started through the companion factory methods.
        when (intent.getStringExtra(EXTRA_LANGUAGE_KEY)) {
            EXTRA_LANGUAGE_TO_LEARN -> presenter.setupInitParams(ChooseLanguageType.LANGUAGE_TO_LEARN)
            EXTRA_USER_LANGUAGE -> presenter.setupInitParams(ChooseLanguageType.LANGUAGE)
            else -> throw RuntimeException("Unknown extra param: ${intent.getStringExtra(EXTRA_LANGUAGE_KEY)}")
        }
        // Returns the Dagger-injected instance rather than a new one. It throws
        // UninitializedPropertyAccessException if injection did not run.
        return presenter
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the locale from LocaleManager so resources load in the
        // chosen language.
        super.attachBaseContext(LocaleManager.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and anything that reads presenter. If the app
        // instance or component is null, injection is silently skipped.
        EwaApp.instance?.appComponent?.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.choose_language_activity)

        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            // A 16 dp margin on both axes, converted to pixels.
            addItemDecoration(MarginsDecorator(dpToPx(16).toInt(), dpToPx(16).toInt()))
            // Only the tapped item's title string is passed to the presenter.
            adapter = WhiteStyleRecyclerAdapter({ item -> presenter.onSelectItem(item.title) })
        }

        findViewById<Button>(R.id.button_accept).setOnClickListener { presenter.onAcceptClick() }
    }

    override fun toggleProgress(show: Boolean) {
        findViewById<FrameLayout>(R.id.progress_bar).setVisible(show)
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(this, errorMessage)
    }

    override fun updateLanguageItems(items: List<String>) {
        findViewById<RecyclerView>(R.id.recycler).apply {
            (adapter as? WhiteStyleRecyclerAdapter)?.updateItems(items.map { WhiteStyleItem(it) })
        }
    }

    override fun updateSelectItem(selectItem: String?) {
        findViewById<RecyclerView>(R.id.recycler).apply {
            (adapter as? WhiteStyleRecyclerAdapter)?.updateSelectItem(selectItem?.let { WhiteStyleItem(it) })
        }
    }

    override fun toggleAcceptButton(enable: Boolean) {
        findViewById<Button>(R.id.button_accept).isEnabled = enable
    }

    override fun setupTitle(title: String) {
        findViewById<TextView>(R.id.title_text).text = title
    }

    override fun showAttention() {
        // Accepting first asks for confirmation. Only the dialog's continue button calls
        // onConfirmAccept.
        ChangeLanguageDialogFragment()
            .apply {
                setOnContinueClickListener { presenter.onConfirmAccept() }
            }
            .show(supportFragmentManager, ChangeLanguageDialogFragment.TAG)
    }

    override fun close() {
        // Closing uses back navigation, so it finishes the screen like a back press.
        onBackPressed()
    }

    companion object {
        private const val EXTRA_LANGUAGE_KEY = "EXTRA_LANGUAGE_KEY"
        private const val EXTRA_LANGUAGE_TO_LEARN = "EXTRA_LANGUAGE_TO_LEARN"
        private const val EXTRA_USER_LANGUAGE = "EXTRA_USER_LANGUAGE"

        /**
         * Starts the screen in user-language mode.
         */
        fun createIntentForUserLanguages(context: Context): Intent {
            return createIntent(context, EXTRA_USER_LANGUAGE)
        }

        /**
         * Starts the screen in language-to-learn mode.
         */
        fun createIntentForLearnLanguages(context: Context): Intent {
            return createIntent(context, EXTRA_LANGUAGE_TO_LEARN)
        }

        /**
         * Puts the mode under EXTRA_LANGUAGE_KEY, which providePresenter reads.
         */
        private fun createIntent(context: Context, extraParam: String) = Intent(context, ChooseLanguageActivity::class.java).apply {
            putExtra(EXTRA_LANGUAGE_KEY, extraParam)
        }
    }
}

/*
 * Runs the vocabulary test in one fragment container. Dependencies are injected from a shared
 * injector, and the choice-words screen is shown on a fresh start. The injector is cleared only
 * when the activity is really finishing. On back press, the fragment in the container picks which
 * analytics event is logged. On the result screen, back closes the activity instead of popping the
 * back stack.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.VocabularyTestBackTapped
import com.alnetor.ewaapp.analytics.VocabularyTestQABackTapped
import com.alnetor.ewaapp.analytics.VocabularyTestResultClose
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity

import javax.inject.Inject

class VocabularyTestActivity : BehaviorLanguageActivity() {

    @Inject
    lateinit var eventsLogger: EventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so eventsLogger is set before the superclass
        // restores any fragments.
        VocabularyTestInjector.getInstance()
            .component
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vocabulary_test_activity)
        // On recreation the fragment manager restores the current screen; replacing it again would
        // reset the test to the choice-words screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(zh.ewa.ewaapp.R.id.container, VocabularyTestChoiceWordsFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, so clearing only when finishing keeps the
        // injected component alive across rotation.
        if (isFinishing) {
            VocabularyTestInjector.clear()
        }
    }

    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentById(zh.ewa.ewaapp.R.id.container)
        // Each known fragment type maps to its own event; any other content yields null, so
        // nothing is tracked.
        when (currentFragment) {
            is VocabularyTestChoiceWordsFragment -> VocabularyTestBackTapped()
            is VocabularyTestCheckWordsFragment -> VocabularyTestQABackTapped()
            is VocabularyTestResultFragment -> VocabularyTestResultClose()
            else -> null
        }?.let {
            eventsLogger.trackEvent(it)
        }
        // From the result screen, back ends the activity instead of returning through the earlier
        // test screens.
        if (currentFragment is VocabularyTestResultFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, VocabularyTestActivity::class.java)
        }
    }
}

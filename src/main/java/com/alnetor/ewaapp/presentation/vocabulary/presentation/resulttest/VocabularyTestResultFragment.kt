/*
 * Shows the vocabulary test result screen, with the known-word count, the language level, a
 * progress bar and a share button, and passes the close and share taps to the presenter. The
 * presenter drives the screen only through the view methods below, which it calls through its view
 * state, so some of them may be replayed when the view is re-created.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.IntentUtils
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes
import com.alnetor.ewaapp.utils.extensions.setVisible

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.fragment_result_vocabulary_test.*
import kotlinx.android.synthetic.main.fragment_result_vocabulary_test.view.*

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class VocabularyTestResultFragment : MvpAppCompatFragment(), VocabularyTestResultView {

    @Inject
    lateinit var presenterProvider: Provider<VocabularyTestResultPresenter>
    private val presenter by moxyPresenter{presenterProvider.get()}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because the moxyPresenter delegate builds the
        // presenter from presenterProvider during the base onCreate, and the lateinit field would
        // otherwise still be unset.
        VocabularyTestInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_result_vocabulary_test, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? AppCompatActivity)?.let {
            // The toolbar comes from the hosting activity's layout. Its close icon goes through
            // the presenter, which calls close() and so reaches onBackPressed.
            it.setSupportActionBar(it.toolbar)
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.toolbar.setNavigationIcon(R.drawable.ic_close_24px)
            it.toolbar.setNavigationOnClickListener { presenter.onClose() }
        }
        // A tap does nothing useful until a result has loaded, since the presenter keeps the
        // button disabled and onClickShare ignores a missing result.
        requireView().button_share.setOnClickListener { presenter.onClickShare() }
    }

    override fun toggleProgress(show: Boolean) {
        requireView().progress_bar.setVisible(show)
    }

    override fun toggleEnableButtonShare(enable: Boolean) {
        requireView().button_share.isEnabled = enable
    }

    override fun toggleVisibleButtonShare(visible: Boolean) {
        requireView().button_share.setVisible(visible)
    }

    override fun showError(errorMessage: String) {
        // Dismissing the error dialog asks the presenter to refresh. That reloads only while no
        // result is stored, so dismissal acts as a retry.
        DialogUtils.showMessageDialog(this, errorMessage, DialogInterface.OnDismissListener { presenter.onRefresh() })
    }

    override fun updateKnownData(known: Int, languageLevel: String) {
        requireView().count_known.text = known.toString()
        requireView().language_level.text = languageLevel
    }

    override fun close() {
        activity?.onBackPressed()
    }

    override fun shareKnownWords(known: Int) {
        // The share text is the localized template filled with the known count, followed by the
        // store link formatted with this app's package name.
        var shareText = getString(requireContext().getLocalizedStringRes(R.string.vocabulary_test_share_text), known.toString())
        shareText += getString(R.string.link_google_play, requireContext().applicationContext.packageName)
        IntentUtils.tryShare(requireContext(), shareText)
    }

}

/*
 * Shows the dashboard screen: counters for words to repeat, words to learn and overall progress,
 * plus a bar for daily learning time. Taps and swipe-to-refresh go to the injected presenter,
 * which calls back through the MainDashboardView methods to update these views or to navigate. The
 * learning screens and word selection are started for a result under one shared request code, and
 * any result with that code makes the presenter refresh. Injection has to finish before Moxy
 * builds the presenter from the provider.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.DashboardLearnWordsTapped
import com.alnetor.ewaapp.analytics.DashboardProgressTapped
import com.alnetor.ewaapp.analytics.DashboardRepeatWordsTapped
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardInjector
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.ui.ProgressBarAnimation
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.extensions.setVisible
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Provider

class MainDashboardFragment : MvpAppCompatFragment(), MainDashboardView {

    @Inject lateinit var eventsLogger: EventsLogger
    @Inject lateinit var presenterProvider: Provider<MainDashboardPresenter>
    /**
     * Moxy owns this presenter instance and asks the provider for one only when it has to create
     * it.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because Moxy sets up its presenters during that call, and
        // presenterProvider must already be injected by then.
        MainDashboardInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_dashboard, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        // The swipe spinner is not stopped here; toggleProgress(false) clears it once the
        // presenter finishes loading.
        swipeRefresh.setOnRefreshListener(presenter::refresh)

        val progressBar = requireView().findViewById<ProgressBar>(R.id.daily_progressbar)
        // A huge max gives updateDailyTimeProgress fine steps: a percent of 0.5 maps to roughly
        // half of Int.MAX_VALUE.
        progressBar.max = Int.MAX_VALUE

        requireView().findViewById<RelativeLayout>(R.id.vocabulary_layout).setOnClickListener { presenter.clickOnVocabularyTest() }
        requireView().findViewById<Button>(R.id.button_repeat).setOnClickListener {
            eventsLogger.trackEvent(DashboardRepeatWordsTapped())
            presenter.onRepeatClick()
        }
        requireView().findViewById<Button>(R.id.button_lean).setOnClickListener {
            eventsLogger.trackEvent(DashboardLearnWordsTapped())
            presenter.onLearnClicked()
        }
        requireView().findViewById<LinearLayout>(R.id.progress_layout).setOnClickListener {
            eventsLogger.trackEvent(DashboardProgressTapped())
            presenter.clickOnProgress()
        }
        requireView().findViewById<TextView>(R.id.daily_change_button).setOnClickListener { presenter.onClickDailyChange() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Refreshes after any screen started with WORDS_REQUEST_CODE returns, whatever its
        // resultCode, so counters reflect words learned or added there.
        if (requestCode == WORDS_REQUEST_CODE) {
            presenter.refresh()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Showing only reveals the overlay; hiding also stops the swipe spinner, which the swipe
     * gesture itself turned on.
     */
    override fun toggleProgress(show: Boolean) {
        val progressLayout = requireView().findViewById<FrameLayout>(R.id.progress_bar)
        progressLayout.setVisible(show)
        if (!show) {
            val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
            swipeRefresh.isRefreshing = show
        }
    }

    override fun showError(errorMessage: String?) {
        // A null message becomes an empty string before the dialog is shown.
        DialogUtils.showErrorDialog(this, errorMessage.orEmpty())
    }

    override fun updateWordsCount(repeatWordsCount: Int, learningWordsCount: Int, wordsProgress: Int) {
        // NumberFormat uses the default locale's grouping, so 12345 shows as "12,345" under a US
        // locale.
        requireView().findViewById<TextView>(R.id.repeat_counter).text = NumberFormat.getInstance().format(repeatWordsCount)
        requireView().findViewById<TextView>(R.id.learn_counter).text = NumberFormat.getInstance().format(learningWordsCount)
        requireView().findViewById<TextView>(R.id.progress_counter).text = NumberFormat.getInstance().format(wordsProgress)
    }

    override fun openProgress(wordsProgress: Int) {
        // The tag check stops repeated taps from stacking a second statistics screen; it is added
        // into this fragment's own container id and put on the back stack so Back removes it, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (fragmentManager?.findFragmentByTag("USER_STATISTICS_FRAGMENT_TAG") == null) {
            fragmentManager?.beginTransaction()
                ?.add(id, UserStatisticsFragment.newInstance(wordsProgress), "USER_STATISTICS_FRAGMENT_TAG")
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
        }
    }

    override fun openVocabularyTest() {
        startActivity(VocabularyTestActivity.newIntent(requireContext()))
    }

    override fun openRepeatingWords() {
        startActivityForResult(LearningTranslateActivity.createIntent(context, true), WORDS_REQUEST_CODE)
    }

    override fun openNotWordsToRepeat() {
        val string = getString(R.string.dashboard_no_words_to_repeat)
        DialogUtils.showMessageDialog(this, string)
    }

    override fun openLearningWords() {
        startActivityForResult(LearningCardsActivity.createIntent(context, false), WORDS_REQUEST_CODE)
    }

    override fun showNotEnoughWordsToLearnDialog(necessaryWordsCount: Int) {
        // Declared before the listeners so they can dismiss the dialog that is only built further
        // down.
        var dialog: AlertDialog? = null
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_not_enough_words, null)
        // The count both selects the plural form and fills the number placeholder, e.g. 5 gives
        // the plural wording with "5".
        view.findViewById<TextView>(R.id.message).text = view.resources.getQuantityString(
            R.plurals.addLearningWordsVC_alertMinSetMessage_pluralization,
            necessaryWordsCount,
            necessaryWordsCount
        )
        view.findViewById<TextView>(R.id.positive_button).setOnClickListener {
            dialog?.dismiss()
            presenter.onAddWordsToLearnClick()
        }
        view.findViewById<TextView>(R.id.negative_button).setOnClickListener { dialog?.dismiss() }
        dialog = AlertDialog.Builder(context!!)
            .setView(view)
            .create()
        // A transparent window background lets the custom layout draw its own shape instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Shown through the core DialogUtils extension, which takes this fragment as its argument.
        with(com.alnetor.ewa_core.utils.DialogUtils) { dialog.show(this@MainDashboardFragment) }
    }

    override fun openAddToLearWords() {
        startActivityForResult(Intent(context, WordsSelectionActivity::class.java), WORDS_REQUEST_CODE)
    }

    /**
     * currentTimeMinutes selects the plural form of the remaining text and totalTimeMinutes is
     * formatted by locale; both fill the description string.
     */
    override fun updateDailyTimeProgress(currentTimeMinutes: Int, totalTimeMinutes: Int, percent: Float) {
        val remaining = resources.getQuantityString(
            R.plurals.changeSubscriptionVC_lblRemainingMinutes_pluralization,
            currentTimeMinutes,
            currentTimeMinutes
        )
        val minutes = NumberFormat.getInstance().format(totalTimeMinutes)
        requireView().findViewById<TextView>(R.id.daily_description).text =
            getString(R.string.dashboard_daily_description, remaining, minutes)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.daily_progressbar)
        // With max at Int.MAX_VALUE, a percent of 0.25 yields about 536 million, and the animation
        // moves from the bar's current progress to that value over 300 ms.
        val progress = (progressBar.max * percent).toInt()
        val previousProgress = progressBar.progress
        val animation = ProgressBarAnimation(progressBar, previousProgress, progress)
        animation.duration = 300
        progressBar.startAnimation(animation)
    }

    override fun openDailyChange(currentGoalMinutes: Int) {
        // Throws if the fragment is no longer attached to a context.
        val context = context!!
        with(com.alnetor.ewa_core.utils.DialogUtils) {
            // The chosen minutes are passed back to the presenter through the callback.
            DailyGoalsDialog(context, currentGoalMinutes) { minutes ->
                presenter.checkedDailyGoal(minutes)
            }.show(this@MainDashboardFragment)
        }
    }

    companion object {
        /**
         * The same code covers repeating, learning and word selection, so a return from any of
         * them triggers the refresh in onActivityResult.
         */
        private const val WORDS_REQUEST_CODE = 234
        fun newInstance(): MainDashboardFragment = MainDashboardFragment()
    }
}

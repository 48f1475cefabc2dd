/*
 * Runs the word game screen: it lays out a letter grid and a wrapping list of word cards, passes
 * user actions and grid events to a Moxy presenter, and carries out the presenter's commands by
 * updating views, opening dialogs and driving ads. Control runs from the presenter into the view
 * methods, and from taps, dialog callbacks and ad-router callbacks back into the presenter or into
 * ad analytics tagged "wordcraftResults". allWordsView is filled by fillToGuestedWords and read by
 * showHint and updateGuestedWords, and adDialogueOfChoice is shared by the reward-dialog, watch-ad
 * and subscription-result paths. initRouter must run before tryShowLeaveDialog has any effect.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdWordCraftRouter
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftInjector
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.CollectedWordsView
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.FinishWordCraftDialog
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftGridAdapter
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftMistakeDialog
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftRestartGameDialog
import com.alnetor.ewaapp.leaveemail.EmailRouterDialog
import com.alnetor.ewaapp.leaveemail.LeaveEmailRouter
import com.alnetor.ewaapp.leaveemail.ShowLeaveEmailConditionListener
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog
import com.alnetor.ewaapp.rate.PleaseRateDialog
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.alnetor.ewaapp.ui.CloseAdListener
import com.alnetor.ewaapp.ui.WatchAdClickListener
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.extensions.setVisible
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.android.synthetic.main.activity_word_craft.*
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

/**
 * Implements the listener interfaces itself so that dialogs and routers can call straight back
 * into it, and most callbacks become one presenter call or one analytics event.
 */
class WordCraftActivity : MvpAppCompatActivity(), WordCraftView, RestartGameListener,
    CancelTappedEventListener, WrongCombinationListener, DialogInterface.OnDismissListener,
    ConditionAdListener, WatchAdClickListener, InterstitialConditionListener,
    ShowLeaveEmailConditionListener {


    @Inject
    lateinit var presenterProvider: Provider<WordCraftPresenter>

    /**
     * Moxy builds the presenter lazily through presenterProvider and keeps it across configuration
     * changes, so the provider must be injected before the delegate first asks for it.
     */
    private val presenter: WordCraftPresenter by moxyPresenter() {
        presenterProvider.get()
    }

    /**
     * Kept so it can be dismissed after a subscription purchase or on the presenter's command, and
     * looked up again after the activity is recreated.
     */
    private var adDialogueOfChoice: AdDialogueOfChoice? = null

    private var adWordcraftRouter: AdWordCraftRouter? = null

    private var leaveEmailRouter: LeaveEmailRouter? = null

    /**
     * The ad router is given only this weak reference, not the activity itself.
     */
    private var weakActivity = WeakReference<Activity>(null)

    /**
     * Holds one card per word in the order received. Each card's tag is its original word, which
     * is how hints and guessed words find it.
     */
    private val allWordsView: MutableList<CollectedWordsView> = mutableListOf()

    @Inject
    lateinit var adAnalyticsEventHelper: AdAnalyticsEventHelper

    override fun attachBaseContext(newBase: Context) {
        // Resources of this activity then load in the locale that LocaleManager chooses.
        val context = LocaleManager.updateLocale(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because the Moxy delegate can create the presenter
        // there, reading presenterProvider. If this ran later, the lateinit field would not be set
        // yet.
        WordCraftInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_word_craft)
        weakActivity = WeakReference(this)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        try_again.setOnClickListener {
            presenter.onRestartGameDialog()
        }

        learn_button.setOnClickListener {
            presenter.onHintClick()
        }
        val installDate = InstallDateStorageHelper(this).getInstalledDateTime()
        // The router gets the install date and starts loading an interstitial now, so one can be
        // ready by the time the results screen asks for it.
        adWordcraftRouter = AdWordCraftRouter(weakActivity, this).apply {
            interstitialConditionListener = this@WordCraftActivity
            installedDate = installDate
            interstitialLoad()
        }
        // After recreation the fragment manager brings back the dialog but not its listener
        // fields. Only watchAdClickListener is set again here, and closeListener stays unset.
        if (savedInstanceState != null) {
            adDialogueOfChoice =
                supportFragmentManager.findFragmentByTag(AdDialogueOfChoice.TAG) as? AdDialogueOfChoice
            adDialogueOfChoice?.watchAdClickListener = this
        }
    }

    override fun onResume() {
        super.onResume()
        Advertising.ironSourceOnResume(this)
    }

    override fun onPause() {
        super.onPause()
        Advertising.ironSourceOnPause(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the screen opened by onClickShowSubscription counts.
        // closeListener is cleared before dismissing so that the dismissal does not also reach
        // presenter.onAdsBoth, and then the game is repeated.
        if (requestCode == SUBSCRIPTION_OK && resultCode == Activity.RESULT_OK) {
            adDialogueOfChoice?.closeListener = null
            adDialogueOfChoice?.dismissAllowingStateLoss()
            presenter.onRepeatGame()
        }
    }


    override fun toggleProgress(show: Boolean) {
        loader_view.setVisible(show)
    }

    override fun showMessage() {
        DialogUtils.showMessageDialog(
            this,
            getString(R.string.alert_something_went_wrong),
            this
        )
    }

    override fun showRepaetSendResultDialog() {
        DialogUtils.showErrorDialog(
            this,
            getString(R.string.alert_something_went_wrong),
            DialogInterface.OnDismissListener {
                // Dismissing the error dialog, in any way, asks the presenter to retry sending the
                // result.
                presenter.wordcraftResultRetryOnErrorTapped()
            }
        )
    }

    override fun initGrid(gridData: InitGridData, languageToLearnCode: String) {
        // The grid and its adapter both get the screen diagonal in inches from dimension(). The
        // presenter becomes both grid listeners, so grid events skip this activity.
        grid_view.fillGrid(gridData, languageToLearnCode)
        grid_view.setAdapter(
            WordCraftGridAdapter(
                gridData.letters,
                dimension()
            )
        )
        grid_view.gameListener = presenter
        grid_view.cellsStateListener = presenter
    }

    override fun initGuessedWords(
        originalAndTransLateWords: List<OriginalAndTranslateWords>,
        languageToLearnCode: String
    ) {
        fillToGuestedWords(originalAndTransLateWords, languageToLearnCode)
    }

    override fun updateWordsOnGrid(cellsState: List<CellStateModel>) {
        grid_view.updateWordsOnGrid(cellsState)
    }

    override fun refreshGridViewAndCellsView() {
        // allWordsView is not cleared here. It keeps the old cards until the next initGuessedWords
        // refills it.
        vertical_collect_view.removeAllViews()
        grid_view.clearView()
    }

    override fun updateProgressViews(progress: Float, guestedWords: Int, allWords: Int) {
        progress_game_view.increaseProgress(progress, guestedWords, allWords)
    }

    override fun onRestartGame(view: View) {
        // Two restart routes: the dialog button repeats the game, while the counter-based callback
        // goes to presenter.onRestartGame.
        presenter.onRepeatGame()
    }

    override fun onRestartWithGameCounter() {
        presenter.onRestartGame()
    }

    override fun showAdDialog() {
        adWordcraftRouter?.showRewardedAdOrContent()
    }

    /**
     * Interstitial events are logged with type "interstitialAd", while the rewarded callbacks
     * further down use "rewardedAd".
     */
    override fun failedToLoadInterstitialEvent(errorCode: String, errorText: String) {
        adAnalyticsEventHelper.adsAdFailed(
            "wordcraftResults",
            errorCode,
            errorText,
            "interstitialAd"
        )
    }

    override fun adsInterstitialDisabledByParamsEvent() {
        adAnalyticsEventHelper.adsAdDisabled("wordcraftResults", "interstitialAd")
    }

    override fun didShowInterstitialAdsEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("wordcraftResults", "interstitialAd", adsNetworkParams)
    }

    override fun didShowInterstitialContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent(
            "wordcraftResults",
            "interstitialAd",
            adsNetworkParams
        )
    }

    /**
     * The router's request to show an interstitial goes to the presenter, which decides whether to
     * answer with showInterstitialAdvertising or showInterstitialAdsIfReady.
     */
    override fun showInterstitialAds() {
        presenter.onInterstitial()
    }

    override fun showInterstitialAdvertising() {
        adWordcraftRouter?.showInterstitialAds()
    }

    override fun showInterstitialAdsIfReady() {
        adWordcraftRouter?.interstitialAdsOrSkip()
    }

    override fun showWrongWordDialog(word: String) {
        // An empty tag is used, so these dialogs are never looked up later.
        WordCraftMistakeDialog.newInstance(word).show(supportFragmentManager, "")
    }

    override fun showHint(origin: String) {
        // Only the first card whose tag equals origin blinks, and nothing happens when none
        // matches.
        allWordsView.find { it.tag == origin }?.blink()
    }

    override fun updateGuestedWords(guestedWords: List<String>) {
        // One runnable is posted per card and word pair, with the tag check inside it, so marking
        // waits until the card's message queue runs. For example, 5 cards and 3 guessed words post
        // 15 runnables, and at most 3 cards change if tags are unique.
        for (elem in allWordsView) {
            for (word in guestedWords) {
                elem.post {
                    if (elem.tag == word) {
                        elem.wordGuested()
                    }
                }
            }
        }
    }

    override fun showFinishDialog(scores: Int) {
        // The finish dialog reports back through RestartGameListener, so "play again" lands in
        // onRestartGame or onRestartWithGameCounter.
        val dialog = FinishWordCraftDialog()
        dialog.apply {
            this.scores = scores
            listener = this@WordCraftActivity
        }.show(supportFragmentManager, "")
    }

    override fun showRateDialog() {
        PleaseRateDialog
            .newInstance(RateVariant.AFTER_GAME_WORDCRAFT)
            .show(supportFragmentManager, PleaseRateDialog.TAG)
    }

    override fun showRestartGameDialog() {
        val dialog = WordCraftRestartGameDialog()
        dialog.apply {
            listener = this@WordCraftActivity
            cancelTappedEventListener = this@WordCraftActivity
        }.show(supportFragmentManager, "")
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Every dismissal that reaches this listener both repeats the game and reports the
        // retry-OK tap, whatever dialog sent it.
        presenter.onRepeatGame()
        presenter.wordcraftRetryOkTapped()
    }

    override fun sendTapEvent() {
        presenter.wordcraftRetryCancelTapped()
    }

    override fun wrongCombinationListener() {
        presenter.wordcraftWrongCombinationCloseTapped()
    }

    override fun onDialogBackButtonClick() {
        presenter.wordcraftResultStopPlayingTapped()
    }

    override fun closeScreen() {
        finish()
    }

    override fun skipEmailDialog() {
        // not used
    }


    override fun skipInterstitialAds() {
        // not used
    }

    override fun rodeToNextStep() {
        // not used
    }

    override fun tryShowLeaveDialog() {
        // Stays a no-op until initRouter has created leaveEmailRouter.
        leaveEmailRouter?.showLeaveEmailDialogIfNeeded()
    }

    override fun initRouter(countBeforeEmailDialog: Int) {
        // The router is given this activity, the count before the email dialog and this class's
        // simple name. The activity's showLeaveEmailDialogIfNeeded below shows the bottom sheet
        // with no further check.
        leaveEmailRouter = EmailRouterDialog(
            this,
            this,
            countBeforeEmailDialog,
            javaClass.simpleName
        )
    }

    override fun showLeaveEmailDialogIfNeeded() {
        LeaveEmailBottomDialog.newInstance().show(supportFragmentManager, "")
    }

    override fun userClosedAd() {
        // Closing the rewarded ad asks the presenter to reward. The earned flag itself is set
        // separately in userEarnedReward.
        presenter.onUserRewarded()
    }

    override fun showContent() {
        // When the router shows content instead of an ad, the game is repeated and a play-again
        // tap is reported.
        presenter.onRepeatGame()
        presenter.wordcraftResultPlayAgainTapped()
    }

    override fun showRewardedDialog() {
        // Both listeners are set before show. executePendingTransactions finishes the show
        // transaction at once, so the fragment's dialog exists when the cancel listener is
        // attached. Without it the safe call could find no dialog and skip the listener.
        // Cancelling logs a close tap, while the close listener sends the presenter to onAdsBoth.
        adDialogueOfChoice = AdDialogueOfChoice.newInstance()
        val titleAd = getString(R.string.ads_ad_prompt_access_game_title)
        val bundle = Bundle().apply {
            putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, titleAd)
        }
        adDialogueOfChoice?.arguments = bundle
        adDialogueOfChoice?.watchAdClickListener = this
        adDialogueOfChoice?.closeListener = (object : CloseAdListener {
            override fun handleCloseAdDialog() {
                presenter.onAdsBoth()
            }

        })
        adDialogueOfChoice?.show(supportFragmentManager, AdDialogueOfChoice.TAG)
        supportFragmentManager.executePendingTransactions()
        adDialogueOfChoice?.dialog?.setOnCancelListener {
            adAnalyticsEventHelper.adsPromptCloseTapped("wordcraftResults")
        }
    }

    override fun hideDialogOfChose() {
        adDialogueOfChoice?.dismissAllowingStateLoss()
    }

    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward(
            "wordcraftResults",
            "rewardedAd",
            adsNetworkParams
        )
        presenter.setRewarded(true)
    }

    override fun failedToShowAd(errorCode: String, errorText: String) {
        // When the rewarded ad fails, the subscription screen opens with plain startActivity. Its
        // return therefore never reaches onActivityResult, unlike the one from
        // onClickShowSubscription.
        adAnalyticsEventHelper.adsAdFailed("wordcraftResults", errorCode, errorText, "rewardedAd")
        adAnalyticsEventHelper.adsDidShowSubscriptions("wordcraftResults", "rewardedAd")
        startActivity(
            SubscriptionActivity.newIntent(this, "wordcraftResults")
        )
    }

    override fun startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading("wordcraftResults")
    }

    override fun adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled("wordcraftResults", "rewardedAd")
    }

    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("wordcraftResults", "rewardedAd", adsNetworkParams)
    }

    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent(
            "wordcraftResults",
            "rewardedAd",
            adsNetworkParams
        )
    }

    override fun onClickWatchAd() {
        adWordcraftRouter?.apply {
            // The router receives the current choice dialog. This relies on adDialogueOfChoice
            // being set, which holds when the click comes from a dialog made in showRewardedDialog
            // or restored in onCreate.
            loadAdAndShow(adDialogueOfChoice!!)
        }
    }

    override fun onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped("wordcraftResults")
        // The SUBSCRIPTION_OK request code lets onActivityResult recognise the return and restart
        // the game.
        startActivityForResult(
            SubscriptionActivity.newIntent(this, "wordcraftResults"),
            SUBSCRIPTION_OK
        )
    }

    /**
     * Lays word cards out in rows, like a flow layout. Each card's width plus its margins and
     * padding is added to a running row width, and a new horizontal row is started when the total
     * would reach the screen width.
     */
    private fun fillToGuestedWords(
        originalAndTransLateWords: List<OriginalAndTranslateWords>,
        languageToLearnCode: String
    ) {
        var widthAllWordInLine = 0
        var horSlinearLayout: LinearLayout? = null
        allWordsView.clear()
        for ((index, word) in originalAndTransLateWords.withIndex()) {
            val collectedWordsView = CollectedWordsView(this)
            allWordsView.add(collectedWordsView)
            // The diagonal is the same for every word but is recomputed on each pass.
            val countStringInTitle = dimension()

            collectedWordsView.apply {
                tag = word.original
                setWordCountAndTitle(
                    originalAndTransLateWords[index].original,
                    word.translation,
                    countStringInTitle,
                    languageToLearnCode
                )
            }

            val widthWord = collectedWordsView.getViewWidth()
            // Uses the full window width, with no padding of the parent container subtracted.
            val availableWidth = getLineWidth()

            // A fresh row layout is built on every pass but is attached only when the card starts
            // a new row.
            val alignParentLinearLayout = LinearLayout(this)
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            alignParentLinearLayout.apply {
                orientation = LinearLayout.HORIZONTAL
                this.layoutParams = layoutParams
                clipChildren = false
                clipToPadding = false
            }

            // words wrap to a new horizontal line once the screen width is reached
            if (index == 0) {
                // The first card always opens the first row, and its full width becomes the row's
                // running total.
                alignParentLinearLayout.addView(collectedWordsView)
                vertical_collect_view.addView(alignParentLinearLayout)
                widthAllWordInLine +=
                    widthWord + ((collectedWordsView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((collectedWordsView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + collectedWordsView.paddingLeft + collectedWordsView.paddingRight
                horSlinearLayout = alignParentLinearLayout
            } else {
                // Example with a 1080 px line: a row at 900 and a card of 200 gives 1100 ≥ 1080,
                // so a new row starts with width 200. A card of 150 gives 1050, so it joins the
                // row, which becomes 1050.
                if (widthAllWordInLine + widthWord + ((collectedWordsView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((collectedWordsView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + collectedWordsView.paddingLeft + collectedWordsView.paddingRight >= availableWidth) {
                    alignParentLinearLayout.addView(collectedWordsView)
                    vertical_collect_view.addView(alignParentLinearLayout)
                    widthAllWordInLine =
                        widthWord + ((collectedWordsView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((collectedWordsView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + collectedWordsView.paddingLeft + collectedWordsView.paddingRight
                    horSlinearLayout = alignParentLinearLayout
                } else {
                    // Not null here, because the first pass always sets horSlinearLayout.
                    horSlinearLayout!!.addView(collectedWordsView)
                    widthAllWordInLine += widthWord + ((collectedWordsView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((collectedWordsView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + collectedWordsView.paddingLeft + collectedWordsView.paddingRight
                }
            }
        }
    }

    /**
     * Display.getSize gives the app's usable width in pixels, leaving out system decorations,
     * whereas dimension() measures the real full display.
     */
    private fun getLineWidth(): Int {
        val availableWidth: Int
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        availableWidth = point.x
        return availableWidth
    }


    /**
     * Converts the real pixel size to inches per axis with the x and y dpi, then takes the
     * hypotenuse. Example: 1080×2340 at 400 dpi gives 2.7 and 5.85 inches, diagonal about 6.443,
     * then 64.43 rounds to 64, giving 6.4.
     */
    private fun dimension(): Float {
        val point = Point()
        val windowsManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowsManager.defaultDisplay.getRealSize(point)
        val dm = resources.displayMetrics
        val x = point.x
        val y = point.y

        // screen diagonal in inches, rounded to one decimal
        val screenDiagonalInches =
            sqrt(Math.pow(x.toDouble() / dm.xdpi, 2.0) + Math.pow(y.toDouble() / dm.ydpi, 2.0))
        return ((10 * screenDiagonalInches).roundToInt() / 10.toDouble()).toFloat()
    }

    companion object {
        /** request code for opening the subscription screen */
        private const val SUBSCRIPTION_OK = 331
    }

}

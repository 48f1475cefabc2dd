/*
 * Shows the list of games and forwards each tap to the Moxy presenter, which calls back view
 * methods here to open a game activity, show the rewarded-ad prompt dialog or open the
 * subscription screen. The duel and word craft ad routers are built in onCreate around a weak
 * reference to the host activity. They report ad lifecycle events back through the listener
 * methods, which log analytics under one placement identifier and pass the outcome to the
 * presenter. The prompt dialog lives in a field that showAdDialog sets and onCreate re-links after
 * recreation.
 */
package com.alnetor.ewaapp.games.choosegame

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdDuelRouter
import com.alnetor.ewaapp.advertising.strategies.rout.AdWordCraftRouter
import com.alnetor.ewaapp.games.choosegame.adapter.delegates.GameAdapterDelegate
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.games.memento.presentation.container.MementoContainerActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.presentation.base.BaseMoxyFragment
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.alnetor.ewaapp.ui.WatchAdClickListener
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.ewaapp.utils.showErrorDialog

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

class ChooseGameFragment : BaseMoxyFragment(R.layout.choose_games_layout), ChooseGameView,
        ConditionAdListener,
        WatchAdClickListener {

    companion object {
        /**
         * Request code whose OK result is handled in onActivityResult by closing the ad prompt.
         */
        private const val SUBSCRIPTION_REQUEST_CODE = 335
        private const val DUELS_REQUEST_CODE = 245
        /**
         * Placement identifier passed to every analytics call in this class and to the
         * subscription screen intent.
         */
        private const val AD_CLS_PROMPT_IDENT = "games"
        private const val AD_TYPE = "rewardedAd"
    }

    @Inject
    lateinit var presenterProvider: Provider<ChooseGamePresenter>

    @Inject
    lateinit var adAnalyticsEventHelper: AdAnalyticsEventHelper

    /**
     * Built through moxy's delegate from the injected provider, so injection in onCreate must
     * finish before the presenter is first read.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Created on first access; each game item click is passed straight to the presenter's click
     * consumer.
     */
    private val adapter by lazy { ListDifferAdapter(EqualsDiffCallback(), setOf(
            GameAdapterDelegate(presenter.gameClicksConsumer::accept),
    )) }

    /**
     * Both routers stay null if no activity is attached during onCreate, and every call on them is
     * null-safe.
     */
    private var adDuelRouter: AdDuelRouter? = null
    private var adWordCraftRouter: AdWordCraftRouter? = null

    private var adDialogueOfChoice: AdDialogueOfChoice? = null

    /**
     * Starts empty and is only replaced in onCreate, so routers never hold a strong reference to
     * the activity.
     */
    private var weakActivity: WeakReference<Activity> = WeakReference(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter provider and analytics helper are
        // set before any use.
        EwaApp.instance?.appComponent?.inject(this)
        super.onCreate(savedInstanceState)

        activity?.let {
            weakActivity = WeakReference(it)
            adDuelRouter = AdDuelRouter(weakActivity).apply {
                conditionAdListener = this@ChooseGameFragment
            }
            adWordCraftRouter = AdWordCraftRouter(weakActivity, this@ChooseGameFragment)
        }

        // Re-attach the listener to an ad dialog restored after recreation
        savedInstanceState?.let {
            // Looks the dialog up by the tag used in showAdDialog; the cast yields null when no
            // such dialog was restored.
            adDialogueOfChoice = fragmentManager
                    ?.findFragmentByTag(AdDialogueOfChoice.TAG) as AdDialogueOfChoice?
            adDialogueOfChoice?.watchAdClickListener = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.games_recycler_view).adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful subscription closes the prompt; the state-loss variant avoids an exception
        // if this fragment's state is already saved.
        if (requestCode == SUBSCRIPTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            adDialogueOfChoice?.dismissAllowingStateLoss()
        }
    }

    /**
     * When an ad cannot be shown, the failure is logged and the user is sent to the subscription
     * screen instead.
     */
    override fun failedToShowAd(errorCode: String, errorText: String) {
        adAnalyticsEventHelper.adsAdFailed(AD_CLS_PROMPT_IDENT, errorCode, errorText, AD_TYPE)
        presenter.onSubscriptionScreen()
    }

    override fun startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading(AD_CLS_PROMPT_IDENT)
    }

    override fun adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled(AD_CLS_PROMPT_IDENT, AD_TYPE)
    }

    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd(AD_CLS_PROMPT_IDENT, AD_TYPE, adsNetworkParams)
    }

    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent(AD_CLS_PROMPT_IDENT, AD_TYPE, adsNetworkParams)
    }

    override fun userClosedAd() {
        presenter.onClosedAdvertising()
    }

    override fun showItems(items: List<IListItem>) {
        adapter.items = items
    }

    override fun openDuelsGame() {
        startActivityForResult(Intent(context, DuelsGameActivity::class.java), DUELS_REQUEST_CODE)
        activity?.overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out)
    }

    override fun openDialogOfChoose() {
        adDuelRouter?.showRewardedAdOrContent()
    }

    override fun openWordCraftDialogOfChoose() {
        adWordCraftRouter?.showRewardedAdOrContent()
    }

    override fun openWordCraftGame() {
        startActivity(Intent(context, WordCraftActivity::class.java))
    }

    override fun openChooseAvatar() {
        SelectAvatarFragment.newInstance(true).show(parentFragmentManager, null)
    }

    override fun openMemento() {
        startActivity(MementoContainerActivity.createIntent(requireContext()))
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    /**
     * The prompt's watch button only notifies the presenter, which decides which of the watchOn
     * methods to call.
     */
    override fun onClickWatchAd() {
        presenter.onWatchAd()
    }

    override fun watchOnWordCraftAd() {
        adAnalyticsEventHelper.adsPromptWatchAdTapped(AD_CLS_PROMPT_IDENT)
        // Requires adDialogueOfChoice to be set by showAdDialog or the restore in onCreate, since
        // the non-null assertion throws otherwise.
        adWordCraftRouter?.loadAdAndShow(adDialogueOfChoice!!)
    }

    override fun watchOnDuelAd() {
        adAnalyticsEventHelper.adsPromptWatchAdTapped(AD_CLS_PROMPT_IDENT)
        adDuelRouter?.loadAdAndShow(adDialogueOfChoice!!)
    }

    /**
     * Logs the purchase tap, then lets the presenter route to showSubscriptionScreen.
     */
    override fun onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped(AD_CLS_PROMPT_IDENT)
        presenter.onSubscriptionScreen()
    }

    override fun showSubscriptionScreen() {
        adAnalyticsEventHelper.adsDidShowSubscriptions(AD_CLS_PROMPT_IDENT, AD_TYPE)
        startActivityForResult(SubscriptionActivity.newIntent(context, AD_CLS_PROMPT_IDENT), SUBSCRIPTION_REQUEST_CODE)
    }

    /**
     * Closes the prompt first so it does not stay over the game the presenter starts next.
     */
    override fun openGame() {
        adDialogueOfChoice?.dismissAllowingStateLoss()
        showContent()
    }

    override fun showContent() {
        presenter.onStartGame()
    }

    override fun showStartDuel() {
        presenter.onStartDuel()
    }

    override fun showStartWorCraftGame() {
        presenter.onStartWordCraftGame()
    }

    /**
     * Builds the prompt with its title in the arguments bundle and sets this fragment as the click
     * listener before showing it.
     */
    override fun showAdDialog() {
        adAnalyticsEventHelper.adsPromptVisited(AD_CLS_PROMPT_IDENT)
        adDialogueOfChoice = AdDialogueOfChoice.newInstance()
        val str = getString(R.string.ads_ad_prompt_access_game_title)
        adDialogueOfChoice?.arguments = Bundle().apply {
            putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, str)
        }
        adDialogueOfChoice?.watchAdClickListener = this
        adDialogueOfChoice?.show(parentFragmentManager, AdDialogueOfChoice.TAG)
        // Runs the show transaction at once so the dialog object exists; otherwise dialog would
        // still be null and the cancel listener below would be skipped.
        parentFragmentManager.executePendingTransactions()
        // Cancelling via back or an outside touch is logged as a close tap.
        adDialogueOfChoice?.dialog?.setOnCancelListener {
            adAnalyticsEventHelper.adsPromptCloseTapped(AD_CLS_PROMPT_IDENT)
        }
    }

    override fun showRewardedDialog() {
        presenter.onAdDialog()
    }

    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward(AD_CLS_PROMPT_IDENT, AD_TYPE, adsNetworkParams)
        // Only records the reward in the presenter; nothing starts here, and the game follows from
        // the presenter's handling.
        presenter.isRewarded = true
    }
}

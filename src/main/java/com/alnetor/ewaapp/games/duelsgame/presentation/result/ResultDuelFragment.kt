/*
 * Shows the end of a duel: the Moxy presenter pushes the result, both players' stats and the
 * learn-words button state through the view methods. The fragment fades in the result title and,
 * on a win, also plays the laurels, glow and confetti animations. Play-again goes through
 * AdDuelRouter, which either calls back with content, asks for the choice dialog (rewarded ad or
 * subscription), or reports ad events that are logged under "duelResults". Closing and playing
 * again are announced on RxBus. Injection must happen before the presenter is first created,
 * because the presenter comes from presenterProvider.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdDuelRouter
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerFinishedStatDTO
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment
import com.alnetor.ewaapp.leaveemail.EmailRouterDialog
import com.alnetor.ewaapp.leaveemail.LeaveEmailRouter
import com.alnetor.ewaapp.leaveemail.ShowLeaveEmailConditionListener
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog
import com.alnetor.ewaapp.rate.PleaseRateDialog
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.alnetor.ewaapp.ui.WatchAdClickListener
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.ewaapp.utils.extensions.startDefault
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.bus.events.DuelGameEvent
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_result_duel.view.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class ResultDuelFragment: MvpAppCompatFragment(), ResultDuelView, ConditionAdListener, WatchAdClickListener,
    ShowLeaveEmailConditionListener {

    companion object {
        /**
         * Request code for the subscription screen opened from the choice dialog; onActivityResult
         * only reacts to this code.
         */
        private const val SUBSCRIPTION_OK = 331
    }

    @Inject
    lateinit var presenterProvider: Provider<ResultDuelPresenter>

    /**
     * Kept so it can be dismissed once access is granted and handed to the router in
     * onClickWatchAd; after recreation it is looked up again by tag in onCreate.
     */
    private var adDialogueOfChoice: AdDialogueOfChoice? = null
    private var adDuelRouter: AdDuelRouter? = null
    /**
     * The router receives the activity only through this weak reference.
     */
    private var weakActivity: WeakReference<Activity> = WeakReference(null)

    @Inject
    lateinit var adAnalyticsEventHelper: AdAnalyticsEventHelper

    /**
     * Makes showResultAnimation run at most once per fragment instance, even if updateResult is
     * called again.
     */
    private var alreadyStartedAnimation = false

    /**
     * Held so onDestroyView can cancel the endless glow rotation, which would otherwise keep
     * running against a destroyed view.
     */
    private var winGlowRotationAnimator: Animator? = null

    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Returns 0 ms when the presenter reports this view is being restored, so restored views jump
     * straight to their final state; otherwise 200 ms. The same value delays the start of the glow
     * rotation.
     */
    private val durationWinAnimation : Long
        get() = if (presenter.isInRestoreState(this)) 0L else 200L

    @Inject
    lateinit var rxBus: RxBus

    private var leaveEmailRouter: LeaveEmailRouter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenterProvider is already set when the moxyPresenter
        // delegate needs it; a lateinit read before injection would throw.
        DuelsGameInjector.instance.component.inject(this)
        super.onCreate(savedInstanceState)
        activity?.let { activity ->
            weakActivity = WeakReference(activity)
            adDuelRouter = AdDuelRouter(weakActivity)
            adDuelRouter?.conditionAdListener = this
        }
        // A non-null bundle means recreation: the dialog fragment is restored by the fragment
        // manager, but its listener is not, so it is reattached here.
        savedInstanceState?.let {
            adDialogueOfChoice = fragmentManager?.findFragmentByTag(AdDialogueOfChoice.TAG) as AdDialogueOfChoice?
            adDialogueOfChoice?.watchAdClickListener = this
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_result_duel, container, false)
    }

    override fun onDestroyView() {
        winGlowRotationAnimator?.cancel()
        winGlowRotationAnimator = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Close sends ResultWithoutInterstitial on the bus before the presenter handles the
        // cancel, the same order as play-again below.
        requireView().toolbar.setNavigationIcon(R.drawable.ic_close)
        requireView().toolbar.setNavigationOnClickListener {
            rxBus.accept(DuelGameEvent.ResultWithoutInterstitial)
            presenter.onCancelClick()
        }
        requireView().learn_incorrect_words.setOnClickListener {
            presenter.onClickLearnUnknownWords()
        }
        // Fades the button text in and out over 300 ms when showProgress or hideProgress swaps it.
        requireView().learn_incorrect_words.attachTextChangeAnimator {
            fadeInMills = 300
            fadeOutMills = 300
        }
        requireView().play_again_button.setOnClickListener {
            rxBus.accept(DuelGameEvent.ResultWithoutInterstitial)
            presenter.onTryPlayAgain()
        }
        // Sets title, laurels and glow to alpha 0; the alpha animators only give an end value of
        // 1, so they rely on this starting point.
        initViewBeforeAnimation()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the subscription screen counts; it closes the choice
        // dialog and continues as after an earned reward.
        if (requestCode == SUBSCRIPTION_OK && resultCode == Activity.RESULT_OK) {
            adDialogueOfChoice?.dismissAllowingStateLoss()
            presenter.onClickPlayAgain()
        }
    }

    override fun updateResult(result: Result) {
        // The when covers every Result, so the title always gets one of the three strings.
        requireView().title.setText(
            when (result) {
                Result.WIN -> R.string.games_result_win
                Result.DRAW -> R.string.games_result_draw
                Result.LOOSE -> R.string.games_result_loose
            }
        )
        showResultAnimation(result)
    }

    override fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO) {
        updatePlayerFinishedStat(requireView().player_stat_view, playerStat)
    }

    override fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO) {
        updatePlayerFinishedStat(requireView().opponent_stat_view, opponentStat)
    }

    override fun addWordToDictionaryProgress(isInProgress: Boolean) {
        // beginDelayedTransition records the current bounds, then the showProgress or hideProgress
        // call below changes the button, and ChangeBounds animates the size change over 300 ms.
        // When the transition ends after a finished add (isInProgress false), the button also
        // fades to half alpha.
        TransitionManager.beginDelayedTransition(requireView().linearLayout3, ChangeBounds()
            .apply {
                duration = 300
                addListener(object: Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        if (!isInProgress) {
                            requireView().learn_incorrect_words.animate()
                                .setDuration(300)
                                .alpha(0.5f)
                                .start()
                        }
                    }

                    override fun onTransitionCancel(transition: Transition) {

                    }

                    override fun onTransitionPause(transition: Transition) {

                    }

                    override fun onTransitionResume(transition: Transition) {

                    }

                })
            }
        )
        // In progress, the button shows a white spinner; when done, the spinner is replaced by the
        // "added" string.
        if (isInProgress) {
            requireView().learn_incorrect_words.showProgress {
                progressColor = Color.WHITE
            }
        } else {
            requireView().learn_incorrect_words.hideProgress(R.string.activity_hud_added)
        }
    }

    override fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean) {
        // INVISIBLE keeps the button's space in the layout. It is enabled only when both flags are
        // true: (true, false) gives a visible but disabled button, and (false, true) gives a
        // hidden, disabled one.
        requireView().learn_incorrect_words.visibility = if (showButton) View.VISIBLE else View.INVISIBLE
        requireView().learn_incorrect_words.isEnabled = showButton && enableButton
    }

    override fun showRateDialog() {
        PleaseRateDialog.newInstance(RateVariant.AFTER_GAME_DUEL).show(childFragmentManager, PleaseRateDialog.TAG)
    }

    /**
     * Replaces this fragment inside its own container (its id) with a new search screen, using a
     * fade.
     */
    override fun goToNewGame() {
        fragmentManager?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.replace(id, SearchDuelFragment())
            ?.commit()
    }

    override fun cancelWithError(errorMessage: String) {
        rxBus.accept(DuelGameEvent.CloseWithErrorGameDulRxEvent(errorMessage))
    }

    override fun cancel() {
        rxBus.accept(DuelGameEvent.CloseGameDuelRxEvent)
    }

    /**
     * The router chooses among showing content, showing the rewarded dialog, or loading an ad, and
     * reports back through the ConditionAdListener methods below.
     */
    override fun showGameOrAd() {
        adDuelRouter?.showRewardedAdOrContent()
    }

    /**
     * Both stat views share the same child ids, so each lookup is scoped to the given view; the
     * numbers are shown as plain toString text.
     */
    private fun updatePlayerFinishedStat(view: View, playerStat: PlayerFinishedStatDTO) {
        view.findViewById<ImageView>(R.id.avatar_player).setImageResource(playerStat.player.avatar.drawRes)
        view.findViewById<TextView>(R.id.player_name).text = playerStat.player.name
        view.findViewById<TextView>(R.id.award).text = playerStat.finishedPlayerStat.reward.toString()
        view.findViewById<TextView>(R.id.correct_answers).text = playerStat.finishedPlayerStat.correct.toString()
        view.findViewById<TextView>(R.id.incorrect_answers).text = playerStat.finishedPlayerStat.incorrect.toString()
    }
    private fun showResultAnimation(result: Result) {
        if (!alreadyStartedAnimation) {
            alreadyStartedAnimation = true
            initViewBeforeAnimation()
            when (result) {
                Result.WIN -> {
                    showWinAnimation()
                }
                // A draw or a loss only fades in the title; laurels and glow stay at alpha 0.
                Result.DRAW, Result.LOOSE -> {
                    createAlphaAnimation(requireView().title).setDuration(durationWinAnimation).start()
                }
            }
        }
    }

    private fun showWinAnimation() {
        // Title, laurels and glow play together for durationWinAnimation. The rotation is started
        // separately, and its start delay equals that duration, so it begins once the glow is in
        // place: 200 ms normally, 0 on restore.
        AnimatorSet()
            .apply {
                playTogether(
                    createAlphaAnimation(requireView().title),
                    createLaurelsAnimation(),
                    createAnimationWinGlow()
                )
                duration = durationWinAnimation
            }.start()
        winGlowRotationAnimator = createAnimationWinGlowInfiniteRotation().also { it.start() }
        requireView().confetti_view.startDefault()
    }

    private fun createLaurelsAnimation(): AnimatorSet {
        // Uses the full system display width in pixels. The left laurel slides in from -width and
        // the right one from +width, both to 0; the variable names state the sides the other way
        // round.
        val displayWith = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        val leftLaurelAnimFromRightSide = ObjectAnimator.ofFloat(
            requireView().left_laurel, View.TRANSLATION_X,
            -displayWith, 0f)

        val rightLaurelAnimFromLeftSide = ObjectAnimator.ofFloat(
            requireView().right_laurel, View.TRANSLATION_X,
            displayWith, 0f)

        return AnimatorSet().apply {
            playTogether(
                createAlphaAnimation(requireView().left_laurel),
                createAlphaAnimation(requireView().right_laurel),
                leftLaurelAnimFromRightSide,
                rightLaurelAnimFromLeftSide
            )
        }
    }

    private fun createAnimationWinGlow(): AnimatorSet {
        // The glow drops in from one full display height above its resting position.
        val winGlowAnimFromTopSide = ObjectAnimator.ofFloat(
            requireView().win_glow, View.TRANSLATION_Y,
            -Resources.getSystem().displayMetrics.heightPixels.toFloat(), 0f
        )

        return AnimatorSet().apply {
            playTogether(
                createAlphaAnimation(requireView().win_glow),
                winGlowAnimFromTopSide
            )
        }
    }

    /**
     * Given a single value, the animator runs from the current rotation to 360°, one turn every 20
     * s. It repeats without end and uses a linear interpolator, so the speed stays steady across
     * restarts.
     */
    private fun createAnimationWinGlowInfiniteRotation(): Animator {
        val winGlowInfiniteRotationAnim = ObjectAnimator.ofFloat(
            requireView().win_glow, View.ROTATION,
            360f
        )
        return winGlowInfiniteRotationAnim.apply {
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            startDelay = durationWinAnimation
            duration = 20000L
        }
    }

    /**
     * The single end value animates from the view's current alpha up to 1.
     */
    private fun createAlphaAnimation(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f)

    private fun initViewBeforeAnimation() {
        requireView().title.alpha = 0f
        requireView().left_laurel.alpha = 0f
        requireView().right_laurel.alpha = 0f
        requireView().win_glow.alpha = 0f
    }

    /**
     * Called by the router when the user closes the ad; the presenter decides what happens next.
     */
    override fun userClosedAd() {
        presenter.onClosedAd()
    }

    /**
     * Closes the choice dialog, if one is shown, then continues with play-again.
     */
    override fun openDuelGame() {
        adDialogueOfChoice?.dismissAllowingStateLoss()
        presenter.onClickPlayAgain()
    }

    /**
     * The router is created only while a context is attached; otherwise leaveEmailRouter stays
     * null and tryShowLeaveEmailDialog does nothing.
     */
    override fun initLeaveEmailRouter(countBeforeDialog: Int) {
        context?.let {
            leaveEmailRouter = EmailRouterDialog(
                this,
                it,
                countBeforeDialog,
                ""
            )
        }
    }

    override fun tryShowLeaveEmailDialog() {
        leaveEmailRouter?.showLeaveEmailDialogIfNeeded()
    }

    /**
     * Called back by the email router when its count condition allows the bottom dialog to be
     * shown.
     */
    override fun showLeaveEmailDialogIfNeeded() {
        fragmentManager?.let {
            LeaveEmailBottomDialog.newInstance().show(it, "")
        }
    }


    /**
     * Nothing is needed when the router skips the email dialog.
     */
    override fun skipEmailDialog() {
    }

    /**
     * The router allowed content without an ad, so play-again proceeds directly.
     */
    override fun showContent() {
        presenter.onClickPlayAgain()
    }

    /**
     * Показывает диалог выбора: посмотреть рекламу или оформить подписку, чтобы получить доступ к игре.
     */
    override fun showRewardedDialog() {
        adDialogueOfChoice = AdDialogueOfChoice.newInstance()
        val adTitle = getString(R.string.ads_ad_prompt_access_game_title)
        val bundle = Bundle()
        bundle.putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, adTitle)
        adDialogueOfChoice?.arguments = bundle
        adDialogueOfChoice?.watchAdClickListener = this

        adDialogueOfChoice?.show(fragmentManager!!, AdDialogueOfChoice.TAG)
        // Runs the show transaction at once so the dialog object exists; otherwise dialog would
        // still be null and the cancel listener below would never be set.
        fragmentManager!!.executePendingTransactions()
        adDialogueOfChoice?.dialog?.setOnCancelListener {
            adAnalyticsEventHelper.adsPromptCloseTapped("duelResults")
        }
    }

    /**
     * Only sets the presenter flag; the presenter uses it once the ad is closed.
     */
    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward("duelResults",
                "rewardedAd", adsNetworkParams)
        presenter.isRewarded = true
    }

    /**
     * When the ad fails, the subscription screen opens without a request code, so onActivityResult
     * does not react to its result.
     */
    override fun failedToShowAd(errorCode: String, errorText: String) {
        adAnalyticsEventHelper.adsAdFailed("duelResults", errorCode, errorText,
                "rewardedAd")
        adAnalyticsEventHelper.adsDidShowSubscriptions("duelResults",
                "rewardedAd")
        context?.let {
            startActivity(SubscriptionActivity.newIntent(it, "duelResults"))
        }
    }

    override fun startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading("duelResults")
    }

    override fun adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled("duelResults",
                "rewardedAd")
    }

    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("duelResults",
                "rewardedAd", adsNetworkParams)
    }

    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent("duelResults",
                "rewardedAd", adsNetworkParams)
    }

    /**
     * Hands the current choice dialog to the router, which loads and shows the rewarded ad from
     * it.
     */
    override fun onClickWatchAd() {
        adDuelRouter?.loadAdAndShow(adDialogueOfChoice!!)
    }

    /**
     * Opened with SUBSCRIPTION_OK, so a successful purchase comes back through onActivityResult
     * and starts the next game.
     */
    override fun onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped("duelResults")
        startActivityForResult(SubscriptionActivity.newIntent(context, "duelResults"),
                SUBSCRIPTION_OK)
    }
}

/*
 * Shows the end of a duel: the presenter pushes the result and both players' stats into this view,
 * and the view routes close, learn and play-again taps back to the presenter and posts close
 * events on the RxBus. Injection happens in onCreate, before either injected field is read. Title,
 * laurels and glow start transparent and fade in once, on the first updateResult. A win also
 * starts an endless glow rotation, which onDestroyView cancels.
 */
package com.alnetor.ewaapp.duelsgame.presentation.result

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentTransaction
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.duelsgame.domain.model.Result
import com.alnetor.ewaapp.duelsgame.domain.tdo.PlayerFinishedStatDTO
import com.alnetor.ewaapp.duelsgame.presentation.search.SearchDuelFragment
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.CloseGameDuelRxEvent
import com.alnetor.ewaapp.rx.events.CloseWithErrorGameDulRxEvent
import com.alnetor.ewaapp.setVisible
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_result_duel.*

class ResultDuelFragment : MvpAppCompatFragment(), ResultDuelView {

    // Set on the first updateResult, so later calls only change the title text and never replay
    // the entrance animation.
    private var alreadyStartedAnimation = false

    // Kept only so onDestroyView can stop the endless rotation; it stays null after a draw or
    // loss.
    private var winGlowRotationAnimator: Animator? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: ResultDuelPresenter

    @Inject
    lateinit var rxBus: RxBus

    @ProvidePresenter
    fun providePresenter(): ResultDuelPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because the Moxy delegate there may call
        // providePresenter, which reads the lateinit presenter.
        DuelsGameInjector.instance.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_result_duel, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            presenter.onCancelClick()
        }

        learn_incorrect_words.setOnClickListener {
            presenter.onClickLearnUnknownWords()
        }
        play_again_button.setOnClickListener {
            presenter.onClickPlayAgain()
        }

        initViewBeforeAnimation()
    }

    override fun onDestroyView() {
        // The rotation repeats forever, so without this it would keep running against a view
        // hierarchy that is gone.
        winGlowRotationAnimator?.cancel()
        winGlowRotationAnimator = null
        super.onDestroyView()
    }

    override fun updateResult(result: Result) {
        title.setText(when (result) {
            Result.WIN -> R.string.games_result_win
            Result.DRAW -> R.string.games_result_draw
            Result.LOOSE -> R.string.games_result_loose
        })
        showResultAnimation(result)
    }

    override fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO) {
        updatePlayerFinishedStat(player_stat_view, playerStat)
    }

    override fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO) {
        updatePlayerFinishedStat(opponent_stat_view, opponentStat)
    }

    override fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean) {
        learn_incorrect_words.setVisible(showButton, false)
        // Enabled only while also shown, but the text depends on enableButton alone; for example,
        // showButton true and enableButton false gives a visible, half-transparent, disabled
        // button with the activity_hud_added text.
        val isEnabled = showButton && enableButton
        learn_incorrect_words.isEnabled = isEnabled
        learn_incorrect_words.alpha = if (isEnabled) 1f else 0.5f

        learn_incorrect_words.setText(
            if (enableButton) {
                R.string.button_learn_unknown_words
            } else {
                R.string.activity_hud_added
            }
        )
    }

    override fun goToNewGame() {
        // Each step is null-safe, so nothing happens without a fragment manager; replace uses this
        // fragment's own id, so SearchDuelFragment takes its place in the same container.
        fragmentManager
            ?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.replace(id, SearchDuelFragment())
            ?.commit()
    }

    override fun cancelWithError(errorMessage: String) {
        rxBus.post(CloseWithErrorGameDulRxEvent(errorMessage))
    }

    override fun cancel() {
        rxBus.post(CloseGameDuelRxEvent())
    }

    private fun updatePlayerFinishedStat(view: View, playerStat: PlayerFinishedStatDTO) {
        view.findViewById<ImageView>(R.id.avatar_player).setImageResource(playerStat.player.avatar.drawRes)
        view.findViewById<CustomFontTextView>(R.id.player_name).text = playerStat.player.name
        view.findViewById<CustomFontTextView>(R.id.award).text = playerStat.finishedPlayerStat.reward.toString()
        view.findViewById<CustomFontTextView>(R.id.correct_answers).text = playerStat.finishedPlayerStat.correct.toString()
        view.findViewById<CustomFontTextView>(R.id.incorrect_answers).text = playerStat.finishedPlayerStat.incorrect.toString()
    }

    private fun showResultAnimation(result: Result) {
        if (!alreadyStartedAnimation) {
            alreadyStartedAnimation = true
            // Alphas are reset to 0 first because each alpha animator has only an end value of 1
            // and starts from the view's current alpha.
            initViewBeforeAnimation()
            when (result) {
                Result.DRAW, Result.LOOSE -> createAlphaAnimation(title)
                    .setDuration(durationWinAnimation)
                    .start()
                Result.WIN -> showWinAnimation()
            }
        }
    }

    private fun showWinAnimation() {
        AnimatorSet().apply {
            playTogether(
                createAlphaAnimation(title),
                createLaurelsAnimation(),
                createAnimationWinGlow()
            )
            // The set's duration is applied to every child, so the title fade, laurel slide and
            // glow drop all last durationWinAnimation.
            duration = durationWinAnimation
        }.start()

        // Started outside the set because it repeats forever; its startDelay makes it begin as the
        // entrance ends.
        winGlowRotationAnimator = createAnimationWinGlowInfiniteRotation().apply { start() }
    }

    private fun createLaurelsAnimation(): AnimatorSet {
        // Each laurel starts one full system screen width off its own side; on a 1080-pixel
        // screen, the left one moves from translationX -1080 to 0 and the right one from 1080 to 0
        // while fading in.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()

        val leftAnimator = ObjectAnimator.ofFloat(
            left_laurel,
            View.TRANSLATION_X,
            -screenWidth,
            0f
        )

        val rightAnimator = ObjectAnimator.ofFloat(
            right_laurel,
            View.TRANSLATION_X,
            screenWidth,
            0f
        )

        return AnimatorSet().apply {
            playTogether(
                createAlphaAnimation(left_laurel),
                createAlphaAnimation(right_laurel),
                leftAnimator,
                rightAnimator
            )
        }
    }

    private fun createAnimationWinGlow(): AnimatorSet {
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()

        val animator = ObjectAnimator.ofFloat(
            win_glow,
            View.TRANSLATION_Y,
            -screenHeight,
            0f
        )

        return AnimatorSet().apply {
            playTogether(
                createAlphaAnimation(win_glow),
                animator
            )
        }
    }

    private fun createAnimationWinGlowInfiniteRotation(): Animator {
        // Only an end value is given, so each cycle turns from the current rotation to 360 and
        // RESTART jumps back; at 20000 ms per turn that is 18 degrees a second.
        return ObjectAnimator.ofFloat(win_glow, View.ROTATION, 360f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            startDelay = durationWinAnimation
            duration = 20000
        }
    }

    private fun createAlphaAnimation(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f)

    // Read anew each time an animator is built; it is 0 when presenter.isInRestoreState returns
    // true, so the entrance jumps straight to its end state instead of taking 200 ms.
    private val durationWinAnimation: Long
        get() {
            return when {
                presenter.isInRestoreState(this) -> 0
                else -> 200
            }
        }

    private fun initViewBeforeAnimation() {
        title.alpha = 0f
        left_laurel.alpha = 0f
        right_laurel.alpha = 0f
        win_glow.alpha = 0f
    }
}

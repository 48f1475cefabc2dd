/*
 * Shows one duel round (the question word, a list of answers, both players' avatars and scores, a
 * progress bar for the current player, a timer and a right/wrong animation) and is driven through
 * the ChallengeDuelView methods by ChallengeDuelPresenter. User input goes back the other way:
 * tapping an answer calls presenter.onSelectAnswer, the toolbar close icon calls
 * presenter.onCancelClick, and the end of the answer animation calls
 * presenter.onEndCorrectAnswerAnimation. goToResult swaps this fragment for ResultDuelFragment in
 * the same container, while the two cancel methods only post events on rxBus. The two animatable
 * fields hold whichever drawable currently has callbacks registered, and they are released in
 * onDestroyView.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.alnetor.ewaapp.dpToPx
import com.alnetor.ewaapp.setVisible
import com.alnetor.ewaapp.show
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.duelsgame.domain.model.Word
import com.alnetor.ewaapp.duelsgame.domain.tdo.PlayerStatDTO
import com.alnetor.ewaapp.duelsgame.presentation.challenge.adapter.AnswersRecyclerAdapter
import com.alnetor.ewaapp.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.CloseGameDuelRxEvent
import com.alnetor.ewaapp.rx.events.CloseWithErrorGameDulRxEvent
import com.alnetor.ewaapp.ui.ProgressBarAnimation
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import com.alnetor.ewaapp.ui.views.CustomFontTextView

import java.lang.ref.WeakReference

import javax.inject.Inject

class ChallengeDuelFragment : MvpAppCompatFragment(), ChallengeDuelView {

    /**
     * The instance is filled in by the Dagger component and returned from providePresenter, so the
     * base class gets the injected presenter rather than building its own.
     */
    @InjectPresenter
    @Inject lateinit var presenter: ChallengeDuelPresenter
    @Inject lateinit var rxBus: RxBus

    /**
     * The animation callbacks reach the fragment through this reference and skip their work when
     * get() returns null.
     */
    private val thisWeak = WeakReference(this)

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Only one of these two fields is set per animation: this one on API 23+ with a platform
     * Animatable2, the compat one otherwise.
     */
    private var correctAnswerAnimatable2: Animatable2? = null
    private var correctAnswerAnimatable2Compat: Animatable2Compat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the base class asks for the presenter
        // during its own onCreate, and providePresenter would read an uninitialized lateinit
        // field.
        DuelsGameInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_challenge_duel, container, false)
    }

    /**
     * Callbacks are removed so that an animation still running cannot call
     * changeVisibleCorrectAnswerWithAnimation, whose requireView throws once the view is gone.
     */
    override fun onDestroyView() {
        // Animatable2.clearAnimationCallbacks exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            correctAnswerAnimatable2?.clearAnimationCallbacks()
        }
        correctAnswerAnimatable2 = null
        correctAnswerAnimatable2Compat?.clearAnimationCallbacks()
        correctAnswerAnimatable2Compat = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Init recycler with answers
        requireView().findViewById<RecyclerView>(R.id.recycler_answers).apply {
            // stackFromEnd makes the answers fill the list from the bottom edge.
            layoutManager = LinearLayoutManager(context).apply {
                stackFromEnd = true
            }
            setHasFixedSize(false)
            // Both margins are given in dp and converted to whole pixels here.
            addItemDecoration(
                MarginsDecorator(
                    dpToPx(
                        16
                    ).toInt(), dpToPx(
                        24
                    ).toInt()
                )
            )
            // Each tap on an item passes that item straight to the presenter.
            adapter = AnswersRecyclerAdapter { presenter.onSelectAnswer(it) }
        }

        requireView().findViewById<ProgressBar>(R.id.progressbar).run {
            // A max of Int.MAX_VALUE lets updateProgress turn a fractional progress into a
            // fine-grained integer position.
            max = Integer.MAX_VALUE
        }

        // The bar starts at the midpoint: Int.MAX_VALUE / 2 = 1073741823, which is a fraction of
        // 0.5.
        val progress = requireView().findViewById<ProgressBar>(R.id.progressbar).max / 2
        requireView().findViewById<ProgressBar>(R.id.progressbar).progress = progress
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { presenter.onCancelClick() }
        }
    }

    // View methods
    override fun updateCurrentPlayerStat(playerStat: PlayerStatDTO) {
        // Only the current player's stats move the progress bar; updateOpponentStat updates just
        // the avatar and counter.
        requireView().findViewById<ImageView>(R.id.avatar_player).run {
            setImageResource(playerStat.player.avatar.drawRes)
        }
        requireView().findViewById<CustomFontTextView>(R.id.counter_player).run {
            text = playerStat.playersStats.absoluteScores.toString()
        }
        requireView().findViewById<ImageView>(R.id.avatar_player).show()
        requireView().findViewById<CustomFontTextView>(R.id.counter_player).show()
        updateProgress(playerStat.playersStats.progress)
    }

    override fun updateOpponentStat(opponentStat: PlayerStatDTO) {
        requireView().findViewById<ImageView>(R.id.avatar_opponent).run {
            setImageResource(opponentStat.player.avatar.drawRes)
        }
        requireView().findViewById<CustomFontTextView>(R.id.counter_opponent).run {
            text = opponentStat.playersStats.absoluteScores.toString()
        }
        requireView().findViewById<ImageView>(R.id.avatar_opponent).show()
        requireView().findViewById<CustomFontTextView>(R.id.counter_opponent).show()
    }

    override fun updateQuestion(questionWord: Word) {
        // The label shows only word.origin, while the adapter receives the whole word; the as?
        // cast turns this into a no-op if the adapter is of another type.
        requireView().findViewById<CustomFontTextView>(R.id.question).text = questionWord.origin
        (requireView().findViewById<RecyclerView>(R.id.recycler_answers).adapter as? AnswersRecyclerAdapter)
            ?.updateQuestionWord(questionWord)
    }

    override fun showCorrectAnswerAnimation(answerCorrectness: Boolean) {
        // Picks the right or wrong drawable. The registered callbacks show the image when the
        // animation starts, hide it and notify the presenter when it ends. If the drawable is
        // neither Animatable2 nor Animatable2Compat, nothing starts and the presenter is not
        // notified.
        val drawRes = if (answerCorrectness) R.drawable.duel_answer_right
        else R.drawable.duel_answer_wrong
        requireView().findViewById<ImageView>(R.id.answer_animation_image).setImageResource(drawRes)

        val drawable = requireView().findViewById<ImageView>(R.id.answer_animation_image).drawable

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable is Animatable2) {
            // The previous drawable's callbacks are cleared and it is stopped first, so an old
            // animation cannot report its end to the presenter a second time.
            correctAnswerAnimatable2?.clearAnimationCallbacks()
            correctAnswerAnimatable2?.stop()
            correctAnswerAnimatable2 = drawable
            drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                override fun onAnimationStart(drawable: Drawable?) {
                    thisWeak.get()?.changeVisibleCorrectAnswerWithAnimation(true)

                }

                override fun onAnimationEnd(drawable: Drawable?) {
                    thisWeak.get()?.changeVisibleCorrectAnswerWithAnimation(false)
                    thisWeak.get()?.presenter?.onEndCorrectAnswerAnimation()
                }
            })
            drawable.start()
        } else if (drawable is Animatable2Compat) {
            correctAnswerAnimatable2Compat?.clearAnimationCallbacks()
            correctAnswerAnimatable2Compat?.stop()
            correctAnswerAnimatable2Compat = drawable
            drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationStart(drawable: Drawable?) {
                    thisWeak.get()?.changeVisibleCorrectAnswerWithAnimation(true)
                }

                override fun onAnimationEnd(drawable: Drawable?) {
                    thisWeak.get()?.changeVisibleCorrectAnswerWithAnimation(false)
                    thisWeak.get()?.presenter?.onEndCorrectAnswerAnimation()
                }
            })
            correctAnswerAnimatable2Compat?.start()
        }
    }

    /**
     * Showing sets alpha to 1 at once (zero delay, zero duration). Hiding waits 100 ms and then
     * fades to alpha 0 over 50 ms.
     */
    private fun changeVisibleCorrectAnswerWithAnimation(show: Boolean) {
        requireView().findViewById<ImageView>(R.id.answer_animation_image)?.animate()
            ?.setStartDelay(if (show) 0L else 100L)
            ?.setDuration(if (show) 0L else 50L)
            ?.alpha(if (show) 1f else 0f)
            ?.start()
    }

    /**
     * Icon and text are toggled together. The text is updated only when visible, so a hidden timer
     * keeps its last value.
     */
    override fun setupTimer(time: String, visible: Boolean) {
        requireView().findViewById<ImageView>(R.id.timer_icon).run {
            setVisible(this, visible, collapsing = false)
        }

        requireView().findViewById<CustomFontTextView>(R.id.timer_text).run {
            setVisible(this, visible, collapsing = false)
            if (visible) {
                text = time
            }
        }
    }

    override fun goToResult() {
        // Replaces the fragment in its own container id, so the result screen takes its place.
        // Nothing happens if fragmentManager is null.
        fragmentManager?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.replace(id, ResultDuelFragment())?.commit()
    }

    override fun cancelWithError(errorMessage: String) {
        // The fragment does not close itself here; the posted event carries the message to
        // whichever subscriber handles it on the bus.
        rxBus.post(CloseWithErrorGameDulRxEvent(errorMessage))
    }

    override fun cancel() {
        rxBus.post(CloseGameDuelRxEvent())
    }

    private fun updateProgress(progressValue: Float) {
        // Animates over 100 ms from the bar's current position to the new one. For example, a
        // progressValue of 0.75 gives 0.75 × 2147483647 ≈ 1.61 billion.
        val currentProgress = requireView().findViewById<ProgressBar>(R.id.progressbar).progress
        val newProgress = (progressValue * requireView().findViewById<ProgressBar>(R.id.progressbar).max).toInt()
        val animation = ProgressBarAnimation(requireView().findViewById(R.id.progressbar), currentProgress, newProgress)
        animation.duration = 100
        requireView().findViewById<ProgressBar>(R.id.progressbar).startAnimation(animation)
    }
}

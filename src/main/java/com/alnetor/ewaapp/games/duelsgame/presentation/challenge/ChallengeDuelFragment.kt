/*
 * Runs one duel round on screen. It shows the question, the answer list, both players' avatars and
 * scores, a shared progress bar and a timer. Answer picks, close clicks and answer-animation ends
 * go to the Moxy presenter, which drives the screen back through the ChallengeDuelView methods.
 * Views are looked up through requireView on every call, so those calls need a live view. The
 * round ends either by replacing this fragment with the result screen or by posting a duel event
 * on the shared RxBus.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerStatDTO
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.adapter.AnswersRecyclerAdapter
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.ui.ProgressBarAnimation
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.extensions.show
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.bus.events.DuelGameEvent

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class ChallengeDuelFragment : MvpAppCompatFragment(), ChallengeDuelView {
    /**
     * Moxy calls get() only when it has no presenter to reuse for this screen, so each new
     * presenter comes from the provider.
     */
    @Inject
    lateinit var presenterProvider: Provider<ChallengeDuelPresenter>

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Moxy keeps this presenter across recreation of the fragment, and the lambda reads
     * presenterProvider, so injection must happen first.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    // Weak self-reference used by the drawable animation callbacks
    private val thisWeak = WeakReference(this)

    /**
     * Holds the answer animation that was started last. Each call to showCorrectAnswerAnimation
     * sets only the one of these two fields that fits the drawable's type.
     */
    private var correctAnswerAnimatable2Compat: Animatable2Compat? = null
    private var correctAnswerAnimatable2: Animatable2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the Moxy delegate there can resolve the
        // presenter, which needs presenterProvider to be set.
        DuelsGameInjector.instance.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_challenge_duel, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recycler_answers).apply {
            // stackFromEnd lays the answer rows out from the bottom of the list.
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            setHasFixedSize(false)
            // 16 dp of margin is converted to pixels for the decorator.
            addItemDecoration(MarginsDecorator(dpToPx(16).toInt(), dpToPx(16).toInt()))
            adapter = AnswersRecyclerAdapter { answer -> presenter.onSelectAnswer(answer) }
        }

        requireView().findViewById<ProgressBar>(R.id.progressbar).apply {
            // The large max gives a fine scale for the fraction passed to updateProgress. Starting
            // at half puts both players level before any stat arrives.
            max = Int.MAX_VALUE
            progress = max / 2
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_close)
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            presenter.onCancelClick()
        }
    }

    override fun updateCurrentPlayerStat(playerStat: PlayerStatDTO) {
        // The numeric score is shown next to the avatar. Both are shown only once a stat arrives.
        this.requireView().findViewById<ImageView>(R.id.avatar_player).setImageResource(playerStat.player.avatar.drawRes)
        this.requireView().findViewById<TextView>(R.id.counter_player).text = playerStat.playersStats.absoluteScores.toString()

        this.requireView().findViewById<ImageView>(R.id.avatar_player).show()
        this.requireView().findViewById<TextView>(R.id.counter_player).show()

        // Only the current player's stat moves the bar. updateOpponentStat leaves it alone.
        updateProgress(playerStat.playersStats.progress)
    }

    override fun updateOpponentStat(opponentStat: PlayerStatDTO) {
        this.requireView().findViewById<ImageView>(R.id.avatar_opponent).setImageResource(opponentStat.player.avatar.drawRes)
        this.requireView().findViewById<TextView>(R.id.counter_opponent).text = opponentStat.playersStats.absoluteScores.toString()

        this.requireView().findViewById<ImageView>(R.id.avatar_opponent).show()
        this.requireView().findViewById<TextView>(R.id.counter_opponent).show()
    }

    override fun updateQuestion(questionWord: Word) {
        this.requireView().findViewById<TextView>(R.id.question).text = questionWord.origin
        (this.requireView().findViewById<RecyclerView>(R.id.recycler_answers).adapter as? AnswersRecyclerAdapter)?.updateQuestionWord(questionWord)
    }

    override fun showCorrectAnswerAnimation(answerCorrectness: Boolean) {
        // Correctness picks which animated drawable is loaded.
        val imageResId = if (answerCorrectness) R.drawable.duel_answer_right else R.drawable.duel_answer_wrong
        this.requireView().findViewById<ImageView>(R.id.answer_animation_image).setImageResource(imageResId)

        // The drawable is read back from the view so that the instance that runs is the one just
        // loaded.
        val duelAnimationDrawable = this.requireView().findViewById<ImageView>(R.id.answer_animation_image).drawable

        // The platform Animatable2 is used on API 23 and later. Other animated drawables must
        // implement Animatable2Compat to animate at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && duelAnimationDrawable is Animatable2) {
            // The previous animation's callbacks are removed before stopping it, so its end
            // callback cannot hide the image or notify the presenter a second time.
            correctAnswerAnimatable2?.clearAnimationCallbacks()
            correctAnswerAnimatable2?.stop()

            correctAnswerAnimatable2 = duelAnimationDrawable.apply {
                registerAnimationCallback(object : Animatable2.AnimationCallback() {

                    override fun onAnimationStart(drawable: Drawable) {
                        // The callbacks reach the fragment only through the weak reference, so a
                        // running drawable does not keep a destroyed fragment reachable.
                        thisWeak.get()?.changeVisibleCorrectAnswerWithAnimation(true)
                    }

                    override fun onAnimationEnd(drawable: Drawable) {
                        thisWeak.get()?.changeVisibleCorrectAnswerWithAnimation(false)
                        // The presenter learns the animation has ended only after hiding has been
                        // requested, and it decides what follows.
                        thisWeak.get()?.let {
                            it.presenter.onEndCorrectAnswerAnimation()
                        }
                    }
                })
            }

            correctAnswerAnimatable2!!.start()

        } else if (duelAnimationDrawable is Animatable2Compat) {
            correctAnswerAnimatable2Compat?.clearAnimationCallbacks()
            correctAnswerAnimatable2Compat?.stop()

            correctAnswerAnimatable2Compat = duelAnimationDrawable.apply {
                registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {

                    override fun onAnimationStart(drawable: Drawable) {
                        thisWeak.get()?.changeVisibleCorrectAnswerWithAnimation(true)
                    }

                    override fun onAnimationEnd(drawable: Drawable) {
                        thisWeak.get()?.changeVisibleCorrectAnswerWithAnimation(false)
                        thisWeak.get()?.let {
                            it.presenter.onEndCorrectAnswerAnimation()
                        }
                    }
                })
            }

            correctAnswerAnimatable2Compat?.start()
        }
    }

    override fun setupTimer(time: String, visible: Boolean) {
        // Icon and text are shown or hidden together.
        this.requireView().findViewById<ImageView>(R.id.timer_icon).setVisible(visible, false)
        this.requireView().findViewById<TextView>(R.id.timer_text).setVisible(visible, false)

        // The text is updated only while visible, so a hidden timer keeps its last text.
        if (visible){
            this.requireView().findViewById<TextView>(R.id.timer_text).text = time
        }
    }

    override fun goToResult() {
        // With no fragmentManager (fragment detached) no transaction runs, but the event below is
        // still posted. replace uses this fragment's own container id, so the result screen takes
        // its place.
        fragmentManager?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.replace(id, ResultDuelFragment())
            ?.commit()
        // Subscribers to the bus are told that the result screen has opened.
        rxBus.accept(DuelGameEvent.ResultWithInterstitial)
    }

    override fun cancelWithError(errorMessage: String) {
        // Closing is left to whoever listens on the bus; this fragment only posts the error text.
        rxBus.accept(DuelGameEvent.CloseWithErrorGameDulRxEvent(errorMessage))

    }

    override fun cancel() {
        // Posts the plain close event without an error text.
        rxBus.accept(DuelGameEvent.CloseGameDuelRxEvent)

    }

    /**
     * The image appears at once (no delay, zero duration). It is hidden after a 100 ms delay with
     * a 50 ms fade. Nothing is done once the view is gone: the result, the time-out or a close can
     * replace this screen while the answer animation still runs.
     */
    private fun changeVisibleCorrectAnswerWithAnimation(isShow: Boolean) {
        // view is read with a null check, since the end callback can arrive after the view is
        // destroyed.
        this.view?.findViewById<ImageView>(R.id.answer_animation_image)?.animate()
            ?.setStartDelay(if (isShow) 0 else 100)
            ?.setDuration(if (isShow) 0 else 50)
            ?.alpha(if (isShow) 1f else 0f)
            ?.start()
    }

    private fun updateProgress(progressValue: Float) {
        // The bar animates from its current value to the new one over 100 ms.
        val progress = this.requireView().findViewById<ProgressBar>(R.id.progressbar).progress
        // The fraction is scaled by max. For example, 0.75 × 2147483647 truncates to 1610612735,
        // and 0.5 lands on the starting midpoint.
        val newProgress = (this.requireView().findViewById<ProgressBar>(R.id.progressbar).max * progressValue).toInt()

        val anim = ProgressBarAnimation(this.requireView().findViewById<ProgressBar>(R.id.progressbar), progress, newProgress)
        anim.duration = 100
        this.requireView().findViewById<ProgressBar>(R.id.progressbar).startAnimation(anim)
    }
}

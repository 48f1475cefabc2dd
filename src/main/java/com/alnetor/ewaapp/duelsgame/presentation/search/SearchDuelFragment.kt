/*
 * Screen shown while a duel opponent is being searched for, driven by the presenter through the
 * SearchDuelView callbacks. The presenter makes it fade between a search-info container and a
 * found-opponent container, show both players' avatars, and move on to the challenge or result
 * screen by replacing this fragment in its container. Dependencies are injected in onCreate before
 * the MVP base class runs, since the presenter the library binds is the injected one. Cancelling
 * goes to the presenter, and closing the game is signalled by posting events on the RxBus.
 */
package com.alnetor.ewaapp.duelsgame.presentation.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.duelsgame.domain.model.Player
import com.alnetor.ewaapp.duelsgame.presentation.challenge.ChallengeDuelFragment
import com.alnetor.ewaapp.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.CloseGameDuelRxEvent
import com.alnetor.ewaapp.rx.events.CloseWithErrorGameDulRxEvent
import kotlinx.android.synthetic.main.fragment_search_duel.*
import java.lang.ref.WeakReference
import javax.inject.Inject

class SearchDuelFragment : MvpAppCompatFragment(), SearchDuelView {

    /**
     * Filled both by injection and by the MVP binder, which stores the instance that
     * providePresenter returns.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SearchDuelPresenter

    @Inject
    lateinit var rxBus: RxBus


    /**
     * Weak reference for handler
     */
    private val thisWeak: WeakReference<SearchDuelFragment> = WeakReference(this)

    @ProvidePresenter
    fun providePresenter(): SearchDuelPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, where the MVP delegate creates presenters and calls
        // providePresenter, which reads this injected field.
        DuelsGameInjector.instance.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_duel, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both containers start hidden; the search or found callbacks fade in the right one.
        search_info_container.alpha = 0f
        founded_opponent_container.alpha = 0f

        cancel.setOnClickListener {
            presenter.cancelClick()
        }
    }

    override fun updateCurrentPlayer(player: Player) {
        avatar_player.setImageResource(player.avatar.drawRes)
    }

    override fun updateOpponentPlayer(opponent: Player) {
        avatar_opponent.setImageResource(opponent.avatar.drawRes)
        opponent_name.text = opponent.name
    }

    override fun searchOpponentWithAnimation() {
        // Cancelling is only possible while searching; foundOpponentWithAnimation disables it
        // again.
        cancel.isEnabled = true
        founded_opponent_container.startAlphaAnimation(0f, 100)
        search_info_container.startAlphaAnimation(1f, 100)
    }

    override fun foundOpponentWithAnimation() {
        cancel.isEnabled = false
        // When the presenter replays state for a recreated view, the end state is set at once
        // instead of animated, and the presenter is notified without the one-second pause.
        if (!presenter.isInRestoreState(this)) {
            search_info_container.startAlphaAnimation(0f, 200)
            founded_opponent_container.startAlphaAnimation(1f, 200) {
                // Keeps the found opponent on screen for 1000 ms after the fade-in ends before the
                // presenter moves on.
                Handler().postDelayed({
                    thisWeak.get()?.presenter?.onEndFoundedAnimation()
                }, 1000)
            }

        } else {
            search_info_container.alpha = 0f
            founded_opponent_container.alpha = 1f
            presenter.onEndFoundedAnimation()
        }
    }

    /**
     * Both screens replace this fragment in the container it was added to.
     */
    override fun goToChallenge() {
        goToFragment(ChallengeDuelFragment())
    }

    override fun goToResultScreen() {
        goToFragment(ResultDuelFragment())
    }

    /**
     * Whoever listens on the bus for these events closes the game; this fragment only posts them.
     */
    override fun cancelWithError(errorMessage: String) {
        rxBus.post(CloseWithErrorGameDulRxEvent(errorMessage))
    }

    override fun cancel() {
        rxBus.post(CloseGameDuelRxEvent())
    }

    /**
     * Fades the receiver to the given alpha over duration milliseconds; a listener is attached
     * only when a callback is given, and it runs the callback when the fade ends.
     */
    private fun View.startAlphaAnimation(alpha: Float, duration: Long, endCallback: (() -> Unit)? = null) {
        val animator = animate().alpha(alpha)
        animator.duration = duration
        endCallback?.let { callback ->
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback()
                }
            })
        }
        animator.start()
    }

    private fun goToFragment(fragment: Fragment) {
        // Does nothing when the fragment is no longer attached to a fragment manager; id is the
        // container id this fragment was added with.
        fragmentManager?.beginTransaction()
                ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                ?.replace(id, fragment)?.commit()
    }
}

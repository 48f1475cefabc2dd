/*
 * Shows the duel matchmaking screen, fading between a searching panel and a found-opponent panel
 * while showing both players' avatars. The presenter drives the screen through the SearchDuelView
 * methods. Once an opponent is found, the fragment plays a 200 ms fade and then waits one more
 * second before calling the presenter's onEndFoundedAnimation. The presenter then picks the next
 * step: replace this fragment with the challenge or result screen, or close the game by publishing
 * an event on rxBus. Injection must happen before the presenter is first built, because it comes
 * from presenterProvider.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.bus.events.DuelGameEvent
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_search_duel.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class SearchDuelFragment : MvpAppCompatFragment(), SearchDuelView {

    @Inject
    lateinit var presenterProvider: Provider<SearchDuelPresenter>

    @Inject
    lateinit var rxBus: RxBus

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    // Used by the delayed callback so it doesn't keep the fragment alive
    private val thisWeak = WeakReference(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is already set when the
        // Moxy delegate builds the presenter during creation.
        DuelsGameInjector.instance.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_duel, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both panels start invisible, and the presenter's first state update fades in the correct
        // one.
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
        // Cancelling is allowed again whenever the state goes back to searching.
        cancel.isEnabled = true
        startAlphaAnimation(founded_opponent_container, 0f, 100L)
        startAlphaAnimation(search_info_container, 1f, 100L)
    }

    override fun foundOpponentWithAnimation() {
        // Cancel is blocked once an opponent is found, because the presenter is about to navigate
        // or close.
        cancel.isEnabled = false
        // When Moxy replays this command to a recreated view, the fade and the one-second wait are
        // skipped: the panels are set directly and the presenter advances at once.
        if (!presenter.isInRestoreState(this)) {
            startAlphaAnimation(search_info_container, 0f, 200L)
            startAlphaAnimation(founded_opponent_container, 1f, 200L) {
                val handler = Handler()
                // The extra second keeps the found opponent on screen before navigating. The call
                // goes through thisWeak, so it does nothing if the fragment has already been
                // collected.
                handler.postDelayed({
                    thisWeak.get()?.presenter?.onEndFoundedAnimation()
                }, 1000)
            }
        } else {
            search_info_container.alpha = 0f
            founded_opponent_container.alpha = 1f
            presenter.onEndFoundedAnimation()
        }
    }

    override fun goToChallenge() {
        goToFragment(ChallengeDuelFragment())
    }

    override fun goToResultScreen() {
        goToFragment(ResultDuelFragment())
    }

    override fun cancelWithError(errorMessage: String) {
        // Closing is only published as an event on rxBus, and this fragment does not remove
        // itself.
        rxBus.accept(DuelGameEvent.CloseWithErrorGameDulRxEvent(errorMessage))
    }

    override fun cancel() {
        rxBus.accept(DuelGameEvent.CloseGameDuelRxEvent)
    }

    /**
     * Uses the view's property animator. The end listener is attached only when a callback is
     * given.
     */
    private fun startAlphaAnimation(view: View, alpha: Float, duration: Long, endCallback: (() -> Unit)? = null) {
        view.animate().alpha(alpha).setDuration(duration).also { animate ->
            if (endCallback != null) {
                animate.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        endCallback.invoke()
                    }
                })
            }
        }.start()
    }

    private fun goToFragment(fragment: Fragment) {
        // Replaces this fragment inside the container it was added with (its id), using a fade.
        // The safe calls make this a no-op when the fragment has no fragmentManager.
        fragmentManager?.beginTransaction()?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)?.replace(id, fragment)?.commit()
    }
}

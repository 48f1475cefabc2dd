/*
 * Hosts the duel game. It injects its dependencies, shows the search screen when the presenter
 * asks, and sets the language image. While resumed it listens on the Rx bus for close and
 * close-with-error events. Either event unsubscribes from the bus and leaves the screen through
 * onBackPressed; the error event first shows a message dialog and goes back when it is dismissed.
 */
package com.alnetor.ewaapp.duelsgame.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.duelsgame.presentation.search.SearchDuelFragment
import com.alnetor.ewaapp.rx.RxBusSubscriber
import com.alnetor.ewaapp.rx.events.CloseGameDuelRxEvent
import com.alnetor.ewaapp.rx.events.CloseWithErrorGameDulRxEvent
import com.alnetor.ewaapp.utils.DialogUtils
import rx.functions.Action1
import javax.inject.Inject

class DuelsGameActivity : MvpAppCompatActivity(), DuelGameView {

    @Inject
    lateinit var rxBusSubscriber: RxBusSubscriber
    @Inject
    @InjectPresenter
    lateinit var presenter: DuelGamePresenter

    @ProvidePresenter
    fun providePresenter(): DuelGamePresenter {
        // Hands Moxy the Dagger-injected instance instead of letting it construct its own.
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate, where Moxy's delegate requests the presenter
        // through providePresenter. That method reads the lateinit field.
        DuelsGameInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duel_game)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Subscribing on each resume and unsubscribing in onPause limits event handling to the
        // foreground.
        rxBusSubscriber.subscribe(CloseGameDuelRxEvent::class.java, Action1 { event ->
            busUnsubscribe()
            onBackPressed()
        })
        rxBusSubscriber.subscribe(CloseWithErrorGameDulRxEvent::class.java, Action1 { event ->
            busUnsubscribe()
            DialogUtils.showMessage(this, event.errorMessage, DialogInterface.OnDismissListener {
                onBackPressed()
            })
        })
    }

    override fun onPause() {
        super.onPause()
        busUnsubscribe()
    }

    override fun openFirstGameScreen() {
        // commitAllowingStateLoss avoids an exception if this command runs after the activity has
        // saved its state.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, SearchDuelFragment())
                .commitAllowingStateLoss()
    }

    override fun setupLanguageImage(drawableRes: Int) {
        findViewById<ImageView>(R.id.language_image).setImageResource(drawableRes)
    }

    private fun busUnsubscribe() {
        rxBusSubscriber.unsubscribe()
    }
}

/*
 * Hosts the onboarding welcome page and carries out the presenter's commands. Dependencies are
 * injected in onCreate before super.onCreate, so the Moxy presenter can be built from
 * presenterProvider. The injected AuthControllerUi is bound to this fragment from onCreate to
 * onDestroy and receives its activity results. Sign-in ways are listed in a dialog, and a chosen
 * way dismisses it and goes to the presenter. Moving on either starts the main activity and
 * finishes this one, or posts an event on the RxBus for the hosting onboarding flow.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.AuthListView
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeInjector
import com.alnetor.ewaapp.prelogin.onboardingwhite.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

/**
 * Welcome page of the onboarding: continue, or sign in with one of the available ways.
 */
class OnboardingWelcomeFragment : MvpAppCompatFragment(), OnboardingWelcomeView {

    @Inject
    lateinit var authControllerUi: AuthControllerUi

    @Inject
    lateinit var presenterProvider: Provider<OnboardingWelcomePresenter>

    @Inject
    lateinit var rxBus: RxBus

    private val presenter by moxyPresenter { presenterProvider.get() }

    private var authDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, where the moxyPresenter delegate may create the
        // presenter through presenterProvider.
        OnboardingWelcomeInjector.instance.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Paired with authControllerUi.destroy() in onDestroy.
        authControllerUi.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.welcome_continue_button).setOnClickListener { presenter.onContinueClick() }
        view.findViewById<View>(R.id.welcome_sign_in_button).setOnClickListener { presenter.onChooseAuthClick() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded, leaving the auth controller to recognise its own
        // requests.
        authControllerUi.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Keeps an open dialog from outliving the view it was shown over.
        authDialog?.dismiss()
        authDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        authControllerUi.destroy()
        super.onDestroy()
    }

    override fun openAuth(authWays: List<AuthServiceId>) {
        // Does nothing when detached. openAuth uses SkipStrategy, so the command is not replayed
        // to a later view.
        val context = context ?: return
        val authListView = AuthListView(context)
        authDialog = AlertDialog.Builder(context)
            .setTitle(R.string.auth_dialog_title)
            .setView(authListView)
            .create()
        // The dialog already exists when the listener is set, so a tap can dismiss it through
        // authDialog before starting sign-in.
        authListView.setupAuthWays(authWays) { authServiceId ->
            authDialog?.dismiss()
            presenter.onAuthServiceClick(authServiceId)
        }
        authDialog?.show()
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    override fun goToMain() {
        val activity = activity ?: return
        // Finishing the host activity removes the onboarding screens beneath the main screen.
        startActivity(MainActivity.newIntent(activity, OpenMainPlace.LOGIN))
        activity.finish()
    }

    override fun goToNextOnboardingPage() {
        // This fragment does not switch pages itself. The flow listening on the RxBus does.
        rxBus.accept(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent)
    }

    override fun toggleButtonChooseAuth(show: Boolean) {
        // Null-aware because the command can be replayed while no view exists.
        view?.findViewById<View>(R.id.welcome_sign_in_button)?.setVisible(show)
    }
}

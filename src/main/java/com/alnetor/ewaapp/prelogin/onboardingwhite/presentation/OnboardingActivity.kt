/*
 * Runs the onboarding flow as one activity that swaps page fragments into a single container,
 * while a Moxy presenter decides which page comes next. User input comes from the next button, the
 * back key and RxBus events. Button and back input is offered to the current fragment first and,
 * if the fragment does not consume it, is sent to the presenter through a short time throttle. The
 * presenter calls back through the view methods to show pages, the button sheet, progress and
 * errors, or to leave for the main or feedback screen. Bus subscriptions live only from
 * post-resume until pause, and the payment UI is tied to create and destroy.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.OnboardingBackPressed
import com.alnetor.ewaapp.analytics.OnboardingSubscriptionSkipped
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageBackPressed
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageButtonClick
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageCreator
import com.alnetor.ewaapp.prelogin.onboardingwhite.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.presentation.base.RxAwareActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.subscription.presentation.SubscriptionSuccessCallback
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.onboarding2_activity.*
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

class OnboardingActivity : RxAwareActivity(), OnboardingView, SubscriptionSuccessCallback {

    @Inject
    lateinit var paymentControllerUi: PaymentControllerUi

    @Inject
    lateinit var presenterProvider: Provider<OnboardingPresenter>

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var payloadCollector: PayloadCollector

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Time in milliseconds of the last navigation that passed the throttle. Because it starts at
     * 0, the first back or next action always goes through.
     */
    private var lastTimeNavigateAction = 0L

    /**
     * The provider is asked for an instance only when the Moxy delegate creates the presenter.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Assigned in onCreate and read by updateButtonState, so button state must not be pushed
     * before onCreate has run.
     */
    private lateinit var buttonBottomSheetBehavior: BottomSheetBehavior<View>

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the onboarding locale, so resources resolve in the chosen
        // language. updateUiWhithNewLocale relies on this when it calls recreate().
        super.attachBaseContext(LocaleManager.updateOnboardingLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider and the other lateinit
        // fields are set before the base class can touch them.
        OnboardingInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.onboarding_fade_in, R.anim.onboarding_fade_out)
        setContentView(R.layout.onboarding2_activity)
        // On API 25 and lower, the onboarding locale is also applied to the activity itself, on
        // top of the wrapped base context.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            LocaleManager.updateOnboardingLocale(this)
        }
        // Tags the payment payload with this screen as its source page.
        payloadCollector.setSourcePage("Onboarding")
        buttonBottomSheetBehavior = BottomSheetBehavior.from(this.button_sheet_layout)

        this.button_next.setOnClickListener { invokeButtonNextClick() }

        // The button background colour resource comes from remote config.
        button_next.setBackgroundResource(remoteConfigUseCase.config().onboardingColorButtonStyle.colorRes)

        // Paired with paymentControllerUi.onDestroy() in onDestroy.
        paymentControllerUi.onCreate(this)
    }

    override fun onPostResume() {
        super.onPostResume()

        // These subscriptions are made on every post-resume and registered with untilPause, and
        // onPause clears them. Next-page requests from the bus call the presenter directly and
        // skip the navigation throttle.
        rxBus.subscribeToEvent(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent::class) {
            presenter.onNextClick()
        }.untilPause()

        // A payment cancelled inside onboarding is logged as a skipped subscription, and then the
        // flow moves on as if next had been pressed.
        rxBus.subscribeToEvent(OnboardingWhiteRxEvent.PaymentCancelOnboardingRxEvent::class) {
            eventsLogger.trackEvent(OnboardingSubscriptionSkipped())
            presenter.onNextClick()
        }.untilPause()

        rxBus.subscribeToEvent(OnboardingWhiteRxEvent.UpdatePaymentStateRxEvent::class) {
            presenter.updateButtonByPaymentState(it.onboardingPaymentState)
        }.untilPause()

        rxBus.subscribeToEvent(OnboardingWhiteRxEvent.UpdateLocaleRxEvent::class) {
            presenter.updateLocale(it.languageCode)
        }.untilPause()
    }

    override fun onPause() {
        super.onPause()
        pauseDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentControllerUi.onDestroy()
        // The subscription DI scope is cleared only when the activity is really finishing, not
        // when it is recreated for a locale or configuration change.
        if (isFinishing) {
            ScreenSubscriptionInjector.clear(ScreenSubscriptionInjector.Tag.ONBOARDING)
        }
        pauseDisposable.dispose()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // A page that returns true from onProcessedBackPress has handled the back press itself, so
        // nothing is logged and the presenter is not called.
        if (fragment is PageBackPressed) {
            if (!fragment.onProcessedBackPress()){
                eventsLogger.trackEvent(OnboardingBackPressed())
                invokeNavigationAction { presenter.onBackClick() }
            }
        } else {
            eventsLogger.trackEvent(OnboardingBackPressed())
            invokeNavigationAction { presenter.onBackClick() }
        }
    }

    override fun loadOnboardingError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage) { presenter.refresh() }
    }

    override fun showCurrentPage(currentPage: OnboardingPage, animationShowPageType: AnimationShowPageType, chosenOnboardingLanguage: String) {
        // The page style is passed as a lambda that looks up the subscription params for the
        // chosen language.
        val fragment = PageCreator.createPage(currentPage.id, chosenOnboardingLanguage) {
            remoteConfigUseCase.config().getSubscriptionParamsByLangCode(chosenOnboardingLanguage).onboardingStyle
        }

        val transaction = supportFragmentManager.beginTransaction()

        // NEXT slides the new page in from the right and the old one out to the left, and BACK
        // does the mirror image. NONE uses the standard fragment-open transition.
        when (animationShowPageType) {
            AnimationShowPageType.NEXT -> transaction.setCustomAnimations(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
            AnimationShowPageType.BACK -> transaction.setCustomAnimations(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
            AnimationShowPageType.NONE -> transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }

        transaction.replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    override fun updateButtonState(buttonState: ButtonState) {
        button_next.text = buttonState.text
        button_next.isEnabled = buttonState.enable

        // show expands the bottom sheet that holds the button, and false collapses it.
        buttonBottomSheetBehavior.state = if (buttonState.show) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    override fun toggleProgress(show: Boolean) {
        progress_bar.setVisible(show)
    }

    override fun goToPostOnboardingZoneAsAnonymous() {
        startActivity(MainActivity.newIntent(this, OpenMainPlace.ONBOARDING_INTERRUPTED))
        finish()
    }

    override fun close() {
        // Calls the base back handling directly, skipping this class's onBackPressed, which would
        // otherwise send the press back to the presenter.
        super.onBackPressed()
    }

    override fun goToPostOnboardingZone(mainAction: MainAction) {
        LocaleManager.clear(this)
        startActivity(MainActivity.newIntent(this, OpenMainPlace.ONBOARDING_COMPLETED, mainAction))
        finish()
    }

    override fun goToFeedback(mainAction: MainAction) {
        LocaleManager.clear(this)
        val feedbackIntent = NewFeedbackActivity.newIntent(this, "Settings", "support")
        // The main activity is placed under the feedback screen, so leaving feedback returns to
        // the main screen instead of onboarding.
        startActivities(arrayOf(
            MainActivity.newIntent(this, OpenMainPlace.ONBOARDING_COMPLETED, mainAction),
            feedbackIntent
        ))
        finish()
    }

    override fun clearChosenLocale() {
        LocaleManager.clear(this)
    }

    override fun updateUiWhithNewLocale(languageCode: String) {
        // The activity is recreated only when saveChoseLanguage returns true. Recreation runs
        // attachBaseContext again with the new locale.
        if (LocaleManager.saveChoseLanguage(this, languageCode)) {
            recreate()
        }
    }

    private fun invokeNavigationAction(navigationAction: () -> Unit) {
        // Example: if the last action passed at 1000 ms, a click at 1300 ms gives 300, which is
        // not above 400, so it is dropped. A click at 1401 ms runs and resets the timestamp.
        if (System.currentTimeMillis() - lastTimeNavigateAction > INTERVAL_NAVIGATION_ACTION) {
            navigationAction.invoke()
            lastTimeNavigateAction = System.currentTimeMillis()
        }
    }

    private fun invokeButtonNextClick() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is PageButtonClick) {
            // The presenter is asked for the next page only when the current page did not consume
            // the click.
            if (!fragment.onProcessedNextButtonClick()) {
                invokeNavigationAction { presenter.onNextClick() }
            }
        } else {
            invokeNavigationAction { presenter.onNextClick() }
        }
    }

    override fun doOnSubscriptionFinishedWithSuccess() {
        // The dialog cannot be cancelled. Dismissing it asks the presenter to finish onboarding
        // without the feedback screen.
        val dialogBuilder = AlertDialog.Builder(this)
            .setCancelable(false)
            .setOnDismissListener { presenter.tryFinishOnboarding(false) }

        with(com.alnetor.ewa_core.utils.DialogUtils) {
            DialogUtils.createMessageDialog(
                dialogBuilder,
                getString(R.string.subscribe_activated)
            ).show(this@OnboardingActivity)
        }
    }

    override fun doOnPaymentServicesError(isShowFeedback: Boolean) {
        // The flag is passed through, so the presenter decides whether to finish onboarding with
        // the feedback screen.
        presenter.tryFinishOnboarding(isShowFeedback)
    }

    companion object {

        /**
         * Minimum gap in milliseconds between two throttled navigation actions.
         */
        private const val INTERVAL_NAVIGATION_ACTION = 400

        fun newIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
    }


}

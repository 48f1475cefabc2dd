/*
 * Routes the app's launch screen. It injects dependencies, logs a tapped notification and, when it
 * is the root of its task, starts the payment controller and passes sales-push extras to the
 * presenter. The presenter then picks a destination through the LaunchActivityView callbacks, and
 * each goTo method starts that screen and finishes this one. Errors show a non-cancelable dialog,
 * and closing it asks the presenter to retry. Injection has to finish before super.onCreate, and
 * paymentControllerUi is released in onDestroy.
 */
package com.alnetor.ewaapp.prelogin.launch.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.utils.AppsCenter
import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.BookType
import com.alnetor.ewaapp.notifications.NotificationTapedParams
import com.alnetor.ewaapp.prelogin.OnboardingCreator
import com.alnetor.ewaapp.prelogin.launch.di.PreloginInjector
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.sales.data.SalesHandler
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.LocaleManager
import dagger.Lazy
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

class LaunchActivity : MvpAppCompatActivity(), LaunchActivityView {

    /**
     * Supplies the presenter instance. It must be injected before super.onCreate, because that
     * call is where the moxy delegate creates the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<LaunchActivityPresenter>
    /**
     * Moxy keeps this presenter across configuration changes, so the provider is only asked for
     * one when no retained presenter exists.
     */
    private val presenter: LaunchActivityPresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var eventsLogger: EventsLogger

    /**
     * Wrapped in dagger Lazy, so PreferencesManager is only built on the first get() call, not at
     * injection.
     */
    @Inject
    lateinit var preferencesManager: Lazy<PreferencesManager>

    @Inject
    lateinit var paymentControllerUi: PaymentControllerUi

    companion object{
        private const val EXTRA_NOTIFICATION_PARAMS = "EXTRA_NOTIFICATION_PARAMS"

        /**
         * Creates an intent for this activity carrying the given notification params
         */
        fun newIntent(context: Context, notificationTapedParams: NotificationTapedParams?): Intent {
            val intent = Intent(context, LaunchActivity::class.java)
            // A null params value is stored as a null extra, so onCreate reads back null and
            // tracks no event.
            intent.putExtra(EXTRA_NOTIFICATION_PARAMS, notificationTapedParams)
            return intent
        }
    }

    @SuppressLint("TimberArgCount")
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // The !! turns a missing component into a NullPointerException, which the catch below
            // handles like any other injection failure.
            PreloginInjector.getInstance().component!!.inject(this)
        } catch (e: Throwable) {
            // Timber is initialised here so that the diagnostic below is written before the error
            // propagates.
            EwaApp.initTimber(this)
            Timber.e(
                e,
                "Error initialising prelogin component. " +
                        "Application: ${application?.toString()}. " +
                        "AppContext: ${applicationContext?.toString()}. " +
                        "Package: $packageName. " +
                        "EwaApp is null: ${EwaApp.instance == null}. " +
                        "App is EwaApp: ${application is EwaApp}. " +
                        "AppContext is EwaApp: ${applicationContext is EwaApp}"
            )
            // Rethrown so the launch still fails rather than running with unset lateinit fields.
            throw e
        }

        super.onCreate(savedInstanceState)

        // Only runs on first creation. A recreated activity has non-null saved state and skips
        // this, so the same notification tap is not tracked twice.
        this.takeIf { savedInstanceState == null }?.intent?.apply {
            // The String-only getParcelableExtra is deprecated on newer API levels, hence the
            // suppression.
            @Suppress("DEPRECATION")
            getParcelableExtra<NotificationTapedParams>(EXTRA_NOTIFICATION_PARAMS)?.createEvent()?.let {
                eventsLogger.trackEvent(it)
            }
        }

        AppsCenter.init(application)

        // If this activity is launched on top of a task that already has activities, it finishes
        // at once so the existing stack stays in front. Only a task root goes on to
        // handleOnCreate.
        if (isTaskRoot) {
            handleOnCreate(savedInstanceState)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentControllerUi.onDestroy()
    }

    /**
     * Wraps the base context before it is attached, so resources for this activity resolve in the
     * locale that LocaleManager picks.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase))
    }

    /**
     * Each goTo method finishes after starting its target, so pressing Back on the new screen does
     * not return to the launch screen.
     */
    override fun goToPostLoginZone() {
        val intent = MainActivity.newIntent(this, OpenMainPlace.LAUNCH)
        startActivity(intent)
        finish()
    }

    override fun goToBookReader(bookId: String, bookType: BookType) {
        startActivity(BookReaderActivity.newIntent(this, bookId, bookType))
        finish()
    }

    override fun goToLesson(repeat: Boolean, lessonId: String) {
        startActivity(LessonActivity.newIntent(this, repeat, lessonId))

        finish()
    }

    override fun goToNewLoginZone() {
        startActivity(NewLoginActivity.newIntentMain(this))
        finish()
    }

    override fun goToOnboardingStep() {
        startActivity(OnboardingCreator.createOnboardingActivity(this))
        finish()
    }

    override fun showError(errorMessageId: Int) {
        showError(getString(errorMessageId))
    }

    /**
     * setCancelable(false) blocks Back and outside taps, so the dialog only closes through its own
     * dismissal. Every dismissal calls presenter.onRetry.
     */
    override fun showError(errorMessage: String) {
        // The with block makes the core DialogUtils object the implicit receiver inside the block.
        // The qualified createMessageDialog call still goes through the imported app DialogUtils.
        with(com.alnetor.ewa_core.utils.DialogUtils) {
            DialogUtils.createMessageDialog(
                AlertDialog.Builder(this@LaunchActivity)
                    .setCancelable(false)
                    .setOnDismissListener { presenter.onRetry() },
                errorMessage
            ).show(this@LaunchActivity)
        }
    }

    override fun goToSalesActivityOnSalesPush() {
        Timber.d("Sales push received")
        // With an eventId extra, the sale screen gets the push details. For eventId "a" with no
        // messageId and no handleDeepLink, it builds remote promo params with remoteEventId "a"
        // and a null message id and deep link. Without eventId it falls back to the plain sale
        // intent.
        val saleIntent = intent?.getStringExtra("eventId")?.let{ offerId ->
            val messageId = intent?.getStringExtra("messageId")
            val handleDeepLink = intent?.getStringExtra("handleDeepLink")
            val notificationTapedParam = NotificationTapedParams.createAsRemote(
                    isPromoEvent = true,
                    remoteEventId = offerId,
                    remoteMessageId = messageId,
                    deeplink = handleDeepLink
                )
            SaleActivity.newIntentFromPush(this, "DeepLink", offerId, notificationTapedParam)
        } ?: SaleActivity.newIntent(this, "DeepLink")
        startActivity(saleIntent)
        finish()
    }

    /**
     * Starts the payment controller and, for a sales push, hands its deep link and plans to the presenter.
     * @param savedInstanceState The Activity's previously frozen state, if there was one.
     */
    private fun handleOnCreate(savedInstanceState: Bundle?) {
        // Started here and released in onDestroy. A non-root instance finishes in onCreate before
        // it reaches this call.
        paymentControllerUi.onCreate(this)
        // Any of these extras missing from the intent becomes a null value in the map.
        if (SalesHandler.isSalesPush(intent)) {
            presenter.handleSalesCase(
                hashMapOf(
                    "handleDeepLink" to intent.getStringExtra("handleDeepLink"),
                    "plans" to intent.getStringExtra("plans")
                )
            )
        }
    }
}

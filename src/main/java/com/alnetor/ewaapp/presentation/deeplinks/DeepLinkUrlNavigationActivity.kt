/*
 * Handles an incoming deep link and closes immediately, acting only as a pass-through screen. It
 * injects its dependencies, then logs a notification-tap event when one is attached to the launch
 * intent. It parses the intent into a URL scheme and validates it. It logs the received event and
 * hands the result to a navigator chosen by the validation outcome. The injector component is
 * cleared when the activity is destroyed.
 */
package com.alnetor.ewaapp.presentation.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.notifications.NotificationTapedParams
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkInjector
import com.alnetor.ewaapp.presentation.deeplinks.navigation.DeeplinkUiNavigationFactory
import com.alnetor.ewaapp.presentation.deeplinks.parser.SchemeParser
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UnsupportedUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme

import javax.inject.Inject

import timber.log.Timber

class DeepLinkUrlNavigationActivity : AppCompatActivity() {

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var navigationDeeplinkValidation: NavigationDeeplinkValidation

    companion object {
        private const val EXTRA_NOTIFICATION_PARAMS = "EXTRA_NOTIFICATION_PARAMS"

        /**
         * The link travels as EXTRA_TEXT and the notification parameters as a parcelable extra;
         * passing null params simply skips the tap event later.
         */
        fun newIntent(context: Context, deeplink: String, notificationTapedParams: NotificationTapedParams?): Intent {
            val intent = Intent(context, DeepLinkUrlNavigationActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, deeplink)
            intent.putExtra(EXTRA_NOTIFICATION_PARAMS, notificationTapedParams)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before any use of the lateinit fields, which navigateOnDeepLink
        // needs later in this method.
        DeeplinkInjector.getInstance().component.inject(this@DeepLinkUrlNavigationActivity)
        super.onCreate(savedInstanceState)
        // Notification tap is tracked only on the first creation, not on restore
        (if (savedInstanceState == null) intent else null)?.let {
            it.getParcelableExtra<NotificationTapedParams>(EXTRA_NOTIFICATION_PARAMS)?.createEvent()
                    ?.let { event -> eventsLogger.trackEvent(event) }
        }
        navigateOnDeepLink()
        // Finishing right after navigating keeps this screen out of the back stack; the target
        // screen was started from navigate.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared injector so the next deep link builds a fresh component.
        DeeplinkInjector.clear()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only replaces the stored intent; navigation runs solely from onCreate, so a link
        // delivered here is not navigated by this code.
        setIntent(intent)
    }

    private fun navigateOnDeepLink() {
        val urlScheme = SchemeParser.parseIntent(intent)
        Timber.tag("deep_link").i("Received urlScheme: $urlScheme")
        val validationResponse = navigationDeeplinkValidation.validationResponse(urlScheme)
        // The received event is logged for every link, before and independent of whether
        // navigation succeeds.
        eventsLogger.trackEvent(urlScheme.createReceivedEvent())
        Timber.tag("deep_link").i("Create validationResponse: $validationResponse")
        navigateUserByValidation(validationResponse)
    }

    private fun navigateUserByValidation(validationResponse: ValidationResult<UrlScheme>) {
        // Branches on the scheme carried by the validation result rather than the freshly parsed
        // one.
        when (val urlScheme = validationResponse.urlScheme) {
            is UnsupportedUrlScheme -> {
                Timber.tag("deep_link").w("DeepLink url scheme is unsupported")
            }
            else -> {
                // The factory picks the navigator from the whole validation result.
                val navigator = DeeplinkUiNavigationFactory.createNavigator(validationResponse)
                val className = navigator.javaClass.kotlin.simpleName
                Timber.tag("deep_link").i("Create navigator $className by scheme: ${validationResponse.urlScheme}")
                navigator.navigate(this, urlScheme)
            }
        }
    }
}

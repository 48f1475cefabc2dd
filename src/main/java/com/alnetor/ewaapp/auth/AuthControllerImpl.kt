/*
 * Runs sign-in, sign-up and sign-out across a map of auth services keyed by AuthServiceId, tied to
 * a host activity or fragment given to create. Each service gets a forwarding callback that passes
 * its events to authCallback. setCallback builds authCallback as a wrapper that logs analytics and
 * then calls the caller's callback. The forwarder reads authCallback at event time, so setCallback
 * may come before or after create. Until create supplies a context, services are not initialised
 * and email sign-in does nothing; destroy tears down the services and drops the host.
 */
package com.alnetor.ewaapp.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.AnalyticEvent
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SignUpFacebookClicked
import com.alnetor.ewaapp.analytics.SignUpFacebookSuccess
import com.alnetor.ewaapp.analytics.SignUpLoginEmailClicked
import com.alnetor.ewaapp.analytics.SignUpLoginGoogleClicked
import com.alnetor.ewaapp.analytics.SignUpLoginGoogleSuccess
import com.alnetor.ewaapp.analytics.SignUpLoginHuaweiClicked
import com.alnetor.ewaapp.analytics.SignUpLoginHuaweiSuccess
import com.alnetor.ewaapp.analytics.SignUpLoginVkClicked
import com.alnetor.ewaapp.analytics.SignUpLoginVkSuccess
import com.alnetor.ewaapp.analytics.SingInSocialError
import com.alnetor.ewaapp.auth.authservices.AuthService
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity
import java.lang.ref.WeakReference

class AuthControllerImpl(
    private val authServices: Map<AuthServiceId, AuthService>,
    private val eventsLogger: EventsLogger,
    private val errorHandler: ErrorHandler
) : AuthController, AuthControllerUi {

    /**
     * Both references start empty, and the host is held without keeping it reachable. While
     * neither is set, context is null.
     */
    private var weakActivity: WeakReference<Activity> = WeakReference(null)
    private var weakFragment: WeakReference<Fragment> = WeakReference(null)
    /**
     * Holds the analytics-logging wrapper built in setCallback, not the caller's callback itself.
     */
    private var authCallback: AuthController.AuthCallback? = null

    override fun create(activity: Activity) {
        weakActivity = WeakReference(activity)
        // Services are initialised again on every create call, including when the host changes.
        initAuthServices()
    }

    override fun create(fragment: Fragment) {
        weakFragment = WeakReference(fragment)
        initAuthServices()
    }

    override fun destroy() {
        // Services are destroyed before the host references are cleared. After this, context is
        // null until the next create.
        destroyAuthServices()
        weakActivity.clear()
        weakFragment.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResultFotAuth(requestCode, resultCode, data)
    }

    override fun setCallback(callback: AuthController.AuthCallback?) {
        if (callback == null) {
            // With no callback, the forwarders' safe calls drop every service event.
            authCallback = null
        } else {
            authCallback = object : AuthController.AuthCallback {

                override fun onSignSuccess(
                    authServiceId: AuthServiceId,
                    token: String,
                    userId: String?,
                    email: String?
                ) {
                    // The when is exhaustive over AuthServiceId. MANUAL maps to no event, so only
                    // social successes are logged, and always before the caller hears of them.
                    val event: AnalyticEvent? = when (authServiceId) {
                        AuthServiceId.FACEBOOK -> {
                            SignUpFacebookSuccess()
                        }
                        AuthServiceId.VK -> {
                            SignUpLoginVkSuccess()
                        }
                        AuthServiceId.GOOGLE -> {
                            SignUpLoginGoogleSuccess()
                        }
                        AuthServiceId.HUAWEI_ID -> {
                            SignUpLoginHuaweiSuccess()
                        }
                        AuthServiceId.MANUAL -> {
                            null
                        }
                    }
                    event?.let(eventsLogger::trackEvent)
                    callback.onSignSuccess(authServiceId, token, userId, email)
                }

                override fun onSignError(authServiceId: AuthServiceId, throwable: Throwable?) {
                    // Picks the network label for the error event. For MANUAL it is null, which
                    // skips logging but still forwards the error below.
                    val social = when (authServiceId) {
                        AuthServiceId.FACEBOOK -> {
                            "facebook"
                        }
                        AuthServiceId.VK -> {
                            "vkontakte"
                        }
                        AuthServiceId.GOOGLE -> {
                            "google"
                        }
                        AuthServiceId.HUAWEI_ID -> {
                            "huawei"
                        }
                        AuthServiceId.MANUAL -> {
                            null
                        }
                    }
                    social?.let {
                        // This is null when there is no throwable, and then the event carries two
                        // nulls. Otherwise the pair's second element is passed before its first.
                        val errorWithDetails = run {
                            throwable?.run {
                                errorHandler.getMessageAndCodeByError(this, null)
                            }
                        }
                        val event = SingInSocialError(
                            social,
                            errorWithDetails?.second,
                            errorWithDetails?.first
                        )
                        eventsLogger.trackEvent(event)
                    }

                    callback.onSignError(authServiceId, throwable)
                }

                override fun onClose(authServiceId: AuthServiceId) {
                    callback.onClose(authServiceId)
                }
            }
        }
    }

    override fun signOut() {
        // Signs out of every registered service, not just the one last used to sign in.
        authServices.values.forEach { it.singOut() }
    }

    override fun signUp(authServiceId: AuthServiceId) {
        // Only MANUAL differs between signUp and signIn: it opens the email screen in sign-up or
        // sign-in mode. Every other id takes the same social path.
        when (authServiceId) {
            AuthServiceId.MANUAL -> signUpByEmail()
            else -> singBySocial(authServiceId)
        }
    }

    override fun signIn(authServiceId: AuthServiceId) {
        when (authServiceId) {
            AuthServiceId.MANUAL -> signInByEmail()
            else -> singBySocial(authServiceId)
        }
    }

    private fun singBySocial(authServiceId: AuthServiceId) {
        // The click event is logged before the service is looked up, so it is recorded even when
        // no service is registered for the id.
        val event: AnalyticEvent = when (authServiceId) {
            AuthServiceId.FACEBOOK -> SignUpFacebookClicked()
            AuthServiceId.VK -> SignUpLoginVkClicked()
            AuthServiceId.GOOGLE -> SignUpLoginGoogleClicked()
            AuthServiceId.HUAWEI_ID -> SignUpLoginHuaweiClicked()
            AuthServiceId.MANUAL -> SignUpLoginEmailClicked()
        }
        eventsLogger.trackEvent(event)
        // A missing service makes this a no-op. Context, fragment and activity are passed as they
        // are now, and any of them may be null.
        authServices[authServiceId]?.signIn(context, weakFragment.get(), weakActivity.get())
    }

    private fun initAuthServices() {
        // With no context, no service gets a callback or an init call.
        context?.let { context ->
            authServices.values.forEach { authService ->
                authService.setCallback(object : AuthService.Callback {
                    override fun onSignError(authServiceId: AuthServiceId, throwable: Throwable?) {
                        authCallback?.onSignError(authServiceId, throwable)
                    }

                    override fun onSignSuccess(
                        authServiceId: AuthServiceId,
                        token: String,
                        userId: String?,
                        email: String?
                    ) {
                        authCallback?.onSignSuccess(authServiceId, token, userId, email)
                    }

                    override fun onClose(authServiceId: AuthServiceId) {
                        authCallback?.onClose(authServiceId)
                    }
                })
                // The forwarding callback is set on the service before init is called on it.
                authService.init(context)
            }
        }
    }

    private fun signInByEmail() {
        context?.let {
            startActivityByIntent(NewLoginActivity.newIntentSignIn(it))
        }
    }

    private fun signUpByEmail() {
        context?.let {
            startActivityByIntent(NewLoginActivity.newIntentSignUp(it))
        }
    }

    // Stops at the first service that handles the result
    private fun onActivityResultFotAuth(requestCode: Int, resultCode: Int, data: Intent?) {
        // Services are asked in the map's iteration order. If none returns true, the result is
        // ignored.
        for (authService in authServices.values) {
            if (authService.onActivityResult(requestCode, resultCode, data)) {
                break
            }
        }
    }

    private fun destroyAuthServices() {
        authServices.values.forEach { it.destroy() }
    }

    private fun startActivityByIntent(intent: Intent, requestCode: Int? = null) {
        // The activity is preferred for launching and the fragment is used only when no activity
        // is held, the opposite of the context getter's order. With neither, the intent is
        // silently dropped.
        weakActivity.get()?.let { activity ->
            if (requestCode == null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        } ?: weakFragment.get()?.let { fragment ->
            if (requestCode == null) {
                fragment.startActivity(intent)
            } else {
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }

    private val context: Context?
        get() = weakFragment.get()?.context ?: weakActivity.get()
}

/*
 * Abstract base for the subscription screens: it injects the presenter, analytics logger, payload
 * provider and preferences from the component chosen by injectTag, then passes its lifecycle to
 * the presenter. It implements the error parts of SubscriptionView with dialogs, and leaves the
 * other view methods to subclasses. Errors that can be retried use a replaceable dialog. Fatal and
 * services errors use a dialog that cannot be cancelled, and it reports the user's choice to the
 * host activity through SubscriptionSuccessCallback. Injection has to finish in onCreate before
 * the presenter or the visited event is used, because the injected fields are lateinit.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewa_core.utils.show
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError
import com.alnetor.ewaapp.analytics.SubscriptionVisited
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.extensions.getFlavorStringRes
import com.alnetor.ewaapp.utils.extensions.makeHtml
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserver
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserverImpl

import javax.inject.Inject

import timber.log.Timber

abstract class SubscriptionFragment : Fragment(), SubscriptionView, RxAwareLifecycleObserver by RxAwareLifecycleObserverImpl() {

    /**
     * Set in onAttach by casting the host activity, so a host that is not a
     * SubscriptionSuccessCallback fails with ClassCastException there.
     */
    protected var mSuccessCallback: SubscriptionSuccessCallback? = null

    @Inject
    protected lateinit var mPresenter: SubscriptionsPresenter

    @Inject
    protected lateinit var mEventsLogger: EventsLogger

    @Inject
    protected lateinit var payloadProvider: PayloadProvider

    @Inject
    protected lateinit var preferencesManager: PreferencesManager

    /**
     * The current retry dialog, kept so that a new error replaces it instead of stacking a second
     * dialog on top.
     */
    private var singleDialog: AlertDialog? = null
    /**
     * Checked before building a fatal or services dialog, so at most one of them is shown at a
     * time.
     */
    private var fatalDialog: AlertDialog? = null

    abstract val injectTag: ScreenSubscriptionInjector.Tag
    /**
     * When null, no visited event is logged or sent.
     */
    abstract val style: SubscriptionStyle?

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenSubscriptionInjector.getInstance().getComponent(injectTag).inject(this)
        lifecycle.addObserver(this)
        super.onCreate(savedInstanceState)
        // The bundle is null only on first creation, so recreating the fragment (for example on
        // rotation) does not send the visited event again.
        if (savedInstanceState == null) {
            sendVisitedEvent()
        }
        mPresenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // The fragment passes itself as the view on every resume.
        mPresenter.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is cleared only when the screen is leaving for good, not when it is
        // destroyed only to be recreated.
        if (activity?.isFinishing == true || isRemoving) {
            mPresenter.clear()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mSuccessCallback = activity as SubscriptionSuccessCallback?
    }

    final override fun showError(errorMessage: String) {
        // Dismiss the previous retry dialog first so that only the newest error is visible.
        singleDialog?.dismiss()
        singleDialog = DialogUtils.showErrorDialog(this, errorMessage) {
            // The retry action is logged before the presenter retries.
            mEventsLogger.trackEvent(SubscriptionRetryClickAfterError())
            mPresenter.retryAfterError()
        }
        // Subclass hook that runs after the dialog is built; by default it does nothing.
        handleWhenShowError()
    }

    protected open fun handleWhenShowError() {
    }

    final override fun showFatalError(errorMessage: String) {
        // "!= true" also treats a null fatalDialog as not showing.
        if (fatalDialog?.isShowing != true) {
            // Remove the retry dialog's dismiss listener first, so dismissing it here triggers
            // none of its side effects.
            singleDialog?.setOnDismissListener(null)
            singleDialog?.dismiss()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_services_unavailable, null)
            view.findViewById<TextView>(R.id.subscription_services_unavailable_title).setText(R.string.subscription_services_unavailable_title)
            val message = view.findViewById<TextView>(R.id.subscription_services_unavailable_message)
            message.text = errorMessage
            // The close button reports false to the host and the OK button reports true.
            view.findViewById<TextView>(R.id.subscription_services_unavailable_close_btn).setOnClickListener {
                fatalDialog?.dismiss()
                mSuccessCallback?.doOnPaymentServicesError(false)
            }
            view.findViewById<TextView>(R.id.subscription_services_unavailable_ok_btn).setOnClickListener {
                fatalDialog?.dismiss()
                mSuccessCallback?.doOnPaymentServicesError(true)
            }
            // Not cancelable, so the dialog can only close through one of its two buttons.
            fatalDialog = AlertDialog.Builder(requireContext())
                .setView(view)
                .setCancelable(false)
                .show(this)
        }
    }

    /**
     * Same flow as showFatalError, but with a fixed services message and OK label; its OK button
     * also resets fatalDialog to null.
     */
    final override fun goToUpdateGoogleServices() {
        if (fatalDialog?.isShowing != true) {
            singleDialog?.setOnDismissListener(null)
            singleDialog?.dismiss()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_services_unavailable, null)
            dialogView.findViewById<TextView>(R.id.subscription_services_unavailable_title).setText(R.string.subscription_services_unavailable_title)
            dialogView.findViewById<TextView>(R.id.subscription_services_unavailable_message).setText(R.string.google_services_unavailable_message_without_feedback)
            dialogView.findViewById<TextView>(R.id.subscription_services_unavailable_ok_btn).setText(R.string.btn_ok)
            dialogView.findViewById<TextView>(R.id.subscription_services_unavailable_close_btn).setOnClickListener {
                fatalDialog?.dismiss()
                mSuccessCallback?.doOnPaymentServicesError(false)
            }
            dialogView.findViewById<TextView>(R.id.subscription_services_unavailable_ok_btn).setOnClickListener {
                fatalDialog?.dismiss()
                fatalDialog = null
                mSuccessCallback?.doOnPaymentServicesError(true)
            }
            fatalDialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setCancelable(false)
                .show(this)
        }
    }

    /**
     * Пишет в лог стиль экрана и отправляет событие посещения
     */
    private fun sendVisitedEvent() {
        this.style?.let { style ->
            Timber.tag("subscriptions").i("SubscriptionFragment visited: $style")
            // The when is exhaustive with no else branch, so a new SubscriptionStyle forces a
            // mapping here; CHINESE and CHINESE_CHECKBOX both log as "chinese".
            val styleName = when (style) {
                SubscriptionStyle.DEFAULT -> "default"
                SubscriptionStyle.CLEAN -> "clean"
                SubscriptionStyle.CHINESE, SubscriptionStyle.CHINESE_CHECKBOX -> "chinese"
                SubscriptionStyle.MOUNTAIN -> "mountain"
                SubscriptionStyle.DEFAULT_WHITE -> "defaultWhite"
                SubscriptionStyle.SINGLE1 -> "single1"
                SubscriptionStyle.SINGLE2 -> "single2"
                SubscriptionStyle.THREE_TRIALS -> "threeTrials"
            }
            val payload = payloadProvider.getSourcePage()
            mEventsLogger.trackEvent(SubscriptionVisited(payload, styleName))
        }
    }

    /**
     * Available to subclasses on their TextViews; each link clicked in the HTML text opens with an
     * ACTION_VIEW intent.
     */
    fun TextView.makePrivacyPolicyText() {
        makeHtml(context.getFlavorStringRes(R.string.subscriptions_legal_terms_of_service_and_privacy_policy)) { link ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.toString())))
        }
    }
}

/*
 * Base class for Mosby MVP activities that forwards each lifecycle callback to the presenter, logs
 * every lifecycle step as a navigation event, and implements the shared view methods for progress,
 * errors, toasts and messages. The bus subscriber, events logger and bus all come from one
 * UtilityWrapper built per activity. The progress dialog reference is the only mutable UI state,
 * and it is kept so that showing and dismissing always act on the same dialog.
 */
package com.alnetor.ewaapp.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.UtilityWrapper
import com.alnetor.ewaapp.presentation.base.presenters.BasePresenterN
import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.RxBusSubscriber
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.ErrorUtils
import com.alnetor.ewa_core.utils.LoggingUtils
import com.hannesdorfmann.mosby.mvp.MvpActivity

abstract class BaseMvpActivityN<V : BaseMvpView, P : BasePresenterN<V>> : MvpActivity<V, P>(), BaseMvpView {
    private val utilityWrapper = UtilityWrapper()
    val busSubscriber: RxBusSubscriber = utilityWrapper.rxBusSubscriber
    val eventsLogger: EventsLogger = utilityWrapper.eventsLogger
    val bus: RxBus = utilityWrapper.bus
    abstract val statsScreenName: String
    private var dialog: Dialog? = null

    private var isActive: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoggingUtils.logNavigationEvent("Activity ${javaClass.simpleName} created")
        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // the screen is tracked only on first creation and is not counted twice.
        if (savedInstanceState == null) {
            eventsLogger.trackScreen(this, statsScreenName)
        }
    }

    override fun onStart() {
        super.onStart()
        LoggingUtils.logNavigationEvent("Activity ${javaClass.simpleName} started")
        presenter?.onStart()
    }

    override fun onResume() {
        super.onResume()
        LoggingUtils.logNavigationEvent("Activity ${javaClass.simpleName} resumed")
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        LoggingUtils.logNavigationEvent("Activity ${javaClass.simpleName} paused")
        presenter?.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
        LoggingUtils.logNavigationEvent("Activity ${javaClass.simpleName} stopped")
        isActive = false
    }

    override fun onDestroy() {
        // Bus subscriptions are released and the presenter is told to clean up before the
        // superclass teardown runs.
        busSubscriber.unsubscribe()
        presenter?.onDestroy()
        super.onDestroy()
        LoggingUtils.logNavigationEvent("Activity ${javaClass.simpleName} destroyed")
    }

    override fun showProgress() {
        // Any dialog already showing is dismissed first, so repeated calls never stack up progress
        // dialogs and only one is held at a time.
        dialog?.dismiss()
        dialog = DialogUtils.createProgressDialog(this)
        dialog?.show()
    }

    override fun dismissProgress() {
        dialog?.dismiss()
        // Clearing the reference makes a second dismissProgress call do nothing.
        dialog = null
    }

    override fun showError(e: Throwable) {
        DialogUtils.showError(this, ErrorUtils.getErrorMessage(e))
    }

    override fun showToast(@StringRes msgId: Int) {
        Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(@StringRes msgId: Int) {
        // The resource is resolved to text and passed to the CharSequence overload, so both
        // overloads show the same message dialog.
        val message = getString(msgId)
        showMessage(message)
    }

    override fun showMessage(message: CharSequence) {
        DialogUtils.showMessage(this, message.toString())
    }
}

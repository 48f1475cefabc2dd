/*
 * Base for Mosby MVP fragments that forwards start, resume, pause, stop and destroy to the
 * presenter, logs every lifecycle step as a navigation event, and implements the shared view
 * contract for progress, errors, toasts and message dialogs. A single nullable dialog field pairs
 * showProgress with dismissProgress. The events logger and the bus subscriber are built lazily
 * from one UtilityWrapper.
 */
package com.alnetor.ewaapp.presentation.base

import android.app.Dialog
import android.os.Bundle
import com.alnetor.ewa_core.utils.DialogUtils.show
import com.alnetor.ewa_core.utils.LoggingUtils
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.UtilityWrapper
import com.alnetor.ewaapp.presentation.base.presenters.BasePresenterN
import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import com.alnetor.ewaapp.rx.RxBusSubscriber
import com.alnetor.ewaapp.utils.ErrorUtils
import com.alnetor.ewaapp.utils.createProgressDialog
import com.alnetor.ewaapp.utils.extensions.toast
import com.alnetor.ewaapp.utils.showErrorDialog
import com.alnetor.ewaapp.utils.showMessageDialog
import com.hannesdorfmann.mosby3.mvp.MvpFragment

abstract class BaseFragmentN<V: BaseMvpView, P: BasePresenterN<V>> : MvpFragment<V, P>(), BaseMvpView {

    /**
     * Created on first use of either the logger or the bus subscriber, so both come from the same
     * wrapper instance.
     */
    private val utilityWrapper by lazy { UtilityWrapper() }
    val eventsLogger: EventsLogger by lazy { utilityWrapper.eventsLogger }
    private val rxBusSubscriber: RxBusSubscriber by lazy { utilityWrapper.rxBusSubscriber }

    private var dialog: Dialog? = null

    fun getBusSubscriber(): RxBusSubscriber = rxBusSubscriber

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoggingUtils.logNavigationEvent("Fragment ${javaClass.simpleName} created")
    }

    override fun onStart() {
        super.onStart()
        LoggingUtils.logNavigationEvent("Fragment ${javaClass.simpleName} started")
        // The safe call skips forwarding when no presenter is set.
        presenter?.onStart()
    }

    override fun onResume() {
        super.onResume()
        LoggingUtils.logNavigationEvent("Fragment ${javaClass.simpleName} resumed")
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        LoggingUtils.logNavigationEvent("Fragment ${javaClass.simpleName} paused")
        presenter?.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Bus subscriptions made in onStart end here.
        rxBusSubscriber.unsubscribe()
        presenter?.onStop()
        LoggingUtils.logNavigationEvent("Fragment ${javaClass.simpleName} stopped")
    }

    override fun onDestroy() {
        // Unlike the other callbacks, the presenter is told before the superclass teardown runs
        // rather than after it.
        presenter?.onDestroy()
        super.onDestroy()
        LoggingUtils.logNavigationEvent("Fragment ${javaClass.simpleName} destroyed")
    }

    override fun showProgress() {
        // A null dialog counts as not showing, so the first call creates one; a second call while
        // one is visible keeps it instead of stacking another.
        if (dialog?.isShowing != true) {
            val ctx = requireContext()
            dialog = createProgressDialog(ctx)
            dialog?.show(this)
        }
    }

    override fun dismissProgress() {
        dialog?.dismiss()
        // Clearing the field lets the next showProgress build a fresh dialog even if dismiss left
        // the old object behind.
        dialog = null
    }

    override fun showError(e: Throwable) {
        val errorMessage = ErrorUtils.getErrorMessage(e)
        showErrorDialog(errorMessage)
    }

    override fun showToast(msgId: Int) {
        activity?.toast(getString(msgId))
    }

    /**
     * Resolves the string resource and hands it to the CharSequence overload, so both paths end in
     * the same message dialog.
     */
    override fun showMessage(msgId: Int) {
        showMessage(getString(msgId))
    }

    override fun showMessage(message: CharSequence) {
        showMessageDialog(message.toString())
    }
}

/*
 * Ties dialogs to a LifecycleOwner so they are dismissed when its lifecycle reaches ON_DESTROY.
 * Every builder and Dialog extension here routes into attachDialogToLifecycle. That method
 * registers a one-shot observer which holds the dialog only weakly.
 */
package com.alnetor.ewa_core.utils

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

object DialogUtils {
    @JvmStatic
    fun dialogBuilderByView(view: View): AlertDialog.Builder = AlertDialog.Builder(view.context)
        .setView(view)

    @JvmStatic
    fun AlertDialog.Builder.create(lifecycleOwner: LifecycleOwner): AlertDialog =
        create().also { dialog -> attachDialogToLifecycle(dialog, lifecycleOwner) }

    @JvmStatic
    fun AlertDialog.Builder.show(lifecycleOwner: LifecycleOwner): AlertDialog =
        show().also { dialog -> attachDialogToLifecycle(dialog, lifecycleOwner) }

    /**
     * Unlike the builder variants, which show or create first and attach afterwards, this attaches
     * before showing.
     */
    @JvmStatic
    fun Dialog.show(lifecycleOwner: LifecycleOwner) {
        attachDialogToLifecycle(this, lifecycleOwner)
        show()
    }

    @JvmStatic
    fun LifecycleOwner.attachDialog(dialog: Dialog) = attachDialogToLifecycle(dialog, this)

    @JvmStatic
    fun Dialog.attackToLifecycle(lifecycleOwner: LifecycleOwner) = attachDialogToLifecycle(this, lifecycleOwner)

    @JvmStatic
    fun attachDialogToLifecycle(dialog: Dialog, lifecycleOwner: LifecycleOwner) {
        // The weak reference keeps the observer, which the lifecycle retains until destruction,
        // from keeping a dropped dialog alive.
        val weakDialog = WeakReference(dialog)
        // Declared before assignment so the anonymous observer can reference itself and unregister
        // inside onDestroy.
        var lifecycleObserver: LifecycleObserver? = null
        lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // A dialog already collected or no longer showing is skipped, so dismiss is never
                // called twice.
                weakDialog.get()?.takeIf { it.isShowing }?.dismiss()
                lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }
}

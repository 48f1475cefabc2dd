package com.alnetor.ewa_core.utils

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

/**
 * Shows the dialog and dismisses it when the owner is destroyed.
 */
fun Dialog.show(lifecycleOwner: LifecycleOwner) {
    DialogUtils.attachDialogToLifecycle(this, lifecycleOwner)
    show()
}

fun AlertDialog.Builder.show(lifecycleOwner: LifecycleOwner): AlertDialog =
    show().also { dialog -> DialogUtils.attachDialogToLifecycle(dialog, lifecycleOwner) }

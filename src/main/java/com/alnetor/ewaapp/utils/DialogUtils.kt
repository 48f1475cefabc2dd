/*
 * Builds the app's message dialogs, each with one OK button, and a bare progress spinner dialog.
 * Every show variant funnels into showDialog. showDialog builds the dialog through
 * createMessageDialog(builder, message), ties it to a LifecycleOwner when one is known, and then
 * shows it. The error variants and the message variants produce identical dialogs. The top-level
 * functions forward to the object and fill in the defaults.
 */
package com.alnetor.ewaapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alnetor.ewa_core.utils.DialogUtils as CoreDialogUtils

/**
 * The app's message, error and progress dialogs. The variants taking an activity or a fragment
 * show the dialog at once and dismiss it when that owner is destroyed.
 */
object DialogUtils {

    /**
     * A message dialog with one OK button, built from the given builder (which may carry a title,
     * a dismiss listener and so on). It is not shown yet.
     */
    @JvmStatic
    fun createMessageDialog(builder: AlertDialog.Builder, message: String): AlertDialog =
        builder.setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

    /**
     * A message dialog; onOk runs when OK is pressed. It is not shown yet.
     */
    @JvmStatic
    @JvmOverloads
    fun createMessageDialog(
        context: Context,
        message: String,
        title: String? = null,
        onOk: (() -> Unit)? = null
    ): Dialog =
        AlertDialog.Builder(context)
            .apply { if (title != null) setTitle(title) }
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before onOk runs. A null onOk means OK only closes the
                // dialog.
                onOk?.invoke()
            }
            .create()

    /**
     * A small modal spinner; the caller shows and dismisses it.
     */
    @JvmStatic
    fun createProgressDialog(context: Context): Dialog =
        Dialog(context).apply {
            // A non-cancelable dialog ignores back presses and outside taps, so only the caller's
            // dismiss() closes it.
            setCancelable(false)
            // The ProgressBar keeps its natural size, centred in a FrameLayout that fills the
            // content area.
            setContentView(FrameLayout(context).apply {
                addView(
                    ProgressBar(context),
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            })
            // The transparent window background leaves only the spinner visible. If the window is
            // null, this step is skipped.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

    /**
     * An activity that is not a LifecycleOwner passes null, so its dialog is shown but not tied to
     * a lifecycle.
     */
    @JvmStatic
    @JvmOverloads
    fun showErrorDialog(
        activity: Activity,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): Dialog = showDialog(activity, activity as? LifecycleOwner, message, onDismissListener)

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. The fragment
     * itself serves as the lifecycle owner.
     */
    @JvmStatic
    @JvmOverloads
    fun showErrorDialog(
        fragment: Fragment,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): AlertDialog = showDialog(fragment.requireContext(), fragment, message, onDismissListener)

    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        activity: Activity,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): Dialog = showDialog(activity, activity as? LifecycleOwner, message, onDismissListener)

    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        fragment: Fragment,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): Dialog = showDialog(fragment.requireContext(), fragment, message, onDismissListener)

    /**
     * Shows a message in any context; a null context shows nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessage(
        context: Context?,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): Dialog? = context?.let { showDialog(it, it as? LifecycleOwner, message, onDismissListener) }

    /**
     * Delegates to showMessage with no dismiss listener. A null context returns null.
     */
    @JvmStatic
    fun showError(context: Context?, message: String): Dialog? = showMessage(context, message)

    /**
     * The dismiss listener sits on the builder, so it fires on every dismissal, including the OK
     * button's dismiss() call.
     */
    private fun showDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener?
    ): AlertDialog {
        val dialog = createMessageDialog(
            AlertDialog.Builder(context).setOnDismissListener(onDismissListener),
            message
        )
        // The dialog is attached before show, so the owner's lifecycle governs it from the moment
        // it appears.
        if (lifecycleOwner != null) {
            CoreDialogUtils.attachDialogToLifecycle(dialog, lifecycleOwner)
        }
        dialog.show()
        return dialog
    }
}

/**
 * The result is created but not shown.
 */
fun AlertDialog.Builder.createMessageDialog(message: String): Dialog =
    DialogUtils.createMessageDialog(this, message)

fun createProgressDialog(context: Context): Dialog = DialogUtils.createProgressDialog(context)

fun showErrorDialog(activity: Activity, message: String): Dialog =
    DialogUtils.showErrorDialog(activity, message)

/**
 * Returns the fragment's AlertDialog widened to Dialog.
 */
fun showErrorDialog(fragment: Fragment, message: String): Dialog =
    DialogUtils.showErrorDialog(fragment, message)

/**
 * Unlike the top-level forms, the extension forms take the optional dismiss listener.
 */
fun Fragment.showErrorDialog(
    message: String,
    onDismissListener: DialogInterface.OnDismissListener? = null
): AlertDialog = DialogUtils.showErrorDialog(this, message, onDismissListener)

fun Activity.showErrorDialog(
    message: String,
    onDismissListener: DialogInterface.OnDismissListener? = null
): Dialog = DialogUtils.showErrorDialog(this, message, onDismissListener)

fun Fragment.showMessageDialog(
    message: String,
    onDismissListener: DialogInterface.OnDismissListener? = null
): Dialog = DialogUtils.showMessageDialog(this, message, onDismissListener)

fun Activity.showMessageDialog(
    message: String,
    onDismissListener: DialogInterface.OnDismissListener? = null
): Dialog = DialogUtils.showMessageDialog(this, message, onDismissListener)

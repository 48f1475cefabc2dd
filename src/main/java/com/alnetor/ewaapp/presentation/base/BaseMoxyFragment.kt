package com.alnetor.ewaapp.presentation.base

import android.app.Dialog
import androidx.annotation.LayoutRes
import com.alnetor.ewaapp.presentation.base.presenters.DialogControl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpAppCompatFragment
import timber.log.Timber

/**
 * Moxy fragment with its layout given to the constructor. Subscriptions made while the view
 * exists end with the view; bound dialogs close with it.
 */
abstract class BaseMoxyFragment(@LayoutRes layoutRes: Int) : MvpAppCompatFragment(layoutRes) {

    private val destroyViewDisposable = CompositeDisposable()

    protected fun <T, R> DialogControl<T, R>.bindTo(createDialog: (T, DialogControl<T, R>) -> Dialog) {
        var dialog: Dialog? = null
        val closeDialog = {
            // unlink the listener so the control is not told about a dismissal it asked for
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }
        displayed
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(closeDialog)
            .subscribe({
                if (it is DialogControl.Display.Displayed) {
                    closeDialog()
                    dialog = createDialog.invoke(it.data, this)
                    dialog?.setOnDismissListener {
                        // report a dismissal of the dialog back to the control
                        this@bindTo.dismiss()
                    }
                    dialog?.show()
                } else if (it == DialogControl.Display.Absent) {
                    closeDialog()
                }
            }, {
                Timber.e(it)
            }).untilDestroyView()
    }

    override fun onDestroyView() {
        destroyViewDisposable.clear()
        super.onDestroyView()
    }

    protected fun Disposable.untilDestroyView() {
        destroyViewDisposable.add(this)
    }
}

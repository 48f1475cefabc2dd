/*
 * Base Moxy activity that sets the layout named by subclasses and ties Rx subscriptions to its
 * destruction through one CompositeDisposable. Its bindTo helper mirrors a DialogControl's
 * displayed stream onto a real Dialog on the main thread, creating and showing one on Displayed
 * and closing it on Absent. Every subscription registered with untilDestroy, including those made
 * by bindTo, is disposed in onDestroy.
 */
package com.alnetor.ewaapp.presentation.base

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.alnetor.ewaapp.presentation.base.presenters.DialogControl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpAppCompatActivity
import timber.log.Timber

abstract class BaseMoxyActivity : MvpAppCompatActivity() {

    private val destroyDisposable = CompositeDisposable()

    protected fun <T, R> DialogControl<T, R>.bindTo(createDialog: (T, DialogControl<T, R>) -> Dialog) {
        var dialog: Dialog? = null
        val closeDialog = {
            //unlink the listener to avoid calling the dismiss function.
            dialog?.setOnDismissListener(null)
            with(dialog) {
                this?.dismiss()
            }
            dialog = null
        }
        displayed
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(closeDialog)
                .subscribe({
                    if (it is DialogControl.Display.Displayed) {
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
                }).untilDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set right after super.onCreate, so subclasses can find their views once
        // their own call to super returns.
        setContentView(getLayoutRes())
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposable.dispose()
    }

    protected fun Disposable.untilDestroy() {
        destroyDisposable.add(this)
    }

    @LayoutRes
    protected abstract fun getLayoutRes(): Int
}

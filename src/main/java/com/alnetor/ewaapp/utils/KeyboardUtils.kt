package com.alnetor.ewaapp.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Hides the soft keyboard opened for this view.
     */
    @JvmStatic
    fun hide(view: View?) {
        view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    object KeyboardUtil {

        /**
         * Hides the soft keyboard of the activity's focused view.
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            activity ?: return
            hide(activity.currentFocus ?: activity.window?.decorView)
        }
    }
}

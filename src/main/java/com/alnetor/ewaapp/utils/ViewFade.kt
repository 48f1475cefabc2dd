package com.alnetor.ewaapp.utils

import android.view.View

/**
 * Shows the view with a fade (see ViewUtils.fadeIn).
 */
fun View.fadeIn() = ViewUtils.fadeIn(this)

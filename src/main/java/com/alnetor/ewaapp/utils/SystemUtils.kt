package com.alnetor.ewaapp.utils

import android.content.res.Resources
import kotlin.math.roundToInt

object SystemUtils {

    /**
     * Density-independent pixels to pixels of this screen.
     */
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}

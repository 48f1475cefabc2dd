/*
 * Holds screen height, width, density and density dpi as one value with data-class equality.
 */
package com.alnetor.ewaapp.analytics

data class DisplayMetric(
    val screenHeight: Int,
    val screenWidth: Int,
    val screenDensity: Float,
    val screenDensityDpi: Int
)

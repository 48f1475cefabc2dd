/*
 * Install event that reports the display's height, width, density and density DPI from a
 * DisplayMetric as four parameters.
 */
package com.alnetor.ewaapp.analytics

class AppInstallEvent(
    private val displayMetric: DisplayMetric
) : AnalyticEvent() {

    companion object {
        private const val PARAM_SCREEN_HEIGHT = "screen_height"
        private const val PARAM_SCREEN_WEIGHT = "screen_weight"
        private const val PARAM_SCREEN_DENSITY = "screen_density"
        private const val PARAM_SCREEN_DENSITY_DPI = "screen_density_dpi"
    }

    override val eventName: String = "AppInstalled"

    override val afEventName: String = "app_installed"

    override val afSubtype: String = ""

    /**
     * The width is sent under the screen_weight key, so readers must match that spelling; each
     * params() call reads the four values from displayMetric again.
     */
    override fun params() = mapOf(
        PARAM_SCREEN_HEIGHT to displayMetric.screenHeight,
        PARAM_SCREEN_WEIGHT to displayMetric.screenWidth,
        PARAM_SCREEN_DENSITY to displayMetric.screenDensity,
        PARAM_SCREEN_DENSITY_DPI to displayMetric.screenDensityDpi
    )
}

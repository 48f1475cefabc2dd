/*
 * Maps the supported discount percentages to their badge drawables, which SaleFragment uses for
 * the badge and the old-price calculation.
 */
package com.alnetor.ewaapp.sales.presentation

import androidx.annotation.DrawableRes

import com.alnetor.ewaapp.R

enum class SalePercent(val percent: Int, @DrawableRes val drawableResId: Int) {
    PERCENT_30(30, R.drawable.ic_30_sale),
    PERCENT_40(40, R.drawable.ic_40_sale),
    PERCENT_50(50, R.drawable.ic_50_sale),
    PERCENT_60(60, R.drawable.ic_60_sale),
    PERCENT_70(70, R.drawable.ic_70_sale),
    PERCENT_80(80, R.drawable.ic_80_sale);

    companion object {
        fun getInstance(percent: Int): SalePercent {
            // An unlisted percent, such as 45, falls back to PERCENT_50.
            return values().firstOrNull { it.percent == percent } ?: PERCENT_50
        }
    }
}

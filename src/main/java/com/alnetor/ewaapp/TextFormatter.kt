/*
 * Formats prices and wraps text for mixed-direction display. formatPrice tries a locale currency
 * formatter first. If that fails it uses a shared decimal pattern with the code appended, and as a
 * last step it logs and returns the raw values. Both shared formatters are built lazily on first
 * use.
 */
package com.alnetor.ewaapp

import android.os.Build
import androidx.core.text.BidiFormatter
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import timber.log.Timber

object TextFormatter {

    private val numberFormat by lazy {
        (NumberFormat.getNumberInstance() as DecimalFormat).apply {
            applyPattern("###,###.##")
            // With HALF_UP, 1.125 formats as 1.13 rather than 1.12.
            roundingMode = RoundingMode.HALF_UP
        }
    }

    private val bidiFormat by lazy {
        BidiFormatter.getInstance(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    }

    @JvmStatic
    fun formatPrice(amountPrice: Double, currencyCode: String): String = runCatching {
        val format = NumberFormat.getCurrencyInstance().apply {
            // An unknown code makes getInstance throw, which sends control to the pattern
            // fallback.
            this.currency = Currency.getInstance(currencyCode)
        }
        format.format(amountPrice)
    }.recoverCatching {
        numberFormat.format(amountPrice) + " $currencyCode"
    }.recoverCatching {
        Timber.e(
            it,
            "Error format price. amountPrice: $amountPrice, currencyCode: $currencyCode"
        )
        "$amountPrice $currencyCode"
    }.getOrThrow()

    @JvmStatic
    fun bidiWrap(text: String): String {
        return bidiFormat.unicodeWrap(text)
    }
}

/*
 * Holds one SKU's display price, numeric amount, currency, billing type, billing length in months
 * and trial length in days. The companion turns raw store values into these fields: ISO-8601
 * period strings are parsed with Joda Period, micro-unit prices are scaled to currency units, and
 * per-month and pre-discount amounts are derived. One lazily built DecimalFormat is shared by
 * every formatPrice call.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

import org.joda.time.Period

data class SkuRowData(
    val sku: String,
    val price: String,
    val amountPrice: Double,
    val currency: String,
    val billingType: String,
    val periodMounts: Int?,
    val trialPeriodDays: Int?
) {
    companion object {
        /**
         * Divisor for micro-unit prices: 4990000 micros scale to 4.99.
         */
        private const val microUnits = 1000000

        /**
         * Uses the default locale's separators, keeps at most two decimals and rounds half up, so
         * 1234.567 formats as 1,234.57 in an English locale.
         */
        private val priceFormat: DecimalFormat by lazy {
            val _format = NumberFormat.getNumberInstance() as DecimalFormat
            _format.applyPattern("###,###.##")
            _format.roundingMode = RoundingMode.HALF_UP
            return@lazy _format
        }

        /**
         * Counts years as 12 months and ignores weeks and days: "P1Y" gives 12, "P7D" gives 0.
         * Blank or unparsable input gives null.
         */
        fun convertISOPeriodMonths(isoPeriod: String?): Int? {
            return try {
                if (isoPeriod.isNullOrBlank()) {
                    null
                } else {
                    val period = Period.parse(isoPeriod)
                    period.months + period.years * 12
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Weeks convert to days, so "P1W" gives 7, then 6. A period with months or years cannot be
         * converted to standard days, so it returns null, as do blank and unparsable input.
         */
        fun convertISOPeriodDaysTrial(isoPeriodTrial: String?): Int? {
            return try {
                if (isoPeriodTrial.isNullOrBlank()) {
                    null
                } else {
                    val days = Period.parse(isoPeriodTrial).toStandardDays().days
                    // Trials longer than one day are counted one day shorter
                    if (days > 1) days - 1 else days
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Keeps four decimal places with half-even rounding.
         */
        fun convertMicroPriceToAmountPrice(microPrice: Long): Double =
            BigDecimal.valueOf(microPrice)
                .divide(BigDecimal(microUnits), 4, BigDecimal.ROUND_HALF_EVEN).toDouble()

        /**
         * Treats discount as a fraction of the current price and adds it back: 10.0 with 0.2 gives
         * 12.0.
         */
        fun amountPriceBeforeDiscount(amountPrice: Double, discount: Float): Double =
            BigDecimal(amountPrice)
                .add(BigDecimal(amountPrice).multiply(BigDecimal(discount.toDouble()))).toDouble()

        /**
         * Zero months returns 0.0 instead of dividing by zero. Otherwise the result keeps six
         * decimals: 59.99 over 12 gives 4.999167.
         */
        fun amountPricePerMonth(amountPrice: Double, countMonth: Int): Double {
            return if (countMonth == 0) 0.0 else {
                BigDecimal(amountPrice)
                    .divide(BigDecimal(countMonth), 6, RoundingMode.HALF_UP)
                    .toDouble()
            }
        }

        /**
         * Appends the currency after a space, e.g. "4.99 USD".
         */
        fun formatPrice(amountPrice: Double, currency: String): String {
            return "${priceFormat.format(amountPrice)} $currency"
        }
    }
}

/*
 * Holds one SKU row's price, currency, billing period and trial, with helpers that derive those
 * numbers from store values.
 */
package com.alnetor.ewaapp.subscription.domain

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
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
         * Gives years times 12 plus months, e.g. P1Y6M gives 18; null, blank or unparsable input
         * gives null.
         */
        fun convertISOPeriodMonths(isoPeriod: String?): Int? {
            if (isoPeriod.isNullOrBlank()) return null
            return try {
                val period = Period.parse(isoPeriod)
                period.months + period.years * 12
            } catch (ex: Exception) {
                null
            }
        }

        fun convertISOPeriodDaysTrial(isoPeriodTrial: String?): Int? {
            if (isoPeriodTrial.isNullOrBlank()) return null
            return try {
                // P1W gives 7; a period with months or years cannot become standard days, so it
                // ends as null.
                val period = Period.parse(isoPeriodTrial).toStandardDays()
                period.days
            } catch (ex: Exception) {
                null
            }
        }

        fun convertMicroPriceToAmountPrice(microPrice: Long): Double {
            val unitPart = BigDecimal.valueOf(microPrice)
            val microPart = BigDecimal(1000000)

            // Divides by one million to four decimals, half-even, e.g. 4990000 gives 4.99.
            return unitPart.divide(microPart, 4, BigDecimal.ROUND_HALF_EVEN).toDouble()
        }

        fun amountPriceBeforeDiscount(amountPrice: Double, discount: Float): Double {
            val amountPriceBd = BigDecimal(amountPrice)
            // Undoes a fractional discount, e.g. 7.5 with 0.25 gives 7.5 / 0.75 = 10.
            val discountMultiplier = BigDecimal(1 - discount.toDouble())
            return amountPriceBd.divide(discountMultiplier, MathContext.DECIMAL64).toDouble()
        }

        fun amountPricePerMonth(amountPrice: Double, countMonth: Int): Double {
            // Zero months returns 0 rather than dividing; otherwise 59.99 over 12 rounds half-up
            // to 4.999167.
            if (countMonth == 0) return 0.toDouble()
            val amountPriceBd = BigDecimal(amountPrice)
            return amountPriceBd.divide(BigDecimal(countMonth), 6, RoundingMode.HALF_UP)
                .toDouble()
        }
    }
}

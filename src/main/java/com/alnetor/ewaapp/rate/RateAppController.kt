/*
 * Contract for the user's app rating and for tracking which rating prompts were already shown.
 */
package com.alnetor.ewaapp.rate

interface RateAppController {
    fun setRate(rate: Int)
    fun getRate() : Int
    fun canShowRate(rateVariant: RateVariant) : Boolean
    fun increaseShownRate(rateVariant: RateVariant)
}

/*
 * Abstract base that fixes the category "ReferralProgramme", so each subclass only supplies an
 * event name.
 */
package com.alnetor.ewaapp.analytics

abstract class ReferralAnalyticEvent: AnalyticEvent() {
    override val eventCategory: String = "ReferralProgramme"
}

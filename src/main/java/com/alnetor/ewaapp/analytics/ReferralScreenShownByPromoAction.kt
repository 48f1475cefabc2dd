/*
 * Referral event with the fixed name RPInitiate_Visited_Courses and the inherited
 * ReferralProgramme category.
 */
package com.alnetor.ewaapp.analytics

class ReferralScreenShownByPromoAction: ReferralAnalyticEvent() {
    override val eventName: String = "RPInitiate_Visited_Courses"

}

/*
 * Referral event with the fixed name RPProgress_Visited_Courses and the inherited
 * ReferralProgramme category.
 */
package com.alnetor.ewaapp.analytics

class ReferralFriendScreenShownByPromoAction: ReferralAnalyticEvent() {
    override val eventName: String = "RPProgress_Visited_Courses"
}

/*
 * Referral event with the fixed name RPProgress_Visited_Settings and the inherited
 * ReferralProgramme category.
 */
package com.alnetor.ewaapp.analytics

class ReferralFriendScreenOpenedAtSettings: ReferralAnalyticEvent() {
    override val eventName: String = "RPProgress_Visited_Settings"

}

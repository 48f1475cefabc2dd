/*
 * Referral event RPProgress_Visited_Reminder whose params put dayAfterInstall under key "day", so
 * 3 gives {day=3}.
 */
package com.alnetor.ewaapp.analytics

class ReferralFriendScreenShown(private val dayAfterInstall: Int): ReferralAnalyticEvent() {
    override val eventName: String = "RPProgress_Visited_Reminder"
    override fun params(): Map<String, Any> {
        return mapOf("day" to dayAfterInstall)
    }
}

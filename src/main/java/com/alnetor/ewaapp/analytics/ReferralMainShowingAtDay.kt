/*
 * Referral event RPInitiate_Visited_Reminder whose params map dayAfterInstall to key "day", so 5
 * gives {day=5}.
 */
package com.alnetor.ewaapp.analytics

class ReferralMainShowingAtDay(private val dayAfterInstall: Int): ReferralAnalyticEvent() {
    override val eventName: String = "RPInitiate_Visited_Reminder"
    override fun params(): Map<String, Any> {
        return mapOf("day" to dayAfterInstall)
    }
}

/*
 * The schedule is written as a Completable and read as a Maybe, so a caller must handle there
 * being no saved schedule.
 */
package com.alnetor.ewaapp.notifications.local.domain.onboarding

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Keeps the one onboarding notification schedule.
 */
interface LocalNotificationOnboardingRepository {
    fun setScheduleNotification(schedule: OnboardingNotificationSchedule): Completable

    fun getScheduleNotification(): Maybe<OnboardingNotificationSchedule>
}

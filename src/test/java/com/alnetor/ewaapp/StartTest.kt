/*
 * Robolectric tests of application start and of where the launch screen routes. The first test
 * reads what the application object has already set up (its component, a notification channel, the
 * worker factory and an install-date preference), then launches. It checks that the launch records
 * a foreground event. The routing tests launch, wait for an intent to be queued, and read its
 * target class. The base class `AppRun` supplies `app`, the fake `server`, `launch`, `waitUntil`
 * and `signedInUser`.
 */
package com.alnetor.ewaapp

import android.app.NotificationManager
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.appsflyer.AppsFlyerLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Application start, launch and routing. */
class StartTest : AppRun() {

    @Test
    fun applicationStartBuildsTheGraphChannelWorkManagerAndInstallDate() {
        assertNotNull(app.appComponent)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("REMIND_TO_STUDY_CHANNEL_ID"))
        assertTrue(WorkManagerImpl.getInstance(app).configuration.workerFactory is EwaWorkManagerFactory)
        assertTrue(app.getSharedPreferences("InstallDateStorageHelper", Context.MODE_PRIVATE).contains("installed.date.by.app"))
        // the process lifecycle: opening a screen brings the app to the foreground
        val from = AppsFlyerLib.getInstance().trackedEvents.size
        launch()
        assertTrue(AppsFlyerLib.getInstance().trackedEvents.drop(from).any { it.name == "application" && it.values["subtype"] == "foreground" })
    }

    @Test
    fun newInstallGoesToOnboarding() {
        launch()
        // `peekNextStartedActivity` leaves the intent queued, so the wait does not consume it and
        // the next line still reads it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Besides routing, a new install's launch must have sent a HEAD request whose path ends in
        // `auth/hello`.
        assertTrue(server.requests.any { it.method == "HEAD" && it.path!!.endsWith("auth/hello") })
    }

    @Test
    fun signedInUserGoesToMainFromLaunch() {
        signedInUser()
        launch()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The extra records which place opened main, here the launch screen.
        assertEquals("LAUNCH", next.getStringExtra("EXTRA_FROM_PLACE"))
    }

    @Test
    fun aFailedConfigRequestShowsADialogAndRetriesOnDismiss() {
        // Only the next request for `settings` fails, so a later request for it can succeed.
        server.failNext("settings")
        launch()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The count is taken while the dialog shows, so any increase after dismissal comes from
        // the retry. For example, 1 before needs at least 2 after.
        val before = server.requests.count { it.path!!.contains("settings") }
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(server.requests.count { it.path!!.contains("settings") } > before)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

package com.alnetor.ewaapp

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.CommonConstants
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver
import com.alnetor.ewaapp.rate.PleaseRateDialog
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity
import com.alnetor.ewaapp.ui.views.SettingsEditText
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.settings.di.MainSettingsInjector
import com.alnetor.ewaapp.settings.presentation.MainSettingsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J51-J62: settings tab, preferences, account, password, language, feedback, rate, e-mail, notifications, debug. */
@Config(qualifiers = "w400dp-h4000dp")
class SettingsTest : AppRun() {

    // the settings injector keeps its component in a static, which outlives each test's application
    @Before
    fun dropSettingsComponent() = MainSettingsInjector.clear()

    private fun openSettings(): MainActivity {
        launch()
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val main = start<MainActivity>(MainActivity.newIntent(app, OpenMainPlace.SETTINGS, MainAction.SETTINGS))
        waitUntil { rowTitle(main, R.string.item_settings_exit) != null }
        return main
    }

    private fun settingsList(v: View): RecyclerView? =
        if (v is RecyclerView && v.adapter is MainSettingsAdapter) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { settingsList(g.getChildAt(it)) }.firstOrNull() }

    private fun rowTitle(a: Activity, text: Int): TextView? {
        val list = settingsList(a.window.decorView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { it.findViewById<TextView>(R.id.title) }.firstOrNull { it.text == app.getString(text) }
    }

    private fun clickRow(a: Activity, text: Int) {
        generateSequence(rowTitle(a, text) as View) { it.parent as? View }.first { it.parent is RecyclerView }
            .findViewById<View>(R.id.click_space).performClick()
        idle()
    }

    @Test
    fun settingsTabShowsRowsAndFeedbackRowOpensFeedback() {
        signedInUser()
        val main = openSettings()
        clickRow(main, R.string.item_settings_feedback_ewa)
        assertEquals(NewFeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutClearsTheSessionAndOpensOnboarding() {
        signedInUser()
        val main = openSettings()
        clickRow(main, R.string.item_settings_exit)
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == OnboardingActivity::class.java.name }
        assertTrue(server.requests.any { it.method == "DELETE" && it.path!!.contains("user/session") })
        assertTrue(prefs.getSessionId().isNullOrEmpty())
    }

    @Test
    fun wordSetRowSendsTheChosenCount() {
        signedInUser()
        val main = openSettings()
        clickRow(main, R.string.item_settings_hint_set)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        shadowOf(dialog.listView).performItemClick(CommonConstants.SET_COUNT_ARRAY.indexOf(10))
        waitUntil { server.requests.any { it.method == "PUT" && it.path!!.contains("user/settings") } }
        waitUntil { server.state.allAccounts().first().settings["setCount"].toString().startsWith("10") }
    }

    @Test
    fun passwordIsChangedAndTheScreenCloses() {
        signedInUser().apply { login = "me@example.com"; password = "secret1" }
        val screen = start<SettingsNewPasswordActivity>(Intent(app, SettingsNewPasswordActivity::class.java))
        screen.findViewById<SettingsEditText>(R.id.itemOldPass).setText("secret1")
        screen.findViewById<SettingsEditText>(R.id.itemNewPass).setText("secret22")
        screen.findViewById<SettingsEditText>(R.id.itemRepeatPass).setText("secret22")
        shadowOf(screen).clickMenuItem(R.id.action_done)
        waitUntil { screen.isFinishing }
        assertEquals("secret22", server.state.allAccounts().first().password)
    }

    @Test
    fun lowRatingOpensFeedback() {
        signedInUser()
        val main = openSettings()
        PleaseRateDialog.newInstance(RateVariant.AFTER_GAME_DUEL).show(main.supportFragmentManager, null)
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<PleaseRateDialog>().first()
        dialog.requireView().findViewById<View>(R.id.rate_2).performClick()
        idle()
        assertEquals(NewFeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun nameAndAvatarAreSent() {
        signedInUser()
        val main = openSettings()
        SelectAvatarFragment.newInstance().show(main.supportFragmentManager, null)
        idle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SelectAvatarFragment>().first().requireView()
        sheet.findViewById<EditText>(R.id.text_input_name).setText("Ann")
        sheet.findViewById<RecyclerView>(R.id.avatars_list).getChildAt(1).performClick()
        sheet.findViewById<View>(R.id.btn_continue).performClick()
        waitUntil { server.state.allAccounts().first().settings["name"] == "Ann" }
    }

    @Test
    fun learningLanguageIsSavedAndTheScreenCloses() {
        signedInUser()
        val screen = start<ChooseLanguageActivity>(ChooseLanguageActivity.createIntentForLearnLanguages(app))
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { list.childCount >= 2 }
        list.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.button_accept).performClick()
        waitUntil { screen.isFinishing }
        assertTrue(server.requests.any { it.method == "PUT" && it.path!!.contains("user/language") })
    }

    @Test
    fun leftEmailIsSavedOnTheServerAndLocally() {
        signedInUser()
        val main = openSettings()
        LeaveEmailBottomDialog.newInstance().show(main.supportFragmentManager, null)
        idle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<LeaveEmailBottomDialog>().first().requireView()
        sheet.findViewById<EditText>(R.id.input_email).setText("ann@example.com")
        sheet.findViewById<View>(R.id.send_button).performClick()
        waitUntil { prefs.getUserEmail() == "ann@example.com" }
        assertTrue(server.requests.any { it.method == "PUT" && it.body.clone().readUtf8().contains("ann@example.com") })
    }

    @Test
    fun feedbackIsSentAndReturnsOk() {
        signedInUser()
        val feedback = start<NewFeedbackActivity>(NewFeedbackActivity.newIntent(app, "Settings", "support"))
        feedback.findViewById<EditText>(R.id.email_edit_text).setText("me@example.com")
        feedback.findViewById<EditText>(R.id.message_edit_text).setText("The app is great")
        feedback.findViewById<View>(R.id.send_feedback_button).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(server.requests.any { it.method == "POST" && it.path!!.contains("user/support/requests") && it.body.clone().readUtf8().contains("The app is great") })
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).resultCode)
        assertTrue(feedback.isFinishing)
    }

    private fun exerciseAlarmIntent(): Intent {
        signedInUser()
        launch()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        waitUntil { alarms.scheduledAlarms.isNotEmpty() }
        return shadowOf(alarms.scheduledAlarms.first().operation).savedIntent
    }

    @Test
    fun launchSchedulesTheExerciseReminderAlarm() {
        val intent = exerciseAlarmIntent()
        assertEquals(LocalNotificationReceiver::class.java.name, intent.component!!.className)
        assertEquals("EXERCISE", intent.getStringExtra(LocalNotificationReceiver.EXTRA_NOTIFICATION_TYPE))
    }

    @Test
    fun theAlarmBroadcastPostsTheExerciseNotification() {
        val intent = exerciseAlarmIntent()
        LocalNotificationReceiver().onReceive(app, intent)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitUntil { shadowOf(notifications).allNotifications.isNotEmpty() }
    }

    @Test
    fun devMenuStopsWithTheReleaseException() {
        val error = runCatching { Robolectric.buildActivity(DevMenuActivity::class.java).setup() }.exceptionOrNull()
        assertTrue(error.toString(), error != null)
    }
}

/*
 * Tests the settings tab, account actions, the follow-ups after a duel, and local notifications
 * under Robolectric, on a 4000dp tall screen so that rowTitle, which reads only laid-out rows,
 * finds rows far down the list. Each test clears the settings and duel injectors and fixes the
 * default zone at GMT+08:00, and the original zone is put back afterwards. Rows are found by
 * searching the decor view for the list whose adapter is MainSettingsAdapter and matching a row's
 * title. Alarms are picked from the shadow AlarmManager by the type extra in each pending intent,
 * and the expected times come from nextAt and saleAt in the default zone.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.CommonConstants
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity
import com.alnetor.ewaapp.presentation.deeplinks.DeepLinkUrlNavigationActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.rate.PleaseRateDialog
import com.alnetor.ewaapp.settings.di.MainSettingsInjector
import com.alnetor.ewaapp.settings.presentation.MainSettingsAdapter
import com.alnetor.ewaapp.settings.presentation.RatingSettingsViewHolder
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity
import com.alnetor.ewaapp.ui.views.SettingsEditText
import com.alnetor.standin.server.Account
import com.alnetor.standin.server.StandInContent
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Settings tab, preferences, account, password, language, feedback, rate, e-mail, notifications, debug. */
@Config(qualifiers = "w400dp-h4000dp")
class SettingsTest : AppRun() {

    private val zone: TimeZone = TimeZone.getDefault()

    // the settings and duel injectors keep their components in statics, which outlive each test's application;
    // the reminders' default hour counts from 1970, so the zone is one whose offset has not changed since
    @Before
    fun dropStaticComponents() {
        MainSettingsInjector.clear()
        DuelsGameInjector.clear()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Waits for an item with the given title, then clicks the navigation view with that item's id,
     * selecting the tab as a tap would.
     */
    private fun tab(main: MainActivity, title: Int) {
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        waitUntil { (0 until nav.menu.size()).any { nav.menu.getItem(it).title == app.getString(title) } }
        val item = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == app.getString(title) }
        nav.findViewById<View>(item.itemId).performClick()
        idle()
    }

    private fun openSettings(): MainActivity {
        launch()
        val main = follow(MainActivity::class.java)
        tab(main, R.string.bottom_bar_settings)
        // The exit row is taken as the sign that the settings list has been bound.
        waitUntil { rowTitle(main, R.string.item_settings_exit) != null }
        return main
    }

    /**
     * Depth-first search of the view tree. The first RecyclerView backed by MainSettingsAdapter
     * wins, and null means none is attached yet.
     */
    private fun settingsList(v: View): RecyclerView? =
        if (v is RecyclerView && v.adapter is MainSettingsAdapter) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { settingsList(g.getChildAt(it)) }.firstOrNull() }

    /**
     * Only rows now laid out as children are checked, and the title must equal the resource string
     * exactly. Without a list the result is null.
     */
    private fun rowTitle(a: Activity, text: Int): TextView? {
        val list = settingsList(a.window.decorView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { it.findViewById<TextView>(R.id.title) }.firstOrNull { it.text == app.getString(text) }
    }

    private fun clickRow(a: Activity, text: Int) {
        waitUntil { rowTitle(a, text) != null }
        // Climbs from the title to the view whose parent is the list, which is the row itself, and
        // clicks its click_space rather than the title.
        generateSequence(rowTitle(a, text) as View) { it.parent as? View }.first { it.parent is RecyclerView }
            .findViewById<View>(R.id.click_space).performClick()
        idle()
    }

    /**
     * Unlike plain waitUntil, each check first advances the main looper by 100 ms so that tasks
     * posted with a delay get to run. Over the 20-second default that is up to 200 steps.
     */
    private fun runUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) = waitUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition()
    }

    private fun gamesHub(account: Account): MainActivity {
        launch()
        val main = follow(MainActivity::class.java)
        tab(main, R.string.bottom_bar_games)
        // More than one child must be bound because position 1 is the entry whose play button is
        // pressed.
        waitUntil { (main.findViewById<RecyclerView>(R.id.games_recycler_view)?.childCount ?: 0) > 1 }
        main.findViewById<RecyclerView>(R.id.games_recycler_view).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.play_button).performClick()
        return main
    }

    private fun DuelsGameActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /** A named player's duel against the stand-in's bot, the first word answered right when [answer], up to its result. */
    private fun duelResult(answer: Boolean): DuelsGameActivity {
        // With a 3-second timeout, an unanswered duel reaches its result in about 30 of runUntil's
        // 100 ms steps.
        server.duels.timeoutSeconds = 3
        // Giving the account a name and avatar is set up so that the avatar sheet a nameless
        // player sees does not come first.
        gamesHub(signedInUser().apply { settings["name"] = "Ann"; settings["avatar"] = "avatar_man_1" })
        val host = follow(DuelsGameActivity::class.java)
        if (answer) {
            runUntil { host.screen() is ChallengeDuelFragment && host.findViewById<TextView>(R.id.question).text.isNotEmpty() }
            // The right answer is the first English meaning of the word whose origin equals the
            // question. The answer row showing that text is clicked.
            val right = StandInContent.words.first { it.origin == host.findViewById<TextView>(R.id.question).text.toString() }.meaning("en").first()
            val answers = host.findViewById<RecyclerView>(R.id.recycler_answers)
            (0 until answers.childCount).map { answers.getChildAt(it) }.first { it.findViewById<TextView>(R.id.answer).text == right }.performClick()
        }
        runUntil { host.screen() is ResultDuelFragment }
        return host
    }

    private val alarms: ShadowAlarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Matches on the type extra saved in each alarm's pending intent and returns the first match,
     * or null.
     */
    private fun alarm(type: String): ShadowAlarmManager.ScheduledAlarm? = alarms.scheduledAlarms
        .firstOrNull { shadowOf(it.operation).savedIntent.getStringExtra(LocalNotificationReceiver.EXTRA_NOTIFICATION_TYPE) == type }

    /** The first [hour]:[minute] of the default zone strictly after [after]. */
    private fun nextAt(hour: Int, minute: Int, after: Date = Date()): Long = Calendar.getInstance().apply {
        time = after; set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        // Example: after 10:30, a 9:00 target lands today at 9:00, which is not after 10:30, so a
        // day is added. After 08:00 it stays today. A target equal to after also moves a day.
        if (!time.after(after)) add(Calendar.DAY_OF_YEAR, 1)
    }.timeInMillis

    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Reads the class of the component in the intent saved inside the notification's content
     * pending intent.
     */
    private fun tapTarget(id: Int): String = shadowOf(notifications.getNotification(id).contentIntent).savedIntent.component!!.className

    private fun remoteNotifications() {
        // The sale rule offers days 1 and 3 after registration at 10:00 with a 30 discount. The
        // regular rules are r1, daily at 23:59 with an English message, and r2, daily at 00:01
        // with a message under ru only.
        server.state.settings["notificationSale"] = """{"default":{"id":"s1","daysAfterRegistration":[1,3],"timeOfDay":"10:00","plan":"subscribe.full_year","discount":30,"validityDurationSeconds":3600,"handleDeepLink":"ewa://subscriptionsWithTime","message":{"en":{"title":"Sale","body":"30% off"}}}}"""
        server.state.settings["notificationRegular"] = """[{"id":"r1","triggers":[{"weekday":"mon,tue,wed,thu,fri,sat,sun","timeOfDay":"23:59"}],"message":{"en":{"title":"Time to learn","body":"Ten minutes today"}}},""" +
            """{"id":"r2","triggers":[{"weekday":"mon,tue,wed,thu,fri,sat,sun","timeOfDay":"00:01"}],"message":{"ru":{"title":"Пора","body":"Десять минут"}}}]"""
    }

    /** The sale rule: install day + each offset, at 10:00, the earliest after [after]. */
    private fun saleAt(after: Date = Date()): Long? = listOf(1L, 3L).map { days ->
        Calendar.getInstance().apply {
            // The hour is set to 10 and the minute to 0, while seconds and milliseconds stay as at
            // install. Example: an install at 15:20:07 on day D gives D+1 and D+3 at 10:00:07. The
            // earliest of those after the given date wins, and the result is null when both are
            // past.
            time = Date(app.appComponent.provideAppInfo().getInstallTime.time + TimeUnit.DAYS.toMillis(days)); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0)
        }.time
    }.filter { it > after }.minOrNull()?.time

    @Test
    fun settingsTabShowsRowsAndFeedbackRowOpensFeedback() {
        signedInUser()
        val main = openSettings()
        val list = settingsList(main.window.decorView)!!
        // Both the word-set row and the learning-language row must be bound before the flavour
        // checks.
        assertTrue(rowTitle(main, R.string.item_settings_hint_set) != null && rowTitle(main, R.string.settings_learning_language_title) != null)
        // China flavour: no rating row, no social links
        assertTrue((0 until list.childCount).none { list.getChildViewHolder(list.getChildAt(it)) is RatingSettingsViewHolder })
        assertEquals(null, rowTitle(main, R.string.facebook_link_title))
        clickRow(main, R.string.item_settings_feedback_ewa)
        follow(NewFeedbackActivity::class.java)
    }

    @Test
    fun logOutClearsTheSessionAndOpensOnboarding() {
        signedInUser()
        val main = openSettings()
        clickRow(main, R.string.item_settings_exit)
        // The onboarding start must carry CLEAR_TASK, and a DELETE to user/session must have been
        // sent.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == OnboardingActivity::class.java.name }
        assertTrue(shadowOf(app).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(server.requests.any { it.method == "DELETE" && it.path!!.contains("user/session") })
        // isNullOrEmpty accepts both a removed and a blanked session id.
        assertTrue(prefs.getSessionId().isNullOrEmpty())
    }

    @Test
    fun logOutClearsTheSessionWhenTheServerSignOutFails() {
        signedInUser()
        val main = openSettings()
        // The next user/session request fails, and the local session must be dropped all the same.
        server.failNext("user/session")
        clickRow(main, R.string.item_settings_exit)
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == OnboardingActivity::class.java.name }
        assertTrue(prefs.getSessionId().isNullOrEmpty())
    }

    @Test
    fun wordSetAndAdultFlagAreSentAndTheReminderTimeMovesTheAlarm() {
        signedInUser()
        val main = openSettings()
        clickRow(main, R.string.item_settings_hint_set)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The item index is the position of 10 in SET_COUNT_ARRAY, so the dialog's order is taken
        // to follow that array.
        shadowOf(dialog.listView).performItemClick(CommonConstants.SET_COUNT_ARRAY.indexOf(10))
        waitUntil { server.requests.any { it.method == "PUT" && it.path!!.contains("user/settings") } }
        // startsWith accepts the stored value whether it reads back as 10 or with a fraction.
        waitUntil { server.state.allAccounts().first().settings["setCount"].toString().startsWith("10") }
        val switcher = generateSequence(rowTitle(main, R.string.adult_content) as View) { it.parent as? View }.first { it.parent is RecyclerView }
            .findViewById<View>(R.id.switcher)
        // A down and an up at the switch's centre make one tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, switcher.width / 2f, switcher.height / 2f, 0)) }
        // Any content rating other than teens counts as changed.
        waitUntil { server.state.allAccounts().first().settings["contentAgeRating"] != "teens" }
        // Before a time is picked, the exercise reminder sits at the next 9:00. Picking 20:00 must
        // move it to the next 20:00.
        waitUntil { alarm("EXERCISE")?.triggerAtTime == nextAt(9, 0) }
        clickRow(main, R.string.time)
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(20, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { alarm("EXERCISE")?.triggerAtTime == nextAt(20, 0) }
        val time = generateSequence(rowTitle(main, R.string.time) as View) { it.parent as? View }.first { it.parent is RecyclerView }
        // The row must show the chosen time in the device's short time format, formatted here from
        // the same instant.
        assertEquals(java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(Date(nextAt(20, 0))), time.findViewById<TextView>(R.id.value_edit).text.toString())
    }

    @Test
    fun passwordRowChangesThePasswordAndTheScreenCloses() {
        // Setting login and password on the returned account gives the old-password check
        // something to match.
        signedInUser().apply { login = "me@example.com"; password = "secret1" }
        val main = openSettings()
        clickRow(main, R.string.item_settings_change_password)
        val screen = follow(SettingsNewPasswordActivity::class.java)
        screen.findViewById<SettingsEditText>(R.id.itemOldPass).setText("secret1")
        screen.findViewById<SettingsEditText>(R.id.itemNewPass).setText("fresh")
        screen.findViewById<SettingsEditText>(R.id.itemRepeatPass).setText("fresh")
        // Done is a menu item, so it is clicked through the activity's shadow.
        shadowOf(screen).clickMenuItem(R.id.action_done)
        waitUntil { screen.isFinishing }
        assertEquals("fresh", server.state.allAccounts().first().password)
    }

    @Test
    fun afterADuelWinALowRatingOpensFeedback() {
        // With botKnowsOfFour at 0 and the first word answered right, the single recorded result
        // must be win.
        server.duels.botKnowsOfFour = 0
        val host = duelResult(answer = true)
        assertEquals("win", server.duels.results.values.single())
        val result = host.screen() as ResultDuelFragment
        // China flavour: a win asks for no rating by itself; the host's callback shows the dialog
        assertTrue(result.childFragmentManager.fragments.none { it is PleaseRateDialog })
        result.showRateDialog()
        idle()
        val dialog = result.childFragmentManager.fragments.filterIsInstance<PleaseRateDialog>().single()
        // rate_2 is the low rating that must lead to feedback.
        dialog.requireView().findViewById<View>(R.id.rate_2).performClick()
        follow(NewFeedbackActivity::class.java)
    }

    @Test
    fun namelessPlayerGivesNameAndAvatarThenTheDuelOpens() {
        val main = gamesHub(signedInUser())
        // A player with no name must get the avatar sheet before any duel starts.
        runUntil { main.supportFragmentManager.fragments.any { it is SelectAvatarFragment } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SelectAvatarFragment>().first().requireView()
        sheet.findViewById<EditText>(R.id.text_input_name).setText("Ann")
        // Child 1 picks the second avatar in the list.
        sheet.findViewById<RecyclerView>(R.id.avatars_list).getChildAt(1).performClick()
        sheet.findViewById<View>(R.id.btn_continue).performClick()
        follow(DuelsGameActivity::class.java)
        assertEquals("Ann", server.state.allAccounts().first().settings["name"])
    }

    @Test
    fun learningLanguageRowSavesTheLanguageAndEmptiesTheProgress() {
        val account = signedInUser()
        val main = openSettings()
        // Opens the app's database file directly to seed a course progress row that the language
        // change must erase.
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("EWA_DATABASE").path, null, SQLiteDatabase.OPEN_READWRITE)
        db.execSQL("insert into course_progress (id, lastActiveLesson) values (?, ?)", arrayOf("course-1", "lesson-1"))
        clickRow(main, R.string.settings_learning_language_title)
        val screen = follow(ChooseLanguageActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { list.childCount >= 2 }
        // Child 1 must be a language other than the current one, since the active profile must no
        // longer be en afterwards.
        list.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.button_accept).performClick()
        waitUntil { screen.isFinishing }
        assertTrue(server.requests.any { it.method == "PUT" && it.path!!.contains("user/language") })
        assertFalse(account.activeProfile == "en")
        // count(*) returns one row, and its value must be 0.
        db.rawQuery("select count(*) from course_progress", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        db.close()
    }

    @Test
    fun duelResultAsksForTheEmailAndSavesItOnTheServerAndLocally() {
        // showAfterGame is set to 1 so that the e-mail sheet comes after this one lost duel.
        server.state.settings["leaveEmail"] = """{"showAfterGame":1}"""
        // answer false leaves the duel unanswered until it times out.
        val host = duelResult(answer = false)
        waitUntil { host.supportFragmentManager.fragments.any { it is LeaveEmailBottomDialog } }
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<LeaveEmailBottomDialog>().first().requireView()
        sheet.findViewById<EditText>(R.id.input_email).setText("ann@example.com")
        sheet.findViewById<View>(R.id.send_button).performClick()
        waitUntil { prefs.getUserEmail() == "ann@example.com" }
        // The body is cloned because readUtf8 consumes the buffer it reads, and the recorded
        // request must stay readable.
        assertTrue(server.requests.any { it.method == "PUT" && it.body.clone().readUtf8().contains("ann@example.com") })
    }

    @Test
    fun feedbackRowSendsTheMessageAndReturnsOk() {
        signedInUser()
        clickRow(openSettings(), R.string.item_settings_feedback_ewa)
        val feedback = follow(NewFeedbackActivity::class.java)
        feedback.findViewById<EditText>(R.id.email_edit_text).setText("me@example.com")
        feedback.findViewById<EditText>(R.id.message_edit_text).setText("The app is great")
        feedback.findViewById<View>(R.id.send_feedback_button).performClick()
        // The success dialog must be dismissed before the result code and finishing are checked.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(server.requests.any { it.method == "POST" && it.path!!.contains("user/support/requests") && it.body.clone().readUtf8().contains("The app is great") })
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).resultCode)
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun launchSchedulesEachKindAtItsEarliestDate() {
        remoteNotifications()
        signedInUser()
        launch()
        // All three kinds must be scheduled before any time is compared.
        waitUntil { alarm("EXERCISE") != null && alarm("SALE") != null && alarm("REGULAR") != null }
        assertEquals(nextAt(9, 0), alarm("EXERCISE")!!.triggerAtTime)
        // The sale alarm must equal saleAt's earliest install-day offset, and REGULAR must equal
        // r1's 23:59.
        assertEquals(saleAt(), alarm("SALE")!!.triggerAtTime)
        // the entry with no English message is left out
        assertEquals(nextAt(23, 59), alarm("REGULAR")!!.triggerAtTime)
        // A signed-in user must get no onboarding reminder.
        assertEquals(null, alarm("ONBOARDING"))
        // Every alarm must be an RTC_WAKEUP alarm allowed while idle.
        assertTrue(alarms.scheduledAlarms.all { it.type == AlarmManager.RTC_WAKEUP && it.isAllowWhileIdle })
    }

    @Test
    fun aSubscriberGetsNoSaleAndAZoneChangeMovesTheReminders() {
        remoteNotifications()
        // A paid account must get no sale alarm, both at launch and after the zone change.
        server.state.markPaid(signedInUser().id)
        launch()
        waitUntil { alarm("EXERCISE") != null && alarm("REGULAR") != null }
        assertEquals(null, alarm("SALE"))
        // After the switch to GMT+05:00, nextAt computes in the new zone, so the broadcast must
        // move both reminders to that zone's 9:00 and 23:59.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"))
        TimeChangedReceiver().onReceive(app, Intent(Intent.ACTION_TIMEZONE_CHANGED))
        waitUntil { alarm("EXERCISE")?.triggerAtTime == nextAt(9, 0) && alarm("REGULAR")?.triggerAtTime == nextAt(23, 59) }
        assertEquals(null, alarm("SALE"))
    }

    @Test
    fun newUsersOnboardingReminderIsScheduledRecomputedOnBootAndShown() {
        // The message is keyed by en,zh together, and a timeout of 3600 puts the alarm about an
        // hour ahead.
        server.state.settings["notificationOnboardingNotFinished"] = """{"timeout":3600,"message":{"en,zh":{"title":"Finish","body":"Two more steps"}}}"""
        launch()
        val onboarding = follow(OnboardingActivity::class.java)
        waitUntil { onboarding.findViewById<View>(R.id.welcome_continue_button)?.isShown == true }
        onboarding.findViewById<View>(R.id.welcome_continue_button).performClick()
        // the language page starts the reminder for the language it shows chosen
        waitUntil { alarm("ONBOARDING") != null }
        val first = alarm("ONBOARDING")!!.triggerAtTime
        // The trigger must lie within one minute of now plus 3,600,000 ms.
        assertTrue(Math.abs(first - System.currentTimeMillis() - 3_600_000) < 60_000)
        // Scheduling the reminder must also have enabled the boot receiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(ComponentName(app, DeviceBootReceiver::class.java)))
        // The 20 ms sleep makes the boot recompute start from a later now, so the new trigger can
        // be strictly later than the first.
        Thread.sleep(20)
        DeviceBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The boot broadcast must recompute the onboarding trigger to a later time.
        waitUntil { alarm("ONBOARDING")!!.triggerAtTime > first }
        alarms.fireAlarm(alarm("ONBOARDING")!!)
        waitUntil { notifications.getNotification(2) != null }
        assertEquals(LaunchActivity::class.java.name, tapTarget(2))
        assertEquals("Finish", shadowOf(notifications.getNotification(2)).contentTitle)
    }

    @Test
    fun eachDueAlarmPostsItsNotificationAndIsRescheduled() {
        remoteNotifications()
        signedInUser()
        launch()
        waitUntil { alarm("EXERCISE") != null && alarm("SALE") != null && alarm("REGULAR") != null }
        val exerciseAt = alarm("EXERCISE")!!.triggerAtTime
        alarms.fireAlarm(alarm("EXERCISE")!!)
        // The tests expect notification ids 1 for exercise, 2 for onboarding, 3 for sale and 4 for
        // regular.
        waitUntil { notifications.getNotification(1) != null }
        assertEquals(DialogLessonActivity::class.java.name, tapTarget(1))
        // After firing, the exercise reminder must move exactly one day ahead.
        waitUntil { alarm("EXERCISE")?.triggerAtTime == exerciseAt + TimeUnit.DAYS.toMillis(1) }
        val saleFirst = alarm("SALE")!!.triggerAtTime
        alarms.fireAlarm(alarm("SALE")!!)
        waitUntil { notifications.getNotification(3) != null }
        assertEquals(DeepLinkUrlNavigationActivity::class.java.name, tapTarget(3))
        // Firing the sale must store a sale plan carrying the rule's 30 discount.
        assertEquals(30, app.appComponent.provideSaleInteractor().getSalePlan()!!.plan.discount)
        // The next sale must be the earliest offset after the one fired, for example day 3's time
        // after day 1's.
        waitUntil { alarm("SALE")?.triggerAtTime == saleAt(Date(saleFirst)) }
        alarms.fireAlarm(alarm("REGULAR")!!)
        waitUntil { notifications.getNotification(4) != null }
        assertEquals(LaunchActivity::class.java.name, tapTarget(4))
        assertEquals("Time to learn", shadowOf(notifications.getNotification(4)).contentTitle)
    }

    @Test
    fun devMenuStopsWithTheReleaseException() {
        // setup drives the whole start. The release message is read from the innermost cause of
        // whatever was thrown.
        val error = runCatching { Robolectric.buildActivity(DevMenuActivity::class.java).setup() }.exceptionOrNull()
        assertEquals("DevSettings for only debug build!", generateSequence(error) { it.cause }.last().message)
    }
}

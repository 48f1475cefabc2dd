/*
 * Drives the courses flow through real activities and fragments. A course list row opens
 * CourseDetailFragment, and its learn button or a lesson row opens the LessonPreviewFragment
 * dialog. The preview's start button passes a paid or free gate to LessonActivity, which ends in
 * LessonResultsActivity. A scheduled local notification opens DialogLessonActivity instead.
 * Helpers build on one another: paidMain, then openCourse, then openPreview, then
 * startFirstLesson. Each one waits for a visible state before its next click. Answers are taken
 * from the served content, and uploads are counted from server.requests.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment
import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.FinishDialogFragment
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.alnetor.standin.server.StandInContent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Courses list, course detail, lesson preview, start gate, lesson player and exercises, results, dialog lesson from a notification. */
class CoursesTest : AppRun() {

    /**
     * Clears both injectors before every test, so nothing they kept from an earlier test is reused
     * by the next one's screens.
     */
    @Before
    fun clearInjectors() {
        CoursesInjector.clear()
        LessonInjector.clear()
    }

    /**
     * Opens MainActivity on its courses action directly, without going through the launch screen.
     */
    private fun main(): MainActivity = start(MainActivity.newIntent(app, OpenMainPlace.INSIDE_APP, MainAction.COURSES))

    /**
     * Marks the account paid on the server before launch, so the profile the launch loads already
     * carries it.
     */
    private fun paidMain(): MainActivity {
        server.state.markPaid(signedInUser().id)
        launch()
        return follow(MainActivity::class.java)
    }

    private fun FragmentActivity.recycler(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Defaults to the first course with three lessons. The list must hold more than position rows:
     * for example, position 1 needs at least 2.
     */
    private fun openCourse(a: MainActivity, position: Int = 0, lessons: Int = 3): CourseDetailFragment {
        await({ a.window.decorView }) { a.recycler(R.id.recycler)?.adapter?.itemCount ?: 0 > position }
        a.recycler(R.id.recycler).scrollToPosition(position)
        await({ a.window.decorView }) { a.recycler(R.id.recycler).findViewHolderForAdapterPosition(position) != null }
        // The learn button inside the row is clicked, not the row itself.
        a.recycler(R.id.recycler).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.button_lean).performClick()
        var f: CourseDetailFragment? = null
        waitUntil { f = a.supportFragmentManager.fragments.filterIsInstance<CourseDetailFragment>().firstOrNull(); f != null }
        // Waits for the exact lesson count, so a detail view still showing a previous course does
        // not pass.
        await({ a.window.decorView }) { a.recycler(R.id.course_details_recycler_view)?.adapter?.itemCount == lessons }
        // Runs main-looper work posted within the next 300 ms before the fragment is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return f!!
    }

    private fun openPreview(a: MainActivity): LessonPreviewFragment {
        val f = openCourse(a)
        a.findViewById<View>(R.id.learn_button).performClick()
        var p: LessonPreviewFragment? = null
        waitUntil { p = f.parentFragmentManager.fragments.filterIsInstance<LessonPreviewFragment>().firstOrNull(); p != null }
        // The preview is a dialog, so its views are polled from the dialog window. Two word rows
        // mark it as loaded.
        await({ p!!.dialog!!.window!!.decorView }) { p!!.requireView().findViewById<RecyclerView>(R.id.words_recycler_view).adapter!!.itemCount == 2 }
        return p!!
    }

    private fun startFirstLesson(): LessonActivity {
        val p = openPreview(paidMain())
        // The start label only appears after the preview has finished loading the lesson state.
        await({ p.dialog!!.window!!.decorView }) { p.requireView().findViewById<Button>(R.id.left_button).text == app.getString(R.string.btn_start) }
        p.requireView().findViewById<View>(R.id.left_button).performClick()
        return follow(LessonActivity::class.java)
    }

    /**
     * Waits until the OK button is visible, clicks it, and moves on to the next exercise.
     */
    private fun ok(l: Activity) {
        await({ l.window.decorView }) { l.findViewById<View>(R.id.ok_button)?.visibility == View.VISIBLE }
        l.findViewById<View>(R.id.ok_button).performClick()
        next()
    }

    /**
     * Matches every left word with its first English meaning in the right column. column()
     * re-reads the current child views on each call, so it sees the list as it stands after every
     * click.
     */
    private fun matchPairs(l: Activity) {
        fun column(id: Int) = l.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        fun View.word() = findViewById<TextView>(R.id.word_text_view).text.toString()
        // Five pairs are expected before matching starts.
        await({ l.window.decorView }) { l.findViewById<RecyclerView>(R.id.left_recycler_view)?.childCount == 5 }
        for (left in column(R.id.left_recycler_view)) {
            val translation = StandInContent.wordByOrigin(left.word())!!.meaning("en").first()
            left.performClick()
            // 150 ms after selecting the left word and 450 ms after each pick let the selection
            // and the pair check settle before the next click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            column(R.id.right_recycler_view).first { it.word() == translation }.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
        }
        next()
    }

    /**
     * Loads the course detail first, then starts the lesson by id directly instead of through the
     * preview.
     */
    private fun paidLesson(course: Int, lessons: Int, lessonId: String): LessonActivity {
        openCourse(paidMain(), course, lessons)
        return start(LessonActivity.newIntent(app, false, lessonId))
    }

    @Test
    fun coursesListOpensCourseDetail() {
        signedInUser()
        val a = main()
        openCourse(a)
        // The detail screen fetched course c1 from the server.
        assertTrue(server.requests.any { it.path!!.endsWith("courses/c1") })
    }

    @Test
    fun courseDetailShowsTitleAndOneRowPerLesson() {
        signedInUser()
        val a = main()
        openCourse(a)
        assertEquals("Everyday English", a.findViewById<Toolbar>(R.id.toolbar).title)
        // The opened course is stored as the last course detail; the first element holds its id.
        assertEquals("c1", prefs.getLastCourseDetail().first)
        // back, then a second course: the shared presenter loads it too
        a.onBackPressed()
        // The second course has two lessons, and the toolbar title changes to that course's title.
        openCourse(a, 1, 2)
        assertEquals("Travel talk", a.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun learnButtonOpensPreviewWithPhrasesAndStoredProgress() {
        signedInUser()
        val p = openPreview(main())
        val v = p.requireView()
        // The button label shows that stored progress has loaded before the title is checked.
        await({ v }) { v.findViewById<Button>(R.id.left_button).text == app.getString(R.string.btn_start) }
        assertEquals("Animals and home", v.findViewById<TextView>(R.id.lesson_title).text)
    }

    @Test
    fun unpaidStartOfAFreeLessonPassesTheGateToTheLesson() {
        signedInUser()
        val p = openPreview(main())
        await({ p.dialog!!.window!!.decorView }) { p.requireView().findViewById<Button>(R.id.left_button).text == app.getString(R.string.btn_start) }
        p.requireView().findViewById<View>(R.id.left_button).performClick()
        // The user is unpaid, yet the first lesson opens, so it passes the gate.
        assertEquals("c1l1", follow(LessonActivity::class.java).intent.getStringExtra("lesson_id"))
    }

    @Test
    fun paidLearnMoreOnResultsStartsTheNextLesson() {
        openPreview(paidMain())
        // Starts the results screen directly for 3 stars on c1l1, after the paid preview has
        // loaded.
        val r = start<LessonResultsActivity>(LessonResultsActivity.newIntent(app, 3, "c1l1"))
        await({ r.window.decorView }) { r.findViewById<RecyclerView>(R.id.phrases_recycler_view)?.adapter?.itemCount == 2 }
        fun at(id: Int) = IntArray(2).also { r.findViewById<View>(id).getLocationOnScreen(it) }
        // Screen x positions of the three stars must increase from left to right.
        val (left, centre, right) = listOf(R.id.left_image_view, R.id.center_image_view, R.id.right_image_view).map { at(it)[0] }
        assertTrue("stars left, centre, right", left < centre && centre < right)
        // Screen y positions must increase from the close button to the header to the phrases.
        val (close, header, phrases) = listOf(R.id.close_button, R.id.lesson_result_layout, R.id.phrases_recycler_view).map { at(it)[1] }
        assertTrue("close button, header, phrases", close < header && header < phrases)
        r.findViewById<View>(R.id.learn_more_layout).performClick()
        // "Learn more" after c1l1 opens the next lesson, c1l2.
        assertEquals("c1l2", follow(LessonActivity::class.java).intent.getStringExtra("lesson_id"))
    }

    @Test
    fun unpaidStartOfAPaidLessonOffersSubscriptionForResultOrAnAdThatOpensTheLesson() {
        signedInUser()
        val a = main()
        val f = openCourse(a)
        // The second lesson row is chosen, and for an unpaid user it is gated.
        a.recycler(R.id.course_details_recycler_view).scrollToPosition(1)
        await({ a.window.decorView }) { a.recycler(R.id.course_details_recycler_view).findViewHolderForAdapterPosition(1) != null }
        a.recycler(R.id.course_details_recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.course_item_layout).performClick()
        var p: LessonPreviewFragment? = null
        waitUntil { p = f.parentFragmentManager.fragments.filterIsInstance<LessonPreviewFragment>().firstOrNull(); p != null }
        await({ p!!.dialog!!.window!!.decorView }) { p!!.requireView().findViewById<Button>(R.id.left_button).text == app.getString(R.string.btn_start) }
        p!!.requireView().findViewById<View>(R.id.left_button).performClick()
        var d: AdDialogueOfChoice? = null
        waitUntil { d = f.parentFragmentManager.fragments.filterIsInstance<AdDialogueOfChoice>().firstOrNull(); d?.dialog != null }
        d!!.dialog!!.findViewById<View>(R.id.sub_button).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The subscription screen is started for a result from the main activity.
        val next = shadowOf(a).nextStartedActivityForResult
        assertEquals(SubscriptionActivity::class.java.name, next.intent.component!!.className)
        // the watched ad lets the server give this user the lesson, which loads
        d!!.dialog!!.findViewById<View>(R.id.ad_button).performClick()
        val l = follow(LessonActivity::class.java)
        assertEquals("c1l2", l.intent.getStringExtra("lesson_id"))
        await({ l.window.decorView }) { l.findViewById<View>(R.id.keyboard_view) != null }
    }

    @Test
    fun answeringEveryExerciseFinishesTheLessonWithResults() {
        val l = startFirstLesson()
        assertEquals("c1l1", l.intent.getStringExtra("lesson_id"))
        // Two choice answers, each followed by next(), then a phrase built from two words.
        answer(l, "cat"); next(); answer(l, "dog"); next()
        compose(l, listOf("am", "here"))
        await({ l.window.decorView }) { l.findViewById<View>(R.id.keyboard_view) != null }
        type(l, "am")
        // The hint text confirms the word exercise for "дом" is showing before "house" is typed.
        await({ l.window.decorView }) { l.findViewById<TextView>(R.id.hint_text_view)?.text == "Compose the word for дом" }
        type(l, "house")
        // No mistakes across the lesson give 3 stars.
        assertEquals(3, follow(LessonResultsActivity::class.java).intent.getIntExtra("extra_stars_earned", 0))
    }

    // dialog, listenWord and composePairs, explainWord, in lesson order
    @Test
    fun listenPairsExplainWordAndDialogLessonPlaysToResults() {
        val l = paidLesson(0, 3, "c1l2")
        await({ l.window.decorView }) { l.findViewById<View>(R.id.keyboard_view) != null }
        // Plays c1l2 in order: typed word, pairs, explanation OK, then the dialog's two replies.
        type(l, "friend")
        matchPairs(l)
        ok(l)
        answer(l, "Hello!"); answer(l, "I am fine"); next()
        assertEquals("c1l2", follow(LessonResultsActivity::class.java).intent.getStringExtra("extra_lesson_id"))
    }

    // chooseByVideo, composePhraseByVideo, explain (video)
    @Test
    fun explainChooseByVideoAndComposeByVideoLessonPlaysToResults() {
        val l = paidLesson(1, 2, "c2l1")
        // online() is called before the video exercises start.
        online()
        ok(l)
        answer(l, "travel"); next()
        compose(l, listOf("travel", "by", "train"))
        assertEquals("c2l1", follow(LessonResultsActivity::class.java).intent.getStringExtra("extra_lesson_id"))
        // the explanation is never reported, yet the lesson counts: its course card shows its stars
        waitUntil { uploads() > 0 }
        val a = main()
        await({ a.window.decorView }) { a.recycler(R.id.recycler)?.adapter?.itemCount ?: 0 > 1 }
        a.recycler(R.id.recycler).scrollToPosition(1)
        // The second course card shows "3/6" as its progress text once this lesson's upload has
        // been served.
        await({ a.window.decorView }) { a.recycler(R.id.recycler).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.progress_description)?.text == "3/6" }
    }

    /**
     * The launch schedules alarms. Firing the first alarm's saved intent through the receiver
     * posts a notification, and the saved intent behind its tap is started as the dialog lesson.
     */
    private fun dialogLessonFromNotification(): DialogLessonActivity {
        signedInUser()
        launch()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        waitUntil { alarms.scheduledAlarms.isNotEmpty() }
        LocalNotificationReceiver().onReceive(app, shadowOf(alarms.scheduledAlarms.first().operation).savedIntent)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil { notifications.allNotifications.isNotEmpty() }
        return start(shadowOf(notifications.allNotifications.first().contentIntent).savedIntent)
    }

    private fun finishDialog(d: DialogLessonActivity): FinishDialogFragment {
        var f: FinishDialogFragment? = null
        // The fragment is only usable once its view exists, so the wait checks for the view and
        // not just the fragment.
        await({ d.window.decorView }) { f = d.supportFragmentManager.fragments.filterIsInstance<FinishDialogFragment>().firstOrNull(); f?.view != null }
        return f!!
    }

    /**
     * Counts every lesson upload, including failed attempts.
     */
    private fun uploads() = server.requests.count { it.method == "POST" && it.path!!.endsWith("v1/user/learning/courses") }

    // an EXERCISE notification, its tap intent, the dialog answered, uploaded, back to courses
    @Test
    fun exerciseNotificationOpensTheDialogLessonWhichUploadsAndReturnsToCourses() {
        val d = dialogLessonFromNotification()
        answer(d, "Hello!"); answer(d, "I am fine"); next()
        val f = finishDialog(d)
        // The upload body names the dialog exercise c1l2e4.
        assertTrue(server.requests.any { it.method == "POST" && it.path!!.endsWith("v1/user/learning/courses") && it.body.clone().readUtf8().contains("c1l2e4") })
        f.requireView().findViewById<View>(R.id.btn_continue).performClick()
        follow(MainActivity::class.java)
    }

    // continue on the finish dialog opens the courses once
    @Test
    fun finishDialogContinueOpensTheCoursesOnce() {
        val d = dialogLessonFromNotification()
        answer(d, "Hello!"); answer(d, "I am fine"); next()
        val f = finishDialog(d)
        // Drains the starts recorded so far, so the count below sees only what the click started.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        f.requireView().findViewById<View>(R.id.btn_continue).performClick()
        idle()
        // Exactly one MainActivity start follows the click.
        assertEquals(1, generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == MainActivity::class.java.name })
    }

    // composeWord for a Spanish learner: simple and complex letter grids
    @Test
    fun spanishLearnerComposesWordsOnTheLetterGrid() {
        // A Spanish active profile switches the word exercises to the letter grid.
        server.state.markPaid(signedInUser().apply { activeProfile = "es" }.id)
        launch()
        openCourse(follow(MainActivity::class.java))
        val l = start<LessonActivity>(LessonActivity.newIntent(app, false, "c1l1"))
        answer(l, "cat"); next(); answer(l, "dog"); next()
        compose(l, listOf("am", "here"))
        // Two grid letters answer the simple grid, then "house" is entered one letter at a time on
        // the complex grid.
        compose(l, listOf("a", "m"))
        await({ l.window.decorView }) { l.findViewById<TextView>(R.id.compose_translation_text_view)?.text == "дом" }
        compose(l, "house".map { it.toString() })
        assertEquals("c1l1", follow(LessonResultsActivity::class.java).intent.getStringExtra("extra_lesson_id"))
    }

    // a failed upload shows the retry dialog; OK sends it again
    @Test
    fun dialogLessonUploadErrorOffersRetryUntilItIsSent() {
        val d = dialogLessonFromNotification()
        // Only the first upload fails, so the retry succeeds.
        server.failNext("v1/user/learning/courses")
        answer(d, "Hello!"); answer(d, "I am fine"); next()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        finishDialog(d)
        // Two uploads were made: the failed attempt and the retry.
        assertEquals(2, uploads())
    }

    // a hint is a mistake (fewer stars) and the exercise returns later in its section
    @Test
    fun aHintCountsAsAMistakeAndTheExerciseComesBackLater() {
        val l = paidLesson(1, 2, "c2l2")
        await({ l.window.decorView }) { l.findViewById<ListView>(R.id.variants_list_view)?.adapter != null }
        // The hint is used before the answer, which counts as a mistake.
        l.findViewById<View>(R.id.hint_button).performClick()
        answer(l, "borrow"); next()
        await({ l.window.decorView }) { l.findViewById<View>(R.id.keyboard_view) != null }
        type(l, "window")
        // The hinted exercise returns after the word exercise and is answered again.
        answer(l, "borrow"); next()
        ok(l)
        // The mistake drops the result to 1 star.
        assertEquals(1, follow(LessonResultsActivity::class.java).intent.getIntExtra("extra_stars_earned", 0))
    }

    // report icon, feedback sent, the exercise is skipped (the next one shows "dog")
    @Test
    fun aReportedExerciseIsSkippedOnceTheReportIsSent() {
        val l = startFirstLesson()
        await({ l.window.decorView }) { l.findViewById<ListView>(R.id.variants_list_view)?.adapter != null }
        l.findViewById<View>(R.id.report_image_view).performClick()
        // The feedback screen is started for a result from the lesson, so the result can be handed
        // back below.
        val request = shadowOf(l).nextStartedActivityForResult
        val feedback = start<NewFeedbackActivity>(request.intent)
        feedback.findViewById<EditText>(R.id.email_edit_text).setText("me@example.com")
        feedback.findViewById<EditText>(R.id.message_edit_text).setText("The picture is wrong")
        // Keeps the dialog shown before sending, so the wait can tell a new dialog from the old
        // one.
        val shown = ShadowDialog.getLatestDialog()
        feedback.findViewById<View>(R.id.send_feedback_button).performClick()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== shown && it?.isShowing == true } }
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // The support request names the reported exercise, c1l1e1.
        assertTrue(server.requests.any { it.path!!.contains("user/support/requests") && it.body.clone().readUtf8().contains("c1l1e1") })
        // The feedback result is handed back to the lesson. After that, the reported exercise is
        // skipped and the next one expects "dog".
        shadowOf(l).receiveResult(request.intent, shadowOf(feedback).resultCode, shadowOf(feedback).resultIntent)
        next()
        answer(l, "dog")
    }

    // Repeat on a finished lesson plays its repeatable exercises
    @Test
    fun aFinishedLessonIsRepeatedWithItsRepeatableExercises() {
        val user = signedInUser()
        // Every non-repeatable exercise of c1l1 is marked done, so the preview offers Repeat.
        StandInContent.lessonsById["c1l1"]!!.exercises.filter { !it.repeatable }.forEach { user.completedExercises[it.id] = 0 }
        server.state.markPaid(user.id)
        launch()
        val p = openPreview(follow(MainActivity::class.java))
        await({ p.dialog!!.window!!.decorView }) { p.requireView().findViewById<Button>(R.id.right_button).text == app.getString(R.string.repeat_view_repeat_button) }
        p.requireView().findViewById<View>(R.id.right_button).performClick()
        val l = follow(LessonActivity::class.java)
        // The lesson is opened in repeat mode and plays only its repeatable exercise, answered
        // with "water".
        assertTrue(l.intent.getBooleanExtra("repeatable", false))
        answer(l, "water"); next()
        assertEquals("c1l1", follow(LessonResultsActivity::class.java).intent.getStringExtra("extra_lesson_id"))
    }

    // a wrong word is marked and stays; erased with backspace and typed right, the next exercise opens
    @Test
    fun aWrongWordStaysUntilErasedAndTypedRight() {
        val l = paidLesson(0, 3, "c1l2")
        await({ l.window.decorView }) { l.findViewById<View>(R.id.keyboard_view) != null }
        // The wrong word keeps the keyboard on screen, and the pairs exercise does not appear.
        type(l, "dneirf")
        assertTrue(l.findViewById<View>(R.id.keyboard_view) != null && l.findViewById<View>(R.id.left_recycler_view) == null)
        // Six presses erase the six letters of "dneirf", and each press is followed by idle().
        repeat(6) { keys(l).onPress(-5); idle() }
        type(l, "friend")
        // Once the word is typed right, the pairs exercise appears.
        await({ l.window.decorView }) { l.findViewById<View>(R.id.left_recycler_view) != null }
    }
}

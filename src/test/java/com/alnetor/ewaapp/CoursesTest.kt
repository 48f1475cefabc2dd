package com.alnetor.ewaapp

import android.app.Activity
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment
import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByTypeVariantModel
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J15-J23 courses list, course detail, lesson preview, start gate, lesson player and exercises, results. */
class CoursesTest : AppRun() {

    @Before
    fun clearInjectors() {
        CoursesInjector.clear()
        LessonInjector.clear()
    }

    private fun main(): MainActivity = start(MainActivity.newIntent(app, OpenMainPlace.INSIDE_APP, MainAction.COURSES))

    private fun paidMain(): MainActivity {
        server.state.markPaid(signedInUser().id)
        launch()
        return follow(MainActivity::class.java)
    }

    private fun FragmentActivity.recycler(id: Int) = findViewById<RecyclerView>(id)

    private fun await(v: () -> View, condition: () -> Boolean) =
        try { waitUntil(condition = condition) } catch (e: AssertionError) { println(AppRun.dump(v())); throw e }

    private fun openCourse(a: MainActivity): CourseDetailFragment {
        await({ a.window.decorView }) { a.recycler(R.id.recycler)?.findViewHolderForAdapterPosition(0) != null }
        a.recycler(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_lean).performClick()
        var f: CourseDetailFragment? = null
        waitUntil { f = a.supportFragmentManager.fragments.filterIsInstance<CourseDetailFragment>().firstOrNull(); f != null }
        await({ a.window.decorView }) { a.recycler(R.id.course_details_recycler_view)?.adapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return f!!
    }

    private fun openPreview(a: MainActivity): LessonPreviewFragment {
        val f = openCourse(a)
        a.findViewById<View>(R.id.learn_button).performClick()
        var p: LessonPreviewFragment? = null
        waitUntil { p = f.parentFragmentManager.fragments.filterIsInstance<LessonPreviewFragment>().firstOrNull(); p != null }
        await({ p!!.dialog!!.window!!.decorView }) { p!!.requireView().findViewById<RecyclerView>(R.id.words_recycler_view).adapter!!.itemCount == 2 }
        return p!!
    }

    private fun startFirstLesson(): LessonActivity {
        val p = openPreview(paidMain())
        await({ p.dialog!!.window!!.decorView }) { p.requireView().findViewById<Button>(R.id.left_button).text == app.getString(R.string.btn_start) }
        p.requireView().findViewById<View>(R.id.left_button).performClick()
        return follow(LessonActivity::class.java)
    }

    private fun type(l: Activity, word: String) {
        val keys = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener").apply { isAccessible = true }
            .invoke(l.findViewById(R.id.keyboard_view)) as KeyboardView.OnKeyboardActionListener
        word.forEach { keys.onPress(it.code); idle() }
        l.findViewById<View>(R.id.check_button).performClick()
        next()
    }

    private fun next() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))

    private fun answer(a: Activity, text: String) {
        await({ a.window.decorView }) { a.findViewById<ListView>(R.id.variants_list_view)?.adapter != null }
        val list = a.findViewById<ListView>(R.id.variants_list_view)
        val pos = (0 until list.adapter.count).first { (list.adapter.getItem(it) as ChooseByTypeVariantModel).text == text }
        list.performItemClick(null, pos, 0)
    }

    @Test
    fun coursesListOpensCourseDetail() {
        signedInUser()
        val a = main()
        openCourse(a)
        assertTrue(server.requests.any { it.path!!.endsWith("courses/c1") })
    }

    @Test
    fun courseDetailShowsTitleAndOneRowPerLesson() {
        signedInUser()
        val a = main()
        openCourse(a)
        assertEquals("Everyday English", a.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("c1", prefs.getLastCourseDetail().first)
    }

    @Test
    fun learnButtonOpensPreviewWithPhrasesAndStoredProgress() {
        signedInUser()
        val p = openPreview(main())
        val v = p.requireView()
        await({ v }) { v.findViewById<Button>(R.id.left_button).text == app.getString(R.string.btn_start) }
        assertEquals("Animals and home", v.findViewById<TextView>(R.id.lesson_title).text)
    }

    @Test
    fun unpaidStartOfAFreeLessonPassesTheGateToTheLesson() {
        signedInUser()
        val p = openPreview(main())
        await({ p.dialog!!.window!!.decorView }) { p.requireView().findViewById<Button>(R.id.left_button).text == app.getString(R.string.btn_start) }
        p.requireView().findViewById<View>(R.id.left_button).performClick()
        assertEquals("c1l1", follow(LessonActivity::class.java).intent.getStringExtra("lesson_id"))
    }

    @Test
    fun paidLearnMoreOnResultsStartsTheNextLesson() {
        openPreview(paidMain())
        val r = start<LessonResultsActivity>(LessonResultsActivity.newIntent(app, 3, "c1l1"))
        await({ r.window.decorView }) { r.findViewById<RecyclerView>(R.id.phrases_recycler_view)?.adapter?.itemCount == 2 }
        r.findViewById<View>(R.id.learn_more_layout).performClick()
        assertEquals("c1l2", follow(LessonActivity::class.java).intent.getStringExtra("lesson_id"))
    }

    @Test
    fun unpaidStartOfAPaidLessonOffersAdOrSubscriptionForResult() {
        signedInUser()
        val a = main()
        val f = openCourse(a)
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
        val next = shadowOf(a).nextStartedActivityForResult
        assertEquals(SubscriptionActivity::class.java.name, next.intent.component!!.className)
    }

    @Test
    fun answeringEveryExerciseFinishesTheLessonWithResults() {
        val l = startFirstLesson()
        assertEquals("c1l1", l.intent.getStringExtra("lesson_id"))
        answer(l, "cat"); next(); answer(l, "dog"); next()
        val rv = l.findViewById<RecyclerView>(R.id.compose_items_recycler_view)
        for (word in listOf("am", "here")) {
            await({ l.window.decorView }) { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView>(R.id.variant_button).text == word } }
            (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.variant_button).text == word }.performClick()
            idle()
        }
        next()
        await({ l.window.decorView }) { l.findViewById<View>(R.id.keyboard_view) != null }
        type(l, "am")
        await({ l.window.decorView }) { l.findViewById<TextView>(R.id.hint_text_view)?.text == "Compose the word for дом" }
        type(l, "house")
        assertEquals(3, follow(LessonResultsActivity::class.java).intent.getIntExtra("extra_stars_earned", 0))
    }
}

/*
 * Walks the prelogin flow under Robolectric: onboarding pages, the paywall, recommendations,
 * e-mail sign-up, and a first lesson. A lifecycle callback keeps the last resumed activity, and
 * current and page read the onboarding screen and its container fragment through it, so they keep
 * working after a locale change recreates the activity. answerAndNext answers whatever page is
 * shown, and walkUntil repeats it until a page predicate holds. onboardingTo, pastPaywall and
 * finishOnboarding stack on these to reach later points. Both onboarding injectors are cleared
 * before each test, and assertions read server requests, account state, preferences and the
 * started-activity queue.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity
import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguageFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveLeaveEmailFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment.OnboardingSinglePaymentFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomeFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.standin.server.StandInContent
import com.appsflyer.AppsFlyerLib
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Prelogin: onboarding pages, welcome, paywall, recommendations, e-mail sign-in and sign-up. */
class PreloginTest : AppRun() {

    /**
     * Set by the lifecycle callback on each resume of any activity in the application.
     */
    private var resumed: Activity? = null

    /** The onboarding screen now shown: a locale change recreates the activity. */
    private val current get() = resumed as OnboardingActivity
    /**
     * Null while the container holds no fragment. It fails through current's cast when the last
     * resumed activity is not onboarding.
     */
    private val page: Fragment? get() = current.supportFragmentManager.findFragmentById(R.id.container)

    private fun onboarding() {
        // The callback is registered before launch so that the first onboarding resume is already
        // recorded. Only onActivityResumed does anything.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumed = activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        launch()
        follow(OnboardingActivity::class.java)
        // Every walk starts from the welcome page, and answerAndNext treats that page specially.
        waitUntil { page is OnboardingWelcomeFragment }
    }

    /**
     * A view that exists but is not shown counts as absent, so a hidden page's controls are never
     * clicked.
     */
    private fun <T : View> view(id: Int): T? = current.findViewById<T>(id)?.takeIf { it.isShown }

    /**
     * Reads the title of each row the recycler has laid out. Rows that are not bound are missing
     * from the list.
     */
    private fun rows(): List<TextView> = view<RecyclerView>(R.id.recycler)?.let { r -> (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.title) } }.orEmpty()

    /** Answers the page shown (a row, the welcome Continue, an e-mail), presses Next and lets the screen settle. */
    private fun answerAndNext(row: Int = 0, email: String = "") {
        // Whether this was the welcome page is read before the click, because the click moves to
        // another page. The welcome page gets no Next press.
        val welcome = page is OnboardingWelcomeFragment
        when (page) {
            is OnboardingWelcomeFragment -> view<View>(R.id.welcome_continue_button)!!.performClick()
            is OnboardingLeaveLeaveEmailFragment -> view<EditText>(R.id.input_email)!!.setText(email)
            else -> view<RecyclerView>(R.id.recycler)?.getChildAt(row)?.performClick()
        }
        // a row on the interface-language page recreates the activity
        settle()
        // When Next is not shown, the click is skipped and the answer alone has to move the page
        // on.
        if (!welcome) view<View>(R.id.button_next)?.performClick()
        settle()
    }

    /**
     * Waits the full 1.5 seconds: the condition never holds, so the wait runs out and runCatching
     * swallows whatever failure that raises.
     */
    private fun settle() = runCatching { waitUntil(1500) { false } }

    /**
     * Gives at most twenty answers, since steps counts 0 to 19. If the predicate still fails after
     * that the walk just stops, and the caller's next assertion or wait reports it.
     */
    private fun walkUntil(stop: (Fragment?) -> Boolean) {
        var steps = 0
        while (!stop(page) && steps++ < 20) answerAndNext()
    }

    private fun onboardingTo(stop: (Fragment?) -> Boolean) {
        onboarding()
        walkUntil(stop)
    }

    /** Walks to the paywall, closes it and waits for the recommendations. */
    private fun pastPaywall() {
        // Closing the paywall instead of pressing Next moves on to recommendations without a
        // purchase.
        onboardingTo { it is OnboardingSinglePaymentFragment }
        view<View>(R.id.button_close)!!.performClick()
        waitUntil { page is OnboardingRecommendationsFragment }
    }

    private fun finishOnboarding(): MainActivity {
        pastPaywall()
        // Next on the recommendations page ends onboarding and starts main.
        view<View>(R.id.button_next)!!.performClick()
        return follow(MainActivity::class.java)
    }

    /**
     * Drains the started-activity queue. Calling it and ignoring the result drops earlier intents
     * before a click.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Before
    fun freshOnboarding() {
        // Both injectors hold components statically, which would otherwise carry state from one
        // test into the next.
        OnboardingInjector.clear()
        // the paywall page's component is a child of the onboarding one, kept in its own static injector
        ScreenSubscriptionInjector.clear(ScreenSubscriptionInjector.Tag.ONBOARDING)
    }

    @Test
    fun languagePagesShowNativeNamesAndSaveTheLanguageToLearn() {
        onboardingTo { it is OnboardingChooseLanguageFragment }
        // The language rows must include these names, each written in its own language.
        assertTrue(rows().map { it.text.toString() }.containsAll(listOf("English", "Русский", "Español")))
        // With first rows chosen, the language to learn saved in preferences must be en.
        walkUntil { it is OnboardingListFragment }
        assertEquals("en", prefs.onboardingLanguageToLearn)
    }

    @Test
    fun welcomeContinueMakesAnAnonymousAccountAndShowsTheLanguagePage() {
        onboarding()
        // One welcome answer must both post auth/hello and land on the language page.
        answerAndNext()
        assertTrue(page is OnboardingChooseLanguageFragment)
        assertTrue(server.requests.any { it.method == "POST" && it.path!!.endsWith("auth/hello") })
    }

    @Test
    fun paywallNextStartsAPurchaseThatBillingCancels() {
        onboardingTo { it is OnboardingSinglePaymentFragment }
        // Counts AppsFlyer events whose subtype is failedOrCanceled. Taking the count before the
        // click lets the test see one new event.
        val cancelled = { AppsFlyerLib.getInstance().trackedEvents.count { it.values["subtype"] == "failedOrCanceled" } }
        val before = cancelled()
        view<View>(R.id.button_next)!!.performClick()
        waitUntil { cancelled() > before }
        // After the cancel, the paywall stays and no dialog is left showing.
        assertTrue(page is OnboardingSinglePaymentFragment)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        view<View>(R.id.button_close)!!.performClick()
        waitUntil { page is OnboardingRecommendationsFragment }
    }

    @Test
    fun emailSignUpCreatesTheAccountAndLeavesTheLoginScreen() {
        // The login screen is opened directly in sign-up mode, without onboarding.
        val login = start<NewLoginActivity>(NewLoginActivity.newIntentSignUp(app))
        login.findViewById<EditText>(R.id.login_edit_text).setText("new@example.com")
        login.findViewById<EditText>(R.id.password_edit_text).setText("secret1")
        login.findViewById<View>(R.id.sign_up_button).performClick()
        // Any started activity counts as leaving the login screen. The account must then exist on
        // the server under the entered login.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("new@example.com", server.state.accountByLogin("new@example.com")!!.login)
    }

    @Test
    fun nextOnEveryPageSendsTheAnswersAndOpensMain() {
        val main = finishOnboarding()
        // Main must be opened as onboarding completed with the COURSES action, and the answers
        // must reach the server in a settings PUT.
        assertEquals("ONBOARDING_COMPLETED", main.intent.getStringExtra("EXTRA_FROM_PLACE"))
        assertEquals("COURSES", main.intent.getStringExtra("EXTRA_ACTION"))
        assertTrue(server.requests.any { it.method == "PUT" && it.path!!.contains("user/settings") })
        val account = server.state.allAccounts().single()
        assertEquals("courses", account.settings["learningDirection"])
        // Both the account's language and its active profile must be en after the first-row
        // answers.
        assertEquals("en" to "en", account.lang to account.activeProfile)
    }

    @Test
    fun remoteLevelAgeAndEmailPagesTakeTheAnswers() {
        // The server setting lists the remote pages in order. The walk stops at the first list
        // page, the level page.
        server.state.settings["onboardingPages"] = "languageLevel,ageRange,email"
        onboardingTo { it is OnboardingListFragment }
        // Row 1 of the level page and row 2 of the age page must give the intermediate and 22-35
        // values asserted below.
        answerAndNext(row = 1)
        answerAndNext(row = 2)
        assertTrue(page is OnboardingLeaveLeaveEmailFragment)
        // A valid address on the e-mail page moves on to the paywall.
        answerAndNext(email = "me@example.com")
        assertTrue(page is OnboardingSinglePaymentFragment)
        view<View>(R.id.button_close)!!.performClick()
        waitUntil { page is OnboardingRecommendationsFragment }
        val settings = server.state.allAccounts().single().settings
        assertEquals("intermediate" to "22-35", settings["languageLevel"] to settings["ageRange"])
        assertEquals("me@example.com" to "me@example.com", prefs.userEmail to settings["email"])
        // The age answer must also set the mature flag in preferences.
        assertTrue(prefs.isUserAgeOnboardMature)
    }

    @Test
    fun aRecommendedBookOpensLibraryPreviewAndReader() {
        pastPaywall()
        waitUntil { current.findViewById<View>(R.id.book1) != null }
        // Drops the intents started so far, so only the book click's starts are compared.
        started()
        current.findViewById<View>(R.id.book1).performClick()
        idle()
        val intents = started().associateBy { it.component!!.className }
        // The single click must start exactly three screens. associateBy keeps one intent per
        // class, and main must carry LIBRARY.
        assertEquals(setOf(MainActivity::class.java.name, BookPreviewActivity::class.java.name, BookReaderActivity::class.java.name), intents.keys)
        assertEquals("LIBRARY", intents[MainActivity::class.java.name]!!.getStringExtra("EXTRA_ACTION"))
    }

    @Test
    fun aRecommendedLessonOpensCoursesAndTheLesson() {
        pastPaywall()
        waitUntil { current.findViewById<View>(R.id.lesson1) != null }
        started()
        current.findViewById<View>(R.id.lesson1).performClick()
        // Intents are gathered over several checks because the starts may come at different times.
        // At least two are needed.
        var intents = emptyList<Intent>()
        waitUntil { intents = intents + started(); intents.size >= 2 }
        val byClass = intents.associateBy { it.component!!.className }
        assertEquals("COURSES", byClass[MainActivity::class.java.name]!!.getStringExtra("EXTRA_ACTION"))
        // The lesson id must be one the content's lesson map holds.
        assertTrue(byClass[LessonActivity::class.java.name]!!.getStringExtra("lesson_id") in StandInContent.lessonsById)
        // the recommended lesson (c1l1 for the first answers) plays without its course screen and is stored
        online()
        // start builds the lesson screen from the intent captured above.
        playFirstLesson(start(byClass[LessonActivity::class.java.name]!!))
        follow(LessonResultsActivity::class.java)
        storedOnServer("c1l1")
    }

    @Test
    fun aBadEmailHoldsItsPageWhileAnEmptyOneIsAllowed() {
        server.state.settings["onboardingPages"] = "email"
        onboardingTo { it is OnboardingLeaveLeaveEmailFragment }
        answerAndNext(email = "user@")
        assertTrue(page is OnboardingLeaveLeaveEmailFragment)
        assertFalse(view<View>(R.id.button_next)!!.isEnabled)
        answerAndNext(email = "")
        assertTrue(page is OnboardingSinglePaymentFragment)
    }

    @Test
    fun recommendationsThatFailToLoadEndOnboardingAtTheMainScreen() {
        // With onboarding requests failing, closing the paywall must still go straight to main,
        // and the language must still be sent in a PUT to user/language.
        server.failNext("onboarding", times = 5)
        onboardingTo { it is OnboardingSinglePaymentFragment }
        view<View>(R.id.button_close)!!.performClick()
        assertEquals("ONBOARDING_COMPLETED", follow(MainActivity::class.java).intent.getStringExtra("EXTRA_FROM_PLACE"))
        assertTrue(server.requests.any { it.method == "PUT" && it.path!!.contains("user/language") })
    }

    @Test
    fun aNewUserIsOnboardedAndPlaysALessonWhoseProgressTheServerStores() {
        // This takes the same first-row path as the test above. The course list must then hold as
        // many items as the content's courses.
        val main = finishOnboarding()
        assertTrue(server.requests.any { it.method == "POST" && it.path!!.endsWith("auth/hello") })
        await(main) { main.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == StandInContent.courses.size }
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0) != null }
        // button_lean on the first course must open its details list with three items.
        main.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_lean).performClick()
        await(main) { main.findViewById<RecyclerView>(R.id.course_details_recycler_view)?.adapter?.itemCount == 3 }
        // Advances the looper by 300 ms before learn is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        main.findViewById<View>(R.id.learn_button).performClick()
        var preview: LessonPreviewFragment? = null
        // The preview can sit in a child fragment manager, so the whole fragment tree is searched.
        // The wait ends once the preview's view exists.
        waitUntil { preview = fragments(main.supportFragmentManager).filterIsInstance<LessonPreviewFragment>().firstOrNull(); preview?.view != null }
        // The left button is clicked only after it shows the start label.
        waitUntil { preview!!.requireView().findViewById<Button>(R.id.left_button).text == app.getString(R.string.btn_start) }
        preview!!.requireView().findViewById<View>(R.id.left_button).performClick()
        val lesson = follow(LessonActivity::class.java)
        online()
        playFirstLesson(lesson)
        follow(LessonResultsActivity::class.java)
        storedOnServer("c1l1")
    }

    /**
     * Waits until every exercise of the lesson that is not repeatable is among the account's
     * completed exercises. Each check runs inside locked.
     */
    private fun storedOnServer(lessonId: String) {
        val account = server.state.allAccounts().single()
        waitUntil { StandInContent.lessonsById[lessonId]!!.exercises.filter { !it.repeatable }.all { server.state.locked { it.id in account.completedExercises } } }
    }

    /**
     * Hands the decor view to the two-argument await as a lambda, so it is read at each check.
     */
    private fun await(a: Activity, condition: () -> Boolean) = await({ a.window.decorView }, condition)

    /**
     * Depth first: each fragment is followed by every fragment under its child manager, at any
     * depth.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Answers c1l1's exercises as CoursesTest does: two choices, a phrase, two typed words. */
    private fun playFirstLesson(l: Activity) {
        answer(l, "cat"); next(); answer(l, "dog"); next()
        compose(l, listOf("am", "here"))
        await({ l.window.decorView }) { l.findViewById<View>(R.id.keyboard_view) != null }
        type(l, "am")
        // The second typed word waits for the hint naming дом, so house is not typed into the
        // first word.
        await({ l.window.decorView }) { l.findViewById<TextView>(R.id.hint_text_view)?.text == "Compose the word for дом" }
        type(l, "house")
    }
}

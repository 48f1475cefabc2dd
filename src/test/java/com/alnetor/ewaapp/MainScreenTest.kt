/*
 * Drives the main screen under Robolectric by signing in or setting a language, launching,
 * following the started activities, and then clicking views and waiting on views or on requests
 * the server recorded. openMain is the usual entry point. openWords builds on it by selecting the
 * second tab and waiting for its progress counter. Started activities are read from the shadow
 * application's queue, so draining it with generateSequence yields every intent started so far, in
 * order, and stops at the first null. After each test the subscription injector's component is
 * cleared.
 */
package com.alnetor.ewaapp

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alnetor.ewaapp.books.library.presentation.LibraryMainFragment
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesFragment
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment
import com.alnetor.ewaapp.presentation.deeplinks.DeepLinkUrlNavigationActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Main screen, first-visit paywall, deep links, words dashboard, statistics, vocabulary test. */
class MainScreenTest : AppRun() {

    /**
     * Waiting for all five menu items keeps later tab selections from running before the
     * navigation menu is filled.
     */
    private fun openMain(): MainActivity {
        signedInUser()
        launch()
        val main = follow(MainActivity::class.java)
        waitUntil { main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.size() == 5 }
        return main
    }

    /**
     * The index is used directly as the menu item id, so the right tab is selected only while item
     * ids run 0 to 4 in menu order, as the five-tab test relies on.
     */
    private fun MainActivity.selectTab(index: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = index
        idle()
    }

    /**
     * Returns the fragment now in the content frame, or null before any tab has been shown.
     */
    private fun MainActivity.content() = supportFragmentManager.findFragmentById(R.id.contentFrameLayout)

    /**
     * The words tab counts as ready once its progress counter has text, and the dashboard tests
     * click its views only after that.
     */
    private fun openWords(): MainActivity = openMain().apply {
        selectTab(1)
        waitUntil { findViewById<TextView>(R.id.progress_counter)?.text?.isNotEmpty() == true }
    }

    /**
     * The subscription injector keeps its component statically, so clearing it after each test
     * keeps one test's paywall state from reaching the next.
     */
    @After
    fun clearPaywallComponent() = ScreenSubscriptionInjector.clear(ScreenSubscriptionInjector.Tag.SUBSCRIPTION)

    @Test
    fun firstMainVisitOfAnUnpaidUserOffersTheSubscriptionAsAReinstall() {
        signedInUser()
        launch()
        follow(MainActivity::class.java)
        // The first follow takes the main screen's start, so the second finds the subscription
        // screen opened from it, whose source-page extra must read reinstall.
        assertEquals("reinstall", follow(SubscriptionActivity::class.java).intent.getStringExtra("EXTRA_SOURCE_PAGE"))
    }

    @Test
    fun aPaidUsersFirstVisitOffersNoSubscription() {
        // markPaid is given the id of the account that signedInUser returns, so the first visit
        // happens as a paying user.
        server.state.markPaid(signedInUser().id)
        launch()
        val main = follow(MainActivity::class.java)
        waitUntil { main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.size() == 5 }
        // Draining the queue to its end collects every screen the launch opened, and none of them
        // may be the subscription or sale screen.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), started.none { it == SubscriptionActivity::class.java.name || it == SaleActivity::class.java.name })
    }

    @Test
    fun mainScreenShowsFiveTabsEachWithItsFragment() {
        val main = openMain()
        // The list order matches tab indexes 0 to 4, and each selection must leave exactly that
        // class in the frame, not a subclass.
        listOf(MainCoursesFragment::class, MainDashboardFragment::class, LibraryMainFragment::class,
            ChooseGameFragment::class, MainSettingsFragment::class).forEachIndexed { index, cls ->
            main.selectTab(index)
            assertEquals(cls.java, main.content()!!.javaClass)
        }
    }

    @Test
    fun deepLinkToWordProgressOpensMainOnWordsOrOnboardingWhenSignedOut() {
        // With a user language set, the link starts main with the WORDS action. After the language
        // is cleared, the same link starts onboarding instead.
        prefs.setUserLang("en")
        start<DeepLinkUrlNavigationActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("ewa://words/progress")).setClass(app, DeepLinkUrlNavigationActivity::class.java))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("WORDS", next.getStringExtra("EXTRA_ACTION"))
        prefs.setUserLang(null)
        start<DeepLinkUrlNavigationActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("ewa://words/progress")).setClass(app, DeepLinkUrlNavigationActivity::class.java))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPendingDeepLinkIsFollowedAndTheMainScreenIsNotCountedAsOpened() {
        signedInUser()
        prefs.setUserLang("en")
        // The saved pending link is what this test expects onCreate to act on, finishing the
        // screen and starting main with the link's action.
        prefs.savePendingDeepLinkParam("ewa://words/progress")
        // Android runs no more of a screen's start once onCreate has finished it
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, OpenMainPlace.INSIDE_APP, MainAction.COURSES)).create().get()
        idle()
        assertTrue(main.isFinishing)
        // Exactly one start is expected, the link's WORDS target, so the COURSES action given in
        // the building intent starts nothing.
        assertEquals(listOf("WORDS"), generateSequence { shadowOf(app).nextStartedActivity }.map { it.getStringExtra("EXTRA_ACTION") }.toList())
        // the first-visit paywall is kept for the main screen that the link opens
        assertFalse(prefs.isMainScreenWasOpened())
    }

    @Test
    fun wordsDashboardShowsCountersAndSendsTheChosenDailyGoal() {
        val main = openWords()
        main.findViewById<TextView>(R.id.daily_change_button).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's rows are reached by climbing three parents from its title. The third child
        // is clicked, and a settings PUT whose body holds 1800 must follow.
        val rows = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).parent.parent.parent as ViewGroup
        rows.getChildAt(2).performClick()
        // Advances the main looper's clock by 500 ms so tasks posted with a delay up to then can
        // run before the request is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { server.requests.any { it.method == "PUT" && it.path!!.contains("user/settings") && it.body.clone().readUtf8().contains("1800") } }
    }

    @Test
    fun statisticsOpenFromTheDashboardWithTheGraphPeriod() {
        val main = openWords()
        // single() fails unless exactly one account exists. The edits are made inside locked, as
        // the other account reads and writes in these tests are.
        val account = server.state.allAccounts().single()
        server.state.locked {
            account.learnedOn["w1"] = java.time.LocalDate.now().minusDays(40)
            account.setStatus("w01", "learning", server.state.today)
            account.setStatus("w02", "repeating", server.state.today)
        }
        main.findViewById<View>(R.id.progress_layout).performClick()
        val date = { main.findViewById<TextView>(R.id.graph_text_date)?.text?.toString().orEmpty() }
        waitUntil { date().isNotEmpty() }
        assertTrue(server.requests.any { it.path!!.contains("stats") })
        // The previous button must change the date label to a different non-empty text.
        val first = date()
        main.findViewById<View>(R.id.graph_button_previous).performClick()
        waitUntil { date().isNotEmpty() && date() != first }
        // the word list's tabs: All words holds every word of the user, Repeating the repeating ones
        val words = { main.findViewById<View>(R.id.words_container)?.let { dump(it).toString() }.orEmpty() }
        // Words are matched with their surrounding quotes in dump's text, so a word inside a
        // longer one does not count.
        waitUntil { words().contains("\"cat\"") && words().contains("\"dog\"") }
        main.findViewById<TabLayout>(R.id.tablayout_word_types).getTabAt(1)!!.select()
        waitUntil { words().contains("\"dog\"") && !words().contains("\"cat\"") }
    }

    @Test
    fun vocabularyTestCountsTheKnownWords() {
        openWords().findViewById<View>(R.id.vocabulary_layout).performClick()
        val test = follow(VocabularyTestActivity::class.java)
        // At least five rows must be bound before any word is tapped.
        waitUntil { rows(test.findViewById(R.id.recycler)).size >= 5 }
        val done = test.findViewById<View>(R.id.button_done)
        // Words are tapped in order until done becomes enabled, and the remaining rows are left
        // alone. The idle call after each tap keeps the enabled check current.
        rows(test.findViewById(R.id.recycler)).forEach { if (!done.isEnabled) { it.findViewById<View>(R.id.text_word).performClick(); idle() } }
        test.findViewById<View>(R.id.button_done).performClick()
        // After done, the screen shows either the known-words count at once or a list of answer
        // variants.
        waitUntil { test.findViewById<TextView>(R.id.count_known) != null || rows(test.findViewById(R.id.variants_recycler)).isNotEmpty() }
        // Up to forty rounds each pick the first variant while no count is shown, advancing the
        // looper 500 ms per round. Once the count appears, the remaining rounds do nothing.
        repeat(40) {
            if (test.findViewById<TextView>(R.id.count_known) == null) {
                rows(test.findViewById(R.id.variants_recycler)).firstOrNull()?.findViewById<View>(R.id.root_layout)?.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
        }
        waitUntil { test.findViewById<TextView>(R.id.count_known).text.isNotEmpty() }
        assertTrue(server.requests.any { it.method == "PUT" && it.path!!.contains("test/vocabulary") })
    }

    /**
     * Measuring and laying the list out at 1080 by 5000 pixels makes it bind as many rows as fit
     * before the children are read. A null list gives an empty list.
     */
    private fun rows(list: RecyclerView?): List<View> = list?.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        (0 until childCount).map { getChildAt(it) }
    } ?: emptyList()
}

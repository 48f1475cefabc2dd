/*
 * Base class for Robolectric tests that drive the real app screens against StandInServer. Before
 * each test it sets up androidx.startup's provider, starts the server and writes its base URL into
 * the preferences; after each test it tears down every activity built through start, stops the
 * server and resets static state (screen injectors, WorkManager, androidx.startup,
 * ProcessLifecycleOwner) so the next test's EwaApp does not inherit it. Tests move between screens
 * with launch, start and follow, and waitUntil polls the main looper because network answers
 * arrive from background threads. The other helpers answer lesson exercises through the keyboard,
 * list and recycler views, and dump turns a view tree into text for failure messages.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.content.Intent
import android.inputmethodservice.KeyboardView
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByTypeVariantModel
import com.alnetor.standin.server.Account
import com.alnetor.standin.server.StandInServer
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs the app as a person would: EwaApp (built by Robolectric from the manifest) against the
 * server stand-in, then LaunchActivity, following the activities it starts.
 */
@RunWith(AppTestRunner::class)
abstract class AppRun {
    /**
     * Set in startServer; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var server: StandInServer
    /**
     * A getter, so each access returns the application of the test now running.
     */
    val app: EwaApp get() = RuntimeEnvironment.getApplication() as EwaApp
    /**
     * A new PreferencesManager over the current app on each access.
     */
    val prefs: PreferencesManager get() = PreferencesManager(app)
    /**
     * Every activity built through start, in build order; stopServer tears them down newest first.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * The URL is written before any activity is built, so screens started later read this server's
     * address.
     */
    @Before
    fun startServer() {
        // Android creates the manifest's providers as the app starts: androidx.startup's starts ProcessLifecycleOwner
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        server = StandInServer.start()
        prefs.setLocalServerUrl(server.baseUrl)
    }

    @After
    fun stopServer() {
        // Newest first, as a back stack unwinds; runCatching keeps one failing teardown from
        // skipping the others and the server stop.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // screens' components live in static injectors, which a phone's process takes with it
        injectors.forEach { name -> runCatching { clearInjector(Class.forName(name)) } }
        // WorkManager keeps its instance in statics, which outlive the test's application: on a
        // phone the process starts once, here every test starts EwaApp again
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            // Both WorkManagerImpl statics are nulled through reflection, so the next EwaApp sets
            // up WorkManager again instead of getting the old instance.
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // so do androidx.startup's initializer and ProcessLifecycleOwner, with the observers and counts of this app's activities
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The static owner is reset in place, not replaced.
        val owner = ProcessLifecycleOwner.get()
        // Counters go to zero, both sent flags to true, and a new LifecycleRegistry starts in
        // INITIALIZED with no observers.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(owner))
            .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value) }
    }

    /** L(user): a signed-in user of the server, language "en", unpaid. */
    fun signedInUser(): Account {
        // Session and user id go into the preferences before launch, so LaunchActivity sees a
        // signed-in user.
        val account = server.state.newAccount()
        prefs.setSessionId(server.state.newSession(account))
        prefs.setUserId(account.id)
        return account
    }

    /** Builds LaunchActivity, as the launcher does, and waits until it has started the next screen. */
    fun launch(): LaunchActivity = start(Intent(app, LaunchActivity::class.java))

    /**
     * The intent must name its component: the !! throws a NullPointerException for an implicit
     * intent. A class other than T surfaces as a ClassCastException where the caller uses the
     * result.
     */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // setup() drives the activity through create, start, resume and visible.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        // Runs what the activity posted to the main looper while starting.
        idle()
        return controller.get()
    }

    /** Follows the next activity that the app started, if its class is [cls]. */
    fun <T : Activity> follow(cls: Class<T>, timeoutMillis: Long = 10_000): T {
        // Each poll takes one intent off the started-activity queue; intents of other classes are
        // dropped and are gone for later follow calls.
        var next: Intent? = null
        // The ?: next keeps a match once found, since later polls return null or other intents.
        waitUntil(timeoutMillis) { next = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name } ?: next; next != null }
        // On timeout waitUntil throws first, so next is never null here.
        return start(next!!)
    }

    /** Idles the main looper until [condition] holds: the app's requests run on background threads. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        // With the default 10_000 ms and the 20 ms sleep below, that is at most about 500 polls,
        // fewer when idling takes time.
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Runs posted results before each check, so answers handed back from background
            // threads count.
            idle()
            // A condition already true returns after one idle without sleeping; with timeoutMillis
            // 0 it gets exactly one check before the AssertionError.
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            // Gives background threads time to finish and post their results.
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main-looper tasks already due; tasks posted with a delay wait for next().
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The uploads run in WorkManager, in the app's process and once the device is online (as in CoreTest). */
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets INTERNET and VALIDATED, the pair that marks a network as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NET_CAPABILITY_VALIDATED) })
        // processName equal to packageName is what the default process of an app reports.
        app.applicationInfo.processName = app.packageName
    }

    // lesson exercises, answered as a learner does
    fun await(v: () -> View, condition: () -> Boolean) =
        try { waitUntil(condition = condition) } catch (e: AssertionError) { println(AppRun.dump(v())); throw e }

    /**
     * getOnKeyboardActionListener is protected in KeyboardView, hence getDeclaredMethod with
     * isAccessible; an activity with no keyboard_view makes invoke throw a NullPointerException.
     */
    fun keys(l: Activity) = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener").apply { isAccessible = true }
        .invoke(l.findViewById(R.id.keyboard_view)) as KeyboardView.OnKeyboardActionListener

    fun type(l: Activity, word: String) {
        val keys = keys(l)
        // One onPress per character with its char code, for example 'a' gives 97, idling after
        // each so the view updates before the next key.
        word.forEach { keys.onPress(it.code); idle() }
        // The answer is submitted only once every key has been pressed.
        l.findViewById<View>(R.id.check_button).performClick()
        next()
    }

    /**
     * Advances the main-looper clock by 900 ms, running every task posted with a delay up to that.
     */
    fun next() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))

    fun answer(a: Activity, text: String) {
        // Null while the screen has no variants_list_view or adapter; an item that is not a
        // ChooseByTypeVariantModel throws a ClassCastException.
        fun variants() = a.findViewById<ListView>(R.id.variants_list_view)?.adapter?.let { ad -> (0 until ad.count).map { (ad.getItem(it) as ChooseByTypeVariantModel).text } }
        // Null counts as not yet, so the wait covers the list still loading.
        await({ a.window.decorView }) { variants()?.contains(text) == true }
        // Clicks by position with no view; with duplicate texts indexOf takes the first.
        a.findViewById<ListView>(R.id.variants_list_view).performItemClick(null, variants()!!.indexOf(text), 0)
    }

    fun compose(l: Activity, blocks: List<String>) {
        // Only children currently laid out are searched, so a block scrolled out of view is never
        // found.
        val rv = l.findViewById<RecyclerView>(R.id.compose_items_recycler_view)
        for (word in blocks) {
            // Waits per word, since the list can change after each tap.
            await({ l.window.decorView }) { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView>(R.id.variant_button).text == word } }
            (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.variant_button).text == word }.performClick()
            // Lets the tap's result reach the list before looking for the next word.
            idle()
        }
        // Runs the delayed step that follows the last block.
        next()
    }

    /**
     * Tries, in turn, a static clear, clear on a Kotlin object's INSTANCE, then clear on
     * Companion; if none exists the exception goes to the runCatching in stopServer.
     */
    private fun clearInjector(cls: Class<*>) {
        val clear = runCatching { cls.getMethod("clear") }.getOrNull()
        // isStatic is checked because invoking an instance clear with a null receiver would throw.
        if (clear != null && java.lang.reflect.Modifier.isStatic(clear.modifiers)) { clear.invoke(null); return }
        // getField throws NoSuchFieldException when there is no Companion either.
        val holder = runCatching { cls.getField("INSTANCE").get(null) }.getOrNull() ?: cls.getField("Companion").get(null)
        holder.javaClass.getMethod("clear").invoke(holder)
    }

    companion object {
        /**
         * Names as strings, resolved in stopServer with Class.forName; a name missing from the
         * build fails only its own entry.
         */
        private val injectors = listOf(
            "com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector",
            "com.alnetor.ewaapp.presentation.mainScreen.di.MainInjector",
            "com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsInjector",
            "com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector",
            "com.alnetor.ewaapp.presentation.courses.di.CoursesInjector",
            "com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardInjector",
            "com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkInjector",
            "com.alnetor.ewaapp.leaveemail.di.LeaveEmailInjector",
            "com.alnetor.ewaapp.sales.di.SaleInjector",
            "com.alnetor.ewaapp.feedback.di.NewFeedBackInjector",
            "com.alnetor.ewaapp.prelogin.login.di.LoginInjector",
            "com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector",
            "com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListInjector",
            "com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailInjector",
            "com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageInjector",
            "com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeInjector",
            "com.alnetor.ewaapp.prelogin.launch.di.PreloginInjector",
            "com.alnetor.ewaapp.settings.di.MainSettingsInjector",
            "com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector",
            "com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftInjector",
            "com.alnetor.ewaapp.books.library.di.LibraryInjector",
            "com.alnetor.ewaapp.books.reader.di.BookReaderInjector",
            "com.alnetor.ewaapp.books.preview.di.BookPreviewInjector",
            "com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityInjector"
        )

        /** The screen as text: one line a view, with its id and text. */
        fun dump(v: View, indent: String = "", out: StringBuilder = StringBuilder()): StringBuilder {
            // An id with no resource entry, such as one from View.generateViewId, makes
            // getResourceEntryName throw, so the line prints with no id.
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            // Only TextView and its subclasses show text; empty text prints nothing.
            val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            // A view that is INVISIBLE or GONE prints no line.
            if (v.visibility == View.VISIBLE) out.append("$indent${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text\n")
            // Hidden groups are skipped with all their children: a GONE layout with three children
            // adds nothing; each level indents two more spaces.
            if (v is ViewGroup && v.visibility == View.VISIBLE) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ", out)
            return out
        }
    }
}

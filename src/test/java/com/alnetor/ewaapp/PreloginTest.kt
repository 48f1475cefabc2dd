package com.alnetor.ewaapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguageFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveLeaveEmailFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment.OnboardingSinglePaymentFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomeFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J3-J9 prelogin: onboarding pages, welcome, paywall, recommendations, e-mail sign-in and sign-up. */
class PreloginTest : AppRun() {

    private var resumed: Activity? = null

    /** The onboarding screen now shown: a locale change recreates the activity. */
    private val current get() = resumed as OnboardingActivity
    private val page: Fragment? get() = current.supportFragmentManager.findFragmentById(R.id.container)

    private fun onboarding() {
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
        waitUntil { page is OnboardingWelcomeFragment }
    }

    private fun <T : View> view(id: Int): T? = current.findViewById<T>(id)?.takeIf { it.isShown }

    private fun rows(): List<TextView> = view<RecyclerView>(R.id.recycler)?.let { r -> (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.title) } }.orEmpty()

    /** Answers the page shown (a row, the welcome Continue, an e-mail), presses Next and lets the screen settle. */
    private fun answerAndNext(row: Int = 0, email: String = "") {
        val welcome = page is OnboardingWelcomeFragment
        when (page) {
            is OnboardingWelcomeFragment -> view<View>(R.id.welcome_continue_button)!!.performClick()
            is OnboardingLeaveLeaveEmailFragment -> view<EditText>(R.id.input_email)!!.setText(email)
            else -> rows().getOrNull(row)?.let { (it.parent as View).performClick() }
        }
        // a row on the interface-language page recreates the activity
        settle()
        if (!welcome) view<View>(R.id.button_next)?.performClick()
        settle()
    }

    private fun settle() = runCatching { waitUntil(1500) { false } }

    private fun walkUntil(stop: (Fragment?) -> Boolean) {
        var steps = 0
        while (!stop(page) && steps++ < 20) answerAndNext()
    }

    private fun onboardingTo(stop: (Fragment?) -> Boolean) {
        onboarding()
        walkUntil(stop)
    }

    @Before
    fun freshOnboarding() = OnboardingInjector.clear()

    @Test
    fun languagePagesShowNativeNamesAndSaveTheLanguageToLearn() {
        onboardingTo { it is OnboardingChooseLanguageFragment }
        assertTrue(rows().map { it.text.toString() }.containsAll(listOf("English", "Русский", "Español")))
        walkUntil { it is OnboardingListFragment }
        assertEquals("en", prefs.onboardingLanguageToLearn)
    }

    @Test
    fun welcomeContinueMakesAnAnonymousAccountAndShowsTheLanguagePage() {
        onboarding()
        answerAndNext()
        assertTrue(page is OnboardingChooseLanguageFragment)
        assertTrue(server.requests.any { it.method == "POST" && it.path!!.endsWith("auth/hello") })
    }

    @Test
    fun paywallNextStartsAPurchaseThatBillingCancels() {
        onboardingTo { it is OnboardingSinglePaymentFragment }
        view<View>(R.id.button_next)!!.performClick()
        runCatching { waitUntil(3000) { false } }
        assertTrue(page is OnboardingSinglePaymentFragment)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        view<View>(R.id.button_close)!!.performClick()
        waitUntil { page is OnboardingRecommendationsFragment }
    }

    @Test
    fun emailSignUpCreatesTheAccountAndLeavesTheLoginScreen() {
        val login = start<NewLoginActivity>(NewLoginActivity.newIntentSignUp(app))
        login.findViewById<EditText>(R.id.login_edit_text).setText("new@example.com")
        login.findViewById<EditText>(R.id.password_edit_text).setText("secret1")
        login.findViewById<View>(R.id.sign_up_button).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("new@example.com", server.state.accountByLogin("new@example.com")!!.login)
    }
}

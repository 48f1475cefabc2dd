/*
 * Robolectric tests of the paywall, the payment controller, the sale screen, the knocker offer,
 * sales-push parsing, lesson and duel ad routers and the banner. Most tests sign in, launch and
 * follow to `MainActivity`. They then either click through real screens or build a router,
 * controller or manager directly from `app.appComponent`. JSON put into `server.state.settings`
 * before launch shapes the config the app receives. Listener calls are captured by the reflective
 * `recorder`, so tests compare call names and their order. After each test, the static screen
 * components and the ad cooldown timestamp are reset so the next test starts clean.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.advertising.banners.AdaptiveBannerView
import com.alnetor.ewaapp.advertising.banners.BannerEventsListener
import com.alnetor.ewaapp.advertising.strategies.AdsTimerCooldown
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdDuelRouter
import com.alnetor.ewaapp.advertising.strategies.rout.AdLoaderListener
import com.alnetor.ewaapp.advertising.strategies.rout.LessonAdRouter
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.sales.SaleActivityStarterImpl
import com.alnetor.ewaapp.sales.SaleManager
import com.alnetor.ewaapp.sales.data.SalesHandler
import com.alnetor.ewaapp.sales.di.SaleInjector
import com.alnetor.ewaapp.sales.domain.SalePlan
import com.alnetor.ewaapp.sales.domain.SaleType
import com.alnetor.ewaapp.sales.presentation.KnockerGiftBottomDialog
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.sales.presentation.SkipSalesDialogFragment
import com.alnetor.ewaapp.subscription.data.controller.PaymentControllerBuilder
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityInjector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.appsflyer.AppsFlyerLib
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date

/** Paywall, payment controller, sale screen, knocker, sale push, ads. */
class SubscriptionTest : AppRun() {

    /**
     * Tests read this before and after a purchase attempt; a rise means a new failed-or-cancelled
     * subscription event was tracked.
     */
    private fun cancelledPayments() = AppsFlyerLib.getInstance().trackedEvents.count { it.name == "subscriptions" && it.values["subtype"] == "failedOrCanceled" }

    /**
     * Served knocker config with a single `default` section, used by the knocker tests. Its
     * `showAfterLesson` is 1, so one completed lesson is enough.
     */
    private val knocker = """{"default":{"enabled":true,"daysAfterRegistration":[0],"validityDurationSeconds":86400,"plans":["subscribe.full_year"],"discount":50,"showAfterLesson":1}}"""

    /** A listener that writes down the names of the calls it gets. */
    private fun <T> recorder(type: Class<T>, calls: MutableList<String>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> if (m.declaringClass == type) calls += m.name; null })

    /**
     * Stores a push-type sale running from now for `hours` hours. For example, 2 hours gives an
     * end 7,200,000 ms after the start.
     */
    private fun storeSale(planName: String, discount: Int, hours: Long) = app.appComponent.provideSaleInteractor().saveSalePlan(
        SalePlan(SubscriptionPlan(planName, discount), Date(), Date(System.currentTimeMillis() + hours * 3_600_000), SaleType.PUSH_SALE, "en"))

    // the screens keep their components in statics, which outlive the test's application (a phone's process starts once)
    @After
    fun clearScreenComponents() {
        SaleInjector.clear()
        ScreenSubscriptionInjector.clear(ScreenSubscriptionInjector.Tag.SUBSCRIPTION)
        SubsActivityInjector.clear()
        // Zeroes the private last-shown time of the ad cooldown object through reflection. A
        // cooldown started by one test's ad then does not block ads in the next test.
        AdsTimerCooldown::class.java.getDeclaredField("lastAdShownAt").apply { isAccessible = true }.setLong(AdsTimerCooldown, 0L)
    }

    @Test
    fun paywallListsPricedPlansAndACancelledPaymentLeavesTheUserUnpaid() {
        val account = signedInUser()
        launch()
        follow(MainActivity::class.java)
        // Main is opened at the settings place, which is where the subscription button is looked
        // up.
        val main = start<MainActivity>(MainActivity.newIntent(app, OpenMainPlace.SETTINGS, MainAction.SETTINGS))
        waitUntil { main.findViewById<View>(R.id.button_subs) != null }
        // Clearing the queue means the intent read next is the one the subscription button starts.
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(R.id.button_subs).performClick()
        val activity = follow(SubscriptionActivity::class.java)
        val before = cancelledPayments()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Exactly three priced plans are expected, fetched with the currency `CNY` in the request
        // path.
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(server.requests.any { it.path!!.contains("plans?currency=CNY") })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The accept button is clicked only when it is visible. Otherwise the item click alone has
        // to lead to the cancelled payment the next wait expects.
        activity.findViewById<View>(R.id.button_accept).takeIf { it.visibility == View.VISIBLE }?.performClick()
        waitUntil { cancelledPayments() > before }
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The server-side account must still carry `block`, so the cancelled payment did not
        // subscribe the user.
        assertEquals("block", server.state.allAccounts().first { it.id == account.id }.subscription)
    }

    @Test
    fun chinesePaywallLeftRightAfterItsPlansShowDoesNotCrash() {
        signedInUser()
        // The `chinese` style with two plans selects the layout that shows `button_buy`.
        server.state.settings["subscriptions"] = """{"default":{"style":"chinese","plans":["subscribe.full_month3","subscribe.full_year"]}}"""
        launch()
        follow(MainActivity::class.java)
        val activity = start<SubscriptionActivity>(SubscriptionActivity.newIntent(app, "Settings"))
        waitUntil { activity.findViewById<View>(R.id.button_buy)?.visibility == View.VISIBLE }
        val fragment = activity.supportFragmentManager.fragments.single()
        // The fragment is removed as soon as its plans show. Idling the main looper for a second
        // then runs any pending work against the removed fragment; the test passes if nothing
        // throws.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun paymentControllerPricesPlansInYuanFindsNoPurchaseAndFailsABuyWithoutAScreen() {
        signedInUser()
        val c = app.appComponent
        // The controller is assembled from the same component the app uses, without any screen.
        val controller = PaymentControllerBuilder(app, c.providePreferencesManager(), c.provideSubscriptionRepository(), c.provideEventsLogger(),
            c.provideDbProviderFactory(), app.remoteConfigUseCase, c.providePayloadProvider()).build()
        val calls = mutableListOf<String>()
        controller.addCallback(recorder(PaymentController.EventCallback::class.java, calls))
        controller.activatePurchaseIfExists()
        // With no purchase to restore, `purchaseNotFound` must be the only callback.
        assertEquals(listOf("purchaseNotFound"), calls)
        var plans: List<SubscriptionRealmItem>? = null
        // The error handler rethrows, so a failed price lookup ends the test instead of leaving
        // `plans` null until the wait gives up.
        controller.getDetailPlans(listOf(SubscriptionPlan("subscribe.full_year", 50))).subscribe({ plans = it }, { throw it })
        waitUntil { plans != null }
        assertEquals("CNY", plans!!.single().currency)
        controller.buyPlan("subscribe.full_year")
        // Buying without an activity must end in `errorPayment` as the most recent callback.
        assertEquals("errorPayment", calls.last())
    }

    /** Main is open with the served knocker, and the sale manager hears of a finished lesson. */
    private fun lessonCompletedWithTheKnockerServed() {
        // The knocker config has to be served before launch so the fetched config contains it.
        server.state.settings["knocker"] = knocker
        launch()
        follow(MainActivity::class.java)
        val c = app.appComponent
        val manager = SaleManager(c.provideKnockerInteractor(), SaleActivityStarterImpl(app), c.provideUserInteractor())
        // The lesson is reported before asking to open a sale. With `showAfterLesson` at 1, this
        // single lesson is the one the knocker waits for.
        manager.lessonCompleted()
        manager.tryOpenSaleForLessons()
    }

    @Test
    fun knockerOpensItsSaleAfterTheLessonItWaitsFor() {
        signedInUser()
        lessonCompletedWithTheKnockerServed()
        val sale = follow(SaleActivity::class.java)
        assertTrue(sale.intent.getBooleanExtra("EXTRA_KNOCKER", false))
        // The knocker sale reports `Courses` as its source page.
        assertEquals("Courses", sale.intent.getStringExtra("EXTRA_SOURCE_PAGE"))
    }

    @Test
    fun knockerGiftOpensIntoTheKnockerSale() {
        signedInUser()
        server.state.settings["knocker"] = knocker
        launch()
        follow(MainActivity::class.java)
        val sale = start<SaleActivity>(SaleActivity.newIntentAsKnocker(app, "Courses"))
        // The gift sheet shown by the knocker sale must be the only one of its type. Pressing its
        // open button turns the sheet into the timed sale.
        sale.supportFragmentManager.fragments.filterIsInstance<KnockerGiftBottomDialog>().single().requireView().findViewById<View>(R.id.button_open).performClick()
        waitUntil { sale.findViewById<View>(R.id.timer_layout)?.visibility == View.VISIBLE }
        // Opening the gift must leave a stored sale plan of type `KNOCKER`.
        assertEquals(SaleType.KNOCKER, app.appComponent.provideSaleInteractor().getSalePlan()!!.type)
    }

    @Test
    fun rewardedGateAsksForAnAdBeforeAPaidLessonAndTheWatchedAdOpensIt() {
        signedInUser()
        launch()
        val main = follow(MainActivity::class.java)
        val calls = mutableListOf<String>()
        // A paid lesson (`isFree` false) with no served ad config.
        val router = LessonAdRouter(WeakReference(main)).apply { conditionAdListener = recorder(ConditionAdListener::class.java, calls); isFree = false }
        router.showRewardedAdOrContent()
        // The first step only asks for the rewarded dialog; no ad is loaded yet.
        assertEquals(listOf("showRewardedDialog"), calls)
        // The loader listener's calls go to a list that is never read.
        router.loadAdAndShow(recorder(AdLoaderListener::class.java, mutableListOf()))
        waitUntil { "didShowContentEvent" in calls }
        // `userEarnedReward` must come after the first call (`showRewardedDialog` at index 0) and
        // before `didShowContentEvent`, so content opens only after the reward.
        assertTrue(calls.indexOf("userEarnedReward") in 1 until calls.indexOf("didShowContentEvent"))
    }

    @Test
    fun interstitialIsSkippedForASubscriberAndShownToAnUnpaidUser() {
        signedInUser()
        launch()
        val main = follow(MainActivity::class.java)
        val paid = mutableListOf<String>()
        // A router flagged with a valid subscription must end with `skipInterstitialAds`.
        LessonAdRouter(WeakReference(main)).apply { interstitialConditionListener = recorder(InterstitialConditionListener::class.java, paid); isValidSubscription = true }.interstitialAdsOrSkip()
        assertEquals("skipInterstitialAds", paid.last())
        val unpaid = mutableListOf<String>()
        // A fresh router with the subscription flag left unset stands for the unpaid user. The
        // list is passed as the failure message.
        LessonAdRouter(WeakReference(main)).apply { interstitialConditionListener = recorder(InterstitialConditionListener::class.java, unpaid) }.interstitialAdsOrSkip()
        assertTrue(unpaid.toString(), "showInterstitialAds" in unpaid)
    }

    @Test
    fun anInterstitialIsShownAfterTheServedNumberOfLessons() {
        server.state.settings["interstitial"] = """{"default":{"interstitialAfterLesson":3}}"""
        signedInUser()
        launch()
        val main = follow(MainActivity::class.java)
        // Each lesson uses a new router, yet only the third shows an interstitial. The lesson
        // count therefore lives outside the router instances.
        val shown = (1..3).map { mutableListOf<String>().also { calls ->
            LessonAdRouter(WeakReference(main)).apply { interstitialConditionListener = recorder(InterstitialConditionListener::class.java, calls) }.interstitialAdsOrSkip() } }
        assertEquals(listOf(false, false, true), shown.map { "showInterstitialAds" in it })
    }

    // the user's language section of the served config switches lesson ads off, or shows them from the served lesson on
    @Test
    fun lessonAdsFollowTheServedSectionOfTheUsersLanguage() {
        server.state.settings["advertising"] = """{"default":{"advertisingAfterLesson":2},"en":{"advertisingLessons":false}}"""
        server.state.settings["interstitial"] = """{"en":{"interstitial":false}}"""
        signedInUser()
        launch()
        val main = follow(MainActivity::class.java)
        fun gate(free: Boolean, lesson: Int = 0) = mutableListOf<String>().also { calls ->
            LessonAdRouter(WeakReference(main)).apply { conditionAdListener = recorder(ConditionAdListener::class.java, calls); isFree = free; selectedLesson = lesson }.showRewardedAdOrContent() }
        // With lesson ads off in the `en` section, a paid lesson gets `adParamDisabled` and a free
        // one opens directly.
        assertEquals(listOf("adParamDisabled"), gate(false))
        assertEquals(listOf("showContent"), gate(true))
        val interstitial = mutableListOf<String>()
        LessonAdRouter(WeakReference(main)).apply { interstitialConditionListener = recorder(InterstitialConditionListener::class.java, interstitial) }.interstitialAdsOrSkip()
        // The interstitial switch in the same section makes the router report the disabled param
        // before skipping.
        assertEquals(listOf("adsInterstitialDisabledByParamsEvent", "skipInterstitialAds"), interstitial)
        // `ru` has no section of its own, so the `default` section applies with
        // `advertisingAfterLesson` of 2. Free lesson 1 opens directly, free lesson 2 is gated, and
        // a paid lesson always asks for the rewarded dialog.
        prefs.setUserLang("ru")
        assertEquals(listOf("showRewardedDialog"), gate(false))
        assertEquals(listOf("showContent"), gate(true, 1))
        assertEquals(listOf("showRewardedDialog"), gate(true, 2))
    }

    // a duel ad is due after the served number of rounds, counted across routers, and not again during the cooldown
    @Test
    fun duelAdIsDueAfterTheServedRoundsAndNotAgainDuringTheCooldown() {
        server.state.settings["advertising"] = """{"default":{"advertisingAfterDuelsGames":2}}"""
        signedInUser()
        launch()
        val main = follow(MainActivity::class.java)
        val calls = mutableListOf<String>()
        // Every round uses a new router but records into the shared `calls`, so the round count
        // must be kept outside the routers.
        fun round() = AdDuelRouter(WeakReference(main)).apply { conditionAdListener = recorder(ConditionAdListener::class.java, calls) }.also { it.showRewardedAdOrContent() }
        round(); round()
        assertEquals(listOf("showContent", "showContent"), calls)
        // The third round is the one due an ad, and the ad is loaded and shown so the cooldown
        // starts.
        round().loadAdAndShow(recorder(AdLoaderListener::class.java, mutableListOf()))
        assertEquals("showRewardedDialog", calls[2])
        waitUntil { "didShowContentEvent" in calls }
        calls.clear()
        // Two more rounds after the shown ad would reach the served count again, yet both open
        // content because the cooldown is still running.
        round(); round()
        assertEquals(listOf("showContent", "showContent"), calls)
    }

    @Test
    fun bannerKeepsItsLoadForAListenerSetLater() {
        signedInUser()
        launch()
        val banner = AdaptiveBannerView(follow(MainActivity::class.java))
        // Idling lets the banner finish loading before any listener exists.
        idle()
        val calls = mutableListOf<String>()
        banner.bannerEventsListener = recorder(BannerEventsListener::class.java, calls)
        // Setting the listener afterwards replays the finished load as a single `onLoaded`.
        assertEquals(listOf("onLoaded"), calls)
    }

    @Test
    fun saleScreenWithoutAStoredSaleCloses() {
        signedInUser()
        val activity = start<SaleActivity>(SaleActivity.newIntent(app, "Settings"))
        // Without a stored sale, the screen either finishes or hands over to `MainActivity`;
        // either ends the wait.
        waitUntil { activity.isFinishing || shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun saleScreenShowsTheDiscountedPlanAndCountdown() {
        signedInUser()
        // The sale ends two hours from now. A little under two hours are left when the countdown
        // renders, so the hours field shows `01`.
        storeSale("subscribe.full_year", 50, 2)
        val activity = start<SaleActivity>(SaleActivity.newIntent(app, "Settings"))
        waitUntil { activity.findViewById<View>(R.id.timer_layout)?.visibility == View.VISIBLE && activity.findViewById<View>(R.id.old_price)?.visibility == View.VISIBLE }
        assertEquals("01", activity.findViewById<TextView>(R.id.hours).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.real_price).text.isNotEmpty())
    }

    @Test
    fun saleBuyIsCancelledAndBackAsksBeforeSkipping() {
        signedInUser()
        storeSale("subscribe.full_year", 50, 2)
        val before = cancelledPayments()
        val activity = start<SaleActivity>(SaleActivity.newIntent(app, "Settings"))
        waitUntil { activity.findViewById<View>(R.id.old_price)?.visibility == View.VISIBLE }
        // The buy attempt is cancelled, as the rise in cancelled payments shows, and no OK result
        // is set.
        activity.findViewById<View>(R.id.button_accept).performClick()
        waitUntil { cancelledPayments() > before }
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        activity.onBackPressed()
        idle()
        // Back opens the skip dialog as a child of the fragment tagged `sale`, and it must be the
        // only one there.
        val skip = activity.supportFragmentManager.findFragmentByTag("sale")!!.childFragmentManager.fragments.filterIsInstance<SkipSalesDialogFragment>().single()
        skip.requireView().findViewById<View>(R.id.skip_button).performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun salesPushNeedsADiscountUnder100AndAValidity() {
        fun push(plans: String) = SalesHandler.parsePushData(mapOf("plans" to plans), "en")
        // Each of these pushes is rejected: a discount of 100, a missing discount, a missing
        // `validityDuration`, or no items.
        assertEquals(null, push("""{"validityDuration":3600,"items":[{"name":"p","discount":100}]}"""))
        assertEquals(null, push("""{"validityDuration":3600,"items":[{"name":"p"}]}"""))
        assertEquals(null, push("""{"items":[{"name":"p","discount":30}]}"""))
        assertEquals(null, push("""{"validityDuration":3600,"items":[]}"""))
        val sale = push("""{"validityDuration":3600,"items":[{"name":"p","discount":99}]}""")!!
        // A discount of 99 is accepted. A `validityDuration` of 3600 gives an end 3,600,000 ms
        // after the start, so the value is read as seconds.
        assertEquals(3_600_000L, sale.end.time - sale.start.time)
    }

    @Test
    fun knockerIsNotOfferedToASubscriber() {
        // The account is marked paid on the server before the knocker is served.
        server.state.markPaid(signedInUser().id)
        lessonCompletedWithTheKnockerServed()
        idle()
        // Only a queued `SaleActivity` intent would fail this; another started activity is
        // ignored.
        assertEquals(null, shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == SaleActivity::class.java.name })
    }

    @Test
    fun salesPushStoresTheSaleAndOpensTheSaleScreen() {
        val account = signedInUser()
        // The `google.message_id` extra makes the launch intent look like a delivered push. The
        // `plans` JSON passes the parser's checks with a discount of 30.
        val push = Intent(app, LaunchActivity::class.java).putExtra("google.message_id", "m1").putExtra("type", "")
            .putExtra("plans", """{"validityDuration":3600,"items":[{"name":"subscribe.full_year","discount":30}]}""").putExtra("eventId", "e1")
        start<LaunchActivity>(push)
        val sale = follow(SaleActivity::class.java)
        // The push's `eventId` reaches the sale screen as an extra.
        assertEquals("e1", sale.intent.getStringExtra("EXTRA_EVENT_ID"))
        assertEquals(30, app.appComponent.provideSaleInteractor().getSalePlan()!!.plan.discount)
        // The server must record `e1` as redeemed for the account. It is read under the server
        // state's lock.
        waitUntil { server.state.locked { "e1" in account.redeemedMessages } }
    }
}

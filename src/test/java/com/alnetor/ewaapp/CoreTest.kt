/*
 * Exercises the app's shared services through the real dependency graph and screens, and checks
 * what they store and what reaches `server`. The services covered are the graph, remote config,
 * error texts, request routing, Realm and Room storage, analytics, background upload, usage time,
 * audio caching and the event bus. Most tests first call signedInUser() or launch(). They then
 * either take a service from app.appComponent or build a fresh graph with
 * AppComponent.Builder.build. Assertions read server.requests through served() and the server's
 * per-account state. Tests that replace the computation scheduler with a TestScheduler reset
 * RxJavaPlugins in finally, so later tests get real schedulers again.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.widget.TextView
import com.alnetor.ewa_core.network.ApiNetworkException
import com.alnetor.ewa_core.network.SSLInvalidTimeException
import com.alnetor.ewa_core.network.TimeoutNetworkException
import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewa_core.remoteconfig.RemoteConfigSourceType
import com.alnetor.ewaapp.data.database.realm.models.UserRow
import com.alnetor.ewaapp.data.database.realm.models.WordRow
import com.alnetor.ewaapp.data.database.realm.models.WordsRow
import com.alnetor.ewaapp.data.network.interceptors.LearningEndpointInterceptor
import com.alnetor.ewaapp.data.network.interceptors.SubstitutionEndpointInterceptor
import com.alnetor.ewaapp.data.network.interceptors.WordCraftEndpointInterceptor
import com.alnetor.ewaapp.di.components.AppComponent
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider
import com.alnetor.ewaapp.di.providers.endpoint.MainEndpointProvider
import com.alnetor.ewaapp.di.providers.endpoint.WordcraftEndpointProvider
import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.presentation.courses.lesson.domain.CompleteLessonDelegate
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.ui.models.WordViewModel
import com.alnetor.ewaapp.ui.views.LearningCardView
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.bus.events.RxBusEvent
import com.alnetor.standin.server.StandInContent
import com.appsflyer.AppsFlyerLib
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.UnknownHostException
import java.time.DayOfWeek
import java.util.concurrent.TimeUnit

/** The shared services, through the app's own graph and screens, against the server stand-in. */
class CoreTest : AppRun() {

    /**
     * Returns the launched activity only after the application shadow has recorded a started
     * activity. Tests use that moment as the point after which the launch's own requests can be
     * checked.
     */
    private fun launchAndWait(): Activity {
        val a = launch()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return a
    }

    /**
     * Marks the first three catalogue words as "learning" for the account on the server's current
     * day. The Realm tests rely on there being exactly three of them, for example when they
     * destructure into a, b and c.
     */
    private fun learningWordsOf(account: com.alnetor.standin.server.Account) =
        StandInContent.words.take(3).forEach { account.setStatus(it.id, "learning", server.state.today) }

    /**
     * Matches on method and on a path suffix after the query is cut off. For example,
     * "/api/v12/wordcraft?lang=en" becomes "/api/v12/wordcraft" and matches the suffix
     * "wordcraft". The !! assumes every recorded request has a path.
     */
    private fun served(method: String, path: String) = server.requests.filter { it.method == method && it.path!!.substringBefore('?').endsWith(path) }

    // the graph hands screens their services, one instance per graph
    @Test
    fun everyServiceTheScreensAskForIsBuiltOncePerGraph() {
        // Each service is fetched twice from the same graph, and once more from a freshly built
        // one. The === checks then separate per-graph reuse from a single global instance.
        val graph = app.appComponent
        listOf(graph.provideUserInteractor(), graph.provideDictionaryInteractor(), graph.provideErrorHandler(), graph.provideMementoRepository(),
            graph.provideSubscriptionRepository(), graph.provideLocalNotificationInteractor(), graph.provideLanguageUseCase()).forEach { assertNotNull(it) }
        // Same graph, same object: the identity check fails if the provider builds a new
        // interactor on each call.
        assertTrue(graph.provideUserInteractor() === graph.provideUserInteractor())
        // A second graph built from the same app yields a different interactor, so the instance is
        // scoped to the graph, not to the process.
        assertFalse(graph.provideUserInteractor() === AppComponent.Builder.build(app).provideUserInteractor())
    }

    // the served config is used, and a later graph restores it from the cache
    @Test
    fun servedRemoteConfigIsUsedAndCachedForTheNextStart() {
        // The setting is served as the string "7", and the config exposes it as the Int 7. The
        // test therefore also covers the string-to-number conversion.
        server.state.settings["bookReaderTotalVisibleWordMeanings"] = "7"
        launchAndWait()
        // The graph the launch used has loaded the served values, so its source is ACTUAL.
        val served = app.appComponent.provideRemoteConfigUseCase()
        assertEquals(RemoteConfigSourceType.ACTUAL, served.configSource())
        assertEquals(7, served.config().countMeaningInReader)
        // A new graph that makes no request reports CACHE and still reads 7. This can only come
        // from what the first graph stored.
        val cached = AppComponent.Builder.build(app).provideRemoteConfigUseCase()
        assertEquals(RemoteConfigSourceType.CACHE, cached.configSource())
        assertEquals(7, cached.config().countMeaningInReader)
    }

    // each per-language section is converted; keys list languages, "default" serves the rest, invalid entries drop out
    @Test
    fun eachPerLanguageSectionOfTheServedConfigIsConverted() {
        // One message section, keyed by the two languages "ru, en", is spliced into both sale and
        // onboarding configs.
        val message = """"message":{"ru, en":{"title":"T","body":"B"}}"""
        server.state.settings.putAll(mapOf(
            "subscriptions" to """{"default":{"plans":["p.default"]},"ru, EN":{"canSkip":false,"plans":["p.ru"]}}""",
            "advertising" to """{"default":{"advertisingAfterLesson":2},"zh":{"advertisingLessons":false}}""",
            "interstitial" to """{"default":{"interstitialAfterLesson":2},"ru":{"interstitial":false}}""",
            "banner" to """{"default":{"banner":true},"ru":{"banner":false}}""",
            "leaveEmail" to """{"showAfterLesson":3}""",
            "knocker" to """{"ru":{"enabled":true,"validityDurationSeconds":60,"plans":["p.k"],"discount":40},"en":{"enabled":false}}""",
            "notificationSale" to """{"ru":{"id":"s1","daysAfterRegistration":[1],"timeOfDay":"09:30","plan":"p.s","discount":20,"validityDurationSeconds":3600,"handleDeepLink":"app://sale",$message},"en":{"id":"bad"}}""",
            "notificationRegular" to """[{"id":"r1","triggers":[{"weekday":"mon,fri","timeOfDay":"10:00"}],"message":{"ru":{"title":"T","body":"B"}}},{"id":"bad"}]""",
            "notificationOnboardingNotFinished" to """{"timeout":30,$message}"""
        ))
        launchAndWait()
        val c = app.appComponent.provideRemoteConfigUseCase().config()
        // The key "ru, EN" serves "en". This shows that a key holds a comma-separated list matched
        // without regard to case or the space after the comma. "de" is listed nowhere and falls
        // back to "default".
        assertEquals(listOf("p.ru"), c.getSubscriptionParamsByLangCode("en").planIds)
        assertFalse(c.getSubscriptionParamsByLangCode("ru").canSkip)
        assertEquals(listOf("p.default"), c.getSubscriptionParamsByLangCode("de").planIds)
        // "zh" overrides only advertisingLessons, while "en" is unlisted and gets
        // advertisingAfterLesson 2 from "default".
        assertFalse(c.getAdvertisingParamsByLangCode("zh").advertisingLessons)
        assertEquals(2, c.getAdvertisingParamsByLangCode("en").advertisingAfterLesson)
        assertFalse(c.getInterstitialParamsByLangCode("ru").interstitial)
        assertEquals(2, c.getInterstitialParamsByLangCode("en").interstitialAfterLesson)
        assertFalse(c.getBannerParamsByLangCode("ru").banner)
        assertTrue(c.getBannerParamsByLangCode("en").banner)
        // leaveEmail has no language keys and is read as one object.
        assertEquals(3, c.leaveEmailParams.showAfterLesson)
        // validityDurationSeconds 60 becomes 60 × 1000 = 60_000 ms. The "en" entry, with enabled
        // false, yields null instead of an object.
        assertEquals(60_000L, c.getKnockerParamsByLangCode("ru")!!.validityDurationMillis)
        assertEquals(null, c.getKnockerParamsByLangCode("en"))
        // "09:30" becomes milliseconds since midnight: (9 × 60 + 30) × 60_000 = 34_200_000. The
        // "en" entry carries only an id and yields null.
        assertEquals(34_200_000L, c.getNotificationSaleParamsByLangCode("ru")!!.timeOfDay)
        assertEquals(null, c.getNotificationSaleParamsByLangCode("en"))
        // "mon,fri" splits into MONDAY and FRIDAY. The second array element, with only an id,
        // drops out, so single() holds. "en" gets an empty list because r1's message has only
        // "ru".
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), c.getNotificationRegularParamsByLangCode("ru").single().triggers.single().dayOfWeek)
        assertTrue(c.getNotificationRegularParamsByLangCode("en").isEmpty())
        // timeout 30 is read as seconds, giving 30_000 ms. The shared "ru, en" message serves the
        // "en" title "T".
        assertEquals(30_000L, c.notificationOnboardingNotFinished.timeout)
        assertEquals("T", c.notificationOnboardingNotFinished.messagesByLanCode["en"]!!.title)
    }

    // the languages the launch loaded are listed from the catalogue
    @Test
    fun languageCatalogueListsTheServedLanguages() {
        launchAndWait()
        // Only the first emission is taken. The comparison uses sets, so order and duplicates do
        // not matter.
        val codes = app.appComponent.provideLanguageUseCase().getLanguages().blockingFirst().map { it.code }
        assertEquals(StandInContent.languages.map { it.code }.toSet(), codes.toSet())
    }

    // a new install gets an anonymous account as onboarding starts
    @Test
    fun newInstallGetsAnAnonymousSessionTheServerKnows() {
        launch()
        // The session is asserted only after the launch screen has moved on to onboarding.
        follow(OnboardingActivity::class.java)
        // Both conditions are needed: the hello request must have been served, and its session id
        // must already be written to prefs before the lookup below.
        waitUntil { served("POST", "auth/hello").isNotEmpty() && !prefs.sessionId.isNullOrEmpty() }
        assertNotNull(server.state.accountBySession(prefs.sessionId))
    }

    // the served user is kept in the preferences
    @Test
    fun signedInUsersServedProfileLandsInPreferences() {
        val account = signedInUser()
        // The language is changed on the server's account before launch, so it can only reach
        // prefs through the profile the app fetches.
        account.lang = "ru"
        launchAndWait()
        waitUntil { prefs.userLang == "ru" }
        assertTrue(served("GET", "me").isNotEmpty())
    }

    // the error id the server sends is the launch dialog's text
    @Test
    fun aServerErrorIdAtLaunchShowsItsText() {
        // The next settings response fails with the id 403.102. The launch must turn that id into
        // a dialog instead of going on.
        server.failNext("settings", id = 403.102)
        launch()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's message view must hold exactly the mapped string, not a generic error.
        assertEquals(app.getString(R.string.subscription_trial_expired), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    // ids map by group, a bare code stands for its id, unlisted ids fall back; other failure kinds have their own texts
    @Test
    fun errorMapperGivesEachFailureKindItsText() {
        // In each entry only the id is passed and the HTTP code is null. The id is used as the
        // assertion message, so a failing entry names itself.
        val errors = app.appComponent.provideErrorHandler()
        val s = { id: Int -> app.getString(id) }
        mapOf(500.0 to R.string.errorServer, 400.003 to R.string.errorServer, 404.103 to R.string.errorServer,
            404.104 to R.string.llc_settings_redeem_promocode_wrong_code_entered, 404.101 to R.string.loginContainerVC_alertSignUpEmailNotExist,
            400.107 to R.string.loginContainerVC_alertSignUpEmailExist, 400.104 to R.string.limit_error_title, 403.109 to R.string.errorAccessDenied,
            403.105 to R.string.subscription_trial_expired, 403.106 to R.string.changePasswordVC_alertSignInInvalidOldPassword,
            403.107 to R.string.alert_bill_belongs_to_another_user, 403.099 to R.string.loginContainerVC_alertApiVersionFailed,
            0.403 to R.string.loginContainerVC_alertSignInFailed
        ).forEach { (id, text) -> assertEquals("$id", s(text), errors.getMessageByError(ApiNetworkException(null, id))) }
        // With no id, the HTTP code 403 alone gives errorAccessDenied.
        assertEquals(s(R.string.errorAccessDenied), errors.getMessageByError(ApiNetworkException(403, null)))
        // The unlisted id 418.0 takes the caller's fallback text when one is given, and
        // errorServer otherwise.
        assertEquals("fallback", errors.getMessageByError(ApiNetworkException(418, 418.0), "fallback"))
        assertEquals(s(R.string.errorServer), errors.getMessageByError(ApiNetworkException(418, 418.0)))
        // getCodeByError returns the HTTP code 418 whatever the id, and null for a timeout.
        // Pairing the two results checks both in one assertion.
        assertEquals(418 to null, errors.getCodeByError(ApiNetworkException(418, 418.5)) to errors.getCodeByError(TimeoutNetworkException()))
        assertEquals(s(R.string.please_check_connection_message), errors.getMessageByError(UnknownHostException()))
        assertEquals(s(R.string.errorTimeOut), errors.getMessageByError(TimeoutNetworkException()))
        assertEquals(s(R.string.error_incorrect_device_time), errors.getMessageByError(SSLInvalidTimeException()))
        // Billing failures map by type: ITEM_ALREADY_OWNED has its own text, while UNKNOWN gets
        // the general payment text.
        assertEquals(s(R.string.error_payment_system_item_already_owned), errors.getMessageByError(GoogleBillingException(GoogleBillingErrorType.ITEM_ALREADY_OWNED)))
        assertEquals(s(R.string.error_payment_system), errors.getMessageByError(GoogleBillingException(GoogleBillingErrorType.UNKNOWN)))
        assertEquals(s(R.string.alert_something_went_wrong), errors.getMessageByError(IllegalStateException()))
        signedInUser()
        // Port 1 on the loopback address makes the real loadUser call fail to connect. runCatching
        // keeps the resulting exception for the mapper.
        prefs.setLocalServerUrl("https://127.0.0.1:1/")
        val unreachable = runCatching { app.appComponent.provideUserInteractor().loadUser().blockingFirst() }.exceptionOrNull()
        // A refused connection maps to error_no_connection, which is a different text from the
        // UnknownHostException case above.
        assertEquals(s(R.string.error_no_connection), errors.getMessageByError(unreachable))
    }

    // the placeholder base is rewritten and the app headers are sent
    @Test
    fun requestsGoToTheServerWithTheSessionAndPlatformHeaders() {
        val account = signedInUser()
        launchAndWait()
        // The first profile request is enough. Its path shows the base rewrite, and its headers
        // show what every call carries.
        val me = served("GET", "me").first()
        assertTrue(me.path!!.startsWith("/api/v5/"))
        assertEquals(prefs.sessionId, me.getHeader("X-Session-Id"))
        assertNotNull(me.getHeader("X-Platform-Id"))
        // The session header resolves on the server to the same account signedInUser() returned.
        assertEquals(account, server.state.accountBySession(me.getHeader("X-Session-Id")))
    }

    // main calls go to v5 but the language calls to v9, word craft to v12, learning unversioned; queries kept, other hosts untouched
    @Test
    fun eachServiceReachesItsOwnPathOnTheServer() {
        signedInUser()
        launchAndWait()
        // The launch's language list must have loaded before the language change, so the langs
        // assertions below have a request to see.
        waitUntil { served("GET", "langs").isNotEmpty() }
        app.appComponent.provideUserInteractor().changeUserLanguage("ru").blockingAwait()
        // Builds a bare OkHttpClient that has only the given interceptor and runs one GET, closing
        // the response. Any redirect to the server must therefore come from that interceptor
        // alone.
        fun call(interceptor: Interceptor, url: String) = OkHttpClient.Builder().addInterceptor(interceptor).build().newCall(Request.Builder().url(url).build()).execute().close()
        // Placeholder host with a query: the assertion expects "/api/v12/wordcraft?lang=en", so
        // the query survives the rewrite.
        call(WordCraftEndpointInterceptor(WordcraftEndpointProvider(prefs)), "http://fakeurl.xxx/wordcraft?lang=en")
        call(LearningEndpointInterceptor(LearningEndpointProvider(prefs)), "http://fakeurl.xxx/v1/user/learning/courses")
        // Here the URL already points at the server with v3. The assertion on "/api/v3/langs"
        // shows the interceptor leaves it as it is.
        call(SubstitutionEndpointInterceptor(MainEndpointProvider(prefs)), server.baseUrl + "api/v3/langs")
        // all() over every profile request, so no main call may use another version.
        assertTrue(served("GET", "me").all { it.path!!.startsWith("/api/v5/me") })
        assertTrue(served("GET", "langs").any { it.path!!.startsWith("/api/v9/langs") })
        assertEquals("/api/v9/user/language", served("PUT", "user/language").single().path)
        assertEquals("/api/v12/wordcraft?lang=en", served("GET", "wordcraft").single().path)
        assertEquals("/v1/user/learning/courses", served("GET", "user/learning/courses").single().path)
        assertTrue(served("GET", "langs").any { it.path == "/api/v3/langs" })
    }

    // a learning set is filled from the word API
    @Test
    fun learningWordsAreFetchedAndKeptForTheLesson() {
        signedInUser()
        // Either word endpoint may serve the set. The test only requires that the set is non-empty
        // and came over the network.
        val words = app.appComponent.provideDictionaryInteractor().getWordsForLearningSingle(null, null, false).blockingGet()
        assertTrue(words.isNotEmpty())
        assertTrue(served("GET", "dictionary/vocabulary").isNotEmpty() || served("GET", "dictionary/recommended").isNotEmpty())
    }

    // a status set offline waits in Realm and is sent on sync
    @Test
    fun aWordMarkedOfflineIsStoredAndSentOnSync() {
        val account = signedInUser()
        // The three words are marked learning on the server first, so the update below has rows to
        // store in Realm.
        learningWordsOf(account)
        val dictionary = app.appComponent.provideDictionaryInteractor()
        dictionary.updateLearningWordsCompletable(null, null, false).blockingAwait()
        val word = dictionary.getLearningWordsFromDbSingle(null, false).blockingGet().first()
        // Marking the word without syncing must not send anything: no PUT may exist yet.
        dictionary.setWordAs(word, "learned", false).blockingAwait()
        assertTrue(served("PUT", "dictionary").isEmpty())
        dictionary.syncWordsCompletable().blockingAwait()
        // body.clone() reads a copy of the recorded buffer and leaves the original unconsumed. The
        // sync then sends exactly one PUT that names the word, and the server records it as
        // learned.
        assertTrue(served("PUT", "dictionary").single().body.clone().readUtf8().contains(word.id))
        assertEquals("learned", account.wordStatus[word.id])
    }

    // a word is replaced by its id, queried by status, recent words come newest first
    @Test
    fun realmWordsAreReplacedByIdAndQueriedAsTheScreensAsk() {
        learningWordsOf(signedInUser())
        app.appComponent.provideDictionaryInteractor().updateLearningWordsCompletable(null, null, false).blockingAwait()
        val db = app.appComponent.provideDbProviderFactory().getDbProvider()
        // The destructuring requires at least three learning rows, which learningWordsOf supplies.
        val (a, b, c) = db.getWords("learning").map { WordViewModel().read(it) }
        db.updateWordStatus(a, "known")
        // After "known", a leaves the learning query and b and c remain in stored order. Only a is
        // unsynced.
        assertEquals(listOf(b.id, c.id), db.getWords("learning").map { it._id })
        assertEquals(listOf(a.id), db.getUnSyncedRows(WordRow::class.java).map { it._id })
        // Saves b, then a, then b again, with 5 ms between them so each write gets a later time.
        // The newest-first list is then b, a, with b listed once.
        listOf(b, a, b).forEach { db.updateRecent(it); Thread.sleep(5) }
        idle()
        assertEquals(listOf(b.id, a.id), db.getRecentWordsAsync().map { it._id })
        assertEquals(2, db.getWords("learning", "").size)
        // The learned flag moves b from learning to learned. a, already known, stays known.
        db.updateLearnedWordsStatus(arrayOf(a.id, b.id), true)
        assertEquals(listOf(b.id) to listOf(a.id), db.getWords("learned").map { it._id } to db.getWords("known").map { it._id })
        // Each test closes the provider it opened.
        db.close()
    }

    // the user's row is replaced by its id, its word counters follow a status change, the set size falls back to 5
    @Test
    fun realmUserRowIsReplacedByIdAndCountsStatusChanges() {
        learningWordsOf(signedInUser())
        app.appComponent.provideDictionaryInteractor().updateLearningWordsCompletable(null, null, false).blockingAwait()
        val db = app.appComponent.provideDbProviderFactory().getDbProvider()
        // The second insert carries only word counters. The null login asserted below shows the
        // row is replaced whole and not merged.
        db.insertOrUpdateUser(UserRow(prefs.userId, login = "old"))
        db.insertOrUpdateUser(UserRow(prefs.userId, words = WordsRow(learning = 3)))
        db.updateWordStatus(WordViewModel().read(db.getWords("learning").first()), "learned")
        val user = db.getUser()!!
        assertEquals(null, user.login)
        // learning starts at 3 from the second insert; one word moves to learned, giving 2 and 1.
        assertEquals(2 to 1, user.words!!.learning to user.words!!.learned)
        // Nothing has set the set size, so the default of 5 is read.
        assertEquals(5, db.getSetCount())
        db.close()
    }

    // a status change on a stored user without word counters creates them
    @Test
    fun realmStatusChangeCreatesMissingWordCounters() {
        learningWordsOf(signedInUser())
        app.appComponent.provideDictionaryInteractor().updateLearningWordsCompletable(null, null, false).blockingAwait()
        val db = app.appComponent.provideDbProviderFactory().getDbProvider()
        db.insertOrUpdateUser(UserRow(prefs.userId))
        db.updateWordStatus(WordViewModel().read(db.getWords("learning").first()), "learned")
        // The stored user has no counters. The status change must create them, with learned at 1
        // and without throwing on the null words.
        assertEquals(1, db.getUser()!!.words!!.learned)
        db.close()
    }

    // games cached in Room answer when the server fails
    @Test
    fun mementoGamesAreKeptInTheDatabaseForWhenTheServerFails() {
        signedInUser()
        val repository = app.appComponent.provideMementoRepository()
        // The first fetch comes from the server and fills the database.
        val ids = repository.getGames(Difficulty.EASY).blockingGet().map { it.id }
        server.failNext("memento/games")
        assertEquals(ids, repository.getGames(Difficulty.EASY).blockingGet().map { it.id })
        // Two requests show that the second call did try the server before answering from the
        // database.
        assertEquals(2, served("GET", "memento/games").size)
    }

    // the install event is tracked once with the screen's metrics, not again on the next start; a launch failure is tracked with its step and code
    @Test
    fun theInstallEventIsTrackedOnceAcrossStarts() {
        val installs = { AppsFlyerLib.getInstance().trackedEvents.filter { it.name == "app_installed" } }
        // Install events are tracked before the test body runs, so some must already exist.
        val before = installs()
        assertTrue(before.isNotEmpty())
        assertEquals(app.resources.displayMetrics.heightPixels, before.last().values["screen_height"])
        assertEquals(app.resources.displayMetrics.densityDpi, before.last().values["screen_density_dpi"])
        // Building a fresh graph's logger must not record the install again; the count stays
        // unchanged.
        AppComponent.Builder.build(app).provideEventsLogger()
        assertEquals(before.size, installs().size)
        server.failNext("langs", id = 403.0)
        // Events tracked before this index are ignored, so only events from the failing launch are
        // searched.
        val from = AppsFlyerLib.getInstance().trackedEvents.size
        launch()
        val failure = { AppsFlyerLib.getInstance().trackedEvents.toList().drop(from).lastOrNull { it.name == "launch_screen" && it.values["error_domain"] == "Error when load languages" } }
        waitUntil { failure() != null }
        // The failed languages call is reported with subtype "error" and error code 403.
        assertEquals("error" to 403, failure()!!.values["subtype"] to failure()!!.values["error_code"])
    }

    // a completed lesson is uploaded by WorkManager in the app process once the device is online
    @Test
    fun aCompletedLessonIsUploadedInTheBackground() {
        val account = signedInUser()
        val exercise = StandInContent.exercisesById.keys.first()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The capabilities include both INTERNET and VALIDATED, and are set on the active network,
        // so it counts as online.
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NET_CAPABILITY_VALIDATED) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        // The process name is set to the package name, so the code sees itself running in the
        // app's main process.
        app.applicationInfo.processName = app.packageName
        // The map sends exercise id → result 0. The server's record of 0 for that id confirms the
        // upload arrived intact.
        CompleteLessonDelegate(app).completeLesson(mapOf(exercise to 0))
        waitUntil { served("POST", "v1/user/learning/courses").isNotEmpty() }
        waitUntil { account.completedExercises[exercise] == 0 }
    }

    // the instance id is stored and screens use the forced "zh" locale
    @Test
    fun theAppInstanceIdIsKeptAndScreensUseTheChineseLocale() {
        val launch = launchAndWait()
        assertTrue(prefs.appInstanceRandomId.isNotEmpty())
        assertEquals("zh", launch.resources.configuration.locales[0].language)
    }

    // time goes on being counted when the user moves to another screen, and a minute of it is sent
    @Test
    fun timeOnAScreenIsSentAfterAMinute() {
        // Timers on the computation scheduler now move only through advanceTimeBy, so the minute
        // passes without real waiting.
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        try {
            val account = signedInUser()
            launch()
            val screen = { Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, OpenMainPlace.INSIDE_APP)).setup() }
            val first = screen()
            // A second MainActivity stays started while the first is paused and stopped. This is
            // the move to another screen.
            val second = screen()
            first.pause().stop()
            // Both clocks move 70 seconds: the main looper for posted work, and the TestScheduler
            // for Rx timers. That is more than the minute the send waits for.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(70, TimeUnit.SECONDS)
            scheduler.advanceTimeBy(70, TimeUnit.SECONDS)
            waitUntil { served("POST", "user/progress/time").isNotEmpty() }
            // The sent body carries a deltaTime field, and the server's activity total becomes
            // positive.
            assertTrue(served("POST", "user/progress/time").first().body.clone().readUtf8().contains("deltaTime"))
            waitUntil { account.activity.values.sum() > 0 }
            second.pause().stop().destroy()
            first.destroy()
        } finally {
            // Restores the default schedulers even if an assertion fails.
            RxJavaPlugins.reset()
        }
    }

    // the time that a failed sync could not send goes with the next sync
    @Test
    fun usageTimeWhoseSyncFailsIsSentByTheNextSync() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        try {
            val account = signedInUser()
            // Only the first time upload fails; the next one is served normally.
            server.failNext("user/progress/time")
            launch()
            val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, OpenMainPlace.INSIDE_APP)).setup()
            // Every check moves Rx time 10 seconds until the server has recorded some activity,
            // which only a later sync can bring.
            waitUntil { scheduler.advanceTimeBy(10, TimeUnit.SECONDS); account.activity.values.sum() > 0 }
            // Reads the digits of the failed body as a single number: the time that could not be
            // sent.
            val failed = served("POST", "user/progress/time").first().body.clone().readUtf8().filter { it.isDigit() }.toLong()
            // The server total is at least the failed amount, so the next sync included it.
            assertTrue(account.activity.values.sum() >= failed)
            screen.pause().stop().destroy()
        } finally {
            RxJavaPlugins.reset()
        }
    }

    // a word card downloads its pronunciation into the cache once
    @Test
    fun aWordCardDownloadsItsPronunciationOnce() {
        learningWordsOf(signedInUser())
        val dictionary = app.appComponent.provideDictionaryInteractor()
        dictionary.updateLearningWordsCompletable(null, null, false).blockingAwait()
        // Takes the first stored learning word that has an audio path.
        val word = dictionary.getLearningWordsFromDbSingle(null, false).blockingGet().first { it.audio.isNotEmpty() }
        // The card is built with the app theme and given its model, and the download starts from
        // that.
        LearningCardView(android.view.ContextThemeWrapper(app, R.style.AppTheme)).setModel(word)
        waitUntil { served("GET", word.audio.substringAfterLast('/')).isNotEmpty() }
        // The file is cached under the speaker directory by the audio path's last segment, and it
        // must be non-empty.
        waitUntil { File(app.cacheDir, "speaker/" + word.audio.substringAfterLast('/')).length() > 0 }
        // Exactly one request for the file is made.
        assertEquals(1, served("GET", word.audio.substringAfterLast('/')).size)
    }

    // the bus delivers an event only to subscribers of its class
    @Test
    fun theEventBusDeliversAnEventOnlyToItsOwnSubscribers() {
        // Two local event types, so no other subscriber in the app can react to them.
        class Shown : RxBusEvent
        class Hidden : RxBusEvent
        val bus = RxBus()
        val got = mutableListOf<RxBusEvent>()
        bus.subscribeToEvent(Shown::class) { got += it }
        bus.accept(Hidden())
        bus.accept(Shown())
        assertEquals(1, got.size)
        // Only Shown arrives: the Hidden event accepted first is not delivered to the Shown
        // subscriber.
        assertFalse(got.single() is Hidden)
    }
}

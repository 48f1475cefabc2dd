package com.alnetor.ewaapp

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import com.alnetor.ewa_core.remoteconfig.RemoteConfigSourceType
import com.alnetor.ewaapp.di.components.AppComponent
import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.presentation.courses.lesson.domain.CompleteLessonDelegate
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.ui.views.LearningCardView
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.bus.events.RxBusEvent
import com.alnetor.standin.server.StandInContent
import com.appsflyer.AppsFlyerLib
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.concurrent.TimeUnit

/** J63-J78: the shared services, through the app's own graph and screens, against the server stand-in. */
class CoreTest : AppRun() {

    private fun launchAndWait(): Activity {
        val a = launch()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return a
    }

    private fun learningWordsOf(account: com.alnetor.standin.server.Account) =
        StandInContent.words.take(3).forEach { account.setStatus(it.id, "learning", server.state.today) }

    private fun served(method: String, path: String) = server.requests.filter { it.method == method && it.path!!.substringBefore('?').endsWith(path) }

    // J63: the graph hands screens their services, one instance per graph
    @Test
    fun everyServiceTheScreensAskForIsBuiltOncePerGraph() {
        val graph = app.appComponent
        listOf(graph.provideUserInteractor(), graph.provideDictionaryInteractor(), graph.provideErrorHandler(), graph.provideMementoRepository(),
            graph.provideSubscriptionRepository(), graph.provideLocalNotificationInteractor(), graph.provideLanguageUseCase()).forEach { assertNotNull(it) }
        assertTrue(graph.provideUserInteractor() === graph.provideUserInteractor())
        assertFalse(graph.provideUserInteractor() === AppComponent.Builder.build(app).provideUserInteractor())
    }

    // J64: the served config is used, and a later graph restores it from the cache
    @Test
    fun servedRemoteConfigIsUsedAndCachedForTheNextStart() {
        launchAndWait()
        assertEquals(RemoteConfigSourceType.ACTUAL, app.appComponent.provideRemoteConfigUseCase().configSource())
        assertEquals(RemoteConfigSourceType.CACHE, AppComponent.Builder.build(app).provideRemoteConfigUseCase().configSource())
    }

    // J65: the languages the launch loaded are listed from the catalogue
    @Test
    fun languageCatalogueListsTheServedLanguages() {
        launchAndWait()
        val codes = app.appComponent.provideLanguageUseCase().getLanguages().blockingFirst().map { it.code }
        assertEquals(StandInContent.languages.map { it.code }.toSet(), codes.toSet())
    }

    // J66: a new install gets an anonymous account as onboarding starts
    @Test
    fun newInstallGetsAnAnonymousSessionTheServerKnows() {
        launch()
        follow(OnboardingActivity::class.java)
        waitUntil { served("POST", "auth/hello").isNotEmpty() && !prefs.sessionId.isNullOrEmpty() }
        assertNotNull(server.state.accountBySession(prefs.sessionId))
    }

    // J67: the served user is kept in the preferences
    @Test
    fun signedInUsersServedProfileLandsInPreferences() {
        val account = signedInUser()
        account.lang = "ru"
        launchAndWait()
        waitUntil { prefs.userLang == "ru" }
        assertTrue(served("GET", "me").isNotEmpty())
    }

    // J68: a server failure and an unreachable server map to their texts
    @Test
    fun serverAndConnectionFailuresMapToTheirTexts() {
        signedInUser()
        server.failNext("me")
        val errors = app.appComponent.provideErrorHandler()
        val failure = { runCatching { app.appComponent.provideUserInteractor().loadUser().blockingFirst() }.exceptionOrNull() }
        assertEquals(app.getString(R.string.errorServer), errors.getMessageByError(failure()))
        prefs.setLocalServerUrl("https://127.0.0.1:1/")
        assertEquals(app.getString(R.string.error_no_connection), errors.getMessageByError(failure()))
    }

    // J69: the placeholder base is rewritten and the app headers are sent
    @Test
    fun requestsGoToTheServerWithTheSessionAndPlatformHeaders() {
        val account = signedInUser()
        launchAndWait()
        val me = served("GET", "me").first()
        assertTrue(me.path!!.startsWith("/api/v5/"))
        assertEquals(prefs.sessionId, me.getHeader("X-Session-Id"))
        assertNotNull(me.getHeader("X-Platform-Id"))
        assertEquals(account, server.state.accountBySession(me.getHeader("X-Session-Id")))
    }

    // J70: a learning set is filled from the word API
    @Test
    fun learningWordsAreFetchedAndKeptForTheLesson() {
        signedInUser()
        val words = app.appComponent.provideDictionaryInteractor().getWordsForLearningSingle(null, null, false).blockingGet()
        assertTrue(words.isNotEmpty())
        assertTrue(served("GET", "dictionary/vocabulary").isNotEmpty() || served("GET", "dictionary/recommended").isNotEmpty())
    }

    // J72: a status set offline waits in Realm and is sent on sync
    @Test
    fun aWordMarkedOfflineIsStoredAndSentOnSync() {
        val account = signedInUser()
        learningWordsOf(account)
        val dictionary = app.appComponent.provideDictionaryInteractor()
        dictionary.updateLearningWordsCompletable(null, null, false).blockingAwait()
        val word = dictionary.getLearningWordsFromDbSingle(null, false).blockingGet().first()
        dictionary.setWordAs(word, "learned", false).blockingAwait()
        assertTrue(served("PUT", "dictionary").isEmpty())
        dictionary.syncWordsCompletable().blockingAwait()
        assertTrue(served("PUT", "dictionary").single().body.clone().readUtf8().contains(word.id))
        assertEquals("learned", account.wordStatus[word.id])
    }

    // J71: games cached in Room answer when the server fails
    @Test
    fun mementoGamesAreKeptInTheDatabaseForWhenTheServerFails() {
        signedInUser()
        val repository = app.appComponent.provideMementoRepository()
        val ids = repository.getGames(Difficulty.EASY).blockingGet().map { it.id }
        server.failNext("memento/games")
        assertEquals(ids, repository.getGames(Difficulty.EASY).blockingGet().map { it.id })
        assertEquals(2, served("GET", "memento/games").size)
    }

    // J73: the install event is tracked once, not again on the next start
    @Test
    fun theInstallEventIsTrackedOnceAcrossStarts() {
        val installs = { AppsFlyerLib.getInstance().trackedEvents.count { it.name == "app_installed" } }
        val before = installs()
        assertTrue(before > 0)
        AppComponent.Builder.build(app).provideEventsLogger()
        assertEquals(before, installs())
    }

    // J74: a completed lesson is uploaded by WorkManager in the app process once the device is online
    @Test
    fun aCompletedLessonIsUploadedInTheBackground() {
        val account = signedInUser()
        val exercise = StandInContent.exercisesById.keys.first()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NET_CAPABILITY_VALIDATED) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        app.applicationInfo.processName = app.packageName
        CompleteLessonDelegate(app).completeLesson(mapOf(exercise to 0))
        waitUntil { served("POST", "v1/user/learning/courses").isNotEmpty() }
        waitUntil { account.completedExercises[exercise] == 0 }
    }

    // J75: the instance id is stored and screens use the forced "zh" locale
    @Test
    fun theAppInstanceIdIsKeptAndScreensUseTheChineseLocale() {
        val launch = launchAndWait()
        assertTrue(prefs.appInstanceRandomId.isNotEmpty())
        assertEquals("zh", launch.resources.configuration.locales[0].language)
    }

    // J76: a minute on the main screen is sent as usage time
    @Test
    fun timeOnAScreenIsSentAfterAMinute() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        try {
            val account = signedInUser()
            launch()
            follow(MainActivity::class.java)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(70, TimeUnit.SECONDS)
            scheduler.advanceTimeBy(70, TimeUnit.SECONDS)
            waitUntil { served("POST", "user/progress/time").isNotEmpty() }
            assertTrue(served("POST", "user/progress/time").first().body.clone().readUtf8().contains("deltaTime"))
            waitUntil { account.activity.values.sum() > 0 }
        } finally {
            RxJavaPlugins.reset()
        }
    }

    // J77: a word card downloads its pronunciation into the cache once
    @Test
    fun aWordCardDownloadsItsPronunciationOnce() {
        learningWordsOf(signedInUser())
        val dictionary = app.appComponent.provideDictionaryInteractor()
        dictionary.updateLearningWordsCompletable(null, null, false).blockingAwait()
        val word = dictionary.getLearningWordsFromDbSingle(null, false).blockingGet().first { it.audio.isNotEmpty() }
        LearningCardView(android.view.ContextThemeWrapper(app, R.style.AppTheme)).setModel(word)
        waitUntil { served("GET", word.audio.substringAfterLast('/')).isNotEmpty() }
        waitUntil { File(app.cacheDir, "speaker/" + word.audio.substringAfterLast('/')).length() > 0 }
        assertEquals(1, served("GET", word.audio.substringAfterLast('/')).size)
    }

    // J78: the bus delivers an event only to subscribers of its class
    @Test
    fun theEventBusDeliversAnEventOnlyToItsOwnSubscribers() {
        class Shown : RxBusEvent
        class Hidden : RxBusEvent
        val bus = RxBus()
        val got = mutableListOf<RxBusEvent>()
        bus.subscribeToEvent(Shown::class) { got += it }
        bus.accept(Hidden())
        bus.accept(Shown())
        assertEquals(1, got.size)
        assertFalse(got.single() is Hidden)
    }
}

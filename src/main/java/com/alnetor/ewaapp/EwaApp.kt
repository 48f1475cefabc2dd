/*
 * Sets up the process at start: onCreate builds the dependency component and injects this object's
 * fields, then runs logging, RxJava error handling, the Realm schema setup, auth services,
 * notification channels, ad settings, lifecycle observers and WorkManager in a fixed order. Later
 * steps read what earlier ones set, such as the injected notificationDao and workerFactory and the
 * prefsManager created before setupDatabase. The running instance is kept in a static field, and
 * getFilesDir builds a directory by hand when the platform returns none.
 */
package com.alnetor.ewaapp

import android.app.Application
import android.content.Context
import android.system.Os
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.advertising.strategies.AdSettings
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.analytics.SentryConfiguration
import com.alnetor.ewaapp.analytics.timber.EwaSentryLoggingTree
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import com.alnetor.ewaapp.data.database.realm.DatabaseMigration
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.di.components.AppComponent
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.NotificationChannelFactory
import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin
import com.facebook.soloader.SoLoader
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class EwaApp : Application() {

	companion object {

		/**
		 * Schema version that every configuration is built with; stored files at a version from
		 * REALM_MIN_MIGRATION_VERSION up to this one are migrated, and all others are deleted.
		 */
		private const val REALM_NEW_VERSION = 50L

		// Oldest realm schema version that can still be migrated
		private const val REALM_MIN_MIGRATION_VERSION = 20L

		private const val DEFAULT_LANG_CODE = "en"

		/**
		 * Set first in onCreate and volatile so other threads see it; the JvmName accessors give
		 * Java callers currentInstance and updateInstance.
		 */
		@Volatile
		var instance: EwaApp? = null
			@JvmName("currentInstance") get
			@JvmName("updateInstance") private set

		@JvmStatic
		fun getInstance(): EwaApp? {
			return instance
		}

		private fun setInstance(app: EwaApp?) {
			instance = app
		}

		@JvmStatic
		fun initTimber(context: Context) {
			val EwaSentryLoggingTree = EwaSentryLoggingTree(context, SentryConfiguration)
			Timber.plant(EwaSentryLoggingTree)
		}
	}

	@Volatile
	private var appComponentInstance: AppComponent? = null

	@Inject
	lateinit var appLifecycleObserver: AppLifecycleObserver

	@Inject
	lateinit var sharedPreferencesPlugin: SharedPreferencesFlipperPlugin
	@Inject
	lateinit var databasePlugin: DatabasesFlipperPlugin
	@Inject
	lateinit var networkPlugin: NetworkFlipperPlugin
	@Inject
	lateinit var inspectorPlugin: InspectorFlipperPlugin
	@Inject
	lateinit var notificationDao: NotificationDao
	@Inject
	lateinit var workerFactory: EwaWorkManagerFactory
	@Inject
	lateinit var remoteConfigUseCase: RemoteConfigUseCase

	private lateinit var prefsManager: PreferencesManager

	/**
	 * Returns the component stored in onCreate; if read before that, it builds one and caches it,
	 * but this path does not inject this object.
	 */
	val appComponent: AppComponent
		get() = appComponentInstance ?: AppComponent.Builder.build(this).apply {
			appComponentInstance = this
		}

	override fun onCreate() {

		setInstance(this)

		// Built and injected first, because setupDatabase, initAdvertising,
		// setupLifecycleListeners and initWorkManager read injected lateinit fields and would
		// throw if they were still uninitialized.
		AppComponent.Builder.build(this).apply {
			inject(this@EwaApp)
		}.apply {
			appComponentInstance = this
		}

		// Created before setupDatabase, initEwaConfig and initAdvertising, which all read it.
		prefsManager = PreferencesManager(this)

		initFlipper()
		super.onCreate()
		// Planted right after super.onCreate so the logging in the steps that follow is recorded.
		initTimber(this)
		initJavaRx()
		initInterceptGlobalExceptions()
		setupDatabase()
		AuthServicesProvider.initServicesFromApplication(this)
		initEwaConfig()
		NotificationChannelFactory.createChannel(this)
		initAdvertising()
		setupLifecycleListeners()
		initWorkManager()
		// Assigned the current time on every onCreate.
		InstallDateStorageHelper(this).installedDateByFirstStartApp = Date()
	}

	private fun initFlipper() {
		SoLoader.init(this, false)
	}

	private fun setupDatabase() {

		io.realm.Realm.init(this)

		// Reads the stored schema version through a DynamicRealm, which opens without a schema;
		// the result is 0 when there is no default configuration or the file cannot be read.
		val currentVersion = try {
			io.realm.Realm.getDefaultConfiguration()?.let {
				io.realm.DynamicRealm.getInstance(it).use {
					it.version
				}
			} ?: 0L
		} catch (e: io.realm.exceptions.RealmFileException) {
			Timber.e(e, "Error read realm current configuration - delete realm further")
			0L
		}

		Timber.d("REALM init. Current version: $currentVersion. New version: $REALM_NEW_VERSION")

		io.realm.RealmConfiguration.Builder()
			.schemaVersion(REALM_NEW_VERSION)
			.let {
				// Example: stored version 35 gets DatabaseMigration with a callback that calls
				// setOpenLessonScreen(false, false, null); version 10, 0 (new install or
				// unreadable file) or anything above 50 uses deleteRealmIfMigrationNeeded and
				// loses the stored data.
				if (currentVersion >= REALM_MIN_MIGRATION_VERSION &&
					currentVersion <= REALM_NEW_VERSION) {
					it.migration(
						DatabaseMigration(
							notificationDao
						) { prefsManager.setOpenLessonScreen(false, false, null) }
					)
				} else it.deleteRealmIfMigrationNeeded()
			}
			.build()
			.also {
				io.realm.Realm.setDefaultConfiguration(it)
				// Opening and closing once makes the migration or deletion run now, during
				// startup, instead of at the first later getInstance.
				io.realm.Realm.getInstance(it).close()
			}
	}

	private fun initEwaConfig() {
		EwaConfig.init(prefsManager)
	}

	private fun initJavaRx() {
		RxJavaPlugins.setErrorHandler { e: Throwable ->
			// Only undeliverable exceptions are swallowed, everything else is rethrown
			if (e !is UndeliverableException) {
				throw e
			}
			// Logs the wrapped cause, since the UndeliverableException only wraps the error that
			// had no subscriber to receive it.
			Timber.e(e.cause, "Undeliverable javaRx exception")
		}
	}

	private fun initInterceptGlobalExceptions() {

		val originalHandler = Thread.getDefaultUncaughtExceptionHandler()

		// Logs every uncaught exception, then passes it to the handler installed before, so the
		// existing crash handling still runs.
		Thread.setDefaultUncaughtExceptionHandler { t, e ->
			Timber.e(e)
			originalHandler?.uncaughtException(t, e)
		}
	}

	private fun initAdvertising() {
		Advertising.initialize(this)
		// The lambda reads remote config and the user's language each time it runs, using en when
		// userLang is null; the cooldown comes from a second config() call.
		Advertising.adSettingsRuntime = {
			val config = remoteConfigUseCase.config()
			val admobParam = config
				.getAdvertisingParamsByLangCode(prefsManager.userLang ?: DEFAULT_LANG_CODE)
			val interstitialParam = config
				.getInterstitialParamsByLangCode(prefsManager.userLang ?: DEFAULT_LANG_CODE)
			AdSettings(
				isAdvertisingEnable = admobParam.advertising,
				isAdLessonsEnable = admobParam.advertisingLessons,
				adAfterLesson = admobParam.advertisingAfterLesson,
				isAdBooksEnable = admobParam.advertisingBooks,
				isAdArticlesEnable = admobParam.advertisingArticles,
				adAfterArticles = admobParam.advertisingAfterArticles,
				isAdDuelsGamesEnable = admobParam.advertisingDuelsGames,
				adAfterDuelsGames = admobParam.advertisingAfterDuelsGames,
				isAdWordcraftGamesEnable = admobParam.advertisingWordcraftGames,
				adAfterWordcraftGames = admobParam.advertisingAfterWordcraftGames,
				interstitial = interstitialParam.interstitial,
				interstitialLessons = interstitialParam.interstitialLessons,
				interstitialAfterLesson = interstitialParam.interstitialAfterLesson,
				interstitialBooks = interstitialParam.interstitialBooks,
				interstitialAfterBooks = interstitialParam.interstitialAfterBooks,
				interstitialArticles = interstitialParam.interstitialArticles,
				interstitialAfterArticles = interstitialParam.interstitialAfterArticles,
				interstitialDuelsGames = interstitialParam.interstitialDuelsGames,
				interstitialAfterDuelsGames = interstitialParam.interstitialAfterDuelsGames,
				interstitialWordcraftGames = interstitialParam.interstitialWordcraftGames,
				interstitialAfterWordcraftGames = interstitialParam.interstitialAfterWordcraftGames,
				intersititalWords = interstitialParam.intersititalWords,
				interstitialAfterWordsLearned = interstitialParam.interstitialAfterWordsLearned,
				interstitialDaysAfterRegistration = interstitialParam.interstitialDaysAfterRegistration,
				advettisingCooldown = remoteConfigUseCase.config().advertisingCooldown
			)
		}
	}

	private fun setupLifecycleListeners() {
		registerActivityLifecycleCallbacks(EwaActivityLifecycleCallbacks())
		ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
	}

	/**
	 * Only when the platform returns null is a path built from the package name, under a lock on
	 * this object. A successful mkdirs sets octal mode 771; if mkdirs fails but the recheck finds
	 * the directory, it was created elsewhere meanwhile and is returned; otherwise it throws.
	 */
	override fun getFilesDir(): File {
		return super.getFilesDir()
			?: synchronized(this) {
				val fallbackDir = File("/data/data/${packageName}", "files")
				if (!fallbackDir.exists()) {
					if (fallbackDir.mkdirs()) {
						// rwxrwx--x
						Os.chmod(fallbackDir.absolutePath, Integer.parseInt("771", 8))
					} else if (!fallbackDir.exists()) {
						val message = "Unable to create files directory ${fallbackDir.path}"
						Timber.e(message)
						throw Exception(message)
					}
				}
				fallbackDir
			}
	}

	private fun initWorkManager() {
		// Initializes WorkManager explicitly so its workers come from the injected factory, which
		// must already be injected.
		WorkManager.initialize(
			this,
			Configuration.Builder()
				.setWorkerFactory(workerFactory)
				.build()
		)
	}
}

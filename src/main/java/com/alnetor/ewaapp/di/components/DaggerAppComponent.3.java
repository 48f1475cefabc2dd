package com.alnetor.ewaapp.di.components;

import android.app.Application;
import android.content.Context;

import androidx.work.ListenableWorker;

import com.alnetor.commondb.di.CommonDbProvider;
import com.alnetor.ewa_core.di.ContextProvider;
import com.alnetor.ewa_core.di.network.DependenciesRetrofitProvider;
import com.alnetor.ewa_core.di.network.EndpointProvider;
import com.alnetor.ewa_core.di.network.InterceptorProvider;
import com.alnetor.ewa_core.di.network.OkHttpProvider;
import com.alnetor.ewa_core.language.LanguageProvider;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookControlFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookPlayerFactoryFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookRepositoryFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookViewControlFactory;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl;
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory_Factory;
import com.alnetor.ewaapp.data.database.realm.ModelConverter;
import com.alnetor.ewaapp.data.database.realm.ModelConverter_Factory;
import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.data.database.room.dao.MementoDao;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.data.network.api.MementoApi;
import com.alnetor.ewaapp.data.repository.MementoRepositoryImpl;
import com.alnetor.ewaapp.data.repository.MementoRepositoryImpl_Factory;
import com.alnetor.ewaapp.di.modules.ApiModule_ProvideLessonServiceFactory;
import com.alnetor.ewaapp.di.modules.ApiModule_ProvideMementoApiFactory;
import com.alnetor.ewaapp.di.modules.AppModule;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideAppInfoProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideAppStateInteractorFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideDeviceInfoProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideErrorHandlerFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideL10nResourcesProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePackageHelperFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideSaleActivityStarterFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideTestCounterFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideCourseProgressDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideDatabaseFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideMementoDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideNotificationDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideUserDaoFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideLanguageInterctorFacadeFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideLoginRepositoryFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideSessionController$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUsageTimeInteractorFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUserInteractorFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUserRepositoryFactory;
import com.alnetor.ewaapp.di.modules.InteractorsModule;
import com.alnetor.ewaapp.di.modules.InteractorsModule_ProvidesDictionaryInteractor$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.ManagersModule;
import com.alnetor.ewaapp.di.modules.ManagersModule_ProvidePateAppControllerFactory;
import com.alnetor.ewaapp.di.modules.ManagersModule_ProvidePushControlManagerFactory;
import com.alnetor.ewaapp.di.modules.ManagersModule_ProvideRxBusFactory;
import com.alnetor.ewaapp.di.modules.MetricModule;
import com.alnetor.ewaapp.di.modules.MetricModule_ProvideEventLoggerFactory;
import com.alnetor.ewaapp.di.modules.NetModule;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideApiService$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideLearningEndpointInterceptorFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideLearningOkHttpClient$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideRetrofitWordCraft$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideWordCraftApiService$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideWordCraftEndpointInterceptorFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProviderApiClient$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProviderFieldsHelper$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProviderQdslHelper$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvidesGameOkHttpClient$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvidesGson$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvidesLearningApi$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvidesTypeAdapterFactory$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvidesWordCraftOkHttpClient$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule;
import com.alnetor.ewaapp.di.modules.VoiceModule_ProvideSpeakerFactory;
import com.alnetor.ewaapp.di.modules.WorkManagerModule_ProvideWorkManagerFactoryFactory;
import com.alnetor.ewaapp.di.providers.FlipperProvider;
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider_Factory;
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider_Factory;
import com.alnetor.ewaapp.di.providers.endpoint.WordcraftEndpointProvider_Factory;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.repository.MementoRepository;
import com.alnetor.ewaapp.games.choosegame.ChooseGamePresenter;
import com.alnetor.ewaapp.games.choosegame.ChooseGamePresenter_Factory;
import com.alnetor.ewaapp.games.choosegame.GamesProvider;
import com.alnetor.ewaapp.games.choosegame.GamesProvider_Factory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager_Factory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationOnboardingInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationRegularInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationSaleInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvideLocalNotificationInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvidesManagerFactory;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl;
import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao;
import com.alnetor.ewaapp.presentation.courses.data.repository.CourseProgressRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.data.repository.CourseProgressRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.lesson.data.net.LessonService;
import com.alnetor.ewaapp.presentation.courses.lesson.data.repository.LessonRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.lesson.data.repository.LessonRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarPresenter_Factory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideKnockerManagerFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideKnockerSaleInteractorFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvidePayloadCollectorFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvidePayloadProviderFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideSaleInteractorFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideSubscriptionRepositoryFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory;
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker;
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker_Factory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Holds one Provider per binding. Scoped bindings are wrapped in DoubleCheck, while bindings taken
 * from component dependencies delegate on every call. The initialize method wires them in
 * dependency order.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ModelConverter> modelConverterProvider;

  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<Speaker> provideSpeakerProvider;

  private Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  private Provider<EndpointProvider> provideDuelsEndpointProvider;

  private Provider<DuelsEndpointProvider> duelsEndpointProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitWordCraft$app_ewaChinaReleaseProvider;

  private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<CourseProgressDao> provideCourseProgressDaoProvider;

  private Provider<EwaDatabase> provideDatabaseProvider;

  private Provider<CourseProgressRepositoryImpl> courseProgressRepositoryImplProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<MementoApi> provideMementoApiProvider;

  private Provider<MementoDao> provideMementoDaoProvider;

  private Provider<MementoRepositoryImpl> mementoRepositoryImplProvider;

  private Provider<MementoRepository> provideMementoRepositoryProvider;

  private Provider<LessonService> provideLessonServiceProvider;

  private Provider<LearningEndpointProvider> learningEndpointProvider;

  private Provider<EndpointProvider> provideLearningEndpointProvider;

  private Provider<Interceptor> provideLearningEndpointInterceptorProvider;

  private Provider<OkHttpClient> provideLearningOkHttpClient$app_ewaChinaReleaseProvider;

  private Provider<LessonRepositoryImpl> lessonRepositoryImplProvider;

  private Provider<NotificationDao> provideNotificationDaoProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<LessonRepository> provideLessonRepositoryProvider;

  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;

  private Provider<AudiobookPlayerFactory> provideAudiobookPlayerFactoryProvider;

  private Provider<AudiobookViewControl> provideAudiobookViewControlProvider;

  private Provider<AudiobookControl> provideAudiobookControlProvider;

  private Provider<AudiobookRepository> provideAudiobookRepositoryProvider;

  private Provider<RateAppController> providePateAppControllerProvider;

  private Provider<CompleteLessonWorker.Factory> factoryProvider;

  private Provider<Map<Class<? extends ListenableWorker>, Provider<EwaWorkManagerFactory.ChildWorkerFactory>>> mapOfClassOfAndProviderOfChildWorkerFactoryProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<AppStateInteractor> provideAppStateInteractorProvider;

  private Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private Provider<AppInfoProvider> provideAppInfoProvider;

  private Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider;

  private Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider;

  private Provider<LocalNotificationInteractor> provideLocalNotificationInteractorProvider;

  private Provider<GamesProvider> gamesProvider;

  private Provider<KnockerInteractor> provideKnockerManagerProvider;

  private Provider<ChooseGamePresenter> chooseGamePresenterProvider;

  private Provider<DeviceInfoProvider> provideDeviceInfoProvider;

  private Provider<PackageAnalyser> providePackageHelperProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private Provider<NotificationControl> providePushControlManagerProvider;

  private Provider<KnockerSaleInteractor> provideKnockerSaleInteractorProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInterctorFacadeProvider;

  /**
   * Several bindings below pass a raw Provider, either to expose a concrete class under its
   * interface or to fill the worker map, so the unchecked warnings come from those casts. Each
   * assignment must come after every field it reads. A factory's create call captures the field's
   * value at that moment, so moving a line above its dependencies would hand that factory a null
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppModule appModule, NetModule netModule, MetricModule metricModule,
      GlobalDomainModule globalDomainModule, PresentersModule presentersModule,
      ManagersModule managersModule, InteractorsModule interactorsModule,
      SubscriptionRootModule subscriptionRootModule, AudiobookModule audiobookModule,
      DatabaseModule databaseModule, ContextProvider contextProvider,
      CommonDbProvider commonDbProvider, OkHttpProvider okHttpProvider,
      InterceptorProvider interceptorProvider, FlipperProvider flipperProvider,
      DependenciesRetrofitProvider dependenciesRetrofitProvider,
      LanguageProvider languageProvider, RemoteConfigProvider remoteConfigProvider) {
    // This provider delegates to the OkHttpProvider dependency on every get() and caches nothing
    // itself. The API client, ApiService and MementoApi each wrap their own result in DoubleCheck,
    // so each of them calls it at most once.
    this.provideRetrofitProvider = new com_alnetor_ewa_core_di_network_OkHttpProvider_provideRetrofit(okHttpProvider);
    // Context and Application both come from the ContextProvider dependency and are not cached by
    // this component, so every get() delegates to it.
    this.provideContextProvider = new com_alnetor_ewa_core_di_ContextProvider_provideContext(contextProvider);
    // Nearly every binding below reads the preferences manager, so it must be assigned immediately
    // after the context provider and before all of them. DoubleCheck makes every consumer share
    // one instance.
    this.providePreferencesManager$app_ewaChinaReleaseProvider = DoubleCheck.provider(AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory.create(appModule, provideContextProvider));
    this.providerApiClient$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProviderApiClient$app_ewaChinaReleaseFactory.create(netModule, provideRetrofitProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.modelConverterProvider = DoubleCheck.provider(ModelConverter_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider));
    // The DB provider factory reads the model converter created just above it and the preferences
    // manager.
    this.dbProviderFactoryProvider = DoubleCheck.provider(DbProviderFactory_Factory.create(modelConverterProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.providerQdslHelper$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProviderQdslHelper$app_ewaChinaReleaseFactory.create(netModule, providePreferencesManager$app_ewaChinaReleaseProvider));
    // The dictionary interactor combines the DB provider factory, the API client and the Qdsl
    // helper. All three must already be assigned.
    this.providesDictionaryInteractor$app_ewaChinaReleaseProvider = DoubleCheck.provider(InteractorsModule_ProvidesDictionaryInteractor$app_ewaChinaReleaseFactory.create(interactorsModule, dbProviderFactoryProvider, providerApiClient$app_ewaChinaReleaseProvider, providerQdslHelper$app_ewaChinaReleaseProvider));
    this.providerFieldsHelper$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProviderFieldsHelper$app_ewaChinaReleaseFactory.create(netModule));
    this.provideApplicationProvider = new com_alnetor_ewa_core_di_ContextProvider_provideApplication(contextProvider);
    this.providesTypeAdapterFactory$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesTypeAdapterFactory$app_ewaChinaReleaseFactory.create(netModule));
    // Gson is built from the type adapter factory assigned on the previous line. The events logger
    // then depends on this Gson.
    this.providesGson$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesGson$app_ewaChinaReleaseFactory.create(netModule, providesTypeAdapterFactory$app_ewaChinaReleaseProvider));
    // The events logger needs the Application, preferences and Gson, and is also passed to the
    // session controller and ChooseGamePresenter.
    this.provideEventLoggerProvider = DoubleCheck.provider(MetricModule_ProvideEventLoggerFactory.create(metricModule, provideApplicationProvider, providePreferencesManager$app_ewaChinaReleaseProvider, providesGson$app_ewaChinaReleaseProvider));
    this.provideRxBusProvider = DoubleCheck.provider(ManagersModule_ProvideRxBusFactory.create(managersModule));
    this.provideSpeakerProvider = DoubleCheck.provider(VoiceModule_ProvideSpeakerFactory.create(provideContextProvider));
    this.pronunciationPlayerManagerProvider = DoubleCheck.provider(PronunciationPlayerManager_Factory.create(provideSpeakerProvider));
    this.wordcraftEndpointProvider = WordcraftEndpointProvider_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider);
    // The raw cast exposes the concrete WordcraftEndpointProvider as the EndpointProvider type.
    // Only this DoubleCheck wrapper caches the instance, because the factory stored just above is
    // not wrapped.
    this.provideWordcraftEndpointProvider = DoubleCheck.provider((Provider) wordcraftEndpointProvider);
    this.provideWordCraftEndpointInterceptorProvider = DoubleCheck.provider(NetModule_ProvideWordCraftEndpointInterceptorFactory.create(netModule, provideWordcraftEndpointProvider));
    this.provideHeadersInterceptorProvider = new com_alnetor_ewa_core_di_network_InterceptorProvider_provideHeadersInterceptor(interceptorProvider);
    this.provideLoggingInterceptorProvider = new com_alnetor_ewa_core_di_network_InterceptorProvider_provideLoggingInterceptor(interceptorProvider);
    this.provideerrorsInterceptorProvider = new com_alnetor_ewa_core_di_network_InterceptorProvider_provideerrorsInterceptor(interceptorProvider);
    this.provideFlipperInterceptorProvider = new com_alnetor_ewa_core_di_network_InterceptorProvider_provideFlipperInterceptor(interceptorProvider);
    // The WordCraft client takes its own endpoint interceptor plus the headers, logging, errors
    // and Flipper interceptors. Those four shared interceptor providers are not cached here, so
    // this client and the learning client each get their own call to InterceptorProvider.
    this.providesWordCraftOkHttpClient$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesWordCraftOkHttpClient$app_ewaChinaReleaseFactory.create(netModule, provideWordCraftEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideerrorsInterceptorProvider, provideFlipperInterceptorProvider));
    this.provideConverterFactoryProvider = new com_alnetor_ewa_core_di_network_DependenciesRetrofitProvider_provideConverterFactory(dependenciesRetrofitProvider);
    this.callAdapterFactoryProvider = new com_alnetor_ewa_core_di_network_DependenciesRetrofitProvider_callAdapterFactory(dependenciesRetrofitProvider);
    // This Retrofit binding is not wrapped in DoubleCheck, so nothing is cached here. Both the
    // ApiService provider and the WordCraft API service provider call it, and each cache only its
    // own result, so the module method can be reached up to twice. Both calls share the one cached
    // WordCraft OkHttpClient.
    this.provideRetrofitWordCraft$app_ewaChinaReleaseProvider = NetModule_ProvideRetrofitWordCraft$app_ewaChinaReleaseFactory.create(netModule, providesWordCraftOkHttpClient$app_ewaChinaReleaseProvider, provideConverterFactoryProvider, callAdapterFactoryProvider);
    // ApiService is built from both the core Retrofit and the WordCraft Retrofit. Both must be
    // assigned first.
    this.provideApiService$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvideApiService$app_ewaChinaReleaseFactory.create(netModule, provideRetrofitProvider, provideRetrofitWordCraft$app_ewaChinaReleaseProvider));
    // The database is cached, so the user, course progress, memento and notification DAOs built
    // below all come from the same EwaDatabase instance.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModule, provideContextProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserDaoFactory.create(databaseModule, provideDatabaseProvider));
    // The user repository needs ApiService, the Qdsl helper, preferences and the user DAO. Many
    // bindings below depend on the user interactor built from it.
    this.provideUserRepositoryProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUserRepositoryFactory.create(globalDomainModule, provideApiService$app_ewaChinaReleaseProvider, providerQdslHelper$app_ewaChinaReleaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideUserDaoProvider));
    this.provideUserInteractorProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUserInteractorFactory.create(globalDomainModule, provideUserRepositoryProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.provideLanguageUseCaseProvider = new com_alnetor_ewa_core_language_LanguageProvider_provideLanguageUseCase(languageProvider);
    // Combines the cached user interactor with the language use case from the LanguageProvider
    // dependency. The use case is not cached here.
    this.provideLanguageInterctorFacadeProvider = DoubleCheck.provider(GlobalDomainModule_ProvideLanguageInterctorFacadeFactory.create(globalDomainModule, provideUserInteractorProvider, provideLanguageUseCaseProvider));
    this.provideL10nResourcesProvider = DoubleCheck.provider(AppModule_ProvideL10nResourcesProviderFactory.create(appModule));
    // The error handler depends on the localisation resources provider on the previous line.
    this.provideErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(appModule, provideL10nResourcesProvider));
    this.provideCourseProgressDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCourseProgressDaoFactory.create(databaseModule, provideDatabaseProvider));
    this.courseProgressRepositoryImplProvider = CourseProgressRepositoryImpl_Factory.create(provideCourseProgressDaoProvider);
    // The unwrapped impl factory would build a new repository on each get(). This cached wrapper,
    // exposed as the interface type, is what consumers receive.
    this.provideCourseProgressRepositoryProvider = DoubleCheck.provider((Provider) courseProgressRepositoryImplProvider);
    // MementoApi uses the core Retrofit from OkHttpProvider, not the WordCraft one.
    this.provideMementoApiProvider = DoubleCheck.provider(ApiModule_ProvideMementoApiFactory.create(provideRetrofitProvider));
    this.provideMementoDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMementoDaoFactory.create(databaseModule, provideDatabaseProvider));
    this.mementoRepositoryImplProvider = MementoRepositoryImpl_Factory.create(provideMementoApiProvider, provideMementoDaoProvider);
    // The memento repository is bound to its interface through a raw cast. The single cached
    // instance comes from this wrapper, and the session controller depends on it.
    this.provideMementoRepositoryProvider = DoubleCheck.provider((Provider) mementoRepositoryImplProvider);
    this.provideLessonServiceProvider = DoubleCheck.provider(ApiModule_ProvideLessonServiceFactory.create(provideApiService$app_ewaChinaReleaseProvider));
    this.learningEndpointProvider = LearningEndpointProvider_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider);
    // The learning endpoint provider is exposed as EndpointProvider and cached. The learning
    // endpoint interceptor reads it on the next line.
    this.provideLearningEndpointProvider = DoubleCheck.provider((Provider) learningEndpointProvider);
    this.provideLearningEndpointInterceptorProvider = DoubleCheck.provider(NetModule_ProvideLearningEndpointInterceptorFactory.create(netModule, provideLearningEndpointProvider));
    // The learning client takes the same four shared interceptors as the WordCraft client, in the
    // same argument order, plus the learning endpoint interceptor. It has to follow that
    // interceptor's assignment.
    this.provideLearningOkHttpClient$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvideLearningOkHttpClient$app_ewaChinaReleaseFactory.create(netModule, provideLearningEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideerrorsInterceptorProvider, provideFlipperInterceptorProvider));
    // The learning API reuses the same converter and call adapter factories as the WordCraft
    // Retrofit, but sits on the learning OkHttpClient.
    this.providesLearningApi$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesLearningApi$app_ewaChinaReleaseFactory.create(netModule, provideLearningOkHttpClient$app_ewaChinaReleaseProvider, provideConverterFactoryProvider, callAdapterFactoryProvider));
    // The lesson repository combines the LessonService reached through ApiService with the
    // learning API built on the learning client. Both providers must be assigned before this line.
    this.lessonRepositoryImplProvider = LessonRepositoryImpl_Factory.create(provideLessonServiceProvider, providesLearningApi$app_ewaChinaReleaseProvider);
    // Lesson repository is bound to its interface here. It must precede the exercise notification
    // interactor and the CompleteLessonWorker factory, which both read it.
    this.provideLessonRepositoryProvider = DoubleCheck.provider((Provider) lessonRepositoryImplProvider);
    this.provideNotificationDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNotificationDaoFactory.create(databaseModule, provideDatabaseProvider));
    // The exercise interactor needs the lesson repository, ApiService, user interactor and
    // notification DAO, all of which are assigned earlier.
    this.provideLocalNotificationExerciseInteractorProvider = DoubleCheck.provider(LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory.create(provideLessonRepositoryProvider, provideApiService$app_ewaChinaReleaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    // The presenter factory is not wrapped in DoubleCheck, so each request builds a new presenter
    // rather than sharing one.
    this.selectAvatarPresenterProvider = SelectAvatarPresenter_Factory.create(provideUserInteractorProvider, provideErrorHandlerProvider);
    this.provideAudiobookPlayerFactoryProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookPlayerFactoryFactory.create(audiobookModule, provideContextProvider));
    this.provideAudiobookViewControlProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookViewControlFactory.create(audiobookModule, provideContextProvider));
    // The audiobook control combines the player factory and view control assigned on the two lines
    // above.
    this.provideAudiobookControlProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookControlFactory.create(audiobookModule, provideAudiobookPlayerFactoryProvider, provideAudiobookViewControlProvider));
    this.provideAudiobookRepositoryProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookRepositoryFactory.create(audiobookModule));
    this.provideUsageTimeInteractorProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUsageTimeInteractorFactory.create(globalDomainModule, providePreferencesManager$app_ewaChinaReleaseProvider, provideApiService$app_ewaChinaReleaseProvider));
    this.providePateAppControllerProvider = DoubleCheck.provider(ManagersModule_ProvidePateAppControllerFactory.create(managersModule, provideUserInteractorProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    // The child worker factory depends on the lesson repository, which is why it is created after
    // that binding.
    this.factoryProvider = CompleteLessonWorker_Factory_Factory.create(provideLessonRepositoryProvider);
    // The map is keyed by worker class and holds one entry, matching the size hint of 1. A new
    // worker class needs its own put here, and the hint should be raised to match. The factory
    // provider is put in unwrapped, so it is not cached by this component.
    this.mapOfClassOfAndProviderOfChildWorkerFactoryProvider = MapProviderFactory.<Class<? extends ListenableWorker>, EwaWorkManagerFactory.ChildWorkerFactory>builder(1).put(CompleteLessonWorker.class, (Provider) factoryProvider).build();
    // The WorkManager factory is cached and receives the map provider rather than the map itself.
    // Lookups therefore go through the per-class providers each time.
    this.provideWorkManagerFactoryProvider = DoubleCheck.provider(WorkManagerModule_ProvideWorkManagerFactoryFactory.create(mapOfClassOfAndProviderOfChildWorkerFactoryProvider));
    // The remote config use case is not cached here. Each consumer's get() delegates to the
    // RemoteConfigProvider dependency.
    this.provideRemoteConfigUseCaseProvider = new com_alnetor_ewa_core_remoteconfig_RemoteConfigProvider_provideRemoteConfigUseCase(remoteConfigProvider);
    this.provideAppStateInteractorProvider = DoubleCheck.provider(AppModule_ProvideAppStateInteractorFactory.create(appModule));
    this.localNotificationOnboardingInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationOnboardingInteractorFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideAppStateInteractorProvider, provideNotificationDaoProvider));
    this.provideAppInfoProvider = DoubleCheck.provider(AppModule_ProvideAppInfoProviderFactory.create(appModule, provideContextProvider));
    this.localNotificationSaleInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationSaleInteractorFactory.create(provideAppInfoProvider, provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    this.localNotificationRegularInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationRegularInteractorFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    // The combined interactor takes the exercise, onboarding, sale and regular interactors, so all
    // four must be assigned before it.
    this.provideLocalNotificationInteractorProvider = DoubleCheck.provider(LocalNotificationModule_ProvideLocalNotificationInteractorFactory.create(provideLocalNotificationExerciseInteractorProvider, localNotificationOnboardingInteractorProvider, localNotificationSaleInteractorProvider, localNotificationRegularInteractorProvider));
    // The manager depends on the combined local notification interactor, so it must follow it.
    this.providesManagerProvider = DoubleCheck.provider(LocalNotificationModule_ProvidesManagerFactory.create(provideContextProvider, provideLocalNotificationInteractorProvider));
    this.provideSaleInteractorProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideSaleInteractorFactory.create(subscriptionRootModule, provideApiService$app_ewaChinaReleaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    // GamesProvider is not cached, so every ChooseGamePresenter built below receives its own
    // instance.
    this.gamesProvider = GamesProvider_Factory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider);
    // The knocker manager must be assigned before the test counter and the knocker sale
    // interactor, which both take it.
    this.provideKnockerManagerProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideKnockerManagerFactory.create(subscriptionRootModule, provideAppInfoProvider, provideRemoteConfigUseCaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.provideSaleActivityStarterProvider = DoubleCheck.provider(AppModule_ProvideSaleActivityStarterFactory.create(appModule, provideContextProvider));
    // The test counter reads the knocker manager and the sale activity starter, which are assigned
    // on the two lines just above.
    this.provideTestCounterProvider = DoubleCheck.provider(AppModule_ProvideTestCounterFactory.create(appModule, provideKnockerManagerProvider, provideSaleActivityStarterProvider, provideUserInteractorProvider));
    // Unwrapped, so each get() yields a new presenter. It needs the games provider and test
    // counter above it to be assigned first.
    this.chooseGamePresenterProvider = ChooseGamePresenter_Factory.create(provideUserInteractorProvider, provideErrorHandlerProvider, provideEventLoggerProvider, providePreferencesManager$app_ewaChinaReleaseProvider, gamesProvider, provideTestCounterProvider);
    this.provideDeviceInfoProvider = DoubleCheck.provider(AppModule_ProvideDeviceInfoProviderFactory.create(appModule, provideContextProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideSubscriptionRepositoryFactory.create(subscriptionRootModule, provideApiService$app_ewaChinaReleaseProvider, providerFieldsHelper$app_ewaChinaReleaseProvider));
    this.providePackageHelperProvider = DoubleCheck.provider(AppModule_ProvidePackageHelperFactory.create(appModule, provideContextProvider));
    this.providePayloadCollectorProvider = DoubleCheck.provider(SubscriptionRootModule_ProvidePayloadCollectorFactory.create(subscriptionRootModule, provideContextProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideDeviceInfoProvider));
    // The payload provider wraps the payload collector, which itself needs the device info
    // provider assigned earlier.
    this.providePayloadProvider = DoubleCheck.provider(SubscriptionRootModule_ProvidePayloadProviderFactory.create(subscriptionRootModule, providePayloadCollectorProvider));
    this.provideLoginRepositoryProvider = DoubleCheck.provider(GlobalDomainModule_ProvideLoginRepositoryFactory.create(globalDomainModule, provideApiService$app_ewaChinaReleaseProvider, providerQdslHelper$app_ewaChinaReleaseProvider));
    // The session controller reads twelve providers, and each of them must already be assigned
    // above this line. The push control manager on the next line depends on it in turn, so it has
    // to stay after it.
    this.provideSessionController$app_ewaChinaReleaseProvider = DoubleCheck.provider(GlobalDomainModule_ProvideSessionController$app_ewaChinaReleaseFactory.create(globalDomainModule, provideLoginRepositoryProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideEventLoggerProvider, dbProviderFactoryProvider, provideDeviceInfoProvider, provideApiService$app_ewaChinaReleaseProvider, provideUserInteractorProvider, provideLanguageUseCaseProvider, provideUsageTimeInteractorProvider, provideCourseProgressRepositoryProvider, provideMementoRepositoryProvider));
    this.providePushControlManagerProvider = DoubleCheck.provider(ManagersModule_ProvidePushControlManagerFactory.create(managersModule, provideApiService$app_ewaChinaReleaseProvider, provideSessionController$app_ewaChinaReleaseProvider));
    // Needs the sale interactor, knocker manager and user interactor, all assigned earlier.
    this.provideKnockerSaleInteractorProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideKnockerSaleInteractorFactory.create(subscriptionRootModule, provideSaleInteractorProvider, provideKnockerManagerProvider, provideUserInteractorProvider));
    // Unlike the WordCraft and learning clients, the game client receives no endpoint interceptor
    // and no errors interceptor. It only gets headers, logging and Flipper.
    this.providesGameOkHttpClient$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesGameOkHttpClient$app_ewaChinaReleaseFactory.create(netModule, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideFlipperInterceptorProvider));
    this.duelsEndpointProvider = DuelsEndpointProvider_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider);
    // The duels endpoint provider is exposed as EndpointProvider through the same raw-cast pattern
    // as the WordCraft and learning endpoints.
    this.provideDuelsEndpointProvider = DoubleCheck.provider((Provider) duelsEndpointProvider);
    // The WordCraft API service builds on the unwrapped WordCraft Retrofit binding. Its own
    // DoubleCheck means that binding is reached once for this service.
    this.provideWordCraftApiService$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvideWordCraftApiService$app_ewaChinaReleaseFactory.create(netModule, provideRetrofitWordCraft$app_ewaChinaReleaseProvider));
  }
}

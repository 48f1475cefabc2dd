package com.alnetor.ewaapp.di.components;

import android.app.Application;
import android.content.Context;

import androidx.work.ListenableWorker;

import com.alnetor.commondb.di.CommonDbProvider;
import com.alnetor.ewa_core.auth.SessionController;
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
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl;
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.ModelConverter;
import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.data.database.room.dao.MementoDao;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.data.database.room.dao.UserDao;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.data.network.api.LearningApi;
import com.alnetor.ewaapp.data.network.api.MementoApi;
import com.alnetor.ewaapp.data.network.api.WordCraftApi;
import com.alnetor.ewaapp.data.repository.MementoRepositoryImpl;
import com.alnetor.ewaapp.di.modules.AppModule;
import com.alnetor.ewaapp.di.modules.DatabaseModule;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule;
import com.alnetor.ewaapp.di.modules.InteractorsModule;
import com.alnetor.ewaapp.di.modules.ManagersModule;
import com.alnetor.ewaapp.di.modules.MetricModule;
import com.alnetor.ewaapp.di.modules.NetModule;
import com.alnetor.ewaapp.di.modules.PresentersModule;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesLearningCardsPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesLearningComposePresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesLearningPairsPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesLearningTranslationPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.providers.FlipperProvider;
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.WordcraftEndpointProvider;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.MementoRepository;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.games.choosegame.ChooseGamePresenter;
import com.alnetor.ewaapp.games.choosegame.GamesProvider;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp;
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp;
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp;
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl;
import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao;
import com.alnetor.ewaapp.presentation.courses.data.repository.CourseProgressRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.lesson.data.net.LessonService;
import com.alnetor.ewaapp.presentation.courses.lesson.data.repository.LessonRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.SaleActivityStarter;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarPresenter;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory;
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/*
 * Dagger component holding the application's provider fields and wiring its modules.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These eight are the only constructor arguments kept as fields. The rest go only to initialize.
   * The presenter methods below read presentersModule on every call.
   */
  private final ContextProvider contextProvider;

  private final OkHttpProvider okHttpProvider;

  private final InterceptorProvider interceptorProvider;

  private final DependenciesRetrofitProvider dependenciesRetrofitProvider;

  private final PresentersModule presentersModule;

  private final FlipperProvider flipperProvider;

  private final LanguageProvider languageProvider;

  private final RemoteConfigProvider remoteConfigProvider;

  /**
   * The Provider fields are not final because initialize assigns them, not the constructor body.
   * Java lets a final field be assigned only in a constructor or initializer.
   */
  private Provider<EwaWorkManagerFactory> provideWorkManagerFactoryProvider;

  private Provider<CompleteLessonWorker.Factory> factoryProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider;

  private Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;

  private Provider<LocalNotificationInteractor> provideLocalNotificationInteractorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ModelConverter> modelConverterProvider;

  /**
   * Several fields share one type: Provider<OkHttpClient>, Provider<Interceptor>,
   * Provider<Retrofit> and Provider<EndpointProvider>. Only the field tells them apart, so passing
   * one where another belongs still compiles but wires the wrong client, interceptor or endpoint.
   */
  private Provider<Gson> providesGson$app_ewaChinaReleaseProvider;

  private Provider<AppStateInteractor> provideAppStateInteractorProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<UsageTimeController> provideUsageTimeInteractorProvider;

  /**
   * The game, learning and word-craft OkHttpClient providers are separate bindings. Each can carry
   * its own endpoint interceptor.
   */
  private Provider<OkHttpClient> providesGameOkHttpClient$app_ewaChinaReleaseProvider;

  private Provider<LearningEndpointProvider> learningEndpointProvider;

  /**
   * This is the learning EndpointProvider. The word-craft and duels ones below have the same type
   * and must not be swapped for it.
   */
  private Provider<EndpointProvider> provideLearningEndpointProvider;

  private Provider<Interceptor> provideLearningEndpointInterceptorProvider;

  private Provider<SessionController> provideSessionController$app_ewaChinaReleaseProvider;

  private Provider<SaleManager> provideTestCounterProvider;

  private Provider<OkHttpClient> provideLearningOkHttpClient$app_ewaChinaReleaseProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<TypeAdapterFactory> providesTypeAdapterFactory$app_ewaChinaReleaseProvider;

  /**
   * This Retrofit is separate from the word-craft Retrofit further down. Each Api provider must
   * draw on the Retrofit that matches its service.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LearningApi> providesLearningApi$app_ewaChinaReleaseProvider;

  private Provider<WordcraftEndpointProvider> wordcraftEndpointProvider;

  private Provider<EndpointProvider> provideWordcraftEndpointProvider;

  private Provider<Interceptor> provideWordCraftEndpointInterceptorProvider;

  private Provider<OkHttpClient> providesWordCraftOkHttpClient$app_ewaChinaReleaseProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<Retrofit> provideRetrofitWordCraft$app_ewaChinaReleaseProvider;

  private Provider<WordCraftApi> provideWordCraftApiService$app_ewaChinaReleaseProvider;

  private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;

  private Provider<FieldsHelper> providerFieldsHelper$app_ewaChinaReleaseProvider;

  private Provider<QdslHelper> providerQdslHelper$app_ewaChinaReleaseProvider;

  private Provider<ApiClient> providerApiClient$app_ewaChinaReleaseProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<DictionaryInteractor> providesDictionaryInteractor$app_ewaChinaReleaseProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<Interceptor> provideerrorsInterceptorProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInterctorFacadeProvider;

  private Provider<AppInfoProvider> provideAppInfoProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<DeviceInfoProvider> provideDeviceInfoProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<Speaker> provideSpeakerProvider;

  private Provider<LessonService> provideLessonServiceProvider;

  private Provider<LessonRepository> provideLessonRepositoryProvider;

  private Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider;

  private Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  private Provider<RateAppController> providePateAppControllerProvider;

  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<AudiobookPlayerFactory> provideAudiobookPlayerFactoryProvider;

  private Provider<AudiobookControl> provideAudiobookControlProvider;

  private Provider<LocalAlarmManager> providesManagerProvider;

  private Provider<AudiobookRepository> provideAudiobookRepositoryProvider;

  private Provider<AudiobookViewControl> provideAudiobookViewControlProvider;

  private Provider<KnockerInteractor> provideKnockerManagerProvider;

  private Provider<SaleActivityStarter> provideSaleActivityStarterProvider;

  private Provider<KnockerSaleInteractor> provideKnockerSaleInteractorProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EwaDatabase> provideDatabaseProvider;

  private Provider<MementoDao> provideMementoDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<NotificationDao> provideNotificationDaoProvider;

  private Provider<CourseProgressDao> provideCourseProgressDaoProvider;

  private Provider<DuelsEndpointProvider> duelsEndpointProvider;

  private Provider<EndpointProvider> provideDuelsEndpointProvider;

  private Provider<NotificationControl> providePushControlManagerProvider;

  private Provider<PackageAnalyser> providePackageHelperProvider;

  private Provider<GamesProvider> gamesProvider;

  private Provider<ChooseGamePresenter> chooseGamePresenterProvider;

  private Provider<CourseProgressRepositoryImpl> courseProgressRepositoryImplProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<LessonRepositoryImpl> lessonRepositoryImplProvider;

  private Provider<MementoRepositoryImpl> mementoRepositoryImplProvider;

  private Provider<MementoApi> provideMementoApiProvider;

  private Provider<MementoRepository> provideMementoRepositoryProvider;

  private Provider<SelectAvatarPresenter> selectAvatarPresenterProvider;

  /**
   * Maps each ListenableWorker subclass to a Provider of its child factory. A child factory is
   * only created when get() is called for that worker class, not when the map is built. A worker
   * class with no entry has no factory here.
   */
  private Provider<Map<Class<? extends ListenableWorker>, Provider<EwaWorkManagerFactory.ChildWorkerFactory>>> mapOfClassOfAndProviderOfChildWorkerFactoryProvider;

  /**
   * The constructor is private, so a component can only be built through builder(). It takes the
   * ten modules and eight external providers in a fixed order that initialize also expects.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      NetModule netModuleParam,
      MetricModule metricModuleParam,
      GlobalDomainModule globalDomainModuleParam,
      PresentersModule presentersModuleParam,
      ManagersModule managersModuleParam,
      InteractorsModule interactorsModuleParam,
      SubscriptionRootModule subscriptionRootModuleParam,
      AudiobookModule audiobookModuleParam,
      DatabaseModule databaseModuleParam,
      ContextProvider contextProviderParam,
      CommonDbProvider commonDbProviderParam,
      OkHttpProvider okHttpProviderParam,
      InterceptorProvider interceptorProviderParam,
      FlipperProvider flipperProviderParam,
      DependenciesRetrofitProvider dependenciesRetrofitProviderParam,
      LanguageProvider languageProviderParam,
      RemoteConfigProvider remoteConfigProviderParam) {
    // These assignments run before initialize, so anything reached from initialize sees these
    // fields already set. If initialize moved above them, such code would see null.
    this.contextProvider = contextProviderParam;
    this.okHttpProvider = okHttpProviderParam;
    this.interceptorProvider = interceptorProviderParam;
    this.dependenciesRetrofitProvider = dependenciesRetrofitProviderParam;
    this.presentersModule = presentersModuleParam;
    this.flipperProvider = flipperProviderParam;
    this.languageProvider = languageProviderParam;
    this.remoteConfigProvider = remoteConfigProviderParam;
    // initialize receives every argument, including the ones stored above. It assigns the Provider
    // fields from them.
    initialize(appModuleParam, netModuleParam, metricModuleParam, globalDomainModuleParam, presentersModuleParam, managersModuleParam, interactorsModuleParam, subscriptionRootModuleParam, audiobookModuleParam, databaseModuleParam, contextProviderParam, commonDbProviderParam, okHttpProviderParam, interceptorProviderParam, flipperProviderParam, dependenciesRetrofitProviderParam, languageProviderParam, remoteConfigProviderParam);

  }

  /**
   * Each call returns a new Builder with nothing set, so every component needs its own full
   * builder setup.
   */
  public static DaggerAppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * A new StubPresenter is built on every call. Its arguments are fetched through the providers at
   * call time, in the order the StubPresenter constructor declares them.
   */
  private StubPresenter getStubPresenter() {
    return new StubPresenter(providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }

  /**
   * Builds a LearningCardsMvp.Presenter through the PresentersModule instance kept in
   * presentersModule, so any state that module holds affects the result. This is the only
   * presenter method that also passes the PronunciationPlayerManager. The other learning
   * presenters take the first six dependencies only.
   */
  private LearningCardsMvp.Presenter getPresenter() {
    return PresentersModule_ProvidesLearningCardsPresenter$app_ewaChinaReleaseFactory.providesLearningCardsPresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get(), pronunciationPlayerManagerProvider.get());
  }

  /**
   * Takes the same six dependencies as getStubPresenter, in the same order. The only difference is
   * that the PresentersModule factory method builds it, so the module decides the concrete
   * LearningPairsMvp.Presenter.
   */
  private LearningPairsMvp.Presenter getPresenter2() {
    return PresentersModule_ProvidesLearningPairsPresenter$app_ewaChinaReleaseFactory.providesLearningPairsPresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }

  /**
   * Like getPresenter2, but the module's translation factory method builds it. The argument list
   * must stay aligned with that method's parameters.
   */
  private LearningTranslateMvp.Presenter getPresenter3() {
    return PresentersModule_ProvidesLearningTranslationPresenter$app_ewaChinaReleaseFactory.providesLearningTranslationPresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }

  /**
   * The compose presenter follows the same six-argument pattern. A new instance is requested from
   * the module on every call.
   */
  private LearningComposeMvp.Presenter getPresenter4() {
    return PresentersModule_ProvidesLearningComposePresenter$app_ewaChinaReleaseFactory.providesLearningComposePresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }

  /**
   * Each call wraps whatever provideEventLoggerProvider returns in a new AdAnalyticsEventHelper.
   * Two calls never share a helper instance.
   */
  private AdAnalyticsEventHelper getAdAnalyticsEventHelper() {
    return new AdAnalyticsEventHelper(provideEventLoggerProvider.get());
  }

  /**
   * The settings new-password presenter also comes from presentersModule with the same six
   * dependencies. Adding a dependency to the module method means updating this argument list too.
   */
  private SettingsNewPasswordMvp.Presenter getPresenter5() {
    return PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaChinaReleaseFactory.providesSettingsNewPasswordPresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }
}

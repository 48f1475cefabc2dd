/*
 * Builds and holds the application's object graph. The Builder gathers optional modules, creating
 * a default for any left unset, plus eight required dependency objects. The constructor stores
 * those dependencies, and initialize then creates one Provider per binding, each only after the
 * providers it is handed. Scoped bindings are wrapped in DoubleCheck, so later get() calls return
 * the first instance, while plain factories and the adapter classes at the bottom build or fetch
 * anew on every call. Inject methods fill fields of platform-created objects through
 * members-injector helpers, and the make methods open inner feature components that reuse these
 * outer providers.
 */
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
import com.alnetor.ewaapp.rx.RxBusSubscriber;
import com.alnetor.ewaapp.rx.RxBusSubscriber_Factory;
import com.alnetor.ewaapp.rx.RxBus_Factory;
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
import com.alnetor.ewaapp.AppLifecycleObserver;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguagePresenter;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesChooseWordStatePresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesSearchBookPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesSearchWordsPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.mvp.contract.SearchBookMvp;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookControlFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookPlayerFactoryFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookRepositoryFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookViewControlFactory;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory_Factory;
import com.alnetor.ewaapp.data.database.realm.ModelConverter_Factory;
import com.alnetor.ewaapp.data.repository.MementoRepositoryImpl_Factory;
import com.alnetor.ewaapp.di.modules.ApiModule_ProvideLessonServiceFactory;
import com.alnetor.ewaapp.di.modules.ApiModule_ProvideMementoApiFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideAppInfoProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideAppStateInteractorFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideDeviceInfoProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideErrorHandlerFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideL10nResourcesProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePackageHelperFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideSaleActivityStarterFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideTestCounterFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideCourseProgressDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideDatabaseFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideMementoDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideNotificationDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideUserDaoFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideLanguageInterctorFacadeFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideLoginRepositoryFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideSessionController$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUsageTimeInteractorFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUserInteractorFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUserRepositoryFactory;
import com.alnetor.ewaapp.di.modules.InteractorsModule_ProvidesDictionaryInteractor$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.ManagersModule_ProvidePateAppControllerFactory;
import com.alnetor.ewaapp.di.modules.ManagersModule_ProvidePushControlManagerFactory;
import com.alnetor.ewaapp.di.modules.ManagersModule_ProvideRxBusFactory;
import com.alnetor.ewaapp.di.modules.MetricModule_ProvideEventLoggerFactory;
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
import com.alnetor.ewaapp.di.modules.VoiceModule_ProvideSpeakerFactory;
import com.alnetor.ewaapp.di.modules.WorkManagerModule_ProvideWorkManagerFactoryFactory;
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider_Factory;
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider_Factory;
import com.alnetor.ewaapp.di.providers.endpoint.WordcraftEndpointProvider_Factory;
import com.alnetor.ewaapp.games.choosegame.ChooseGamePresenter_Factory;
import com.alnetor.ewaapp.games.choosegame.GamesProvider_Factory;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager_Factory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationOnboardingInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationRegularInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationSaleInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvideLocalNotificationInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvidesManagerFactory;
import com.alnetor.ewaapp.presentation.courses.data.repository.CourseProgressRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.courses.lesson.data.repository.LessonRepositoryImpl_Factory;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarPresenter_Factory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideKnockerManagerFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideKnockerSaleInteractorFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvidePayloadCollectorFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvidePayloadProviderFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideSaleInteractorFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideSubscriptionRepositoryFactory;
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker_Factory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import com.alnetor.ewaapp.EwaActivityLifecycleCallbacks;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService;
import com.alnetor.ewaapp.books.books.di.BooksComponent;
import com.alnetor.ewaapp.books.books.di.BooksModule;
import com.alnetor.ewaapp.books.library.di.LibraryComponent;
import com.alnetor.ewaapp.books.library.di.LibraryModule;
import com.alnetor.ewaapp.books.preview.di.BookPreviewComponent;
import com.alnetor.ewaapp.books.preview.di.BookPreviewModule;
import com.alnetor.ewaapp.books.reader.di.BookReaderComponent;
import com.alnetor.ewaapp.books.reader.di.BookReaderModule;
import com.alnetor.ewaapp.books.reader.presentation.BookParagraphViewHolder;
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphTextView;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity;
import com.alnetor.ewaapp.di.modules.WordSelectionModule;
import com.alnetor.ewaapp.feedback.di.NewFeedBackComponent;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule;
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameComponent;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameModule;
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver;
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver;
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver;
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver;
import com.alnetor.ewaapp.prelogin.launch.di.PreloginComponent;
import com.alnetor.ewaapp.prelogin.launch.di.PreloginModule;
import com.alnetor.ewaapp.prelogin.login.di.LoginComponent;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingComponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingModule;
import com.alnetor.ewaapp.presentation.courses.di.CoursesComponent;
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity;
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardComponent;
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardModule;
import com.alnetor.ewaapp.presentation.deeplinks.navigation.UiDeepLinkNavigation;
import com.alnetor.ewaapp.presentation.mainScreen.di.MainComponent;
import com.alnetor.ewaapp.presentation.mainScreen.di.MainModule;
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsComponent;
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsModule;
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment;
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestComponent;
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestModule;
import com.alnetor.ewaapp.rate.PleaseRateDialog;
import com.alnetor.ewaapp.sales.presentation.KnockerGiftBottomDialog;
import com.alnetor.ewaapp.settings.di.MainSettingsComponent;
import com.alnetor.ewaapp.settings.di.MainSettingsModule;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment;
import com.alnetor.ewaapp.ui.LangToolbar;
import com.alnetor.ewaapp.ui.LanguageToLearnListView;
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity;
import com.alnetor.ewaapp.ui.activities.LearningComposeActivity;
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity;
import com.alnetor.ewaapp.ui.activities.LearningPairsActivity;
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity;
import com.alnetor.ewaapp.ui.activities.LearningTranslateToOriginActivity;
import com.alnetor.ewaapp.ui.activities.SearchActivity;
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity;
import com.alnetor.ewaapp.ui.base.BaseActivity;
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment;
import com.alnetor.ewaapp.ui.fragments.SearchBooksFragment;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment;
import com.alnetor.ewaapp.ui.views.LearningCardView;
import com.alnetor.ewaapp.ui.views.TranscriptionView;
import com.alnetor.ewaapp.utils.ErrorUtils;
import dagger.internal.Preconditions;
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService_MembersInjector;
import com.alnetor.ewaapp.books.reader.presentation.BookParagraphViewHolder_MembersInjector;
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphTextView_MembersInjector;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity_MembersInjector;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftComponent;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftModule;
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailComponent;
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailModule;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkComponent;
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkModule;
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment_MembersInjector;
import com.alnetor.ewaapp.rate.PleaseRateDialog_MembersInjector;
import com.alnetor.ewaapp.sales.di.SaleComponent;
import com.alnetor.ewaapp.sales.di.SaleModule;
import com.alnetor.ewaapp.sales.presentation.KnockerGiftBottomDialog_MembersInjector;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityComponent;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityModule;
import com.alnetor.ewaapp.ui.LangToolbar_MembersInjector;
import com.alnetor.ewaapp.ui.LanguageToLearnListView_MembersInjector;
import com.alnetor.ewaapp.ui.activities.LearningActivity_MembersInjector;
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity_MembersInjector;
import com.alnetor.ewaapp.ui.activities.SearchActivity_MembersInjector;
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity_MembersInjector;
import com.alnetor.ewaapp.ui.base.BaseActivity_MembersInjector;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.BaseSearchFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.SearchBooksFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment_MembersInjector;
import com.alnetor.ewaapp.ui.views.LearningCardView_MembersInjector;
import com.alnetor.ewaapp.ui.views.TranscriptionView_MembersInjector;
import com.alnetor.ewaapp.EwaActivityLifecycleCallbacks_MembersInjector;
import com.alnetor.ewaapp.EwaApp_MembersInjector;
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment_MembersInjector;
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailModule_ProvideLeaveEmailRepositoryFactory;
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog_MembersInjector;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailPresenter;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailPresenter_Factory;
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.remote.data.EwaFirebaseMessagingServices;
import com.alnetor.ewaapp.presentation.deeplinks.DeepLinkUrlNavigationActivity;
import com.alnetor.ewaapp.presentation.deeplinks.DeepLinkUrlNavigationActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.deeplinks.NavigationDeeplinkValidation;
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkModule_ProvideNavigationDeeplinkValidationFactory;
import com.alnetor.ewaapp.presentation.deeplinks.navigation.UiDeepLinkNavigation_MembersInjector;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionComponent;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionModule;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityModule_ProvideSubscriptionActivityPresenterFactory;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.ChineseSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.ChooseSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.CleanSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.MountainAbstractFragment;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivityPresenter;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;
import com.alnetor.ewaapp.utils.ErrorUtils_MembersInjector;
import com.alnetor.ewaapp.sales.presentation.SaleActivity;
import com.alnetor.ewaapp.sales.presentation.SaleActivityPresenter;
import com.alnetor.ewaapp.sales.presentation.SaleActivity_MembersInjector;
import com.alnetor.ewaapp.sales.presentation.SaleFragment;
import com.alnetor.ewaapp.sales.presentation.SaleFragment_MembersInjector;
import com.alnetor.ewaapp.sales.presentation.SalePresenter;
import com.alnetor.ewaapp.subscription.presentation.ChineseSubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.ChooseSubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.DefaultWhiteAbstractFragment;
import com.alnetor.ewaapp.subscription.presentation.DefaultWhiteAbstractFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.MountainAbstractFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.OnboardingWhiteDefaultPayment;
import com.alnetor.ewaapp.subscription.presentation.SingleAbstractPaymentFragment;
import com.alnetor.ewaapp.subscription.presentation.SingleAbstractPaymentFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment;
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment_MembersInjector;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameModule_ProvideAdvertisingEventHelperFactory;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameModule_ProvideDuelsGameManagerFactory;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameModule_ProvideDuelsGameRepositoryFactory;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameModule_ProvideWebSocketControllerFactory;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController;
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelGamePresenter;
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelGamePresenter_Factory;
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity;
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity_MembersInjector;
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment;
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment_MembersInjector;
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelPresenter;
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelPresenter_Factory;
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment;
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment_MembersInjector;
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelPresenter;
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelPresenter_Factory;
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment;
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment_MembersInjector;
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelPresenter;
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelPresenter_Factory;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftModule_ProvideAdvertisingEventHelperFactory;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftModule_ProvideWordCraftAnalyticsFactory;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftModule_ProvideWordCraftInteractorFactory;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftModule_ProvideWordCraftRepositoryFactory;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity_MembersInjector;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftPresenter;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftPresenter_Factory;
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestModule_ProvideInteractorFactory;
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestModule_ProvideRepositoryFactory;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsPresenter;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsPresenter_Factory;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsFragment;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsPresenter;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsPresenter_Factory;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultPresenter;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultPresenter_Factory;
import com.alnetor.ewaapp.settings.presentation.MainSettingsPresenter;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.books.preview.data.net.BooksPreviewService;
import com.alnetor.ewaapp.books.preview.di.BookPreviewModule_ProvideAdvertisingEventHelperFactory;
import com.alnetor.ewaapp.books.preview.di.BookPreviewModule_ProvideBookPreviewPresenterFactory;
import com.alnetor.ewaapp.books.preview.di.BookPreviewModule_ProvideBooksPreviewRepositoryFactory;
import com.alnetor.ewaapp.books.preview.di.BookPreviewModule_ProvideBooksPreviewServiceFactory;
import com.alnetor.ewaapp.books.preview.domain.repository.BooksPreviewRepository;
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity;
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity_MembersInjector;
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewPresenter;
import com.alnetor.ewaapp.books.reader.data.BookPositionalDataSource;
import com.alnetor.ewaapp.books.reader.data.net.BookReaderFullTextService;
import com.alnetor.ewaapp.books.reader.data.net.BookReaderService;
import com.alnetor.ewaapp.books.reader.di.BookReaderModule_ProvideBackGroundExecutorFactory;
import com.alnetor.ewaapp.books.reader.di.BookReaderModule_ProvideBookPositionalDataSourceFactory;
import com.alnetor.ewaapp.books.reader.di.BookReaderModule_ProvideBookReaderFullTextServiceFactory;
import com.alnetor.ewaapp.books.reader.di.BookReaderModule_ProvideBookReaderPresenterFactory;
import com.alnetor.ewaapp.books.reader.di.BookReaderModule_ProvideBookReaderRepositoryFactory;
import com.alnetor.ewaapp.books.reader.di.BookReaderModule_ProvideBookReaderServiceFactory;
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity;
import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity_MembersInjector;
import com.alnetor.ewaapp.books.reader.presentation.BookReaderPresenter;
import com.alnetor.ewaapp.books.reader.presentation.ReaderSettingsView;
import com.alnetor.ewaapp.books.reader.presentation.ReaderSettingsView_MembersInjector;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule_ProvideNewFeedBackPresenterFactory;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule_ProvideNewFeedBackRepositoryFactory;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule_ProvideNewFeedBackServiceFactory;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.feedback.presentation.NewFeedBackPresenter;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity_MembersInjector;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsModule_ProvideUserStatisticsInteractorFactory;
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsPresenter;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideAuthControllerFactory;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideAuthControllerImplFactory;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideAuthControllerUiFactory;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideMainSettingsInteractorFactory;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor;
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment;
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment_MembersInjector;
import com.alnetor.ewaapp.settings.presentation.MainSettingsPresenter_Factory;
import java.util.concurrent.Executor;
import com.alnetor.ewaapp.books.books.data.datasource.ArticleGenrePositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.ArticlePopularPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookAudioPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookDifficultyPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookGenrePositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookMainPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookOriginalPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.net.BookDataListService;
import com.alnetor.ewaapp.books.books.data.net.BooksService;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideArticleGenrePositionalDataSourceFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideArticlePopularPositionalDataSourceFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBackGroundExecutorFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBookAudioPositionalDataSourceFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBookDifficultyPositionalDataSourceFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBookGenrePositionalDataSourceFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBookGenreRepositoryFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBookMainPositionalDataSourceFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBookOriginalPositionalDataSourceFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBooksMainInteractorFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBooksPresenterFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBooksRepositoryFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideBooksServiceFactory;
import com.alnetor.ewaapp.books.books.di.BooksModule_ProvideGenreServiceFactory;
import com.alnetor.ewaapp.books.books.domain.interactor.BooksMainInteractor;
import com.alnetor.ewaapp.books.books.domain.repository.BookDataListRepository;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import com.alnetor.ewaapp.books.books.presentation.BooksFragment;
import com.alnetor.ewaapp.books.books.presentation.BooksFragment_MembersInjector;
import com.alnetor.ewaapp.books.books.presentation.BooksPresenter;
import com.alnetor.ewaapp.books.library.di.LibraryModule_ProvideLibraryPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.books.library.di.LibraryModule_ProvideLibraryRepository$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.books.library.domain.LibraryRepository;
import com.alnetor.ewaapp.books.library.presentation.LibraryMainFragment;
import com.alnetor.ewaapp.books.library.presentation.LibraryMainFragment_MembersInjector;
import com.alnetor.ewaapp.books.library.presentation.LibraryPresenter;
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.courses.data.repository.LessonWordsRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.data.repository.LessonWordsRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailPresenter;
import com.alnetor.ewaapp.presentation.courses.details.mapper.CourseDetailsMapper_Factory;
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule_ProvideAdvertisingEventHelperFactory;
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule_ProvideCoursesInteractorFactory;
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule_ProvideCoursesListPresenterFactory;
import com.alnetor.ewaapp.presentation.courses.domain.interactor.CoursesInteractor;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesFragment;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesPresenter;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesPresenter_Factory;
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment;
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewPresenter;
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardModule_ProvideMainDashboardInteractorFactory;
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardPresenter;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardPresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.OnboardingRecommendationsRepositoryImpl;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractorImpl;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsRepository;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPresenter;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.SectionConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.IExerciseValidatorFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonComponent;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule_ProvideBlocksParserFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule_ProvideExerciseConverterFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule_ProvideExerciseValidatorFactoryFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule_ProvideLessonActivityPresenterFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule_ProvideLessonInteractorFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule_ProvideLessonResultsPresenterFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule_ProvideSectionConverterFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.CompleteLessonDelegate;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.CompleteLessonDelegate_Factory;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivityPresenter;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeByTextExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeByTypeFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeByVideoExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeComplexSpanishWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeSimpleSpanishWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeWordComplexExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeWordSimpleExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeWordTypeExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ListenWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsPresenter;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.mainScreen.MainPresenter;
import com.alnetor.ewaapp.presentation.mainScreen.di.MainModule_ProvideMainActivityPresenterFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingModule_ProvideInteractorFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingModule_ProvideRepositoryFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingRepository;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageSubcomponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveEmailPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveEmailPresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveLeaveEmailFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveLeaveEmailFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailSubComponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListSubcomponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingPresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportPresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.OnboardingRecommendationsRepositoryImpl_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.di.OnboardingRecommendationsModule_BindsPresenterFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractorImpl_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeSubcomponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguageFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguageFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguagePresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomePresenter;
import com.alnetor.ewaapp.data.UtilityWrapper;
import com.alnetor.ewaapp.data.UtilityWrapper_MembersInjector;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.di.modules.WordSelectionModule_ProvideWordSelectionRepository$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter;
import com.alnetor.ewaapp.prelogin.launch.di.PreloginModule_ProvideLaunchActivityPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.prelogin.launch.di.PreloginModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity;
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivityPresenter;
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity_MembersInjector;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideAuthControllerFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideAuthControllerImplFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideAuthControllerUiFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideLoginPresenterFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideLoginScreenPresenterFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideOnboardingVersionProviderFactory;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginPresenter;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginScreenPresenter;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity_MembersInjector;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginMainFragment;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginMainFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomeFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomeFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomePresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule_ProvideAuthControllerFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule_ProvideAuthControllerImplFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule_ProvideAuthControllerUiFactory;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity;
import com.alnetor.ewaapp.di.modules.ApiModule;
import com.alnetor.ewaapp.di.modules.VoiceModule;
import com.alnetor.ewaapp.di.modules.WorkManagerModule;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment_MembersInjector;

/**
 * Root component for the app. The nested component classes build per-feature graphs from the
 * providers held here. They are inner classes and read these fields through
 * DaggerAppComponent.this at construction. So every field they use must be assigned before a
 * nested component is created, or the null is copied into its factories. The unchecked and
 * rawtypes suppressions cover the raw Provider casts in CoursesComponentImpl.
 *
 * App-level graph. The inner component classes are non-static, so they read these provider fields
 * directly instead of receiving copies.
 *
 * Root component that holds the application-wide providers. The nested classes read these fields
 * directly, so every subcomponent uses these same provider objects.
 *
 * Root component. The provider fields hold app-wide bindings that nested components read through
 * the outer instance. The language and remote-config providers are held as plain objects and
 * queried again on every injection rather than cached.
 *
 * Holds the application-wide providers. The nested component classes are inner classes and read
 * these fields directly, so they must all be assigned before any nested component is constructed;
 * otherwise a nested factory would capture null.
 *
 * Each Provider field must be assigned before any getter below runs, since every getter calls
 * get() on several of them and a null field throws NullPointerException.
 *
 * Holds one Provider per binding. Scoped bindings are wrapped in DoubleCheck, while bindings taken
 * from component dependencies delegate on every call. The initialize method wires them in
 * dependency order.
 *
 * Dagger implementation of AppComponent. The six final fields hold upstream providers that this
 * component forwards to directly, and the Provider fields back the bindings it owns. Every public
 * method either forwards, injects into a target, returns a binding, or opens a child component.
 *
 * Implements AppComponent by holding one Provider per binding, injecting members into objects the
 * platform creates, and building child components on request. Each inject method fills fields in
 * the order superclass members first, then the subclass's own, and returns the same instance it
 * was given.
 *
 * Dagger component that wires the application's dependencies: it injects the app, the
 * receivers, the error and lifecycle classes, and holds the nested deeplink, leave-email
 * and subscription components.
 *
 * Dependency graph for the app. Each field holds a Provider that nested components call get() on
 * whenever they build or inject an object, so those objects share whatever scoping the provider
 * applies.
 *
 * Generated application component. Holds the shared provider fields and the nested component
 * implementations for the word craft, vocabulary test, duels game and main settings screens,
 * wiring their presenters, interactors and members injection.
 *
 * Builds the object graph from the provider fields below. Each nested component wraps its module's
 * factories and pulls shared dependencies from this outer instance.
 *
 * Dagger component holding the application's provider fields and wiring its modules.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerAppComponent implements AppComponent {

  // Dependency object from the Builder. The provideContext and provideApplication component
  // methods call it on every request, and initialize wraps it in two adapter providers that do the
  // same on each get().
  private final ContextProvider contextProvider;


  // Kept only for the provideOkHttpClient and provideRetrofit component methods. Inside the graph
  // the shared Retrofit is reached through the adapter held in provideRetrofitProvider, which
  // calls this same object.
  private final OkHttpProvider okHttpProvider;


  // Kept for the interceptor and app-version component methods. Initialize also wraps four of its
  // interceptor methods in adapters that call it again on each get().
  private final InterceptorProvider interceptorProvider;


  // Kept for the converter-factory and call-adapter component methods. The same object backs the
  // two adapter providers from which the learning API and the word craft Retrofit are built.
  private final DependenciesRetrofitProvider dependenciesRetrofitProvider;


  // Held because the presenter getters pass the module itself to static provide methods on every
  // injection, instead of going through a cached provider. The presenters those getters return are
  // therefore requested anew for each screen.
  private final PresentersModule presentersModule;


  // Read only by injectEwaApp. Each time the app is injected it asks this object for four plugins,
  // and it throws NullPointerException if any of them is null.
  private final FlipperProvider flipperProvider;


  // Read directly by provideLanguageUseCase and by the onboarding language presenter getter. The
  // graph's own language binding goes through an adapter built from this same object.
  private final LanguageProvider languageProvider;


  // Several inject helpers call this object directly instead of using
  // provideRemoteConfigUseCaseProvider. Each such injection therefore asks it anew and stores
  // whatever it returns at that moment.
  private final RemoteConfigProvider remoteConfigProvider;


  // Scoped work manager factory that EwaApp receives as its worker factory. It is built over the
  // worker map, which holds a child factory only for CompleteLessonWorker.
  private Provider<EwaWorkManagerFactory> provideWorkManagerFactoryProvider;


  // Unscoped child factory for CompleteLessonWorker, built over the lesson repository. It is the
  // single value placed in the worker map, under the key CompleteLessonWorker.class.
  private Provider<CompleteLessonWorker.Factory> factoryProvider;


  // Scoped bus of the utils.rx.bus.RxBus type from ManagersModule. Activities, fragments and
  // subscription screens receive it. It is a different type and a different instance from
  // rxBusProvider, which the view holders and UtilityWrapper receive.
  private Provider<RxBus> provideRxBusProvider;


  // Scoped localized-resources binding with no inputs. It must exist before
  // provideErrorHandlerProvider, which is built from it, and several presenters also take it
  // directly.
  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;


  // Scoped interactor for regular local notifications, built from remote config, the user
  // interactor and the notification DAO. It is one of the four parts of the combined notification
  // interactor and is also injected on its own into LocalNotificationReceiver.
  private Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider;


  // Scoped interactor for onboarding notifications. Besides the combined notification interactor
  // and the receiver, OnboardingPresenter receives this same instance.
  private Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;


  // Scoped interactor for exercise notifications, built over the lesson repository, the API
  // service, the user interactor and the notification DAO. The combined interactor,
  // LocalNotificationReceiver, DialogLessonActivity, the settings presenter and a component method
  // all share it.
  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;


  // Scoped aggregate of the exercise, onboarding, sale and regular notification interactors. It
  // feeds LocalAlarmManager and is what provideLocalNotificationInteractor returns.
  private Provider<LocalNotificationInteractor> provideLocalNotificationInteractorProvider;


  // Adapter over contextProvider without caching. Each get() calls provideContext again and
  // rejects null. Scoped bindings that take it read it once, when they are first created.
  private Provider<Context> provideContextProvider;


  // Scoped converter from the realm package, built from preferences. Its only consumer here is
  // dbProviderFactoryProvider. The database package has a separate converter, held in
  // legacyModelConverterProvider.
  private Provider<ModelConverter> modelConverterProvider;


  // Scoped Gson built with the type adapter factory. The events logger and the duels network
  // controller receive this one instance.
  private Provider<Gson> providesGson$app_ewaChinaReleaseProvider;


  // Scoped app-state interactor with no inputs. It is used by notifications, feedback, login,
  // onboarding, main and launch presenters.
  private Provider<AppStateInteractor> provideAppStateInteractorProvider;


  // Scoped preferences manager built from the context adapter. Almost every later factory takes
  // it, which is why initialize creates it right after the Retrofit and context adapters.
  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;


  // Scoped usage-time controller built from preferences and the API service. The audiobook
  // service, the activity lifecycle callbacks, the session controller, the dashboard presenter and
  // the launch presenter all get the same instance.
  private Provider<UsageTimeController> provideUsageTimeInteractorProvider;


  // Scoped OkHttp client for games, built from the headers, logging and flipper interceptors only.
  // Unlike the learning and word craft clients, it gets no endpoint or errors interceptor. The
  // duels network controller is its one consumer here.
  private Provider<OkHttpClient> providesGameOkHttpClient$app_ewaChinaReleaseProvider;


  // Unscoped factory for LearningEndpointProvider, built from preferences. It is read only through
  // provideLearningEndpointProvider, which caches it.
  private Provider<LearningEndpointProvider> learningEndpointProvider;


  // Scoped view of the learning endpoint factory under the EndpointProvider type, obtained by a
  // raw cast. The learning interceptor therefore always sees one instance.
  private Provider<EndpointProvider> provideLearningEndpointProvider;


  // Scoped interceptor built from the learning endpoint provider. It is the first interceptor
  // argument of the learning OkHttp client.
  private Provider<Interceptor> provideLearningEndpointInterceptorProvider;


  // Scoped session controller with many inputs, among them the login repository, device info,
  // usage time, the course-progress repository and the memento repository. Initialize creates it
  // late so that all of those already exist. Push control, duels, lessons, login, onboarding,
  // settings and launch screens share it.
  private Provider<SessionController> provideSessionController$app_ewaChinaReleaseProvider;


  // Scoped SaleManager, built from the knocker interactor, the sale activity starter and the user
  // interactor. Game, book, library, course and lesson presenters all receive this one instance.
  private Provider<SaleManager> provideTestCounterProvider;


  // Scoped OkHttp client for the learning API. It takes the learning endpoint interceptor plus the
  // headers, logging, errors and flipper interceptors, in that argument order.
  private Provider<OkHttpClient> provideLearningOkHttpClient$app_ewaChinaReleaseProvider;


  // Adapter that asks interceptorProvider for its flipper interceptor on every get(). All three
  // OkHttp clients take it.
  private Provider<Interceptor> provideFlipperInterceptorProvider;


  // Adapter for the Retrofit converter factory. Both the word craft Retrofit and the learning API
  // factory read it.
  private Provider<Converter.Factory> provideConverterFactoryProvider;


  // Adapter for the Retrofit call adapter factory, read by the same two consumers as the converter
  // factory.
  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;


  // Scoped type adapter factory with no inputs. Its only consumer is the Gson binding.
  private Provider<TypeAdapterFactory> providesTypeAdapterFactory$app_ewaChinaReleaseProvider;


  // Adapter over okHttpProvider.provideRetrofit with no caching. ApiClient, the API service, the
  // memento API and the older API service are each built from what it returns when they are first
  // created.
  private Provider<Retrofit> provideRetrofitProvider;


  // Scoped learning API built from its own OkHttp client plus the converter and call adapter
  // factories, rather than from the shared Retrofit. The lesson repository reads it.
  private Provider<LearningApi> providesLearningApi$app_ewaChinaReleaseProvider;


  // Unscoped factory for WordcraftEndpointProvider, built from preferences and wrapped at once by
  // provideWordcraftEndpointProvider.
  private Provider<WordcraftEndpointProvider> wordcraftEndpointProvider;


  // Scoped endpoint provider for word craft. The word craft interceptor and the
  // WordCraftInteractor in the feature component both receive it, so both see the same endpoint
  // object.
  private Provider<EndpointProvider> provideWordcraftEndpointProvider;


  // Scoped interceptor built from the word craft endpoint provider. It is the first interceptor
  // argument of the word craft client.
  private Provider<Interceptor> provideWordCraftEndpointInterceptorProvider;


  // Scoped OkHttp client for word craft. It takes the same interceptor set as the learning client,
  // except that its endpoint interceptor is the word craft one.
  private Provider<OkHttpClient> providesWordCraftOkHttpClient$app_ewaChinaReleaseProvider;


  // Adapter for the headers interceptor. Every OkHttp client built here takes it.
  private Provider<Interceptor> provideHeadersInterceptorProvider;


  // Word craft Retrofit, not wrapped in DoubleCheck, so each get() calls the module factory again.
  // Its two consumers, the API service and the word craft API service, are scoped, so each of them
  // asks only once.
  private Provider<Retrofit> provideRetrofitWordCraft$app_ewaChinaReleaseProvider;


  // Scoped word craft API built from the word craft Retrofit. The word craft repository in the
  // feature component reads it.
  private Provider<WordCraftApi> provideWordCraftApiService$app_ewaChinaReleaseProvider;


  // Scoped API service built from both the shared Retrofit and the word craft Retrofit. It is the
  // most widely used network binding: repositories, notification interactors and most feature
  // components are built over it.
  private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;


  // Scoped fields helper with no inputs. The older presenters, the subscription repository and the
  // materials repository take it.
  private Provider<FieldsHelper> providerFieldsHelper$app_ewaChinaReleaseProvider;


  // Scoped query helper built from preferences. It is passed to the dictionary interactor, to
  // several repositories and to every presenter getter of the older screens.
  private Provider<QdslHelper> providerQdslHelper$app_ewaChinaReleaseProvider;


  // Scoped client built from the shared Retrofit and preferences. The older presenter getters and
  // LearningFinishedActivity take it.
  private Provider<ApiClient> providerApiClient$app_ewaChinaReleaseProvider;


  // Adapter for the logging interceptor, taken by all three OkHttp clients.
  private Provider<Interceptor> provideLoggingInterceptorProvider;


  // Scoped dictionary interactor built from the database factory, ApiClient and the query helper,
  // all three of which are assigned earlier in initialize.
  private Provider<DictionaryInteractor> providesDictionaryInteractor$app_ewaChinaReleaseProvider;


  // Adapter that asks languageProvider for the use case on each get(). The language facade, the
  // session controller, the onboarding bindings and the launch presenter receive this adapter.
  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;


  // Adapter that asks remoteConfigProvider on each get(), with no caching here. Scoped consumers
  // read it when they are first created, and unscoped presenters read it each time one is created.
  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;


  // Adapter for the errors interceptor. The learning and word craft clients use it, but the game
  // client does not.
  private Provider<Interceptor> provideerrorsInterceptorProvider;


  // Scoped language facade built from the user interactor and the language use case. Several
  // views, presenters and SearchActivity share it.
  private Provider<LanguageInteractorFacade> provideLanguageInterctorFacadeProvider;


  // Scoped app-info provider built from the context. The sale notification interactor and the
  // knocker interactor are built from it.
  private Provider<AppInfoProvider> provideAppInfoProvider;


  // Adapter over contextProvider.provideApplication. The events logger and every payment
  // controller take it.
  private Provider<Application> provideApplicationProvider;


  // Scoped device-info provider built from context and preferences. It feeds the payload
  // collector, the session controller and the onboarding interactor.
  private Provider<DeviceInfoProvider> provideDeviceInfoProvider;


  // Scoped user repository over the API service, the query helper, preferences and the user DAO.
  // The user statistics and dashboard components also read it directly.
  private Provider<UserRepository> provideUserRepositoryProvider;


  // Scoped user interactor over the user repository and preferences, and one of the most shared
  // bindings in the graph.
  private Provider<UserInteractor> provideUserInteractorProvider;


  // Scoped login repository over the API service and the query helper. The session controller and
  // the login presenter use it.
  private Provider<LoginRepository> provideLoginRepositoryProvider;


  // Scoped collector built from context, preferences and device info. The payload provider wraps
  // it, and payment screens also receive it directly.
  private Provider<PayloadCollector> providePayloadCollectorProvider;


  // Scoped payload provider whose only input is the collector. Every payment controller and every
  // subscription fragment gets it.
  private Provider<PayloadProvider> providePayloadProvider;


  // Scoped subscription repository over the API service and the fields helper, read by every
  // payment controller.
  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;


  // Scoped sale interactor over the API service and preferences.
  private Provider<SaleInteractor> provideSaleInteractorProvider;


  // Scoped speaker built from the context. The pronunciation manager wraps it, and some views and
  // activities take it directly.
  private Provider<Speaker> provideSpeakerProvider;


  // Scoped lesson service derived from the API service object rather than from a Retrofit.
  private Provider<LessonService> provideLessonServiceProvider;


  // Scoped view of LessonRepositoryImpl under the LessonRepository interface, obtained by a raw
  // cast. The exercise notifications, the worker factory and lesson components share it.
  private Provider<LessonRepository> provideLessonRepositoryProvider;


  // Scoped interactor for sale notifications over app info, remote config, the user interactor and
  // the notification DAO.
  private Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider;


  // Scoped manager wrapping the speaker. Learning activities, learning card views and word
  // selection pages receive it.
  private Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;


  // Scoped RateAppController built from the user interactor and preferences. PleaseRateDialog and
  // several presenters share it.
  private Provider<RateAppController> providePateAppControllerProvider;


  // Scoped database provider factory built from the realm converter and preferences.
  private Provider<DbProviderFactory> dbProviderFactoryProvider;


  // Scoped audiobook player factory built from the context. Only the audiobook control uses it.
  private Provider<AudiobookPlayerFactory> provideAudiobookPlayerFactoryProvider;


  // Scoped audiobook control built from the player factory and the view control. Paragraph views,
  // the player service, the reader settings view, the reader presenter and the main presenter all
  // reach this one instance.
  private Provider<AudiobookControl> provideAudiobookControlProvider;


  // Scoped LocalAlarmManager built from the context and the combined notification interactor. The
  // four receivers and the launch presenter share it.
  private Provider<LocalAlarmManager> providesManagerProvider;


  // Scoped audiobook repository with no inputs.
  private Provider<AudiobookRepository> provideAudiobookRepositoryProvider;


  // Scoped audiobook view control built from the context and consumed by the audiobook control.
  private Provider<AudiobookViewControl> provideAudiobookViewControlProvider;


  // Scoped KnockerInteractor built from app info, remote config and preferences.
  // provideKnockerInteractor returns it.
  private Provider<KnockerInteractor> provideKnockerManagerProvider;


  // Scoped sale activity starter built from the context. It is used only to build the SaleManager.
  private Provider<SaleActivityStarter> provideSaleActivityStarterProvider;


  // Scoped interactor combining the sale interactor, the knocker interactor and the user
  // interactor.
  private Provider<KnockerSaleInteractor> provideKnockerSaleInteractorProvider;


  // Scoped events logger built from the application, preferences and Gson, and the most widely
  // injected binding here.
  private Provider<EventsLogger> provideEventLoggerProvider;


  // Scoped error handler built from the localized resources.
  private Provider<ErrorHandler> provideErrorHandlerProvider;


  // Scoped database from the room package, built from the context. All four DAO providers below
  // are built from it, so they share one database object.
  private Provider<EwaDatabase> provideDatabaseProvider;


  // Scoped memento DAO from the shared database.
  private Provider<MementoDao> provideMementoDaoProvider;


  // Scoped user DAO, read by the user repository.
  private Provider<UserDao> provideUserDaoProvider;


  // Scoped notification DAO, shared by the notification interactors and EwaApp.
  private Provider<NotificationDao> provideNotificationDaoProvider;


  // Scoped course-progress DAO, which the course-progress repository wraps.
  private Provider<CourseProgressDao> provideCourseProgressDaoProvider;


  // Unscoped factory for DuelsEndpointProvider, built from preferences.
  private Provider<DuelsEndpointProvider> duelsEndpointProvider;


  // Scoped view of the duels endpoint factory under EndpointProvider, read only by the duels
  // network controller.
  private Provider<EndpointProvider> provideDuelsEndpointProvider;


  // Scoped notification control built from the API service and the session controller, so it is
  // created after the session controller. The main presenter takes it.
  private Provider<NotificationControl> providePushControlManagerProvider;


  // Scoped package analyser built from the context. It is passed to payment controllers and to the
  // subscription and sale presenters.
  private Provider<PackageAnalyser> providePackageHelperProvider;


  // Unscoped games provider built from the user interactor and remote config. Each new choose-game
  // presenter gets a new one.
  private Provider<GamesProvider> gamesProvider;


  // Unscoped presenter factory handed to ChooseGameFragment as the provider itself, so each get()
  // the fragment makes builds a new presenter.
  private Provider<ChooseGamePresenter> chooseGamePresenterProvider;


  // Unscoped implementation factory over the course-progress DAO.
  private Provider<CourseProgressRepositoryImpl> courseProgressRepositoryImplProvider;


  // Scoped view of the course-progress implementation under its interface, obtained by a raw cast.
  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;


  // Unscoped implementation factory over the lesson service and the learning API.
  private Provider<LessonRepositoryImpl> lessonRepositoryImplProvider;


  // Unscoped implementation factory over the memento API and DAO.
  private Provider<MementoRepositoryImpl> mementoRepositoryImplProvider;


  // Scoped memento API built from the shared Retrofit.
  private Provider<MementoApi> provideMementoApiProvider;


  // Scoped memento repository, a raw-cast view of the implementation factory.
  // ChooseLanguagePresenter and the session controller share it.
  private Provider<MementoRepository> provideMementoRepositoryProvider;


  // Unscoped presenter factory that SelectAvatarFragment receives as a provider, so the fragment
  // can build fresh presenters.
  private Provider<SelectAvatarPresenter> selectAvatarPresenterProvider;


  // Map provider whose value maps each worker class to a provider of its child factory. Initialize
  // fills it with one entry.
  private Provider<Map<Class<? extends ListenableWorker>, Provider<EwaWorkManagerFactory.ChildWorkerFactory>>> mapOfClassOfAndProviderOfChildWorkerFactoryProvider;


  // Private; it is reached only through Builder.build, which has already checked that the required
  // dependencies are set.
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
    // The dependency objects are stored before initialize runs. Initialize itself works from the
    // parameters, but the component methods and several inject helpers read these fields.
    this.contextProvider = contextProviderParam;
    this.okHttpProvider = okHttpProviderParam;
    this.interceptorProvider = interceptorProviderParam;
    this.dependenciesRetrofitProvider = dependenciesRetrofitProviderParam;
    this.presentersModule = presentersModuleParam;
    this.flipperProvider = flipperProviderParam;
    this.languageProvider = languageProviderParam;
    this.remoteConfigProvider = remoteConfigProviderParam;
    // initialize is the constructor's last step, so every provider field is set before the
    // component reaches any caller.
    initialize(appModuleParam, netModuleParam, metricModuleParam, globalDomainModuleParam, presentersModuleParam, managersModuleParam, interactorsModuleParam, subscriptionRootModuleParam, audiobookModuleParam, databaseModuleParam, contextProviderParam, commonDbProviderParam, okHttpProviderParam, interceptorProviderParam, flipperProviderParam, dependenciesRetrofitProviderParam, languageProviderParam, remoteConfigProviderParam);

  }


  // Returns a new Builder. Each build() call then creates a separate component with its own scoped
  // instances.
  public static DaggerAppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }


  // Builds a new StubPresenter on every call from six scoped bindings. BaseActivity,
  // SearchActivity and LearningFinishedActivity therefore each get their own presenter around the
  // same shared helpers.
  private StubPresenter getStubPresenter() {
    return new StubPresenter(providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }


  // Asks PresentersModule for a learning cards presenter on each call. It passes the module
  // object, the six common bindings and the pronunciation manager.
  private LearningCardsMvp.Presenter getPresenter() {
    return PresentersModule_ProvidesLearningCardsPresenter$app_ewaChinaReleaseFactory.providesLearningCardsPresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get(), pronunciationPlayerManagerProvider.get());
  }


  // Same pattern as getPresenter, for the pairs screen, without the pronunciation manager.
  private LearningPairsMvp.Presenter getPresenter2() {
    return PresentersModule_ProvidesLearningPairsPresenter$app_ewaChinaReleaseFactory.providesLearningPairsPresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }


  // Translation presenter. Both LearningTranslateActivity and LearningTranslateToOriginActivity
  // are injected through this one getter.
  private LearningTranslateMvp.Presenter getPresenter3() {
    return PresentersModule_ProvidesLearningTranslationPresenter$app_ewaChinaReleaseFactory.providesLearningTranslationPresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }


  // Compose presenter built from the six common bindings.
  private LearningComposeMvp.Presenter getPresenter4() {
    return PresentersModule_ProvidesLearningComposePresenter$app_ewaChinaReleaseFactory.providesLearningComposePresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }


  // New helper per call wrapping the shared events logger. Feature components keep their own
  // scoped helpers instead of calling this.
  private AdAnalyticsEventHelper getAdAnalyticsEventHelper() {
    return new AdAnalyticsEventHelper(provideEventLoggerProvider.get());
  }


  // New-password presenter built from the same six common bindings.
  private SettingsNewPasswordMvp.Presenter getPresenter5() {
    return PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaChinaReleaseFactory.providesSettingsNewPasswordPresenter$app_ewaChinaRelease(presentersModule, providerApiClient$app_ewaChinaReleaseProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(), providerFieldsHelper$app_ewaChinaReleaseProvider.get(), providerQdslHelper$app_ewaChinaReleaseProvider.get());
  }


  // Builds a new ChooseLanguagePresenter per injection from seven scoped bindings, including the
  // course-progress and memento repositories.
  private ChooseLanguagePresenter getChooseLanguagePresenter() {
    return new ChooseLanguagePresenter(
        provideLanguageInterctorFacadeProvider.get(),
        provideUserInteractorProvider.get(),
        provideL10nResourcesProvider.get(),
        provideErrorHandlerProvider.get(),
        provideEventLoggerProvider.get(),
        provideCourseProgressRepositoryProvider.get(),
        provideMementoRepositoryProvider.get());
  }


  // Search words presenter, built from the six common bindings plus the events logger.
  // SearchWordsFragment and InnerStatisticWordsFragment each call it, so each gets its own
  // presenter.
  private SearchWordsMvp.Presenter getPresenter6() {
    return PresentersModule_ProvidesSearchWordsPresenter$app_ewaChinaReleaseFactory.providesSearchWordsPresenter$app_ewaChinaRelease(
        presentersModule,
        providerApiClient$app_ewaChinaReleaseProvider.get(),
        providePreferencesManager$app_ewaChinaReleaseProvider.get(),
        dbProviderFactoryProvider.get(),
        providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
        providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
        providerQdslHelper$app_ewaChinaReleaseProvider.get(),
        provideEventLoggerProvider.get());
  }


  // Search book presenter, built from the common bindings plus the events logger and the error
  // handler.
  private SearchBookMvp.Presenter getPresenter7() {
    return PresentersModule_ProvidesSearchBookPresenter$app_ewaChinaReleaseFactory.providesSearchBookPresenter$app_ewaChinaRelease(
        presentersModule,
        providerApiClient$app_ewaChinaReleaseProvider.get(),
        providePreferencesManager$app_ewaChinaReleaseProvider.get(),
        dbProviderFactoryProvider.get(),
        providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
        providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
        providerQdslHelper$app_ewaChinaReleaseProvider.get(),
        provideEventLoggerProvider.get(),
        provideErrorHandlerProvider.get());
  }


  // Word-state presenter, built from the common bindings plus the pronunciation manager.
  private ChooseWordStateMvp.Presenter getPresenter8() {
    return PresentersModule_ProvidesChooseWordStatePresenter$app_ewaChinaReleaseFactory.providesChooseWordStatePresenter$app_ewaChinaRelease(
        presentersModule,
        providerApiClient$app_ewaChinaReleaseProvider.get(),
        providePreferencesManager$app_ewaChinaReleaseProvider.get(),
        dbProviderFactoryProvider.get(),
        providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
        providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
        providerQdslHelper$app_ewaChinaReleaseProvider.get(),
        pronunciationPlayerManagerProvider.get());
  }


  // New observer per call around the shared events logger. Only EwaApp injection uses it.
  private AppLifecycleObserver getAppLifecycleObserver() {
    return new AppLifecycleObserver(provideEventLoggerProvider.get());
  }


  // Assigns every outer provider field so that each provider exists before it is passed to
  // another. For example, ApiClient on the fourth assignment needs the Retrofit adapter from the
  // first and preferences from the third. Moving a line above one of its inputs would hand that
  // factory a null field.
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
    // The Retrofit adapter comes first, because ApiClient, the API service, the memento API and
    // the older API service all take it.
    this.provideRetrofitProvider = new com_alnetor_ewa_core_di_network_OkHttpProvider_provideRetrofit(okHttpProvider);
    // The context adapter comes next. Preferences, the database, the speaker and several AppModule
    // bindings depend on it.
    this.provideContextProvider = new com_alnetor_ewa_core_di_ContextProvider_provideContext(contextProvider);
    // Preferences come before any binding that takes them, which is most of what follows.
    this.providePreferencesManager$app_ewaChinaReleaseProvider = DoubleCheck.provider(AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory.create(appModule, provideContextProvider));
    this.providerApiClient$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProviderApiClient$app_ewaChinaReleaseFactory.create(netModule, provideRetrofitProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    // The converter must be assigned before the database factory on the next line, which is built
    // over it.
    this.modelConverterProvider = DoubleCheck.provider(ModelConverter_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider));
    this.dbProviderFactoryProvider = DoubleCheck.provider(DbProviderFactory_Factory.create(modelConverterProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.providerQdslHelper$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProviderQdslHelper$app_ewaChinaReleaseFactory.create(netModule, providePreferencesManager$app_ewaChinaReleaseProvider));
    // Needs the database factory, ApiClient and the query helper, all assigned on the lines above.
    this.providesDictionaryInteractor$app_ewaChinaReleaseProvider = DoubleCheck.provider(InteractorsModule_ProvidesDictionaryInteractor$app_ewaChinaReleaseFactory.create(interactorsModule, dbProviderFactoryProvider, providerApiClient$app_ewaChinaReleaseProvider, providerQdslHelper$app_ewaChinaReleaseProvider));
    this.providerFieldsHelper$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProviderFieldsHelper$app_ewaChinaReleaseFactory.create(netModule));
    // The Application adapter is placed just before the events logger, its first consumer.
    this.provideApplicationProvider = new com_alnetor_ewa_core_di_ContextProvider_provideApplication(contextProvider);
    this.providesTypeAdapterFactory$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesTypeAdapterFactory$app_ewaChinaReleaseFactory.create(netModule));
    // Gson comes after its type adapter factory, and the events logger on the next line reads
    // Gson.
    this.providesGson$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesGson$app_ewaChinaReleaseFactory.create(netModule, providesTypeAdapterFactory$app_ewaChinaReleaseProvider));
    // Events logger from the application, preferences and Gson. Every binding below that logs
    // events may now take it.
    this.provideEventLoggerProvider = DoubleCheck.provider(MetricModule_ProvideEventLoggerFactory.create(metricModule, provideApplicationProvider, providePreferencesManager$app_ewaChinaReleaseProvider, providesGson$app_ewaChinaReleaseProvider));
    this.provideRxBusProvider = DoubleCheck.provider(ManagersModule_ProvideRxBusFactory.create(managersModule));
    this.provideSpeakerProvider = DoubleCheck.provider(VoiceModule_ProvideSpeakerFactory.create(provideContextProvider));
    this.pronunciationPlayerManagerProvider = DoubleCheck.provider(PronunciationPlayerManager_Factory.create(provideSpeakerProvider));
    this.wordcraftEndpointProvider = WordcraftEndpointProvider_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider);
    // The raw cast lets the concrete WordcraftEndpointProvider factory be cached under the
    // EndpointProvider type that the interceptor asks for.
    this.provideWordcraftEndpointProvider = DoubleCheck.provider((Provider) wordcraftEndpointProvider);
    this.provideWordCraftEndpointInterceptorProvider = DoubleCheck.provider(NetModule_ProvideWordCraftEndpointInterceptorFactory.create(netModule, provideWordcraftEndpointProvider));
    // The four interceptor adapters call interceptorProvider on every get(). Each OkHttp client is
    // scoped, though, so a client reads them once, when it is first built.
    this.provideHeadersInterceptorProvider = new com_alnetor_ewa_core_di_network_InterceptorProvider_provideHeadersInterceptor(interceptorProvider);
    this.provideLoggingInterceptorProvider = new com_alnetor_ewa_core_di_network_InterceptorProvider_provideLoggingInterceptor(interceptorProvider);
    this.provideerrorsInterceptorProvider = new com_alnetor_ewa_core_di_network_InterceptorProvider_provideerrorsInterceptor(interceptorProvider);
    this.provideFlipperInterceptorProvider = new com_alnetor_ewa_core_di_network_InterceptorProvider_provideFlipperInterceptor(interceptorProvider);
    // Word craft client. All its interceptor inputs are assigned above.
    this.providesWordCraftOkHttpClient$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesWordCraftOkHttpClient$app_ewaChinaReleaseFactory.create(netModule, provideWordCraftEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideerrorsInterceptorProvider, provideFlipperInterceptorProvider));
    this.provideConverterFactoryProvider = new com_alnetor_ewa_core_di_network_DependenciesRetrofitProvider_provideConverterFactory(dependenciesRetrofitProvider);
    this.callAdapterFactoryProvider = new com_alnetor_ewa_core_di_network_DependenciesRetrofitProvider_callAdapterFactory(dependenciesRetrofitProvider);
    // Left uncached. Its two consumers are scoped, so each of them creates its Retrofit through
    // this factory once.
    this.provideRetrofitWordCraft$app_ewaChinaReleaseProvider = NetModule_ProvideRetrofitWordCraft$app_ewaChinaReleaseFactory.create(netModule, providesWordCraftOkHttpClient$app_ewaChinaReleaseProvider, provideConverterFactoryProvider, callAdapterFactoryProvider);
    // API service from the shared and word craft Retrofit providers. Much of the rest of
    // initialize depends on it.
    this.provideApiService$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvideApiService$app_ewaChinaReleaseFactory.create(netModule, provideRetrofitProvider, provideRetrofitWordCraft$app_ewaChinaReleaseProvider));
    // The database comes before the DAOs that are taken from it.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModule, provideContextProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserDaoFactory.create(databaseModule, provideDatabaseProvider));
    // User repository, after the API service, the query helper, preferences and the user DAO.
    this.provideUserRepositoryProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUserRepositoryFactory.create(globalDomainModule, provideApiService$app_ewaChinaReleaseProvider, providerQdslHelper$app_ewaChinaReleaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideUserDaoProvider));
    this.provideUserInteractorProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUserInteractorFactory.create(globalDomainModule, provideUserRepositoryProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.provideLanguageUseCaseProvider = new com_alnetor_ewa_core_language_LanguageProvider_provideLanguageUseCase(languageProvider);
    // Facade, after both the user interactor and the language adapter.
    this.provideLanguageInterctorFacadeProvider = DoubleCheck.provider(GlobalDomainModule_ProvideLanguageInterctorFacadeFactory.create(globalDomainModule, provideUserInteractorProvider, provideLanguageUseCaseProvider));
    this.provideL10nResourcesProvider = DoubleCheck.provider(AppModule_ProvideL10nResourcesProviderFactory.create(appModule));
    // Error handler, after the localized resources.
    this.provideErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(appModule, provideL10nResourcesProvider));
    this.provideCourseProgressDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCourseProgressDaoFactory.create(databaseModule, provideDatabaseProvider));
    this.courseProgressRepositoryImplProvider = CourseProgressRepositoryImpl_Factory.create(provideCourseProgressDaoProvider);
    // The raw cast exposes the implementation provider under CourseProgressRepository, cached
    // once.
    this.provideCourseProgressRepositoryProvider = DoubleCheck.provider((Provider) courseProgressRepositoryImplProvider);
    this.provideMementoApiProvider = DoubleCheck.provider(ApiModule_ProvideMementoApiFactory.create(provideRetrofitProvider));
    this.provideMementoDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMementoDaoFactory.create(databaseModule, provideDatabaseProvider));
    // Memento implementation, after its API and DAO.
    this.mementoRepositoryImplProvider = MementoRepositoryImpl_Factory.create(provideMementoApiProvider, provideMementoDaoProvider);
    this.provideMementoRepositoryProvider = DoubleCheck.provider((Provider) mementoRepositoryImplProvider);
    // Lesson service, derived from the API service.
    this.provideLessonServiceProvider = DoubleCheck.provider(ApiModule_ProvideLessonServiceFactory.create(provideApiService$app_ewaChinaReleaseProvider));
    this.learningEndpointProvider = LearningEndpointProvider_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider);
    // Same raw-cast caching as the word craft endpoint, here for the learning endpoint.
    this.provideLearningEndpointProvider = DoubleCheck.provider((Provider) learningEndpointProvider);
    this.provideLearningEndpointInterceptorProvider = DoubleCheck.provider(NetModule_ProvideLearningEndpointInterceptorFactory.create(netModule, provideLearningEndpointProvider));
    // Learning client, after its endpoint interceptor and the shared adapters.
    this.provideLearningOkHttpClient$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvideLearningOkHttpClient$app_ewaChinaReleaseFactory.create(netModule, provideLearningEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideerrorsInterceptorProvider, provideFlipperInterceptorProvider));
    // Learning API, after its client. It is built with the converter and call adapter factories,
    // not the shared Retrofit.
    this.providesLearningApi$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesLearningApi$app_ewaChinaReleaseFactory.create(netModule, provideLearningOkHttpClient$app_ewaChinaReleaseProvider, provideConverterFactoryProvider, callAdapterFactoryProvider));
    this.lessonRepositoryImplProvider = LessonRepositoryImpl_Factory.create(provideLessonServiceProvider, providesLearningApi$app_ewaChinaReleaseProvider);
    // Lesson repository, after both the service and the learning API. The exercise interactor and
    // the worker factory below need it.
    this.provideLessonRepositoryProvider = DoubleCheck.provider((Provider) lessonRepositoryImplProvider);
    this.provideNotificationDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNotificationDaoFactory.create(databaseModule, provideDatabaseProvider));
    // Exercise notification interactor. It must precede the combined interactor created further
    // down.
    this.provideLocalNotificationExerciseInteractorProvider = DoubleCheck.provider(LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory.create(provideLessonRepositoryProvider, provideApiService$app_ewaChinaReleaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    // Presenter factory, left unscoped so SelectAvatarFragment can get new instances.
    this.selectAvatarPresenterProvider = SelectAvatarPresenter_Factory.create(provideUserInteractorProvider, provideErrorHandlerProvider);
    this.provideAudiobookPlayerFactoryProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookPlayerFactoryFactory.create(audiobookModule, provideContextProvider));
    this.provideAudiobookViewControlProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookViewControlFactory.create(audiobookModule, provideContextProvider));
    // Audiobook control, after both its player factory and its view control.
    this.provideAudiobookControlProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookControlFactory.create(audiobookModule, provideAudiobookPlayerFactoryProvider, provideAudiobookViewControlProvider));
    this.provideAudiobookRepositoryProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookRepositoryFactory.create(audiobookModule));
    this.provideUsageTimeInteractorProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUsageTimeInteractorFactory.create(globalDomainModule, providePreferencesManager$app_ewaChinaReleaseProvider, provideApiService$app_ewaChinaReleaseProvider));
    this.providePateAppControllerProvider = DoubleCheck.provider(ManagersModule_ProvidePateAppControllerFactory.create(managersModule, provideUserInteractorProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    // Worker child factory over the lesson repository.
    this.factoryProvider = CompleteLessonWorker_Factory_Factory.create(provideLessonRepositoryProvider);
    // One-entry map from CompleteLessonWorker.class to the child factory, cast raw to fit the
    // map's value type. builder(1) sizes it for that single entry.
    this.mapOfClassOfAndProviderOfChildWorkerFactoryProvider = MapProviderFactory.<Class<? extends ListenableWorker>, EwaWorkManagerFactory.ChildWorkerFactory>builder(1).put(CompleteLessonWorker.class, (Provider) factoryProvider).build();
    // Work manager factory over the map. EwaApp receives it.
    this.provideWorkManagerFactoryProvider = DoubleCheck.provider(WorkManagerModule_ProvideWorkManagerFactoryFactory.create(mapOfClassOfAndProviderOfChildWorkerFactoryProvider));
    // Remote config adapter. No provider built above this line takes it, so it can come this late,
    // but any consumer moved above it would receive null.
    this.provideRemoteConfigUseCaseProvider = new com_alnetor_ewa_core_remoteconfig_RemoteConfigProvider_provideRemoteConfigUseCase(remoteConfigProvider);
    this.provideAppStateInteractorProvider = DoubleCheck.provider(AppModule_ProvideAppStateInteractorFactory.create(appModule));
    // Onboarding notification interactor, after remote config, the user interactor, app state and
    // the notification DAO.
    this.localNotificationOnboardingInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationOnboardingInteractorFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideAppStateInteractorProvider, provideNotificationDaoProvider));
    this.provideAppInfoProvider = DoubleCheck.provider(AppModule_ProvideAppInfoProviderFactory.create(appModule, provideContextProvider));
    // The sale notification interactor needs app info from the line above.
    this.localNotificationSaleInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationSaleInteractorFactory.create(provideAppInfoProvider, provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    this.localNotificationRegularInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationRegularInteractorFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    // The combined interactor comes after all four of its parts exist.
    this.provideLocalNotificationInteractorProvider = DoubleCheck.provider(LocalNotificationModule_ProvideLocalNotificationInteractorFactory.create(provideLocalNotificationExerciseInteractorProvider, localNotificationOnboardingInteractorProvider, localNotificationSaleInteractorProvider, localNotificationRegularInteractorProvider));
    // Alarm manager, after the combined interactor.
    this.providesManagerProvider = DoubleCheck.provider(LocalNotificationModule_ProvidesManagerFactory.create(provideContextProvider, provideLocalNotificationInteractorProvider));
    this.provideSaleInteractorProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideSaleInteractorFactory.create(subscriptionRootModule, provideApiService$app_ewaChinaReleaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.gamesProvider = GamesProvider_Factory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider);
    // Knocker, after app info, remote config and preferences.
    this.provideKnockerManagerProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideKnockerManagerFactory.create(subscriptionRootModule, provideAppInfoProvider, provideRemoteConfigUseCaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.provideSaleActivityStarterProvider = DoubleCheck.provider(AppModule_ProvideSaleActivityStarterFactory.create(appModule, provideContextProvider));
    // SaleManager, after the knocker and the sale activity starter on the two lines above.
    this.provideTestCounterProvider = DoubleCheck.provider(AppModule_ProvideTestCounterFactory.create(appModule, provideKnockerManagerProvider, provideSaleActivityStarterProvider, provideUserInteractorProvider));
    // Choose-game presenter factory, after the games provider and the SaleManager.
    this.chooseGamePresenterProvider = ChooseGamePresenter_Factory.create(provideUserInteractorProvider, provideErrorHandlerProvider, provideEventLoggerProvider, providePreferencesManager$app_ewaChinaReleaseProvider, gamesProvider, provideTestCounterProvider);
    this.provideDeviceInfoProvider = DoubleCheck.provider(AppModule_ProvideDeviceInfoProviderFactory.create(appModule, provideContextProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
    this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideSubscriptionRepositoryFactory.create(subscriptionRootModule, provideApiService$app_ewaChinaReleaseProvider, providerFieldsHelper$app_ewaChinaReleaseProvider));
    this.providePackageHelperProvider = DoubleCheck.provider(AppModule_ProvidePackageHelperFactory.create(appModule, provideContextProvider));
    this.providePayloadCollectorProvider = DoubleCheck.provider(SubscriptionRootModule_ProvidePayloadCollectorFactory.create(subscriptionRootModule, provideContextProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideDeviceInfoProvider));
    this.providePayloadProvider = DoubleCheck.provider(SubscriptionRootModule_ProvidePayloadProviderFactory.create(subscriptionRootModule, providePayloadCollectorProvider));
    this.provideLoginRepositoryProvider = DoubleCheck.provider(GlobalDomainModule_ProvideLoginRepositoryFactory.create(globalDomainModule, provideApiService$app_ewaChinaReleaseProvider, providerQdslHelper$app_ewaChinaReleaseProvider));
    // Session controller, after the login repository on the line above and its other inputs, which
    // include device info, usage time and both repositories.
    this.provideSessionController$app_ewaChinaReleaseProvider = DoubleCheck.provider(GlobalDomainModule_ProvideSessionController$app_ewaChinaReleaseFactory.create(globalDomainModule, provideLoginRepositoryProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideEventLoggerProvider, dbProviderFactoryProvider, provideDeviceInfoProvider, provideApiService$app_ewaChinaReleaseProvider, provideUserInteractorProvider, provideLanguageUseCaseProvider, provideUsageTimeInteractorProvider, provideCourseProgressRepositoryProvider, provideMementoRepositoryProvider));
    // Push control, after the session controller.
    this.providePushControlManagerProvider = DoubleCheck.provider(ManagersModule_ProvidePushControlManagerFactory.create(managersModule, provideApiService$app_ewaChinaReleaseProvider, provideSessionController$app_ewaChinaReleaseProvider));
    this.provideKnockerSaleInteractorProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideKnockerSaleInteractorFactory.create(subscriptionRootModule, provideSaleInteractorProvider, provideKnockerManagerProvider, provideUserInteractorProvider));
    // Game client, after the shared interceptor adapters.
    this.providesGameOkHttpClient$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesGameOkHttpClient$app_ewaChinaReleaseFactory.create(netModule, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideFlipperInterceptorProvider));
    this.duelsEndpointProvider = DuelsEndpointProvider_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider);
    // Duels endpoint, cached under EndpointProvider through a raw cast.
    this.provideDuelsEndpointProvider = DoubleCheck.provider((Provider) duelsEndpointProvider);
    // Word craft API, after the word craft Retrofit.
    this.provideWordCraftApiService$app_ewaChinaReleaseProvider = DoubleCheck.provider(NetModule_ProvideWordCraftApiService$app_ewaChinaReleaseFactory.create(netModule, provideRetrofitWordCraft$app_ewaChinaReleaseProvider));
    // Bus of the rx.RxBus type, distinct from provideRxBusProvider. The view holders and
    // UtilityWrapper take this one.
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
    // Unscoped subscriber over that bus, so each injection gets a new subscriber.
    this.rxBusSubscriberProvider = RxBusSubscriber_Factory.create(rxBusProvider);
    // The video material bindings go last because they need Retrofit, the query and fields
    // helpers, preferences and the interactors module, all available by now.
    initializeVideoMaterials(netModule, interactorsModule);
  }


  /**
   * The video material screens: the older ApiService and the repositories and sales timer over it.
   */
  private void initializeVideoMaterials(NetModule netModule, InteractorsModule interactorsModule) {
    // Older API service built from the shared Retrofit. The three repositories below read it.
    this.provideLegacyApiService$app_ewaChinaReleaseProvider = DoubleCheck.provider(com.alnetor.ewaapp.di.modules.NetModule_ProvideLegacyApiService$app_ewaChinaReleaseFactory.create(netModule, provideRetrofitProvider));
    // Favourites repository over the older API service and the query helper.
    // MaterialDetailsActivity and the material presenters share it.
    this.favouritesRepositoryProvider = DoubleCheck.provider(com.alnetor.ewaapp.data.subscriptions.FavouritesRepository_Factory.create(provideLegacyApiService$app_ewaChinaReleaseProvider, providerQdslHelper$app_ewaChinaReleaseProvider));
    // Materials repository over the older API service and the fields helper.
    this.materialsRepositoryProvider = DoubleCheck.provider(com.alnetor.ewaapp.data.MaterialsRepository_Factory.create(provideLegacyApiService$app_ewaChinaReleaseProvider, providerFieldsHelper$app_ewaChinaReleaseProvider));
    // Not wrapped in DoubleCheck, so every presenter getter and the details presenter receive
    // their own samples repository.
    this.videoSamplesRepositoryProvider = com.alnetor.ewaapp.data.VideoSamplesRepository_Factory.create(provideLegacyApiService$app_ewaChinaReleaseProvider);
    // Converter from the database package, separate from the realm converter held in
    // modelConverterProvider.
    this.legacyModelConverterProvider = DoubleCheck.provider(com.alnetor.ewaapp.database.ModelConverter_Factory.create(providePreferencesManager$app_ewaChinaReleaseProvider));
    // Sales timer interactor from the interactors module, with no other inputs.
    this.providesSalesTimerInteractor$app_ewaChinaReleaseProvider = DoubleCheck.provider(com.alnetor.ewaapp.di.modules.InteractorsModule_ProvidesSalesTimerInteractor$app_ewaChinaReleaseFactory.create(interactorsModule));
  }

  // Scoped older API service, of the com.alnetor.ewaapp.network type rather than the data.network
  // one.
  private Provider<com.alnetor.ewaapp.network.ApiService> provideLegacyApiService$app_ewaChinaReleaseProvider;

  private Provider<com.alnetor.ewaapp.data.subscriptions.FavouritesRepository> favouritesRepositoryProvider;

  private Provider<com.alnetor.ewaapp.data.MaterialsRepository> materialsRepositoryProvider;

  // Unscoped, unlike the other video material repositories, so each get() creates one.
  private Provider<com.alnetor.ewaapp.data.VideoSamplesRepository> videoSamplesRepositoryProvider;

  // Scoped converter of the database package, used only by the dashboard video presenter.
  private Provider<com.alnetor.ewaapp.database.ModelConverter> legacyModelConverterProvider;

  private Provider<com.alnetor.ewaapp.sales.domain.SalesTimerInteractor> providesSalesTimerInteractor$app_ewaChinaReleaseProvider;

  // New presenter per call through the factory's newInstance, built from the materials and
  // favourites repositories, preferences, the older converter and the sales timer.
  private com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.DashboardVideoPresenter getDashboardVideoPresenter() {
    return com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.DashboardVideoPresenter_Factory.newInstance(materialsRepositoryProvider.get(), providePreferencesManager$app_ewaChinaReleaseProvider.get(), legacyModelConverterProvider.get(), providesSalesTimerInteractor$app_ewaChinaReleaseProvider.get(), favouritesRepositoryProvider.get());
  }

  // New samples presenter per call, over a new samples repository.
  private com.alnetor.ewaapp.presentation.samplesList.SamplesListPresenter getSamplesListPresenter() {
    return com.alnetor.ewaapp.presentation.samplesList.SamplesListPresenter_Factory.newInstance(videoSamplesRepositoryProvider.get());
  }

  // New video player presenter per call, from a new samples repository and the shared dictionary
  // interactor.
  private com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerPresenter getVideoPlayerPresenter() {
    return com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerPresenter_Factory.newInstance(videoSamplesRepositoryProvider.get(), providesDictionaryInteractor$app_ewaChinaReleaseProvider.get());
  }

  // Material details presenter from PresentersModule, given the six common bindings plus the
  // favourites and samples repositories.
  private com.alnetor.ewaapp.mvp.contract.MaterialDetailsMvp.Presenter getMaterialDetailsPresenter() {
    return com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesMovieDetailsPresenter$app_ewaChinaReleaseFactory.providesMovieDetailsPresenter$app_ewaChinaRelease(
        presentersModule,
        providerApiClient$app_ewaChinaReleaseProvider.get(),
        providePreferencesManager$app_ewaChinaReleaseProvider.get(),
        dbProviderFactoryProvider.get(),
        providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
        providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
        providerQdslHelper$app_ewaChinaReleaseProvider.get(),
        favouritesRepositoryProvider.get(),
        videoSamplesRepositoryProvider.get());
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.DashboardVideoFragment fragment) {
    injectDashboardVideoFragment(fragment);
  }

  // Sets the fragment's presenter to a fresh dashboard video presenter.
  private com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.DashboardVideoFragment injectDashboardVideoFragment(com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.DashboardVideoFragment instance) {
    com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.DashboardVideoFragment_MembersInjector.injectVideoListPresenter(instance, getDashboardVideoPresenter());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter.SeasonViewHolder viewHolder) {
    injectSeasonViewHolder(viewHolder);
  }

  private com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter.SeasonViewHolder injectSeasonViewHolder(com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter.SeasonViewHolder instance) {
    // View holders in this group receive the rx.RxBus instance from rxBusProvider, not the utils
    // bus.
    com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter.SeasonViewHolder_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter.FavouriteMovieViewHolder viewHolder) {
    injectFavouriteMovieViewHolder(viewHolder);
  }

  private com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter.FavouriteMovieViewHolder injectFavouriteMovieViewHolder(com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter.FavouriteMovieViewHolder instance) {
    com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter.FavouriteMovieViewHolder_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters.MovieViewHolder viewHolder) {
    injectMovieViewHolder(viewHolder);
  }

  private com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters.MovieViewHolder injectMovieViewHolder(com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters.MovieViewHolder instance) {
    com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters.MovieViewHolder_MembersInjector.injectBus(instance, rxBusProvider.get());
    // Movie holders also get the shared preferences manager after the bus.
    com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters.MovieViewHolder_MembersInjector.injectPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter.BookViewHolder viewHolder) {
    injectBookViewHolder(viewHolder);
  }

  private com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter.BookViewHolder injectBookViewHolder(com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter.BookViewHolder instance) {
    // Book holders get the same two members as movie holders: the rx bus, then preferences.
    com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter.BookViewHolder_MembersInjector.injectBus(instance, rxBusProvider.get());
    com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter.BookViewHolder_MembersInjector.injectPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.samplesList.SamplesListActivity activity) {
    injectSamplesListActivity(activity);
  }

  private com.alnetor.ewaapp.presentation.samplesList.SamplesListActivity injectSamplesListActivity(com.alnetor.ewaapp.presentation.samplesList.SamplesListActivity instance) {
    // Each injection creates a new samples presenter.
    com.alnetor.ewaapp.presentation.samplesList.SamplesListActivity_MembersInjector.injectVideoPlayerPresenter(instance, getSamplesListPresenter());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.samplesList.adapters.SampleItemViewHolder viewHolder) {
    injectSampleItemViewHolder(viewHolder);
  }

  private com.alnetor.ewaapp.presentation.samplesList.adapters.SampleItemViewHolder injectSampleItemViewHolder(com.alnetor.ewaapp.presentation.samplesList.adapters.SampleItemViewHolder instance) {
    com.alnetor.ewaapp.presentation.samplesList.adapters.SampleItemViewHolder_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.materialDetails.adapters.VideoSampleViewHolder viewHolder) {
    injectVideoSampleViewHolder(viewHolder);
  }

  private com.alnetor.ewaapp.presentation.materialDetails.adapters.VideoSampleViewHolder injectVideoSampleViewHolder(com.alnetor.ewaapp.presentation.materialDetails.adapters.VideoSampleViewHolder instance) {
    com.alnetor.ewaapp.presentation.materialDetails.adapters.VideoSampleViewHolder_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity activity) {
    injectVideoPlayerActivity(activity);
  }

  private com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity injectVideoPlayerActivity(com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity instance) {
    // The player activity gets a fresh presenter and then the utils bus from provideRxBusProvider,
    // whereas the subtitle holders get the rx bus.
    com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity_MembersInjector.injectVideoPlayerPresenter(instance, getVideoPlayerPresenter());
    com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.presentation.videoPlayer.adapters.SubtitlesViewHolder viewHolder) {
    injectSubtitlesViewHolder(viewHolder);
  }

  private com.alnetor.ewaapp.presentation.videoPlayer.adapters.SubtitlesViewHolder injectSubtitlesViewHolder(com.alnetor.ewaapp.presentation.videoPlayer.adapters.SubtitlesViewHolder instance) {
    com.alnetor.ewaapp.presentation.videoPlayer.adapters.SubtitlesViewHolder_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity activity) {
    injectMaterialDetailsActivity(activity);
  }

  private com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity injectMaterialDetailsActivity(com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity instance) {
    // The details activity gets a fresh presenter, the shared favourites repository, the events
    // logger and a new bus subscriber, in that order.
    com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity_MembersInjector.injectMaterialDetailsPresenter(instance, getMaterialDetailsPresenter());
    com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity_MembersInjector.injectFavouritesRepository(instance, favouritesRepositoryProvider.get());
    com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity_MembersInjector.injectBusSubscriber(instance, rxBusSubscriberProvider.get());
    return instance;
  }

  @Override
  public void inject(final com.alnetor.ewaapp.ui.holder.MaterialDetailsHeaderViewHolder viewHolder) {
    injectMaterialDetailsHeaderViewHolder(viewHolder);
  }

  private com.alnetor.ewaapp.ui.holder.MaterialDetailsHeaderViewHolder injectMaterialDetailsHeaderViewHolder(com.alnetor.ewaapp.ui.holder.MaterialDetailsHeaderViewHolder instance) {
    com.alnetor.ewaapp.ui.holder.MaterialDetailsHeaderViewHolder_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }


  // Scoped bus of the rx.RxBus type, assigned near the end of initialize.
  private Provider<com.alnetor.ewaapp.rx.RxBus> rxBusProvider;

  // Unscoped subscriber factory over rxBusProvider.
  private Provider<RxBusSubscriber> rxBusSubscriberProvider;

  // Component methods for dependency values call the stored dependency on every request, with no
  // caching. They throw NullPointerException with the given message if it returns null.
  @Override
  public Context provideContext() {
    return Preconditions.checkNotNull(contextProvider.provideContext(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public Application provideApplication() {
    return Preconditions.checkNotNull(contextProvider.provideApplication(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNull(okHttpProvider.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNull(okHttpProvider.provideRetrofit(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public Interceptor provideFlipperInterceptor() {
    return Preconditions.checkNotNull(interceptorProvider.provideFlipperInterceptor(),
        "Cannot return null from a non-@Nullable component method");
  }


  // Exposes the dependency's endpoint interceptor. The graph's own learning and word craft clients
  // use endpoint interceptors built here instead, and the game client uses none.
  @Override
  public Interceptor provideEndpointInterceptor() {
    return Preconditions.checkNotNull(interceptorProvider.provideEndpointInterceptor(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public Interceptor provideHeadersInterceptor() {
    return Preconditions.checkNotNull(interceptorProvider.provideHeadersInterceptor(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public Interceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNull(interceptorProvider.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public Interceptor provideerrorsInterceptor() {
    return Preconditions.checkNotNull(interceptorProvider.provideerrorsInterceptor(),
        "Cannot return null from a non-@Nullable component method");
  }


  // The app version string is passed through unchanged from interceptorProvider.
  @Override
  public String provideAppVersion() {
    return Preconditions.checkNotNull(interceptorProvider.provideAppVersion(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public Converter.Factory provideConverterFactory() {
    return Preconditions.checkNotNull(dependenciesRetrofitProvider.provideConverterFactory(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public CallAdapter.Factory callAdapterFactory() {
    return Preconditions.checkNotNull(dependenciesRetrofitProvider.callAdapterFactory(),
        "Cannot return null from a non-@Nullable component method");
  }


  @Override
  public LanguageUseCase provideLanguageUseCase() {
    return Preconditions.checkNotNull(languageProvider.provideLanguageUseCase(),
        "Cannot return null from a non-@Nullable component method");
  }


  // Returns whatever remoteConfigProvider gives at call time, the same call that the adapter and
  // the direct inject calls make.
  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
        "Cannot return null from a non-@Nullable component method");
  }


  // Each public inject overload delegates to a private helper that sets the members and returns
  // the instance. The return value is dropped here.
  @Override
  public void inject(final BaseActivity activity) {
    injectBaseActivity(activity);
  }


  @Override
  public void inject(final LearningCardsActivity activity) {
    injectLearningCardsActivity(activity);
  }


  @Override
  public void inject(final LearningPairsActivity activity) {
    injectLearningPairsActivity(activity);
  }


  @Override
  public void inject(final LearningTranslateActivity activity) {
    injectLearningTranslateActivity(activity);
  }


  // Uses the same translation presenter getter as LearningTranslateActivity.
  @Override
  public void inject(final LearningTranslateToOriginActivity activity) {
    injectLearningTranslateToOriginActivity(activity);
  }


  @Override
  public void inject(final LearningComposeActivity activity) {
    injectLearningComposeActivity(activity);
  }


  @Override
  public void inject(final LearningFinishedActivity activity) {
    injectLearningFinishedActivity(activity);
  }


  @Override
  public void inject(final SettingsNewPasswordActivity activity) {
    injectSettingsNewPasswordActivity(activity);
  }


  @Override
  public void inject(final SearchActivity activity) {
    injectSearchActivity(activity);
  }


  @Override
  public void inject(final ChooseLanguageActivity activity) {
    injectChooseLanguageActivity(activity);
  }


  @Override
  public void inject(final DialogLessonActivity activity) {
    injectDialogLessonActivity(activity);
  }


  @Override
  public void inject(final SearchWordsFragment fragment) {
    injectSearchWordsFragment(fragment);
  }


  @Override
  public void inject(final InnerStatisticWordsFragment fragment) {
    injectInnerStatisticWordsFragment(fragment);
  }


  @Override
  public void inject(final SearchBooksFragment fragment) {
    injectSearchBooksFragment(fragment);
  }


  @Override
  public void inject(final ChooseWordStateFragment fragment) {
    injectChooseWordStateFragment(fragment);
  }


  @Override
  public void inject(final SelectAvatarFragment fragment) {
    injectSelectAvatarFragment(fragment);
  }


  @Override
  public void inject(final BookParagraphViewHolder holder) {
    injectBookParagraphViewHolder(holder);
  }


  @Override
  public void inject(final ParagraphTextView view) {
    injectParagraphTextView(view);
  }


  @Override
  public void inject(final AudiobookPlayerService service) {
    injectAudiobookPlayerService(service);
  }


  @Override
  public void inject(final TranscriptionView view) {
    injectTranscriptionView(view);
  }


  @Override
  public void inject(final LearningCardView view) {
    injectLearningCardView(view);
  }


  @Override
  public void inject(final LanguageToLearnListView view) {
    injectLanguageToLearnListView(view);
  }


  @Override
  public void inject(final LangToolbar toolbar) {
    injectLangToolbar(toolbar);
  }


  @Override
  public void inject(final PleaseRateDialog dialog) {
    injectPleaseRateDialog(dialog);
  }


  @Override
  public void inject(final KnockerGiftBottomDialog dialog) {
    injectKnockerGiftBottomDialog(dialog);
  }


  // Injects the application object itself, including the worker factory and the notification DAO.
  @Override
  public void inject(final EwaApp app) {
    injectEwaApp(app);
  }


  @Override
  public void inject(final LocalNotificationReceiver receiver) {
    injectLocalNotificationReceiver(receiver);
  }


  @Override
  public void inject(final DeviceBootReceiver receiver) {
    injectDeviceBootReceiver(receiver);
  }


  @Override
  public void inject(final TimeChangedReceiver receiver) {
    injectTimeChangedReceiver(receiver);
  }


  @Override
  public void inject(final AppUpdateReceiver receiver) {
    injectAppUpdateReceiver(receiver);
  }


  @Override
  public void inject(final ErrorUtils utils) {
    injectErrorUtils(utils);
  }


  @Override
  public void inject(final UtilityWrapper utilityWrapper) {
    injectUtilityWrapper(utilityWrapper);
  }


  @Override
  public void inject(final EwaActivityLifecycleCallbacks callbacks) {
    injectEwaActivityLifecycleCallbacks(callbacks);
  }


  @Override
  public void inject(final ChooseGameFragment fragment) {
    injectChooseGameFragment(fragment);
  }


  @Override
  public void inject(final UiDeepLinkNavigation navigation) {
    injectUiDeepLinkNavigation(navigation);
  }


  // Accessors from here down return the scoped instance, creating it on the first call through any
  // path.
  @Override
  public AppInfoProvider provideAppInfo() {
    return provideAppInfoProvider.get();
  }


  @Override
  public LocalNotificationInteractor provideLocalNotificationInteractor() {
    return provideLocalNotificationInteractorProvider.get();
  }


  // The method and the field share one name. Java permits this because methods and fields live in
  // separate namespaces.
  @Override
  public DeviceInfoProvider provideDeviceInfoProvider() {
    return provideDeviceInfoProvider.get();
  }


  @Override
  public PreferencesManager providePreferencesManager() {
    return providePreferencesManager$app_ewaChinaReleaseProvider.get();
  }


  @Override
  public SubscriptionRepository provideSubscriptionRepository() {
    return provideSubscriptionRepositoryProvider.get();
  }


  @Override
  public EventsLogger provideEventsLogger() {
    return provideEventLoggerProvider.get();
  }


  @Override
  public PackageAnalyser providePackageAnalyser() {
    return providePackageHelperProvider.get();
  }


  @Override
  public PayloadProvider providePayloadProvider() {
    return providePayloadProvider.get();
  }


  @Override
  public DbProviderFactory provideDbProviderFactory() {
    return dbProviderFactoryProvider.get();
  }


  @Override
  public LocalNotificationExerciseInteractor provideLocalNotificationExerciseInteractor() {
    return provideLocalNotificationExerciseInteractorProvider.get();
  }


  // Returns the binding held in provideKnockerManagerProvider.
  @Override
  public KnockerInteractor provideKnockerInteractor() {
    return provideKnockerManagerProvider.get();
  }


  @Override
  public SaleInteractor provideSaleInteractor() {
    return provideSaleInteractorProvider.get();
  }


  @Override
  public MementoDao provideMementoDao() {
    return provideMementoDaoProvider.get();
  }


  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return provideL10nResourcesProvider.get();
  }


  @Override
  public DictionaryInteractor provideDictionaryInteractor() {
    return providesDictionaryInteractor$app_ewaChinaReleaseProvider.get();
  }


  @Override
  public MementoRepository provideMementoRepository() {
    return provideMementoRepositoryProvider.get();
  }


  @Override
  public UserInteractor provideUserInteractor() {
    return provideUserInteractorProvider.get();
  }


  @Override
  public ErrorHandler provideErrorHandler() {
    return provideErrorHandlerProvider.get();
  }


  // Each make method rejects a null module with NullPointerException and builds a new inner
  // component. The scoped providers of that component then live as long as the component object.
  @Override
  public WordSelectionComponent newComponent(WordSelectionModule module) {
    Preconditions.checkNotNull(module);
    return new WordSelectionComponentImpl(module);
  }


  @Override
  public PreloginComponent makePreloginComponent(PreloginModule preloginModule) {
    Preconditions.checkNotNull(preloginModule);
    return new PreloginComponentImpl(preloginModule);
  }


  @Override
  public LoginComponent makeLoginComponent(LoginModule loginModule) {
    Preconditions.checkNotNull(loginModule);
    return new LoginComponentImpl(loginModule);
  }


  // The onboarding component owns its own payment controller and opens the welcome, language,
  // list, screen-subscription and leave-email subcomponents.
  @Override
  public OnboardingComponent makeOnboardingComponent(OnboardingModule onboardingModule) {
    Preconditions.checkNotNull(onboardingModule);
    return new OnboardingComponentImpl(onboardingModule);
  }


  @Override
  public MainComponent makeMainComponent(MainModule mainModule) {
    Preconditions.checkNotNull(mainModule);
    return new MainComponentImpl(mainModule);
  }


  // The courses component can in turn open lesson components that share its lesson words
  // repository and ad helper.
  @Override
  public CoursesComponent makeCoursesComponent(CoursesModule coursesModule) {
    Preconditions.checkNotNull(coursesModule);
    return new CoursesComponentImpl(coursesModule);
  }


  @Override
  public BooksComponent makeBooksComponent(BooksModule booksModule) {
    Preconditions.checkNotNull(booksModule);
    return new BooksComponentImpl(booksModule);
  }


  @Override
  public LibraryComponent makeLibraryComponent(LibraryModule libraryModule) {
    Preconditions.checkNotNull(libraryModule);
    return new LibraryComponentImpl(libraryModule);
  }


  @Override
  public MainDashboardComponent makeMainDashboardComponent(MainDashboardModule mainDashboardModule) {
    Preconditions.checkNotNull(mainDashboardModule);
    return new MainDashboardComponentImpl(mainDashboardModule);
  }


  @Override
  public BookPreviewComponent makeBooksPreviewComponent(BookPreviewModule bookPreviewModule) {
    Preconditions.checkNotNull(bookPreviewModule);
    return new BookPreviewComponentImpl(bookPreviewModule);
  }


  @Override
  public BookReaderComponent makeBookReaderComponent(BookReaderModule bookReaderModule) {
    Preconditions.checkNotNull(bookReaderModule);
    return new BookReaderComponentImpl(bookReaderModule);
  }


  @Override
  public NewFeedBackComponent makeNewFeedBackComponent(NewFeedBackModule newFeedBackModule) {
    Preconditions.checkNotNull(newFeedBackModule);
    return new NewFeedBackComponentImpl(newFeedBackModule);
  }


  @Override
  public UserStatisticsComponent makeUserStatisticComponent(UserStatisticsModule userStatisticsModule) {
    Preconditions.checkNotNull(userStatisticsModule);
    return new UserStatisticsComponentImpl(userStatisticsModule);
  }


  @Override
  public MainSettingsComponent makeMainSettingsComponent(MainSettingsModule mainSettingsModule) {
    Preconditions.checkNotNull(mainSettingsModule);
    return new MainSettingsComponentImpl(mainSettingsModule);
  }


  @Override
  public DuelsGameComponent makeDuelsGameComponent(DuelsGameModule duelsGameModule) {
    Preconditions.checkNotNull(duelsGameModule);
    return new DuelsGameComponentImpl(duelsGameModule);
  }


  @Override
  public VocabularyTestComponent makeVocabularyTestComponent(VocabularyTestModule vocabularyTestModule) {
    Preconditions.checkNotNull(vocabularyTestModule);
    return new VocabularyTestComponentImpl(vocabularyTestModule);
  }

  @Override
  public LeaveEmailComponent makeLeaveEmailComponent(LeaveEmailModule leaveEmailModule) {
    Preconditions.checkNotNull(leaveEmailModule);
    return new LeaveEmailComponentImpl(leaveEmailModule);
  }


  @Override
  public WordCraftComponent makeWordCraftComponent(WordCraftModule wordCraftModule) {
    Preconditions.checkNotNull(wordCraftModule);
    return new WordCraftComponentImpl(wordCraftModule);
  }


  // The subscription activity component can open screen components that share its payment
  // controller.
  @Override
  public SubsActivityComponent makeSubsActivityComponent(SubsActivityModule subsActivityModule) {
    Preconditions.checkNotNull(subsActivityModule);
    return new SubsActivityComponentImpl(subsActivityModule);
  }


  @Override
  public SaleComponent makeSalesComponent(SaleModule saleModule) {
    Preconditions.checkNotNull(saleModule);
    return new SaleComponentImpl(saleModule);
  }


  @Override
  public DeeplinkComponent makeDeeplinkComponent(DeeplinkModule deeplinkModule) {
    Preconditions.checkNotNull(deeplinkModule);
    return new DeeplinkComponentImpl(deeplinkModule);
  }


  // Sets the three BaseActivity members: a new stub presenter, preferences and the events logger.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStubPresenter());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }


  // Fills the BaseMvpActivity members first, then LearningActivity's pronunciation manager and a
  // fresh cards presenter.
  private LearningCardsActivity injectLearningCardsActivity(LearningCardsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, getPresenter());
    return instance;
  }


  private LearningPairsActivity injectLearningPairsActivity(LearningPairsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, getPresenter2());
    return instance;
  }


  private LearningTranslateActivity injectLearningTranslateActivity(
      LearningTranslateActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, getPresenter3());
    return instance;
  }


  private LearningTranslateToOriginActivity injectLearningTranslateToOriginActivity(
      LearningTranslateToOriginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, getPresenter3());
    return instance;
  }


  private LearningComposeActivity injectLearningComposeActivity(LearningComposeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, getPresenter4());
    return instance;
  }


  // Fills the BaseActivity members and then the activity's own. The preferences manager goes into
  // two fields through two injectors, but both hold the same scoped instance.
  private LearningFinishedActivity injectLearningFinishedActivity(
      LearningFinishedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStubPresenter());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    LearningFinishedActivity_MembersInjector.injectMInteractor(instance, providesDictionaryInteractor$app_ewaChinaReleaseProvider.get());
    LearningFinishedActivity_MembersInjector.injectMDbProviderFactory(instance, dbProviderFactoryProvider.get());
    LearningFinishedActivity_MembersInjector.injectMApiClient(instance, providerApiClient$app_ewaChinaReleaseProvider.get());
    LearningFinishedActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    LearningFinishedActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, getAdAnalyticsEventHelper());
    LearningFinishedActivity_MembersInjector.injectMFieldsHelper(instance, providerFieldsHelper$app_ewaChinaReleaseProvider.get());
    return instance;
  }


  private SettingsNewPasswordActivity injectSettingsNewPasswordActivity(
      SettingsNewPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    SettingsNewPasswordActivity_MembersInjector.injectMPresenter(instance, getPresenter5());
    return instance;
  }


  // BaseActivity members first, then the language facade.
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStubPresenter());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    SearchActivity_MembersInjector.injectLanguageInteractorFacade(instance, provideLanguageInterctorFacadeProvider.get());
    return instance;
  }


  // Only the presenter is set, a new one per injection.
  private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
    ChooseLanguageActivity_MembersInjector.injectPresenter(instance, getChooseLanguagePresenter());
    return instance;
  }


  // Sets the exercise notification interactor, the error handler and the events logger, all shared
  // scoped instances.
  private DialogLessonActivity injectDialogLessonActivity(DialogLessonActivity instance) {
    DialogLessonActivity_MembersInjector.injectInteractor(instance, provideLocalNotificationExerciseInteractorProvider.get());
    DialogLessonActivity_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    DialogLessonActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }


  // Sets the preferences field declared by BaseSearchFragment before the fragment's own presenter
  // and speaker.
  private SearchWordsFragment injectSearchWordsFragment(SearchWordsFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    SearchWordsFragment_MembersInjector.injectMPresenter(instance, getPresenter6());
    SearchWordsFragment_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    return instance;
  }


  // Runs the same three steps as injectSearchWordsFragment, through the same injectors, and then
  // adds the utils bus.
  private InnerStatisticWordsFragment injectInnerStatisticWordsFragment(
      InnerStatisticWordsFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    SearchWordsFragment_MembersInjector.injectMPresenter(instance, getPresenter6());
    SearchWordsFragment_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    InnerStatisticWordsFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    return instance;
  }


  // Base preferences, then a fresh book search presenter.
  private SearchBooksFragment injectSearchBooksFragment(SearchBooksFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    SearchBooksFragment_MembersInjector.injectMPresenter(instance, getPresenter7());
    return instance;
  }


  // A fresh word-state presenter and the utils bus.
  private ChooseWordStateFragment injectChooseWordStateFragment(ChooseWordStateFragment instance) {
    ChooseWordStateFragment_MembersInjector.injectPresenter(instance, getPresenter8());
    ChooseWordStateFragment_MembersInjector.injectBus(instance, provideRxBusProvider.get());
    return instance;
  }


  // Passes the unscoped provider itself, so the fragment decides when and how often to build a
  // presenter.
  private SelectAvatarFragment injectSelectAvatarFragment(SelectAvatarFragment instance) {
    SelectAvatarFragment_MembersInjector.injectPresenterProvider(instance, selectAvatarPresenterProvider);
    return instance;
  }


  // Holders and views in the book reader receive the one scoped audiobook control.
  private BookParagraphViewHolder injectBookParagraphViewHolder(BookParagraphViewHolder instance) {
    BookParagraphViewHolder_MembersInjector.injectMAudiobookControl(instance, provideAudiobookControlProvider.get());
    return instance;
  }


  private ParagraphTextView injectParagraphTextView(ParagraphTextView instance) {
    ParagraphTextView_MembersInjector.injectMAudiobookControl(instance, provideAudiobookControlProvider.get());
    return instance;
  }


  // The service gets the audiobook control, the audiobook repository, the usage-time controller
  // and the events logger, all scoped.
  private AudiobookPlayerService injectAudiobookPlayerService(AudiobookPlayerService instance) {
    AudiobookPlayerService_MembersInjector.injectAudiobookControl(instance, provideAudiobookControlProvider.get());
    AudiobookPlayerService_MembersInjector.injectAudiobookRepository(instance, provideAudiobookRepositoryProvider.get());
    AudiobookPlayerService_MembersInjector.injectUsageTimeController(instance, provideUsageTimeInteractorProvider.get());
    AudiobookPlayerService_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }


  // Sets the shared speaker.
  private TranscriptionView injectTranscriptionView(TranscriptionView instance) {
    TranscriptionView_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    return instance;
  }


  // Sets the shared pronunciation manager.
  private LearningCardView injectLearningCardView(LearningCardView instance) {
    LearningCardView_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    return instance;
  }


  // Sets the language facade and the user interactor.
  private LanguageToLearnListView injectLanguageToLearnListView(LanguageToLearnListView instance) {
    LanguageToLearnListView_MembersInjector.injectLanguageInteractor(instance, provideLanguageInterctorFacadeProvider.get());
    LanguageToLearnListView_MembersInjector.injectUserInteractor(instance, provideUserInteractorProvider.get());
    return instance;
  }


  // Reads remote config straight from the dependency, so the toolbar holds whatever object it
  // returns at this moment.
  private LangToolbar injectLangToolbar(LangToolbar instance) {
    LangToolbar_MembersInjector.injectLanguageInteractor(instance, provideLanguageInterctorFacadeProvider.get());
    LangToolbar_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }


  // Rate controller, plus remote config read straight from the dependency.
  private PleaseRateDialog injectPleaseRateDialog(PleaseRateDialog instance) {
    PleaseRateDialog_MembersInjector.injectRateAppController(instance, providePateAppControllerProvider.get());
    PleaseRateDialog_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }


  // Only the events logger is set.
  private KnockerGiftBottomDialog injectKnockerGiftBottomDialog(KnockerGiftBottomDialog instance) {
    KnockerGiftBottomDialog_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }

  @Override
  public void inject(ModelConverter modelConverter) {
  }


  @Override
  public void inject(EwaFirebaseMessagingServices ewaFirebaseMessagingServices) {
  }


  // Takes the four plugins from flipperProvider, rejecting null, then sets a new lifecycle
  // observer, the scoped worker factory, remote config and the notification DAO.
  private EwaApp injectEwaApp(EwaApp instance) {
    EwaApp_MembersInjector.injectInspectorPlugin(instance, Preconditions.checkNotNull(flipperProvider.provideFlipperInspectorPlugin(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectSharedPreferencesPlugin(instance, Preconditions.checkNotNull(flipperProvider.provideFlipperSharedPreferencesPlugin(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectNetworkPlugin(instance, Preconditions.checkNotNull(flipperProvider.provideNetworkFlipperPlugin(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectDatabasePlugin(instance, Preconditions.checkNotNull(flipperProvider.provideDatabasesFlipperPlugin(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectAppLifecycleObserver(instance, getAppLifecycleObserver());
    EwaApp_MembersInjector.injectWorkerFactory(instance, provideWorkManagerFactoryProvider.get());
    EwaApp_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectNotificationDao(instance, provideNotificationDaoProvider.get());
    return instance;
  }


  // The receiver gets all four notification interactors, the alarm manager and the sale
  // interactor, each the scoped instance.
  private LocalNotificationReceiver injectLocalNotificationReceiver(
      LocalNotificationReceiver instance) {
    LocalNotificationReceiver_MembersInjector.injectExerciseInteractor(instance, provideLocalNotificationExerciseInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectOnboardingInteractor(instance, localNotificationOnboardingInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectNotificationSaleInteractor(instance, localNotificationSaleInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectNotificationRegularInteractor(instance, localNotificationRegularInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectAlarmManager(instance, providesManagerProvider.get());
    LocalNotificationReceiver_MembersInjector.injectSaleInteractor(instance, provideSaleInteractorProvider.get());
    return instance;
  }


  // The boot, time-change and update receivers each get only the shared alarm manager.
  private DeviceBootReceiver injectDeviceBootReceiver(DeviceBootReceiver instance) {
    DeviceBootReceiver_MembersInjector.injectAlarmManager(instance, providesManagerProvider.get());
    return instance;
  }


  private TimeChangedReceiver injectTimeChangedReceiver(TimeChangedReceiver instance) {
    TimeChangedReceiver_MembersInjector.injectAlarmManager(instance, providesManagerProvider.get());
    return instance;
  }


  private AppUpdateReceiver injectAppUpdateReceiver(AppUpdateReceiver instance) {
    AppUpdateReceiver_MembersInjector.injectAlarmManager(instance, providesManagerProvider.get());
    return instance;
  }


  // Sets the scoped error handler.
  private ErrorUtils injectErrorUtils(ErrorUtils instance) {
    ErrorUtils_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }


  // Gets a new subscriber over the rx bus, the events logger, and that same rx bus instance.
  private UtilityWrapper injectUtilityWrapper(UtilityWrapper instance) {
    UtilityWrapper_MembersInjector.injectRxBusSubscriber(instance, rxBusSubscriberProvider.get());
    UtilityWrapper_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    UtilityWrapper_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }


  // Only the usage-time controller is set.
  private EwaActivityLifecycleCallbacks injectEwaActivityLifecycleCallbacks(
      EwaActivityLifecycleCallbacks instance) {
    EwaActivityLifecycleCallbacks_MembersInjector.injectUsageTimeController(instance, provideUsageTimeInteractorProvider.get());
    return instance;
  }


  // A new ad helper and the unscoped presenter provider.
  private ChooseGameFragment injectChooseGameFragment(ChooseGameFragment instance) {
    ChooseGameFragment_MembersInjector.injectAdAnalyticsEventHelper(instance, getAdAnalyticsEventHelper());
    ChooseGameFragment_MembersInjector.injectPresenterProvider(instance, chooseGamePresenterProvider);
    return instance;
  }


  // Preferences and the events logger.
  private UiDeepLinkNavigation injectUiDeepLinkNavigation(UiDeepLinkNavigation instance) {
    UiDeepLinkNavigation_MembersInjector.injectPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    UiDeepLinkNavigation_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }



  // Feature component for deeplink navigation. Its one scoped validation object lives as long as
  // the component instance.
  private final class DeeplinkComponentImpl implements DeeplinkComponent {

    private Provider<NavigationDeeplinkValidation> provideNavigationDeeplinkValidationProvider;


    private DeeplinkComponentImpl(DeeplinkModule deeplinkModuleParam) {
      initialize(deeplinkModuleParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final DeeplinkModule deeplinkModuleParam) {
      // Validation is scoped here, whereas MainComponentImpl builds a new validation per
      // injection.
      this.provideNavigationDeeplinkValidationProvider = DoubleCheck.provider(DeeplinkModule_ProvideNavigationDeeplinkValidationFactory.create(deeplinkModuleParam, providePreferencesManager$app_ewaChinaReleaseProvider));
    }


    @Override
    public void inject(DeepLinkUrlNavigationActivity deepLinkUrlNavigationActivity) {
      injectDeepLinkUrlNavigationActivity(deepLinkUrlNavigationActivity);
    }


    private DeepLinkUrlNavigationActivity injectDeepLinkUrlNavigationActivity(
        DeepLinkUrlNavigationActivity instance) {
      // The validation comes from this component and the events logger from the outer one.
      DeepLinkUrlNavigationActivity_MembersInjector.injectNavigationDeeplinkValidation(instance, provideNavigationDeeplinkValidationProvider.get());
      DeepLinkUrlNavigationActivity_MembersInjector.injectEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
      return instance;
    }
}



  // Leave-email component with a scoped repository and an unscoped presenter factory.
  private final class LeaveEmailComponentImpl implements LeaveEmailComponent {

    private Provider<LeaveEmailRepository> provideLeaveEmailRepositoryProvider;


    private Provider<LeaveEmailPresenter> leaveEmailPresenterProvider;


    private LeaveEmailComponentImpl(LeaveEmailModule leaveEmailModuleParam) {
      initialize(leaveEmailModuleParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final LeaveEmailModule leaveEmailModuleParam) {
      // Repository over the outer API service.
      this.provideLeaveEmailRepositoryProvider = DoubleCheck.provider(LeaveEmailModule_ProvideLeaveEmailRepositoryFactory.create(leaveEmailModuleParam, provideApiService$app_ewaChinaReleaseProvider));
      // Unscoped, so each presenter the dialog builds is new but shares the scoped repository.
      this.leaveEmailPresenterProvider = LeaveEmailPresenter_Factory.create(provideLeaveEmailRepositoryProvider, providePreferencesManager$app_ewaChinaReleaseProvider);
    }


    @Override
    public void inject(LeaveEmailBottomDialog target) {
      injectLeaveEmailBottomDialog(target);
    }


    private LeaveEmailBottomDialog injectLeaveEmailBottomDialog(LeaveEmailBottomDialog instance) {
      // The dialog receives the presenter provider, not a presenter.
      LeaveEmailBottomDialog_MembersInjector.injectPresenterProvider(instance, leaveEmailPresenterProvider);
      return instance;
    }
}



  // Subscription activity component with its own PaymentControllerModule and a scoped payment
  // controller, which the screen components opened from it share.
  private final class SubsActivityComponentImpl implements SubsActivityComponent {

    /**
     * Module object created per component instance, before initialize, which passes it to both
     * payment factories.
     */
    private final PaymentControllerModule paymentControllerModule;


    private Provider<SubscriptionActivityPresenter> provideSubscriptionActivityPresenterProvider;


    private Provider<PaymentController> providePaymentControllerProvider;


    private Provider<PaymentControllerUi> providePaymentUiControllerProvider;


    private SubsActivityComponentImpl(SubsActivityModule subsActivityModuleParam) {
      // Must be assigned before initialize, or the payment factories would receive null.
      this.paymentControllerModule = new PaymentControllerModule();
      initialize(subsActivityModuleParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final SubsActivityModule subsActivityModuleParam) {
      // Activity presenter built from the module alone.
      this.provideSubscriptionActivityPresenterProvider = DoubleCheck.provider(SubsActivityModule_ProvideSubscriptionActivityPresenterFactory.create(subsActivityModuleParam));
      // Payment controller built from eight outer bindings. It is scoped to this component, so two
      // subscription activity components hold two controllers.
      this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(paymentControllerModule, provideApplicationProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideSubscriptionRepositoryProvider, provideEventLoggerProvider, dbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageHelperProvider, providePayloadProvider));
      // UI controller over the same scoped payment controller.
      this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(paymentControllerModule, providePaymentControllerProvider));
    }


    @Override
    public void inject(SubscriptionActivity subscriptionActivity) {
      injectSubscriptionActivity(subscriptionActivity);
    }


    @Override
    public ScreenSubscriptionComponent makeScreenSubscriptionComponent(
        ScreenSubscriptionModule subscriptionModule) {
      Preconditions.checkNotNull(subscriptionModule);
      // Screen components created here capture this component's payment controller.
      return new ScreenSubscriptionComponentImpl(subscriptionModule);
    }


    /**
     * Sets seven members. Remote config is read straight from the outer dependency, while
     * everything else comes from scoped providers.
     */
    private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
      SubscriptionActivity_MembersInjector.injectMPresenter(instance, provideSubscriptionActivityPresenterProvider.get());
      SubscriptionActivity_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
      SubscriptionActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      SubscriptionActivity_MembersInjector.injectPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
      SubscriptionActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
      SubscriptionActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
      SubscriptionActivity_MembersInjector.injectPayloadCollector(instance, providePayloadCollectorProvider.get());
      return instance;
    }



    /**
     * Screen component nested in the subscription activity component.
     */
    private final class ScreenSubscriptionComponentImpl implements ScreenSubscriptionComponent {

      private Provider<SubscriptionsPresenter> provideNewSubscriptionsPresenterProvider;


      private ScreenSubscriptionComponentImpl(ScreenSubscriptionModule subscriptionModuleParam) {
        initialize(subscriptionModuleParam);
      }


      @SuppressWarnings("unchecked")
      private void initialize(final ScreenSubscriptionModule subscriptionModuleParam) {
        // Uses SubsActivityComponentImpl.this's payment controller, so the presenter shares the
        // activity's controller. The other inputs are outer bindings.
        this.provideNewSubscriptionsPresenterProvider = DoubleCheck.provider(ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory.create(subscriptionModuleParam, provideUserInteractorProvider, SubsActivityComponentImpl.this.providePaymentControllerProvider, provideErrorHandlerProvider, provideEventLoggerProvider, provideRemoteConfigUseCaseProvider, provideL10nResourcesProvider, providePackageHelperProvider, providePayloadCollectorProvider));
      }


      @Override
      public void inject(SubscriptionFragment subscriptionFragment) {
        injectSubscriptionFragment(subscriptionFragment);
      }


      @Override
      public void inject(ChooseSubscriptionFragment chooseSubscriptionFragment) {
        injectChooseSubscriptionFragment(chooseSubscriptionFragment);
      }


      @Override
      public void inject(ChineseSubscriptionFragment chineseSubscriptionFragment) {
        injectChineseSubscriptionFragment(chineseSubscriptionFragment);
      }


      @Override
      public void inject(CleanSubscriptionFragment cleanSubscriptionFragment) {
        injectCleanSubscriptionFragment(cleanSubscriptionFragment);
      }


      @Override
      public void inject(MountainAbstractFragment mountainAbstractFragment) {
        injectMountainAbstractFragment(mountainAbstractFragment);
      }

      @Override
      public void inject(DefaultWhiteAbstractFragment fragment) {
        injectDefaultWhiteAbstractFragment(fragment);
      }


      @Override
      public void inject(OnboardingWhiteDefaultPayment payment) {
        injectOnboardingWhiteDefaultPayment(payment);
      }


      @Override
      public void inject(SingleAbstractPaymentFragment fragment) {
        injectSingleAbstractPaymentFragment(fragment);
      }


      @Override
      public void inject(ThreeTrialsSubscriptionsFragment fragment) {
        injectThreeTrialsSubscriptionsFragment(fragment);
      }


      /**
       * Every injector in this class first sets the four SubscriptionFragment members in the same
       * order, then the subclass's own members.
       */
      private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        return fragment;
      }


      /**
       * Adds the utils bus after the base members.
       */
      private ChooseSubscriptionFragment injectChooseSubscriptionFragment(ChooseSubscriptionFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        ChooseSubscriptionFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        return fragment;
      }


      /**
       * Adds a second preferences field, declared by ChineseSubscriptionFragment, holding the same
       * instance.
       */
      private ChineseSubscriptionFragment injectChineseSubscriptionFragment(ChineseSubscriptionFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        ChineseSubscriptionFragment_MembersInjector.injectMPrefManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        return fragment;
      }


      /**
       * Only the base members.
       */
      private CleanSubscriptionFragment injectCleanSubscriptionFragment(CleanSubscriptionFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        return fragment;
      }


      /**
       * Adds remote config, preferences and the bus declared by MountainAbstractFragment.
       */
      private MountainAbstractFragment injectMountainAbstractFragment(MountainAbstractFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        MountainAbstractFragment_MembersInjector.injectRemoteConfigUseCase(fragment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        MountainAbstractFragment_MembersInjector.injectMPrefManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        MountainAbstractFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        return fragment;
      }


      /**
       * Adds four DefaultWhiteAbstractFragment members, two of which repeat the base logger and
       * preferences instances.
       */
      private DefaultWhiteAbstractFragment injectDefaultWhiteAbstractFragment(DefaultWhiteAbstractFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectEventLogger(fragment,
            provideEventLoggerProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectPrefManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRemoteConfigUseCase(fragment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        return fragment;
      }


      /**
       * Filled through the DefaultWhiteAbstractFragment injector, so it gets exactly the same
       * members as that fragment.
       */
      private OnboardingWhiteDefaultPayment injectOnboardingWhiteDefaultPayment(OnboardingWhiteDefaultPayment payment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(payment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(payment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(payment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(payment,
            providePayloadProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectEventLogger(payment,
            provideEventLoggerProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectPrefManager(payment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRxBus(payment,
            provideRxBusProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRemoteConfigUseCase(payment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        return payment;
      }


      /**
       * Adds preferences, the bus, remote config and a second logger field from
       * SingleAbstractPaymentFragment.
       */
      private SingleAbstractPaymentFragment injectSingleAbstractPaymentFragment(SingleAbstractPaymentFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectMPrefManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectRemoteConfigUseCase(fragment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        SingleAbstractPaymentFragment_MembersInjector.injectEventsLogger(fragment,
            provideEventLoggerProvider.get());
        return fragment;
      }


      /**
       * Adds the bus and remote config.
       */
      private ThreeTrialsSubscriptionsFragment injectThreeTrialsSubscriptionsFragment(ThreeTrialsSubscriptionsFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        ThreeTrialsSubscriptionsFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        ThreeTrialsSubscriptionsFragment_MembersInjector.injectRemoteConfigUseCase(fragment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        return fragment;
      }
}
}



  // Sale component with its own payment controller and two presenters rebuilt for every injection.
  private final class SaleComponentImpl implements SaleComponent {

    private Provider<PaymentController> providePaymentControllerProvider;


    private Provider<PaymentControllerUi> providePaymentUiControllerProvider;


    /**
     * The field initializer runs before the constructor body, so initialize already sees the
     * module.
     */
    private final PaymentControllerModule paymentControllerModule = new PaymentControllerModule();


    private SaleComponentImpl(SaleModule module) {
      initialize(module);
    }


    /**
     * New presenter per injection, over the knocker sale interactor.
     */
    private SaleActivityPresenter getSaleActivityPresenter() {
      return new SaleActivityPresenter(provideKnockerSaleInteractorProvider.get());
    }


    /**
     * New sale presenter per injection. It gets this component's payment controller and seven
     * outer bindings.
     */
    private SalePresenter getSalePresenter() {
      return new SalePresenter(provideSaleInteractorProvider.get(),
          providePaymentControllerProvider.get(),
          provideL10nResourcesProvider.get(),
          providePackageHelperProvider.get(),
          provideErrorHandlerProvider.get(),
          provideEventLoggerProvider.get(),
          providePayloadCollectorProvider.get(),
          provideKnockerManagerProvider.get());
    }


    /**
     * The payment controller is created before the UI controller that wraps it.
     */
    private void initialize(SaleModule module) {
      this.providePaymentControllerProvider =
          DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(
              paymentControllerModule,
              provideApplicationProvider,
              providePreferencesManager$app_ewaChinaReleaseProvider,
              provideSubscriptionRepositoryProvider,
              provideEventLoggerProvider,
              dbProviderFactoryProvider,
              provideRemoteConfigUseCaseProvider,
              providePackageHelperProvider,
              providePayloadProvider));

      // The UI controller wraps the same scoped payment controller.
      this.providePaymentUiControllerProvider =
          DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(
              paymentControllerModule, providePaymentControllerProvider));
    }


    @Override
    public void inject(SaleActivity activity) {
      injectSaleActivity(activity);
    }


    @Override
    public void inject(SaleFragment fragment) {
      injectSaleFragment(fragment);
    }


    /**
     * Sets the UI controller, the events logger and a new activity presenter.
     */
    private SaleActivity injectSaleActivity(SaleActivity activity) {
      SaleActivity_MembersInjector.injectPaymentControllerUi(activity, providePaymentUiControllerProvider.get());
      SaleActivity_MembersInjector.injectEventsLogger(activity, provideEventLoggerProvider.get());
      SaleActivity_MembersInjector.injectPresenter(activity, getSaleActivityPresenter());
      return activity;
    }


    /**
     * Events logger, then a new sale presenter.
     */
    private SaleFragment injectSaleFragment(SaleFragment fragment) {
      SaleFragment_MembersInjector.injectEventsLogger(fragment, provideEventLoggerProvider.get());
      SaleFragment_MembersInjector.injectPresenter(fragment, getSalePresenter());
      return fragment;
    }
}


  // Word craft component: a scoped repository, analytics and interactor, an unscoped presenter
  // factory and a scoped ad helper.
  private final class WordCraftComponentImpl implements WordCraftComponent {

    private Provider<WordCraftRepository> provideWordCraftRepositoryProvider;


    private Provider<WordCraftAnalytics> provideWordCraftAnalyticsProvider;


    private Provider<WordCraftInteractor> provideWordCraftInteractorProvider;


    private Provider<WordCraftPresenter> wordCraftPresenterProvider;


    private Provider<AdAnalyticsEventHelper> provideAdvertisingEventHelperProvider;


    private WordCraftComponentImpl(WordCraftModule wordCraftModule) {

      initialize(wordCraftModule);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final WordCraftModule wordCraftModule) {

      // Repository over the outer word craft API service.
      this.provideWordCraftRepositoryProvider =
          DoubleCheck.provider(
              WordCraftModule_ProvideWordCraftRepositoryFactory.create(
                  wordCraftModule, provideWordCraftApiService$app_ewaChinaReleaseProvider));

      // Analytics over the events logger.
      this.provideWordCraftAnalyticsProvider =
          DoubleCheck.provider(
              WordCraftModule_ProvideWordCraftAnalyticsFactory.create(
                  wordCraftModule, provideEventLoggerProvider));

      // Interactor over the repository and analytics above, plus the outer user interactor and the
      // word craft endpoint provider. That endpoint is the same object the word craft interceptor
      // reads.
      this.provideWordCraftInteractorProvider =
          DoubleCheck.provider(
              WordCraftModule_ProvideWordCraftInteractorFactory.create(
                  wordCraftModule,
                  provideWordCraftRepositoryProvider,
                  provideWordCraftAnalyticsProvider,
                  provideUserInteractorProvider,
                  provideWordcraftEndpointProvider));

      // Unscoped presenter factory. Each presenter shares the scoped interactor and analytics.
      this.wordCraftPresenterProvider =
          WordCraftPresenter_Factory.create(
              provideWordCraftInteractorProvider,
              providePateAppControllerProvider,
              provideUserInteractorProvider,
              provideWordCraftAnalyticsProvider,
              provideRemoteConfigUseCaseProvider,
              provideTestCounterProvider);

      // Ad helper scoped to this component, rather than built per call as in the outer getter.
      this.provideAdvertisingEventHelperProvider =
          DoubleCheck.provider(
              WordCraftModule_ProvideAdvertisingEventHelperFactory.create(
                  wordCraftModule, provideEventLoggerProvider));
    }


    @Override
    public void inject(WordCraftActivity wordCraftActivity) {
      injectWordCraftActivity(wordCraftActivity);
    }


    /**
     * Hands the presenter provider to the activity and sets the scoped ad helper.
     */
    private WordCraftActivity injectWordCraftActivity(WordCraftActivity instance) {
      WordCraftActivity_MembersInjector.injectPresenterProvider(
          instance, wordCraftPresenterProvider);

      WordCraftActivity_MembersInjector.injectAdAnalyticsEventHelper(
          instance, provideAdvertisingEventHelperProvider.get());
      return instance;
    }
}



  // Vocabulary test component: a scoped repository and interactor shared by three unscoped
  // presenter factories.
  private final class VocabularyTestComponentImpl implements VocabularyTestComponent {

    private Provider<VocabularyTestRepository> provideRepositoryProvider;


    private Provider<VocabularyTestInteractor> provideInteractorProvider;


    private Provider<VocabularyTestChoiceWordsPresenter> vocabularyTestChoiceWordsPresenterProvider;


    private Provider<VocabularyTestCheckWordsPresenter> vocabularyTestCheckWordsPresenterProvider;


    private Provider<VocabularyTestResultPresenter> vocabularyTestResultPresenterProvider;


    private VocabularyTestComponentImpl(VocabularyTestModule vocabularyTestModule) {

      initialize(vocabularyTestModule);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final VocabularyTestModule vocabularyTestModule) {

      // Repository over the outer API service.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              VocabularyTestModule_ProvideRepositoryFactory.create(
                  vocabularyTestModule, provideApiService$app_ewaChinaReleaseProvider));

      // Interactor over the repository above and remote config. Every presenter built in this
      // component shares it, so the choice, check and result screens work with one interactor.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              VocabularyTestModule_ProvideInteractorFactory.create(
                  vocabularyTestModule, provideRepositoryProvider, provideRemoteConfigUseCaseProvider));

      // Choice-words presenter factory.
      this.vocabularyTestChoiceWordsPresenterProvider =
          VocabularyTestChoiceWordsPresenter_Factory.create(
              provideInteractorProvider, provideErrorHandlerProvider, provideEventLoggerProvider);

      this.vocabularyTestCheckWordsPresenterProvider =
          VocabularyTestCheckWordsPresenter_Factory.create(
              provideInteractorProvider, provideEventLoggerProvider);

      this.vocabularyTestResultPresenterProvider =
          VocabularyTestResultPresenter_Factory.create(
              provideInteractorProvider,
              provideErrorHandlerProvider,
              provideL10nResourcesProvider,
              provideEventLoggerProvider);
    }


    @Override
    public void inject(VocabularyTestActivity vocabularyTestActivity) {
      injectVocabularyTestActivity(vocabularyTestActivity);
    }


    @Override
    public void inject(VocabularyTestChoiceWordsFragment vocabularyTestChoiceWordsFragment) {
      injectVocabularyTestChoiceWordsFragment(vocabularyTestChoiceWordsFragment);
    }


    @Override
    public void inject(VocabularyTestCheckWordsFragment vocabularyTestCheckWordsFragment) {
      injectVocabularyTestCheckWordsFragment(vocabularyTestCheckWordsFragment);
    }


    @Override
    public void inject(VocabularyTestResultFragment vocabularyTestResultFragment) {
      injectVocabularyTestResultFragment(vocabularyTestResultFragment);
    }


    /**
     * The activity only gets the events logger. Its fragments are injected separately.
     */
    private VocabularyTestActivity injectVocabularyTestActivity(VocabularyTestActivity instance) {
      VocabularyTestActivity_MembersInjector.injectEventsLogger(
          instance, provideEventLoggerProvider.get());
      return instance;
    }


    /**
     * Each fragment receives its presenter provider rather than a presenter.
     */
    private VocabularyTestChoiceWordsFragment injectVocabularyTestChoiceWordsFragment(
        VocabularyTestChoiceWordsFragment instance) {
      VocabularyTestChoiceWordsFragment_MembersInjector.injectPresenterProvider(
          instance, vocabularyTestChoiceWordsPresenterProvider);
      return instance;
    }


    private VocabularyTestCheckWordsFragment injectVocabularyTestCheckWordsFragment(
        VocabularyTestCheckWordsFragment instance) {
      VocabularyTestCheckWordsFragment_MembersInjector.injectPresenterProvider(
          instance, vocabularyTestCheckWordsPresenterProvider);
      return instance;
    }


    private VocabularyTestResultFragment injectVocabularyTestResultFragment(
        VocabularyTestResultFragment instance) {
      VocabularyTestResultFragment_MembersInjector.injectPresenterProvider(
          instance, vocabularyTestResultPresenterProvider);
      return instance;
    }
}



  // Duels component: a scoped network controller, repository and interactor, plus unscoped
  // presenter factories for the game activity and its three fragments.
  private final class DuelsGameComponentImpl implements DuelsGameComponent {

    private Provider<DuelsNetworkController> provideWebSocketControllerProvider;


    private Provider<DuelsGameRepository> provideDuelsGameRepositoryProvider;


    private Provider<DuelsGameInteractor> provideDuelsGameManagerProvider;


    private Provider<DuelGamePresenter> duelGamePresenterProvider;


    private Provider<AdAnalyticsEventHelper> provideAdvertisingEventHelperProvider;


    private Provider<SearchDuelPresenter> searchDuelPresenterProvider;


    private Provider<ChallengeDuelPresenter> challengeDuelPresenterProvider;


    private Provider<ResultDuelPresenter> resultDuelPresenterProvider;


    private DuelsGameComponentImpl(DuelsGameModule duelsGameModule) {

      initialize(duelsGameModule);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final DuelsGameModule duelsGameModule) {

      // Network controller built from the session controller, the game OkHttp client, the duels
      // endpoint and Gson.
      this.provideWebSocketControllerProvider =
          DoubleCheck.provider(
              DuelsGameModule_ProvideWebSocketControllerFactory.create(
                  duelsGameModule,
                  provideSessionController$app_ewaChinaReleaseProvider,
                  providesGameOkHttpClient$app_ewaChinaReleaseProvider,
                  provideDuelsEndpointProvider,
                  providesGson$app_ewaChinaReleaseProvider));

      // Repository over the outer API service.
      this.provideDuelsGameRepositoryProvider =
          DoubleCheck.provider(
              DuelsGameModule_ProvideDuelsGameRepositoryFactory.create(
                  duelsGameModule, provideApiService$app_ewaChinaReleaseProvider));

      // Interactor over the network controller and repository above, plus the user interactor,
      // remote config and the logger. All four presenters share it.
      this.provideDuelsGameManagerProvider =
          DoubleCheck.provider(
              DuelsGameModule_ProvideDuelsGameManagerFactory.create(
                  duelsGameModule,
                  provideWebSocketControllerProvider,
                  provideUserInteractorProvider,
                  provideRemoteConfigUseCaseProvider,
                  provideDuelsGameRepositoryProvider,
                  provideEventLoggerProvider));

      // Activity presenter factory.
      this.duelGamePresenterProvider =
          DuelGamePresenter_Factory.create(
              provideDuelsGameManagerProvider,
              provideUserInteractorProvider,
              providePreferencesManager$app_ewaChinaReleaseProvider,
              provideEventLoggerProvider);

      // Ad helper scoped to this component.
      this.provideAdvertisingEventHelperProvider =
          DoubleCheck.provider(
              DuelsGameModule_ProvideAdvertisingEventHelperFactory.create(
                  duelsGameModule, provideEventLoggerProvider));

      this.searchDuelPresenterProvider =
          SearchDuelPresenter_Factory.create(
              provideDuelsGameManagerProvider, provideErrorHandlerProvider, provideEventLoggerProvider);

      this.challengeDuelPresenterProvider =
          ChallengeDuelPresenter_Factory.create(
              provideDuelsGameManagerProvider, provideErrorHandlerProvider, provideEventLoggerProvider);

      // The result presenter also gets the rate controller, preferences, remote config and the
      // SaleManager.
      this.resultDuelPresenterProvider =
          ResultDuelPresenter_Factory.create(
              provideDuelsGameManagerProvider,
              provideErrorHandlerProvider,
              provideEventLoggerProvider,
              providePateAppControllerProvider,
              providePreferencesManager$app_ewaChinaReleaseProvider,
              provideRemoteConfigUseCaseProvider,
              provideTestCounterProvider);
    }


    @Override
    public void inject(DuelsGameActivity duelsGameActivity) {
      injectDuelsGameActivity(duelsGameActivity);
    }


    @Override
    public void inject(SearchDuelFragment searchDuelFragment) {
      injectSearchDuelFragment(searchDuelFragment);
    }


    @Override
    public void inject(ChallengeDuelFragment challengeDuelFragment) {
      injectChallengeDuelFragment(challengeDuelFragment);
    }


    @Override
    public void inject(ResultDuelFragment resultDuelFragment) {
      injectResultDuelFragment(resultDuelFragment);
    }


    /**
     * Presenter provider, utils bus and the scoped ad helper.
     */
    private DuelsGameActivity injectDuelsGameActivity(DuelsGameActivity instance) {
      DuelsGameActivity_MembersInjector.injectPresenterProvider(instance, duelGamePresenterProvider);

      DuelsGameActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());

      DuelsGameActivity_MembersInjector.injectAdEventAnalyticsEventHelper(
          instance, provideAdvertisingEventHelperProvider.get());
      return instance;
    }


    /**
     * Each fragment gets the utils bus and then its presenter provider.
     */
    private SearchDuelFragment injectSearchDuelFragment(SearchDuelFragment instance) {
      SearchDuelFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());

      SearchDuelFragment_MembersInjector.injectPresenterProvider(
          instance, searchDuelPresenterProvider);
      return instance;
    }


    private ChallengeDuelFragment injectChallengeDuelFragment(ChallengeDuelFragment instance) {
      ChallengeDuelFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());

      ChallengeDuelFragment_MembersInjector.injectPresenterProvider(
          instance, challengeDuelPresenterProvider);
      return instance;
    }


    /**
     * Also receives the ad helper.
     */
    private ResultDuelFragment injectResultDuelFragment(ResultDuelFragment instance) {
      ResultDuelFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());

      ResultDuelFragment_MembersInjector.injectPresenterProvider(
          instance, resultDuelPresenterProvider);

      ResultDuelFragment_MembersInjector.injectAdAnalyticsEventHelper(
          instance, provideAdvertisingEventHelperProvider.get());
      return instance;
    }
}



  // Main settings component: authentication controllers, a settings interactor, an unscoped
  // presenter factory and an onboarding version provider.
  private final class MainSettingsComponentImpl implements MainSettingsComponent {

    private Provider<AuthControllerImpl> provideAuthControllerImplProvider;


    private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;

        private Provider<AuthControllerUi> provideAuthControllerUiProvider;


        private Provider<MainSettingsInteractor> provideMainSettingsInteractorProvider;


        private Provider<AuthController> provideAuthControllerProvider;


        private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider$app_ewaChinaReleaseProvider;


        private MainSettingsComponentImpl(MainSettingsModule mainSettingsModuleParam) {

            initialize(mainSettingsModuleParam);
        }


        private void initialize(final MainSettingsModule mainSettingsModuleParam) {
            // Assigns the auth implementation inside the argument list, so that field is set
            // before the UI controller factory is created and before the plain AuthController on a
            // later line reads it. Both controllers wrap the one scoped implementation.
            this.provideAuthControllerUiProvider =
                    DoubleCheck.provider(
                            MainSettingsModule_ProvideAuthControllerUiFactory.create(
                                    mainSettingsModuleParam,
                                    (this.provideAuthControllerImplProvider =
                                            DoubleCheck.provider(
                                                    MainSettingsModule_ProvideAuthControllerImplFactory.create(
                                                            mainSettingsModuleParam,
                                                            DaggerAppComponent.this.provideEventLoggerProvider,
                                                            DaggerAppComponent.this.provideErrorHandlerProvider)))));

            // Interactor over the user interactor and the language facade.
            this.provideMainSettingsInteractorProvider =
                    DoubleCheck.provider(
                            MainSettingsModule_ProvideMainSettingsInteractorFactory.create(
                                    mainSettingsModuleParam,
                                    DaggerAppComponent.this.provideUserInteractorProvider,
                                    DaggerAppComponent.this.provideLanguageInterctorFacadeProvider));

            // Reads the implementation field set by the nested assignment above.
            this.provideAuthControllerProvider =
                    DoubleCheck.provider(
                            MainSettingsModule_ProvideAuthControllerFactory.create(
                                    mainSettingsModuleParam, this.provideAuthControllerImplProvider));

            // Unscoped presenter factory combining this component's interactor and auth controller
            // with outer bindings.
            this.mainSettingsPresenterProvider =
                    MainSettingsPresenter_Factory.create(
                            this.provideMainSettingsInteractorProvider,
                            DaggerAppComponent.this.provideSaleInteractorProvider,
                            this.provideAuthControllerProvider,
                            DaggerAppComponent.this.provideErrorHandlerProvider,
                            DaggerAppComponent.this.provideSessionController$app_ewaChinaReleaseProvider,
                            DaggerAppComponent.this.provideLocalNotificationExerciseInteractorProvider,
                            DaggerAppComponent.this.provideRemoteConfigUseCaseProvider);

            // Version provider built from remote config and preferences.
            this.provideOnboardingVersionProvider$app_ewaChinaReleaseProvider =
                    DoubleCheck.provider(
                            MainSettingsModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory.create(
                                    mainSettingsModuleParam,
                                    DaggerAppComponent.this.provideRemoteConfigUseCaseProvider,
                                    DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider));
        }


        @Override
        public void inject(MainSettingsFragment mainSettingsFragment) {
            injectMainSettingsFragment(mainSettingsFragment);
        }


        /**
         * Sets the UI controller, the presenter provider and the version provider.
         */
        private MainSettingsFragment injectMainSettingsFragment(
                MainSettingsFragment mainSettingsFragment) {
            MainSettingsFragment_MembersInjector.injectAuthControllerUi(
                    mainSettingsFragment, this.provideAuthControllerUiProvider.get());
            MainSettingsFragment_MembersInjector.injectPresenterProvider(
                    mainSettingsFragment, this.mainSettingsPresenterProvider);
            MainSettingsFragment_MembersInjector.injectOnboardingVersionProvidere(
                    mainSettingsFragment,
                    this.provideOnboardingVersionProvider$app_ewaChinaReleaseProvider.get());
            return mainSettingsFragment;
        }
}


    // User statistics component with one scoped interactor.
    private final class UserStatisticsComponentImpl implements UserStatisticsComponent {

        private Provider<UserStatisticsInteractor> provideUserStatisticsInteractorProvider;


        private UserStatisticsComponentImpl(UserStatisticsModule userStatisticsModuleParam) {

            initialize(userStatisticsModuleParam);
        }


        /**
         * New presenter per injection, over the scoped interactor and the error handler.
         */
        private UserStatisticsPresenter getUserStatisticsPresenter() {
            return new UserStatisticsPresenter(
                    this.provideUserStatisticsInteractorProvider.get(),
                    DaggerAppComponent.this.provideErrorHandlerProvider.get());
        }


        private void initialize(final UserStatisticsModule userStatisticsModuleParam) {
            // Interactor over the outer user repository.
            this.provideUserStatisticsInteractorProvider =
                    DoubleCheck.provider(
                            UserStatisticsModule_ProvideUserStatisticsInteractorFactory.create(
                                    userStatisticsModuleParam, DaggerAppComponent.this.provideUserRepositoryProvider));
        }


        @Override
        public void inject(UserStatisticsFragment userStatisticsFragment) {
            injectUserStatisticsFragment(userStatisticsFragment);
        }


        /**
         * A fresh presenter and the utils bus.
         */
        private UserStatisticsFragment injectUserStatisticsFragment(
                UserStatisticsFragment userStatisticsFragment) {
            UserStatisticsFragment_MembersInjector.injectPresenter(
                    userStatisticsFragment, getUserStatisticsPresenter());
            UserStatisticsFragment_MembersInjector.injectRxBus(
                    userStatisticsFragment, DaggerAppComponent.this.provideRxBusProvider.get());
            return userStatisticsFragment;
        }
}



    // Feedback component whose service, repository and presenter are all scoped.
    private final class NewFeedBackComponentImpl implements NewFeedBackComponent {

        private Provider<NewFeedBackService> provideNewFeedBackServiceProvider;


        private Provider<NewFeedBackRepository> provideNewFeedBackRepositoryProvider;


        private Provider<NewFeedBackPresenter> provideNewFeedBackPresenterProvider;


        private NewFeedBackComponentImpl(NewFeedBackModule newFeedBackModuleParam) {

            initialize(newFeedBackModuleParam);
        }


        private void initialize(final NewFeedBackModule newFeedBackModuleParam) {
            // Nested assignments run innermost first: the service field, then the repository
            // field, then the presenter, so each is created after what it needs. The presenter
            // also takes preferences, the error handler and app state.
            this.provideNewFeedBackPresenterProvider =
                    DoubleCheck.provider(
                            NewFeedBackModule_ProvideNewFeedBackPresenterFactory.create(
                                    newFeedBackModuleParam,
                                    (this.provideNewFeedBackRepositoryProvider =
                                            DoubleCheck.provider(
                                                    NewFeedBackModule_ProvideNewFeedBackRepositoryFactory.create(
                                                            newFeedBackModuleParam,
                                                            (this.provideNewFeedBackServiceProvider =
                                                                    DoubleCheck.provider(
                                                                            NewFeedBackModule_ProvideNewFeedBackServiceFactory.create(
                                                                                    newFeedBackModuleParam,
                                                                                    DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider)))))),
                                    DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
                                    DaggerAppComponent.this.provideErrorHandlerProvider,
                                    DaggerAppComponent.this.provideAppStateInteractorProvider));
        }


        @Override
        public void inject(NewFeedbackActivity newFeedbackActivity) {
            injectNewFeedbackActivity(newFeedbackActivity);
        }


        /**
         * Sets the scoped presenter. Repeated injections within one component share it.
         */
        private NewFeedbackActivity injectNewFeedbackActivity(
                NewFeedbackActivity newFeedbackActivity) {
            NewFeedbackActivity_MembersInjector.injectMPresenter(
                    newFeedbackActivity, this.provideNewFeedBackPresenterProvider.get());
            return newFeedbackActivity;
        }
}



    // Book reader component.
    private final class BookReaderComponentImpl implements BookReaderComponent {

        private Provider<BookReaderService> provideBookReaderServiceProvider;


        private Provider<BookReaderRepository> provideBookReaderRepositoryProvider;


        private Provider<BookPositionalDataSource> provideBookPositionalDataSourceProvider;


        private Provider<BookReaderPresenter> provideBookReaderPresenterProvider;


        private Provider<BookReaderFullTextService> provideBookReaderFullTextServiceProvider;


        private Provider<Executor> provideBackGroundExecutorProvider;


        private BookReaderComponentImpl(BookReaderModule bookReaderModuleParam) {

            initialize(bookReaderModuleParam);
        }


        private void initialize(final BookReaderModule bookReaderModuleParam) {
            // Both services come from the outer API service.
            this.provideBookReaderServiceProvider =
                    DoubleCheck.provider(
                            BookReaderModule_ProvideBookReaderServiceFactory.create(
                                    bookReaderModuleParam,
                                    DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));

            this.provideBookReaderFullTextServiceProvider =
                    DoubleCheck.provider(
                            BookReaderModule_ProvideBookReaderFullTextServiceFactory.create(
                                    bookReaderModuleParam,
                                    DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));

            // The repository is assigned inside this expression, after both services exist. The
            // data source here and the presenter in the next statement therefore receive the same
            // repository.
            this.provideBookPositionalDataSourceProvider =
                    DoubleCheck.provider(
                            BookReaderModule_ProvideBookPositionalDataSourceFactory.create(
                                    bookReaderModuleParam,
                                    (this.provideBookReaderRepositoryProvider =
                                            DoubleCheck.provider(
                                                    BookReaderModule_ProvideBookReaderRepositoryFactory.create(
                                                            bookReaderModuleParam,
                                                            this.provideBookReaderServiceProvider,
                                                            this.provideBookReaderFullTextServiceProvider,
                                                            DaggerAppComponent.this.providerQdslHelper$app_ewaChinaReleaseProvider)))));

            // Presenter built with the repository and data source above and many outer bindings,
            // including the audiobook control and the SaleManager.
            this.provideBookReaderPresenterProvider =
                    DoubleCheck.provider(
                            BookReaderModule_ProvideBookReaderPresenterFactory.create(
                                    bookReaderModuleParam,
                                    this.provideBookReaderRepositoryProvider,
                                    this.provideBookPositionalDataSourceProvider,
                                    DaggerAppComponent.this.provideErrorHandlerProvider,
                                    DaggerAppComponent.this.provideAudiobookControlProvider,
                                    DaggerAppComponent.this.provideAudiobookRepositoryProvider,
                                    DaggerAppComponent.this.provideRemoteConfigUseCaseProvider,
                                    DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
                                    DaggerAppComponent.this.provideEventLoggerProvider,
                                    DaggerAppComponent.this.provideSaleInteractorProvider,
                                    DaggerAppComponent.this.provideTestCounterProvider));

            // Background executor from the module alone.
            this.provideBackGroundExecutorProvider =
                    DoubleCheck.provider(
                            BookReaderModule_ProvideBackGroundExecutorFactory.create(bookReaderModuleParam));
        }


        @Override
        public void inject(BookReaderActivity bookReaderActivity) {
            injectBookReaderActivity(bookReaderActivity);
        }


        @Override
        public void inject(ReaderSettingsView readerSettingsView) {
            injectReaderSettingsView(readerSettingsView);
        }


        /**
         * Presenter, executor, the outer speaker and the logger.
         */
        private BookReaderActivity injectBookReaderActivity(BookReaderActivity bookReaderActivity) {
            BookReaderActivity_MembersInjector.injectMPresenter(
                    bookReaderActivity, this.provideBookReaderPresenterProvider.get());
            BookReaderActivity_MembersInjector.injectMBackGroundExecutor(
                    bookReaderActivity, this.provideBackGroundExecutorProvider.get());
            BookReaderActivity_MembersInjector.injectSpeaker(
                    bookReaderActivity, DaggerAppComponent.this.provideSpeakerProvider.get());
            BookReaderActivity_MembersInjector.injectEventsLogger(
                    bookReaderActivity, DaggerAppComponent.this.provideEventLoggerProvider.get());
            return bookReaderActivity;
        }


        /**
         * The settings view shares this component's repository with the presenter.
         */
        private ReaderSettingsView injectReaderSettingsView(ReaderSettingsView readerSettingsView) {
            ReaderSettingsView_MembersInjector.injectRepository(
                    readerSettingsView, this.provideBookReaderRepositoryProvider.get());
            ReaderSettingsView_MembersInjector.injectAudiobookControl(
                    readerSettingsView, DaggerAppComponent.this.provideAudiobookControlProvider.get());
            return readerSettingsView;
        }
}



    // Book preview component.
    private final class BookPreviewComponentImpl implements BookPreviewComponent {

        private Provider<BooksPreviewService> provideBooksPreviewServiceProvider;


        private Provider<BooksPreviewRepository> provideBooksPreviewRepositoryProvider;


        private Provider<BookPreviewPresenter> provideBookPreviewPresenterProvider;


        private Provider<AdAnalyticsEventHelper> provideAdvertisingEventHelperProvider;


        private BookPreviewComponentImpl(BookPreviewModule bookPreviewModuleParam) {

            initialize(bookPreviewModuleParam);
        }


        private void initialize(final BookPreviewModule bookPreviewModuleParam) {
            // Service over the outer API service. It must come before the repository built in the
            // next statement.
            this.provideBooksPreviewServiceProvider =
                    DoubleCheck.provider(
                            BookPreviewModule_ProvideBooksPreviewServiceFactory.create(
                                    bookPreviewModuleParam,
                                    DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));

            // The repository is assigned inline from the query helper and the service above, then
            // passed with six outer bindings to the presenter.
            this.provideBookPreviewPresenterProvider =
                    DoubleCheck.provider(
                            BookPreviewModule_ProvideBookPreviewPresenterFactory.create(
                                    bookPreviewModuleParam,
                                    (this.provideBooksPreviewRepositoryProvider =
                                            DoubleCheck.provider(
                                                    BookPreviewModule_ProvideBooksPreviewRepositoryFactory.create(
                                                            bookPreviewModuleParam,
                                                            DaggerAppComponent.this.providerQdslHelper$app_ewaChinaReleaseProvider,
                                                            this.provideBooksPreviewServiceProvider))),
                                    DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
                                    DaggerAppComponent.this.provideSaleInteractorProvider,
                                    DaggerAppComponent.this.provideEventLoggerProvider,
                                    DaggerAppComponent.this.provideErrorHandlerProvider,
                                    DaggerAppComponent.this.providePateAppControllerProvider,
                                    DaggerAppComponent.this.provideRemoteConfigUseCaseProvider));

            // Ad helper scoped to this component.
            this.provideAdvertisingEventHelperProvider =
                    DoubleCheck.provider(
                            BookPreviewModule_ProvideAdvertisingEventHelperFactory.create(
                                    bookPreviewModuleParam, DaggerAppComponent.this.provideEventLoggerProvider));
        }


        @Override
        public void inject(BookPreviewActivity bookPreviewActivity) {
            injectBookPreviewActivity(bookPreviewActivity);
        }


        /**
         * Presenter, preferences and the ad helper.
         */
        private BookPreviewActivity injectBookPreviewActivity(
                BookPreviewActivity bookPreviewActivity) {
            BookPreviewActivity_MembersInjector.injectMPresenter(
                    bookPreviewActivity, this.provideBookPreviewPresenterProvider.get());
            BookPreviewActivity_MembersInjector.injectPrefManager(
                    bookPreviewActivity,
                    DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
            BookPreviewActivity_MembersInjector.injectAdAnalyticsEventHelper(
                    bookPreviewActivity, this.provideAdvertisingEventHelperProvider.get());
            return bookPreviewActivity;
        }
}


  // Dashboard component.
  private final class MainDashboardComponentImpl implements MainDashboardComponent {

    private Provider<MainDashboardInteractor> provideMainDashboardInteractorProvider;


    private Provider<MainDashboardPresenter> mainDashboardPresenterProvider;


    private MainDashboardComponentImpl(MainDashboardModule mainDashboardModuleParam) {

      initialize(mainDashboardModuleParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final MainDashboardModule mainDashboardModuleParam) {
      // Interactor over the user interactor and the user repository.
      this.provideMainDashboardInteractorProvider =
          DoubleCheck.provider(
              MainDashboardModule_ProvideMainDashboardInteractorFactory.create(
                  mainDashboardModuleParam,
                 DaggerAppComponent.this.provideUserInteractorProvider,
                  DaggerAppComponent.this.provideUserRepositoryProvider));
      // Unscoped presenter factory. Each presenter shares the interactor.
      this.mainDashboardPresenterProvider =
          MainDashboardPresenter_Factory.create(
              provideMainDashboardInteractorProvider,
              DaggerAppComponent.this.provideErrorHandlerProvider,
              DaggerAppComponent.this.provideUsageTimeInteractorProvider,
              DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider);
    }


    @Override
    public void inject(MainDashboardFragment mainDashboardFragment) {
      injectMainDashboardFragment(mainDashboardFragment);
    }


    /**
     * Presenter provider and the events logger.
     */
    private MainDashboardFragment injectMainDashboardFragment(
        MainDashboardFragment instance) {
      MainDashboardFragment_MembersInjector.injectPresenterProvider(
          instance, mainDashboardPresenterProvider);
      MainDashboardFragment_MembersInjector.injectEventsLogger(
          instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
      return instance;
    }
}



  // Library component.
  private final class LibraryComponentImpl implements LibraryComponent {

    private Provider<LibraryRepository> provideLibraryRepository$app_ewaChinaReleaseProvider;


    private Provider<LibraryPresenter> provideLibraryPresenter$app_ewaChinaReleaseProvider;


    private LibraryComponentImpl(LibraryModule libraryModuleParam) {

      initialize(libraryModuleParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final LibraryModule libraryModuleParam) {
      // Repository over the outer API service.
      this.provideLibraryRepository$app_ewaChinaReleaseProvider =
          DoubleCheck.provider(
              LibraryModule_ProvideLibraryRepository$app_ewaChinaReleaseFactory.create(
                  libraryModuleParam,
                 DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));
      // The presenter is scoped, so although the fragment gets a provider, every get() within this
      // component returns the same presenter.
      this.provideLibraryPresenter$app_ewaChinaReleaseProvider =
          DoubleCheck.provider(
              LibraryModule_ProvideLibraryPresenter$app_ewaChinaReleaseFactory.create(
                  libraryModuleParam,
                  provideLibraryRepository$app_ewaChinaReleaseProvider,
                 DaggerAppComponent.this.provideErrorHandlerProvider,
                 DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
                 DaggerAppComponent.this.provideSaleInteractorProvider,
                 DaggerAppComponent.this.provideEventLoggerProvider,
                 DaggerAppComponent.this.provideTestCounterProvider,
                 DaggerAppComponent.this.provideUserInteractorProvider));
    }


    @Override
    public void inject(LibraryMainFragment libraryMainFragment) {
      injectLibraryMainFragment(libraryMainFragment);
    }


    private LibraryMainFragment injectLibraryMainFragment(LibraryMainFragment instance) {
      LibraryMainFragment_MembersInjector.injectPresenterProvider(
          instance, provideLibraryPresenter$app_ewaChinaReleaseProvider);
      return instance;
    }
}



  // Books component: one books repository feeding seven paging data sources and a presenter.
  private final class BooksComponentImpl implements BooksComponent {

    private Provider<BooksService> provideBooksServiceProvider;


    private Provider<BooksRepository> provideBooksRepositoryProvider;


    private Provider<BookDataListService> provideGenreServiceProvider;


    private Provider<BookDataListRepository> provideBookGenreRepositoryProvider;


    private Provider<BookMainPositionalDataSource> provideBookMainPositionalDataSourceProvider;


    private Provider<BookGenrePositionalDataSource> provideBookGenrePositionalDataSourceProvider;


    private Provider<BookDifficultyPositionalDataSource> provideBookDifficultyPositionalDataSourceProvider;


    private Provider<BookOriginalPositionalDataSource> provideBookOriginalPositionalDataSourceProvider;


    private Provider<BookAudioPositionalDataSource> provideBookAudioPositionalDataSourceProvider;


    private Provider<ArticlePopularPositionalDataSource> provideArticlePopularPositionalDataSourceProvider;


    private Provider<ArticleGenrePositionalDataSource> provideArticleGenrePositionalDataSourceProvider;


    private Provider<BooksMainInteractor> provideBooksMainInteractorProvider;


    private Provider<BooksPresenter> provideBooksPresenterProvider;


    private Provider<Executor> provideBackGroundExecutorProvider;


    private BooksComponentImpl(BooksModule booksModuleParam) {

      initialize(booksModuleParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final BooksModule booksModuleParam) {
      // Books service from the API service.
      this.provideBooksServiceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBooksServiceFactory.create(
                  booksModuleParam, DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));
      // Repository over the service, the query helper, preferences, the error handler and the
      // logger.
      this.provideBooksRepositoryProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBooksRepositoryFactory.create(
                  booksModuleParam,
                  provideBooksServiceProvider,
                  DaggerAppComponent.this.providerQdslHelper$app_ewaChinaReleaseProvider,
                  DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
                  DaggerAppComponent.this.provideErrorHandlerProvider,
                  DaggerAppComponent.this.provideEventLoggerProvider));
      // Separate service for genre data.
      this.provideGenreServiceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideGenreServiceFactory.create(
                  booksModuleParam, DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));
      // Genre repository over that service. Only the interactor uses it.
      this.provideBookGenreRepositoryProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBookGenreRepositoryFactory.create(
                  booksModuleParam, provideGenreServiceProvider));
      // This data source and the six after it are each scoped, and each is built over the same
      // books repository.
      this.provideBookMainPositionalDataSourceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBookMainPositionalDataSourceFactory.create(
                  booksModuleParam, provideBooksRepositoryProvider));
      this.provideBookGenrePositionalDataSourceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBookGenrePositionalDataSourceFactory.create(
                  booksModuleParam, provideBooksRepositoryProvider));
      this.provideBookDifficultyPositionalDataSourceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBookDifficultyPositionalDataSourceFactory.create(
                  booksModuleParam, provideBooksRepositoryProvider));
      this.provideBookOriginalPositionalDataSourceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBookOriginalPositionalDataSourceFactory.create(
                  booksModuleParam, provideBooksRepositoryProvider));
      this.provideBookAudioPositionalDataSourceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBookAudioPositionalDataSourceFactory.create(
                  booksModuleParam, provideBooksRepositoryProvider));
      this.provideArticlePopularPositionalDataSourceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideArticlePopularPositionalDataSourceFactory.create(
                  booksModuleParam, provideBooksRepositoryProvider));
      this.provideArticleGenrePositionalDataSourceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideArticleGenrePositionalDataSourceFactory.create(
                  booksModuleParam, provideBooksRepositoryProvider));
      // Interactor over the genre repository.
      this.provideBooksMainInteractorProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBooksMainInteractorFactory.create(
                  booksModuleParam, provideBookGenreRepositoryProvider));
      // The presenter takes the repository, all seven data sources, the interactor and outer
      // bindings, so the data sources must exist before this statement.
      this.provideBooksPresenterProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBooksPresenterFactory.create(
                  booksModuleParam,
                  provideBooksRepositoryProvider,
                 DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
                  provideBookMainPositionalDataSourceProvider,
                  provideBookGenrePositionalDataSourceProvider,
                  provideBookDifficultyPositionalDataSourceProvider,
                  provideBookOriginalPositionalDataSourceProvider,
                  provideBookAudioPositionalDataSourceProvider,
                  provideArticlePopularPositionalDataSourceProvider,
                  provideArticleGenrePositionalDataSourceProvider,
                  provideBooksMainInteractorProvider,
                 DaggerAppComponent.this.provideSaleInteractorProvider,
                 DaggerAppComponent.this.provideErrorHandlerProvider));
      // Executor from the module alone.
      this.provideBackGroundExecutorProvider =
          DoubleCheck.provider(BooksModule_ProvideBackGroundExecutorFactory.create(booksModuleParam));
    }


    @Override
    public void inject(BooksFragment booksFragment) {
      injectBooksFragment(booksFragment);
    }


    /**
     * Sets the scoped presenter and the executor.
     */
    private BooksFragment injectBooksFragment(BooksFragment instance) {
      BooksFragment_MembersInjector.injectMPresenter(instance, provideBooksPresenterProvider.get());
      BooksFragment_MembersInjector.injectMBackGroundExecutor(
          instance, provideBackGroundExecutorProvider.get());
      return instance;
    }
}



  // Courses component. It also hosts lesson components.
  private final class CoursesComponentImpl implements CoursesComponent {

    private Provider<CoursesRepositoryImpl> coursesRepositoryImplProvider;


    private Provider<CoursesRepository> provideCoursesRepositoryProvider;


    private Provider<CourseDetailPresenter> provideCoursesListPresenterProvider;


    private Provider<AdAnalyticsEventHelper> provideAdvertisingEventHelperProvider;


    private Provider<CoursesInteractor> provideCoursesInteractorProvider;


    private Provider<MainCoursesPresenter> mainCoursesPresenterProvider;


    private Provider<LessonWordsRepositoryImpl> lessonWordsRepositoryImplProvider;


    private Provider<LessonWordsRepository> provideLessonWordsRepositoryProvider;


    private CoursesComponentImpl(CoursesModule coursesModuleParam) {

      initialize(coursesModuleParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final CoursesModule coursesModuleParam) {
      // Implementation factory over the API service.
      this.coursesRepositoryImplProvider =
          CoursesRepositoryImpl_Factory.create(
              DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider);
      // Raw cast: the implementation provider is exposed under its repository interface
      this.provideCoursesRepositoryProvider =
          DoubleCheck.provider((Provider) coursesRepositoryImplProvider);
      // Scoped CourseDetailPresenter. Both CourseDetailFragment's provider and each
      // LessonPreviewPresenter reach this instance.
      this.provideCoursesListPresenterProvider =
          DoubleCheck.provider(
              CoursesModule_ProvideCoursesListPresenterFactory.create(
                  coursesModuleParam,
                 DaggerAppComponent.this.provideRemoteConfigUseCaseProvider,
                  provideCoursesRepositoryProvider,
                 DaggerAppComponent.this.provideCourseProgressRepositoryProvider,
                 DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
                 DaggerAppComponent.this.provideSaleInteractorProvider,
                 DaggerAppComponent.this.provideEventLoggerProvider,
                  CourseDetailsMapper_Factory.create(),
                 DaggerAppComponent.this.provideTestCounterProvider));
      // Ad helper scoped to this component. Lesson components opened from it reuse it.
      this.provideAdvertisingEventHelperProvider =
          DoubleCheck.provider(
              CoursesModule_ProvideAdvertisingEventHelperFactory.create(
                  coursesModuleParam, DaggerAppComponent.this.provideEventLoggerProvider));
      // Interactor over the user interactor and the courses repository.
      this.provideCoursesInteractorProvider =
          DoubleCheck.provider(
              CoursesModule_ProvideCoursesInteractorFactory.create(
                  coursesModuleParam,
                 DaggerAppComponent.this.provideUserInteractorProvider,
                  provideCoursesRepositoryProvider));
      // Unscoped main courses presenter factory.
      this.mainCoursesPresenterProvider =
          MainCoursesPresenter_Factory.create(
              provideCoursesInteractorProvider,
             DaggerAppComponent.this.provideErrorHandlerProvider,
             DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
             DaggerAppComponent.this.provideKnockerSaleInteractorProvider,
             DaggerAppComponent.this.provideUserInteractorProvider);
      // Lesson words implementation over the API service, cached on the next line under its
      // interface.
      this.lessonWordsRepositoryImplProvider =
          LessonWordsRepositoryImpl_Factory.create(
              DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider);
      this.provideLessonWordsRepositoryProvider =
          DoubleCheck.provider((Provider) lessonWordsRepositoryImplProvider);
    }


    @Override
    public void inject(CourseDetailFragment courseDetailFragment) {
      injectCourseDetailFragment(courseDetailFragment);
    }


    @Override
    public void inject(MainCoursesFragment mainCoursesFragment) {
      injectMainCoursesFragment(mainCoursesFragment);
    }


    @Override
    public void inject(LessonPreviewFragment lessonPreviewFragment) {
      injectLessonPreviewFragment(lessonPreviewFragment);
    }


    /**
     * New preview presenter per injection. It receives the scoped course detail presenter, so a
     * preview and the detail screen in one component work with the same presenter object.
     */
    private LessonPreviewPresenter getLessonPreviewPresenter() {
      return new LessonPreviewPresenter(
          provideLessonWordsRepositoryProvider.get(),
         DaggerAppComponent.this.provideErrorHandlerProvider.get(),
         DaggerAppComponent.this.provideL10nResourcesProvider.get(),
          provideCoursesListPresenterProvider.get(),
         DaggerAppComponent.this.provideCourseProgressRepositoryProvider.get()
      );
    }


    @Override
    public LessonComponent makeLessonComponent(LessonModule lessonModule) {
      Preconditions.checkNotNull(lessonModule);
      return new LessonComponentImpl(lessonModule);
    }


    /**
     * Provider of the detail presenter and the scoped ad helper.
     */
    private CourseDetailFragment injectCourseDetailFragment(CourseDetailFragment instance) {
      CourseDetailFragment_MembersInjector.injectPresenterProvider(instance, provideCoursesListPresenterProvider);
      CourseDetailFragment_MembersInjector.injectAdAnalyticsEventHelper(instance, provideAdvertisingEventHelperProvider.get());
      return instance;
    }


    /**
     * Logger and the provider of main courses presenters.
     */
    private MainCoursesFragment injectMainCoursesFragment(MainCoursesFragment instance) {
      MainCoursesFragment_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
      MainCoursesFragment_MembersInjector.injectPresenterProvider(instance, mainCoursesPresenterProvider);
      return instance;
    }


    private LessonPreviewFragment injectLessonPreviewFragment(LessonPreviewFragment instance) {
      LessonPreviewFragment_MembersInjector.injectPresenter(instance, getLessonPreviewPresenter());
      return instance;
    }



    /**
     * Lesson component nested in a courses component.
     */
    private final class LessonComponentImpl implements LessonComponent {

      private Provider<CompleteLessonDelegate> completeLessonDelegateProvider;


      private Provider<LessonInteractor> provideLessonInteractorProvider;


      private Provider<LessonActivityPresenter> provideLessonActivityPresenterProvider;


      private Provider<SectionConverter> provideSectionConverterProvider;


      private Provider<ExerciseConverter> provideExerciseConverterProvider;


      private Provider<IExerciseValidatorFactory> provideExerciseValidatorFactoryProvider;


      private Provider<LessonResultsPresenter> provideLessonResultsPresenterProvider;


      private Provider<BlocksParser> provideBlocksParserProvider;


      private LessonComponentImpl(LessonModule lessonModuleParam) {

        initialize(lessonModuleParam);

      }


      @SuppressWarnings("unchecked")
      private void initialize(final LessonModule lessonModuleParam) {
        // The validator factory field is assigned within the argument list, so it exists before
        // the exercise converter factory receives it.
        this.provideExerciseConverterProvider = DoubleCheck.provider(LessonModule_ProvideExerciseConverterFactory.create(lessonModuleParam, provideExerciseValidatorFactoryProvider = DoubleCheck.provider(LessonModule_ProvideExerciseValidatorFactoryFactory.create(lessonModuleParam))));
        this.provideSectionConverterProvider = DoubleCheck.provider(LessonModule_ProvideSectionConverterFactory.create(lessonModuleParam));
        // Unscoped delegate from the context adapter.
        this.completeLessonDelegateProvider = CompleteLessonDelegate_Factory.create(provideContextProvider);
        // The interactor field is assigned inline from the lesson repository, both converters and
        // the delegate, and the activity presenter is then built over it with outer bindings. The
        // converters must be assigned above.
        this.provideLessonActivityPresenterProvider = DoubleCheck.provider(LessonModule_ProvideLessonActivityPresenterFactory.create(lessonModuleParam, provideLessonInteractorProvider = DoubleCheck.provider(LessonModule_ProvideLessonInteractorFactory.create(lessonModuleParam, provideLessonRepositoryProvider, provideExerciseConverterProvider, provideSectionConverterProvider, provideEventLoggerProvider, provideCourseProgressRepositoryProvider, provideErrorHandlerProvider, completeLessonDelegateProvider)), provideEventLoggerProvider, provideErrorHandlerProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideSessionController$app_ewaChinaReleaseProvider, provideTestCounterProvider));
        // The results presenter uses CoursesComponentImpl.this's lesson words repository.
        this.provideLessonResultsPresenterProvider = DoubleCheck.provider(LessonModule_ProvideLessonResultsPresenterFactory.create(lessonModuleParam, providePreferencesManager$app_ewaChinaReleaseProvider, provideCourseProgressRepositoryProvider, provideSaleInteractorProvider, providePateAppControllerProvider, provideEventLoggerProvider, CoursesComponentImpl.this.provideLessonWordsRepositoryProvider));
        // Blocks parser shared by every exercise fragment in this component.
        this.provideBlocksParserProvider = DoubleCheck.provider(LessonModule_ProvideBlocksParserFactory.create(lessonModuleParam));
      }


      @Override
      public void inject(LessonActivity lessonActivity) {
        injectLessonActivity(lessonActivity);
      }


      @Override
      public void inject(LessonResultsActivity lessonResultsActivity) {
        injectLessonResultsActivity(lessonResultsActivity);
      }


      @Override
      public void inject(ComposeWordSimpleExerciseFragment composeWordSimpleExerciseFragment) {
        injectComposeWordSimpleExerciseFragment(composeWordSimpleExerciseFragment);
      }


      @Override
      public void inject(ComposeWordComplexExerciseFragment fragment) {
        injectComposeWordComplexExerciseFragment(fragment);
      }


      @Override
      public void inject(ListenWordExerciseFragment fragment) {
        injectListenWordExerciseFragment(fragment);
      }


      @Override
      public void inject(ComposeByVideoExerciseFragment fragment) {
        injectComposeByVideoExerciseFragment(fragment);
      }


      @Override
      public void inject(ComposeByTextExerciseFragment fragment) {
        injectComposeByTextExerciseFragment(fragment);
      }


      @Override
      public void inject(
          ComposeSimpleSpanishWordExerciseFragment composeSimpleSpanishWordExerciseFragment) {
        injectComposeSimpleSpanishWordExerciseFragment(composeSimpleSpanishWordExerciseFragment);
      }


      @Override
      public void inject(
          ComposeComplexSpanishWordExerciseFragment composeComplexSpanishWordExerciseFragment) {
        injectComposeComplexSpanishWordExerciseFragment(composeComplexSpanishWordExerciseFragment);
      }


      /**
       * Presenter, logger, and the ad helper from the enclosing courses component.
       */
      private LessonActivity injectLessonActivity(LessonActivity instance) {
        LessonActivity_MembersInjector.injectMPresenter(instance, provideLessonActivityPresenterProvider.get());
        LessonActivity_MembersInjector.injectMEventsLogger(instance, provideEventLoggerProvider.get());
        LessonActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, provideAdvertisingEventHelperProvider.get());
        return instance;
      }


      /**
       * Results presenter and the same ad helper.
       */
      private LessonResultsActivity injectLessonResultsActivity(LessonResultsActivity instance) {
        LessonResultsActivity_MembersInjector.injectMPresenter(instance, provideLessonResultsPresenterProvider.get());
        LessonResultsActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, provideAdvertisingEventHelperProvider.get());
        return instance;
      }


      /**
       * Exercise fragments are filled through two injectors, one for the compose-word family and
       * one for compose-by-type, but each gets the same scoped blocks parser.
       */
      private ComposeWordSimpleExerciseFragment injectComposeWordSimpleExerciseFragment(
          ComposeWordSimpleExerciseFragment instance) {
        ComposeWordTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, provideBlocksParserProvider.get());
        return instance;
      }


      private ComposeWordComplexExerciseFragment injectComposeWordComplexExerciseFragment(
          ComposeWordComplexExerciseFragment instance) {
        ComposeWordTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, provideBlocksParserProvider.get());
        return instance;
      }


      private ListenWordExerciseFragment injectListenWordExerciseFragment(
          ListenWordExerciseFragment instance) {
        ComposeWordTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, provideBlocksParserProvider.get());
        return instance;
      }


      private ComposeByVideoExerciseFragment injectComposeByVideoExerciseFragment(
          ComposeByVideoExerciseFragment instance) {
        ComposeByTypeFragment_MembersInjector.injectMBlocksParser(instance, provideBlocksParserProvider.get());
        return instance;
      }


      private ComposeByTextExerciseFragment injectComposeByTextExerciseFragment(
          ComposeByTextExerciseFragment instance) {
        ComposeByTypeFragment_MembersInjector.injectMBlocksParser(instance, provideBlocksParserProvider.get());
        return instance;
      }


      private ComposeSimpleSpanishWordExerciseFragment injectComposeSimpleSpanishWordExerciseFragment(
          ComposeSimpleSpanishWordExerciseFragment instance) {
        ComposeByTypeFragment_MembersInjector.injectMBlocksParser(instance, provideBlocksParserProvider.get());
        return instance;
      }


      private ComposeComplexSpanishWordExerciseFragment injectComposeComplexSpanishWordExerciseFragment(
          ComposeComplexSpanishWordExerciseFragment instance) {
        ComposeByTypeFragment_MembersInjector.injectMBlocksParser(instance, provideBlocksParserProvider.get());
        return instance;
      }
}
}



  // Main screen component with one scoped presenter.
  private final class MainComponentImpl implements MainComponent {

    private Provider<MainPresenter> provideMainActivityPresenterProvider;


    private MainComponentImpl(MainModule mainModuleParam) {

      initialize(mainModuleParam);

    }


    /**
     * New validation object per call, unlike the scoped one in DeeplinkComponentImpl.
     */
    private NavigationDeeplinkValidation getNavigationDeeplinkValidation() {
      return new NavigationDeeplinkValidation(providePreferencesManager$app_ewaChinaReleaseProvider.get());
    }


    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam) {
      // Presenter built from preferences, the language facade, the user interactor, audiobook
      // control, error handler, logger, push control, sale interactor, remote config, knocker sale
      // interactor and app state.
      this.provideMainActivityPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainActivityPresenterFactory.create(mainModuleParam, providePreferencesManager$app_ewaChinaReleaseProvider, provideLanguageInterctorFacadeProvider, provideUserInteractorProvider, provideAudiobookControlProvider, provideErrorHandlerProvider, provideEventLoggerProvider, providePushControlManagerProvider, provideSaleInteractorProvider, provideRemoteConfigUseCaseProvider, provideKnockerSaleInteractorProvider, provideAppStateInteractorProvider));
    }


    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }


    /**
     * Presenter, preferences and a new validation.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMPresenter(instance, provideMainActivityPresenterProvider.get());
      MainActivity_MembersInjector.injectMPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
      MainActivity_MembersInjector.injectNavigationDeeplinkValidation(instance, getNavigationDeeplinkValidation());
      return instance;
    }
}



  // Onboarding component: an onboarding repository and interactor, recommendation bindings, its
  // own payment controller and several presenter factories. Its subcomponents read the interactor
  // and the payment controller from it.
  private final class OnboardingComponentImpl implements OnboardingComponent {

    private Provider<CoursesRepository> bindsCourseRepositoryProvider;


    private Provider<OnboardingRecommendationsPresenter> bindsPresenterProvider;


    private Provider<OnboardingRecommendationsRepository> bindsRepositoryProvider;


    private Provider<CoursesRepositoryImpl> coursesRepositoryImplProvider;


    private Provider<OnboardingPresenter> onboardingPresenterProvider;


    private Provider<OnboardingProgramCalculatingPresenter> onboardingProgramCalculatingPresenterProvider;


    private Provider<OnboardingProgramReportPresenter> onboardingProgramReportPresenterProvider;


    private Provider<OnboardingRecommendationsInteractorImpl> onboardingRecommendationsInteractorImplProvider;


    private Provider<OnboardingRecommendationsRepositoryImpl> onboardingRecommendationsRepositoryImplProvider;


    private Provider<OnboardingInteractor> provideInteractorProvider;


    private Provider<PaymentController> providePaymentControllerProvider;

    /**
     * Module object created in the constructor before initialize reads it.
     */
    private final PaymentControllerModule paymentControllerModule;


    private Provider<PaymentControllerUi> providePaymentUiControllerProvider;


    private Provider<OnboardingRepository> provideRepositoryProvider;


    private OnboardingComponentImpl(OnboardingModule onboardingModuleParam) {
      this.paymentControllerModule = new PaymentControllerModule();
      initialize(onboardingModuleParam);

    }


    // Providers are created in dependency order: each one must exist before it is passed on.
    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingModule onboardingModuleParam) {
      // Repository first, since the interactor on the next line is built over it.
      this.provideRepositoryProvider = DoubleCheck.provider(OnboardingModule_ProvideRepositoryFactory.create(onboardingModuleParam, providePreferencesManager$app_ewaChinaReleaseProvider, provideApiService$app_ewaChinaReleaseProvider, provideRemoteConfigUseCaseProvider));
      // Interactor shared by the presenters here and by the list, language and leave-email
      // subcomponents.
      this.provideInteractorProvider = DoubleCheck.provider(OnboardingModule_ProvideInteractorFactory.create(onboardingModuleParam, provideRepositoryProvider, provideLanguageUseCaseProvider, provideRemoteConfigUseCaseProvider, provideDeviceInfoProvider, provideEventLoggerProvider, provideUserInteractorProvider));
      this.onboardingRecommendationsRepositoryImplProvider = OnboardingRecommendationsRepositoryImpl_Factory.create(provideApiService$app_ewaChinaReleaseProvider);
      // The raw cast caches the recommendations implementation under its repository interface.
      this.bindsRepositoryProvider = DoubleCheck.provider((Provider) onboardingRecommendationsRepositoryImplProvider);
      // Recommendations interactor over that repository and the language use case.
      this.onboardingRecommendationsInteractorImplProvider = DoubleCheck.provider(OnboardingRecommendationsInteractorImpl_Factory.create(bindsRepositoryProvider, provideLanguageUseCaseProvider));
      // Unscoped onboarding presenter factory. The recommendations interactor is passed through a
      // raw cast.
      this.onboardingPresenterProvider = OnboardingPresenter_Factory.create(provideInteractorProvider, (Provider) onboardingRecommendationsInteractorImplProvider, provideErrorHandlerProvider, provideL10nResourcesProvider, provideSessionController$app_ewaChinaReleaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideEventLoggerProvider, localNotificationOnboardingInteractorProvider, provideAppStateInteractorProvider);
      // Payment controller scoped to this component. Screen subscription components opened here
      // use it.
      this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(paymentControllerModule, provideApplicationProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideSubscriptionRepositoryProvider, provideEventLoggerProvider, dbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageHelperProvider, providePayloadProvider));
      this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(paymentControllerModule, providePaymentControllerProvider));
      // A separate courses repository for this component, not shared with any courses component.
      this.coursesRepositoryImplProvider = CoursesRepositoryImpl_Factory.create(provideApiService$app_ewaChinaReleaseProvider);
      this.bindsCourseRepositoryProvider = DoubleCheck.provider((Provider) coursesRepositoryImplProvider);
      // Scoped recommendations presenter built from the recommendations interactor, the onboarding
      // interactor, the courses repository, the progress repository and preferences.
      this.bindsPresenterProvider = DoubleCheck.provider(OnboardingRecommendationsModule_BindsPresenterFactory.create((Provider) onboardingRecommendationsInteractorImplProvider, provideInteractorProvider, bindsCourseRepositoryProvider, provideCourseProgressRepositoryProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
      // Two unscoped presenter factories over the onboarding interactor.
      this.onboardingProgramCalculatingPresenterProvider = OnboardingProgramCalculatingPresenter_Factory.create(provideInteractorProvider, provideErrorHandlerProvider);
      this.onboardingProgramReportPresenterProvider = OnboardingProgramReportPresenter_Factory.create(provideInteractorProvider, provideErrorHandlerProvider, provideL10nResourcesProvider);
    }


    @Override
    public void inject(OnboardingActivity onboardingActivityParam) {
      injectOnboardingActivity(onboardingActivityParam);
    }


    @Override
    public void inject(OnboardingRecommendationsFragment onboardingRecommendationsFragmentParam) {
      injectOnboardingRecommendationsFragment(onboardingRecommendationsFragmentParam);
    }


    @Override
    public void inject(
        OnboardingProgramCalculatingFragment onboardingProgramCalculatingFragmentParam) {
      injectOnboardingProgramCalculatingFragment(onboardingProgramCalculatingFragmentParam);
    }


    @Override
    public void inject(OnboardingProgramReportFragment onboardingProgramReportFragmentParam) {
      injectOnboardingProgramReportFragment(onboardingProgramReportFragmentParam);
    }


    /**
     * The subcomponent make methods reject null modules and return new instances tied to this
     * onboarding component.
     */
    @Override
    public OnboardingWelcomeSubcomponent makeWelcomeSubcomponent(
        OnboardingWelcomeModule onboardingWelcomeModuleParam) {
      Preconditions.checkNotNull(onboardingWelcomeModuleParam);
      return new OnboardingWelcomeSubcomponentImpl(onboardingWelcomeModuleParam);
    }


    @Override
    public OnboardingChooseLanguageSubcomponent makeLanguageSubcomponent(
        OnboardingChooseLanguageModule onboardingChooseLanguageModuleParam) {
      Preconditions.checkNotNull(onboardingChooseLanguageModuleParam);
      return new OnboardingChooseLanguageSubcomponentImpl(onboardingChooseLanguageModuleParam);
    }


    @Override
    public OnboardingListSubcomponent makeListSubcomponent(
        OnboardingListModule onboardingListModuleParam) {
      Preconditions.checkNotNull(onboardingListModuleParam);
      return new OnboardingListSubcomponentImpl(onboardingListModuleParam);
    }


    @Override
    public ScreenSubscriptionComponent makeScreenSubscriptionComponent(
        ScreenSubscriptionModule screenSubscriptionModuleParam) {
      Preconditions.checkNotNull(screenSubscriptionModuleParam);
      return new ScreenSubscriptionComponentImpl(screenSubscriptionModuleParam);
    }


    @Override
    public OnboardingLeaveEmailSubComponent makeLeaveEmailSubComponent(
        OnboardingLeaveEmailModule onboardingLeaveEmailModuleParam) {
      Preconditions.checkNotNull(onboardingLeaveEmailModuleParam);
      return new OnboardingLeaveEmailSubComponentImpl(onboardingLeaveEmailModuleParam);
    }


    /**
     * Seven members. Remote config comes straight from the outer dependency.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectPresenterProvider(instance, onboardingPresenterProvider);
      OnboardingActivity_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
      OnboardingActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
      OnboardingActivity_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
      OnboardingActivity_MembersInjector.injectEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
      OnboardingActivity_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
      OnboardingActivity_MembersInjector.injectPayloadCollector(instance, DaggerAppComponent.this.providePayloadCollectorProvider.get());
      return instance;
    }


    private OnboardingRecommendationsFragment injectOnboardingRecommendationsFragment(
        OnboardingRecommendationsFragment instance) {
      OnboardingRecommendationsFragment_MembersInjector.injectPresenterProvider(instance, bindsPresenterProvider);
      return instance;
    }


    private OnboardingProgramCalculatingFragment injectOnboardingProgramCalculatingFragment(
        OnboardingProgramCalculatingFragment instance) {
      OnboardingProgramCalculatingFragment_MembersInjector.injectPresenterProvider(instance, onboardingProgramCalculatingPresenterProvider);
      return instance;
    }


    private OnboardingProgramReportFragment injectOnboardingProgramReportFragment(
        OnboardingProgramReportFragment instance) {
      OnboardingProgramReportFragment_MembersInjector.injectPresenterProvider(instance, onboardingProgramReportPresenterProvider);
      return instance;
    }



    /**
     * Screen subscription component nested in onboarding. It uses the same injectors as the one in
     * SubsActivityComponentImpl but is tied to the onboarding payment controller.
     */
    private final class ScreenSubscriptionComponentImpl implements ScreenSubscriptionComponent {

      private Provider<SubscriptionsPresenter> provideNewSubscriptionsPresenterProvider;


      private ScreenSubscriptionComponentImpl(
          ScreenSubscriptionModule screenSubscriptionModuleParam) {
        initialize(screenSubscriptionModuleParam);

      }


      @SuppressWarnings("unchecked")
      private void initialize(final ScreenSubscriptionModule screenSubscriptionModuleParam) {
        // providePaymentControllerProvider here resolves to OnboardingComponentImpl's field,
        // because the outer component declares none.
        this.provideNewSubscriptionsPresenterProvider = DoubleCheck.provider(ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory.create(screenSubscriptionModuleParam, provideUserInteractorProvider, providePaymentControllerProvider, provideErrorHandlerProvider, provideEventLoggerProvider, provideRemoteConfigUseCaseProvider, provideL10nResourcesProvider, providePackageHelperProvider, providePayloadCollectorProvider));
      }


      @Override
      public void inject(SubscriptionFragment subscriptionFragmentParam) {
        injectSubscriptionFragment(subscriptionFragmentParam);
      }

      @Override
      public void inject(ChooseSubscriptionFragment fragment) {
        injectChooseSubscriptionFragment(fragment);
      }


      @Override
      public void inject(ThreeTrialsSubscriptionsFragment fragment) {
        injectThreeTrialsSubscriptionsFragment(fragment);
      }


      @Override
      public void inject(MountainAbstractFragment fragment) {
        injectMountainAbstractFragment(fragment);
      }


      @Override
      public void inject(ChineseSubscriptionFragment fragment) {
        injectChineseSubscriptionFragment(fragment);
      }


      @Override
      public void inject(DefaultWhiteAbstractFragment fragment) {
        injectDefaultWhiteAbstractFragment(fragment);
      }


      @Override
      public void inject(OnboardingWhiteDefaultPayment onboardingWhiteDefaultPayment) {
        injectOnboardingWhiteDefaultPayment(onboardingWhiteDefaultPayment);
      }


      @Override
      public void inject(SingleAbstractPaymentFragment singleAbstractPaymentFragment) {
        injectSingleAbstractPaymentFragment(singleAbstractPaymentFragment);
      }


      @Override
      public void inject(CleanSubscriptionFragment fragment) {
        injectCleanSubscriptionFragment(fragment);
      }


      /**
       * The injectors below match the subscription activity versions member for member, reading
       * outer bindings through DaggerAppComponent.this.
       */
      private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        return instance;
      }


      private ChooseSubscriptionFragment injectChooseSubscriptionFragment(
          ChooseSubscriptionFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        ChooseSubscriptionFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        return instance;
      }


      private ThreeTrialsSubscriptionsFragment injectThreeTrialsSubscriptionsFragment(
          ThreeTrialsSubscriptionsFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        ThreeTrialsSubscriptionsFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        ThreeTrialsSubscriptionsFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }


      private MountainAbstractFragment injectMountainAbstractFragment(
          MountainAbstractFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        MountainAbstractFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        MountainAbstractFragment_MembersInjector.injectMPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        MountainAbstractFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        return instance;
      }


      private ChineseSubscriptionFragment injectChineseSubscriptionFragment(
          ChineseSubscriptionFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        ChineseSubscriptionFragment_MembersInjector.injectMPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        return instance;
      }


      private DefaultWhiteAbstractFragment injectDefaultWhiteAbstractFragment(
          DefaultWhiteAbstractFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectEventLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }


      private OnboardingWhiteDefaultPayment injectOnboardingWhiteDefaultPayment(
          OnboardingWhiteDefaultPayment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectEventLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }


      private SingleAbstractPaymentFragment injectSingleAbstractPaymentFragment(
          SingleAbstractPaymentFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectMPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        SingleAbstractPaymentFragment_MembersInjector.injectEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        return instance;
      }


      private CleanSubscriptionFragment injectCleanSubscriptionFragment(
          CleanSubscriptionFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        return instance;
      }
}



    /**
     * Leave-email page subcomponent.
     */
    private final class OnboardingLeaveEmailSubComponentImpl implements OnboardingLeaveEmailSubComponent {

      private Provider<OnboardingLeaveEmailPresenter> onboardingLeaveEmailPresenterProvider;


      private OnboardingLeaveEmailSubComponentImpl(
          OnboardingLeaveEmailModule onboardingLeaveEmailModuleParam) {
        initialize(onboardingLeaveEmailModuleParam);

      }


      @SuppressWarnings("unchecked")
      private void initialize(final OnboardingLeaveEmailModule onboardingLeaveEmailModuleParam) {
        // Unscoped presenter factory over the onboarding interactor.
        this.onboardingLeaveEmailPresenterProvider = OnboardingLeaveEmailPresenter_Factory.create(OnboardingComponentImpl.this.provideInteractorProvider);
      }


      @Override
      public void inject(
          OnboardingLeaveLeaveEmailFragment onboardingLeaveLeaveEmailFragmentParam) {
        injectOnboardingLeaveLeaveEmailFragment(onboardingLeaveLeaveEmailFragmentParam);
      }


      private OnboardingLeaveLeaveEmailFragment injectOnboardingLeaveLeaveEmailFragment(
          OnboardingLeaveLeaveEmailFragment instance) {
        OnboardingLeaveLeaveEmailFragment_MembersInjector.injectPresenterProvider(instance, onboardingLeaveEmailPresenterProvider);
        return instance;
      }
}



    /**
     * List page subcomponent. It keeps no providers and builds its presenter on each injection.
     */
    private final class OnboardingListSubcomponentImpl implements OnboardingListSubcomponent {

      private OnboardingListSubcomponentImpl(OnboardingListModule onboardingListModuleParam) {
      }


      /**
       * New list presenter from the onboarding interactor and three outer bindings.
       */
      private OnboardingListPresenter getOnboardingListPresenter() {
        return new OnboardingListPresenter(OnboardingComponentImpl.this.provideInteractorProvider.get(), provideErrorHandlerProvider.get(), provideEventLoggerProvider.get(), provideL10nResourcesProvider.get());
      }


      @Override
      public void inject(OnboardingListFragment fragment) {
        injectOnboardingListFragment(fragment);
      }


      private OnboardingListFragment injectOnboardingListFragment(OnboardingListFragment instance) {
        OnboardingListFragment_MembersInjector.injectPresenter(instance, getOnboardingListPresenter());
        return instance;
      }
}



    /**
     * Language page subcomponent without providers.
     */
    private final class OnboardingChooseLanguageSubcomponentImpl implements OnboardingChooseLanguageSubcomponent {

      private OnboardingChooseLanguageSubcomponentImpl(
          OnboardingChooseLanguageModule onboardingChooseLanguageModuleParam) {
      }


      /**
       * New presenter. The language use case is read straight from languageProvider.
       */
      private OnboardingChooseLanguagePresenter getOnboardingChooseLanguagePresenter() {
        return new OnboardingChooseLanguagePresenter(OnboardingComponentImpl.this.provideInteractorProvider.get(), provideErrorHandlerProvider.get(), provideEventLoggerProvider.get(),
            Preconditions.checkNotNull(languageProvider.provideLanguageUseCase(), "Cannot return null from a non-@Nullable component method"));
      }


      @Override
      public void inject(OnboardingChooseLanguageFragment fragment) {
        injectOnboardingChooseLanguageFragment(fragment);
      }


      private OnboardingChooseLanguageFragment injectOnboardingChooseLanguageFragment(
          OnboardingChooseLanguageFragment instance) {
        OnboardingChooseLanguageFragment_MembersInjector.injectPresenter(instance, getOnboardingChooseLanguagePresenter());
        OnboardingChooseLanguageFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
        return instance;
      }
}



    /**
     * Welcome page subcomponent with its own authentication controllers.
     */
    private final class OnboardingWelcomeSubcomponentImpl implements OnboardingWelcomeSubcomponent {

      private Provider<OnboardingWelcomePresenter> onboardingWelcomePresenterProvider;


      private Provider<AuthControllerUi> provideAuthControllerUiProvider;


      private Provider<AuthControllerImpl> provideAuthControllerImplProvider;


      private Provider<AuthController> provideAuthControllerProvider;


      private OnboardingWelcomeSubcomponentImpl(OnboardingWelcomeModule onboardingWelcomeModuleParam) {
        initialize(onboardingWelcomeModuleParam);
      }


      private void initialize(final OnboardingWelcomeModule builder) {

        // Auth implementation first, because both the UI controller and the plain controller wrap
        // it.
        this.provideAuthControllerImplProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerImplFactory
          .create(builder, provideEventLoggerProvider, provideErrorHandlerProvider));

        this.provideAuthControllerUiProvider = DoubleCheck
          .provider(OnboardingWelcomeModule_ProvideAuthControllerUiFactory.create(builder, provideAuthControllerImplProvider));

        this.provideAuthControllerProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerFactory
          .create(builder, provideAuthControllerImplProvider));

        // Unscoped presenter factory using the auth controller above.
        this.onboardingWelcomePresenterProvider = OnboardingWelcomePresenter_Factory.create(
          provideLanguageInterctorFacadeProvider,
          provideErrorHandlerProvider,
          provideAuthControllerProvider,
          provideSessionController$app_ewaChinaReleaseProvider,
          provideEventLoggerProvider);
      }


      @Override
      public void inject(OnboardingWelcomeFragment fragment) {
        injectOnboardingWelcomeFragment(fragment);
      }


      /**
       * UI controller, presenter provider and bus.
       */
      private OnboardingWelcomeFragment injectOnboardingWelcomeFragment(OnboardingWelcomeFragment instance) {
        OnboardingWelcomeFragment_MembersInjector.injectAuthControllerUi(instance, provideAuthControllerUiProvider.get());
        OnboardingWelcomeFragment_MembersInjector.injectPresenterProvider(instance, onboardingWelcomePresenterProvider);
        OnboardingWelcomeFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
        return instance;
      }
}
}


  // Login component.
  private final class LoginComponentImpl implements LoginComponent {

    private Provider<AuthControllerImpl> provideAuthControllerImplProvider;


    private Provider<AuthController> provideAuthControllerProvider;


    private Provider<LoginPresenter> provideLoginPresenterProvider;


    private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider;


    private Provider<AuthControllerUi> provideAuthControllerUiProvider;


    private Provider<LoginScreenPresenter> provideLoginScreenPresenterProvider;


    private LoginComponentImpl(LoginModule builder) {
      initialize(builder);
    }


    private void initialize(final LoginModule builder) {

      // Implementation first, since the controller and the UI controller both wrap it.
      this.provideAuthControllerImplProvider = DoubleCheck.provider(LoginModule_ProvideAuthControllerImplFactory.create(builder, provideEventLoggerProvider, provideErrorHandlerProvider));

      this.provideAuthControllerProvider = DoubleCheck.provider(LoginModule_ProvideAuthControllerFactory.create(builder, provideAuthControllerImplProvider));

      // Presenter, after the auth controller it takes.
      this.provideLoginPresenterProvider = DoubleCheck.provider(LoginModule_ProvideLoginPresenterFactory.create(builder,
        provideLoginRepositoryProvider,
        providePreferencesManager$app_ewaChinaReleaseProvider,
        provideErrorHandlerProvider,
        provideSessionController$app_ewaChinaReleaseProvider,
        provideAuthControllerProvider,
        provideAppStateInteractorProvider,
        provideLanguageInterctorFacadeProvider));

      this.provideOnboardingVersionProvider = DoubleCheck.provider(LoginModule_ProvideOnboardingVersionProviderFactory
        .create(builder, provideRemoteConfigUseCaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider));

      this.provideAuthControllerUiProvider = DoubleCheck.provider(LoginModule_ProvideAuthControllerUiFactory
        .create(builder, provideAuthControllerImplProvider));

      // Screen presenter built from the facade, the logger and the error handler.
      this.provideLoginScreenPresenterProvider = DoubleCheck.provider(LoginModule_ProvideLoginScreenPresenterFactory.create(builder,
        provideLanguageInterctorFacadeProvider,
        provideEventLoggerProvider,
        provideErrorHandlerProvider));
    }


    @Override
    public void inject(NewLoginActivity activity) {
      injectNewLoginActivity(activity);
    }


    @Override
    public void inject(NewLoginMainFragment fragment) {
      injectNewLoginMainFragment(fragment);
    }


    /**
     * Presenter, logger, version provider and UI controller.
     */
    private NewLoginActivity injectNewLoginActivity(NewLoginActivity instance) {
      NewLoginActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
      NewLoginActivity_MembersInjector.injectMEventsLogger(instance, provideEventLoggerProvider.get());
      NewLoginActivity_MembersInjector.injectMOnboardingVersionProvider(instance, provideOnboardingVersionProvider.get());
      NewLoginActivity_MembersInjector.injectAuthControllerUi(instance, provideAuthControllerUiProvider.get());
      return instance;
    }


    private NewLoginMainFragment injectNewLoginMainFragment(NewLoginMainFragment instance) {
      NewLoginMainFragment_MembersInjector.injectMPresenter(instance, provideLoginScreenPresenterProvider.get());
      return instance;
    }
}



  // Launch screen component.
  private final class PreloginComponentImpl implements PreloginComponent {

    private Provider<PaymentController> providePaymentControllerProvider;


    private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider$app_ewaChinaReleaseProvider;


    private Provider<LaunchActivityPresenter> provideLaunchActivityPresenter$app_ewaChinaReleaseProvider;


    private Provider<PaymentControllerUi> providePaymentUiControllerProvider;


    /**
     * Field initializer, so the module exists before initialize runs.
     */
    private final PaymentControllerModule paymentControllerModule = new PaymentControllerModule();


    private PreloginComponentImpl(PreloginModule builder) {
      initialize(builder);
    }


    private void initialize(final PreloginModule builder) {

      // Payment controller first, because the launch presenter and the UI controller below take
      // it.
      this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(paymentControllerModule,
        provideApplicationProvider,
        providePreferencesManager$app_ewaChinaReleaseProvider,
        provideSubscriptionRepositoryProvider,
        provideEventLoggerProvider,
        dbProviderFactoryProvider,
        provideRemoteConfigUseCaseProvider,
        providePackageHelperProvider,
        providePayloadProvider));

      this.provideOnboardingVersionProvider$app_ewaChinaReleaseProvider =
          DoubleCheck.provider(PreloginModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory.create(builder,
            provideRemoteConfigUseCaseProvider,
            providePreferencesManager$app_ewaChinaReleaseProvider));

      // Launch presenter, after the payment controller and the version provider.
      this.provideLaunchActivityPresenter$app_ewaChinaReleaseProvider = DoubleCheck
          .provider(PreloginModule_ProvideLaunchActivityPresenter$app_ewaChinaReleaseFactory.create(builder,
            providePreferencesManager$app_ewaChinaReleaseProvider,
            dbProviderFactoryProvider,
            provideUserInteractorProvider,
            provideLanguageUseCaseProvider,
            provideRemoteConfigUseCaseProvider,
            provideErrorHandlerProvider,
            providePaymentControllerProvider,
            provideEventLoggerProvider,
            provideSessionController$app_ewaChinaReleaseProvider,
            providesManagerProvider,
            provideUsageTimeInteractorProvider,
            provideOnboardingVersionProvider$app_ewaChinaReleaseProvider,
            provideSaleInteractorProvider,
            provideAppStateInteractorProvider));

      this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory
        .create(paymentControllerModule, providePaymentControllerProvider));
    }


    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }


    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      LaunchActivity_MembersInjector.injectPresenterProvider(instance, provideLaunchActivityPresenter$app_ewaChinaReleaseProvider);
      LaunchActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
      // Preferences are passed as a Lazy over the scoped provider, so the activity gets the same
      // shared instance, read when it first calls get().
      LaunchActivity_MembersInjector.injectPreferencesManager(instance, DoubleCheck.lazy(providePreferencesManager$app_ewaChinaReleaseProvider));
      LaunchActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
      return instance;
    }
}



  // Word selection component.
  private final class WordSelectionComponentImpl implements WordSelectionComponent {

    private Provider<WordSelectionRepository> provideWordSelectionRepository$app_ewaChinaReleaseProvider;


    private final WordSelectionModule wordSelectionModule;


    private WordSelectionComponentImpl(WordSelectionModule builder) {
      // The module is stored because getPresenter calls it directly on each injection.
      this.wordSelectionModule = builder;
      initialize(builder);
    }


    private void initialize(final WordSelectionModule builder) {

      // Repository scoped to this component and shared by the activity presenter and every page
      // presenter.
      this.provideWordSelectionRepository$app_ewaChinaReleaseProvider = DoubleCheck
        .provider(WordSelectionModule_ProvideWordSelectionRepository$app_ewaChinaReleaseFactory.create(builder));
    }


    @Override
    public void inject(WordsSelectionActivity activity) {
      injectWordsSelectionActivity(activity);
    }


    /**
     * New presenter per call from the module, the six common bindings and the scoped repository.
     */
    private WordSelectionMvp.Presenter getPresenter() {
      return WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaChinaReleaseFactory
        .providesWordSelectionUpdPresenter$app_ewaChinaRelease(wordSelectionModule,
          providerApiClient$app_ewaChinaReleaseProvider.get(),
          providePreferencesManager$app_ewaChinaReleaseProvider.get(),
          dbProviderFactoryProvider.get(),
          providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
          providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
          providerQdslHelper$app_ewaChinaReleaseProvider.get(),
          provideWordSelectionRepository$app_ewaChinaReleaseProvider.get());
    }


    /**
     * New page presenter per call.
     */
    private WordSelectionPagePresenter getWordSelectionPagePresenter() {
      return new WordSelectionPagePresenter(providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
          providerQdslHelper$app_ewaChinaReleaseProvider.get(),
          pronunciationPlayerManagerProvider.get(),
          provideWordSelectionRepository$app_ewaChinaReleaseProvider.get(),
          provideApiService$app_ewaChinaReleaseProvider.get());
    }

    @Override
    public void inject(WordSelectionPageFragment fragment) {
      injectWordSelectionPageFragment(fragment);
    }


    /**
     * BaseMvpActivity members first, then the presenter and the speaker.
     */
    private WordsSelectionActivity injectWordsSelectionActivity(WordsSelectionActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
      BaseMvpActivity_MembersInjector.injectEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
      BaseMvpActivity_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
      WordsSelectionActivity_MembersInjector.injectPresenter(instance, getPresenter());
      WordsSelectionActivity_MembersInjector.injectSpeaker(instance, DaggerAppComponent.this.provideSpeakerProvider.get());
      return instance;
    }


    private WordSelectionPageFragment injectWordSelectionPageFragment(WordSelectionPageFragment instance) {
      WordSelectionPageFragment_MembersInjector.injectPresenter(instance, getWordSelectionPagePresenter());
      WordSelectionPageFragment_MembersInjector.injectBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
      return instance;
    }
}


  // Collects modules and dependency objects. build() fills any module left unset with a new
  // default and requires every dependency.
  public static final class Builder {

    private AppModule appModule;


    private NetModule netModule;


    private MetricModule metricModule;


    private GlobalDomainModule globalDomainModule;


    private PresentersModule presentersModule;


    private ManagersModule managersModule;


    private InteractorsModule interactorsModule;


    private SubscriptionRootModule subscriptionRootModule;


    private AudiobookModule audiobookModule;


    private DatabaseModule databaseModule;


    /**
     * The dependency objects below have no default, so build() fails if any of them is missing.
     */
    private ContextProvider contextProvider;


    private CommonDbProvider commonDbProvider;


    private OkHttpProvider okHttpProvider;


    private InterceptorProvider interceptorProvider;


    private FlipperProvider flipperProvider;


    private DependenciesRetrofitProvider dependenciesRetrofitProvider;


    private LanguageProvider languageProvider;


    private RemoteConfigProvider remoteConfigProvider;


    private Builder() {
    }


    /**
     * Module setters reject null with NullPointerException and return this for chaining. Setting
     * one replaces the default that build() would otherwise create.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }


    /**
     * The deprecated setters for VoiceModule, LocalNotificationModule, ApiModule and
     * WorkManagerModule check for null and then discard the argument, since this class has no
     * field to keep those modules.
     */
    @Deprecated
    public Builder voiceModule(VoiceModule voiceModule) {
      Preconditions.checkNotNull(voiceModule);
      return this;
    }


    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }


    public Builder metricModule(MetricModule metricModule) {
      this.metricModule = Preconditions.checkNotNull(metricModule);
      return this;
    }


    public Builder globalDomainModule(GlobalDomainModule globalDomainModule) {
      this.globalDomainModule = Preconditions.checkNotNull(globalDomainModule);
      return this;
    }


    public Builder presentersModule(PresentersModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }


    public Builder managersModule(ManagersModule managersModule) {
      this.managersModule = Preconditions.checkNotNull(managersModule);
      return this;
    }


    @Deprecated
    public Builder localNotificationModule(LocalNotificationModule localNotificationModule) {
      Preconditions.checkNotNull(localNotificationModule);
      return this;
    }


    public Builder interactorsModule(InteractorsModule interactorsModule) {
      this.interactorsModule = Preconditions.checkNotNull(interactorsModule);
      return this;
    }


    public Builder subscriptionRootModule(SubscriptionRootModule subscriptionRootModule) {
      this.subscriptionRootModule = Preconditions.checkNotNull(subscriptionRootModule);
      return this;
    }


    public Builder audiobookModule(AudiobookModule audiobookModule) {
      this.audiobookModule = Preconditions.checkNotNull(audiobookModule);
      return this;
    }


    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }


    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }


    @Deprecated
    public Builder workManagerModule(WorkManagerModule workManagerModule) {
      Preconditions.checkNotNull(workManagerModule);
      return this;
    }


    /**
     * Dependency setters reject null the same way.
     */
    public Builder contextProvider(ContextProvider provider) {
      this.contextProvider = Preconditions.checkNotNull(provider);
      return this;
    }


    public Builder commonDbProvider(CommonDbProvider provider) {
      this.commonDbProvider = Preconditions.checkNotNull(provider);
      return this;
    }


    public Builder okHttpProvider(OkHttpProvider provider) {
      this.okHttpProvider = Preconditions.checkNotNull(provider);
      return this;
    }


    public Builder interceptorProvider(InterceptorProvider provider) {
      this.interceptorProvider = Preconditions.checkNotNull(provider);
      return this;
    }


    public Builder flipperProvider(FlipperProvider provider) {
      this.flipperProvider = Preconditions.checkNotNull(provider);
      return this;
    }


    public Builder dependenciesRetrofitProvider(DependenciesRetrofitProvider provider) {
      this.dependenciesRetrofitProvider = Preconditions.checkNotNull(provider);
      return this;
    }


    public Builder languageProvider(LanguageProvider provider) {
      this.languageProvider = Preconditions.checkNotNull(provider);
      return this;
    }


    public Builder remoteConfigProvider(RemoteConfigProvider provider) {
      this.remoteConfigProvider = Preconditions.checkNotNull(provider);
      return this;
    }


    /**
     * Fills each unset module with its no-argument instance, then checks the eight dependencies
     * and throws IllegalStateException for the first one that is missing.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (metricModule == null) {
        this.metricModule = new MetricModule();
      }
      if (globalDomainModule == null) {
        this.globalDomainModule = new GlobalDomainModule();
      }
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (managersModule == null) {
        this.managersModule = new ManagersModule();
      }
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      if (subscriptionRootModule == null) {
        this.subscriptionRootModule = new SubscriptionRootModule();
      }
      if (audiobookModule == null) {
        this.audiobookModule = new AudiobookModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // For example, a Builder given everything except languageProvider gets past the module
      // defaults and the first six checks, then fails at the languageProvider check.
      Preconditions.checkBuilderRequirement(contextProvider, ContextProvider.class);
      Preconditions.checkBuilderRequirement(commonDbProvider, CommonDbProvider.class);
      Preconditions.checkBuilderRequirement(okHttpProvider, OkHttpProvider.class);
      Preconditions.checkBuilderRequirement(interceptorProvider, InterceptorProvider.class);
      Preconditions.checkBuilderRequirement(flipperProvider, FlipperProvider.class);
      Preconditions.checkBuilderRequirement(dependenciesRetrofitProvider, DependenciesRetrofitProvider.class);
      Preconditions.checkBuilderRequirement(languageProvider, LanguageProvider.class);
      Preconditions.checkBuilderRequirement(remoteConfigProvider, RemoteConfigProvider.class);
      // Passes modules and dependencies in the order the constructor declares.
      return new DaggerAppComponent(appModule, netModule, metricModule, globalDomainModule, presentersModule, managersModule, interactorsModule, subscriptionRootModule, audiobookModule, databaseModule, contextProvider, commonDbProvider, okHttpProvider, interceptorProvider, flipperProvider, dependenciesRetrofitProvider, languageProvider, remoteConfigProvider);
    }
}



  // Adapter classes: each stores one dependency object and forwards every get() to it, rejecting
  // null, so nothing is cached at this level.
  private static class com_alnetor_ewa_core_di_ContextProvider_provideApplication implements Provider<Application> {

    private final ContextProvider contextProvider;


    com_alnetor_ewa_core_di_ContextProvider_provideApplication(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }


    @Override
    public Application get() {
      return Preconditions.checkNotNull(contextProvider.provideApplication(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_di_ContextProvider_provideContext implements Provider<Context> {

    private final ContextProvider contextProvider;


    com_alnetor_ewa_core_di_ContextProvider_provideContext(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }


    @Override
    public Context get() {
      return Preconditions.checkNotNull(contextProvider.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_di_network_OkHttpProvider_provideRetrofit implements Provider<Retrofit> {

    private final OkHttpProvider okHttpProvider;


    com_alnetor_ewa_core_di_network_OkHttpProvider_provideRetrofit(OkHttpProvider okHttpProvider) {
      this.okHttpProvider = okHttpProvider;
    }


    @Override
    public Retrofit get() {
      // Each get() asks okHttpProvider again. Any caching is left to that object.
      return Preconditions.checkNotNull(okHttpProvider.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_di_network_InterceptorProvider_provideHeadersInterceptor implements Provider<Interceptor> {

    private final InterceptorProvider interceptorProvider;


    com_alnetor_ewa_core_di_network_InterceptorProvider_provideHeadersInterceptor(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }


    @Override
    public Interceptor get() {
      return Preconditions.checkNotNull(interceptorProvider.provideHeadersInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_di_network_InterceptorProvider_provideLoggingInterceptor implements Provider<Interceptor> {

    private final InterceptorProvider interceptorProvider;


    com_alnetor_ewa_core_di_network_InterceptorProvider_provideLoggingInterceptor(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }


    @Override
    public Interceptor get() {
      return Preconditions.checkNotNull(interceptorProvider.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_di_network_InterceptorProvider_provideerrorsInterceptor implements Provider<Interceptor> {

    private final InterceptorProvider interceptorProvider;


    com_alnetor_ewa_core_di_network_InterceptorProvider_provideerrorsInterceptor(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }


    @Override
    public Interceptor get() {
      return Preconditions.checkNotNull(interceptorProvider.provideerrorsInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_di_network_InterceptorProvider_provideFlipperInterceptor implements Provider<Interceptor> {

    private final InterceptorProvider interceptorProvider;


    com_alnetor_ewa_core_di_network_InterceptorProvider_provideFlipperInterceptor(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }


    @Override
    public Interceptor get() {
      return Preconditions.checkNotNull(interceptorProvider.provideFlipperInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_di_network_DependenciesRetrofitProvider_provideConverterFactory implements Provider<Converter.Factory> {

    private final DependenciesRetrofitProvider dependenciesRetrofitProvider;


    com_alnetor_ewa_core_di_network_DependenciesRetrofitProvider_provideConverterFactory(DependenciesRetrofitProvider dependenciesRetrofitProvider) {
      this.dependenciesRetrofitProvider = dependenciesRetrofitProvider;
    }


    @Override
    public Converter.Factory get() {
      return Preconditions.checkNotNull(dependenciesRetrofitProvider.provideConverterFactory(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_di_network_DependenciesRetrofitProvider_callAdapterFactory implements Provider<CallAdapter.Factory> {

    private final DependenciesRetrofitProvider dependenciesRetrofitProvider;


    com_alnetor_ewa_core_di_network_DependenciesRetrofitProvider_callAdapterFactory(DependenciesRetrofitProvider dependenciesRetrofitProvider) {
      this.dependenciesRetrofitProvider = dependenciesRetrofitProvider;
    }


    @Override
    public CallAdapter.Factory get() {
      return Preconditions.checkNotNull(dependenciesRetrofitProvider.callAdapterFactory(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_language_LanguageProvider_provideLanguageUseCase implements Provider<LanguageUseCase> {

    private final LanguageProvider languageProvider;


    com_alnetor_ewa_core_language_LanguageProvider_provideLanguageUseCase(LanguageProvider languageProvider) {
      this.languageProvider = languageProvider;
    }


    @Override
    public LanguageUseCase get() {
      // Asked on every get(). Callers that hold the adapter and call it repeatedly receive
      // whatever the dependency returns each time.
      return Preconditions.checkNotNull(languageProvider.provideLanguageUseCase(), "Cannot return null from a non-@Nullable component method");
    }
}



  private static class com_alnetor_ewa_core_remoteconfig_RemoteConfigProvider_provideRemoteConfigUseCase implements Provider<RemoteConfigUseCase> {

    private final RemoteConfigProvider remoteConfigProvider;


    com_alnetor_ewa_core_remoteconfig_RemoteConfigProvider_provideRemoteConfigUseCase(RemoteConfigProvider remoteConfigProvider) {
      this.remoteConfigProvider = remoteConfigProvider;
    }


    @Override
    public RemoteConfigUseCase get() {
      // Same per-call delegation for remote config. Unscoped presenter factories that take this
      // adapter read it again each time they build a presenter.
      return Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method");
    }
}
}

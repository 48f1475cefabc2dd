package com.alnetor.ewaapp.di.components;

import android.app.Application;
import android.content.Context;
import com.alnetor.ewa_core.di.ContextProvider;
import com.alnetor.ewa_core.di.network.DependenciesRetrofitProvider;
import com.alnetor.ewa_core.di.network.InterceptorProvider;
import com.alnetor.ewa_core.di.network.OkHttpProvider;
import com.alnetor.ewa_core.language.LanguageProvider;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.EwaActivityLifecycleCallbacks;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.analytics.EventsLogger;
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
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.room.dao.MementoDao;
import com.alnetor.ewaapp.di.modules.WordSelectionModule;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.MementoRepository;
import com.alnetor.ewaapp.feedback.di.NewFeedBackComponent;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule;
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameComponent;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameModule;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver;
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver;
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver;
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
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
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.sales.presentation.KnockerGiftBottomDialog;
import com.alnetor.ewaapp.settings.di.MainSettingsComponent;
import com.alnetor.ewaapp.settings.di.MainSettingsModule;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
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
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Dagger implementation of AppComponent. The six final fields hold upstream providers that this
 * component forwards to directly, and the Provider fields back the bindings it owns. Every public
 * method either forwards, injects into a target, returns a binding, or opens a child component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These six are never reassigned. Every forwarding method calls into them afresh on each
   * invocation, so nothing they return is cached at this level.
   */
  private final ContextProvider contextProvider;
  private final OkHttpProvider okHttpProvider;
  private final InterceptorProvider interceptorProvider;
  private final DependenciesRetrofitProvider dependenciesRetrofitProvider;
  private final LanguageProvider languageProvider;
  private final RemoteConfigProvider remoteConfigProvider;

  /**
   * These Provider fields are not final and are only read through get(). While one is still null,
   * the accessor that reads it throws NullPointerException instead of returning a value.
   */
  private Provider<AppInfoProvider> provideAppInfoProvider;

  private Provider<LocalNotificationInteractor> provideLocalNotificationInteractorProvider;

  private Provider<DeviceInfoProvider> provideDeviceInfoProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<PackageAnalyser> providePackageHelperProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<LocalNotificationExerciseInteractor>
      provideLocalNotificationExerciseInteractorProvider;

  private Provider<KnockerInteractor> provideKnockerManagerProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<MementoDao> provideMementoDaoProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<DictionaryInteractor> providesDictionaryInteractor$app_ewaChinaReleaseProvider;

  private Provider<MementoRepository> provideMementoRepositoryProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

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

  /**
   * The five interceptor methods all return the plain Interceptor type, so only the method name
   * tells them apart. Pointing one at the wrong delegate method still compiles and silently
   * changes which interceptor a caller receives.
   */
  @Override
  public Interceptor provideFlipperInterceptor() {
    return Preconditions.checkNotNull(interceptorProvider.provideFlipperInterceptor(),
        "Cannot return null from a non-@Nullable component method");
  }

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

  /**
   * The lowercase "errors" in this name must stay as it is. It overrides the interface method of
   * that spelling and calls the delegate method of the same spelling, so renaming either side
   * alone breaks the build.
   */
  @Override
  public Interceptor provideerrorsInterceptor() {
    return Preconditions.checkNotNull(interceptorProvider.provideerrorsInterceptor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only null is rejected here; any other String, an empty one included, is passed through
   * unchanged.
   */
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

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The inject overloads are chosen by the argument's static type when the call is compiled. An
   * activity subclass held in a BaseActivity variable goes to this overload, so only what
   * injectBaseActivity covers gets filled in, even if a more specific overload exists for its
   * runtime class.
   */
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

  /**
   * These accessors return whatever the backing Provider yields on each call. Whether repeated
   * calls share one instance depends on how that Provider was built, not on this method.
   */
  @Override
  public AppInfoProvider provideAppInfo() {
    return provideAppInfoProvider.get();
  }

  @Override
  public LocalNotificationInteractor provideLocalNotificationInteractor() {
    return provideLocalNotificationInteractorProvider.get();
  }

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

  /**
   * Likewise, the field is named PackageHelper while the method says PackageAnalyser; both carry
   * the PackageAnalyser type.
   */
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

  /**
   * The field name differs from the method name here: provideKnockerInteractor reads
   * provideKnockerManagerProvider, and the shared KnockerInteractor type is what ties them.
   */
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

  /**
   * Every factory method rejects a null module with NullPointerException before building anything.
   * Each call builds a separate child component instance, so two calls, even with the same module,
   * yield two distinct objects.
   */
  @Override
  public WordSelectionComponent newComponent(WordSelectionModule module) {
    // This check carries no message, unlike the forwarding methods above, so a failure here gives
    // a bare NullPointerException.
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
}

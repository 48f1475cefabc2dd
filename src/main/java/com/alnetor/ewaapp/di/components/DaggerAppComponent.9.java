package com.alnetor.ewaapp.di.components;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.books.preview.data.net.BooksPreviewService;
import com.alnetor.ewaapp.books.preview.di.BookPreviewComponent;
import com.alnetor.ewaapp.books.preview.di.BookPreviewModule;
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
import com.alnetor.ewaapp.books.reader.di.BookReaderComponent;
import com.alnetor.ewaapp.books.reader.di.BookReaderModule;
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
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.di.NewFeedBackComponent;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule_ProvideNewFeedBackPresenterFactory;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule_ProvideNewFeedBackRepositoryFactory;
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule_ProvideNewFeedBackServiceFactory;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.feedback.presentation.NewFeedBackPresenter;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity_MembersInjector;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsComponent;
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsModule;
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsModule_ProvideUserStatisticsInteractorFactory;
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsPresenter;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.settings.di.MainSettingsComponent;
import com.alnetor.ewaapp.settings.di.MainSettingsModule;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideAuthControllerFactory;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideAuthControllerImplFactory;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideAuthControllerUiFactory;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideMainSettingsInteractorFactory;
import com.alnetor.ewaapp.settings.di.MainSettingsModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor;
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment;
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment_MembersInjector;
import com.alnetor.ewaapp.settings.presentation.MainSettingsPresenter;
import com.alnetor.ewaapp.settings.presentation.MainSettingsPresenter_Factory;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.internal.DoubleCheck;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds the object graph from the provider fields below. Each nested component wraps its module's
 * factories and pulls shared dependencies from this outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These providers are read by the nested components' initialize methods, which copy the
     * references into factories. Each one must already be assigned when a nested component is
     * constructed; one still null at that point stays null inside that component.
     */
    private Provider<SessionController> provideSessionController$app_ewaChinaReleaseProvider;
    private Provider<ErrorHandler> provideErrorHandlerProvider;
    private Provider<QdslHelper> providerQdslHelper$app_ewaChinaReleaseProvider;
    private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;
    private Provider<UserRepository> provideUserRepositoryProvider;
    private Provider<RxBus> provideRxBusProvider;
    private Provider<EventsLogger> provideEventLoggerProvider;
    private Provider<UserInteractor> provideUserInteractorProvider;
    private Provider<LanguageInteractorFacade> provideLanguageInterctorFacadeProvider;
    private Provider<SaleInteractor> provideSaleInteractorProvider;
    private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;
    private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;
    private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;
    private Provider<RateAppController> providePateAppControllerProvider;
    private Provider<AppStateInteractor> provideAppStateInteractorProvider;
    private Provider<Speaker> provideSpeakerProvider;
    private Provider<AudiobookControl> provideAudiobookControlProvider;
    private Provider<AudiobookRepository> provideAudiobookRepositoryProvider;
    private Provider<SaleManager> provideTestCounterProvider;

    /**
     * The settings screen graph. Its scoped objects live as long as this component instance.
     */
    private final class MainSettingsComponentImpl implements MainSettingsComponent {
        private Provider<AuthControllerUi> provideAuthControllerUiProvider;

        private Provider<MainSettingsInteractor> provideMainSettingsInteractorProvider;

        private Provider<AuthControllerImpl> provideAuthControllerImplProvider;

        private Provider<AuthController> provideAuthControllerProvider;

        private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;

        private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider$app_ewaChinaReleaseProvider;

        private MainSettingsComponentImpl(MainSettingsModule mainSettingsModuleParam) {

            initialize(mainSettingsModuleParam);
        }

        /**
         * Each DoubleCheck provider creates its value on the first get() and returns that same
         * value afterwards, so these objects are shared per MainSettingsComponentImpl instance,
         * not per application. A new component instance builds new ones.
         */
        private void initialize(final MainSettingsModule mainSettingsModuleParam) {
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

            this.provideMainSettingsInteractorProvider =
                    DoubleCheck.provider(
                            MainSettingsModule_ProvideMainSettingsInteractorFactory.create(
                                    mainSettingsModuleParam,
                                    DaggerAppComponent.this.provideUserInteractorProvider,
                                    DaggerAppComponent.this.provideLanguageInterctorFacadeProvider));

            this.provideAuthControllerProvider =
                    DoubleCheck.provider(
                            MainSettingsModule_ProvideAuthControllerFactory.create(
                                    mainSettingsModuleParam, this.provideAuthControllerImplProvider));

            // This is the only provider in the component not wrapped in DoubleCheck, so every
            // get() builds a new MainSettingsPresenter. Its scoped dependencies are still shared
            // within this component.
            this.mainSettingsPresenterProvider =
                    MainSettingsPresenter_Factory.create(
                            this.provideMainSettingsInteractorProvider,
                            DaggerAppComponent.this.provideSaleInteractorProvider,
                            this.provideAuthControllerProvider,
                            DaggerAppComponent.this.provideErrorHandlerProvider,
                            DaggerAppComponent.this.provideSessionController$app_ewaChinaReleaseProvider,
                            DaggerAppComponent.this.provideLocalNotificationExerciseInteractorProvider,
                            DaggerAppComponent.this.provideRemoteConfigUseCaseProvider);

            // The onboarding version provider depends only on outer providers and none of this
            // component's own providers, so its place in this method is free.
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
         * The AuthControllerUi and onboarding version provider are resolved at injection time. The
         * presenter is injected as a provider and resolved later.
         */
        private MainSettingsFragment injectMainSettingsFragment(
                MainSettingsFragment mainSettingsFragment) {
            MainSettingsFragment_MembersInjector.injectAuthControllerUi(
                    mainSettingsFragment, this.provideAuthControllerUiProvider.get());
            // The fragment receives the provider, not an instance, so each get() on the fragment
            // side yields a fresh presenter.
            MainSettingsFragment_MembersInjector.injectPresenterProvider(
                    mainSettingsFragment, this.mainSettingsPresenterProvider);
            MainSettingsFragment_MembersInjector.injectOnboardingVersionProvidere(
                    mainSettingsFragment,
                    this.provideOnboardingVersionProvider$app_ewaChinaReleaseProvider.get());
            return mainSettingsFragment;
        }
    }

    /**
     * The statistics screen graph. Only the interactor is memoized; the presenter is built per
     * injection.
     */
    private final class UserStatisticsComponentImpl implements UserStatisticsComponent {
        private Provider<UserStatisticsInteractor> provideUserStatisticsInteractorProvider;

        private UserStatisticsComponentImpl(UserStatisticsModule userStatisticsModuleParam) {

            initialize(userStatisticsModuleParam);
        }

        /**
         * Builds a new presenter on every call, so each injected fragment gets its own presenter.
         * The interactor comes from a memoized provider and is shared by all fragments injected
         * through this component.
         */
        private UserStatisticsPresenter getUserStatisticsPresenter() {
            return new UserStatisticsPresenter(
                    this.provideUserStatisticsInteractorProvider.get(),
                    DaggerAppComponent.this.provideErrorHandlerProvider.get());
        }

        private void initialize(final UserStatisticsModule userStatisticsModuleParam) {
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
         * The RxBus is taken from the outer component, so every fragment shares whatever instance
         * that provider returns.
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

    /**
     * The feedback screen graph, where the presenter is memoized for the life of this component
     * instance.
     */
    private final class NewFeedBackComponentImpl implements NewFeedBackComponent {
        private Provider<NewFeedBackService> provideNewFeedBackServiceProvider;

        private Provider<NewFeedBackRepository> provideNewFeedBackRepositoryProvider;

        private Provider<NewFeedBackPresenter> provideNewFeedBackPresenterProvider;

        private NewFeedBackComponentImpl(NewFeedBackModule newFeedBackModuleParam) {

            initialize(newFeedBackModuleParam);
        }

        private void initialize(final NewFeedBackModule newFeedBackModuleParam) {
            // Service, repository and presenter are built inside out, and each field is assigned
            // inside its parent's argument list. Nothing else reads the service and repository
            // fields here, but they must be assigned before any later statement uses them.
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

        private NewFeedbackActivity injectNewFeedbackActivity(
                NewFeedbackActivity newFeedbackActivity) {
            NewFeedbackActivity_MembersInjector.injectMPresenter(
                    newFeedbackActivity, this.provideNewFeedBackPresenterProvider.get());
            return newFeedbackActivity;
        }
    }

    /**
     * The reader graph, shared by BookReaderActivity and ReaderSettingsView, which both read the
     * same repository provider.
     */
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

            // The executor factory takes only the module, so this statement can move anywhere in
            // initialize.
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
         * The presenter and executor come from memoized providers, so injecting again through the
         * same component instance hands back the same presenter and executor rather than new ones.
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
         * Uses the same memoized repository as the BookReaderActivity presenter when both are
         * injected through one component instance.
         */
        private ReaderSettingsView injectReaderSettingsView(ReaderSettingsView readerSettingsView) {
            ReaderSettingsView_MembersInjector.injectRepository(
                    readerSettingsView, this.provideBookReaderRepositoryProvider.get());
            ReaderSettingsView_MembersInjector.injectAudiobookControl(
                    readerSettingsView, DaggerAppComponent.this.provideAudiobookControlProvider.get());
            return readerSettingsView;
        }
    }

    /**
     * The preview screen graph. Presenter, repository, service and ad analytics helper are each
     * memoized per component instance.
     */
    private final class BookPreviewComponentImpl implements BookPreviewComponent {
        private Provider<BooksPreviewService> provideBooksPreviewServiceProvider;

        private Provider<BooksPreviewRepository> provideBooksPreviewRepositoryProvider;

        private Provider<BookPreviewPresenter> provideBookPreviewPresenterProvider;

        private Provider<AdAnalyticsEventHelper> provideAdvertisingEventHelperProvider;

        private BookPreviewComponentImpl(BookPreviewModule bookPreviewModuleParam) {

            initialize(bookPreviewModuleParam);
        }

        private void initialize(final BookPreviewModule bookPreviewModuleParam) {
            this.provideBooksPreviewServiceProvider =
                    DoubleCheck.provider(
                            BookPreviewModule_ProvideBooksPreviewServiceFactory.create(
                                    bookPreviewModuleParam,
                                    DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));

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
         * The PreferencesManager comes straight from the outer component, separate from the one
         * passed to the presenter factory, so both share an instance only if that outer provider
         * returns one.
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
}

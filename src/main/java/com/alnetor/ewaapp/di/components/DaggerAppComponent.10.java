package com.alnetor.ewaapp.di.components;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.books.books.data.datasource.ArticleGenrePositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.ArticlePopularPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookAudioPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookDifficultyPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookGenrePositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookMainPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookOriginalPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.net.BookDataListService;
import com.alnetor.ewaapp.books.books.data.net.BooksService;
import com.alnetor.ewaapp.books.books.di.BooksComponent;
import com.alnetor.ewaapp.books.books.di.BooksModule;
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
import com.alnetor.ewaapp.books.library.di.LibraryComponent;
import com.alnetor.ewaapp.books.library.di.LibraryModule;
import com.alnetor.ewaapp.books.library.di.LibraryModule_ProvideLibraryPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.books.library.di.LibraryModule_ProvideLibraryRepository$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.books.library.domain.LibraryRepository;
import com.alnetor.ewaapp.books.library.presentation.LibraryMainFragment;
import com.alnetor.ewaapp.books.library.presentation.LibraryMainFragment_MembersInjector;
import com.alnetor.ewaapp.books.library.presentation.LibraryPresenter;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.courses.data.repository.LessonWordsRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.data.repository.LessonWordsRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailPresenter;
import com.alnetor.ewaapp.presentation.courses.details.mapper.CourseDetailsMapper_Factory;
import com.alnetor.ewaapp.presentation.courses.di.CoursesComponent;
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule;
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule_ProvideAdvertisingEventHelperFactory;
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule_ProvideCoursesInteractorFactory;
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule_ProvideCoursesListPresenterFactory;
import com.alnetor.ewaapp.presentation.courses.domain.interactor.CoursesInteractor;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesFragment;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesPresenter;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesPresenter_Factory;
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment;
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewPresenter;
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardComponent;
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardModule;
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardModule_ProvideMainDashboardInteractorFactory;
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardPresenter;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardPresenter_Factory;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.DoubleCheck;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root component for the app. The nested component classes build per-feature graphs from the
 * providers held here. They are inner classes and read these fields through
 * DaggerAppComponent.this at construction. So every field they use must be assigned before a
 * nested component is created, or the null is copied into its factories. The unchecked and
 * rawtypes suppressions cover the raw Provider casts in CoursesComponentImpl.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Shared by every nested component below. Factories receive the field's value at the moment they
  // are built, so reassigning a field afterwards does not reach factories that already exist.
  private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<KnockerSaleInteractor> provideKnockerSaleInteractorProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  // Despite its name, this supplies the SaleManager. The Library presenter and the Courses detail
  // presenter take it.
  private Provider<SaleManager> provideTestCounterProvider;

  private Provider<UsageTimeController> provideUsageTimeInteractorProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<QdslHelper> providerQdslHelper$app_ewaChinaReleaseProvider;

  // Dashboard graph. Its providers live as long as this instance, so a new
  // MainDashboardComponentImpl starts with a new cached interactor.
  private final class MainDashboardComponentImpl implements MainDashboardComponent {
    private Provider<MainDashboardInteractor> provideMainDashboardInteractorProvider;

    private Provider<MainDashboardPresenter> mainDashboardPresenterProvider;

    /**
     * The module is used only while initialize wires the factories. It is not stored as a field
     * here.
     */
    private MainDashboardComponentImpl(MainDashboardModule mainDashboardModuleParam) {

      initialize(mainDashboardModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainDashboardModule mainDashboardModuleParam) {
      // Cached by DoubleCheck: the first get() builds the interactor, and later calls return that
      // same object. Every presenter made by the provider below therefore shares one interactor.
      this.provideMainDashboardInteractorProvider =
          DoubleCheck.provider(
              MainDashboardModule_ProvideMainDashboardInteractorFactory.create(
                  mainDashboardModuleParam,
                 DaggerAppComponent.this.provideUserInteractorProvider,
                  DaggerAppComponent.this.provideUserRepositoryProvider));
      // Not wrapped, so each get() builds a new presenter. This must follow the interactor
      // assignment, because it takes that field's current value.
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
     * The fragment receives the presenter provider itself, not a presenter, and decides when to
     * create one. Each call yields a fresh presenter. The events logger, by contrast, is resolved
     * here, so any failure building it surfaces during injection.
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

  // Library graph. Both providers are cached, so one repository and one presenter exist per
  // LibraryComponentImpl instance.
  private final class LibraryComponentImpl implements LibraryComponent {
    private Provider<LibraryRepository> provideLibraryRepository$app_ewaChinaReleaseProvider;

    private Provider<LibraryPresenter> provideLibraryPresenter$app_ewaChinaReleaseProvider;

    private LibraryComponentImpl(LibraryModule libraryModuleParam) {

      initialize(libraryModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibraryModule libraryModuleParam) {
      // Must be assigned before the presenter provider, which receives this field's value.
      this.provideLibraryRepository$app_ewaChinaReleaseProvider =
          DoubleCheck.provider(
              LibraryModule_ProvideLibraryRepository$app_ewaChinaReleaseFactory.create(
                  libraryModuleParam,
                 DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));
      // Cached, so every get() made through the fragment's provider returns the same presenter for
      // this component instance.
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

  // Books graph. All providers except the executor hang off the two services built first. The
  // steps in initialize follow that dependency order.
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
      // The service must be assigned before the repository below, which is built from it. The same
      // holds for the genre service and genre repository.
      this.provideBooksServiceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBooksServiceFactory.create(
                  booksModuleParam, DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));
      this.provideBooksRepositoryProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBooksRepositoryFactory.create(
                  booksModuleParam,
                  provideBooksServiceProvider,
                  DaggerAppComponent.this.providerQdslHelper$app_ewaChinaReleaseProvider,
                  DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
                  DaggerAppComponent.this.provideErrorHandlerProvider,
                  DaggerAppComponent.this.provideEventLoggerProvider));
      this.provideGenreServiceProvider =
          DoubleCheck.provider(
              BooksModule_ProvideGenreServiceFactory.create(
                  booksModuleParam, DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider));
      this.provideBookGenreRepositoryProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBookGenreRepositoryFactory.create(
                  booksModuleParam, provideGenreServiceProvider));
      // All seven positional data sources share the single cached BooksRepository. They must come
      // after its assignment, or each would receive null.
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
      // Depends only on the genre repository, not on BooksRepository.
      this.provideBooksMainInteractorProvider =
          DoubleCheck.provider(
              BooksModule_ProvideBooksMainInteractorFactory.create(
                  booksModuleParam, provideBookGenreRepositoryProvider));
      // Assigned after every provider it receives. Moving it above any of them would pass a null
      // field value into the factory.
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
      // Nothing else here depends on the executor, so its position in initialize does not matter.
      this.provideBackGroundExecutorProvider =
          DoubleCheck.provider(BooksModule_ProvideBackGroundExecutorFactory.create(booksModuleParam));
    }

    @Override
    public void inject(BooksFragment booksFragment) {
      injectBooksFragment(booksFragment);
    }

    /**
     * Both values are resolved at injection time. Because the presenter is cached, injecting
     * another BooksFragment through the same component hands it the same presenter instance.
     */
    private BooksFragment injectBooksFragment(BooksFragment instance) {
      BooksFragment_MembersInjector.injectMPresenter(instance, provideBooksPresenterProvider.get());
      BooksFragment_MembersInjector.injectMBackGroundExecutor(
          instance, provideBackGroundExecutorProvider.get());
      return instance;
    }
  }

  // Courses graph. CourseDetailPresenter and the lesson words repository are cached per instance
  // and shared by the lesson preview presenter.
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
      // On its own this provider builds a new repository on every get(). Wrapping it in
      // DoubleCheck on the next step makes one repository per component.
      this.coursesRepositoryImplProvider =
          CoursesRepositoryImpl_Factory.create(
              DaggerAppComponent.this.provideApiService$app_ewaChinaReleaseProvider);
      // Raw cast: the implementation provider is exposed under its repository interface
      this.provideCoursesRepositoryProvider =
          DoubleCheck.provider((Provider) coursesRepositoryImplProvider);
      // Cached. The same CourseDetailPresenter is returned to every caller of this component,
      // including each LessonPreviewPresenter built below. CourseDetailsMapper_Factory.create()
      // takes no inputs and is passed directly.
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
      this.provideAdvertisingEventHelperProvider =
          DoubleCheck.provider(
              CoursesModule_ProvideAdvertisingEventHelperFactory.create(
                  coursesModuleParam, DaggerAppComponent.this.provideEventLoggerProvider));
      // Uses the cached repository from the step above, so the interactor and the detail presenter
      // see the same CoursesRepository.
      this.provideCoursesInteractorProvider =
          DoubleCheck.provider(
              CoursesModule_ProvideCoursesInteractorFactory.create(
                  coursesModuleParam,
                 DaggerAppComponent.this.provideUserInteractorProvider,
                  provideCoursesRepositoryProvider));
      // Not cached: each get() yields a new MainCoursesPresenter. Every one of them shares the
      // cached interactor, so this step must follow its assignment.
      this.mainCoursesPresenterProvider =
          MainCoursesPresenter_Factory.create(
              provideCoursesInteractorProvider,
             DaggerAppComponent.this.provideErrorHandlerProvider,
             DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider,
             DaggerAppComponent.this.provideKnockerSaleInteractorProvider,
             DaggerAppComponent.this.provideUserInteractorProvider);
      // Same pattern as the courses repository: one LessonWordsRepositoryImpl per component once
      // wrapped on the next step.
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
     * Builds a new presenter on every call without going through a provider. Its repository and
     * CourseDetailPresenter are the cached instances, so two preview presenters from one component
     * share them. The arguments are resolved left to right, so the lesson words repository is
     * created before the error handler is fetched.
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
  }
}

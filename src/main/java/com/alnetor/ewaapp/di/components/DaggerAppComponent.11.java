package com.alnetor.ewaapp.di.components;

import android.content.Context;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingComponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.OnboardingRecommendationsRepositoryImpl;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractorImpl;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsRepository;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPresenter;
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailPresenter;
import com.alnetor.ewaapp.presentation.courses.di.CoursesComponent;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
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
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository;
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
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesFragment;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesPresenter;
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment;
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsPresenter;
import com.alnetor.ewaapp.presentation.deeplinks.NavigationDeeplinkValidation;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.mainScreen.MainPresenter;
import com.alnetor.ewaapp.presentation.mainScreen.di.MainComponent;
import com.alnetor.ewaapp.presentation.mainScreen.di.MainModule;
import com.alnetor.ewaapp.presentation.mainScreen.di.MainModule_ProvideMainActivityPresenterFactory;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-level graph. The inner component classes are non-static, so they read these provider fields
 * directly instead of receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<LessonRepository> provideLessonRepositoryProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SessionController> provideSessionController$app_ewaChinaReleaseProvider;

  private Provider<SaleManager> provideTestCounterProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<AudiobookControl> provideAudiobookControlProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInterctorFacadeProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<NotificationControl> providePushControlManagerProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<KnockerSaleInteractor> provideKnockerSaleInteractorProvider;

  private Provider<AppStateInteractor> provideAppStateInteractorProvider;

  private Provider<RateAppController> providePateAppControllerProvider;

  /**
   * Courses scope. It reuses the app providers from the enclosing instance and adds its own
   * providers for course screens.
   */
  private final class CoursesComponentImpl implements CoursesComponent {
    private Provider<AdAnalyticsEventHelper> provideAdvertisingEventHelperProvider;

    private Provider<MainCoursesPresenter> mainCoursesPresenterProvider;

    private Provider<CourseDetailPresenter> provideCoursesListPresenterProvider;

    private Provider<LessonWordsRepository> provideLessonWordsRepositoryProvider;

    @Override
    public LessonComponent makeLessonComponent(LessonModule lessonModule) {
      // A null module throws NullPointerException here, before any lesson component exists.
      Preconditions.checkNotNull(lessonModule);
      // Each call builds a new lesson component with its own DoubleCheck caches, so two lessons
      // never share a presenter, interactor or parser.
      return new LessonComponentImpl(lessonModule);
    }

    private CourseDetailFragment injectCourseDetailFragment(CourseDetailFragment instance) {
      // The fragment gets the Provider itself, not an instance, so it decides when and how often
      // to call get().
      CourseDetailFragment_MembersInjector.injectPresenterProvider(instance, provideCoursesListPresenterProvider);
      // Resolved now, at injection time, unlike the presenter above.
      CourseDetailFragment_MembersInjector.injectAdAnalyticsEventHelper(instance, provideAdvertisingEventHelperProvider.get());
      return instance;
    }

    private MainCoursesFragment injectMainCoursesFragment(MainCoursesFragment instance) {
      MainCoursesFragment_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
      MainCoursesFragment_MembersInjector.injectPresenterProvider(instance, mainCoursesPresenterProvider);
      return instance;
    }

    private LessonPreviewFragment injectLessonPreviewFragment(LessonPreviewFragment instance) {
      // This injector receives a presenter instance directly rather than a provider.
      LessonPreviewFragment_MembersInjector.injectPresenter(instance, getLessonPreviewPresenter());
      return instance;
    }

    /**
     * Lesson scope. Every DoubleCheck-wrapped provider here yields one instance per
     * LessonComponentImpl.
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

      /**
       * Order matters. Each factory create() stores the Provider objects it is given at that
       * moment. A provider must be assigned before any create() call that takes it, or the factory
       * keeps a null field and fails only on its first get().
       */
      @SuppressWarnings("unchecked")
      private void initialize(final LessonModule lessonModuleParam) {
        // The validator-factory provider is assigned inside the argument list, so it is set before
        // the converter factory stores it. Both are DoubleCheck-wrapped, so one converter and one
        // validator factory are built per lesson component.
        this.provideExerciseConverterProvider = DoubleCheck.provider(LessonModule_ProvideExerciseConverterFactory.create(lessonModuleParam, provideExerciseValidatorFactoryProvider = DoubleCheck.provider(LessonModule_ProvideExerciseValidatorFactoryFactory.create(lessonModuleParam))));
        this.provideSectionConverterProvider = DoubleCheck.provider(LessonModule_ProvideSectionConverterFactory.create(lessonModuleParam));
        // This provider is not wrapped in DoubleCheck, so each get() builds a new
        // CompleteLessonDelegate. It must be assigned before the interactor factory on the next
        // line stores it.
        this.completeLessonDelegateProvider = CompleteLessonDelegate_Factory.create(provideContextProvider);
        // The interactor provider is assigned inline and passed straight into the presenter
        // factory. It needs the exercise converter, section converter and complete-lesson
        // providers, all set on the lines above.
        this.provideLessonActivityPresenterProvider = DoubleCheck.provider(LessonModule_ProvideLessonActivityPresenterFactory.create(lessonModuleParam, provideLessonInteractorProvider = DoubleCheck.provider(LessonModule_ProvideLessonInteractorFactory.create(lessonModuleParam, provideLessonRepositoryProvider, provideExerciseConverterProvider, provideSectionConverterProvider, provideEventLoggerProvider, provideCourseProgressRepositoryProvider, provideErrorHandlerProvider, completeLessonDelegateProvider)), provideEventLoggerProvider, provideErrorHandlerProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideSessionController$app_ewaChinaReleaseProvider, provideTestCounterProvider));
        // The lesson-words provider is read from the enclosing courses component when this lesson
        // component is built. That field must already be set before makeLessonComponent is called.
        this.provideLessonResultsPresenterProvider = DoubleCheck.provider(LessonModule_ProvideLessonResultsPresenterFactory.create(lessonModuleParam, providePreferencesManager$app_ewaChinaReleaseProvider, provideCourseProgressRepositoryProvider, provideSaleInteractorProvider, providePateAppControllerProvider, provideEventLoggerProvider, CoursesComponentImpl.this.provideLessonWordsRepositoryProvider));
        // One BlocksParser per lesson component, shared by all seven exercise fragments injected
        // through it.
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

      private LessonActivity injectLessonActivity(LessonActivity instance) {
        // Because of DoubleCheck, injecting again through the same component (for example after
        // the activity is recreated) hands back the same presenter instance.
        LessonActivity_MembersInjector.injectMPresenter(instance, provideLessonActivityPresenterProvider.get());
        LessonActivity_MembersInjector.injectMEventsLogger(instance, provideEventLoggerProvider.get());
        // The ad helper comes from the enclosing courses component, not from the lesson scope.
        LessonActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, provideAdvertisingEventHelperProvider.get());
        return instance;
      }

      private LessonResultsActivity injectLessonResultsActivity(LessonResultsActivity instance) {
        // Same caching rule as the lesson presenter: one results presenter per lesson component,
        // whatever the number of injections.
        LessonResultsActivity_MembersInjector.injectMPresenter(instance, provideLessonResultsPresenterProvider.get());
        LessonResultsActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, provideAdvertisingEventHelperProvider.get());
        return instance;
      }

      /**
       * The simple, complex and listen fragments all go through the
       * ComposeWordTypeExerciseFragment injector. Only the fields that type declares are set here.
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

      /**
       * The video, text and both Spanish-word fragments go through the ComposeByTypeFragment
       * injector instead, so they receive the same parser through a different field owner.
       */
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

  /**
   * Main-screen scope. Like the courses scope, it reads the app-level providers from the enclosing
   * instance.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainPresenter> provideMainActivityPresenterProvider;

    private MainComponentImpl(MainModule mainModuleParam) {

      initialize(mainModuleParam);

    }

    /**
     * This method builds a new NavigationDeeplinkValidation on every call. The preferences manager
     * is resolved at that moment, and nothing here caches the result.
     */
    private NavigationDeeplinkValidation getNavigationDeeplinkValidation() {
      return new NavigationDeeplinkValidation(providePreferencesManager$app_ewaChinaReleaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam) {
      // The presenter factory stores eleven app-level providers when this component is built.
      // DoubleCheck then keeps one MainPresenter per MainComponentImpl.
      this.provideMainActivityPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainActivityPresenterFactory.create(mainModuleParam, providePreferencesManager$app_ewaChinaReleaseProvider, provideLanguageInterctorFacadeProvider, provideUserInteractorProvider, provideAudiobookControlProvider, provideErrorHandlerProvider, provideEventLoggerProvider, providePushControlManagerProvider, provideSaleInteractorProvider, provideRemoteConfigUseCaseProvider, provideKnockerSaleInteractorProvider, provideAppStateInteractorProvider));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Repeated injection through the same component reuses the cached presenter, while the
      // deeplink validation below is rebuilt each time.
      MainActivity_MembersInjector.injectMPresenter(instance, provideMainActivityPresenterProvider.get());
      MainActivity_MembersInjector.injectMPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
      MainActivity_MembersInjector.injectNavigationDeeplinkValidation(instance, getNavigationDeeplinkValidation());
      return instance;
    }
  }

  /**
   * Onboarding scope. The binds-prefixed fields are typed by interface, and the Impl-suffixed
   * fields hold the concrete classes.
   */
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
  }
}

package com.alnetor.ewaapp.di.components;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.di.network.EndpointProvider;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.data.network.api.WordCraftApi;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameComponent;
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameModule;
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
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftComponent;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftModule;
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
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestComponent;
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestModule;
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
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.settings.di.MainSettingsComponent;
import com.alnetor.ewaapp.settings.presentation.MainSettingsPresenter;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Generated application component. Holds the shared provider fields and the nested component
 * implementations for the word craft, vocabulary test, duels game and main settings screens,
 * wiring their presenters, interactors and members injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The nested components read these outer fields in their initialize methods and keep the
   * references they hold at that time; reassigning a field afterwards does not reach factories
   * that were already created.
   */
  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<Gson> providesGson$app_ewaChinaReleaseProvider;

  private Provider<SessionController> provideSessionController$app_ewaChinaReleaseProvider;

  private Provider<OkHttpClient> providesGameOkHttpClient$app_ewaChinaReleaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<RateAppController> providePateAppControllerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<SaleManager> provideTestCounterProvider;

  private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;

  private Provider<WordCraftApi> provideWordCraftApiService$app_ewaChinaReleaseProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<EndpointProvider> provideWordcraftEndpointProvider;

  /**
   * Same type as provideWordcraftEndpointProvider, so the compiler cannot tell the two apart.
   * Swapping them at a call site still compiles but gives a game the other game's endpoint.
   */
  private Provider<EndpointProvider> provideDuelsEndpointProvider;

  /**
   * Nested component for the word craft screen. As an inner class it reads the outer provider
   * fields when initialize runs, so those fields must already hold their providers before an
   * instance is constructed; a field that is still null at that moment is captured as null by the
   * factories below.
   */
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

      // Order matters here: each factory keeps the provider references it is given, so a field
      // must be assigned before it is passed on. Moving this block below the interactor would hand
      // the interactor factory a null repository provider.
      this.provideWordCraftRepositoryProvider =
          DoubleCheck.provider(
              WordCraftModule_ProvideWordCraftRepositoryFactory.create(
                  wordCraftModule, provideWordCraftApiService$app_ewaChinaReleaseProvider));

      this.provideWordCraftAnalyticsProvider =
          DoubleCheck.provider(
              WordCraftModule_ProvideWordCraftAnalyticsFactory.create(
                  wordCraftModule, provideEventLoggerProvider));

      // Wrapped in DoubleCheck, so every presenter built from this component shares one
      // interactor, and through it one repository and one analytics object. A second
      // WordCraftComponentImpl builds its own set rather than reusing these.
      this.provideWordCraftInteractorProvider =
          DoubleCheck.provider(
              WordCraftModule_ProvideWordCraftInteractorFactory.create(
                  wordCraftModule,
                  provideWordCraftRepositoryProvider,
                  provideWordCraftAnalyticsProvider,
                  provideUserInteractorProvider,
                  provideWordcraftEndpointProvider));

      // Not wrapped in DoubleCheck, so every get() builds a new presenter. Only the scoped
      // interactor and analytics inside it are shared between those presenters.
      this.wordCraftPresenterProvider =
          WordCraftPresenter_Factory.create(
              provideWordCraftInteractorProvider,
              providePateAppControllerProvider,
              provideUserInteractorProvider,
              provideWordCraftAnalyticsProvider,
              provideRemoteConfigUseCaseProvider,
              provideTestCounterProvider);

      this.provideAdvertisingEventHelperProvider =
          DoubleCheck.provider(
              WordCraftModule_ProvideAdvertisingEventHelperFactory.create(
                  wordCraftModule, provideEventLoggerProvider));
    }

    @Override
    public void inject(WordCraftActivity wordCraftActivity) {
      injectWordCraftActivity(wordCraftActivity);
    }

    private WordCraftActivity injectWordCraftActivity(WordCraftActivity instance) {
      // The activity receives the provider rather than a presenter, so no presenter is created
      // during injection; one is built each time the activity calls get().
      WordCraftActivity_MembersInjector.injectPresenterProvider(
          instance, wordCraftPresenterProvider);

      // Unlike the presenter, the helper is resolved here at injection time. Because it is scoped,
      // repeated injections through this component receive the same helper.
      WordCraftActivity_MembersInjector.injectAdAnalyticsEventHelper(
          instance, provideAdvertisingEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Nested component for the vocabulary test screens. Its repository and interactor are scoped to
   * one component instance and shared by the choice, check and result presenters, which are
   * themselves rebuilt on every get().
   */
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

      // Must precede the interactor block, whose factory receives this field.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              VocabularyTestModule_ProvideRepositoryFactory.create(
                  vocabularyTestModule, provideApiService$app_ewaChinaReleaseProvider));

      // Shared by all three presenters below, so answers collected on the choice screen stay
      // visible to the check and result screens injected from the same component.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              VocabularyTestModule_ProvideInteractorFactory.create(
                  vocabularyTestModule, provideRepositoryProvider, provideRemoteConfigUseCaseProvider));

      // Each presenter factory must be created after provideInteractorProvider is assigned, since
      // it stores that field's current value.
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
     * The activity receives a logger instance directly, while the fragments receive presenter
     * providers and create presenters on demand.
     */
    private VocabularyTestActivity injectVocabularyTestActivity(VocabularyTestActivity instance) {
      VocabularyTestActivity_MembersInjector.injectEventsLogger(
          instance, provideEventLoggerProvider.get());
      return instance;
    }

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

  /**
   * Nested component for the duels screens. The activity and the three fragments share the scoped
   * network controller, repository, interactor and ad helper created in initialize.
   */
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

      // Scoped, so the duel interactor built from this component talks through a single network
      // controller. It is built from the outer session controller, game HTTP client, duels
      // endpoint and Gson providers, which must all be set when this runs.
      this.provideWebSocketControllerProvider =
          DoubleCheck.provider(
              DuelsGameModule_ProvideWebSocketControllerFactory.create(
                  duelsGameModule,
                  provideSessionController$app_ewaChinaReleaseProvider,
                  providesGameOkHttpClient$app_ewaChinaReleaseProvider,
                  provideDuelsEndpointProvider,
                  providesGson$app_ewaChinaReleaseProvider));

      // Must be assigned before the interactor block below, whose factory receives this field.
      this.provideDuelsGameRepositoryProvider =
          DoubleCheck.provider(
              DuelsGameModule_ProvideDuelsGameRepositoryFactory.create(
                  duelsGameModule, provideApiService$app_ewaChinaReleaseProvider));

      // One interactor per component instance, shared by the activity presenter and the search,
      // challenge and result presenters. State held by it therefore carries across all screens
      // injected from the same DuelsGameComponentImpl.
      this.provideDuelsGameManagerProvider =
          DoubleCheck.provider(
              DuelsGameModule_ProvideDuelsGameManagerFactory.create(
                  duelsGameModule,
                  provideWebSocketControllerProvider,
                  provideUserInteractorProvider,
                  provideRemoteConfigUseCaseProvider,
                  provideDuelsGameRepositoryProvider,
                  provideEventLoggerProvider));

      this.duelGamePresenterProvider =
          DuelGamePresenter_Factory.create(
              provideDuelsGameManagerProvider,
              provideUserInteractorProvider,
              providePreferencesManager$app_ewaChinaReleaseProvider,
              provideEventLoggerProvider);

      // A separate scoped helper from the word craft one, so the two games never share an
      // AdAnalyticsEventHelper instance.
      this.provideAdvertisingEventHelperProvider =
          DoubleCheck.provider(
              DuelsGameModule_ProvideAdvertisingEventHelperFactory.create(
                  duelsGameModule, provideEventLoggerProvider));

      // The search, challenge and result presenters are unscoped; each get() yields a fresh
      // presenter wrapping the same shared interactor.
      this.searchDuelPresenterProvider =
          SearchDuelPresenter_Factory.create(
              provideDuelsGameManagerProvider, provideErrorHandlerProvider, provideEventLoggerProvider);

      this.challengeDuelPresenterProvider =
          ChallengeDuelPresenter_Factory.create(
              provideDuelsGameManagerProvider, provideErrorHandlerProvider, provideEventLoggerProvider);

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
     * The presenter is deferred to the activity's own get() call; the RxBus and ad helper are
     * resolved immediately during injection.
     */
    private DuelsGameActivity injectDuelsGameActivity(DuelsGameActivity instance) {
      DuelsGameActivity_MembersInjector.injectPresenterProvider(instance, duelGamePresenterProvider);

      DuelsGameActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());

      DuelsGameActivity_MembersInjector.injectAdEventAnalyticsEventHelper(
          instance, provideAdvertisingEventHelperProvider.get());
      return instance;
    }

    /**
     * The RxBus is resolved now, the presenter only when the fragment calls get() on its provider.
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
     * The ad helper injected here is the same scoped instance the activity received, as long as
     * both are injected through one component instance.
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

  private final class MainSettingsComponentImpl implements MainSettingsComponent {
    private Provider<AuthControllerImpl> provideAuthControllerImplProvider;

    private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;
  }
}

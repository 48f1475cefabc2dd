package com.alnetor.ewaapp.di.components;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService;
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService_MembersInjector;
import com.alnetor.ewaapp.books.reader.presentation.BookParagraphViewHolder;
import com.alnetor.ewaapp.books.reader.presentation.BookParagraphViewHolder_MembersInjector;
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphTextView;
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphTextView_MembersInjector;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity_MembersInjector;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftComponent;
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftModule;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailComponent;
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailModule;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkComponent;
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkModule;
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment;
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment_MembersInjector;
import com.alnetor.ewaapp.rate.PleaseRateDialog;
import com.alnetor.ewaapp.rate.PleaseRateDialog_MembersInjector;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.di.SaleComponent;
import com.alnetor.ewaapp.sales.di.SaleModule;
import com.alnetor.ewaapp.sales.presentation.KnockerGiftBottomDialog;
import com.alnetor.ewaapp.sales.presentation.KnockerGiftBottomDialog_MembersInjector;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment_MembersInjector;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarPresenter;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityComponent;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityModule;
import com.alnetor.ewaapp.ui.LangToolbar;
import com.alnetor.ewaapp.ui.LangToolbar_MembersInjector;
import com.alnetor.ewaapp.ui.LanguageToLearnListView;
import com.alnetor.ewaapp.ui.LanguageToLearnListView_MembersInjector;
import com.alnetor.ewaapp.ui.activities.LearningActivity_MembersInjector;
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity;
import com.alnetor.ewaapp.ui.activities.LearningComposeActivity;
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity;
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity_MembersInjector;
import com.alnetor.ewaapp.ui.activities.LearningPairsActivity;
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity;
import com.alnetor.ewaapp.ui.activities.LearningTranslateToOriginActivity;
import com.alnetor.ewaapp.ui.activities.SearchActivity;
import com.alnetor.ewaapp.ui.activities.SearchActivity_MembersInjector;
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity;
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity_MembersInjector;
import com.alnetor.ewaapp.ui.base.BaseActivity;
import com.alnetor.ewaapp.ui.base.BaseActivity_MembersInjector;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.BaseSearchFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment;
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.SearchBooksFragment;
import com.alnetor.ewaapp.ui.fragments.SearchBooksFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment_MembersInjector;
import com.alnetor.ewaapp.ui.views.LearningCardView;
import com.alnetor.ewaapp.ui.views.LearningCardView_MembersInjector;
import com.alnetor.ewaapp.ui.views.TranscriptionView;
import com.alnetor.ewaapp.ui.views.TranscriptionView_MembersInjector;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per binding, injecting members into objects the
 * platform creates, and building child components on request. Each inject method fills fields in
 * the order superclass members first, then the subclass's own, and returns the same instance it
 * was given.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Values from this dependency are fetched on every injection rather than held in a field, so
   * each injected object gets whatever it returns at that moment.
   */
  private final RemoteConfigProvider remoteConfigProvider;

  /**
   * Every member below is resolved by calling get() at injection time, so an object receives the
   * instance its provider yields when the inject method runs.
   */
  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<AudiobookRepository> provideAudiobookRepositoryProvider;

  private Provider<AudiobookControl> provideAudiobookControlProvider;

  private Provider<UsageTimeController> provideUsageTimeInteractorProvider;

  private Provider<RateAppController> providePateAppControllerProvider;

  private Provider<ApiClient> providerApiClient$app_ewaChinaReleaseProvider;

  private Provider<FieldsHelper> providerFieldsHelper$app_ewaChinaReleaseProvider;

  private Provider<DictionaryInteractor> providesDictionaryInteractor$app_ewaChinaReleaseProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInterctorFacadeProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<Speaker> provideSpeakerProvider;

  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;

  private Provider<SelectAvatarPresenter> selectAvatarPresenterProvider;

  /**
   * A null module fails here with a NullPointerException before any child component is built. Each
   * call returns a new LeaveEmailComponentImpl.
   */
  @Override
  public LeaveEmailComponent makeLeaveEmailComponent(LeaveEmailModule leaveEmailModule) {
    Preconditions.checkNotNull(leaveEmailModule);
    return new LeaveEmailComponentImpl(leaveEmailModule);
  }

  /**
   * A null module fails here before construction. Every call builds a separate
   * WordCraftComponentImpl.
   */
  @Override
  public WordCraftComponent makeWordCraftComponent(WordCraftModule wordCraftModule) {
    Preconditions.checkNotNull(wordCraftModule);
    return new WordCraftComponentImpl(wordCraftModule);
  }

  /**
   * A null module is rejected before the child component is created. Repeated calls give distinct
   * instances.
   */
  @Override
  public SubsActivityComponent makeSubsActivityComponent(SubsActivityModule subsActivityModule) {
    Preconditions.checkNotNull(subsActivityModule);
    return new SubsActivityComponentImpl(subsActivityModule);
  }

  /**
   * A null module is rejected up front. Each call yields a new SaleComponentImpl.
   */
  @Override
  public SaleComponent makeSalesComponent(SaleModule saleModule) {
    Preconditions.checkNotNull(saleModule);
    return new SaleComponentImpl(saleModule);
  }

  /**
   * A null module is rejected up front. Each call yields a new DeeplinkComponentImpl.
   */
  @Override
  public DeeplinkComponent makeDeeplinkComponent(DeeplinkModule deeplinkModule) {
    Preconditions.checkNotNull(deeplinkModule);
    return new DeeplinkComponentImpl(deeplinkModule);
  }

  /**
   * Fills only the three BaseActivity members. Subclasses that add their own fields have separate
   * inject methods that repeat these three calls first.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStubPresenter());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }

  /**
   * The learning screens share the same BaseMvpActivity and LearningActivity members and differ
   * only in which presenter is injected last.
   */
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

  /**
   * Uses getPresenter3(), the same source as LearningTranslateActivity.
   */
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

  /**
   * The BaseActivity members go in first, then this class's own. PreferencesManager is requested
   * twice because the base class and this class each declare their own field. Each field gets its
   * own get() call.
   */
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

  /**
   * Receives the BaseMvpActivity members but not the LearningActivity ones, because this screen is
   * not one of the learning activities.
   */
  private SettingsNewPasswordActivity injectSettingsNewPasswordActivity(
      SettingsNewPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    SettingsNewPasswordActivity_MembersInjector.injectMPresenter(instance, getPresenter5());
    return instance;
  }

  /**
   * After the BaseActivity members, only the language facade is added.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStubPresenter());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    SearchActivity_MembersInjector.injectLanguageInteractorFacade(instance, provideLanguageInterctorFacadeProvider.get());
    return instance;
  }

  /**
   * Only the presenter is injected. No base-class members are filled for this activity.
   */
  private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
    ChooseLanguageActivity_MembersInjector.injectPresenter(instance, getChooseLanguagePresenter());
    return instance;
  }

  /**
   * None of the base-activity injectors run here. The error handler and logger are injected
   * through this class's own injector.
   */
  private DialogLessonActivity injectDialogLessonActivity(DialogLessonActivity instance) {
    DialogLessonActivity_MembersInjector.injectInteractor(instance, provideLocalNotificationExerciseInteractorProvider.get());
    DialogLessonActivity_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    DialogLessonActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }

  /**
   * The base search fragment's preferences field is filled before this fragment's presenter and
   * speaker.
   */
  private SearchWordsFragment injectSearchWordsFragment(SearchWordsFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    SearchWordsFragment_MembersInjector.injectMPresenter(instance, getPresenter6());
    SearchWordsFragment_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    return instance;
  }

  /**
   * Reuses the SearchWordsFragment injector and the same getPresenter6() source, then adds the bus
   * on top.
   */
  private InnerStatisticWordsFragment injectInnerStatisticWordsFragment(
      InnerStatisticWordsFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    SearchWordsFragment_MembersInjector.injectMPresenter(instance, getPresenter6());
    SearchWordsFragment_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    InnerStatisticWordsFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    return instance;
  }

  /**
   * Gets the base preferences field and a presenter from getPresenter7(). No speaker is injected.
   */
  private SearchBooksFragment injectSearchBooksFragment(SearchBooksFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    SearchBooksFragment_MembersInjector.injectMPresenter(instance, getPresenter7());
    return instance;
  }

  private ChooseWordStateFragment injectChooseWordStateFragment(ChooseWordStateFragment instance) {
    ChooseWordStateFragment_MembersInjector.injectPresenter(instance, getPresenter8());
    ChooseWordStateFragment_MembersInjector.injectBus(instance, provideRxBusProvider.get());
    return instance;
  }

  /**
   * The Provider itself is injected, not a presenter. The fragment decides when to call get() and
   * how often.
   */
  private SelectAvatarFragment injectSelectAvatarFragment(SelectAvatarFragment instance) {
    SelectAvatarFragment_MembersInjector.injectPresenterProvider(instance, selectAvatarPresenterProvider);
    return instance;
  }

  /**
   * BookParagraphViewHolder, ParagraphTextView and AudiobookPlayerService all draw
   * AudiobookControl from the same provider.
   */
  private BookParagraphViewHolder injectBookParagraphViewHolder(BookParagraphViewHolder instance) {
    BookParagraphViewHolder_MembersInjector.injectMAudiobookControl(instance, provideAudiobookControlProvider.get());
    return instance;
  }

  private ParagraphTextView injectParagraphTextView(ParagraphTextView instance) {
    ParagraphTextView_MembersInjector.injectMAudiobookControl(instance, provideAudiobookControlProvider.get());
    return instance;
  }

  /**
   * Besides playback control, the service also receives the repository, the usage-time controller
   * and the event logger.
   */
  private AudiobookPlayerService injectAudiobookPlayerService(AudiobookPlayerService instance) {
    AudiobookPlayerService_MembersInjector.injectAudiobookControl(instance, provideAudiobookControlProvider.get());
    AudiobookPlayerService_MembersInjector.injectAudiobookRepository(instance, provideAudiobookRepositoryProvider.get());
    AudiobookPlayerService_MembersInjector.injectUsageTimeController(instance, provideUsageTimeInteractorProvider.get());
    AudiobookPlayerService_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }

  private TranscriptionView injectTranscriptionView(TranscriptionView instance) {
    TranscriptionView_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    return instance;
  }

  private LearningCardView injectLearningCardView(LearningCardView instance) {
    LearningCardView_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    return instance;
  }

  private LanguageToLearnListView injectLanguageToLearnListView(LanguageToLearnListView instance) {
    LanguageToLearnListView_MembersInjector.injectLanguageInteractor(instance, provideLanguageInterctorFacadeProvider.get());
    LanguageToLearnListView_MembersInjector.injectUserInteractor(instance, provideUserInteractorProvider.get());
    return instance;
  }

  private LangToolbar injectLangToolbar(LangToolbar instance) {
    LangToolbar_MembersInjector.injectLanguageInteractor(instance, provideLanguageInterctorFacadeProvider.get());
    // A null remote-config use case throws a NullPointerException here with the given message, so
    // the toolbar is never left holding null.
    LangToolbar_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PleaseRateDialog injectPleaseRateDialog(PleaseRateDialog instance) {
    PleaseRateDialog_MembersInjector.injectRateAppController(instance, providePateAppControllerProvider.get());
    // Same null check as for LangToolbar. A null use case aborts injection of the dialog.
    PleaseRateDialog_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the event logger is injected into this dialog.
   */
  private KnockerGiftBottomDialog injectKnockerGiftBottomDialog(KnockerGiftBottomDialog instance) {
    KnockerGiftBottomDialog_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }
}

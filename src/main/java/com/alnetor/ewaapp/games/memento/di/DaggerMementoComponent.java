/*
 * Builds the memento game's object graph on top of an AppComponent and injects its container
 * activity and fragments. factory().create checks the parent for null and constructs the
 * component, whose constructor runs initialize once to wire every Provider field that the inject
 * methods later read. App-wide objects come from the parent through small adapter providers. The
 * memento interactor, chooser presenter, resources delegate and game resources manager are wrapped
 * in DoubleCheck, so each is built once per component. The themes, game and result presenters are
 * left unscoped and handed to fragments as providers.
 */
package com.alnetor.ewaapp.games.memento.di;

import android.content.Context;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.di.components.AppComponent;
import com.alnetor.ewaapp.domain.interactors.MementoInteractor;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.MementoRepository;
import com.alnetor.ewaapp.games.memento.presentation.chooser.ChooserFragment;
import com.alnetor.ewaapp.games.memento.presentation.chooser.ChooserFragment_MembersInjector;
import com.alnetor.ewaapp.games.memento.presentation.chooser.ChooserPresenter;
import com.alnetor.ewaapp.games.memento.presentation.container.MementoContainerActivity;
import com.alnetor.ewaapp.games.memento.presentation.container.MementoContainerActivity_MembersInjector;
import com.alnetor.ewaapp.games.memento.presentation.game.MementoGameFragment;
import com.alnetor.ewaapp.games.memento.presentation.game.MementoGameFragment_MembersInjector;
import com.alnetor.ewaapp.games.memento.presentation.game.MementoGamePresenter;
import com.alnetor.ewaapp.games.memento.presentation.game.MementoGamePresenter_Factory;
import com.alnetor.ewaapp.games.memento.presentation.game.mapper.MementoGameMapper;
import com.alnetor.ewaapp.games.memento.presentation.game.mapper.MementoGameMapper_Factory;
import com.alnetor.ewaapp.games.memento.presentation.game.utils.MementoHelper;
import com.alnetor.ewaapp.games.memento.presentation.game.utils.MementoHelper_Factory;
import com.alnetor.ewaapp.games.memento.presentation.game.utils.ResourcesDelegate;
import com.alnetor.ewaapp.games.memento.presentation.game.utils.ResourcesDelegateImpl;
import com.alnetor.ewaapp.games.memento.presentation.game.utils.ResourcesDelegateImpl_Factory;
import com.alnetor.ewaapp.games.memento.presentation.result.MementoResultFragment;
import com.alnetor.ewaapp.games.memento.presentation.result.MementoResultFragment_MembersInjector;
import com.alnetor.ewaapp.games.memento.presentation.result.MementoResultPresenter;
import com.alnetor.ewaapp.games.memento.presentation.result.MementoResultPresenter_Factory;
import com.alnetor.ewaapp.games.memento.presentation.rules.MementoRulesFragment;
import com.alnetor.ewaapp.games.memento.presentation.rules.MementoRulesFragment_MembersInjector;
import com.alnetor.ewaapp.games.memento.presentation.themes.ThemesFragment;
import com.alnetor.ewaapp.games.memento.presentation.themes.ThemesFragment_MembersInjector;
import com.alnetor.ewaapp.games.memento.presentation.themes.ThemesPresenter;
import com.alnetor.ewaapp.games.memento.presentation.themes.ThemesPresenter_Factory;
import com.alnetor.ewaapp.games.memento.presentation.themes.mapper.ThemesMapper_Factory;
import com.alnetor.ewaapp.games.memento.utils.GameResourcesManager;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerMementoComponent implements MementoComponent {
  // Kept after initialize because the inject methods ask it for the events logger directly on
  // every injection, bypassing provideEventsLoggerProvider.
  private final AppComponent appComponent;

  private Provider<MementoRepository> provideMementoRepositoryProvider;

  private Provider<DictionaryInteractor> provideDictionaryInteractorProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  // Scoped through DoubleCheck; the chooser, themes, game and result presenters all receive this
  // provider and so share one interactor per component.
  private Provider<MementoInteractor> provideMementoInteractorProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  @SuppressWarnings("nullness:type.argument.type.incompatible")
  private Provider<EventsLogger> provideEventsLoggerProvider;

  // Scoped provider that is also passed to ThemesPresenter, so the themes screen and
  // ChooserFragment receive the same ChooserPresenter instance from this component.
  private Provider<ChooserPresenter> provideChooserPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  @SuppressWarnings("nullness:type.argument.type.incompatible")
  private Provider<ResourcesDelegateImpl> resourcesDelegateImplProvider;

  // Unscoped, so the resources manager and each game mapper get their own helper, all built on the
  // one shared delegate.
  private Provider<MementoHelper> mementoHelperProvider;

  private Provider<GameResourcesManager> provideResourcesManagerProvider;

  private Provider<ThemesPresenter> themesPresenterProvider;

  private Provider<MementoGameMapper> mementoGameMapperProvider;

  @SuppressWarnings("nullness:type.argument.type.incompatible")
  private Provider<ResourcesDelegate> provideResourcesDelegateProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  // Not cached, so every get() builds a new game presenter with a new mapper while reusing the
  // cached interactor and resources manager.
  private Provider<MementoGamePresenter> mementoGamePresenterProvider;

  private Provider<MementoResultPresenter> mementoResultPresenterProvider;

  // Private; instances come only from factory().create, which rejects a null parent before this
  // runs.
  private DaggerMementoComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  public static MementoComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
      "deprecation"
  })
  private void initialize(final AppComponent appComponentParam) {
    this.provideMementoRepositoryProvider = new ProvideMementoRepository(appComponentParam);
    this.provideDictionaryInteractorProvider = new ProvideDictionaryInteractor(appComponentParam);
    this.provideUserInteractorProvider = new ProvideUserInteractor(appComponentParam);
    // DoubleCheck keeps the first interactor built and returns that same object on later get()
    // calls; the repository, dictionary and user adapters are therefore consulted only on that
    // first build.
    this.provideMementoInteractorProvider = DoubleCheck.provider(MementoModule_ProvideMementoInteractorFactory.create(provideMementoRepositoryProvider, provideDictionaryInteractorProvider, provideUserInteractorProvider));
    this.provideErrorHandlerProvider = new ProvideErrorHandler(appComponentParam);
    this.provideEventsLoggerProvider = new ProvideEventsLogger(appComponentParam);
    this.provideChooserPresenterProvider = DoubleCheck.provider(MementoModule_ProvideChooserPresenterFactory.create(provideMementoInteractorProvider, provideErrorHandlerProvider, provideEventsLoggerProvider));
    this.provideContextProvider = new ProvideContext(appComponentParam);
    this.provideOkHttpClientProvider = new ProvideOkHttpClient(appComponentParam);
    // The raw Provider cast two lines down lets this impl provider stand in as
    // Provider<ResourcesDelegate>, binding the interface to this implementation.
    this.resourcesDelegateImplProvider = ResourcesDelegateImpl_Factory.create(provideContextProvider);
    // One shared delegate instance for the helper and the game mapper
    this.provideResourcesDelegateProvider = DoubleCheck.provider((Provider) resourcesDelegateImplProvider);
    this.mementoHelperProvider = MementoHelper_Factory.create(provideResourcesDelegateProvider);
    // Built lazily on first request and then cached; it pulls the context and OkHttp client from
    // the parent and one fresh helper.
    this.provideResourcesManagerProvider = DoubleCheck.provider(MementoModule_ProvideResourcesManagerFactory.create(provideContextProvider, provideOkHttpClientProvider, mementoHelperProvider));
    // ThemesMapper_Factory.create() takes no dependencies. The chooser presenter provider goes
    // through a raw Provider cast, so the themes presenter receives the same cached
    // ChooserPresenter the chooser fragment gets.
    this.themesPresenterProvider = ThemesPresenter_Factory.create(provideMementoInteractorProvider, ThemesMapper_Factory.create(), provideResourcesManagerProvider, provideErrorHandlerProvider, (Provider) provideChooserPresenterProvider, provideEventsLoggerProvider);
    // The mapper shares the cached resources manager and delegate but gets a fresh helper each
    // time it is built.
    this.mementoGameMapperProvider = MementoGameMapper_Factory.create(provideResourcesManagerProvider, provideResourcesDelegateProvider, mementoHelperProvider);
    this.provideL10nResourcesProvider = new ProvideL10nResourcesProvider(appComponentParam);
    this.mementoGamePresenterProvider = MementoGamePresenter_Factory.create(mementoGameMapperProvider, provideMementoInteractorProvider, provideL10nResourcesProvider, provideErrorHandlerProvider, provideEventsLoggerProvider);
    // Also unscoped: every get() returns a new result presenter that shares the cached interactor.
    this.mementoResultPresenterProvider = MementoResultPresenter_Factory.create(provideMementoInteractorProvider, provideErrorHandlerProvider, provideEventsLoggerProvider);
  }

  @Override
  public void inject(MementoContainerActivity target) {
    injectMementoContainerActivity(target);
  }

  @Override
  public void inject(ChooserFragment target) {
    injectChooserFragment(target);
  }

  @Override
  public void inject(ThemesFragment target) {
    injectThemesFragment(target);
  }

  @Override
  public void inject(MementoGameFragment target) {
    injectMementoGameFragment(target);
  }

  @Override
  public void inject(MementoResultFragment target) {
    injectMementoResultFragment(target);
  }

  @Override
  public void inject(MementoRulesFragment target) {
    injectMementoRulesFragment(target);
  }

  private MementoContainerActivity injectMementoContainerActivity(
      MementoContainerActivity instance) {
    // Calls the parent directly on each injection; a null logger throws NullPointerException with
    // this message before the field is set.
    MementoContainerActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNull(appComponent.provideEventsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChooserFragment injectChooserFragment(ChooserFragment instance) {
    // The fragment receives the provider rather than a presenter, so nothing is built until the
    // fragment calls get(); because this provider is scoped, repeated calls return the same
    // presenter.
    ChooserFragment_MembersInjector.injectPresenterProvider(instance, provideChooserPresenterProvider);
    // If the parent returns a null logger, the exception is thrown after the presenter provider
    // has already been injected.
    ChooserFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.provideEventsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ThemesFragment injectThemesFragment(ThemesFragment instance) {
    // Unlike the chooser provider this one is unscoped, so each get() by the fragment yields a new
    // ThemesPresenter.
    ThemesFragment_MembersInjector.injectPresenterProvider(instance, themesPresenterProvider);
    return instance;
  }

  private MementoGameFragment injectMementoGameFragment(MementoGameFragment instance) {
    // Each get() by the fragment builds a new game presenter with its own mapper and helper.
    MementoGameFragment_MembersInjector.injectPresenterProvider(instance, mementoGamePresenterProvider);
    return instance;
  }

  private MementoResultFragment injectMementoResultFragment(MementoResultFragment instance) {
    // The presenter provider is unscoped; the logger is fetched from the parent now, so a null
    // logger makes this injection fail with NullPointerException.
    MementoResultFragment_MembersInjector.injectPresenterProvider(instance, mementoResultPresenterProvider);
    MementoResultFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNull(appComponent.provideEventsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MementoRulesFragment injectMementoRulesFragment(MementoRulesFragment instance) {
    // The rules screen gets only the events logger, taken from the parent at injection time.
    MementoRulesFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNull(appComponent.provideEventsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Factory implements MementoComponent.Factory {
    @Override
    public MementoComponent create(AppComponent appComponent) {
      // Fails fast with NullPointerException on a null parent, before initialize would hand it to
      // every adapter provider.
      Preconditions.checkNotNull(appComponent);
      return new DaggerMementoComponent(appComponent);
    }
  }

  // Adapts a parent component method to a Provider so module factories can depend on it. Nothing
  // is cached here: each get() calls the parent again, and a null result throws
  // NullPointerException with the given message.
  private static class ProvideMementoRepository implements Provider<MementoRepository> {
    private final AppComponent appComponent;

    ProvideMementoRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MementoRepository get() {
      return Preconditions.checkNotNull(appComponent.provideMementoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter pattern; it is read only by the cached interactor factory, so it is normally
  // asked for once, when the interactor is first built.
  private static class ProvideDictionaryInteractor implements Provider<DictionaryInteractor> {
    private final AppComponent appComponent;

    ProvideDictionaryInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DictionaryInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideDictionaryInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideUserInteractor implements Provider<UserInteractor> {
    private final AppComponent appComponent;

    ProvideUserInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideUserInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read by every presenter build, so the unscoped themes, game and result presenters each fetch
  // the error handler again from the parent.
  private static class ProvideErrorHandler implements Provider<ErrorHandler> {
    private final AppComponent appComponent;

    ProvideErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.provideErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds the presenters; the inject methods fetch the logger from appComponent themselves instead
  // of through this adapter.
  private static class ProvideEventsLogger implements Provider<EventsLogger> {
    private final AppComponent appComponent;

    ProvideEventsLogger(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNull(appComponent.provideEventsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read only when the resources delegate and the resources manager are first built, since both of
  // those providers are cached.
  private static class ProvideContext implements Provider<Context> {
    private final AppComponent appComponent;

    ProvideContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used only by the cached resources manager factory, so the client is normally fetched once per
  // component.
  private static class ProvideOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    ProvideOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.provideOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read on each game presenter build, because that presenter provider is unscoped.
  private static class ProvideL10nResourcesProvider implements Provider<L10nResourcesProvider> {
    private final AppComponent appComponent;

    ProvideL10nResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public L10nResourcesProvider get() {
      return Preconditions.checkNotNull(appComponent.provideL10nResourcesProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

package com.alnetor.ewaapp.di.components;

import android.app.Application;
import android.content.Context;

import com.alnetor.commondb.di.CommonDbProvider;
import com.alnetor.ewa_core.di.ContextProvider;
import com.alnetor.ewa_core.di.network.DependenciesRetrofitProvider;
import com.alnetor.ewa_core.di.network.InterceptorProvider;
import com.alnetor.ewa_core.di.network.OkHttpProvider;
import com.alnetor.ewa_core.language.LanguageProvider;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule;
import com.alnetor.ewaapp.di.modules.ApiModule;
import com.alnetor.ewaapp.di.modules.AppModule;
import com.alnetor.ewaapp.di.modules.DatabaseModule;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule;
import com.alnetor.ewaapp.di.modules.InteractorsModule;
import com.alnetor.ewaapp.di.modules.ManagersModule;
import com.alnetor.ewaapp.di.modules.MetricModule;
import com.alnetor.ewaapp.di.modules.NetModule;
import com.alnetor.ewaapp.di.modules.PresentersModule;
import com.alnetor.ewaapp.di.modules.VoiceModule;
import com.alnetor.ewaapp.di.modules.WorkManagerModule;
import com.alnetor.ewaapp.di.providers.FlipperProvider;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity_MembersInjector;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Final fields hold the providers and the presenters module handed over by Builder.build(),
   * which has already checked that each provider is non-null.
   */
  private final ContextProvider contextProvider;

  private final PresentersModule presentersModule;

  private final OkHttpProvider okHttpProvider;

  private final InterceptorProvider interceptorProvider;

  private final FlipperProvider flipperProvider;

  private final DependenciesRetrofitProvider dependenciesRetrofitProvider;

  private final LanguageProvider languageProvider;

  private final RemoteConfigProvider remoteConfigProvider;

  /**
   * These provider fields are not final and start out null; any inject call made before they are
   * set throws a NullPointerException.
   */
  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<Speaker> provideSpeakerProvider;

  /**
   * Inner, not static, because its injections read the outer component's provider fields through
   * DaggerAppComponent.this.
   */
  private final class WordSelectionComponentImpl implements WordSelectionComponent {
    @Override
    public void inject(WordSelectionPageFragment fragment) {
      injectWordSelectionPageFragment(fragment);
    }

    /**
     * Sets the BaseMvpActivity fields first, then the WordsSelectionActivity fields, the same
     * order as the class hierarchy. Each value comes from a get() call on the outer component's
     * providers, so those provider fields must be assigned before this runs, or it fails with a
     * NullPointerException.
     */
    private WordsSelectionActivity injectWordsSelectionActivity(WordsSelectionActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
      BaseMvpActivity_MembersInjector.injectEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
      BaseMvpActivity_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
      WordsSelectionActivity_MembersInjector.injectPresenter(instance, getPresenter());
      WordsSelectionActivity_MembersInjector.injectSpeaker(instance, DaggerAppComponent.this.provideSpeakerProvider.get());
      return instance;
    }

    /**
     * The presenter is fetched anew on every inject call, so injecting the same fragment twice
     * replaces its presenter field; the bus comes from the shared RxBus provider field of the
     * outer component.
     */
    private WordSelectionPageFragment injectWordSelectionPageFragment(WordSelectionPageFragment instance) {
      WordSelectionPageFragment_MembersInjector.injectPresenter(instance, getWordSelectionPagePresenter());
      WordSelectionPageFragment_MembersInjector.injectBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
      return instance;
    }
  }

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

    private ContextProvider contextProvider;

    private CommonDbProvider commonDbProvider;

    private OkHttpProvider okHttpProvider;

    private InterceptorProvider interceptorProvider;

    private FlipperProvider flipperProvider;

    private DependenciesRetrofitProvider dependenciesRetrofitProvider;

    private LanguageProvider languageProvider;

    private RemoteConfigProvider remoteConfigProvider;

    /**
     * Private, so only code inside DaggerAppComponent can create a Builder.
     */
    private Builder() {
    }

    /**
     * Each setter rejects null with a NullPointerException at the call, not at build(); calling a
     * setter twice keeps the last value.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The module passed here is only null-checked and then dropped, never stored, so it has no
     * effect on the built component; the same holds for localNotificationModule, apiModule and
     * workManagerModule.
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
     * Modules left unset fall back to a fresh no-arg instance, but the eight providers have no
     * default: checkBuilderRequirement throws IllegalStateException naming the first missing
     * provider class, so a builder missing any of them fails here, before any component exists.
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
      // Defaults are filled in before these checks, so a missing provider is reported even when
      // every module was left unset.
      Preconditions.checkBuilderRequirement(contextProvider, ContextProvider.class);
      Preconditions.checkBuilderRequirement(commonDbProvider, CommonDbProvider.class);
      Preconditions.checkBuilderRequirement(okHttpProvider, OkHttpProvider.class);
      Preconditions.checkBuilderRequirement(interceptorProvider, InterceptorProvider.class);
      Preconditions.checkBuilderRequirement(flipperProvider, FlipperProvider.class);
      Preconditions.checkBuilderRequirement(dependenciesRetrofitProvider, DependenciesRetrofitProvider.class);
      Preconditions.checkBuilderRequirement(languageProvider, LanguageProvider.class);
      Preconditions.checkBuilderRequirement(remoteConfigProvider, RemoteConfigProvider.class);
      return new DaggerAppComponent(appModule, netModule, metricModule, globalDomainModule, presentersModule, managersModule, interactorsModule, subscriptionRootModule, audiobookModule, databaseModule, contextProvider, commonDbProvider, okHttpProvider, interceptorProvider, flipperProvider, dependenciesRetrofitProvider, languageProvider, remoteConfigProvider);
    }
  }

  /**
   * Adapts ContextProvider.provideApplication to a Provider<Application>. Nothing is stored here:
   * every get() calls through to contextProvider again, and a null result throws a
   * NullPointerException with the message below instead of being handed on.
   */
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

  /**
   * Same pattern for Retrofit: every get() asks okHttpProvider again, so any reuse of one Retrofit
   * instance depends on okHttpProvider, not on this wrapper.
   */
  private static class com_alnetor_ewa_core_di_network_OkHttpProvider_provideRetrofit implements Provider<Retrofit> {
    private final OkHttpProvider okHttpProvider;

    com_alnetor_ewa_core_di_network_OkHttpProvider_provideRetrofit(OkHttpProvider okHttpProvider) {
      this.okHttpProvider = okHttpProvider;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(okHttpProvider.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The headers, logging, errors and Flipper interceptors each get their own wrapper because all
   * four share the type Interceptor and are told apart only by the InterceptorProvider method they
   * call.
   */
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

  /**
   * Calls provideerrorsInterceptor, with the lower-case "errors" as spelled in
   * InterceptorProvider; renaming it on one side alone breaks compilation.
   */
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

  /**
   * Converter.Factory and CallAdapter.Factory both come from the one DependenciesRetrofitProvider,
   * so both wrappers hold the same provider instance set on the builder.
   */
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

  /**
   * Each get() returns whatever provideLanguageUseCase returns on that call; a null result throws
   * a NullPointerException here.
   */
  private static class com_alnetor_ewa_core_language_LanguageProvider_provideLanguageUseCase implements Provider<LanguageUseCase> {
    private final LanguageProvider languageProvider;

    com_alnetor_ewa_core_language_LanguageProvider_provideLanguageUseCase(LanguageProvider languageProvider) {
      this.languageProvider = languageProvider;
    }

    @Override
    public LanguageUseCase get() {
      return Preconditions.checkNotNull(languageProvider.provideLanguageUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() returns whatever provideRemoteConfigUseCase returns on that call; a null result
   * throws a NullPointerException here.
   */
  private static class com_alnetor_ewa_core_remoteconfig_RemoteConfigProvider_provideRemoteConfigUseCase implements Provider<RemoteConfigUseCase> {
    private final RemoteConfigProvider remoteConfigProvider;

    com_alnetor_ewa_core_remoteconfig_RemoteConfigProvider_provideRemoteConfigUseCase(RemoteConfigProvider remoteConfigProvider) {
      this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Wires the common database graph. The builder takes a required ContextProvider and an optional
 * CommonDbModule, and initialize chains the Context, database and LanguageDao providers. The
 * database and DAO providers are wrapped in DoubleCheck, so each is created lazily on the first
 * provideLanguageDao() call and then reused by this component instance.
 */
package com.alnetor.commondb.di;

import android.content.Context;

import com.alnetor.commondb.CommonDatabase;
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.ewa_core.di.ContextProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCommonDbComponent implements CommonDbComponent {
  private Provider<Context> provideContextProvider;

  private Provider<CommonDatabase> provideDatabaseProvider;

  private Provider<LanguageDao> provideLanguageDaoProvider;

  private DaggerCommonDbComponent(CommonDbModule commonDbModuleParam,
      ContextProvider contextProviderParam) {

    initialize(commonDbModuleParam, contextProviderParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommonDbModule commonDbModuleParam,
      final ContextProvider contextProviderParam) {
    this.provideContextProvider = new ContextFromProvider(contextProviderParam);
    // Order matters here: each provider is built from the one assigned just before it, so swapping
    // these lines would pass a null provider into the next factory.
    this.provideDatabaseProvider = DoubleCheck.provider(CommonDbModule_ProvideDatabaseFactory.create(commonDbModuleParam, provideContextProvider));
    this.provideLanguageDaoProvider = DoubleCheck.provider(CommonDbModule_ProvideLanguageDaoFactory.create(commonDbModuleParam, provideDatabaseProvider));
  }

  @Override
  public LanguageDao provideLanguageDao() {
    return provideLanguageDaoProvider.get();
  }

  public static final class Builder {
    private CommonDbModule commonDbModule;

    private ContextProvider contextProvider;

    private Builder() {
    }

    public Builder commonDbModule(CommonDbModule commonDbModule) {
      this.commonDbModule = Preconditions.checkNotNull(commonDbModule);
      return this;
    }

    public Builder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }

    public CommonDbComponent build() {
      // A missing module is replaced by a new default instance. The ContextProvider has no
      // default, so build() throws IllegalStateException if it was never set.
      if (commonDbModule == null) {
        this.commonDbModule = new CommonDbModule();
      }
      Preconditions.checkBuilderRequirement(contextProvider, ContextProvider.class);
      return new DaggerCommonDbComponent(commonDbModule, contextProvider);
    }
  }

  private static class ContextFromProvider implements Provider<Context> {
    private final ContextProvider contextProvider;

    ContextFromProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // Calls provideContext() each time a Context is requested and turns a null result into a
      // NullPointerException.
      return Preconditions.checkNotNull(contextProvider.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

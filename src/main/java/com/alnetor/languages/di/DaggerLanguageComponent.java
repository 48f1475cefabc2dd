/*
 * Wires the language feature's object graph. A Builder collects a CommonApiProvider and a
 * CommonDbProvider, and build() checks that both are set. The constructor then links providers
 * that turn them into a CommonApi and a LanguageDao, feeds those to the repository factory, and
 * feeds that factory to the use case factory. Callers read the result through
 * provideLanguageUseCase. The use case is wrapped so that one instance is kept per component,
 * while the repository factory beneath it is not wrapped.
 */
package com.alnetor.languages.di;

import com.alnetor.commonapi.domain.CommonApi;
import com.alnetor.commondb.di.CommonDbProvider;
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.di.CommonApiProvider;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.languages.data.LanguageRepositoryImpl;
import com.alnetor.languages.data.LanguageRepositoryImpl_Factory;
import com.alnetor.languages.data.LanguageUseCaseImpl;
import com.alnetor.languages.data.LanguageUseCaseImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLanguageComponent implements LanguageComponent {
  private Provider<CommonApi> provideCommonApiProvider;

  private Provider<LanguageDao> provideLanguageDaoProvider;

  private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

  private Provider<LanguageUseCaseImpl> languageUseCaseImplProvider;

  private DaggerLanguageComponent(CommonApiProvider commonApiProviderParam,
      CommonDbProvider commonDbProviderParam) {
    initialize(commonApiProviderParam, commonDbProviderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommonApiProvider commonApiProviderParam,
      final CommonDbProvider commonDbProviderParam) {
    // Assignment order matters: each create call captures the provider fields as they stand, so
    // the API and DAO wrappers must exist before the repository factory is made, or that factory
    // would hold null.
    this.provideCommonApiProvider = new ProvideCommonApiProvider(commonApiProviderParam);
    this.provideLanguageDaoProvider = new ProvideLanguageDaoProvider(commonDbProviderParam);
    this.languageRepositoryImplProvider = LanguageRepositoryImpl_Factory.create(provideCommonApiProvider, provideLanguageDaoProvider);
    // DoubleCheck makes the first get() build the use case, and every later get() on this
    // component returns that same object.
    this.languageUseCaseImplProvider = DoubleCheck.provider(LanguageUseCaseImpl_Factory.create(languageRepositoryImplProvider));
  }

  @Override
  public LanguageUseCase provideLanguageUseCase() {
    return languageUseCaseImplProvider.get();
  }

  public static final class Builder {
    private CommonApiProvider commonApiProvider;

    private CommonDbProvider commonDbProvider;

    private Builder() {
    }

    public Builder commonApiProvider(CommonApiProvider commonApiProvider) {
      this.commonApiProvider = Preconditions.checkNotNull(commonApiProvider);
      return this;
    }

    public Builder commonDbProvider(CommonDbProvider commonDbProvider) {
      this.commonDbProvider = Preconditions.checkNotNull(commonDbProvider);
      return this;
    }

    /**
     * Throws an IllegalStateException naming the missing type if either provider was never set;
     * the setters already reject null with a NullPointerException.
     */
    public LanguageComponent build() {
      Preconditions.checkBuilderRequirement(commonApiProvider, CommonApiProvider.class);
      Preconditions.checkBuilderRequirement(commonDbProvider, CommonDbProvider.class);
      return new DaggerLanguageComponent(commonApiProvider, commonDbProvider);
    }
  }

  private static class ProvideCommonApiProvider implements Provider<CommonApi> {
    private final CommonApiProvider commonApiProvider;

    ProvideCommonApiProvider(CommonApiProvider commonApiProvider) {
      this.commonApiProvider = commonApiProvider;
    }

    @Override
    public CommonApi get() {
      // Calls through to the outer provider on every get, so the CommonApi is fetched only when a
      // dependent factory asks for it, and a null result throws instead of being injected.
      return Preconditions.checkNotNull(commonApiProvider.provideCommonApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideLanguageDaoProvider implements Provider<LanguageDao> {
    private final CommonDbProvider commonDbProvider;

    ProvideLanguageDaoProvider(CommonDbProvider commonDbProvider) {
      this.commonDbProvider = commonDbProvider;
    }

    @Override
    public LanguageDao get() {
      return Preconditions.checkNotNull(commonDbProvider.provideLanguageDao(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds LanguageRepositoryImpl objects for dependency injection by reading a CommonApi and a
 * LanguageDao from two providers and passing both to newInstance. The static create and
 * newInstance methods let a component wire this factory in, or build a repository directly from
 * ready values.
 */
package com.alnetor.languages.data;

import com.alnetor.commonapi.domain.CommonApi;
import com.alnetor.commondb.language.LanguageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageRepositoryImpl_Factory implements Factory<LanguageRepositoryImpl> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  public LanguageRepositoryImpl_Factory(Provider<CommonApi> commonApiProvider,
      Provider<LanguageDao> languageDaoProvider) {
    this.commonApiProvider = commonApiProvider;
    this.languageDaoProvider = languageDaoProvider;
  }

  @Override
  public LanguageRepositoryImpl get() {
    // The API provider is read before the DAO provider, and a fresh repository comes back on each
    // call.
    return newInstance(commonApiProvider.get(), languageDaoProvider.get());
  }

  public static LanguageRepositoryImpl_Factory create(Provider<CommonApi> commonApiProvider,
      Provider<LanguageDao> languageDaoProvider) {
    return new LanguageRepositoryImpl_Factory(commonApiProvider, languageDaoProvider);
  }

  public static LanguageRepositoryImpl newInstance(CommonApi commonApi, LanguageDao languageDao) {
    return new LanguageRepositoryImpl(commonApi, languageDao);
  }
}

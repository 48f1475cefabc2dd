/*
 * Supplies the LanguageDao. get() resolves the CommonDatabase from its provider and hands it to
 * the module's provideLanguageDao, failing with a NullPointerException if the module returns null.
 */
package com.alnetor.commondb.di;

import com.alnetor.commondb.CommonDatabase;
import com.alnetor.commondb.language.LanguageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonDbModule_ProvideLanguageDaoFactory implements Factory<LanguageDao> {
  private final CommonDbModule module;

  private final Provider<CommonDatabase> databaseProvider;

  public CommonDbModule_ProvideLanguageDaoFactory(CommonDbModule module,
      Provider<CommonDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LanguageDao get() {
    // Each call resolves the database through databaseProvider first. In DaggerCommonDbComponent
    // that provider is a DoubleCheck, so every DAO built there shares one database instance.
    return provideLanguageDao(module, databaseProvider.get());
  }

  public static CommonDbModule_ProvideLanguageDaoFactory create(CommonDbModule module,
      Provider<CommonDatabase> databaseProvider) {
    return new CommonDbModule_ProvideLanguageDaoFactory(module, databaseProvider);
  }

  public static LanguageDao provideLanguageDao(CommonDbModule instance, CommonDatabase database) {
    return Preconditions.checkNotNull(instance.provideLanguageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the CommonDatabase to the dependency graph. get() pulls a Context from the injected
 * provider and passes it to the module's provideDatabase, and the static helper turns a null
 * result into a NullPointerException.
 */
package com.alnetor.commondb.di;

import android.content.Context;

import com.alnetor.commondb.CommonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonDbModule_ProvideDatabaseFactory implements Factory<CommonDatabase> {
  private final CommonDbModule module;

  private final Provider<Context> contextProvider;

  public CommonDbModule_ProvideDatabaseFactory(CommonDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonDatabase get() {
    // Resolves the Context on every call, so any caching comes from a wrapper such as the
    // DoubleCheck used by the component.
    return provideDatabase(module, contextProvider.get());
  }

  public static CommonDbModule_ProvideDatabaseFactory create(CommonDbModule module,
      Provider<Context> contextProvider) {
    return new CommonDbModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static CommonDatabase provideDatabase(CommonDbModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

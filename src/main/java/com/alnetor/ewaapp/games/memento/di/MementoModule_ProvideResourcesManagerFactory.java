/*
 * Supplies GameResourcesManager instances from an Android Context, an OkHttpClient and a
 * MementoHelper through MementoModule.INSTANCE.provideResourcesManager. The providers stored at
 * creation are each resolved on every get(), and a null result from the module throws
 * NullPointerException.
 */
package com.alnetor.ewaapp.games.memento.di;

import android.content.Context;

import com.alnetor.ewaapp.games.memento.presentation.game.utils.MementoHelper;
import com.alnetor.ewaapp.games.memento.utils.GameResourcesManager;

import dagger.internal.Factory;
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
public final class MementoModule_ProvideResourcesManagerFactory implements Factory<GameResourcesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // In DaggerMementoComponent this provider is unscoped, so each get() here receives a new helper.
  private final Provider<MementoHelper> mementoHelperProvider;

  public MementoModule_ProvideResourcesManagerFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MementoHelper> mementoHelperProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mementoHelperProvider = mementoHelperProvider;
  }

  @Override
  public GameResourcesManager get() {
    // DaggerMementoComponent wraps this factory in DoubleCheck, so this normally runs once per
    // component.
    return provideResourcesManager(contextProvider.get(), okHttpClientProvider.get(), mementoHelperProvider.get());
  }

  public static MementoModule_ProvideResourcesManagerFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<MementoHelper> mementoHelperProvider) {
    return new MementoModule_ProvideResourcesManagerFactory(contextProvider, okHttpClientProvider, mementoHelperProvider);
  }

  // Static form for callers that already hold the instances; it applies the same null check as
  // get().
  public static GameResourcesManager provideResourcesManager(Context context,
      OkHttpClient okHttpClient, MementoHelper mementoHelper) {
    return Preconditions.checkNotNull(MementoModule.INSTANCE.provideResourcesManager(context, okHttpClient, mementoHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns a WordCraftApi into a WordCraftRepository for Dagger through
 * WordCraftModule.provideWordCraftRepository. get() takes the API from apiProvider and calls the
 * static provideWordCraftRepository, which throws rather than return null.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewaapp.data.network.api.WordCraftApi;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideWordCraftRepositoryFactory implements Factory<WordCraftRepository> {
  private final WordCraftModule module;

  private final Provider<WordCraftApi> apiProvider;

  public WordCraftModule_ProvideWordCraftRepositoryFactory(WordCraftModule module,
      Provider<WordCraftApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WordCraftRepository get() {
    // apiProvider is asked on every get(). Whether the same API or repository comes back each time
    // depends on that provider and on the module method.
    return provideWordCraftRepository(module, apiProvider.get());
  }

  public static WordCraftModule_ProvideWordCraftRepositoryFactory create(WordCraftModule module,
      Provider<WordCraftApi> apiProvider) {
    return new WordCraftModule_ProvideWordCraftRepositoryFactory(module, apiProvider);
  }

  public static WordCraftRepository provideWordCraftRepository(WordCraftModule instance,
      WordCraftApi api) {
    return Preconditions.checkNotNull(instance.provideWordCraftRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates WordCraftInteractor objects by feeding a repository, analytics, a user interactor and an
 * endpoint provider into WordCraftModule.provideWordCraftInteractor. The constructor or create()
 * stores the module and the four providers. get() resolves all four and passes them to the static
 * provideWordCraftInteractor, which guards against a null result. This class reuses no instance,
 * so every get() resolves the dependencies and calls the module again.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewa_core.di.network.EndpointProvider;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideWordCraftInteractorFactory implements Factory<WordCraftInteractor> {
  private final WordCraftModule module;

  private final Provider<WordCraftRepository> wordCraftRepositoryProvider;

  private final Provider<WordCraftAnalytics> wordCraftAnalyticsProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<EndpointProvider> endpointProvider;

  public WordCraftModule_ProvideWordCraftInteractorFactory(WordCraftModule module,
      Provider<WordCraftRepository> wordCraftRepositoryProvider,
      Provider<WordCraftAnalytics> wordCraftAnalyticsProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<EndpointProvider> endpointProvider) {
    this.module = module;
    this.wordCraftRepositoryProvider = wordCraftRepositoryProvider;
    this.wordCraftAnalyticsProvider = wordCraftAnalyticsProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public WordCraftInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in the order repository,
    // analytics, user interactor, endpoint. A provider that throws stops the later ones from being
    // asked, and no interactor is built.
    return provideWordCraftInteractor(module, wordCraftRepositoryProvider.get(), wordCraftAnalyticsProvider.get(), userInteractorProvider.get(), endpointProvider.get());
  }

  public static WordCraftModule_ProvideWordCraftInteractorFactory create(WordCraftModule module,
      Provider<WordCraftRepository> wordCraftRepositoryProvider,
      Provider<WordCraftAnalytics> wordCraftAnalyticsProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<EndpointProvider> endpointProvider) {
    return new WordCraftModule_ProvideWordCraftInteractorFactory(module, wordCraftRepositoryProvider, wordCraftAnalyticsProvider, userInteractorProvider, endpointProvider);
  }

  public static WordCraftInteractor provideWordCraftInteractor(WordCraftModule instance,
      WordCraftRepository wordCraftRepository, WordCraftAnalytics wordCraftAnalytics,
      UserInteractor userInteractor, EndpointProvider endpointProvider) {
    // Throws a NullPointerException with this message if the module returns null, so an interactor
    // from this factory is never null.
    return Preconditions.checkNotNull(instance.provideWordCraftInteractor(wordCraftRepository, wordCraftAnalytics, userInteractor, endpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

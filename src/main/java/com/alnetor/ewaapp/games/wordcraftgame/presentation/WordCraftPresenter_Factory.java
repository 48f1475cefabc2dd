/*
 * Constructs WordCraftPresenter objects by calling its constructor directly with six dependencies.
 * The factory keeps one provider per constructor parameter. get() resolves each provider once and
 * passes the results to newInstance, which only calls the constructor. Unlike the module factories
 * there is no null check, because a constructor cannot return null.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.SaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordCraftPresenter_Factory implements Factory<WordCraftPresenter> {
  private final Provider<WordCraftInteractor> wordCraftInteractorProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WordCraftAnalytics> wordCraftAnalyticsProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<SaleManager> saleManagerProvider;

  public WordCraftPresenter_Factory(Provider<WordCraftInteractor> wordCraftInteractorProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WordCraftAnalytics> wordCraftAnalyticsProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SaleManager> saleManagerProvider) {
    this.wordCraftInteractorProvider = wordCraftInteractorProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.wordCraftAnalyticsProvider = wordCraftAnalyticsProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.saleManagerProvider = saleManagerProvider;
  }

  @Override
  public WordCraftPresenter get() {
    // Providers are asked in argument order, interactor first and sale manager last. Every get()
    // builds a new presenter, so any reuse has to come from whatever wraps this factory.
    return newInstance(wordCraftInteractorProvider.get(), rateAppControllerProvider.get(), userInteractorProvider.get(), wordCraftAnalyticsProvider.get(), remoteConfigUseCaseProvider.get(), saleManagerProvider.get());
  }

  /**
   * Works the same as the constructor and leaves every provider unresolved until get() is called.
   */
  public static WordCraftPresenter_Factory create(
      Provider<WordCraftInteractor> wordCraftInteractorProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WordCraftAnalytics> wordCraftAnalyticsProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SaleManager> saleManagerProvider) {
    return new WordCraftPresenter_Factory(wordCraftInteractorProvider, rateAppControllerProvider, userInteractorProvider, wordCraftAnalyticsProvider, remoteConfigUseCaseProvider, saleManagerProvider);
  }

  /**
   * Lets a caller that already holds the six objects build a presenter without providers. The
   * parameter order follows the WordCraftPresenter constructor.
   */
  public static WordCraftPresenter newInstance(WordCraftInteractor wordCraftInteractor,
      RateAppController rateAppController, UserInteractor userInteractor,
      WordCraftAnalytics wordCraftAnalytics, RemoteConfigUseCase remoteConfigUseCase,
      SaleManager saleManager) {
    return new WordCraftPresenter(wordCraftInteractor, rateAppController, userInteractor, wordCraftAnalytics, remoteConfigUseCase, saleManager);
  }
}

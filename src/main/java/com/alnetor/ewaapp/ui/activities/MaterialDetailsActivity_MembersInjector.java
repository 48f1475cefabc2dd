/*
 * Fills the injected fields of MaterialDetailsActivity for Dagger. The injector keeps one provider
 * per dependency, and injectMembers asks each provider for a value and passes it to a static
 * setter that writes the field directly. The static setters can also be called on their own, by
 * other injectors or by code that already holds the value.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository;
import com.alnetor.ewaapp.mvp.contract.MaterialDetailsMvp;
import com.alnetor.ewaapp.rx.RxBusSubscriber;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialDetailsActivity_MembersInjector implements MembersInjector<MaterialDetailsActivity> {
  /**
   * Source of the presenter. get() runs once for each injectMembers call, so whether activities
   * share one instance depends on how the provider is scoped.
   */
  private final Provider<MaterialDetailsMvp.Presenter> materialDetailsPresenterProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBusSubscriber> busSubscriberProvider;

  public MaterialDetailsActivity_MembersInjector(
      Provider<MaterialDetailsMvp.Presenter> materialDetailsPresenterProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RxBusSubscriber> busSubscriberProvider) {
    this.materialDetailsPresenterProvider = materialDetailsPresenterProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.busSubscriberProvider = busSubscriberProvider;
  }

  public static MembersInjector<MaterialDetailsActivity> create(
      Provider<MaterialDetailsMvp.Presenter> materialDetailsPresenterProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RxBusSubscriber> busSubscriberProvider) {
    // Each call makes a new injector that holds only the providers, not any values.
    return new MaterialDetailsActivity_MembersInjector(materialDetailsPresenterProvider, favouritesRepositoryProvider, eventsLoggerProvider, busSubscriberProvider);
  }

  @Override
  public void injectMembers(MaterialDetailsActivity instance) {
    // Fields are set in the declared order, presenter first. Each get() may build its dependency
    // at this point.
    injectMaterialDetailsPresenter(instance, materialDetailsPresenterProvider.get());
    injectFavouritesRepository(instance, favouritesRepositoryProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectBusSubscriber(instance, busSubscriberProvider.get());
  }

  public static void injectMaterialDetailsPresenter(MaterialDetailsActivity instance,
      MaterialDetailsMvp.Presenter materialDetailsPresenter) {
    // A plain field write, so the field must be visible from this package. Each injection
    // overwrites it.
    instance.materialDetailsPresenter = materialDetailsPresenter;
  }

  public static void injectFavouritesRepository(MaterialDetailsActivity instance,
      FavouritesRepository favouritesRepository) {
    instance.favouritesRepository = favouritesRepository;
  }

  public static void injectEventsLogger(MaterialDetailsActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectBusSubscriber(MaterialDetailsActivity instance, RxBusSubscriber busSubscriber) {
    instance.busSubscriber = busSubscriber;
  }
}

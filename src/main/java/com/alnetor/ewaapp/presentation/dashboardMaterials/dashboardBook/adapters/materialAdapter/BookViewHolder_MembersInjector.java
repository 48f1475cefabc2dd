/*
 * Sets a BookViewHolder's bus and prefManager fields for Dagger. The two providers are stored at
 * construction. Each injectMembers call takes one value from each provider and assigns it through
 * the matching static setter, bus first.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookViewHolder_MembersInjector implements MembersInjector<BookViewHolder> {
  private final Provider<RxBus> busProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  public BookViewHolder_MembersInjector(Provider<RxBus> busProvider, Provider<PreferencesManager> prefManagerProvider) {
    this.busProvider = busProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<BookViewHolder> create(Provider<RxBus> busProvider, Provider<PreferencesManager> prefManagerProvider) {
    return new BookViewHolder_MembersInjector(busProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(BookViewHolder instance) {
    // Both providers are asked again on every call. Both static setters write the fields directly,
    // so bus and prefManager must be visible to this package.
    injectBus(instance, busProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectBus(BookViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }

  /**
   * A later call overwrites the previous PreferencesManager on the holder.
   */
  public static void injectPrefManager(BookViewHolder instance, PreferencesManager prefManager) {
    instance.prefManager = prefManager;
  }
}

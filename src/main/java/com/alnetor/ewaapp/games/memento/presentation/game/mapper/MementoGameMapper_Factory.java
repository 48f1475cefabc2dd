/*
 * Creates MementoGameMapper for the injection graph from three Providers, one per constructor
 * parameter. Each get asks all three for a value in constructor order and returns a new mapper.
 */
package com.alnetor.ewaapp.games.memento.presentation.game.mapper;

import com.alnetor.ewaapp.games.memento.presentation.game.utils.MementoHelper;
import com.alnetor.ewaapp.games.memento.presentation.game.utils.ResourcesDelegate;
import com.alnetor.ewaapp.games.memento.utils.GameResourcesManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MementoGameMapper_Factory implements Factory<MementoGameMapper> {
  private final Provider<GameResourcesManager> gameResourcesManagerProvider;

  private final Provider<ResourcesDelegate> resourcesDelegateProvider;

  private final Provider<MementoHelper> mementoHelperProvider;

  /**
   * The constructor only stores the Providers, and nothing is requested until get.
   */
  public MementoGameMapper_Factory(Provider<GameResourcesManager> gameResourcesManagerProvider, Provider<ResourcesDelegate> resourcesDelegateProvider, Provider<MementoHelper> mementoHelperProvider) {
    this.gameResourcesManagerProvider = gameResourcesManagerProvider;
    this.resourcesDelegateProvider = resourcesDelegateProvider;
    this.mementoHelperProvider = mementoHelperProvider;
  }

  @Override
  public MementoGameMapper get() {
    // The Providers are asked in this order: resources manager, resources delegate, helper. An
    // exception from any of them leaves get without a mapper.
    return newInstance(gameResourcesManagerProvider.get(), resourcesDelegateProvider.get(), mementoHelperProvider.get());
  }

  /**
   * Static form of the constructor over the same three Providers.
   */
  public static MementoGameMapper_Factory create(Provider<GameResourcesManager> gameResourcesManagerProvider, Provider<ResourcesDelegate> resourcesDelegateProvider, Provider<MementoHelper> mementoHelperProvider) {
    return new MementoGameMapper_Factory(gameResourcesManagerProvider, resourcesDelegateProvider, mementoHelperProvider);
  }

  /**
   * Builds a mapper from ready values, and get relies on it.
   */
  public static MementoGameMapper newInstance(GameResourcesManager gameResourcesManager, ResourcesDelegate resourcesDelegate, MementoHelper mementoHelper) {
    return new MementoGameMapper(gameResourcesManager, resourcesDelegate, mementoHelper);
  }
}

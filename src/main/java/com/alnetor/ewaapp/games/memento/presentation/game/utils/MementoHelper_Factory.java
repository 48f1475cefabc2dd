/*
 * Creates MementoHelper for the injection graph. The constructor only stores the ResourcesDelegate
 * Provider, and each get asks it for a value and returns a new helper through newInstance, which
 * can also build one from a ready delegate.
 */
package com.alnetor.ewaapp.games.memento.presentation.game.utils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MementoHelper_Factory implements Factory<MementoHelper> {
  private final Provider<ResourcesDelegate> resourcesDelegateProvider;

  public MementoHelper_Factory(Provider<ResourcesDelegate> resourcesDelegateProvider) {
    this.resourcesDelegateProvider = resourcesDelegateProvider;
  }

  @Override
  public MementoHelper get() {
    return newInstance(resourcesDelegateProvider.get());
  }

  public static MementoHelper_Factory create(Provider<ResourcesDelegate> resourcesDelegateProvider) {
    return new MementoHelper_Factory(resourcesDelegateProvider);
  }

  public static MementoHelper newInstance(ResourcesDelegate resourcesDelegate) {
    return new MementoHelper(resourcesDelegate);
  }
}

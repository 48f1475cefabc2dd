/*
 * Creates ResourcesDelegateImpl for the injection graph from a Context Provider. Each get asks the
 * Provider for a Context and returns a new delegate, and newInstance builds one directly from a
 * ready Context.
 */
package com.alnetor.ewaapp.games.memento.presentation.game.utils;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourcesDelegateImpl_Factory implements Factory<ResourcesDelegateImpl> {
  private final Provider<Context> contextProvider;

  public ResourcesDelegateImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesDelegateImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesDelegateImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourcesDelegateImpl_Factory(contextProvider);
  }

  public static ResourcesDelegateImpl newInstance(Context context) {
    return new ResourcesDelegateImpl(context);
  }
}

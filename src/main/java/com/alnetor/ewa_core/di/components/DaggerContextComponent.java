/*
 * Dagger component exposing one Context and one Application, both taken from the ContextModule
 * given to its Builder. initialize wraps each module factory in DoubleCheck, so each provider
 * calls the module at most once and then returns the cached value.
 */
package com.alnetor.ewa_core.di.components;

import android.app.Application;
import android.content.Context;
import com.alnetor.ewa_core.di.modules.ContextModule;
import com.alnetor.ewa_core.di.modules.ContextModule_ProvideApplicationFactory;
import com.alnetor.ewa_core.di.modules.ContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerContextComponent implements ContextComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private DaggerContextComponent(ContextModule contextModuleParam) {
    initialize(contextModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContextModule contextModuleParam) {
    // Both providers read the same ContextModule, so the Context and the Application returned are
    // one object.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.provideApplicationProvider = DoubleCheck.provider(ContextModule_ProvideApplicationFactory.create(contextModuleParam));
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public Application provideApplication() {
    return provideApplicationProvider.get();
  }

  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public ContextComponent build() {
      // The module is required because it holds the Application; build throws if it was never set,
      // and contextModule already rejects null.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerContextComponent(contextModule);
    }
  }
}

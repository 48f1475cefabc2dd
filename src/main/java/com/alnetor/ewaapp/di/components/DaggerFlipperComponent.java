/*
 * Implements FlipperComponent with Dagger. The builder takes a FlipperModule and a
 * ContextProvider, initialize wires one provider per plugin, and each interface method returns its
 * provider's value. All four plugin providers are wrapped in DoubleCheck, so the first call builds
 * the plugin through the module and later calls return that same instance. The context is fetched
 * from the ContextProvider whenever a plugin that needs it is first built; the network plugin
 * takes none.
 */
package com.alnetor.ewaapp.di.components;

import android.content.Context;
import com.alnetor.ewa_core.di.ContextProvider;
import com.alnetor.ewaapp.di.modules.FlipperModule;
import com.alnetor.ewaapp.di.modules.FlipperModule_ProvideDatabasesFlipperPluginFactory;
import com.alnetor.ewaapp.di.modules.FlipperModule_ProvideFlipperInspectorPluginFactory;
import com.alnetor.ewaapp.di.modules.FlipperModule_ProvideFlipperSharedPreferencesPluginFactory;
import com.alnetor.ewaapp.di.modules.FlipperModule_ProvideNetworkFlipperPluginFactory;
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin;
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFlipperComponent implements FlipperComponent {
  // Not cached. Each get asks the ContextProvider again and rejects a null context.
  private Provider<Context> provideContextProvider;

  private Provider<InspectorFlipperPlugin> provideFlipperInspectorPluginProvider;

  private Provider<SharedPreferencesFlipperPlugin> provideFlipperSharedPreferencesPluginProvider;

  private Provider<NetworkFlipperPlugin> provideNetworkFlipperPluginProvider;

  private Provider<DatabasesFlipperPlugin> provideDatabasesFlipperPluginProvider;

  // Private, so instances come only from Builder.build, which has already defaulted the module and
  // checked the context provider.
  private DaggerFlipperComponent(FlipperModule flipperModuleParam,
      ContextProvider contextProviderParam) {
    initialize(flipperModuleParam, contextProviderParam);
  }

  // Set contextProvider before build; flipperModule may be left out.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FlipperModule flipperModuleParam,
      final ContextProvider contextProviderParam) {
    // Must come first: the three context-dependent factories below capture this field when
    // created, so building them earlier would hand them null.
    this.provideContextProvider = new ProvideContextProvider(contextProviderParam);
    // DoubleCheck makes each plugin one lazily built instance per component, created on the first
    // get and reused afterwards.
    this.provideFlipperInspectorPluginProvider = DoubleCheck.provider(FlipperModule_ProvideFlipperInspectorPluginFactory.create(flipperModuleParam, provideContextProvider));
    this.provideFlipperSharedPreferencesPluginProvider = DoubleCheck.provider(FlipperModule_ProvideFlipperSharedPreferencesPluginFactory.create(flipperModuleParam, provideContextProvider));
    // Takes only the module, since this plugin has no context dependency.
    this.provideNetworkFlipperPluginProvider = DoubleCheck.provider(FlipperModule_ProvideNetworkFlipperPluginFactory.create(flipperModuleParam));
    this.provideDatabasesFlipperPluginProvider = DoubleCheck.provider(FlipperModule_ProvideDatabasesFlipperPluginFactory.create(flipperModuleParam, provideContextProvider));
  }

  @Override
  public InspectorFlipperPlugin provideFlipperInspectorPlugin() {
    return provideFlipperInspectorPluginProvider.get();
  }

  @Override
  public SharedPreferencesFlipperPlugin provideFlipperSharedPreferencesPlugin() {
    return provideFlipperSharedPreferencesPluginProvider.get();
  }

  @Override
  public NetworkFlipperPlugin provideNetworkFlipperPlugin() {
    return provideNetworkFlipperPluginProvider.get();
  }

  @Override
  public DatabasesFlipperPlugin provideDatabasesFlipperPlugin() {
    return provideDatabasesFlipperPluginProvider.get();
  }

  // Collects the two inputs. Each setter throws at once on null instead of deferring the failure
  // to build.
  public static final class Builder {
    private FlipperModule flipperModule;

    private ContextProvider contextProvider;

    private Builder() {
    }

    public Builder flipperModule(FlipperModule flipperModule) {
      this.flipperModule = Preconditions.checkNotNull(flipperModule);
      return this;
    }

    public Builder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }

    public FlipperComponent build() {
      // A missing module is replaced by a new FlipperModule, while a missing ContextProvider makes
      // the next line throw, so only the context provider is mandatory.
      if (flipperModule == null) {
        this.flipperModule = new FlipperModule();
      }
      Preconditions.checkBuilderRequirement(contextProvider, ContextProvider.class);
      return new DaggerFlipperComponent(flipperModule, contextProvider);
    }
  }

  // Adapts the ContextProvider to a Provider<Context> so the module factories can take the context
  // like any other dependency.
  private static class ProvideContextProvider implements Provider<Context> {
    private final ContextProvider contextProvider;

    ProvideContextProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // A null context throws a NullPointerException with this message here, before any plugin is
      // built with it.
      return Preconditions.checkNotNull(contextProvider.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

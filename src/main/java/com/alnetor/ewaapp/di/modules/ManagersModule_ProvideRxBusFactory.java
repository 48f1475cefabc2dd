/*
 * Supplies an RxBus to Dagger by calling ManagersModule.provideRxBus, which needs no other
 * dependencies; get and the static method share the same null-rejecting path.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagersModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final ManagersModule module;

  public ManagersModule_ProvideRxBusFactory(ManagersModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    // The module is consulted on each call; this factory stores no RxBus.
    return provideRxBus(module);
  }

  public static ManagersModule_ProvideRxBusFactory create(ManagersModule module) {
    return new ManagersModule_ProvideRxBusFactory(module);
  }

  public static RxBus provideRxBus(ManagersModule instance) {
    return Preconditions.checkNotNull(instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

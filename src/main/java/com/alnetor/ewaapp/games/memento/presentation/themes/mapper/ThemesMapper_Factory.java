/*
 * Dagger factory for ThemesMapper, which has no dependencies. create returns one shared factory
 * held in a lazily loaded holder class, while each get() builds a new mapper.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes.mapper;

import dagger.internal.Factory;

public final class ThemesMapper_Factory implements Factory<ThemesMapper> {
  @Override
  public ThemesMapper get() {
    return newInstance();
  }

  public static ThemesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemesMapper newInstance() {
    return new ThemesMapper();
  }

  private static final class InstanceHolder {
    private static final ThemesMapper_Factory INSTANCE = new ThemesMapper_Factory();
  }
}

/*
 * Supplies MvpStubPresenter objects, which need no dependencies: create always returns the one
 * shared factory, while get and newInstance build a new presenter on every call.
 */
package com.alnetor.ewaapp.presentation.base.presenters;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MvpStubPresenter_Factory implements Factory<MvpStubPresenter> {
  private static final MvpStubPresenter_Factory INSTANCE = new MvpStubPresenter_Factory();

  @Override
  public MvpStubPresenter get() {
    return newInstance();
  }

  public static MvpStubPresenter_Factory create() {
    return INSTANCE;
  }

  public static MvpStubPresenter newInstance() {
    return new MvpStubPresenter();
  }
}

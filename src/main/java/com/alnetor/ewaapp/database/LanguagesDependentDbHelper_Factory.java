/*
 * Hands Dagger a LanguagesDependentDbHelper, which needs no dependencies; create() always returns
 * the one shared factory, while get() and newInstance() build a new helper, and so open a Realm
 * instance, on each call.
 */
package com.alnetor.ewaapp.database;

import dagger.internal.Factory;

public final class LanguagesDependentDbHelper_Factory implements Factory<LanguagesDependentDbHelper> {
  private static final LanguagesDependentDbHelper_Factory INSTANCE = new LanguagesDependentDbHelper_Factory();

  @Override
  public LanguagesDependentDbHelper get() {
    return newInstance();
  }

  public static LanguagesDependentDbHelper_Factory create() {
    return INSTANCE;
  }

  public static LanguagesDependentDbHelper newInstance() {
    return new LanguagesDependentDbHelper();
  }
}

/*
 * Supplies the EwaDatabase by passing a Context from its provider to the held DatabaseModule's
 * provideDatabase. The four DAO factories in this package take their EwaDatabase through a
 * Provider, which a component can feed from this factory.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.data.database.room.EwaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<EwaDatabase> {
  private final DatabaseModule module;

  /**
   * Read only when get() runs, so no database is opened before the first request.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EwaDatabase get() {
    // Every call reaches the module again; this class keeps no reference to a database it has
    // already returned.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static EwaDatabase provideDatabase(DatabaseModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

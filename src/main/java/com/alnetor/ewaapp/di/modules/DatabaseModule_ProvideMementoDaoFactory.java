/*
 * Supplies a MementoDao by getting an EwaDatabase from its provider and passing it to the held
 * DatabaseModule's provideMementoDao. The DAO's lifetime follows the database the provider
 * returns, since nothing is cached in this factory.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.data.database.room.dao.MementoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMementoDaoFactory implements Factory<MementoDao> {
  private final DatabaseModule module;

  /**
   * Queried inside get(), so the database is resolved at the moment a MementoDao is requested.
   */
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideMementoDaoFactory(
      DatabaseModule module, Provider<EwaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MementoDao get() {
    // Each call fetches the database and calls the module again.
    return provideMementoDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideMementoDaoFactory create(
      DatabaseModule module, Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMementoDaoFactory(module, databaseProvider);
  }

  public static MementoDao provideMementoDao(DatabaseModule instance, EwaDatabase database) {
    // A null DAO is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideMementoDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

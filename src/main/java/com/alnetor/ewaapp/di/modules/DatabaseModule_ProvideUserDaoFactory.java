/*
 * Supplies a UserDao by getting an EwaDatabase from its provider and passing it to the held
 * DatabaseModule's provideUserDao. Nothing is stored between calls, so each request goes through
 * the provider and the module again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.data.database.room.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  /**
   * Read on each get(); the DAO is taken from whatever database the provider returns at that
   * moment.
   */
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(
      DatabaseModule module, Provider<EwaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // Fetches the database and calls the module on every request.
    return provideUserDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(
      DatabaseModule module, Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, databaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, EwaDatabase database) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

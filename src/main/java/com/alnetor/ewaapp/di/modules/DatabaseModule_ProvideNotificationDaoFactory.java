/*
 * Supplies a NotificationDao by getting an EwaDatabase from its provider and passing it to the
 * held DatabaseModule's provideNotificationDao. It follows the same pattern as the other DAO
 * factories here, differing only in the module method it calls and the type it checks.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotificationDaoFactory implements Factory<NotificationDao> {
  private final DatabaseModule module;

  /**
   * Holds the database supplier; it is not read until get() runs, so building the factory opens
   * nothing.
   */
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideNotificationDaoFactory(
      DatabaseModule module, Provider<EwaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationDao get() {
    // Each call fetches the database and asks the module for a NotificationDao again.
    return provideNotificationDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideNotificationDaoFactory create(
      DatabaseModule module, Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNotificationDaoFactory(module, databaseProvider);
  }

  public static NotificationDao provideNotificationDao(DatabaseModule instance, EwaDatabase database) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNotificationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

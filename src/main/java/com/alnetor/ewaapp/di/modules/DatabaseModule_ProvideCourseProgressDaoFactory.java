/*
 * Supplies a CourseProgressDao by getting the EwaDatabase from its provider and passing it to the
 * held DatabaseModule's provideCourseProgressDao. The database is resolved on each get(), so the
 * DAO comes from whichever EwaDatabase the provider returns. Whether that is one shared database
 * depends on how the component wraps DatabaseModule_ProvideDatabaseFactory.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCourseProgressDaoFactory implements Factory<CourseProgressDao> {
  private final DatabaseModule module;

  /**
   * Source of the database the DAO is taken from; it is queried inside get(), not at construction.
   */
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideCourseProgressDaoFactory(
      DatabaseModule module, Provider<EwaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CourseProgressDao get() {
    // Each call fetches the database and asks the module for the DAO again.
    return provideCourseProgressDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCourseProgressDaoFactory create(
      DatabaseModule module, Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCourseProgressDaoFactory(module, databaseProvider);
  }

  public static CourseProgressDao provideCourseProgressDao(
      DatabaseModule instance, EwaDatabase database) {
    // A null DAO throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCourseProgressDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

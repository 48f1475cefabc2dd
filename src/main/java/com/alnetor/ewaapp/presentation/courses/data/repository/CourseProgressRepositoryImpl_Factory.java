/*
 * Supplies CourseProgressRepositoryImpl instances to Dagger. The factory keeps a provider of
 * CourseProgressDao, and get() passes a freshly resolved DAO to newInstance, so each call returns
 * a new repository. create wraps a provider, while newInstance skips providers and builds straight
 * from a DAO.
 */
package com.alnetor.ewaapp.presentation.courses.data.repository;

import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseProgressRepositoryImpl_Factory implements Factory<CourseProgressRepositoryImpl> {
  private final Provider<CourseProgressDao> courseProgressDaoProvider;

  public CourseProgressRepositoryImpl_Factory(
      Provider<CourseProgressDao> courseProgressDaoProvider) {
    this.courseProgressDaoProvider = courseProgressDaoProvider;
  }

  @Override
  public CourseProgressRepositoryImpl get() {
    // The DAO is resolved only when a repository is requested, not when the factory is
    // constructed.
    return newInstance(courseProgressDaoProvider.get());
  }

  public static CourseProgressRepositoryImpl_Factory create(
      Provider<CourseProgressDao> courseProgressDaoProvider) {
    return new CourseProgressRepositoryImpl_Factory(courseProgressDaoProvider);
  }

  public static CourseProgressRepositoryImpl newInstance(CourseProgressDao courseProgressDao) {
    return new CourseProgressRepositoryImpl(courseProgressDao);
  }
}

/*
 * Supplies CourseDetailsMapper objects that need no dependencies. create returns one shared
 * factory, and get() builds a new mapper on each call.
 */
package com.alnetor.ewaapp.presentation.courses.details.mapper;

import dagger.internal.Factory;

public final class CourseDetailsMapper_Factory implements Factory<CourseDetailsMapper> {
  @Override
  public CourseDetailsMapper get() {
    return newInstance();
  }

  public static CourseDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseDetailsMapper newInstance() {
    return new CourseDetailsMapper();
  }

  /**
   * The JVM initializes this holder class only on first access, so the single factory exists only
   * once create() runs.
   */
  private static final class InstanceHolder {
    private static final CourseDetailsMapper_Factory INSTANCE = new CourseDetailsMapper_Factory();
  }
}

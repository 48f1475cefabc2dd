/*
 * Creates CompleteLessonDelegate objects: each get() resolves the Context provider and passes that
 * context to newInstance, which builds a new delegate every time and can also be called directly
 * by code that already holds a Context.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteLessonDelegate_Factory implements Factory<CompleteLessonDelegate> {
  private final Provider<Context> contextProvider;

  public CompleteLessonDelegate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompleteLessonDelegate get() {
    return newInstance(contextProvider.get());
  }

  public static CompleteLessonDelegate_Factory create(Provider<Context> contextProvider) {
    return new CompleteLessonDelegate_Factory(contextProvider);
  }

  public static CompleteLessonDelegate newInstance(Context context) {
    return new CompleteLessonDelegate(context);
  }
}

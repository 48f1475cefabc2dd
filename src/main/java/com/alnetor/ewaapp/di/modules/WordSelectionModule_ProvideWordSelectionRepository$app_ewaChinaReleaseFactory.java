/*
 * Supplies the WordSelectionRepository from a WordSelectionModule instance with no other inputs.
 * get() forwards to the static helper, which calls the module method and throws a
 * NullPointerException if that returns null. Nothing is cached, so each get() calls the module
 * again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.WordSelectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordSelectionModule_ProvideWordSelectionRepository$app_ewaChinaReleaseFactory implements Factory<WordSelectionRepository> {
  /**
   * The only state; it is the receiver of every repository request.
   */
  private final WordSelectionModule module;

  public WordSelectionModule_ProvideWordSelectionRepository$app_ewaChinaReleaseFactory(
      WordSelectionModule module) {
    this.module = module;
  }

  @Override
  public WordSelectionRepository get() {
    return provideWordSelectionRepository$app_ewaChinaRelease(module);
  }

  public static WordSelectionModule_ProvideWordSelectionRepository$app_ewaChinaReleaseFactory create(
      WordSelectionModule module) {
    return new WordSelectionModule_ProvideWordSelectionRepository$app_ewaChinaReleaseFactory(module);
  }

  public static WordSelectionRepository provideWordSelectionRepository$app_ewaChinaRelease(
      WordSelectionModule instance) {
    return Preconditions.checkNotNull(instance.provideWordSelectionRepository$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

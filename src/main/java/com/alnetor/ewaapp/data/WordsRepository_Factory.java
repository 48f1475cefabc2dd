/*
 * Dagger factory that builds a WordsRepository from an ApiService and a QdslHelper. get() pulls
 * from both providers on each call and returns a new repository every time.
 */
package com.alnetor.ewaapp.data;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsRepository_Factory implements Factory<WordsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public WordsRepository_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public WordsRepository get() {
    // Arguments follow the constructor order, ApiService first and then QdslHelper.
    return new WordsRepository(apiServiceProvider.get(), qdslHelperProvider.get());
  }

  public static WordsRepository_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    return new WordsRepository_Factory(apiServiceProvider, qdslHelperProvider);
  }

  /**
   * Builds from ready instances and skips the providers.
   */
  public static WordsRepository newInstance(ApiService apiService, QdslHelper qdslHelper) {
    return new WordsRepository(apiService, qdslHelper);
  }
}

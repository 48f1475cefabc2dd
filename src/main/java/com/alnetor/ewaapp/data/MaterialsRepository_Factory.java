/*
 * Dagger factory that builds a MaterialsRepository from an ApiService provider and a FieldsHelper
 * provider. Each call to get() asks both providers again and constructs a new repository. Whether
 * the dependencies are shared depends on how those providers are scoped.
 */
package com.alnetor.ewaapp.data;

import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialsRepository_Factory implements Factory<MaterialsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  public MaterialsRepository_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<FieldsHelper> fieldsHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
  }

  @Override
  public MaterialsRepository get() {
    // Arguments go in constructor order, the ApiService first and the FieldsHelper second.
    return new MaterialsRepository(apiServiceProvider.get(), fieldsHelperProvider.get());
  }

  public static MaterialsRepository_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<FieldsHelper> fieldsHelperProvider) {
    return new MaterialsRepository_Factory(apiServiceProvider, fieldsHelperProvider);
  }

  /**
   * Builds straight from ready instances and skips the providers.
   */
  public static MaterialsRepository newInstance(ApiService apiService, FieldsHelper fieldsHelper) {
    return new MaterialsRepository(apiService, fieldsHelper);
  }
}

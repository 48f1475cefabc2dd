/*
 * Dagger Factory for MementoRepositoryImpl. It keeps one Provider each for the API and the DAO and
 * takes a value from both on every get.
 */
package com.alnetor.ewaapp.data.repository;

import com.alnetor.ewaapp.data.database.room.dao.MementoDao;
import com.alnetor.ewaapp.data.network.api.MementoApi;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoRepositoryImpl_Factory implements Factory<MementoRepositoryImpl> {
  private final Provider<MementoApi> mementoApiProvider;

  private final Provider<MementoDao> mementoDaoProvider;

  public MementoRepositoryImpl_Factory(Provider<MementoApi> mementoApiProvider,
      Provider<MementoDao> mementoDaoProvider) {
    this.mementoApiProvider = mementoApiProvider;
    this.mementoDaoProvider = mementoDaoProvider;
  }

  @Override
  public MementoRepositoryImpl get() {
    // Each call builds a new repository from what the providers return at that moment.
    return newInstance(mementoApiProvider.get(), mementoDaoProvider.get());
  }

  public static MementoRepositoryImpl_Factory create(Provider<MementoApi> mementoApiProvider,
      Provider<MementoDao> mementoDaoProvider) {
    return new MementoRepositoryImpl_Factory(mementoApiProvider, mementoDaoProvider);
  }

  // Builds the repository straight from ready values, without going through the providers.
  public static MementoRepositoryImpl newInstance(MementoApi mementoApi, MementoDao mementoDao) {
    return new MementoRepositoryImpl(mementoApi, mementoDao);
  }
}

/*
 * Supplies MementoInteractor instances by passing a memento repository, a dictionary interactor
 * and a user interactor to MementoModule.INSTANCE.provideMementoInteractor. The three providers
 * are stored at creation, and each get() resolves them in that order before delegating to the
 * static method.
 */
package com.alnetor.ewaapp.games.memento.di;

import com.alnetor.ewaapp.domain.interactors.MementoInteractor;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.MementoRepository;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MementoModule_ProvideMementoInteractorFactory implements Factory<MementoInteractor> {
  // In DaggerMementoComponent this is an adapter that calls the parent component on every get(),
  // so the repository is fetched again each time this factory runs.
  private final Provider<MementoRepository> repositoryProvider;

  @SuppressWarnings("nullness:type.argument.type.incompatible")
  private final Provider<DictionaryInteractor> dictionaryInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MementoModule_ProvideMementoInteractorFactory(
      Provider<MementoRepository> repositoryProvider,
      Provider<DictionaryInteractor> dictionaryInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dictionaryInteractorProvider = dictionaryInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public MementoInteractor get() {
    // Not memoized itself; DaggerMementoComponent wraps this factory in DoubleCheck, so this
    // normally runs once per component.
    return provideMementoInteractor(repositoryProvider.get(), dictionaryInteractorProvider.get(), userInteractorProvider.get());
  }

  public static MementoModule_ProvideMementoInteractorFactory create(
      Provider<MementoRepository> repositoryProvider,
      Provider<DictionaryInteractor> dictionaryInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MementoModule_ProvideMementoInteractorFactory(repositoryProvider, dictionaryInteractorProvider, userInteractorProvider);
  }

  // Static form for callers that already hold the instances; a null result from the module becomes
  // a NullPointerException carrying the message below.
  public static MementoInteractor provideMementoInteractor(MementoRepository repository,
      DictionaryInteractor dictionaryInteractor, UserInteractor userInteractor) {
    return Preconditions.checkNotNull(MementoModule.INSTANCE.provideMementoInteractor(repository, dictionaryInteractor, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ChooserPresenter instances by delegating to
 * MementoModule.INSTANCE.provideChooserPresenter with an interactor, an error handler and an
 * events logger. create stores the three dependency providers, and get resolves one value from
 * each and passes them to the static provideChooserPresenter.
 */
package com.alnetor.ewaapp.games.memento.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.MementoInteractor;
import com.alnetor.ewaapp.games.memento.presentation.chooser.ChooserPresenter;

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
public final class MementoModule_ProvideChooserPresenterFactory implements Factory<ChooserPresenter> {
  // Held as providers so the dependencies are resolved on each get() rather than when the factory
  // is created.
  private final Provider<MementoInteractor> mementoInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  @SuppressWarnings("nullness:type.argument.type.incompatible")
  private final Provider<EventsLogger> eventLoggerProvider;

  public MementoModule_ProvideChooserPresenterFactory(
      Provider<MementoInteractor> mementoInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventLoggerProvider) {
    this.mementoInteractorProvider = mementoInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ChooserPresenter get() {
    // Every call asks each provider again, so any caching is left to whatever wraps this factory,
    // as DoubleCheck does in DaggerMementoComponent.
    return provideChooserPresenter(mementoInteractorProvider.get(), errorHandlerProvider.get(), eventLoggerProvider.get());
  }

  public static MementoModule_ProvideChooserPresenterFactory create(
      Provider<MementoInteractor> mementoInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventLoggerProvider) {
    return new MementoModule_ProvideChooserPresenterFactory(mementoInteractorProvider, errorHandlerProvider, eventLoggerProvider);
  }

  // Usable without a factory instance; a null return from the module raises NullPointerException
  // with the message below rather than passing null on.
  public static ChooserPresenter provideChooserPresenter(MementoInteractor mementoInteractor,
      ErrorHandler errorHandler, EventsLogger eventLogger) {
    return Preconditions.checkNotNull(MementoModule.INSTANCE.provideChooserPresenter(mementoInteractor, errorHandler, eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

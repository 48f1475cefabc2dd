/*
 * Sets the four injected fields of BookReaderActivity from Dagger providers. The constructor and
 * create only store the providers, and nothing is resolved until injectMembers runs. injectMembers
 * calls get() on each provider once and hands each result to the matching static setter. The
 * static inject methods write straight into the activity's fields, so those fields must be visible
 * from this package, and each one can also set a single dependency on its own.
 */
package com.alnetor.ewaapp.books.reader.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import dagger.MembersInjector;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Generated-form members injector of BookReaderActivity.
 */
public final class BookReaderActivity_MembersInjector implements MembersInjector<BookReaderActivity> {
  /**
   * The providers are kept instead of values, so each injectMembers call asks them again. Whether
   * that gives a new object depends on the binding's scope.
   */
  private final Provider<BookReaderPresenter> mPresenterProvider;

  private final Provider<Executor> mBackGroundExecutorProvider;

  private final Provider<Speaker> speakerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public BookReaderActivity_MembersInjector(Provider<BookReaderPresenter> mPresenterProvider, Provider<Executor> mBackGroundExecutorProvider, Provider<Speaker> speakerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBackGroundExecutorProvider = mBackGroundExecutorProvider;
    this.speakerProvider = speakerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<BookReaderActivity> create(Provider<BookReaderPresenter> mPresenterProvider, Provider<Executor> mBackGroundExecutorProvider, Provider<Speaker> speakerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new BookReaderActivity_MembersInjector(mPresenterProvider, mBackGroundExecutorProvider, speakerProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(BookReaderActivity instance) {
    // Each provider is asked exactly once per call, in this order. If a provider throws, the
    // fields after it stay unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMBackGroundExecutor(instance, mBackGroundExecutorProvider.get());
    injectSpeaker(instance, speakerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectMPresenter(BookReaderActivity instance, BookReaderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMBackGroundExecutor(BookReaderActivity instance, Executor mBackGroundExecutor) {
    instance.mBackGroundExecutor = mBackGroundExecutor;
  }

  public static void injectSpeaker(BookReaderActivity instance, Speaker speaker) {
    instance.speaker = speaker;
  }

  public static void injectEventsLogger(BookReaderActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

}

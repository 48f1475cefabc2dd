package com.alnetor.ewaapp.books.reader.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Lives as long as one BookReaderComponent, i.e. one open reader screen.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BookReaderScope {
}

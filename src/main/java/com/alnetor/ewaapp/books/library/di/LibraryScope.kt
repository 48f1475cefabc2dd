package com.alnetor.ewaapp.books.library.di

import javax.inject.Scope

/**
 * Lives as long as the LibraryComponent cached by LibraryInjector.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryScope

package com.alnetor.ewaapp.books.books.di

import javax.inject.Scope

/**
 * Lives as long as one BooksComponent, i.e. one books catalogue screen.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BooksScope

package com.alnetor.ewaapp.books.books.di

import com.alnetor.ewaapp.books.books.presentation.BooksFragment
import dagger.Subcomponent

/**
 * Graph of the books catalogue screen.
 */
@BooksScope
@Subcomponent(modules = [BooksModule::class])
interface BooksComponent {

    fun inject(fragment: BooksFragment)
}

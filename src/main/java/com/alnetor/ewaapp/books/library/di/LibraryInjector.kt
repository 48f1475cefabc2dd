/*
 * Keeps one process-wide injector that lazily builds the library Dagger component from the
 * application component on first use. clear() drops both, so the next call builds fresh instances.
 */
package com.alnetor.ewaapp.books.library.di

import com.alnetor.ewaapp.EwaApp

class LibraryInjector private constructor() {
    private var libraryComponent: LibraryComponent? = null
    fun getComponent(): LibraryComponent {
        if (libraryComponent == null) {
            libraryComponent = EwaApp.getInstance()?.appComponent?.makeLibraryComponent(LibraryModule())
        }
        // Throws if the app instance or its appComponent was null, since the component then stays
        // unset.
        return libraryComponent!!
    }

    companion object {
        private var singleton: LibraryInjector? = null

        fun getInstance(): LibraryInjector {
            if (singleton == null) {
                singleton =
                    LibraryInjector()
            }
            return singleton!!
        }

        fun clear() {
            singleton?.libraryComponent = null
            singleton = null
        }
    }
}

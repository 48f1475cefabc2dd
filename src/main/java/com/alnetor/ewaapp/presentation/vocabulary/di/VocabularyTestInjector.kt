/*
 * Holds one process-wide injector that builds the vocabulary test subcomponent from the
 * application component on first access and keeps it until clear() drops both.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di

import com.alnetor.ewaapp.EwaApp

class VocabularyTestInjector private constructor() {

    private var componentInstance: VocabularyTestComponent? = null

    val component: VocabularyTestComponent
        get() {
            if (componentInstance == null) {
                // The application and its appComponent must already exist; otherwise
                // componentInstance stays null and the !! below throws.
                componentInstance = EwaApp.instance?.appComponent?.makeVocabularyTestComponent(VocabularyTestModule())
            }
            return componentInstance!!
        }

    companion object {
        private var instance: VocabularyTestInjector? = null

        fun getInstance(): VocabularyTestInjector {
            if (instance == null) {
                instance = VocabularyTestInjector()
            }
            return instance!!
        }

        /**
         * After clear, the next getInstance call makes a fresh injector, so scoped objects such as
         * the interactor are rebuilt with empty state.
         */
        fun clear() {
            instance?.componentInstance = null
            instance = null
        }
    }
}

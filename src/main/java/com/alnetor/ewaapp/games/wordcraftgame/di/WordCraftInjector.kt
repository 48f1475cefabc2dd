/*
 * Holds one process-wide injector that lazily builds and caches a WordCraftComponent from the app
 * component with a new WordCraftModule; clear() drops both, so the next getInstance().component
 * builds fresh ones.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di

import com.alnetor.ewaapp.EwaApp

class WordCraftInjector private constructor() {

    companion object {

        private var instance: WordCraftInjector? = null

        fun getInstance(): WordCraftInjector {
            if (instance == null) {
                instance = WordCraftInjector()
            }

            return instance!!
        }

        fun clear() {
            instance?.apply {
                wordCraftComponent = null
            }
            instance = null
        }

    }

    private var wordCraftComponent: WordCraftComponent? = null

    val component: WordCraftComponent
        get() {
            // EwaApp.instance and its appComponent must both be set here, otherwise the field
            // stays null and the !! below throws.
            if (wordCraftComponent == null) {
                wordCraftComponent =  EwaApp.instance?.appComponent
                        ?.makeWordCraftComponent(WordCraftModule())
            }

            return this.wordCraftComponent!!
        }

}

/*
 * Gives access to the LanguageUseCase that loads and caches languages.
 */
package com.alnetor.ewa_core.language

interface LanguageProvider {

    fun provideLanguageUseCase(): LanguageUseCase
}

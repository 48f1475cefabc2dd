package com.alnetor.ewaapp.di.annotations

import javax.inject.Qualifier

/**
 * Marks the bindings of the word-craft game's own network stack (its Retrofit and API service),
 * kept apart from the main API's.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WordCraft

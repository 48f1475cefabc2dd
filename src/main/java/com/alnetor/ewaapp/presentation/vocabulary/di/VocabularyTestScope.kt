package com.alnetor.ewaapp.presentation.vocabulary.di

import javax.inject.Scope

/**
 * Ties a scoped binding's lifetime to one VocabularyTestComponent instance.
 */
@Scope
annotation class VocabularyTestScope

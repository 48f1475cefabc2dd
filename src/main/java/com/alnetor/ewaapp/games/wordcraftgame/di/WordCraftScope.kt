package com.alnetor.ewaapp.games.wordcraftgame.di

import javax.inject.Scope

/**
 * Marks bindings created once per WordCraftComponent, not once per injection.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WordCraftScope

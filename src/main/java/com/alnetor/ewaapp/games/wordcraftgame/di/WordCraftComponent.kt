/*
 * Dagger subcomponent, scoped by WordCraftScope and built from WordCraftModule, that injects
 * dependencies into WordCraftActivity.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di

import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity

import dagger.Subcomponent

@WordCraftScope
@Subcomponent(modules = [WordCraftModule::class])
interface WordCraftComponent {

    fun inject(wordCraftActivity: WordCraftActivity)
}

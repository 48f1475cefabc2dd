/*
 * Dagger component that builds the Memento game's object graph from MementoModule and an
 * AppComponent passed to its factory, and injects the game's activity and fragments. MementoScope
 * bindings live once per component instance, and AppComponent supplies only what it exposes.
 */
package com.alnetor.ewaapp.games.memento.di

import com.alnetor.ewaapp.di.components.AppComponent
import com.alnetor.ewaapp.games.memento.presentation.chooser.ChooserFragment
import com.alnetor.ewaapp.games.memento.presentation.container.MementoContainerActivity
import com.alnetor.ewaapp.games.memento.presentation.game.MementoGameFragment
import com.alnetor.ewaapp.games.memento.presentation.result.MementoResultFragment
import com.alnetor.ewaapp.games.memento.presentation.rules.MementoRulesFragment
import com.alnetor.ewaapp.games.memento.presentation.themes.ThemesFragment

import dagger.Component

@MementoScope
@Component(modules = [MementoModule::class], dependencies = [AppComponent::class])
interface MementoComponent {
    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): MementoComponent
    }

    fun inject(fragment: ChooserFragment)
    fun inject(activity: MementoContainerActivity)
    fun inject(fragment: MementoGameFragment)
    fun inject(fragment: MementoResultFragment)
    fun inject(fragment: MementoRulesFragment)
    fun inject(fragment: ThemesFragment)
}

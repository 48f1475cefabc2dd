/*
 * Dagger subcomponent for the duels game, scoped with DuelsGameScope and built from
 * DuelsGameModule, that injects the duel activity and three fragments.
 */
package com.alnetor.ewaapp.duelsgame.di

import com.alnetor.ewaapp.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.duelsgame.presentation.challenge.ChallengeDuelFragment
import com.alnetor.ewaapp.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.duelsgame.presentation.search.SearchDuelFragment

import dagger.Subcomponent

@DuelsGameScope
@Subcomponent(
    modules = [
        DuelsGameModule::class
    ]
)
interface DuelsGameComponent {
    /**
     * Each overload fills that screen's fields from this component's graph.
     */
    fun inject(activity: DuelsGameActivity)
    fun inject(fragment: ChallengeDuelFragment)
    fun inject(fragment: ResultDuelFragment)
    fun inject(fragment: SearchDuelFragment)
}

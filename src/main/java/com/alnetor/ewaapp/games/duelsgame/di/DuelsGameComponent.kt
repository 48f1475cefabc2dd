/*
 * Dagger subcomponent for the duel game, built from DuelsGameModule and tied to DuelsGameScope, so
 * scoped objects live as long as one component; the activity and the three fragments call inject
 * to receive them.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment

import dagger.Subcomponent

@Subcomponent(modules = [DuelsGameModule::class])
@DuelsGameScope
interface DuelsGameComponent {

    fun inject(activity: DuelsGameActivity)
    fun inject(fragment: ChallengeDuelFragment)
    fun inject(fragment: ResultDuelFragment)
    fun inject(fragment: SearchDuelFragment)
}

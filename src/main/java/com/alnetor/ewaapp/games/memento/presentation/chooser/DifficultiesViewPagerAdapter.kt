package com.alnetor.ewaapp.games.memento.presentation.chooser

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.games.memento.presentation.themes.ThemesFragment

/**
 * One page of game themes per difficulty, in the order of the set.
 */
class DifficultiesViewPagerAdapter(
    fragment: Fragment,
    private val difficulties: Set<Difficulty>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = difficulties.size

    override fun createFragment(position: Int): Fragment =
        ThemesFragment.newInstance(difficulties.elementAt(position))
}

/*
 * Declares an activity-scoped child of AppComponent that injects the word-selection activity and
 * its page fragment. Each child instance keeps its own ActivityScope objects.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.ewaapp.di.modules.WordSelectionModule
import com.alnetor.ewaapp.di.scopes.ActivityScope
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [WordSelectionModule::class])
interface WordSelectionComponent {

    fun inject(activity: WordsSelectionActivity)
    fun inject(fragment: WordSelectionPageFragment)
}

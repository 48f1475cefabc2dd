/*
 * Declares a Dagger subcomponent, scoped with VocabularyTestScope and built from
 * VocabularyTestModule, that injects dependencies into the vocabulary test activity and its three
 * fragments.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di

import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment

import dagger.Subcomponent

/**
 * Objects provided with VocabularyTestScope are shared by every target injected through one
 * instance of this component.
 */
@VocabularyTestScope
@Subcomponent(modules = [(VocabularyTestModule::class)])
interface VocabularyTestComponent {

    fun inject(fragment: VocabularyTestResultFragment)

    fun inject(fragment: VocabularyTestChoiceWordsFragment)

    fun inject(fragment: VocabularyTestCheckWordsFragment)

    fun inject(activity: VocabularyTestActivity)

}

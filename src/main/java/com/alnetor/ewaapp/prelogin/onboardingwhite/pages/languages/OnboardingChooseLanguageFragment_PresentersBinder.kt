/*
 * Tells Moxy that the fragment has exactly one presenter field, named presenter and with a null
 * tag. providePresenter delegates to the fragment's own providePresenter. bind casts the result
 * back and stores it in the field.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its class name
class `OnboardingChooseLanguageFragment$$PresentersBinder` : moxy.PresenterBinder<OnboardingChooseLanguageFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OnboardingChooseLanguageFragment>> {
        val presenterBinders: MutableList<PresenterField<in OnboardingChooseLanguageFragment>> = mutableListOf()
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder: PresenterField<OnboardingChooseLanguageFragment>(
        "presenter",
        null,
        OnboardingChooseLanguagePresenter::class.java
    ){
        override fun bind(target: OnboardingChooseLanguageFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if Moxy supplies any other presenter type, and it
            // also fails on null.
            target.presenter = presenter as OnboardingChooseLanguagePresenter
        }

        override fun providePresenter(delegateTag: OnboardingChooseLanguageFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }

    }

}

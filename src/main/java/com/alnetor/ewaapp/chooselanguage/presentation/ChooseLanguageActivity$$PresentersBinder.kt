/*
 * Moxy binder for ChooseLanguageActivity. It declares one presenter field, called presenter. Moxy
 * fills it through bind with the instance it gets from the activity's providePresenter.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ChooseLanguageActivity$$PresentersBinder` : moxy.PresenterBinder<ChooseLanguageActivity>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in ChooseLanguageActivity>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<ChooseLanguageActivity>("presenter", null,
        ChooseLanguagePresenter::class.java) {

        override fun bind(target: ChooseLanguageActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            target.presenter = presenter as ChooseLanguagePresenter
        }

        override fun providePresenter(target: ChooseLanguageActivity): MvpPresenter<*> {
            // Presenter creation goes to the activity, which sets up the injected instance from
            // its intent extra.
            return target.providePresenter()
        }

    }
}

/*
 * Tells Moxy how to fill the presenter field of DuelsGameActivity. Its single PresenterField names
 * the field "presenter" and marks it LOCAL with no tag. It obtains the instance from the
 * activity's providePresenter and casts it back on bind.
 */
package com.alnetor.ewaapp.duelsgame.presentation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DuelsGameActivity$$PresentersBinder` : PresenterBinder<DuelsGameActivity>() {
    override fun getPresenterFields(): List<PresenterField<DuelsGameActivity>> {
        return ArrayList<PresenterField<DuelsGameActivity>>(1).apply {
            add(presenterBinder())
        }
    }


    inner class presenterBinder : PresenterField<DuelsGameActivity>("presenter", PresenterType.LOCAL, null, DuelGamePresenter::class.java) {

        override fun bind(target: DuelsGameActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a DuelGamePresenter.
            target.presenter = presenter as DuelGamePresenter
        }

        override fun providePresenter(delegated: DuelsGameActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

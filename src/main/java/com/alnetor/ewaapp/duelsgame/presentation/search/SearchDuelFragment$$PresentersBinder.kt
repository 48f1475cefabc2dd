/*
 * Tells the MVP library about the fragment's single presenter field, a LOCAL SearchDuelPresenter
 * named presenter. The library obtains the instance through the fragment's providePresenter and
 * writes it back into that field through bind.
 */
package com.alnetor.ewaapp.duelsgame.presentation.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/** Binds the presenter field of [SearchDuelFragment] */
open class `SearchDuelFragment$$PresentersBinder` : PresenterBinder<SearchDuelFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SearchDuelFragment>> {
        // Sized for the one presenter field the fragment declares.
        val presenters = ArrayList<PresenterField<SearchDuelFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SearchDuelFragment>(
            "presenter"
            , PresenterType.LOCAL
            , null
            , SearchDuelPresenter::class
            .java
    ) {

        override fun bind(target: SearchDuelFragment, presenter: MvpPresenter<*>?) {
            // The cast fails if the library hands over a presenter of any other type.
            target.presenter = presenter as SearchDuelPresenter
        }

        override fun providePresenter(delegateProvider: SearchDuelFragment): MvpPresenter<*> {
            // Delegates to the fragment, which returns its injected presenter.
            return delegateProvider.providePresenter()
        }
    }
}

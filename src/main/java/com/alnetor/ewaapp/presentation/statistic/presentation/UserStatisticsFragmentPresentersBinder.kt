/*
 * Connects UserStatisticsFragment to Moxy by reporting a single presenter field named "presenter"
 * of type UserStatisticsPresenter. When Moxy needs the instance, providePresenter calls the
 * fragment's @ProvidePresenter method. bind then casts the presenter Moxy hands over and writes it
 * back into the fragment's field.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UserStatisticsFragment$$PresentersBinder` : moxy.PresenterBinder<UserStatisticsFragment>() {
    inner class PresenterBinder : PresenterField<UserStatisticsFragment>("presenter", null, UserStatisticsPresenter::class.java) {

        override fun bind(target: UserStatisticsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserStatisticsPresenter
        }

        override fun providePresenter(target: UserStatisticsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in UserStatisticsFragment>> {
        return arrayListOf<PresenterField<in UserStatisticsFragment>>(PresenterBinder())
    }
}

/*
 * Tells the MVP library about the fragment's single presenter field, named "presenter".
 * getPresenterFields returns a list with one entry, of LOCAL type, with no tag. The library calls
 * providePresenter to get the fragment's injected instance and then calls bind to store the
 * presenter back into the field.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated code!
class `ChallengeDuelFragment$$PresentersBinder` : PresenterBinder<com.alnetor.ewaapp.duelsgame.presentation.challenge.ChallengeDuelFragment>() {
	override fun getPresenterFields(): List<PresenterField<com.alnetor.ewaapp.duelsgame.presentation.challenge.ChallengeDuelFragment>> {
		val presenters = ArrayList<PresenterField<com.alnetor.ewaapp.duelsgame.presentation.challenge.ChallengeDuelFragment>>(1)

		presenters.add(presenterBinder())

		return presenters
	}

	inner class presenterBinder : PresenterField<com.alnetor.ewaapp.duelsgame.presentation.challenge.ChallengeDuelFragment>(
		"presenter", PresenterType.LOCAL, null, ChallengeDuelPresenter::class.java) {

		override fun bind(target: com.alnetor.ewaapp.duelsgame.presentation.challenge.ChallengeDuelFragment, presenter: MvpPresenter<*>) {
			// The cast succeeds because this field is declared with ChallengeDuelPresenter as its
			// presenter class.
			target.presenter = presenter as ChallengeDuelPresenter
		}

		override fun providePresenter(delegated: com.alnetor.ewaapp.duelsgame.presentation.challenge.ChallengeDuelFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}

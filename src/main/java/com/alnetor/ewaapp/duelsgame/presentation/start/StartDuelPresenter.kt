/*
 * Presenter for the duel start screen. It logs analytics events, loads the user once per tap, and
 * sends the user to avatar selection when no avatar or name is set, or into the duel through the
 * close animation otherwise. The processingOpenDuel flag blocks repeat starts until the attempt
 * ends in an error, an avatar prompt, a return from the duel or a new view attach. Subscriptions
 * are cleared when the presenter is destroyed.
 */
package com.alnetor.ewaapp.duelsgame.presentation.start

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelPlayTapped
import com.alnetor.ewaapp.analytics.DuelVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.model.AvatarUndefined

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class StartDuelPresenter @Inject constructor(
	private val userInteractor: UserInteractor,
	private val errorHandler: ErrorHandler,
	private val eventsLogger: EventsLogger
) : MvpPresenter<StartDuelView>() {

	private val compositeDisposable = CompositeDisposable()

	override fun onDestroy() {
		super.onDestroy()
		compositeDisposable.clear()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		eventsLogger.trackEvent(DuelVisited())
		viewState.openScreenAnimation()
	}

	/**
	 * This flag is set on a tap and stays true on the success path until onReturnFromDuel or
	 * attachView resets it.
	 */
	private var processingOpenDuel = false

	override fun attachView(view: StartDuelView?) {
		super.attachView(view)
		processingOpenDuel = false
	}

	fun onReturnFromDuel() {
		viewState.openScreenAnimation()
		processingOpenDuel = false
	}

	fun onStartDuel() {
		// The tap event is logged even when the tap is then ignored.
		eventsLogger.trackEvent(DuelPlayTapped())
		if (processingOpenDuel) {
			return
		}
		processingOpenDuel = true
		userInteractor.getUser()
			.firstOrError()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ user ->
					if (user.settings.avatar == AvatarUndefined || user.settings.name.isBlank()) {
						viewState.openChooseAvatar()
						processingOpenDuel = false
					} else {
						viewState.closeScreenAnimation()
					}
				},
				{
					Timber.tag("game_duels").e(it)
					viewState.showError(errorHandler.getMessageByError(it))
					processingOpenDuel = false
				}
			).let { compositeDisposable.add(it) }
	}

	fun onEndCloseScreenAnimation() {
		viewState.openDuelsGame()
	}
}

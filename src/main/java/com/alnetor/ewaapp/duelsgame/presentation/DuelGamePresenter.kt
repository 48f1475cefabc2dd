/*
 * Presenter for the duel game screen. On first attach it reads the learner's language code once to
 * choose the header image, then asks the view to open the first game screen. Its one Rx
 * subscription goes into a CompositeDisposable, so onDestroy can cancel it. onDestroy also stops
 * the duel and clears the injector.
 */
package com.alnetor.ewaapp.duelsgame.presentation

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class DuelGamePresenter @Inject constructor(
        private val gameInteractor: DuelsGameInteractor,
        private val userInteractor: UserInteractor
) : MvpPresenter<DuelGameView>() {

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initLanguageImage()
        viewState.openFirstGameScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
        gameInteractor.stopDuel()
        DuelsGameInjector.clear()
    }

    private fun initLanguageImage() {
        val disposable = userInteractor
                .getUserLanguageToLearnCode()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only "es" selects the cactus drawable. Any other code, for example "en",
                    // falls back to the London image.
                    viewState.setupLanguageImage(if (it == "es") R.drawable.ic_cactus else R.drawable.ic_image_london)
                }, {
                    Timber.e(it)
                })
        subscriptions.add(disposable)
    }
}

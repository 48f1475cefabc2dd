/*
 * Decides whether the sale screen opens on a gift popup or directly on the sale, and tracks which
 * one is showing so that back presses are routed correctly. The activity must call setupInitParams
 * before the first view attaches, because onFirstViewAttach reads those values in
 * checkCurrentState. Results reach the view through viewState, and the knocker-activation
 * subscription is kept until the presenter is destroyed.
 */
package com.alnetor.ewaapp.sales.presentation

import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor
import com.alnetor.ewaapp.sales.domain.SaleType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class SaleActivityPresenter @Inject constructor(
    private val knockerSaleInteractor: KnockerSaleInteractor
): MvpPresenter<SaleActivityView>() {

    enum class STATE {
        GIFT,
        SALE
    }

    /**
     * Only checkCurrentState and the showSale callback assign this, and onCloseClick reads it, so
     * onCloseClick must not run before the first view attach.
     */
    private lateinit var state: STATE
    private lateinit var sourcePage: String
    private var eventId: String? = null
    private var openAsKnocker: Boolean = false
    private val subscriptions = CompositeDisposable()

    fun setupInitParams(sourcePage: String, eventId: String?, openAsKnocker: Boolean) {
        this.sourcePage = sourcePage
        this.eventId = eventId
        this.openAsKnocker = openAsKnocker
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkCurrentState()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    fun onOpenGiftClick() {
        Timber.tag("knocker").i("Click on open gift - activate knocker and show sale")
        showSale()
    }

    /**
     * On the gift, back closes the whole screen; on the sale, the fragment handles it.
     */
    fun onCloseClick() {
        when (state) {
            STATE.GIFT -> viewState.close()
            STATE.SALE -> viewState.tryCloseSale()
            else -> {
            }
        }
    }

    fun onClose() {
        viewState.close()
    }

    /**
     * Example: opened as knocker, with no knocker sale plan and an active knocker whose
     * showPresentPopup is false, the state becomes GIFT. showSale then activates the knocker and
     * switches to SALE. If the screen is not opened as knocker, or no knocker exists, the sale
     * opens directly.
     */
    private fun checkCurrentState() {
        if (openAsKnocker) {
            val salePlan = knockerSaleInteractor.getSalePlan()
            if (salePlan?.type == SaleType.KNOCKER) {
                Timber.tag("knocker").i("Current sale is knocker's sale - to open sale")
                state = STATE.SALE
                viewState.openSale(sourcePage, eventId)
                return
            }

            // blockingFirst waits on the calling thread for the first emission, and a null value
            // means there is no active knocker.
            val knocker = knockerSaleInteractor.getKnocker().blockingFirst().value
            if (knocker != null) {
                Timber.tag("knocker").i("Active knocker exists - to show gift")
                state = STATE.GIFT
                if (knocker.showPresentPopup) {
                    viewState.openGift()
                } else {
                    showSale()
                }
                return
            }
        }
        Timber.tag("knocker").i("Just open as sale - to open sale")
        state = STATE.SALE
        viewState.openSale(sourcePage, eventId)
    }

    // Activates the knocker, then replaces the gift with the sale screen
    private fun showSale() {
        // State and screen change only after activation succeeds, and on error the failure is only
        // logged and the state stays as it was.
        val disposable = knockerSaleInteractor.useKnocker()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state = STATE.SALE
                viewState.closeGift()
                viewState.openSale(sourcePage, eventId)
            }, Timber::e)
        subscriptions.add(disposable)
    }
}

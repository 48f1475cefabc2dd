/*
 * Runs the main screen's bottom navigation: it records the chosen tab, switches the view's content
 * and clears the injectors of tabs that are left. Each resume marks the app state as main,
 * refreshes the notification token, may open a payment screen, and rebuilds the menu. The menu
 * comes from combining the available-features stream with a badge stream, so a change in either
 * redraws the navigation. The chosen tab lives both in memory and in the preferences section, and
 * the first-open flag read in onCreate is later used by the payment check.
 */
package com.alnetor.ewaapp.presentation.mainScreen

import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.DashboardTabVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.LibraryTabVisited
import com.alnetor.ewaapp.analytics.SettingsTabVisited
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.books.library.di.LibraryInjector
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl
import com.alnetor.ewaapp.presentation.courses.NewSafePresenter
import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.settings.di.MainSettingsInjector
import com.alnetor.ewaapp.utils.NetworkUtils
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables

class MainPresenter(
        val mPrefManager: PreferencesManager,
        private val languageInteractorFacade: LanguageInteractorFacade,
        private val mUserInteractor: UserInteractor,
        private val mAudiobookControl: AudiobookControl,
        val mErrorHandler: ErrorHandler,
        private val mEventsLogger: EventsLogger,
        private val mNotificationControl: NotificationControl,
        private val saleInteractor: SaleInteractor,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val knockerSaleInteractor: KnockerSaleInteractor,
        private val appStateInteractor: AppStateInteractor
) : NewSafePresenter<MainView>() {

    /**
     * Last tab handled by onNavigationItemChanged, so a repeated selection of the same tab does
     * nothing; onCreate resets it to null so the next selection always goes through.
     */
    private var mChosenItemId: MainAction? = null
    /**
     * Set in onCreate with LAUNCH as the default; openPayment checks isInitialized before reading
     * it.
     */
    lateinit var openMainPlace: OpenMainPlace

    /**
     * Holds the preference flag as it was before onCreate set it, so it is false only for the
     * creation that first sets the flag.
     */
    private var mainScreenWasOpened = false

    fun onCreate(itemId: MainAction?, openMainPlace: OpenMainPlace?) {
        mChosenItemId = null
        this.openMainPlace = openMainPlace ?: OpenMainPlace.LAUNCH
        // The flag is read before it is written so this instance still sees the first open.
        mainScreenWasOpened = mPrefManager.isMainScreenWasOpened()
        if (!mainScreenWasOpened) {
            mPrefManager.setupMainScreenWasOpened()
        }
        // A requested tab is saved as the section, and the next menu rebuild selects it if that
        // tab is available.
        if (itemId != null) mPrefManager.saveSection(itemId.name)
    }

    override fun onResume(view: MainView) {
        super.onResume(view)
        appStateInteractor.updateState(AppState.MAIN)
        mNotificationControl.updateToken()
        tryUpdateUserSubscriptionState()
        getModelMenuItems()
    }

    /**
     * Courses, library and settings each clear their own injector whenever another tab is chosen.
     * For example, a switch to WORDS pauses the audiobook, clears all three injectors, saves WORDS
     * and shows the words screen.
     */
    fun onNavigationItemChanged(itemId: MainAction) {
        if (mChosenItemId != itemId) {
            // Playback pauses only when entering courses or words; the other tabs leave it
            // running.
            if (itemId == MainAction.COURSES || itemId == MainAction.WORDS)
                mAudiobookControl.pause()

            if (itemId == MainAction.COURSES) {
                setItemId(itemId)
                doSafely { view.showCourses() }
            } else CoursesInjector.clear()

            if (itemId == MainAction.LIBRARY) {
                setItemId(itemId)
                mEventsLogger.trackEvent(LibraryTabVisited())
                doSafely { view.showBooks() }
            } else LibraryInjector.clear()

            if (itemId == MainAction.SETTINGS) {
                setItemId(itemId)
                mEventsLogger.trackEvent(SettingsTabVisited())
                doSafely { view.showSettings() }
            } else MainSettingsInjector.clear()

            // Words and duels have no injector to clear, so they are only saved, tracked where
            // needed and shown.
            when (itemId) {
                MainAction.WORDS -> {
                    setItemId(itemId)
                    mEventsLogger.trackEvent(DashboardTabVisited())
                    doSafely { view.showWords() }
                }
                MainAction.DUELS -> {
                    setItemId(itemId)
                    doSafely { view.showGames() }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Kept so that each rebuild disposes the previous combined subscription instead of stacking
     * another one.
     */
    private var updateMenuDisposable: Disposable? = null

    /**
     * Subscribes only when the network is available; otherwise it shows a connection error and
     * leaves any earlier subscription in place.
     */
    private fun getModelMenuItems() {
        if (NetworkUtils.isNetworkAvailable()) {
            updateMenuDisposable?.dispose()
            updateMenuDisposable =
                Flowables.combineLatest(
                    languageInteractorFacade
                        .getMainScreenAvailableFunctional()
                        .distinctUntilChanged(),
                    createBubbles().distinctUntilChanged()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (model, bubbles) ->
                        val availableItems = getAvailableMenuActions(model)
                        var chosenAction =
                            try {
                                // A null section makes the non-null assertion throw, and an
                                // unknown name makes valueOf throw; both cases fall back to
                                // DEFAULT.
                                MainAction.valueOf(mPrefManager.section!!)
                            } catch (e: Throwable) {
                                MainAction.DEFAULT
                            }

                        // DUELS and SETTINGS are always in the list, so index 0 always exists. For
                        // example, a saved LIBRARY with books off selects COURSES if courses is
                        // on, and DUELS otherwise.
                        if (!availableItems.contains(chosenAction))
                            chosenAction = availableItems[0]

                        doSafely {
                            view.setupBottomNavigation(chosenAction, availableItems, bubbles)
                        }
                    },
                        {
                            doSafely {
                                view.showError(mErrorHandler.getMessageByError(it, null))
                            }
                        })
            addDisposable(updateMenuDisposable!!)
        } else {
            doSafely { view.showError(R.string.please_check_connection_message) }
        }
    }

    /**
     * Saving the name makes the next menu rebuild select this tab again.
     */
    private fun setItemId(itemId: MainAction) {
        mPrefManager.saveSection(itemId.name)
        mChosenItemId = itemId
    }

    /**
     * Set only after a successful user fetch, so a failure is retried on the next resume; once it
     * is set, the payment check never runs again for this presenter.
     */
    private var updatedSubscriptionState = false

    /**
     * Uses only the first emitted user, and errors are ignored.
     */
    private fun tryUpdateUserSubscriptionState() {
        if (!updatedSubscriptionState) {
            addDisposable(
                mUserInteractor.getUser().firstOrError().observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        updatedSubscriptionState = true
                        openPayment(it.subscription)
                    }, {})
            )
        }
    }

    /**
     * The order is fixed as COURSES, DUELS, WORDS, LIBRARY, SETTINGS, with DUELS and SETTINGS
     * always present; for example, courses off, vocabulary on and books off gives [DUELS, WORDS,
     * SETTINGS].
     */
    internal fun getAvailableMenuActions(model: AvailableFunctional): List<MainAction> {
        val availableList = arrayListOf<MainAction>()
        if (model.courses) availableList.add(MainAction.COURSES)
        availableList.add(MainAction.DUELS)
        if (model.vocabulary) availableList.add(MainAction.WORDS)
        if (model.books) availableList.add(MainAction.LIBRARY)
        availableList.add(MainAction.SETTINGS)
        return availableList
    }

    private fun openPayment(userSubscriptionType: SubscriptionType?) {
        // Every condition must hold: the main screen is opened for the first time, it was reached
        // from launch, login or an interrupted onboarding, the user is not premium, and the remote
        // flag is on.
        if (!mainScreenWasOpened && this::openMainPlace.isInitialized &&
            (openMainPlace in listOf(
                OpenMainPlace.LAUNCH,
                OpenMainPlace.LOGIN,
                OpenMainPlace.ONBOARDING_INTERRUPTED
            )) && userSubscriptionType != SubscriptionType.PREMIUM
            && remoteConfigUseCase.config().showPaymentAfterReinstall
        ) {
            // A running sale sends the user to the sales screen; otherwise the subscriptions
            // screen opens.
            val openSales = saleInteractor.isSaleExists()
            doSafely {
                if (openSales) view.openSalesScreen() else view.openSubscriptionsScreen()
            }
        }
    }

    /**
     * Emits a single "1" badge on courses while the knocker may open, and an empty list otherwise
     * so that any shown badge is cleared.
     */
    private fun createBubbles(): Flowable<List<MainBubble>> {
        return canOpenKnocker().map { canOpen ->
            if (canOpen) {
                listOf(MainBubble(MainAction.COURSES, "1"))
            } else {
                emptyList()
            }
        }
    }

    /**
     * True only for a BLOCK subscription combined with a knocker that may open. Nothing is emitted
     * until both sources have emitted once, and the outer distinctUntilChanged drops repeats, such
     * as a change between two non-BLOCK types.
     */
    private fun canOpenKnocker(): Flowable<Boolean> {
        return Flowable.combineLatest(
            mUserInteractor.getUserSubscriptionType().distinctUntilChanged(),
            knockerSaleInteractor.canOpenKnocker().distinctUntilChanged(),
            BiFunction { subsType: SubscriptionType, canOpenKnocker: Boolean ->
                return@BiFunction subsType == SubscriptionType.BLOCK && canOpenKnocker
            }
        ).distinctUntilChanged()
    }

}

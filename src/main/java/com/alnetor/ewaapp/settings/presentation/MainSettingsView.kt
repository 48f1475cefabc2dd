/*
 * Declares the settings screen's view contract. The StateStrategyType annotation on each method
 * chooses how the view state stores that call for views that are not attached. Four methods use
 * OneExecutionStateStrategy, one uses AddToEndSingleStrategy and the rest use SkipStrategy, so
 * only those five kinds of call can reach a view that attaches later.
 */
package com.alnetor.ewaapp.settings.presentation

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainSettingsView: MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String?)

    /**
     * Only the settings list is kept for replay, and only its latest version, so a reattached view
     * rebuilds its list from the last updateSettings call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSettings(settingsItems: List<MainSettingsItem>)

    /**
     * This and the other SkipStrategy calls below are dropped when no view is attached, because
     * that strategy queues nothing.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openSubscriptionsScreen()
    @StateStrategyType(SkipStrategy::class)
    fun openSalesScreen()
    @StateStrategyType(SkipStrategy::class)
    fun openWriteEwaScreen(category: String)
    @StateStrategyType(SkipStrategy::class)
    fun openAppInMarket()

    @StateStrategyType(SkipStrategy::class)
    fun showRateDialog()

    @StateStrategyType(SkipStrategy::class)
    fun openBrowserUrl(url: String)

    @StateStrategyType(SkipStrategy::class)
    fun openAuth(authWays: List<AuthServiceId>)

    @StateStrategyType(SkipStrategy::class)
    fun openChangePassword()

    @StateStrategyType(SkipStrategy::class)
    fun openVocabularyTest()
    @StateStrategyType(SkipStrategy::class)
    fun openNotificationTimePicker(hours: Int, minutes: Int)

    @StateStrategyType(SkipStrategy::class)
    fun openWordSet(countWords: List<Int>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAvatarSelection()

    @StateStrategyType(SkipStrategy::class)
    fun openChangeLanguageScreen()

    @StateStrategyType(SkipStrategy::class)
    fun openChooseLanguageToLearnScreen()

    @StateStrategyType(SkipStrategy::class)
    fun openTerms()
    @StateStrategyType(SkipStrategy::class)
    fun openPrivacyPolicy()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun logOut()
}

/*
 * Lists the commands the language page's presenter sends to its view, and gives each one a Moxy
 * strategy that decides how it is kept for views that attach later.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages

import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingLanguageView : MvpView {

    /**
     * The error is dropped once a view has shown it, so a recreated view does not show it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateLocale(languageCode: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateItems(items: List<WhiteStyleItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSelectItem(item: WhiteStyleItem?)
}

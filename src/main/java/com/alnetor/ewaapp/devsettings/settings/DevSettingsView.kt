/*
 * Declares what the presenter can tell the dev settings screen to do. Under Moxy, the item list is
 * kept and replayed when a view reattaches, while toasts and the two dialogs are delivered once.
 */
package com.alnetor.ewaapp.devsettings.settings

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DevSettingsView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showItems(items: List<IListItem>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showToast(text: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openCachedDialogs()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRateDialog()
}

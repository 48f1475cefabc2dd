/*
 * Lists the commands the avatar presenter sends to its screen. State calls use
 * AddToEndSingleStrategy, which keeps only the latest call of each kind for replay when a view
 * reattaches. The error, navigation and close calls use OneExecutionStateStrategy, so each runs
 * once and is not replayed.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import com.alnetor.ewaapp.domain.entity.Avatar

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SelectAvatarView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUserName(userName: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAvatars(avatars: List<Avatar>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleButton(enable: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectAvatar(avatar: Avatar)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDuelGame()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeDialog()

}

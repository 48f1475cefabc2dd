/*
 * The screen operations that the presenter calls; SubscriptionFragment implements the error and
 * services ones as final methods.
 */
package com.alnetor.ewaapp.subscription.presentation

import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem

interface SubscriptionView {

    fun showPlans(items: List<SubscriptionRealmItem>)

    fun showError(errorMessage: String)

    /**
     * Показывает фатальную ошибку
     */
    fun showFatalError(errorMessage: String)

    fun showProgress(show: Boolean)

    fun showSuccess()

    fun goToUpdateGoogleServices()
}

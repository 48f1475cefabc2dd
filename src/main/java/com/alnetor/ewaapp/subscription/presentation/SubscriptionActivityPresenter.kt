package com.alnetor.ewaapp.subscription.presentation

import com.alnetor.ewaapp.presentation.courses.NewSafePresenter

/**
 * Presenter of SubscriptionActivity: puts the subscription fragment on screen once the activity
 * has a view to show it in.
 */
class SubscriptionActivityPresenter : NewSafePresenter<SubscriptionActivityView>() {

    fun onCreate() {
        doSafely { view.showSubscriptionFragment() }
    }
}

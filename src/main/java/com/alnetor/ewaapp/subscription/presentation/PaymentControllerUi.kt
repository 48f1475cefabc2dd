/*
 * Lifecycle contract tying a payment controller to an Activity's creation and destruction.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.app.Activity

interface PaymentControllerUi {

    fun onCreate(activity: Activity)
    fun onDestroy()
}

/*
 * Holds the event bus, analytics logger and bus subscriber, which are injected from the app
 * component during construction, so they can be used as soon as the constructor returns.
 */
package com.alnetor.ewaapp.data

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.RxBusSubscriber

import javax.inject.Inject

class UtilityWrapper {

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var rxBusSubscriber: RxBusSubscriber

    init {
        EwaApp.getInstance()!!.appComponent.inject(this)
    }
}

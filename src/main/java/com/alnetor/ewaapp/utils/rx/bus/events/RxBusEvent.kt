package com.alnetor.ewaapp.utils.rx.bus.events

/**
 * Marker of the events sent through utils.rx.bus.RxBus.
 */
interface RxBusEvent

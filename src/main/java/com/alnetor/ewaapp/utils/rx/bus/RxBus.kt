/*
 * Event bus: accept pushes events into a serialized publish relay, so events can be posted from
 * several threads. Each subscribeToEvent call returns its own subscription, which gets only events
 * posted after it subscribed and whose runtime class exactly matches the requested one.
 */
package com.alnetor.ewaapp.utils.rx.bus

import com.alnetor.ewaapp.utils.rx.bus.events.RxBusEvent
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.reflect.KClass

class RxBus private constructor(private val relay: Relay<RxBusEvent>): Consumer<RxBusEvent> {

    constructor(): this(PublishRelay.create<RxBusEvent>().toSerialized())

    /**
     * Accepts an event and puts it into relay
     */
    override fun accept(value: RxBusEvent){
        relay.accept(value)
    }

    /**
     * Subscribes to relay, filters and casts event to a target
     */
    fun <T : RxBusEvent> subscribeToEvent(eventClass: Class<T>, doOnEvent: (T)->Unit): Disposable {
        return relay
            .filter { event -> event.javaClass == eventClass }
            .map { event -> event as T }
            .subscribe { event -> doOnEvent(event) }
    }

    fun <T : RxBusEvent> subscribeToEvent(eventClass: KClass<T>, doOnEvent: (T)->Unit): Disposable {
        return relay
            .filter { event -> event::class == eventClass }
            .map { event -> event as T }
            .subscribe { event -> doOnEvent(event) }
    }
}

package com.alnetor.ewaapp.rx

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Event bus of the older screens (RxJava 1): anything posted goes to the current subscribers.
 */
@Singleton
class RxBus @Inject constructor() {

    private val subject = SerializedSubject<Any, Any>(PublishSubject.create())

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun toObservable(): Observable<Any> = subject

    /**
     * The posted events of exactly this class or its subclasses.
     */
    fun <T> toObservable(eventClass: Class<T>): Observable<T> = subject.ofType(eventClass)
}

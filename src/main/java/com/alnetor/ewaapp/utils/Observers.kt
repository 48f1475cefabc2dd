package com.alnetor.ewaapp.utils

import rx.Observer

object Observers {

    /**
     * An observer that ignores everything it gets, errors included.
     */
    @JvmStatic
    fun <T> EMPTY(): Observer<T> = object : Observer<T> {
        override fun onCompleted() = Unit
        override fun onError(e: Throwable) = Unit
        override fun onNext(t: T) = Unit
    }
}

/*
 * Replaces any error from the Completable with the result of
 * ServerExceptionParser.parseRequestException, leaving completion unchanged.
 */
package com.alnetor.ewaapp.data

import com.alnetor.ewa_core.network.ServerExceptionParser
import io.reactivex.Completable

fun Completable.bindWithDetails(): Completable {
    return this.onErrorResumeNext { requestError ->
        Completable.error(ServerExceptionParser.parseRequestException(requestError))
    }
}

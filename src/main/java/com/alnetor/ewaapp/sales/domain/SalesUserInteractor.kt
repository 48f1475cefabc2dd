/*
 * Delegates one call to the injected ApiService and returns its Completable unchanged.
 */
package com.alnetor.ewaapp.sales.domain

import com.alnetor.ewaapp.network.ApiService
import com.google.gson.JsonObject

import io.reactivex.Completable

import javax.inject.Inject

class SalesUserInteractor @Inject constructor(
    private val apiService: ApiService
)  {


    /**
     * Passes eventId plus a freshly built empty JsonObject.
     */
    fun sendUserOpenedDiscount(eventId: String): Completable =
       apiService.redeemDiscount(eventId, JsonObject())
}

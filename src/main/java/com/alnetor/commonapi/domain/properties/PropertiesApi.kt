/*
 * Retrofit declaration of the GET settings call, which emits the wrapped properties response once.
 */
package com.alnetor.commonapi.domain.properties

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import io.reactivex.Single
import retrofit2.http.GET

interface PropertiesApi {

    @GET("settings")
    fun getProperties(): Single<ResponseDataWrapper<PropertiesResponse>>
}

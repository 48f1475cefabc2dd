/*
 * Retrofit declaration of a single GET to "langs" that emits the wrapped language catalogue once.
 */
package com.alnetor.commonapi.domain.language

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import io.reactivex.Single
import retrofit2.http.GET

interface LanguageApi {

    @GET("langs")
    fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageInfoResponse>>
}

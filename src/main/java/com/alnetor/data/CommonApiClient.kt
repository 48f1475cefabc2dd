/*
 * Implements CommonApi on top of Retrofit: the language and properties service interfaces are
 * created from the given Retrofit instance, and each request they return is wrapped so that any
 * error it emits reaches subscribers as the result of ServerExceptionParser.parseRequestException
 * instead.
 */
package com.alnetor.data

import com.alnetor.commonapi.domain.CommonApi
import com.alnetor.commonapi.domain.language.LanguageApi
import com.alnetor.commonapi.domain.language.LanguageInfoResponse
import com.alnetor.commonapi.domain.properties.PropertiesApi
import com.alnetor.commonapi.domain.properties.PropertiesResponse
import com.alnetor.ewa_core.network.ServerExceptionParser
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class CommonApiClient(retrofit: Retrofit) : CommonApi {

    /**
     * Retrofit builds both service implementations once, when the client is constructed.
     */
    val languageApi: LanguageApi = retrofit.create(LanguageApi::class.java)

    val propertiesApi: PropertiesApi = retrofit.create(PropertiesApi::class.java)

    override fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageInfoResponse>> {
        return bindWithDetails(languageApi.getLanguagesInfo())
    }

    override fun getProperties(): Single<ResponseDataWrapper<PropertiesResponse>> {
        return bindWithDetails(propertiesApi.getProperties())
    }

    private fun bindWithDetails(singleRequest: Completable): Completable =
        singleRequest
            .onErrorResumeNext { requestError ->
                Completable.error(requestError.handleRequestError())
            }

    /**
     * Nothing runs until subscription. Successful values pass through unchanged, and only the
     * error signal is replaced by the parsed throwable.
     */
    private fun <T : Any> bindWithDetails(singleRequest: Single<T>): Single<T> =
        singleRequest
            .onErrorResumeNext { requestError ->
                Single.error(requestError.handleRequestError())
            }

    private fun Throwable.handleRequestError(): Throwable =
        ServerExceptionParser.parseRequestException(this)
}

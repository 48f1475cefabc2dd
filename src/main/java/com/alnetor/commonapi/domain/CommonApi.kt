package com.alnetor.commonapi.domain

import com.alnetor.commonapi.domain.language.LanguageInfoResponse
import com.alnetor.commonapi.domain.properties.PropertiesResponse
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import io.reactivex.Single

/**
 * The calls shared by every app on the common server: the language catalogue and the remote
 * settings.
 */
interface CommonApi {

    fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageInfoResponse>>

    fun getProperties(): Single<ResponseDataWrapper<PropertiesResponse>>
}

/*
 * Gson maps the languages answer onto these data classes: a list of rows, each a language with its
 * code, names, supported profiles and two nested flag sets, one for sign-in methods and one for
 * app sections. Every property defaults to null, so a key absent from the JSON leaves null rather
 * than failing.
 */
package com.alnetor.commonapi.domain.language

import com.google.gson.annotations.SerializedName

data class LanguageInfoResponse(
    @SerializedName("rows")
    val rows: List<LanguageResponse>? = null
)

data class LanguageResponse(
    @SerializedName("_id")
    val _id: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("nativeName")
    val nativeName: String? = null,
    @SerializedName("supportedProfiles")
    val supportedProfiles: List<String>? = null,
    @SerializedName("availableAuthorizationMethods")
    val availableAuthorizationMethods: AvailableAuthorizationMethodsResponse? = null,
    @SerializedName("availableFunctional")
    val availableFunctional: AvailableFunctionalResponse? = null
)

/**
 * Each flag is a Boolean?, so absent, true and false stay distinct; callers must not read null as
 * false.
 */
data class AvailableAuthorizationMethodsResponse(
    @SerializedName("email")
    val email: Boolean? = null,
    @SerializedName("facebook")
    val facebook: Boolean? = null,
    @SerializedName("google")
    val google: Boolean? = null,
    @SerializedName("vkontakte")
    val vkontakte: Boolean? = null
)

data class AvailableFunctionalResponse(
    @SerializedName("vocabulary")
    val vocabulary: Boolean? = null,
    @SerializedName("courses")
    val courses: Boolean? = null,
    @SerializedName("books")
    val books: Boolean? = null
)

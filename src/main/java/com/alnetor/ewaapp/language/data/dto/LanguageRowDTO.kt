/*
 * Gson model of one language row. Every constructor parameter has a default, so Kotlin adds a
 * no-argument constructor that Gson uses. A key missing from the JSON therefore keeps its default
 * instead of becoming null.
 */
package com.alnetor.ewaapp.language.data.dto

import com.google.gson.annotations.SerializedName

data class LanguageRowDTO(
    @SerializedName("_id")
    val _id: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("nativeName")
    val nativeName: String = "",
    @SerializedName("supportedProfiles")
    val supportedProfiles: List<String>? = null,
    @SerializedName("availableAuthorizationMethods")
    val availableAuthorizationMethods: AvailableAuthorizationMethodsDTO? = null,
    @SerializedName("availableFunctional")
    val availableFunctional: AvailableFunctionalDTO? = null
)

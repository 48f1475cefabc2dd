/*
 * Generic holder whose Gson-mapped result field uses the JSON key "result".
 */
package com.alnetor.ewaapp.subscription.data.model

import com.google.gson.annotations.SerializedName

data class ResponseDataWrapper<T>(

    @SerializedName(value = "result")
    var result: T
)

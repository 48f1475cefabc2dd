/*
 * Subscription kinds that Gson maps to and from lowercase JSON names.
 */
package com.alnetor.ewa_core.models

import com.google.gson.annotations.SerializedName

enum class SubscriptionType {
    @SerializedName("free") FREE,
    @SerializedName("block") BLOCK,
    @SerializedName("premium") PREMIUM
}

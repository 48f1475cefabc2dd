/*
 * Gson maps these constants to and from their SerializedName strings, so "chineseCheckbox" becomes
 * CHINESE_CHECKBOX.
 */
package com.alnetor.ewaapp.subscription.data.model

import com.google.gson.annotations.SerializedName

enum class SubscriptionStyle {
    @SerializedName("default")
    DEFAULT,
    @SerializedName("clean")
    CLEAN,
    @SerializedName("arabic")
    ARABIC,
    @SerializedName("chinese")
    CHINESE,
    @SerializedName("chineseCheckbox")
    CHINESE_CHECKBOX
}

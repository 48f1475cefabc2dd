/*
 * Groups the results of one remote config load into a single value: a base RemoteConfigResponse
 * that is always required, plus nine optional section responses for subscriptions, advertising,
 * interstitials, banners, leave-email, knockers and notifications. Being a data class, it gives
 * equality, hashing and copy over all ten properties.
 */
package com.alnetor.ewa_core.remoteconfig

import com.alnetor.ewa_core.utils.remoteconfig.data.LeaveEmailResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.NotificationOnboardNotFinishedParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.NotificationRegularParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllAdvertisingParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllBannerParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllKnockerParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllNotificationSaleParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllSubscriptionParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteConfigResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteInterstitialParamsResponse

import java.util.ArrayList

/**
 * Each nullable property can be null on its own, so callers must check it before use. Regular
 * notification params are a java.util.ArrayList that can hold several entries, while every other
 * section is a single object.
 */
internal data class FullRemoteConfigResponse(
    val remoteConfigResponse: RemoteConfigResponse,
    val remoteAllSubscriptionParamsResponse: RemoteAllSubscriptionParamsResponse?,
    val remoteAdvertisingParamsResponse: RemoteAllAdvertisingParamsResponse?,
    val remoteInterstitialParamsResponse: RemoteInterstitialParamsResponse?,
    val remoteBannerParamsResponse: RemoteAllBannerParamsResponse?,
    val remoteLeaveEmailResponse: LeaveEmailResponse?,
    val remoteKnockerParamsResponse: RemoteAllKnockerParamsResponse?,
    val notificationOnboardNotFinishedParamsResponse: NotificationOnboardNotFinishedParamsResponse?,
    val notificationSaleParamsResponse: RemoteAllNotificationSaleParamsResponse?,
    val notificationRegularParamsResponse: ArrayList<NotificationRegularParamsResponse>?
)

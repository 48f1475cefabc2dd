package com.alnetor.ewa_core.utils.remoteconfig.data

/**
 * Sections keyed by a comma-separated list of language codes ("default" marks the fallback).
 */
class RemoteAllSubscriptionParamsResponse : HashMap<String, RemoteSubscriptionParamsResponse>()

class RemoteAllAdvertisingParamsResponse : HashMap<String, AdvertisingParamsResponse>()

class RemoteInterstitialParamsResponse : HashMap<String, InterstitialResponse>()

class RemoteAllBannerParamsResponse : HashMap<String, BannerParamsResponse>()

class RemoteAllKnockerParamsResponse : HashMap<String, KnockerParamsResponse>()

class RemoteAllNotificationSaleParamsResponse : HashMap<String, NotificationSaleParamsResponse>()

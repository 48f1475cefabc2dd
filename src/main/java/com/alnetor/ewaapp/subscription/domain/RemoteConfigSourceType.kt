package com.alnetor.ewaapp.subscription.domain

/**
 * Where the remote config used for the paywall came from; sent with trial events.
 */
enum class RemoteConfigSourceType {
    FIREBASE,
    ADMIN,
    CODE
}

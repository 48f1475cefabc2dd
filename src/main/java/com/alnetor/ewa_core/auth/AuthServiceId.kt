package com.alnetor.ewa_core.auth

/**
 * The services a user can sign in with. Stored by name.
 */
enum class AuthServiceId {
    MANUAL,
    FACEBOOK,
    GOOGLE,
    VK,
    HUAWEI_ID
}

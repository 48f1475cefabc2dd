package com.alnetor.ewaapp.models

/**
 * The payment systems a purchase can go through.
 */
enum class PaymentSystem {
    GOOGLE,
    HUAWEI,
    STIPE_ALIPAY
}

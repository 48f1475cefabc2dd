package com.alnetor.ewaapp.models

/**
 * Purchase kinds; plans carry the name as their type.
 */
enum class ProductType {
    SUBSCRIPTION,
    UNLIMITED
}

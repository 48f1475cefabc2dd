/*
 * BillingException fixed to PaymentSystem.HUAWEI; code and message pass straight to the base.
 */
package com.alnetor.ewaapp.subscription.domain

import com.alnetor.ewaapp.models.PaymentSystem

class HuaweiBillingException(
    override val responseCode: Int,
    override val responseMessage: String
) : BillingException(responseCode, responseMessage, PaymentSystem.HUAWEI)

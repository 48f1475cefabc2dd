/*
 * BillingException fixed to PaymentSystem.STIPE_ALIPAY; its constructor code and message override
 * the base's.
 */
package com.alnetor.ewaapp.subscription.domain

import com.alnetor.ewaapp.models.PaymentSystem

class StipeAlipayBillingException(
    override val responseCode: Int,
    override val responseMessage: String
) : BillingException(responseCode, responseMessage, PaymentSystem.STIPE_ALIPAY)

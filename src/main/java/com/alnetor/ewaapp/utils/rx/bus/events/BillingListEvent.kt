package com.alnetor.ewaapp.utils.rx.bus.events

sealed class BillingListEvent : RxBusEvent {

    /**
     * The user asked to buy the plan selected in the list.
     */
    object OnTryBuyEvent : BillingListEvent()
}

/*
 * Holds OnTryBuyEvent, a bus event without fields; its class alone is the signal.
 */
package com.alnetor.ewaapp.rx.events;

public class BillingListEvents {

    public static class OnTryBuyEvent {
    }
}

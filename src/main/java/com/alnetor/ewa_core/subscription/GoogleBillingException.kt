/*
 * A billing failure whose message is the errorType's enum name, e.g. "SERVICE_TIMEOUT".
 */
package com.alnetor.ewa_core.subscription

class GoogleBillingException(val errorType: GoogleBillingErrorType) : BillingException(errorType.name)

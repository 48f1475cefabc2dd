/*
 * Converts errors from network, billing and other sources into localized user-facing messages and,
 * for API errors, a numeric code. getMessageByError picks a message by exception type. API errors
 * go through a lookup on a server code held as a Double, and billing errors through a lookup on
 * the Google billing error type. Every string comes from the localization provider, and callers
 * may pass a default message that is used when no specific one is found.
 */
package com.alnetor.ewaapp

import com.alnetor.ewa_core.network.ApiNetworkException
import com.alnetor.ewa_core.network.ConnectionNetworkException
import com.alnetor.ewa_core.network.SSLInvalidTimeException
import com.alnetor.ewa_core.network.TimeoutNetworkException
import com.alnetor.ewa_core.subscription.BillingException
import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import java.net.UnknownHostException

class ErrorHandler (
    private val l10nResourcesProvider: L10nResourcesProvider
){

    /**
     * Branches are checked in order, so a subclass of an earlier listed type gets that type's
     * message. A null error falls to the else branch and returns the default or the generic
     * fallback. For ApiNetworkException, id wins over code. Code 403 with a null id becomes 403.0
     * and yields the access denied text. An unlisted value such as 418.0 yields null, which falls
     * back to the default and then to the server message.
     */
    fun getMessageByError(error: Throwable?, defaultErrorMessage: String? = null): String {
        return when (error) {
            is UnknownHostException -> {
                l10nResourcesProvider.getString(R.string.please_check_connection_message)
            }
            is ApiNetworkException -> {
                (error.id ?: error.code?.toDouble())?.let(::getMessageErrorByCode) ?: defaultErrorMessage ?: stubServerErrorMessage()
            }
            is ConnectionNetworkException -> {
                l10nResourcesProvider.getString(R.string.error_no_connection)
            }
            is TimeoutNetworkException -> {
                l10nResourcesProvider.getString(R.string.errorTimeOut)
            }
            is BillingException -> {
                getMessageByBillingError(error)
            }
            is SSLInvalidTimeException -> {
                l10nResourcesProvider.getString(R.string.error_incorrect_device_time)
            }
            else -> defaultErrorMessage ?: stubErrorMessage()
        }
    }

    /**
     * The message is never null here even though the pair type allows it. The code is null for
     * anything but ApiNetworkException.
     */
    fun getMessageAndCodeByError(error: Throwable, defaultErrorMessage: String? = null): Pair<String?, Int?> =
        Pair(getMessageByError(error, defaultErrorMessage), getCodeByError(error))

    fun getCodeByError(error: Throwable): Int? {
        // Uses only the integer code and ignores id, so it can differ from the value used to
        // choose the message.
        return (error as? ApiNetworkException)?.code
    }

    /**
     * Values are matched by exact Double equality, so 404.1 and 404.101 are separate entries. Any
     * value not listed returns null, which lets the caller fall back. Many codes share the server,
     * access denied or trial expired texts.
     */
    private fun getMessageErrorByCode(serverCodeError: Double): String? {
        return when(serverCodeError) {
            500.0 -> l10nResourcesProvider.getString(R.string.errorServer)
            400.0 -> l10nResourcesProvider.getString(R.string.errorServer)
            400.001 -> l10nResourcesProvider.getString(R.string.errorServer)
            400.002 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.0 -> l10nResourcesProvider.getString(R.string.errorServer)
            400.003 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.1 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.102 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.103 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.104 -> l10nResourcesProvider.getString(R.string.llc_settings_redeem_promocode_wrong_code_entered)
            404.101 -> l10nResourcesProvider.getString(R.string.loginContainerVC_alertSignUpEmailNotExist)
            400.107 -> l10nResourcesProvider.getString(R.string.loginContainerVC_alertSignUpEmailExist)
            400.104 -> l10nResourcesProvider.getString(R.string.limit_error_title)
            403.0 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.001 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.1 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.101 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.104 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.109 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.102 -> l10nResourcesProvider.getString(R.string.subscription_trial_expired)
            403.103 -> l10nResourcesProvider.getString(R.string.subscription_trial_expired)
            403.105 -> l10nResourcesProvider.getString(R.string.subscription_trial_expired)
            403.106 -> l10nResourcesProvider.getString(R.string.changePasswordVC_alertSignInInvalidOldPassword)
            403.107 -> l10nResourcesProvider.getString(R.string.alert_bill_belongs_to_another_user)
            403.099 -> l10nResourcesProvider.getString(R.string.loginContainerVC_alertApiVersionFailed)
            0.403 -> l10nResourcesProvider.getString(R.string.loginContainerVC_alertSignInFailed)
            else -> null
        }
    }

    /**
     * Generic fallback for errors outside the handled types when no default message is given.
     */
    private fun stubErrorMessage(): String {
        return l10nResourcesProvider.getString(R.string.alert_something_went_wrong)
    }

    /**
     * Fallback for API errors whose code is missing or unlisted when no default is given.
     */
    private fun stubServerErrorMessage(): String {
        return l10nResourcesProvider.getString(R.string.errorServer)
    }

    /**
     * Only GoogleBillingException gets specific texts, chosen by its error type. Any other billing
     * error, or an unlisted type, gets the general payment system message.
     */
    private fun getMessageByBillingError(error: BillingException): String {
        return when (error) {
            is GoogleBillingException -> {
                when (error.errorType) {
                    GoogleBillingErrorType.BILLING_UNAVAILABLE -> l10nResourcesProvider.getString(R.string.google_services_unavailable_message_without_feedback)
                    GoogleBillingErrorType.SERVICE_TIMEOUT -> l10nResourcesProvider.getString(R.string.error_payment_system_timeout)
                    GoogleBillingErrorType.SERVICE_UNAVAILABLE -> l10nResourcesProvider.getString(R.string.error_payment_system_network_connection)
                    GoogleBillingErrorType.ITEM_ALREADY_OWNED -> l10nResourcesProvider.getString(R.string.error_payment_system_item_already_owned)
                    else -> l10nResourcesProvider.getString(R.string.error_payment_system)
                }
            }
            else -> l10nResourcesProvider.getString(R.string.error_payment_system)
        }
    }
}

/*
 * Carries the details of a tapped notification, local or remote, through a Parcel and turns them
 * into a NotificationTapped analytics event. The companion factories set `isLocalNotification` and
 * the fields each kind uses, and `createEvent` maps the local type to an event name.
 * `writeToParcel` and the private Parcel constructor round-trip the fields in a fixed order.
 */
package com.alnetor.ewaapp.notifications

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewaapp.analytics.NotificationTapped
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType

data class NotificationTapedParams(
    val isLocalNotification: Boolean,
    val isPromoEvent: Boolean,
    val localNotificationType: NotificationType? = null,
    val remoteEventId: String? = null,
    val remoteMessageId: String? = null,
    val handleDeepLink: String? = null
) : Parcelable {


    /**
     * A null local type marks a remote notification and yields "remote". Otherwise each
     * NotificationType maps to its own name; for example, SALE becomes "notificationSale". The
     * `when` has no else branch, so adding a NotificationType constant breaks compilation until it
     * is mapped here.
     */
    fun createEvent(): NotificationTapped = NotificationTapped(
        when (localNotificationType) {
            null -> "remote"
            NotificationType.EXERCISE -> "chat"
            NotificationType.ONBOARDING -> "notificationOnboardingNotFinished"
            NotificationType.REGULAR -> "notificationRegular"
            NotificationType.SALE -> "notificationSale"
        },
        isLocalNotification,
        isPromoEvent,
        remoteEventId,
        remoteMessageId,
        handleDeepLink
    )

    /**
     * Reads in `writeToParcel`'s order: two ints decoded as booleans, then a presence int that
     * decides whether the enum name follows, then the three nullable strings.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { NotificationType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLocalNotification) 1 else 0)
        parcel.writeInt(if (isPromoEvent) 1 else 0)
        // The enum travels by name after a 1/0 presence flag. A null type writes only the 0, so
        // the reader skips the name read and stays aligned with the strings that follow.
        if (localNotificationType != null) {
            parcel.writeInt(1)
            parcel.writeString(localNotificationType.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(remoteEventId)
        parcel.writeString(remoteMessageId)
        parcel.writeString(handleDeepLink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationTapedParams> {
            override fun createFromParcel(parcel: Parcel): NotificationTapedParams {
                return NotificationTapedParams(parcel)
            }

            override fun newArray(size: Int): Array<NotificationTapedParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A local notification counts as a promo event only when its type is SALE, and its remote
         * ids stay null.
         */
        @JvmStatic
        fun createAsLocal(
            notificationType: NotificationType,
            deeplink: String? = null
        ): NotificationTapedParams = NotificationTapedParams(
            isLocalNotification = true,
            isPromoEvent = notificationType == NotificationType.SALE,
            localNotificationType = notificationType,
            handleDeepLink = deeplink
        )

        /**
         * Remote notifications take the promo flag from the caller and leave
         * `localNotificationType` null, which `createEvent` reports as "remote".
         */
        @JvmStatic
        fun createAsRemote(
            isPromoEvent: Boolean,
            remoteEventId: String? = null,
            remoteMessageId: String? = null,
            deeplink: String? = null
        ): NotificationTapedParams = NotificationTapedParams(
            isLocalNotification = false,
            isPromoEvent = isPromoEvent,
            remoteEventId = remoteEventId,
            remoteMessageId = remoteMessageId,
            handleDeepLink = deeplink
        )
    }

}

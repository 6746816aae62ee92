/*
 * Carries one notification across Android parcels. writeToParcel writes the eight fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.amazon.aws.console.mobile.notifications.model

import android.os.Parcel
import android.os.Parcelable
import app.notifications2.NotificationCreator

data class Notification(
    var notificationEventArn: String,
    var type: String,
    var deviceIdentityArn: String,
    var timeReceived: Long,
    var notificationRead: String,
    var title: String?,
    var descriptionText: String?,
    var aggregationEventType: String?
): Parcelable {

    /**
     * Null strings fall back to defaults: empty ARNs, type UNKNOWN and notificationRead "unread".
     * The three text fields stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "UNKNOWN",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "unread",
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationEventArn)
        parcel.writeString(type)
        parcel.writeString(deviceIdentityArn)
        parcel.writeLong(timeReceived)
        parcel.writeString(notificationRead)
        parcel.writeString(title)
        parcel.writeString(descriptionText)
        parcel.writeString(aggregationEventType)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, as Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = NotificationCreator()
        /**
         * Values for notificationRead. The Parcel constructor's fallback matches UNREAD.
         */
        const val UNREAD = "unread"
        const val READ = "read"
    }
}

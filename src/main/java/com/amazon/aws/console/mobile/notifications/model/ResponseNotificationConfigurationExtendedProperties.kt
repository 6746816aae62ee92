/*
 * Holds a notification configuration's subscription flag as text, so it can be serialized with
 * kotlinx and passed between Android components in a parcel.
 */
package com.amazon.aws.console.mobile.notifications.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ResponseNotificationConfigurationExtendedProperties(
    val isSubscribed: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isSubscribed)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseNotificationConfigurationExtendedProperties> =
            object : Parcelable.Creator<ResponseNotificationConfigurationExtendedProperties> {
                // The parcel holds only the one string written by writeToParcel, so reading it
                // back must take exactly one string; a null read throws.
                override fun createFromParcel(parcel: Parcel) = ResponseNotificationConfigurationExtendedProperties(
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<ResponseNotificationConfigurationExtendedProperties>(size)
            }
    }
}

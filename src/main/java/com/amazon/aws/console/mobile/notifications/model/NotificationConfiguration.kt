/*
 * Holds one notification configuration that kotlinx can serialize and Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR must keep the same field order, so any
 * field change has to be made in both places.
 */
package com.amazon.aws.console.mobile.notifications.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * When iconState is not passed, it comes from isSubscribed: true gives "associated" and false
 * gives "disassociated".
 */
@Serializable
data class NotificationConfiguration(
  val arn: String,
  val creationTime: Long,
  val description: String,
  val name: String,
  val status: String,
  var timeReceived: Long,
  val isSubscribed: Boolean,
  var iconState: String = if (isSubscribed) "associated" else "disassociated",
  val tab: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(arn)
            writeLong(creationTime)
            writeString(description)
            writeString(name)
            writeString(status)
            writeLong(timeReceived)
            // The Boolean is written as an Int, and CREATOR reads any nonzero value back as true.
            writeInt(if (isSubscribed) 1 else 0)
            writeString(iconState)
            writeString(tab)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationConfiguration> =
            object : Parcelable.Creator<NotificationConfiguration> {
                // iconState is read back as written rather than derived again, so a value that no
                // longer matches isSubscribed is kept.
                override fun createFromParcel(parcel: Parcel): NotificationConfiguration =
                    NotificationConfiguration(
                      parcel.readString()!!,
                      parcel.readLong(),
                      parcel.readString()!!,
                      parcel.readString()!!,
                      parcel.readString()!!,
                      parcel.readLong(),
                      parcel.readInt() != 0,
                      parcel.readString()!!,
                      parcel.readString()!!)

                override fun newArray(size: Int): Array<NotificationConfiguration?> = arrayOfNulls(size)
            }
    }
}

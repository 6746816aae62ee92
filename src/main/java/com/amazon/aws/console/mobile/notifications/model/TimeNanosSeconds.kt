/*
 * Holds a timestamp split into whole seconds and a nanosecond part, serializable with kotlinx and
 * parcelable on Android.
 */
package com.amazon.aws.console.mobile.notifications.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TimeNanosSeconds(
    val nanos: Int,
    val seconds: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel has no field tags, so createFromParcel must read the two ints in this same
        // order: nanos first, then seconds.
        dest.writeInt(nanos)
        dest.writeInt(seconds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeNanosSeconds> = object : Parcelable.Creator<TimeNanosSeconds> {
            override fun createFromParcel(parcel: Parcel) = TimeNanosSeconds(
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<TimeNanosSeconds>(size)
        }
    }
}

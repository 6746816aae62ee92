/*
 * Holds an account's name, PIN, access key and secret key, and can be stored with kotlinx
 * serialization or passed between Android components as a Parcelable. identifier() and secret()
 * hand the access key and secret key to the IdentityNetworkingData contract. writeToParcel and the
 * Parcel constructor must use the same field order.
 */
package com.amazon.aws.console.mobile.multipass.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AccessKeysNetworkingData(
    var accountName: String,
    var accountPin: String,
    var accessKey: String,
    var secretKey: String
) : IdentityNetworkingData(), Parcelable {

    /**
     * Reads the four strings in the order writeToParcel wrote them, and turns any null read into
     * an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {}

    override fun identifier(): String {
        return accessKey
    }

    override fun secret(): String {
       return secretKey
    }

    /**
     * Keep this order in step with the Parcel constructor, or values come back in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        parcel.writeString(accountPin)
        parcel.writeString(accessKey)
        parcel.writeString(secretKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessKeysNetworkingData> {

        override fun createFromParcel(parcel: Parcel): AccessKeysNetworkingData {
            return AccessKeysNetworkingData(parcel)
        }

        override fun newArray(size: Int): Array<AccessKeysNetworkingData?> {
            return arrayOfNulls(size)
        }

    }
}

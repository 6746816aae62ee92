/*
 * Holds a role's identity and display data and passes it through Android Parcels, written and read
 * back in one fixed field order.
 */
package com.amazon.aws.console.mobile.signin.identity_model.model

import android.os.Parcel
import android.os.Parcelable

import app.identity.RoleCreator

data class Role(
    var alias: String,
    var arn: String,
    var color: String,
    var id: String,
    var lastAccess: Long,
    var lastRegion: String,
    var name: String?,
    var parentAccountId: String?,
    var deviceIdentityArn: String? = null,
    var uniqueKey: String,
    val parentIdentityArn: String = ""
) : Parcelable {
    /**
     * Reads in writeToParcel's order; null strings become empty except name and deviceIdentityArn,
     * so a null parentAccountId returns as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    ) {
    }

    /**
     * Any change here must match the constructor's read order, or later fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(arn)
        parcel.writeString(color)
        parcel.writeString(id)
        parcel.writeLong(lastAccess)
        parcel.writeString(lastRegion)
        parcel.writeString(name)
        parcel.writeString(parentAccountId)
        parcel.writeString(deviceIdentityArn)
        parcel.writeString(uniqueKey)
        parcel.writeString(parentIdentityArn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = RoleCreator()
    }
}

/*
 * Holds one identity's keys, display fields, last-used region, ARN and last access time, and
 * flattens it into an Android Parcel. writeToParcel writes ten values in a fixed order, and the
 * Parcel constructor reads them back in that same order, so the two must change together. The type
 * is written with IdentityType.toString and read back through IdentityType.fromString.
 * namesToDisplay derives a pair of display labels from name, alias and the ARN parsed by
 * ArnParser.
 */
package com.amazon.aws.console.mobile.multipass.model

import android.os.Parcel
import android.os.Parcelable

import app.parser.ArnParser

/**
 * Data class for an AWS Identity.
 */
data class Identity(
    val uniqueKey: String,
    val id: String,
    var name: String?,
    var alias: String?,
    val type: IdentityType,
    var lastRegion: String,
    var arn: String,
    var lastAccess: Long,
    // note new params should be nullable
    var email: String? = null,
    var deviceIdentityArn: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Identity> {
        override fun createFromParcel(parcel: Parcel): Identity {
            return Identity(parcel)
        }

        override fun newArray(size: Int): Array<Identity?> {
            return arrayOfNulls(size)
        }

        const val ASSUMED_ROLE = "assumed-role/"
    }

    // constructor for creating from a Parcel object
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        IdentityType.fromString(parcel.readString() ?: ""),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The first value comes from defaultValue and the second from roleLookup. Either one becomes
     * "" when its lookup finds nothing, so callers never receive null.
     */
    val namesToDisplay: Pair<String, String>
        get() {

            fun defaultValue(): String? {
                if (!name.isNullOrBlank() && type != IdentityType.Role) return name!!
                // For a Role, only the part after the last slash is kept. For example, name
                // "path/MyRole" yields "MyRole".
                if (!name.isNullOrBlank() && type == IdentityType.Role) return name!!.substringAfterLast('/')

                return if (alias.isNullOrBlank()) null else alias!!
            }

            fun roleLookup(): String? {
                val roleArnData = ArnParser.parse(arn)

                return when {
                    // A non-empty alias wins over the parsed ARN. Because this check uses
                    // isNullOrEmpty rather than isNullOrBlank, an alias of " " is returned here
                    // but skipped by defaultValue.
                    !alias.isNullOrEmpty() -> alias
                    !roleArnData.accountId.isNullOrBlank() -> roleArnData.accountId
                    !roleArnData.resourceType.isNullOrBlank() -> roleArnData.resourceType
                    else -> null
                }
            }

            val fieldToDisplay = defaultValue() ?: ""
            val lookupValue = roleLookup() ?: ""
            return Pair(fieldToDisplay, lookupValue)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueKey)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(alias)
        // Federated is written as "federation", which fromString maps back to Federated.
        parcel.writeString(type.toString())
        parcel.writeString(lastRegion)
        parcel.writeString(arn)
        parcel.writeLong(lastAccess)
        parcel.writeString(email)
        parcel.writeString(deviceIdentityArn)
    }

    override fun describeContents(): Int {
        return 0
    }
}

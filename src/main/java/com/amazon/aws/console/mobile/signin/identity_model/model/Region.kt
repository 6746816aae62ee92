package com.amazon.aws.console.mobile.signin.identity_model.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An AWS Region as stored in the Region table and passed between screens; rank and section
 * default to zero when absent.
 */
@Serializable
@Parcelize
data class Region(
    val id: String,
    val name: String,
    val location: String,
    val optIn: Boolean,
    var rank: Int? = 0,
    var section: Int? = 0
) : Parcelable

package com.amazon.aws.console.mobile.ui.service

import android.os.Parcelable

/**
 * One named argument of a service screen destination. The navigator sets the value before it
 * navigates and the resolver reads it back; [defaultValue] holds the text used when no string
 * value was given.
 */
class ScreenParam(val name: String) {
    @JvmField
    var defaultValue: String? = null

    @JvmField
    var value: Parcelable? = null

    @JvmField
    var stringValue: String? = null

    val parcelableValue: Parcelable?
        get() = value
}

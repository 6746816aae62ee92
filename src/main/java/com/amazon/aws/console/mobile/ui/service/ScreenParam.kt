package com.amazon.aws.console.mobile.ui.service

/**
 * One named argument of a service screen destination. The navigator sets the value before it
 * navigates and the resolver reads it back; [defaultValue] holds the text used when no string
 * value was given. The value stays in the destination's singleton (the argument parcels only its
 * kind), so it need not be Parcelable: the navigator stores a ServicePageRepository here.
 */
class ScreenParam(val name: String) {
    @JvmField
    var defaultValue: String? = null

    @JvmField
    var value: Any? = null

    @JvmField
    var stringValue: String? = null

    val parcelableValue: Any?
        get() = value
}

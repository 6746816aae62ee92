package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A builder field that takes one value: reading it before it is set, or setting it a second time,
 * throws IllegalStateException.
 */
fun <T : Any> once(): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        checkNotNull(value) { "Property ${property.name} has not been set" }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        check(this.value == null) { "Property ${property.name} has already been set" }
        this.value = value
    }
}

/*
 * Holds a serializable pair of id and property strings, with value equality, hashing and text form
 * all built from both.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import kotlinx.serialization.Serializable

@Serializable
class ScrapeComponent {
    /**
     * Reading either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so equals, hashCode and toString need both fields set.
     */
    lateinit var id: String
    lateinit var property: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrapeComponent) return false
        if (id != other.id) return false
        if (property != other.property) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode() * 31 + property.hashCode()

    override fun toString(): String = "ScrapeComponent(id=$id, property=$property)"
}

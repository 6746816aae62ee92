/*
 * Turns a string into a HeaderVariant, falling back to Undefined for any name without a matching
 * constant.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

enum class HeaderVariant {
    HeaderWithDropdown,
    Header,
    HeaderWithBackground,
    Simple,
    Undefined,
    ;

    companion object {
        fun fromString(input: String): HeaderVariant {
            return try {
                // Convert string to a enum
                // eg "header" -> Header
                //    "header_with_dropdown" -> Header_with_dropdown
                valueOf(input.replaceFirstChar { it.uppercase() })
            } catch (e: IllegalArgumentException) {
                // valueOf is case-sensitive and only the first character is uppercased, so
                // "headerWithDropdown" matches but "header_with_dropdown" lands here.
                Undefined
            }
        }
    }
}

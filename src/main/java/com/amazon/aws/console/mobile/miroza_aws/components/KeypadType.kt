/*
 * Maps a keypad name to NumberPad or DecimalPad, ignoring case; every other string gives Unknown
 * instead of throwing.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

enum class KeypadType {
    NumberPad,
    DecimalPad,
    Unknown;

    companion object {
        fun fromString(value: String): KeypadType {
            return when {
                value.equals("NumberPad", ignoreCase = true) -> NumberPad
                value.equals("DecimalPad", ignoreCase = true) -> DecimalPad
                else -> Unknown
            }
        }
    }
}

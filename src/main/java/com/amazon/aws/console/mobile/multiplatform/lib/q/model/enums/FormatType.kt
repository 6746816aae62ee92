/*
 * Maps a format name, ignoring case, to an enum that carries an integer code.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums

enum class FormatType(val typeInteger: Int) {
    PlainText(0),

    Unsupported(999);

    companion object {
        /**
         * "text", "Text" and "plaintext" all give PlainText; any other string, including an empty
         * one, gives Unsupported.
         */
        fun fromString(formatTypeString: String) = when (formatTypeString.uppercase()) {
            "PLAINTEXT", "TEXT" -> PlainText
            else -> Unsupported
        }
    }
}

package com.amazon.aws.console.mobile.multiplatform.lib.network.aperture

/**
 * A single question on an Aperture form.
 *
 * Aperture has three question response types; each subtype maps to one of them.
 */
sealed class ApertureQuestion {
    /**
     * Sent verbatim as the question label in each response object.
     */
    abstract val text: String
    /**
     * Sent as the per-response pii flag; defaults to false in every subtype.
     */
    abstract val pii: Boolean

    /** Wire value of the response type, as expected by the Aperture endpoint. */
    internal abstract val wireResponseType: String

    /** Single-line free text (`text`). */
    data class ShortText(
        override val text: String,
        override val pii: Boolean = false,
    ) : ApertureQuestion() {
        /**
         * These strings are matched by the endpoint, so changing one changes how answers are
         * interpreted.
         */
        override val wireResponseType: String
            get() = "text"
    }

    /** Multi-line free text (`textArea`). */
    data class LongText(
        override val text: String,
        override val pii: Boolean = false,
    ) : ApertureQuestion() {
        override val wireResponseType: String
            get() = "textArea"
    }

    /** Single choice (`radio`). */
    data class Radio(
        override val text: String,
        override val pii: Boolean = false,
    ) : ApertureQuestion() {
        override val wireResponseType: String
            get() = "radio"
    }
}

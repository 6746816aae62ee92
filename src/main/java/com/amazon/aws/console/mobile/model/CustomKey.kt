/*
 * Enumerates custom keyboard keys, each carrying a numeric index and a title, with lookup by index
 * and a fixed display list.
 */
package com.amazon.aws.console.mobile.model

enum class CustomKey(
    val keyIndex: Int,
    val keyTitle: String
) {
    ESCAPE(0, "Esc"),
    TAB(1, "Tab"),
    HOME(2, "Home"),
    END(3, "End"),

    ARROW_UP(4, "arrowUp"),
    KEYBOARD(5, "keyboard"),

    CTRL(6, "Ctrl"),
    ALT(7, "Alt"),

    ARROW_LEFT(8, "arrowLeft"),
    ARROW_DOWN(9, "arrowDown"),
    ARROW_RIGHT(10, "arrowRight"),
    COPY(11, "Copy"),
    PASTE(12, "Paste"),

    // for error case
    UNKNOWN(-1, "error"),
    ;

    companion object {
        /**
         * Scans every entry linearly, so an index with no match, such as 13 or -5, returns UNKNOWN
         * instead of throwing.
         */
        fun byKeyIndex(keyIndex: Int): CustomKey =
            values().firstOrNull { it.keyIndex == keyIndex } ?: UNKNOWN

        /**
         * Lists the keys in an order unlike their indexes, with COPY after HOME and PASTE after
         * ALT, and leaves out UNKNOWN.
         */
        val CUSTOM_KEY_LIST = arrayOf(
            ESCAPE,
            TAB,
            HOME,
            COPY,
            END,
            ARROW_UP,
            KEYBOARD,
            CTRL, ALT,
            PASTE,
            ARROW_LEFT, ARROW_DOWN, ARROW_RIGHT
        ).asList()
    }
}

package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.util.jc_2;

/**
 * Picks how HighlightedValueUI colors its text when no explicit color is given.
 */
public enum HighlightedValueStyle {
    DEFAULT,
    POSITIVE_ZERO;

    private static final ps.a_2 $ENTRIES = jc_2.a(values());

    public static ps.a_2 getEntries() {
        return $ENTRIES;
    }
}

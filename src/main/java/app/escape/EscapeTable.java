/*
 * Maps four backslash-plus-three-octal-digit sequences to the characters they encode; for example,
 * "\\100" (octal 100, 64) maps to "@".
 */
package app.escape;

import kotlin.collections.MapsKt;

import kotlin.Pair;

/**
 * A lookup table for escape sequences.
 */
public abstract class EscapeTable {
    /**
     * Typed Object but holds the Map that mapOf builds once, in the static initializer.
     */
    public static final Object escapes;

    static {
        Pair[] elements = new Pair[]{
            new Pair("\\052", "*"),
            new Pair("\\100", "@"),
            new Pair("\\043", "#"),
            new Pair("\\134", "\\")
        };
        escapes = MapsKt.mapOf(elements);
    }
}

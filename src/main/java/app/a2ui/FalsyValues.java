/*
 * Holds a fixed, shared set of string spellings that the code treats as falsy.
 */
package app.a2ui;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class FalsyValues {
    public static final Set falsyValues = SetsKt.setOf(new String[]{"false", "0", "null", ""});
}

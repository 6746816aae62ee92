/*
 * Single-constant enum whose Grammar entry carries the string "grammar", returned by getType.
 * getEntries returns an EnumEntries list built once from values().
 */
package app.instruction;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GrammarKind {
    Grammar("grammar");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private GrammarKind(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}

/*
 * Enumerates three speaker kinds, each with an integer code from getTypeInteger. The codes 0, 1
 * and 2 match declaration order but are stored explicitly, so reordering the constants keeps them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpeakerType {
    User(0),
    AI(1),
    LocalContent(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int typeInteger;

    SpeakerType(int typeInteger) {
        this.typeInteger = typeInteger;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getTypeInteger() {
        return this.typeInteger;
    }
}

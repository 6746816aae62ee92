/*
 * Enumerates three rating states, each holding a fixed integer code from 0 to 2 that getRating
 * returns. getEntries returns a cached EnumEntries list of all three.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomerRating {
    NotRated(0),
    Like(1),
    Dislike(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int rating;

    CustomerRating(int value) {
        this.rating = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getRating() {
        return this.rating;
    }
}

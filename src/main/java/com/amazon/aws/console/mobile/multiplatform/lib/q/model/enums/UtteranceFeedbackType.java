/*
 * Enumerates four feedback reasons, each pairing an order number with a Strings resource that
 * holds its display text.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UtteranceFeedbackType {
    HARMFUL(1, Strings.AMAZON_Q_FEEDBACK_HARMFUL),
    NOT_ACCURATE(2, Strings.AMAZON_Q_FEEDBACK_NOT_ACCURATE),
    NOT_USEFUL(3, Strings.AMAZON_Q_FEEDBACK_NOT_USEFUL),
    SOMETHING_ELSE(4, Strings.AMAZON_Q_FEEDBACK_SOMETHING_ELSE);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final Strings displayNameString;
    private final int typeOrder;

    UtteranceFeedbackType(int typeOrder, Strings displayName) {
        this.typeOrder = typeOrder;
        this.displayNameString = displayName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Returns the resource value itself. Text comes from calling localized() on it, as done
     * elsewhere with Strings.
     */
    public final Strings getDisplayNameString() {
        return this.displayNameString;
    }

    /**
     * Starts at 1, not 0, so it does not equal ordinal(). HARMFUL has typeOrder 1 but ordinal 0.
     */
    public final int getTypeOrder() {
        return this.typeOrder;
    }
}

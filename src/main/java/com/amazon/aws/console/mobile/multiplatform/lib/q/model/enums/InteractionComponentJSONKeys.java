/*
 * Holds the JSON key strings for interaction component payloads, so callers use a constant instead
 * of repeating the literal.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InteractionComponentJSONKeys {
    INTERACTION_COMPONENT_ID("interactionComponentId"),
    INTERACTION_COMPONENT("interactionComponent"),
    TEXT("text"),
    CONTENT("content"),
    PROGRESS("progress"),
    STEP("step"),
    ID("id"),
    LABEL("label"),
    STATE("state"),
    TYPE("type"),
    ITEMS("items");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String key;

    InteractionComponentJSONKeys(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Returns the exact, case-sensitive key, which differs from name(): INTERACTION_COMPONENT_ID
     * gives "interactionComponentId".
     */
    public final String getKey() {
        return this.key;
    }
}

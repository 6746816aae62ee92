/*
 * Defines three divider styles. entries is built once from values(), and getEntries returns that
 * same list in declaration order.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public enum DividerStyle {
    Space,
    Line,
    LineWithStartMargin;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}

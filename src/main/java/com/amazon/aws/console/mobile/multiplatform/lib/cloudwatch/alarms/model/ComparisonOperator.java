/*
 * Enumerates threshold comparison operators, each carrying a display label and a short symbolic
 * value such as "<= threshold". getLabel and getValue return those two strings, and getEntries
 * returns the entry list that is built once.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComparisonOperator {
    LessThanOrEqualToThreshold("Lower/Equal", "<= threshold"),
    GreaterThanOrEqualToThreshold("Greater/Equal", ">= threshold"),
    GreaterThanThreshold("Greater", "> threshold"),
    LessThanThreshold("Lower", "< threshold"),
    /**
     * Values are not unique: GreaterThanThreshold and GreaterThanUpperThreshold both hold ">
     * threshold", so a value cannot be mapped back to a single constant.
     */
    LessThanLowerOrGreaterThanUpperThreshold("Outside of the band", "> or < threshold"),
    GreaterThanUpperThreshold("Greater than the band", "> threshold"),
    LessThanLowerThreshold("Lower than the band", "< threshold"),
    /**
     * Unknown carries an empty label and an empty value, so a caller that shows either one gets an
     * empty string.
     */
    Unknown("", "");
    
    /**
     * Built from values() once, when the class is initialised, and returned unchanged by
     * getEntries.
     */
    private static final EnumEntries<ComparisonOperator> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final String value;

    ComparisonOperator(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public static EnumEntries<ComparisonOperator> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }
}

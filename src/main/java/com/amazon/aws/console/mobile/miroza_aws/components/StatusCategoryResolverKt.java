/*
 * Maps a status string to a StatusCategory by checking it against the configured positive,
 * negative and inactive lists in turn, ignoring case, and yields null when no list holds it.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public abstract class StatusCategoryResolverKt {
    // Case-insensitive lookup of the status in the positive, negative and inactive lists, in that order
    public static final StatusCategory resolve(StatusCategories statusCategories, String status) {
        Iterable<String> positive = statusCategories.getPositive();
        if (positive != null) {
            // Each entry is upper-cased with Locale.ROOT into a new list, sized from the source
            // when it is a collection and 10 otherwise, so matching does not hang on the device
            // locale.
            ArrayList<String> upperPositive = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positive, 10));
            for (String item : positive) {
                upperPositive.add(item.toUpperCase(Locale.ROOT));
            }
            // The status is upper-cased the same way, so "running" matches an entry "Running"; a
            // hit here returns before the other lists are checked, so a status in several lists
            // resolves to the first.
            if (upperPositive.contains(status.toUpperCase(Locale.ROOT))) {
                return StatusCategory.Positive;
            }
        }
        Iterable<String> negative = statusCategories.getNegative();
        if (negative != null) {
            ArrayList<String> upperNegative = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(negative, 10));
            for (String item : negative) {
                upperNegative.add(item.toUpperCase(Locale.ROOT));
            }
            if (upperNegative.contains(status.toUpperCase(Locale.ROOT))) {
                return StatusCategory.Negative;
            }
        }
        Iterable<String> inactive = statusCategories.getInactive();
        if (inactive != null) {
            ArrayList<String> upperInactive = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inactive, 10));
            for (String item : inactive) {
                upperInactive.add(item.toUpperCase(Locale.ROOT));
            }
            if (upperInactive.contains(status.toUpperCase(Locale.ROOT))) {
                return StatusCategory.Inactive;
            }
        }
        // Reached when all three lists are null or none holds the status.
        return null;
    }
}

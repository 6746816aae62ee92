/*
 * Lists the three kinds of search suggestion, Service, ResourceType and Region, and exposes them
 * through getEntries as a Kotlin EnumEntries built once from values().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import kotlin.enums.EnumEntriesKt;

/**
 * Type of search suggestion.
 */
public enum SuggestionType {
              Service,
              ResourceType,
              Region;

              private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

              public static kotlin.enums.EnumEntries getEntries() {
                            return entries;
              }
}

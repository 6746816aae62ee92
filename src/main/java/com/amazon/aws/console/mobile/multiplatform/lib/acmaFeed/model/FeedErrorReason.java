/*
 * Two feed failure reasons, a generic one and no network; getEntries returns them in declaration
 * order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum FeedErrorReason {
   GENERIC,
   NO_NETWORK;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

/*
 * Four states: idle, loading, done and error, listed by getEntries in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum FeedStatus {
   IDLE,
   LOADING,
   DONE,
   ERROR;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

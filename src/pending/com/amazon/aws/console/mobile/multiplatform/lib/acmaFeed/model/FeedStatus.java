package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model;

import enums.EnumEntries;

import shared.EnumSupport;

/**
 * Lifecycle of a feed load; ERROR is entered on failure instead of DONE.
 */
public enum FeedStatus {
   IDLE,
   LOADING,
   DONE,
   ERROR;

   private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

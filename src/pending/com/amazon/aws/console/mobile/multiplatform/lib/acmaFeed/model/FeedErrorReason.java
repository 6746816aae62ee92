package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model;

import enums.EnumEntries;

import shared.EnumSupport;

/**
 * Coarse reason for a feed failure, separating lost connectivity from everything else.
 */
public enum FeedErrorReason {
   GENERIC,
   NO_NETWORK;

   private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

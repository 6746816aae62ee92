package com.amazon.aws.console.mobile.model.cost;

import com.amazon.aws.console.mobile.R$string;

import enums.EnumEntries;

import shared.EnumSupport;

/**
 * Granularity of cost data; each value carries the string resource used as its display name.
 */
public enum TimeRange {
   DAILY(R$string.daily),
   MONTHLY(R$string.monthly);

   private final int displayNameStringId;
   private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

   private TimeRange(int displayNameStringId) {
      this.displayNameStringId = displayNameStringId;
   }

   public final int getDisplayNameStringId() {
      return this.displayNameStringId;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

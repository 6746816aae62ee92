/*
 * Lists two time ranges, daily and monthly, each tied to the Android string resource ID of its
 * display label; getEntries returns both in declaration order.
 */
package com.amazon.aws.console.mobile.model.cost;

import com.amazon.aws.console.mobile.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TimeRange {
   DAILY(R.string.daily),
   MONTHLY(R.string.monthly);

   private final int displayNameStringId;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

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

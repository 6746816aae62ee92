/*
 * Enumerates what set off a feed error; each constant carries a lowercase snake_case copy of its
 * own name, returned by getMetricValue.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum FeedErrorTrigger {
   NO_WS_URL("no_ws_url"),
   WS_CONNECT_FAILURE("ws_connect_failure"),
   CREDENTIALS_FAILURE("credentials_failure"),
   HANDSHAKE_TIMEOUT("handshake_timeout"),
   A2UI_ERROR_THRESHOLD("a2ui_error_threshold"),
   NO_NETWORK("no_network"),
   UNKNOWN("unknown");

   /**
    * A separate literal per constant, so renaming a constant leaves this string, and anything
    * keyed on it, unchanged.
    */
   private final String metricValue;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private FeedErrorTrigger(String metricValue) {
      this.metricValue = metricValue;
   }

   public final String getMetricValue() {
      return this.metricValue;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

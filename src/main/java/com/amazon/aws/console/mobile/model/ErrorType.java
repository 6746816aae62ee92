/*
 * Enumerates four kinds of request failure; getEntries returns them as an immutable list in
 * declaration order.
 */
package com.amazon.aws.console.mobile.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ErrorType {
   Client,
   Server,
   Timeout,
   NetworkError;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

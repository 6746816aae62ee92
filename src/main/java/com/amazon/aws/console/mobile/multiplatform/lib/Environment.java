/*
 * Names the two environments a Config can report; getEntries lists them in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Environment {
   GAMMA,
   PROD;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

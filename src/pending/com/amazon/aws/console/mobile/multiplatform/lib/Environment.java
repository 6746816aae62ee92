package com.amazon.aws.console.mobile.multiplatform.lib;

import enums.EnumEntries;

import shared.EnumSupport;

/**
 * Backend stage the app targets; each one has its own Config.
 */
public enum Environment {
   GAMMA,
   PROD;

   private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

package com.amazon.aws.console.mobile.model;

import enums.EnumEntries;

import shared.EnumSupport;

/**
 * Broad category of a failed request, split by where the failure arose.
 */
public enum ErrorType {
   Client,
   Server,
   Timeout,
   NetworkError;

   private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}

package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import kotlin.enums.EnumEntriesKt;

/** Strongly typed field identifiers for the support case form. */
public enum SupportCaseField {
  Service,
  Category,
  Severity;

  /**
   * Built once from values(); entries keep declaration order, so reordering constants changes it.
   */
  private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static kotlin.enums.EnumEntries getEntries() {
    return $ENTRIES;
  }
}

package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import app.util.jc_2;

/** Strongly typed field identifiers for the support case form. */
public enum SupportCaseField {
  Service,
  Category,
  Severity;

  /**
   * Built once from values(); entries keep declaration order, so reordering constants changes it.
   */
  private static final ps.a_2 $ENTRIES = jc_2.a(values());

  public static ps.a_2 getEntries() {
    return $ENTRIES;
  }
}

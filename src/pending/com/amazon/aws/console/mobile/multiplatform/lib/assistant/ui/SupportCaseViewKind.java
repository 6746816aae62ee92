package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import app.util.jc_2;

/** Enum to handle the 3 states of the support case component. */
public enum SupportCaseViewKind {
  Form,
  Preview,
  Success;

  /**
   * Built once from values(); entries keep the order Form, Preview, Success.
   */
  private static final ps.a_2 $ENTRIES = jc_2.a(values());

  public static ps.a_2 getEntries() {
    return $ENTRIES;
  }
}

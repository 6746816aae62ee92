package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import kotlin.enums.EnumEntriesKt;

/** Enum to handle the 3 states of the support case component. */
public enum SupportCaseViewKind {
  Form,
  Preview,
  Success;

  /**
   * Built once from values(); entries keep the order Form, Preview, Success.
   */
  private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static kotlin.enums.EnumEntries getEntries() {
    return $ENTRIES;
  }
}

/*
 * Enumerates eight URL kinds. The constants carry no data, and getEntries returns a cached
 * EnumEntries list of them in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ObnoDorUrlType {
    SOURCE,
    IAM_PERMISSION,
    INLINE,
    AMAZON_Q_DOCUMENTATION,
    AWS_RESPONSIBLE_AI_POLICY,
    WIDGET_RESOURCE,
    WIDGET_FOOTER,
    LEARN_MORE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

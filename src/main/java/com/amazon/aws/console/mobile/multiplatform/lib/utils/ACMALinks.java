/*
 * Enumerates fixed documentation and policy URLs; each constant carries its address, which link()
 * returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ACMALinks {
    AMAZON_Q_DOCUMENTATION("https://docs.aws.amazon.com/obnodor/latest/aws-builder-use-ug/what-is.html"),
    AMAZON_Q_IAM_HELP("https://docs.aws.amazon.com/obnodor/latest/aws-builder-use-ug/setting-up-configure-permissions.html"),
    AWS_RESPONSIBLE_AI_POLICY("https://aws.amazon.com/machine-learning/responsible-ai/policy");

    private final String link;
    /**
     * Built once from values() when the enum loads, so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private ACMALinks(String str) {
        this.link = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String link() {
        return this.link;
    }
}

package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

public enum QueryLanguage {
    CWLI,
    SQL,
    PPL;

    /**
     * The entries are cached at class load, and their order matches the declaration.
     */
    private static final EnumEntries<QueryLanguage> entries = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries<QueryLanguage> getEntries() {
        return entries;
    }
}

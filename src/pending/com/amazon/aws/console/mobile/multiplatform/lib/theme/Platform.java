package com.amazon.aws.console.mobile.multiplatform.lib.theme;

import app.util.jc_2;

import ps.a_2;

public enum Platform {
    IOS,
    Android;

    /**
     * Built once from values(), in declaration order IOS then Android.
     */
    private static final a_2 $ENTRIES = jc_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

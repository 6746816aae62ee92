package com.amazon.aws.console.mobile.multiplatform.lib.service.utils;

import app.util.jc_2;

import ps.a_2;

public enum ErrorType {
    Client,
    Server,
    Timeout,
    NetworkError;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final a_2 $ENTRIES = jc_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

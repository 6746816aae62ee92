package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel;

import app.util.jc_2;

import ps.EnumEntries;

public enum ObnoDorViewState {
    DEFAULT,
    LOADING,
    INTERNET_NOT_AVAILABLE,
    NO_PERMISSION,
    WELCOME;
    
    /**
     * Built once from values(), so the entry order follows the order of the declarations.
     */
    private static final EnumEntries $ENTRIES = jc_2.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

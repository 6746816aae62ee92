package com.amazon.aws.console.mobile.multiplatform.lib.q.model;

import app.util.jc_2;
import ps.a_2;

/**
 * Single-value enum; getEntries exposes the same list as values().
 */
public enum ChatTriggerType {
    MANUAL;

    private static final a_2 $ENTRIES = jc_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

/*
 * Returns the long read through the call chain i_2.a.h().c().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import ht.i_2;

public final class TimeUtilsKt {
    public static final long currentTimeMs() {
        return i_2.a.h().c();
    }
}

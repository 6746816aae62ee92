/*
 * Holds the identifier string for the global region.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.region.model;

public final class RegionKt {
    public static final String GLOBAL_REGION = "global";
}

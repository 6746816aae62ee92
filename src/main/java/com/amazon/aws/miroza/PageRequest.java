package com.amazon.aws.miroza;

/**
 * An abstract page request that exposes a data identifier, a layout identifier and custom data for
 * subclasses to supply.
 */
public abstract class PageRequest {
    public static final int $stable = 0;

    public abstract String getDataIdentifier();

    public abstract String getLayoutIdentifier();

    public abstract PageRequestCustomData getPageRequestCustomData();
}

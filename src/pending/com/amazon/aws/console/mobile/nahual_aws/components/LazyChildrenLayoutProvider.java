package com.amazon.aws.console.mobile.nahual_aws.components;

/**
 * Implemented by components whose children are loaded lazily.
 */
public interface LazyChildrenLayoutProvider {

    /**
     * Get the layout for the lazy children
     */
    String getLazyChildrenLayout();

}

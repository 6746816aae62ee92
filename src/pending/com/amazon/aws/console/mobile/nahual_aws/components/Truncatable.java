package com.amazon.aws.console.mobile.nahual_aws.components;

/**
 * Implemented by components that may be truncated.
 */
public interface Truncatable {

    /**
     * True when the component may be truncated.
     */
    boolean getTruncated();
}

package com.amazon.aws.console.mobile.nahual_aws.components

/**
 * Implemented by components that may be truncated.
 */
interface Truncatable {

    /**
     * True when the component may be truncated.
     */
    val truncated: Boolean
}

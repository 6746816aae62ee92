package com.amazon.aws.console.mobile.nahual_aws.components

/**
 * Implemented by components whose children are loaded lazily.
 */
interface LazyChildrenLayoutProvider {
    /**
     * Get the layout for the lazy children
     */
    val lazyChildrenLayout: String?
}

package com.amazon.aws.console.mobile.core

/**
 * Thrown or logged where the app reaches a state its code does not expect, such as a missing
 * argument or an identity of the wrong type.
 */
class UnexpectedBehaviorException @JvmOverloads constructor(
    message: String? = null,
) : Exception(message)

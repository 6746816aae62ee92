/*
 * AWSError subtype whose cause defaults to null when none is given.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.utils

class NetworkTimeoutError(
    cause: Throwable? = null,
) : AWSError(cause)

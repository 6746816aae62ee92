/*
 * Sealed root of the error kinds below; every subclass forwards an optional cause.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.utils

sealed class AWSError(
    cause: Throwable?,
)

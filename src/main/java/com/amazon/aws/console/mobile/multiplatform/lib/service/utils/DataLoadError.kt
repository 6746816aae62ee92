/*
 * AWSError subtype that passes an optional cause, null by default, to its parent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.utils

class DataLoadError(
    cause: Throwable? = null,
) : AWSError(cause)

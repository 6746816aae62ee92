/*
 * AWSError subtype that forwards its optional cause, null unless supplied, to AWSError.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.utils

class ServicesGenericError(
    cause: Throwable? = null,
) : AWSError(cause)

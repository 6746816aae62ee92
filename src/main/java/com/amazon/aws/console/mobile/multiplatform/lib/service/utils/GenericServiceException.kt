/*
 * Exception that overrides message as a property and also passes it to Exception.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.utils

class GenericServiceException(override val message: String? = null) : Exception(message)

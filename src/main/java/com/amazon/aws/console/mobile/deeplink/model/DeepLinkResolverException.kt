package com.amazon.aws.console.mobile.deeplink.model

/**
 * A failed deep link resolution (declared nowhere; DeepLinkResolverApiImpl's failure value): the service's error
 * body for a non-200 answer, or the message and cause of the exception that stopped the call.
 */
class DeepLinkResolverException(message: String?, cause: Throwable?) : Exception(message, cause)

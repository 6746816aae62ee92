package com.amazon.aws.console.mobile.core

/**
 * Reports that a request was not sent because the device is offline; callers treat it as a
 * retryable failure.
 */
class NetworkNotAvailableException : Exception("Network not available")

package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

/**
 * Return empty response
 */
internal fun emptyResponse(): Pair<Int, String?> = Pair(200, null)

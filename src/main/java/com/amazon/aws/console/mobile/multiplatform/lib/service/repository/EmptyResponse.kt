package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode

/**
 * Return empty response
 */
internal fun emptyResponse(): Pair<Int, String?> = Pair(HttpResponseCode.Ok.code, null)

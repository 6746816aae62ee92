package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import cr.g_2

/**
 * Forwards every client log message to the debug log under one fixed tag.
 */
class HttpClientLogger : g_2 {
  override fun log(message: String) {
    AppLogger.d("NetworkHttpClient", message)
  }
}

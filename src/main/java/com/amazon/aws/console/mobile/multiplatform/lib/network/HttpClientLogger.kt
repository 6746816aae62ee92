/*
 * Routes every Ktor client log message to AppLogger.d with the fixed tag "NetworkHttpClient",
 * passing each message through unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import io.ktor.client.plugins.logging.Logger

class HttpClientLogger : Logger {
  override fun log(message: String) {
    AppLogger.d("NetworkHttpClient", message)
  }
}

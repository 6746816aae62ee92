/*
 * Defers the ClientConfiguration request to invoke, which sends its class, qualifier and
 * parameters through getKoin().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration

class NetworkHttpClientSpecialInjectDefault5(
  val thisInject: pw.a_2,
  val qualifier: yw.a_2,
  val parameters: xs.a_2
) : xs.a_2 {
  /**
   * Returns Any?, not ClientConfiguration.
   */
  override fun invoke(): Any? = thisInject.getKoin().c_3.d.a(ClientConfiguration::class, qualifier, parameters)
}

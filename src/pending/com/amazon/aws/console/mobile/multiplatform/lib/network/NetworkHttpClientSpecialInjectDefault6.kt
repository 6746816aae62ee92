/*
 * invoke forwards NetworkRequestTransformerInterface::class with the held qualifier and parameters
 * through getKoin(), returning the result as Any?.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

class NetworkHttpClientSpecialInjectDefault6(
  val thisInject: pw.a_2,
  val qualifier: yw.a_2,
  val parameters: xs.a_2
) : xs.a_2 {
  override fun invoke(): Any? = thisInject.getKoin().c_3.d.a(NetworkRequestTransformerInterface::class, qualifier, parameters)
}

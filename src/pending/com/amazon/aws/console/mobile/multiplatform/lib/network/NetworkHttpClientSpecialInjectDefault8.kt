/*
 * invoke forwards KMPNetworkingInterceptorDelegate::class, qualifier and parameters via getKoin(),
 * returning the untyped result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

class NetworkHttpClientSpecialInjectDefault8(
  val thisInject: pw.a_2,
  val qualifier: yw.a_2,
  val parameters: xs.a_2
) : xs.a_2 {
  override fun invoke(): Any? = thisInject.getKoin().c_3.d.a(KMPNetworkingInterceptorDelegate::class, qualifier, parameters)
}

/*
 * invoke forwards ru.d_2::class, qualifier and parameters through thisInject.getKoin() and returns
 * the untyped result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

class NetworkHttpClientSpecialInjectDefault1(
  val thisInject: pw.a_2,
  val qualifier: yw.a_2,
  val parameters: xs.a_2
) : xs.a_2 {
  override fun invoke(): Any? = thisInject.getKoin().c_3.d.a(ru.d_2::class, qualifier, parameters)
}

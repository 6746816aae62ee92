/*
 * Construction only stores its three arguments; invoke sends IdentityServiceDelegate::class, the
 * qualifier and parameters through getKoin().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate

class NetworkHttpClientSpecialInjectDefault7(
  val thisInject: pw.a_2,
  val qualifier: yw.a_2,
  val parameters: xs.a_2
) : xs.a_2 {
  /**
   * The result is untyped Any?.
   */
  override fun invoke(): Any? = thisInject.getKoin().c_3.d.a(IdentityServiceDelegate::class, qualifier, parameters)
}

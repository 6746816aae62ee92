package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import pw.KoinComponent
import yw.Qualifier

/**
 * Deferred Koin lookup of KMPAuthenticationManagerInterface, resolved with the given qualifier and
 * parameters when invoked.
 */
internal class KmpAuthenticationManagerInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?,
) : () -> Any {
    override fun invoke(): Any =
        koinComponent.getKoin().c_3.d.a(KMPAuthenticationManagerInterface::class, qualifier, parameters)
}

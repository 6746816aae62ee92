package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import pw.KoinComponent
import yw.Qualifier

/**
 * Deferred Koin lookup of MetricServiceDelegate; the qualifier and parameters are passed through
 * unchanged.
 */
internal class MetricServiceInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?,
) : () -> Any {
    override fun invoke(): Any =
        koinComponent.getKoin().c_3.d.a(MetricServiceDelegate::class, qualifier, parameters)
}

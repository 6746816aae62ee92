package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.support.api.SupportApi
import pw.KoinComponent
import yw.Qualifier

/**
 * Deferred lookup of SupportApi from Koin; resolution happens on each invoke, not at construction.
 */
internal class SupportApiInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?,
) : () -> Any {
    override fun invoke(): Any =
        koinComponent.getKoin().c_3.d.a(SupportApi::class, qualifier, parameters)
}

/*
 * A no-argument function object that, on each call, resolves the SupportApi binding from the
 * component's Koin container, using the optional qualifier and parameter lambda, and returns it as
 * Any.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.support.api.SupportApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SupportApiInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?,
) : () -> Any {
    override fun invoke(): Any =
        koinComponent.getKoin().get<Any>(SupportApi::class, qualifier, parameters as ParametersDefinition?)
}

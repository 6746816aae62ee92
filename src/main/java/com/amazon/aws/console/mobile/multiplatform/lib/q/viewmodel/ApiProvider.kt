/*
 * Resolves an API instance from Koin on demand and exposes the lookup as a plain function that
 * callers invoke whenever they need one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApiProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> API {
    /**
     * Koin infers the requested type from this return type, and a fresh object comes back only if
     * API is defined that way.
     */
    override fun invoke(): API =
        koinComponent.getKoin().get(qualifier, parameters)
}

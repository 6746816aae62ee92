/*
 * Wraps a Koin lookup of IdentityServiceDelegate in a function, so each invoke resolves the
 * delegate again with the stored qualifier and parameters. Any resolution error therefore appears
 * when invoked, not at construction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class IdentityServiceProvider(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> IdentityServiceDelegate {
    override fun invoke(): IdentityServiceDelegate {
        return injector.getKoin().get(IdentityServiceDelegate::class, qualifier, parameters)
    }
}

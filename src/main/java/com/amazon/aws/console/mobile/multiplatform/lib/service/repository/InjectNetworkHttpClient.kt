/*
 * Resolves the NetworkHttpClient from Koin each time the function is called rather than at
 * construction, so the definition registered at call time is the one returned.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectNetworkHttpClient(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> NetworkHttpClient {
    override fun invoke(): NetworkHttpClient {
        return koinComponent.getKoin().get(NetworkHttpClient::class, qualifier, parameters)
    }
}

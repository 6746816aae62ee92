/*
 * Works as a zero-argument function that yields a NetworkClient.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import com.amazon.aws.console.mobile.multipass.networking.NetworkClient
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the network client from Koin when invoked.
class NetworkClientProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : () -> NetworkClient {
    /**
     * Each call looks the client up again through the Koin instance reached from the callbacks,
     * using the stored qualifier and parameters. Whether a fresh or shared object comes back
     * depends on how the Koin definition is declared.
     */
    override fun invoke(): NetworkClient {
        return callbacks.getKoin().get(
                NetworkClient::class,
                qualifier,
                parameters
        )
    }
}

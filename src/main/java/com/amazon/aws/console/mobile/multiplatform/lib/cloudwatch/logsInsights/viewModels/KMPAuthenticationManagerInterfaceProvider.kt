/*
 * Resolves the KMPAuthenticationManagerInterface from Koin for holders of this small wrapper.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class KMPAuthenticationManagerInterfaceProvider : KoinComponent {
    /**
     * Not resolved at construction; the Koin lookup runs on the first read and its result is kept.
     */
    val kmpAuthenticationManagerInterface: KMPAuthenticationManagerInterface by inject()
}

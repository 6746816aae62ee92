/*
 * Gives access to the IdentityServiceDelegate bound in the Koin container.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class IdentityServiceDelegateProvider : KoinComponent {
    /**
     * Koin must be started with a matching definition before this is first read.
     */
    val identityServiceDelegate: IdentityServiceDelegate by inject()
}

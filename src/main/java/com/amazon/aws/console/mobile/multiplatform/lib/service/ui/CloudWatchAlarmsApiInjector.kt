/*
 * Returns the CloudWatch alarms API from Koin on every call. Callers can therefore keep a function
 * and resolve the dependency only when they need it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CloudWatchAlarmsApiInjector(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CloudWatchAlarmsApi {
    override fun invoke(): CloudWatchAlarmsApi {
        // Looks the definition up in the root scope, passing the qualifier and parameters through
        // as they are.
        return koin.getKoin().scopeRegistry.rootScope.get(
            CloudWatchAlarmsApi::class,
            qualifier,
            parameters
        )
    }
}

/*
 * Pulls the SharedUtilitiesDelegate out of Koin when it is first needed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SharedUtilitiesDelegateProvider : KoinComponent {
    /**
     * Cached after the first lookup, so later reads reuse the same resolved object.
     */
    val sharedUtilitiesDelegate: SharedUtilitiesDelegate by inject()
}

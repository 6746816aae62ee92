package com.amazon.aws.console.mobile.ui.cloudwatch

import app.bootstrap.ConsoleActionViewModel

/**
 * The alarm pages' console state (another version's ConsoleActionViewModel.setConsoleState): the page
 * and the service go to the console state; its holder keeps no ARN, resource type or name.
 */
internal fun ConsoleActionViewModel.setConsoleState(
    arn: String?,
    page: String?,
    service: String?,
    resourceType: String?,
    resourceName: String?,
) = updateConsoleState(serviceConsolePage = page, serviceId = service)

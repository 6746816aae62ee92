/*
 * Fetches the services list for a support-case form from the view model's support API.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeServicesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent

/**
 * The request is built from the intent's issueType, so services are described for that issue type
 * only.
 */
internal suspend fun showSupportFormServicesDeferred(
    model: ObnoDorViewModel,
    credentials: ACMACredentials,
    supportIntent: QSupportCaseIntent) =
    model.supportApi.describeServices(credentials, DescribeServicesRequest(supportIntent.issueType))

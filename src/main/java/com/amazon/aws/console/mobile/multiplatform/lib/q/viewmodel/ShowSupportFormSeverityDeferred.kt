/*
 * Fetches severity levels for the support-case form.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * This takes only credentials, with no intent-specific input.
 */
internal suspend fun showSupportFormSeverityDeferred(model: ObnoDorViewModel, credentials: ACMACredentials) =
    model.supportApi.describeSeverityLevels(credentials)

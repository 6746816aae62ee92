/*
 * Fetches the account's support level for the support-case form.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * This takes only credentials and returns describeSupportLevel's result directly.
 */
internal suspend fun showSupportFormSupportLevelDeferred(model: ObnoDorViewModel, credentials: ACMACredentials,) =
    model.supportApi.describeSupportLevel(credentials)

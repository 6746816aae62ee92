package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.Serializable

/**
 * Request for the internal preferences.
 *
 * It has no parameters.
 */
@Serializable
class GetPreferencesInternalRequest

/*
 * Serializable wrapper holding the ApplicationUpdates in its android field.
 */
package com.amazon.aws.console.mobile.updater

import kotlinx.serialization.Serializable

@Serializable
data class PlatformUpdates (val android: ApplicationUpdates)

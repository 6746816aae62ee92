/*
 * Serializable port span with optional placeholder text, where only portRangeLocked has no default
 * and must be supplied.
 */
package com.amazon.aws.console.mobile.ui.security_groups.model

import kotlinx.serialization.Serializable

@Serializable
data class PortRange(
    var fromPort: Int? = null,
    var toPort: Int? = null,
    var portRangePlaceholder: String? = null,
    var portRangeLocked: Boolean
)

/*
 * Serializable, mutable port range in which both ports and the placeholder may be null, while
 * portRangeLocked has no default and must always be given.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class PortRange(
    var fromPort: Int? = null,
    var toPort: Int? = null,
    var portRangePlaceholder: String? = null,
    var portRangeLocked: Boolean,
)

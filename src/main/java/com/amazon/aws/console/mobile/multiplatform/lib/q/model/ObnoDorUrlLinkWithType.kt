/*
 * Plain, non-serializable pairing of a URL string with its ObnoDorUrlType.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.ObnoDorUrlType

data class ObnoDorUrlLinkWithType(
    val url: String,
    val type: ObnoDorUrlType,
)

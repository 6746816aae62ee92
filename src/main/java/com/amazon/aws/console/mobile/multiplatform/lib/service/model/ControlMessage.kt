package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

/**
 * An ICMP control message offered for a protocol preset (see the security group protocol JSON):
 * its display name, its ICMP type (-1 for all) and the codes it can take.
 */
@Serializable
data class ControlMessage(
    val name: String,
    val type: Int,
    val codes: List<ControlMessageCode>,
)

/**
 * One ICMP code of a control message: its display name and code (-1 for all or not applicable).
 */
@Serializable
data class ControlMessageCode(
    val name: String,
    val code: Int,
)

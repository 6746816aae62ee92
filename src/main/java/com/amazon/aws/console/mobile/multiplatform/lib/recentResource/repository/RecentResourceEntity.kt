/*
 * Room entity for recent_resource_table: one row per (identityArn, arn) pair, holding resource
 * JSON and an epoch-millisecond timestamp.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

import androidx.room.Entity

@Entity(
    tableName = "recent_resource_table",
    primaryKeys = ["identityArn", "arn"],
)
data class RecentResourceEntity(
    val identityArn: String,
    val arn: String,
    val resourceJson: String,
    val updatedAt: Long,
)

package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import androidx.room.Entity

/**
 * Identity-scoped recent filter entry.
 *
 * - [identityArn]  Identity ARN (primary key, with [filterString])
 * - [filterString] Human-readable filter text (primary key)
 * - [filterJson]   Serialized filter as JSON
 * - [updatedAt]    Last update time; ordering and trim use it
 */
@Suppress("Unused")
@Entity(tableName = "recent_filter_table", primaryKeys = ["identityArn", "filterString"])
data class RecentFilterEntity(val identityArn: String, val filterString: String, val filterJson: String, val updatedAt: Long)

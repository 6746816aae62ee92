package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

interface RecentResourceDao {
    suspend fun deleteAllForIdentity(identity: String)

    suspend fun getAllForIdentityOrderedByMostRecent(identity: String): List<RecentResourceEntity>

    /**
     * Takes the capacity as an argument; the repository constant allows 10 entries per identity.
     */
    suspend fun trimToCapacityForIdentity(identityArn: String, limit: Int)

    /**
     * Rewrites only the JSON of one stored resource, keyed by both identity and resource id.
     */
    suspend fun updateResourceJson(identityArn: String, arn: String, resourceJson: String)

    suspend fun upsert(recentResourceEntity: RecentResourceEntity)
}

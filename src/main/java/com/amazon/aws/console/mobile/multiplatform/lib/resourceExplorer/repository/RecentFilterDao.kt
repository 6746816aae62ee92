package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

/**
 * Room data access for recent filters; every method is a suspend call that takes a continuation
 * and returns its result through it.
 */
interface RecentFilterDao {
   suspend fun upsert(entity: RecentFilterEntity)

   suspend fun getAllForIdentityOrderedByMostRecent(identityName: String): List<RecentFilterEntity>

   /**
    * Removes the one entry matching this fingerprint for the identity.
    */
   suspend fun deleteForIdentity(identityName: String, fingerprint: String)

   /**
    * Keeps at most maxRetainedPerIdentity entries for the identity, such as MAX_RECENT_FILTERS.
    */
   suspend fun trimToCapacityForIdentity(identityName: String, maxRetainedPerIdentity: Int)

   suspend fun deleteAllForIdentity(identityName: String)
}

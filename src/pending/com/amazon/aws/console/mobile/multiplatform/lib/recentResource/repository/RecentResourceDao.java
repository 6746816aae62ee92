/*
 * Suspending data-access operations on recent-resource rows, four of them keyed by an identity
 * string. They upsert one entity, read entries ordered by recency, trim to a given capacity,
 * rewrite one entry's JSON by resource id, or delete every entry for the identity.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository;

import is.Unit;

import java.util.List;

import ms.Continuation;

public interface RecentResourceDao {
    Object deleteAllForIdentity(String identity, Continuation<? super Unit> continuation);

    Object getAllForIdentityOrderedByMostRecent(String identity, Continuation<? super List<RecentResourceEntity>> continuation);

    Object trimToCapacityForIdentity(String identity, int capacity, Continuation<? super Unit> continuation);

    Object updateResourceJson(String identity, String resourceId, String resourceJson, Continuation<? super Unit> continuation);

    Object upsert(RecentResourceEntity recentResourceEntity, Continuation<? super Unit> continuation);
}

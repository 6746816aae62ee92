/*
 * Data access for recent filters, scoped by identity name: upsert an entry, list an identity's
 * entries newest first, delete one by fingerprint, trim to a retained count, or clear all.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository;

import is.z_2;

import java.util.List;

import ms.c;

public interface RecentFilterDao {
   public Object upsert(RecentFilterEntity entity, c<? super z_2> continuation);

   public Object getAllForIdentityOrderedByMostRecent(String identityName, c<? super List<RecentFilterEntity>> continuation);

   public Object deleteForIdentity(String identityName, String fingerprint, c<? super z_2> continuation);

   public Object trimToCapacityForIdentity(String identityName, int maxRetainedPerIdentity, c<? super z_2> continuation);

   public Object deleteAllForIdentity(String identityName, c<? super z_2> continuation);
}

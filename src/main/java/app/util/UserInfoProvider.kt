package app.util

import app.referrer.InstallReferrer

/*
 * Process-wide user facts that analytics events carry. The first commit's UserInfoProvider.kt (still in
 * src/pending) holds, besides its one field, only library code merged in by the shrinker (Compose slot
 * table walks, camera future joins) that nothing calls.
 */
object UserInfoProvider {
   /** The install referrer of this installation once it is known; null before (or when there is none). */
   @JvmField
   var installReferrer: InstallReferrer? = null
}

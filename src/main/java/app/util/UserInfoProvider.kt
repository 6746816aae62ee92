package app.util

import app.referrer.InstallReferrer

/** Process-wide user facts that analytics events carry. */
object UserInfoProvider {
   /** The install referrer of this installation once it is known; null before (or when there is none). */
   @JvmField
   var installReferrer: InstallReferrer? = null
}

package com.amazon.aws.console.mobile.multiplatform.lib.utils

import android.os.SystemClock

/**
 * The device clock behind AwsClock (KoinModules registers it as the AwsClock single): wall-clock
 * time for timestamps, and the monotonic clock (since boot, sleep included) for Utils.debounce windows.
 */
class AwsSystemClock : AwsClock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}

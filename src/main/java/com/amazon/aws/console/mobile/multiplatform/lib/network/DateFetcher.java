package com.amazon.aws.console.mobile.multiplatform.lib.network;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

/**
 * Date fetching capability required to send AWS requests to an endpoint.
 */
public interface DateFetcher {
    /**
     * Fetches the current clock's now time.
     *
     * @return an instant that was fetched from the current clock.
     */
    default Instant getDate(){
        // Reads the system clock on each call; implementers can override this to supply a fixed or
        // adjusted time.
        return Clock.System.INSTANCE.now();
    }
}

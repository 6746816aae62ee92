/*
 * Holds one static list of four exception instances, built once when the class initializes:
 * network not available, unknown host, socket timeout and timeout.
 */
package app.metrics4;

import com.amazon.aws.console.mobile.core.NetworkNotAvailableException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;

public abstract class RetryableErrors {
    public static final List retryableExceptions = CollectionsKt.listOf(new Exception[]{new NetworkNotAvailableException(),
            new UnknownHostException(), new SocketTimeoutException(), new TimeoutException()});
}

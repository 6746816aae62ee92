/*
 * Single-method contract that applies a suspend lambda to an HTTP client.
 */
package app.event;

import io.ktor.client.HttpClient;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface Handler2 {
    void handle(HttpClient lifecycle, SuspendLambda lambda);
}

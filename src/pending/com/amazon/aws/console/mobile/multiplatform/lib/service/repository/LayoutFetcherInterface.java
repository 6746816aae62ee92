/*
 * Three lookups keyed by screen key, each handing its result to a continuation: a CachedLayout or
 * a layout string.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository;

import ms.Continuation;

public interface LayoutFetcherInterface {
    Object getCachedLayout(String screenKey, Continuation<? super CachedLayout> $completion);

    Object fetchLayout(String screenKey, Continuation<? super String> $completion);

    Object getLayout(String screenKey, Continuation<? super String> $completion);
}

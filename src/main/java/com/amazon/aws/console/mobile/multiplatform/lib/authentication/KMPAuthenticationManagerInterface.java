/*
 * Declares three suspending credential and session sources seen from Java: each method takes a
 * Continuation for its result type and returns Object, either that result or Kotlin's suspension
 * marker.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.authentication;

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials;
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMAFeedScopedCredentials;
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMASession;

import kotlin.coroutines.Continuation;

public interface KMPAuthenticationManagerInterface {
    Object getACMACredentialsForKMP(Continuation<? super ACMACredentials> continuation);

    Object getCredentialsForACMAFeed(Continuation<? super ACMAFeedScopedCredentials> continuation);

    Object getSessionForKMP(String appName, Continuation<? super ACMASession> continuation);
}

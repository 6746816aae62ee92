package com.amazon.aws.console.mobile.multiplatform.lib.authentication;

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials;
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMAFeedScopedCredentials;
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMASession;

import app.coroutines5.c;

/**
 * Each method takes the continuation that receives its result, in the form Kotlin suspend
 * functions use. The returned Object is either that result or a suspension marker.
 */
public interface KMPAuthenticationManagerInterface {
    Object getACMACredentialsForKMP(c<? super ACMACredentials> continuation);

    Object getCredentialsForACMAFeed(c<? super ACMAFeedScopedCredentials> continuation);

    Object getSessionForKMP(String appName, c<? super ACMASession> continuation);
}

/*
 * Callback taking the identity and path for an unauthorized result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity;

public interface KMPNetworkingInterceptorDelegate {
    void onUnauthorizedForKMP(KMPIdentity identity, String path);
}

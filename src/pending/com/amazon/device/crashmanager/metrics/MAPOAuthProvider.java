/*
 * Supplies an access token for the DeleteRequestContinuation interface. It asks MAPAccountManager
 * for the current account, then requests that account's access token for this app's package
 * through TokenManagement, and blocks until the token arrives. Any failure, including a missing
 * account, reaches the caller as a single Exception whose message carries the underlying cause.
 */
package com.amazon.device.crashmanager.metrics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenKeys;
import com.amazon.identity.auth.device.api.TokenManagement;

import auth.DeleteRequestContinuation;

import java.util.concurrent.Future;

public class MAPOAuthProvider implements DeleteRequestContinuation {

    private Context mContext;
    private boolean mShouldUseMap;

    public MAPOAuthProvider(Context context)
    {
        mContext = context;
    }

    @Override
    public String getAccessToken() throws Exception {
        String accessToken = null;
        try {
            MAPAccountManager accountManager = new MAPAccountManager(mContext);
            final String directedId = accountManager.getAccount();
            if (!TextUtils.isEmpty(directedId)) {
                TokenManagement tokenManagement = new TokenManagement(mContext);
                // The token key is derived from this app's package name, so the token requested
                // belongs to the calling package.
                Future<Bundle> tokenFuture = tokenManagement.getToken(directedId, TokenKeys.getAccessTokenKeyForPackage(mContext.getPackageName()), null, null);
                // get() blocks the calling thread until the token request completes, so this
                // method should not run on a thread that must stay responsive.
                Bundle tokenBundle = tokenFuture.get();
                Log.i("getAccessToken","==> Got Access Token for Authenticated Metrics");
                accessToken = tokenBundle.getString("value_key");
            } else {
                Log.i("getAccessToken" , "==> Cannot get Access Token, will use Unauthenticated Metrics");
                // This exception is caught by the catch below and rethrown with the wrapped
                // message, so a missing account and an error from MAP reach callers in the same
                // form.
                throw new Exception("Cannot get access token");
            }
        } catch (Throwable e) {
            Log.w("getAccessToken", "Cannot get access token due to: " + e.getClass().getSimpleName() + " - " + e.getMessage());
            throw new Exception("Cannot get access token as MAP is disabled or unavailable: " + e.getMessage());
        }
        return accessToken;
    }

}

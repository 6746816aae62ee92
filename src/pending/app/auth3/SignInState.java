/*
 * Holds the mutable state of one sign-in flow for a package, account and scope. It seeds the
 * title, state map and attempt count, then starts a job that runs a suspend task given this
 * object.
 */
package app.auth3;

import android.app.PendingIntent;

import androidx.lifecycle.o1_2;

import app.signin4.SecureSignInUrlBuilder;

import java.util.ArrayList;

import app.collections.EmptyMap;

import app.coroutines3.SuspendLambdaTask;

import app.coroutines.CoroutineScope;

import app.auth.AuthConfig;

import app.flows.FlowEmitter;

import app.flows.Job;

public final class SignInState extends o1_2 {
    public final String accountName;
    public int attempts;

    public final AuthConfig callback;
    public final Job job;

    public final ArrayList pending;
    public final String packageName;
    public final String scope;
    public SecureSignInUrlBuilder session;
    public PendingIntent pendingIntent;
    public String title;
    public Object state;
    public final CoroutineScope source;

    public SignInState(CoroutineScope coroutineScope, String packageName, String accountName, String scope, AuthConfig config) {
        this.source = coroutineScope;
        this.packageName = packageName;
        this.accountName = accountName;
        this.scope = scope;
        this.callback = config;
        this.pending = new ArrayList();
        // The title starts out as the package name until something replaces it.
        this.title = packageName;
        // The state starts out as an empty map rather than null.
        this.state = EmptyMap.INSTANCE;
        // The attempt count starts at 3.
        this.attempts = 3;
        // The job is created last, so by the time the task receives this object every field
        // assigned above is already set.
        this.job = FlowEmitter.create(new SuspendLambdaTask(this, null, 27));
    }
}

/*
 * Starts a sign-in. It validates the URL and extra params and records them in the shared
 * SignInState, picks a launch mode, opens MainActivity, and then launches a SignInTask on the
 * stored scope. Validation failures go to both the error reporter and the listener, and nothing is
 * started.
 */
package app.signin4;

import android.content.Context;
import android.content.Intent;

import app.auth2.SignInListener;

import b.AuthConfig;

import cj.AnalyticsTracker;

import com.aws.idntity.core.models.data.AWSSignInListener;
import com.aws.idntity.core.models.data.InvalidParameterException;
import com.aws.idntity.core.views.MainActivity;

import gt.StringUtils;

import java.net.URL;
import java.util.HashMap;

import jj.ColorValue;

import pq.SignInState;

import qt.CoroutineLauncher;
import qt.CoroutineScope;

public final class SignInLauncher {

    public final HashMap cache;

    public final ErrorReporter errorReporter;

    public final CoroutineScope scope;

    public final SignInState state;

    public final AuthConfig config;

    public final AnalyticsTracker analytics;

    public SignInLauncher(SignInState state, CoroutineScope scope, AnalyticsTracker analytics, AuthConfig config, ErrorReporter errorReporter) {
        this.state = state;
        this.scope = scope;
        this.analytics = analytics;
        this.config = config;
        this.errorReporter = errorReporter;
        this.cache = new HashMap<>();
    }

    /**
     * A non-null str must parse as a java.net.URL, and null falls back to state.defaultUrl. The
     * map is checked by ColorValue.checkMap before it is stored.
     */
    public final void launch$aws_idntity_android_release(Context context, String str, boolean z10, SignInListener signInListener, HashMap<String, String> map, String str2) {
        SignInState state = this.state;
        try {
            if (str != null) {
                try {
                    new URL(str);
                } catch (Exception e) {
                    throw new InvalidParameterException("Invalid Url.");
                }
            } else {
                str = state.defaultUrl;
            }
            state.signInUrl = str;
            ColorValue.checkMap(map);
            state.extraParams = map;
        } catch (Exception e10) {
            Throwable th2 = e10;
            this.errorReporter.onError.invoke(th2.getClass().getSimpleName(), th2.getMessage());
            signInListener.onSessionError(new AWSSignInListener.InternalSessionException(th2.getClass().getSimpleName() + " : " + th2.getMessage()));
            return;
        }
        // 2 when forced, 3 for the direct sign-in path, otherwise 1
        state.launchMode = z10 ? 2 : StringUtils.contains(state.signInUrl, "/".concat(this.config.directSignInPath), false) ? 3 : 1;
        int i = MainActivity.NONE;
        // The activity is started before the task is launched, and str2 is passed to SignInTask
        // together with the listener.
        context.startActivity(new Intent(context, MainActivity.class));
        CoroutineLauncher.launch(this.scope, null, null, new SignInTask(this, signInListener, str2, 1), 3);
    }
}

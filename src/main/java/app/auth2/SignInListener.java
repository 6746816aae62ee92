/*
 * Handles a failed in-app sign-in session for the SignOutManager it holds. It logs the exception
 * and then takes one of two paths. If the sign-in view model has a pending URL, it navigates to
 * it. If not, it clears the pending ARN and starts a RoleSwitchCollector in that view model's
 * scope. Either way it then reports the error to the lazily held SignInManager and records an
 * analytics view event.
 */
package app.auth2;

import androidx.lifecycle.ViewModelKt;

import com.aws.idntity.core.models.data.AWSSignInListener;

import analytics.PanoramaMetricData;

import app.analytics2.AnalyticsManager;

import app.signin2.SignOutManager;

import app.signin3.RoleSwitchCollector;
import app.signin3.SignInViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import signin.SignInManager;

import timber.log.Timber;

public final class SignInListener implements AWSSignInListener {

    /**
     * The manager given at construction. onSessionError reaches the view model, the credentials
     * and the analytics only through it.
     */
    public final SignOutManager session;

    public SignInListener(SignOutManager session) {
        this.session = session;
    }

    public final void onSessionError(AWSSignInListener.SessionException ex) {
        SignOutManager manager = (SignOutManager) session;
        Timber.e(ex.toString());
        String pendingUrl = manager.getSession().getPendingUrl();
        if (pendingUrl != null) {
            manager.getSession().navigateWithUrl(pendingUrl);
        } else {
            manager.getSession().setPendingArn(null);
            SignInViewModel session = manager.getSession();
            BuildersKt.launch(ViewModelKt.getViewModelScope(session), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RoleSwitchCollector(session, 1).invoke(continuation));
        }
        ((SignInManager) ((kotlin.Lazy) manager.credentialsLazy).getValue()).reportSignInError(ex);
        AnalyticsManager analytics = (AnalyticsManager) manager.getAnalytics();
        PanoramaMetricData event = new PanoramaMetricData("inAppSessionCanceledOrError", "inAppSessionCanceledOrError", "appActivity", "1", ex.getMessage());
        analytics.recordView(event);
    }

}

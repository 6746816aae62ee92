package app.auth2;

import com.aws.idntity.core.models.data.AWSSignInListener;

import analytics.PanoramaMetricData;

import app.analytics2.AnalyticsManager;

import app.signin2.SignOutManager;

import app.signin3.SignInViewModel;

import signin.SignInManager;

import timber.log.Timber;

/**
 * Handles session errors by recovering navigation, then reporting the error and recording an
 * analytics event.
 */
public final class SignInListener implements AWSSignInListener {

    public final SignOutManager session;

    public SignInListener(SignOutManager session) {
        this.session = session;
    }

    public final void onSessionError(AWSSignInListener.SessionException ex) {
        SignOutManager manager = (SignOutManager) session;
        Timber.e(ex.toString());
        // A pending URL is retried first. Otherwise the pending ARN is dropped and role switching
        // starts again.
        String pendingUrl = manager.getSession().getPendingUrl();
        if (pendingUrl != null) {
            manager.getSession().navigateWithUrl(pendingUrl);
        } else {
            manager.getSession().setPendingArn(null);
            SignInViewModel session = manager.getSession();
            /* pending: app.signin3.RoleSwitchCollector 1 (another version's SignInViewModel.sessionFlow, UiCoroutine, R.id.action_role_list)
            zb_2.e(i1_2.h(session), null, null, new RoleSwitchCollector(session, null, 1), 3);
            */
        }
        ((SignInManager) ((kotlin.Lazy) manager.credentialsLazy).getValue()).reportSignInError(ex);
        AnalyticsManager analytics = (AnalyticsManager) manager.getAnalytics();
        PanoramaMetricData event = new PanoramaMetricData("inAppSessionCanceledOrError", "inAppSessionCanceledOrError", "appActivity", "1", ex.getMessage());
        analytics.recordView(event);
    }

}

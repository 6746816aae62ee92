package app.auth2;

import androidx.lifecycle.i1_2;

import com.aws.idntity.core.models.data.AWSSignInListener;

import analytics.PanoramaMetricData;

import app.analytics2.AnalyticsManager;

import app.signin2.SignOutManager;

import app.signin3.RoleSwitchCollector;
import app.signin3.SignInViewModel;

import app.util.zb_2;

import signin.SessionHolder;
import signin.SignInManager;

/**
 * Handles session errors by recovering navigation, then reporting the error and recording an
 * analytics event.
 */
public final class SignInListener implements AWSSignInListener {

    public final SessionHolder session;

    public SignInListener(SessionHolder session) {
        this.session = session;
    }

    public final void onSessionError(AWSSignInListener.SessionException ex) {
        SignOutManager manager = (SignOutManager) session;
        i.a_2 logger = sx.a_2.a;
        ex.toString();
        Object[] args = new Object[0];
        logger.getClass();
        i.a_2.l(args);
        // A pending URL is retried first. Otherwise the pending ARN is dropped and role switching
        // starts again.
        String pendingUrl = manager.getSession().m_pendingUrl;
        if (pendingUrl != null) {
            manager.getSession().navigateWithUrl(pendingUrl);
        } else {
            manager.getSession().m_pendingArn = null;
            SignInViewModel session = manager.getSession();
            zb_2.e(i1_2.h(session), null, null, new RoleSwitchCollector(session, null, 1), 3);
        }
        ((SignInManager) ((is.g_2) manager.credentialsLazy).getValue()).reportSignInError(ex);
        AnalyticsManager analytics = (AnalyticsManager) manager.getAnalytics();
        PanoramaMetricData event = new PanoramaMetricData(8, "inAppSessionCanceledOrError", "inAppSessionCanceledOrError", ex.getMessage());
        analytics.recordView(event);
    }

}

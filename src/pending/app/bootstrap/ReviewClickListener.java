package app.bootstrap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;

import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.identity.IdentityType;
import app.rating.RatingPrompter;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import app.util2.MiscUtils;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricsListener;

import java.util.HashMap;
import java.util.Locale;

/**
 * The action picks the branch: 0 is the "does not like" choice, any other value is the "likes"
 * choice.
 */
public final class ReviewClickListener implements View.OnClickListener {
    public final int action;
    public final InAppRatingFragment fragment;

    public ReviewClickListener(InAppRatingFragment inAppRatingFragment, int i) {
        this.action = i;
        this.fragment = inAppRatingFragment;
    }

    @Override
    public final void onClick(View view) {
        IdentityType type = null;
        int actionIndex = this.action;
        InAppRatingFragment inAppRatingFragment = this.fragment;
        switch (actionIndex) {
            case 0:
                EventRecorder eventRecorder = (EventRecorder) ((is.g_2) inAppRatingFragment.eventPublisher).getValue();
                AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
                String string = inAppRatingFragment.getBinding().descriptionView.getText().toString();
                Identity identity = (Identity) ((IdentityManager) ((IdentityResolver) ((is.g_2) inAppRatingFragment.identityViewModel).getValue())).identityLiveData.d();
                if (identity != null) {
                    type = identity.getType();
                }
                ((AnalyticsManager) eventRecorder).trackEvent(AnalyticsEventFactory.buildTapEvent(analyticsEventFactory, ElementName.LEFT, FeatureArea.GENERAL, "In app rating", string, null, null, String.valueOf(type), ((RegionManager) ((RegionProvider) ((is.g_2) inAppRatingFragment.accountManager).getValue())).currentRegionOrDefault().getId(), null, 304));
                // The dialog is dismissed before the feedback dialog is shown in its place, using
                // the activity's fragment manager.
                MiscUtils.sendEvent("ui_a_doesNotLikeApp", 1, null, 4, (MetricsListener) ((is.g_2) inAppRatingFragment.analytics).getValue());
                inAppRatingFragment.d0(false, false);
                new FeedbackDialogFragment().j0(inAppRatingFragment.V().getSupportFragmentManager(), "v");
                return;
            default:
                // Dismisses first, then logs and starts the review flow; the flow needs the
                // prompter's activity, not this fragment.
                inAppRatingFragment.d0(false, false);
                MiscUtils.sendEvent("ui_a_likesApp", 1, null, 4, (MetricsListener) ((is.g_2) inAppRatingFragment.analytics).getValue());
                EventRecorder eventRecorder2 = (EventRecorder) ((is.g_2) inAppRatingFragment.eventPublisher).getValue();
                AnalyticsEventFactory analyticsEventFactory2 = AnalyticsEvents.Companion;
                String string2 = inAppRatingFragment.getBinding().titleView.getText().toString();
                Identity identity2 = (Identity) ((IdentityManager) ((IdentityResolver) ((is.g_2) inAppRatingFragment.identityViewModel).getValue())).identityLiveData.d();
                if (identity2 != null) {
                    type = identity2.getType();
                }
                ((AnalyticsManager) eventRecorder2).trackEvent(AnalyticsEventFactory.buildTapEvent(analyticsEventFactory2, ElementName.RIGHT, FeatureArea.GENERAL, "In app rating", string2, null, null, String.valueOf(type), ((RegionManager) ((RegionProvider) ((is.g_2) inAppRatingFragment.accountManager).getValue())).currentRegionOrDefault().getId(), null, 304));
                RatingPrompter ratingPrompter = (RatingPrompter) ((is.g_2) inAppRatingFragment.reviewHelper).getValue();
                Activity activity = ratingPrompter.activity;
                // Without an activity the review cannot launch, so only an error event is sent.
                if (activity != null) {
                    // Starts the Play in-app review flow; without a Play Store connection the task fails at once.
                    Context context = ratingPrompter.context;
                    Context applicationContext = context.getApplicationContext();
                    // Prefers the application context so the review service does not hold on to a
                    // short-lived context.
                    Context reviewContext = applicationContext != null ? applicationContext : context;
                    Object[] requestArgs = new Object[1];
                    com.google.android.play.core.review.e_2 reviewService = new com.google.android.play.core.review.e_2(reviewContext);
                    com.google.android.play.core.review.b_2 reviewManager = new com.google.android.play.core.review.b_2(reviewService);
                    com.google.android.play.core.review.e_2 service = reviewManager.a;
                    requestArgs[0] = service.b;
                    b0.b_2 logger = com.google.android.play.core.review.e_2.c;
                    logger.e("requestInAppReview (%s)", requestArgs);
                    mn.h_2 connector = service.a;
                    lm.l task;
                    // A missing connector means no usable Play Store. A failed task is built with
                    // error code -1 instead of posting a request, so the same completion listener
                    // handles both paths.
                    if (connector == null) {
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore",
                                    b0.b_2.g(logger.b,
                                    "Play Store app is either not installed or not the official version", noArgs));
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap errorMessages = nn.a_2.a;
                        Integer errorKey = -1;
                        String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                !errorMessages.containsKey(errorKey) ? ""
                                : wc.a_2.h((String) errorMessages.get(errorKey),
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                (String) nn.a_2.b.get(errorKey), ")"));
                        Status status = new Status(-1, message);
                        task = fm.m1_2.d(new ReviewException(status));
                    } else {
                        lm.g_2 taskSource = new lm.g_2();
                        com.google.android.play.core.review.c reviewRequest = new com.google.android.play.core.review.c(service, taskSource,
                                taskSource);
                        mn.f_2 requestRunnable = new mn.f_2(connector, taskSource, taskSource, reviewRequest);
                        // The request runs on the connector's handler; the task completes when the
                        // service replies.
                        connector.a().post(requestRunnable);
                        task = taskSource.a;
                    }
                    task.b(new com.google.firebase.messaging.m_2(reviewManager, activity, ratingPrompter, 3));
                } else {
                    i.a_2.l(new Object[0]);
                    MiscUtils.sendEvent("ap_ev_err", 0, "Activity == null when trying to fireInAppRatingAPI()", 2, ratingPrompter.metricsListener);
                }
                return;
        }
    }
}

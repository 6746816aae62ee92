/*
 * Handles the two answers of the rating prompt, choosing the branch by the action index given at
 * construction. Both branches send a counter event and a tap event that carries the tapped view's
 * text, the identity type and the region id. Action 0 dismisses the prompt and opens
 * FeedbackDialogFragment. Every other action dismisses the prompt and asks the Play review API for
 * a review flow, launching it when the request succeeds. All dependencies come from the lazy
 * fields of the owning fragment.
 */
package app.bootstrap;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType;
import app.logging.LogFacade;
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

import kotlin.Lazy;

public final class ReviewClickListener implements View.OnClickListener {
    /**
     * 0 selects the negative branch; every other value, including negatives, selects the positive
     * one.
     */
    public final int action;
    public final InAppRatingFragment fragment;

    public ReviewClickListener(InAppRatingFragment inAppRatingFragment, int action) {
        this.action = action;
        this.fragment = inAppRatingFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when no identity is loaded, so String.valueOf later sends the text "null".
        IdentityType type = null;
        int actionIndex = this.action;
        InAppRatingFragment inAppRatingFragment = this.fragment;
        switch (actionIndex) {
            case 0:
                EventRecorder eventRecorder = (EventRecorder) ((Lazy) inAppRatingFragment.eventPublisher).getValue();
                AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
                // Read through getBinding, which inflates a detached layout if the view no longer
                // exists.
                String descriptionText = inAppRatingFragment.getBinding().descriptionView.getText().toString();
                Identity identity = (Identity) ((IdentityManager) ((IdentityResolver) ((Lazy) inAppRatingFragment.identityViewModel).getValue())).getIdentityLiveData().getValue();
                if (identity != null) {
                    type = identity.getType();
                }
                ((AnalyticsManager) eventRecorder).trackEvent(AnalyticsEventFactory.buildTapEvent$default(analyticsEventFactory, ElementName.LEFT, FeatureArea.GENERAL, "In app rating", descriptionText, null, null, String.valueOf(type), ((RegionManager) ((RegionProvider) ((Lazy) inAppRatingFragment.accountManager).getValue())).currentRegionOrDefault().getId(), null, 304));
                MiscUtils.sendEvent("ui_a_doesNotLikeApp", 1, null, 4, (MetricsListener) ((Lazy) inAppRatingFragment.analytics).getValue());
                // The prompt is dismissed first. The feedback dialog is then shown through the
                // activity's fragment manager, so it does not depend on this fragment staying
                // alive.
                inAppRatingFragment.dismiss();
                new FeedbackDialogFragment().show(inAppRatingFragment.requireActivity().getSupportFragmentManager(), "v");
                return;
            default:
                inAppRatingFragment.dismiss();
                MiscUtils.sendEvent("ui_a_likesApp", 1, null, 4, (MetricsListener) ((Lazy) inAppRatingFragment.analytics).getValue());
                EventRecorder eventRecorder2 = (EventRecorder) ((Lazy) inAppRatingFragment.eventPublisher).getValue();
                AnalyticsEventFactory analyticsEventFactory2 = AnalyticsEvents.Companion;
                String titleText = inAppRatingFragment.getBinding().titleView.getText().toString();
                Identity identity2 = (Identity) ((IdentityManager) ((IdentityResolver) ((Lazy) inAppRatingFragment.identityViewModel).getValue())).getIdentityLiveData().getValue();
                if (identity2 != null) {
                    type = identity2.getType();
                }
                ((AnalyticsManager) eventRecorder2).trackEvent(AnalyticsEventFactory.buildTapEvent$default(analyticsEventFactory2, ElementName.RIGHT, FeatureArea.GENERAL, "In app rating", titleText, null, null, String.valueOf(type), ((RegionManager) ((RegionProvider) ((Lazy) inAppRatingFragment.accountManager).getValue())).currentRegionOrDefault().getId(), null, 304));
                RatingPrompter ratingPrompter = (RatingPrompter) ((Lazy) inAppRatingFragment.reviewHelper).getValue();
                // The review flow needs an activity, so a null one is logged and counted as an
                // error and no review is requested.
                Activity activity = ratingPrompter.activity;
                if (activity != null) {
                    // Starts the Play in-app review flow; without a Play Store connection the task fails at once.
                    Context context = activity;
                    Context applicationContext = context.getApplicationContext();
                    // Prefers the application context and falls back to the activity itself when
                    // that is null.
                    Context reviewContext = applicationContext != null ? applicationContext : context;
                    ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                    Task task = reviewManager.requestReviewFlow();
                    task.addOnCompleteListener(request -> {
                        // The review is launched only when the request succeeds; a failed launch
                        // is logged by ReviewFailureListener.
                        if (request.isSuccessful()) {
                            reviewManager.launchReviewFlow(activity, (ReviewInfo) request.getResult()).addOnFailureListener(new ReviewFailureListener());
                        } else {
                            // A failed request is only logged; the user sees nothing further.
                            LogFacade.error(new Object[0]);
                        }
                    });
                } else {
                    LogFacade.error(new Object[0]);
                    MiscUtils.sendEvent("ap_ev_err", 0, "Activity == null when trying to fireInAppRatingAPI()", 2, (MetricsListener) ((Lazy) inAppRatingFragment.analytics).getValue());
                }
                return;
        }
    }
}

/*
 * Click handler for the two buttons of an in-app review dialog. Both kinds dismiss the dialog,
 * send a legacy metric, and track a tap event. The tap event is built from the visible text of the
 * clicked control, the signed-in identity's type and the current region. Kind 0 stops there. Any
 * other kind then opens a FeedbackFragment from the host activity. The dependencies come from the
 * owner's Lazy fields, which are resolved on first access.
 */
package app.bootstrap;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricsListener;
import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.region2.RegionManager;
import app.util2.MiscUtils;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import feedback.FeedbackFragment;
import kotlin.Lazy;

import java.util.Map;

public final class FeedbackClickListener implements View.OnClickListener {
   // 0 dismisses the review prompt, anything else opens the feedback form
   public final int kind;
   public final FeedbackDialogFragment owner;


   public FeedbackClickListener(FeedbackDialogFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            FeedbackDialogFragment owner = this.owner;
            owner.dismiss();
            // Resolves the analytics lazy on first use; the event name records which choice the
            // user made.
            MiscUtils.sendEvent("ui_a_dismissRR", 1, null, 4, (MetricsListener) ((Lazy) owner.analytics).getValue());
            EventRecorder recorder = (EventRecorder) ((Lazy) owner.eventPublisher).getValue();
            AnalyticsEventFactory factory = AnalyticsEvents.Companion;
            String label = ((TextView) owner.getBinding().textView).getText().toString();
            Identity identity = (Identity) ((IdentityManager) ((Lazy) owner.identityViewModel).getValue()).getIdentityLiveData().getValue();
            // If no one is signed in, String.valueOf turns the missing identity into the text
            // "null" instead of failing, so the event is still tracked.
            String identityType = String.valueOf(identity != null ? identity.getType() : null);
            // currentRegionOrDefault falls back to a default region when none is selected, so a
            // region id is always available.
            String region = ((RegionManager) ((Lazy) owner.accountManager).getValue()).currentRegionOrDefault().getId();
            // 304 is the default-argument mask for buildTapEvent$default; for the masked
            // positions, the null placeholders are replaced by the function's default values.
            ACMAMetric metric = AnalyticsEventFactory.buildTapEvent$default(factory, ElementName.LEFT, FeatureArea.GENERAL, "In app review feedback", label, (String) null, (String) null,
                    identityType, region, (String) null, 304);
            ((AnalyticsManager) recorder).trackEvent(metric);
            return;
         }
         default: {
            FeedbackDialogFragment owner = this.owner;
            // Dismisses the review dialog first; the feedback form is shown afterwards from the
            // activity, not from this dialog.
            owner.dismiss();
            MiscUtils.sendEvent("ui_a_provideFeedbackRR", 1, null, 4, (MetricsListener) ((Lazy) owner.analytics).getValue());
            EventRecorder recorder = (EventRecorder) ((Lazy) owner.eventPublisher).getValue();
            AnalyticsEventFactory factory = AnalyticsEvents.Companion;
            // This branch takes the label from the button; the dismiss branch takes it from the
            // text view.
            String label = ((Button) owner.getBinding().button).getText().toString();
            Identity identity = (Identity) ((IdentityManager) ((Lazy) owner.identityViewModel).getValue()).getIdentityLiveData().getValue();
            String identityType = String.valueOf(identity != null ? identity.getType() : null);
            String region = ((RegionManager) ((Lazy) owner.accountManager).getValue()).currentRegionOrDefault().getId();
            ACMAMetric metric = AnalyticsEventFactory.buildTapEvent$default(factory, ElementName.RIGHT, FeatureArea.GENERAL, "In app review feedback", label, (String) null, (String) null,
                    identityType, region, (String) null, 304);
            ((AnalyticsManager) recorder).trackEvent(metric);

            androidx.fragment.app.DialogFragment dialog = new FeedbackFragment();
            // Uses the activity's fragment manager rather than this dialog's child manager, so the
            // form is not torn down with the dismissed dialog.
            FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
            fragmentManager.getClass();
            // show(transaction, tag) adds the fragment and commits the transaction; the tag lets
            // the form be looked up later by name.
            dialog.show(fragmentManager.beginTransaction(), "FeedbackFragment");
            return;
         }
      }
   }
}

package app.region;

import android.os.Bundle;
import android.view.View;

import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;
import com.amazon.aws.console.mobile.notifications.model.Notification;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;
import com.amazon.aws.console.mobile.ui.MainActivity;
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen;

import app.coroutines.SuspendTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* import analytics.AcmaMetric; declared nowhere */
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.PanoramaMetricData;

import app.analytics2.AnalyticsManager;

import app.cost.CostDateRangeModel;
import app.cost.DateSelectorAdapter;

/* import app.bindings.FeedbackFormBinding; declared nowhere */

import feedback.FeedbackErrorDialogCoroutine;
import feedback.FeedbackFragment;
import feedback.FeedbackSubmitCoroutine;

/* import app.notifications.ui.AlarmDetailsFragment; pending */

/* import app.host.ServiceHostTarget; declared nowhere */

import notifications.NotificationRowDelegate;

/**
 * One click handler shared by several screens; kind picks the branch, and target and argument must
 * have the types that branch casts them to, or onClick throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The third parameter is ignored; this constructor always builds kind 1, the notification row
     * branch.
     */
    public ActionClickListener(NotificationRowDelegate notificationRowDelegate, Object argument, int unusedKind) {
        this.kind = 1;
        this.target = notificationRowDelegate;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                /* RegionListAdapter pending: ((RegionListAdapter) this.target).helper.m(this.argument); */
                return;
            case 1: {
                NotificationsCenterScreen notificationsCenterScreen = (NotificationsCenterScreen) ((NotificationRowDelegate) this.target).host;
                Notification notification = (Notification) this.argument;
                // Opens the notification on a coroutine launched from the screen, so the click
                // returns at once.
                BuildersKt.launch(notificationsCenterScreen, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendTask(notificationsCenterScreen, notification, 24));
                return;
            }
            case 2: {
                /* MainActivity members r(), getSettingsViewModel().screenName, AnalyticsEventFactory.buildClickEvent and analytics.AcmaMetric pending (declared nowhere): MainActivity mainActivity = (MainActivity) this.target;
                String source = (String) this.argument;
                mainActivity.r().r();
                mainActivity.getObnoDorViewModel().logObnoDorViewShown(mainActivity.getObnoDorViewModel().getCachedUtterances().size());
                EventRecorder viewRecorder = mainActivity.getEventRecorder();
                ((AnalyticsManager) viewRecorder).recordView(new PanoramaMetricData(30, "ui_t_aq", (String) null, (String) null));
                EventRecorder eventRecorder = mainActivity.getEventRecorder();
                AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
                String screenName = mainActivity.currentScreenName;
                String previousScreen = mainActivity.getSettingsViewModel().screenName;
                // With no previous screen recorded, the current screen is reported as both current
                // and previous.
                if (previousScreen == null) {
                    previousScreen = mainActivity.currentScreenName;
                }
                // A null source falls back to the current screen name, so the click event always
                // carries a source.
                if (source == null) {
                    source = mainActivity.currentScreenName;
                }
                AcmaMetric event = AnalyticsEventFactory.buildClickEvent(analyticsEventFactory, ElementName.AMAZON_Q_BOTTOM_SHEET, FeatureArea.GENERAL, "App bar", screenName, previousScreen, (String) null, (String) null, (String) null, source, 224);
                ((AnalyticsManager) eventRecorder).recordEvent(event); */
                return;
            }
            case 3: {
                /* CloudWatchAlarmListScreen handler.onAlarmClicked pending (declared nowhere): CloudWatchAlarmListScreen cloudWatchAlarmListScreen = (CloudWatchAlarmListScreen) ((NotificationRowDelegate) this.target).host;
                CWMetricAlarm cWMetricAlarm = (CWMetricAlarm) this.argument;
                cloudWatchAlarmListScreen.handler.onAlarmClicked(cWMetricAlarm); */
                return;
            }
            case 4: {
                DateSelectorAdapter dateSelectorAdapter = (DateSelectorAdapter) this.target;
                CostDateRangeModel costDateRangeModel = (CostDateRangeModel) this.argument;
                // The delta is stored before the selection is published, so anything reacting to
                // the new selection already sees the matching delta.
                dateSelectorAdapter.selectedDelta = costDateRangeModel.delta;
                dateSelectorAdapter.selectionState.emit(costDateRangeModel);
                return;
            }
            case 5: {
                /* app.bindings.FeedbackFormBinding, FeedbackFragment.getBinding() members pending (declared nowhere): FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                FeedbackFormBinding formBinding = (FeedbackFormBinding) this.argument;
                // Checks run in order: empty message, then no option chosen, then a bad email;
                // only the first failure shows its dialog.
                if (gt.q_2.M(String.valueOf(feedbackFragment.getBinding().messageInput.getText()))) {
                    a0_2.B(feedbackFragment, null, null, new FeedbackErrorDialogCoroutine(feedbackFragment, null, 1), 3);
                } else if (!feedbackFragment.getBinding().firstOption.isChecked() && !feedbackFragment.getBinding().secondOption.isChecked()) {
                    a0_2.B(feedbackFragment, null, null, new FeedbackErrorDialogCoroutine(feedbackFragment, null, 3), 3);
                } else {
                    String email = gt.q_2.q0(String.valueOf(feedbackFragment.getBinding().emailInput.getText())).toString();
                    // An empty address is accepted; otherwise it has to match the pattern.
                    boolean invalidEmail;
                    if (email.length() != 0) {
                        try {
                            invalidEmail = !i6.c.a.matcher(email).matches();
                        } catch (Exception exception) {
                            exception.getLocalizedMessage();
                            i.a_2.l(new Object[0]);
                            invalidEmail = false;
                        }
                    } else {
                        invalidEmail = false;
                    }
                    if (invalidEmail) {
                        a0_2.B(feedbackFragment, null, null, new FeedbackErrorDialogCoroutine(feedbackFragment, null, 5), 3);
                    } else {
                        // The progress bar is shown and the button disabled before the submit
                        // coroutine starts, so a second tap cannot send the form twice.
                        formBinding.progressBar.setVisibility(0);
                        formBinding.submitButton.setEnabled(false);
                        a0_2.B(feedbackFragment, null, null, new FeedbackSubmitCoroutine(feedbackFragment, formBinding, null, 1), 3);
                    }
                } */
                return;
            }
            case 6: {
                /* AlarmDetailsFragment pending: androidx.fragment.app.c0 hostFragment = (ServiceHostTarget) ((NotificationRowDelegate) this.target).host;
                CWMetricAlarm cWMetricAlarm2 = (CWMetricAlarm) this.argument;
                AlarmDetailsFragment alarmDetailsFragment = new AlarmDetailsFragment();
                Bundle bundle = new Bundle();
                // The flag goes into the arguments bundle before the fragment is shown.
                bundle.putBoolean("parentFlag", false);
                alarmDetailsFragment.a0(bundle);
                alarmDetailsFragment.alarm = cWMetricAlarm2;
                alarmDetailsFragment.j0(hostFragment.r(), "c"); */
                return;
            }
            // Every kind above 6 lands here and needs a target of the region3 adapter type.
            default:
                ((app.region3.RegionListAdapter) this.target).getClickEvent().emit(this.argument);
                return;
        }
    }

    public ActionClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}

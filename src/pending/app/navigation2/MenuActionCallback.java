/*
 * Zero-argument callback whose action on MainActivity depends on the type index. The actions are
 * expanding or collapsing the panel, launching the file picker or the microphone permission
 * request, logging taps, clearing dialog state, starting the resume picker, and showing the
 * LorvoLio view with kiroCliMode on or off. Every branch returns the shared Unit.a value.
 * ComposeContentFactory passes indices 12 and 13 to ConsoleSwitchMenu.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.ui.MainActivity;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import app.analytics2.AnalyticsManager;
import app.lorvolio.LorvoLioViewModel;
import app.bootstrap.ConsoleActionViewModel;
import is.Unit;
import tt.h1_2;
import xs.Function0;

public final class MenuActionCallback implements Function0 {
    public final int type;
    public final MainActivity activity;

    public MenuActionCallback(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.a;
        MainActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.getUpdateState().expandPanel();
                return unit;
            }
            case 1: {
                activity.getUpdateState().collapsePanel();
                return unit;
            }
            case 2: {
                // Indices 2, 8 and 11 all make the same fm.fc_2.c call with the activity.
                fm.fc_2.c(activity);
                return unit;
            }
            case 3: {
                activity.logIntelligenceEvent(ElementName.ACMA_INTELLIGENCE_FILE_PICKER_TAP, null);
                activity.filePickerLauncher.a("*/*");
                return unit;
            }
            case 4: {
                activity.logIntelligenceEvent(ElementName.ACMA_INTELLIGENCE_MODEL_PICKER_TAPPED, null);
                return unit;
            }
            case 5: {
                activity.logIntelligenceEvent(ElementName.ACMA_INTELLIGENCE_MODEL_SEARCH_USED, null);
                return unit;
            }
            case 6:
                // Requests the platform's audio recording permission through
                // micPermissionLauncher.
                activity.micPermissionLauncher.a("android.permission.RECORD_AUDIO");
                return unit;
            case 7: {
                activity.logIntelligenceEvent(ElementName.ACMA_INTELLIGENCE_TEXT_MODE_SWITCHED, null);
                return unit;
            }
            case 8: {
                fm.fc_2.c(activity);
                return unit;
            }
            case 9: {
                LorvoLioViewModel lorvoLio = activity.getLorvoLioViewModel();
                h1_2 commandInput = lorvoLio.commandInput;
                // Replace the pending command atomically
                Object current;
                // Reads the current value and retries until j(current, ...) returns true for that
                // exact value, so a change made between the read and the write leads to another
                // attempt.
                do {
                    current = commandInput.getValue();
                } while (!commandInput.j(current, "kiro-cli chat --resume-picker --classic"));
                // Unlike index 12, this path clears kiroCliMode and also calls connect(true)
                // before showing the view.
                lorvoLio.kiroCliMode = false;
                lorvoLio.connect(true);
                activity.logIntelligenceEvent(ElementName.ACMA_INTELLIGENCE_RESUME_PICKER, null);
                activity.getUpdateState().showLorvoLio();
                return unit;
            }
            case 10: {
                ConsoleActionViewModel viewModel = activity.getUpdateState();
                // Returns the dialog state to closed: hidden, an empty title and message, and no
                // pending flag.
                h1_2 dialogVisible = viewModel.dialogVisible;
                Boolean hidden = Boolean.FALSE;
                dialogVisible.l(null, hidden);
                viewModel.dialogTitle.l(null, "");
                viewModel.dialogMessage.l(null, "");
                viewModel.dialogPending.l(null, hidden);
                return unit;
            }
            case 11: {
                fm.fc_2.c(activity);
                return unit;
            }
            // Index 12 and the default branch differ only in kiroCliMode, the interaction tag
            // ("ui_kiro_cli" or "ui_cs") and the ElementName of the event; both show the LorvoLio
            // view and record an App bar event with the screen name, account ID and region code.
            case 12: {
                String accountId = activity.getAccountContext().accountId;
                String regionCode = activity.getAccountContext().regionCode;
                activity.getLorvoLioViewModel().kiroCliMode = true;
                activity.getUpdateState().showLorvoLio();
                ConsoleActionViewModel.logInteraction$default(activity.getUpdateState(), "ui_kiro_cli", null, 6);
                EventRecorder recorder = activity.getAnalytics();
                AnalyticsEventFactory factory = AnalyticsEvents.Companion;
                String screenName = activity.screenName;
                AcmaMetric event = AnalyticsEventFactory.create$default(factory, ElementName.KIRO_CLI, FeatureArea.GENERAL, "App bar", screenName, accountId, null, null, null, regionCode,
                        224);
                ((AnalyticsManager) recorder).recordEvent(event);
                return unit;
            }
            // Any index outside 0 to 12, including 13, lands here.
            default: {
                String accountId = activity.getAccountContext().accountId;
                String regionCode = activity.getAccountContext().regionCode;
                activity.getLorvoLioViewModel().kiroCliMode = false;
                activity.getUpdateState().showLorvoLio();
                ConsoleActionViewModel.logInteraction$default(activity.getUpdateState(), "ui_cs", null, 6);
                EventRecorder recorder = activity.getAnalytics();
                AnalyticsEventFactory factory = AnalyticsEvents.Companion;
                String screenName = activity.screenName;
                AcmaMetric event = AnalyticsEventFactory.create$default(factory, ElementName.LORVOLIO, FeatureArea.GENERAL, "App bar", screenName, accountId, null, null, null, regionCode,
                        224);
                ((AnalyticsManager) recorder).recordEvent(event);
                return unit;
            }
        }
    }
}

/*
 * Packs eight UI callbacks into one Function0 type: each constructor stores a fixed stage number
 * plus five captured values in shared slots, and invoke() switches on the stage to run the
 * matching action. The actions cover prompt selection, text prompt submission, a voice listening
 * toggle, validating non-empty text, filtering a set of strings by search text, cancelling a
 * custom dashboard time range, hiding a picker and applying a time range. Which slot holds which
 * value differs per stage, so a constructor and its invoke branch must be changed together. The
 * fields are final, so all changing data lives in the captured state holders, which are read and
 * written only when invoke runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import analytics.ElementName;
import android.content.Context;
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel;
import dashboard.StateUtils;
import dashboard.TimeRangeState;
import datetime.PickerSuspendLambda;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;
import app.signin3.QrScannerViewModel;
import search.SearchActions;
import speech.PromptContext;
import app.assistant.ui.SpeechViewModel;
import timerange.AbsoluteTimeRange;
import app.time.RelativeTime;
import app.time.TimeRangeMode;
import app.time.TimeRangePreset;
import timerange.TimeZoneSelection;

// Several merged lambdas; stage selects which one runs on invoke().
public final class PromptActionLambda implements Function0 {
    /**
     * Set only by the constructors, to a value from 0 to 7; stage 7 is the one served by the
     * default branch.
     */
    public final int stage;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    /**
     * The only slot with a fixed type, because every stage stores a state holder here whose
     * getValue or setValue the branch uses directly.
     */
    public final r2.v0 capture4;
    public final Object capture5;

    /**
     * Stage 0 keeps its slots in argument order; the other constructors place arguments in
     * different slots, so read each branch against its own constructor.
     */
    public PromptActionLambda(String prompt, Function1 onAction, String label, r2.v0 firstState, r2.v0 secondState) {
        this.stage = 0;
        this.capture1 = prompt;
        this.capture2 = onAction;
        this.capture3 = label;
        this.capture4 = firstState;
        this.capture5 = secondState;
    }

    @Override
    public final Object invoke() {
        // Slots are cast back to the types their constructor stored; a wrong slot pairing fails
        // here with a ClassCastException, not at construction.
        switch (this.stage) {
            case 0: {
                String prompt = (String) this.capture1;
                Function1 onAction = (Function1) this.capture2;
                String label = (String) this.capture3;
                r2.v0 secondState = (r2.v0) this.capture5;
                // Returns whatever onPromptSelected returns rather than Unit, so stage 0 is the
                // only branch whose result depends on another method.
                return CostExplorerPromptSectionKt.onPromptSelected(prompt, onAction, label, this.capture4, secondState);
            }
            case 1: {
                Function4 onSubmit = (Function4) this.capture1;
                SpeechViewModel speech = (SpeechViewModel) this.capture3;
                r2.o2_2 modeState = (r2.o2_2) this.capture2;
                r2.o2_2 contextState = (r2.o2_2) this.capture5;
                r2.o2_2 textState = this.capture4;
                // Submission runs only when this check on the current text returns false;
                // otherwise nothing is sent and the speech model is left untouched.
                if (!gt.q_2.M((String) textState.getValue())) {
                    // The third argument is always the literal "text", while mode and context are
                    // read from their state holders at the moment of invoke.
                    onSubmit.invoke((String) textState.getValue(), (String) modeState.getValue(), "text",
                            (PromptContext) contextState.getValue());
                    // Reset comes after onSubmit, so the callback sees the values as they were
                    // before the speech model is cleared.
                    speech.reset();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SpeechViewModel speech = (SpeechViewModel) this.capture1;
                Function0 fallback = (Function0) this.capture3;
                Context context = (Context) this.capture2;
                r2.o2_2 fallbackState = (r2.o2_2) this.capture5;
                // The listening flag is tested first, so a running session is stopped even when
                // the fallback flag is also true; only when neither flag is set does listening
                // start with the captured context.
                if ((Boolean) this.capture4.getValue()) {
                    speech.stopListening();
                } else if ((Boolean) fallbackState.getValue()) {
                    fallback.invoke();
                } else {
                    speech.startListening(context);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                n2.o1_2 validator = (n2.o1_2) this.capture1;
                o2.t_2 calendar = (o2.t_2) this.capture3;
                o2.z_2 format = (o2.z_2) this.capture2;
                Locale locale = (Locale) this.capture5;
                r2.o2_2 textState = this.capture4;
                // For empty text the validator and calendar are skipped and an empty string is
                // wrapped instead; any non-empty text goes through calendar.e with the captured
                // format and locale before the validator sees it.
                return androidx.compose.runtime.d_2.j(((v4.v_2) textState.getValue()).a.b.length() > 0
                        ? validator.a(calendar.e(((v4.v_2) textState.getValue()).a.b, format.c, locale), locale) : "");
            }
            case 4: {
                Ref.ObjectRef result = (Ref.ObjectRef) this.capture1;
                QrScannerViewModel viewModel = (QrScannerViewModel) this.capture3;
                r2.v0 queryState = (r2.v0) this.capture5;
                r2.o2_2 itemsState = (r2.v0) this.capture2;
                r2.v0 textState = this.capture4;
                // The text state is replaced before anything else, and every later step reads the
                // text back from this new value, not from the text held before invoke.
                textState.setValue(new v4.v_2(0L, 6, ""));
                SearchActions.onQueryChanged(viewModel, queryState, ((v4.v_2) textState.getValue()).a.b);
                // The set is read at invoke time and kept in its own iteration order; an empty set
                // yields an empty list.
                Iterable items = (Iterable) (Set) itemsState.getValue();
                ArrayList list = new ArrayList<>();
                // Each entry is compared with the current text and kept only when the check
                // returns true, so duplicates cannot appear because the source is a Set.
                for (Object item : items) {
                    if (gt.q_2.y((String) item, ((v4.v_2) textState.getValue()).a.b, false)) {
                        list.add(item);
                    }
                }
                // The list is handed out through the shared reference, which is how this
                // Unit-returning action passes its result to the caller.
                result.element = list;
                return Unit.INSTANCE;
            }
            case 5: {
                CloudWatchDashboardViewModel viewModel = (CloudWatchDashboardViewModel) this.capture1;
                r2.v0 dialogState = (r2.v0) this.capture5;
                r2.o2_2 rangeState = (r2.o2_2) this.capture3;
                r2.v0 presetState = (r2.v0) this.capture2;
                boolean active = viewModel.isCustomRangeActive();
                r2.v0 activeState = this.capture4;
                // The view model's answer is written into the state first and then read back, so
                // the branch below follows the stored flag.
                StateUtils.setFlag(activeState, active);
                if (!(Boolean) activeState.getValue()) {
                    i.a_2.j(new Object[0]);
                } else {
                    // Cancelling closes the dialog, records the metric and event once, then
                    // restores the preset.
                    dialogState.setValue(Boolean.FALSE);
                    CloudWatchDashboardViewModel.recordMetric$default(viewModel, "ui_cwd_cancel_custom", 0, null, 6);
                    viewModel.recordEvent(ElementName.CWD_DASHBOARD_CUSTOM_CANCEL, null);
                    TimeRangePreset preset;
                    // A relative range maps back to its matching preset; any other mode, for
                    // example an absolute range, falls back to CUSTOM.
                    if (((TimeRangeState) rangeState.getValue()).mode == TimeRangeMode.RELATIVE) {
                        RelativeTime relativeTime = ((TimeRangeState) rangeState.getValue()).relativeTime;
                        preset = TimeRangePreset.Companion.fromRelativeTime(relativeTime);
                    } else {
                        preset = TimeRangePreset.CUSTOM;
                    }
                    presetState.setValue(preset);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                qt.x_2 scope = (qt.x_2) this.capture1;
                n2.w2_2 pickerState = (n2.w2_2) this.capture3;
                Function1 onChange = (Function1) this.capture2;
                LocalDateTime time = (LocalDateTime) this.capture5;
                Boolean hidden = Boolean.FALSE;
                // The visible flag is cleared before the picker work is started, so hiding happens
                // even if that work is deferred.
                this.capture4.setValue(hidden);
                qt.a0_2.B(scope, null, null, new PickerSuspendLambda(pickerState, onChange, time, null, 17), 3);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onApply = (Function1) this.capture2;
                r2.o2_2 modeState = (r2.v0) this.capture5;
                r2.o2_2 relativeState = (r2.v0) this.capture1;
                r2.o2_2 timeZoneState = (r2.v0) this.capture3;
                // The four state holders are read at invoke time and combined into one new
                // TimeRangeState, so onApply gets the latest mode, absolute range, relative time
                // and time zone together.
                onApply.invoke(new TimeRangeState((TimeRangeMode) modeState.getValue(),
                        (AbsoluteTimeRange) this.capture4.getValue(), (RelativeTime) relativeState.getValue(),
                        (TimeZoneSelection) timeZoneState.getValue()));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stage 2 stores the listening flag in the typed slot and the fallback flag in the fifth slot,
     * matching the order the branch tests them.
     */
    public PromptActionLambda(SpeechViewModel speech, Function0 fallback, Context context, r2.v0 listeningState, r2.o2_2 fallbackState) {
        this.stage = 2;
        this.capture1 = speech;
        this.capture3 = fallback;
        this.capture2 = context;
        this.capture4 = listeningState;
        this.capture5 = fallbackState;
    }

    public PromptActionLambda(Ref.ObjectRef result, r2.v0 textState, QrScannerViewModel viewModel, r2.v0 queryState, r2.v0 itemsState) {
        this.stage = 4;
        this.capture1 = result;
        this.capture4 = textState;
        this.capture3 = viewModel;
        this.capture5 = queryState;
        this.capture2 = itemsState;
    }

    public PromptActionLambda(n2.o1_2 validator, o2.t_2 calendar, o2.z_2 format, Locale locale, r2.v0 textState) {
        this.stage = 3;
        this.capture1 = validator;
        this.capture3 = calendar;
        this.capture2 = format;
        this.capture5 = locale;
        this.capture4 = textState;
    }

    public PromptActionLambda(CloudWatchDashboardViewModel viewModel, r2.v0 activeState, r2.v0 dialogState, r2.v0 rangeState, r2.v0 presetState) {
        this.stage = 5;
        this.capture1 = viewModel;
        this.capture4 = activeState;
        this.capture5 = dialogState;
        this.capture3 = rangeState;
        this.capture2 = presetState;
    }

    public PromptActionLambda(qt.x_2 scope, r2.v0 visibleState, n2.w2_2 pickerState, Function1 onChange, LocalDateTime time) {
        this.stage = 6;
        this.capture1 = scope;
        this.capture4 = visibleState;
        this.capture3 = pickerState;
        this.capture2 = onChange;
        this.capture5 = time;
    }

    public PromptActionLambda(Function1 onApply, r2.v0 absoluteState, r2.v0 modeState, r2.v0 relativeState, r2.v0 timeZoneState) {
        this.stage = 7;
        this.capture2 = onApply;
        this.capture4 = absoluteState;
        this.capture5 = modeState;
        this.capture1 = relativeState;
        this.capture3 = timeZoneState;
    }

    /**
     * Stage 1 puts the text in the typed slot, while mode and context sit in untyped slots and are
     * cast back in the branch.
     */
    public PromptActionLambda(Function4 onSubmit, SpeechViewModel speech, r2.v0 textState, r2.o2_2 modeState, r2.o2_2 contextState) {
        this.stage = 1;
        this.capture1 = onSubmit;
        this.capture3 = speech;
        this.capture4 = textState;
        this.capture2 = modeState;
        this.capture5 = contextState;
    }
}

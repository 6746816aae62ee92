package lg;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;

import app.analytics2.InteractionTrackerImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.composable.g0_2;

import analytics.InteractionAction;
import analytics.InteractionEvent;
import analytics.InteractionEvents;
import analytics.InteractionEventsCompanion;
import analytics.InteractionSource;
import analytics.InteractionTracker;

/**
 * Records expand and minimize events when the sheet value changes.
 */
public final class SheetAnalyticsEffect extends SuspendLambda implements Function2 {
    public final int kind;
    public final g0_2 scaffoldState;
    public final InteractionTracker tracker;
    public final MutableState previousValue;

    public SheetAnalyticsEffect(g0_2 scaffoldState, InteractionTracker tracker, MutableState previousValue,
            Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.scaffoldState = scaffoldState;
        this.tracker = tracker;
        this.previousValue = previousValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                {
                    MutableState previous = previousValue;
                    return new SheetAnalyticsEffect(scaffoldState, tracker, previous, completion, 0);
                }
            default:
                {
                    MutableState previous = previousValue;
                    return new SheetAnalyticsEffect(scaffoldState, tracker, previous, completion, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        switch (kind) {
            case 0:
                {
                    SheetAnalyticsEffect effect = (SheetAnalyticsEffect) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SheetAnalyticsEffect effect = (SheetAnalyticsEffect) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    // The current value is stored before the comparison, so the next run compares
                    // against this one even if no event is sent.
                    SheetValue current = scaffoldState.a.c();
                    MutableState previous = previousValue;
                    SheetValue value = (SheetValue) previous.getValue();
                    previous.setValue(current);
                    // A null previous value means this is the first run. It only records the
                    // value, so no event is fired for the initial sheet state.
                    if (value != null) {
                        SheetValue hidden = SheetValue.Hidden;
                        InteractionAction action = InteractionAction.AMAZON_Q_EXPAND;
                        InteractionSource source = InteractionSource.AMAZON_Q;
                        SheetValue expanded = SheetValue.Expanded;
                        InteractionTracker tracker = this.tracker;
                        // Going from Hidden or PartiallyExpanded to Expanded logs an expand event,
                        // and going from Expanded to PartiallyExpanded logs a minimize event. All
                        // other transitions log nothing.
                        if (value == hidden && current == expanded) {
                            // The final 504 is a default mask passed to the companion factory for
                            // the unset trailing arguments.
                            InteractionEvent event = InteractionEventsCompanion.create(InteractionEvents.Companion,
                                    action, source, "Amazon Q", null, null, null, null, null, null, 504);
                            ((InteractionTrackerImpl) tracker).track(event);
                        } else {
                            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                            if (value == partiallyExpanded && current == expanded) {
                                InteractionEvent event = InteractionEventsCompanion.create(
                                        InteractionEvents.Companion, action, source, "Amazon Q", null, null, null,
                                        null, null, null, 504);
                                ((InteractionTrackerImpl) tracker).track(event);
                            } else if (value == expanded && current == partiallyExpanded) {
                                InteractionEvent event = InteractionEventsCompanion.create(
                                        InteractionEvents.Companion, InteractionAction.AMAZON_Q_MINIMIZE, source,
                                        "Amazon Q", null, null, null, null, null, null, 504);
                                ((InteractionTrackerImpl) tracker).track(event);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This is the same logic as kind 0 but with LorvoLio actions, source and
                    // label.
                    ResultKt.throwOnFailure(result);
                    SheetValue current = scaffoldState.a.c();
                    MutableState previous = previousValue;
                    SheetValue value = (SheetValue) previous.getValue();
                    previous.setValue(current);
                    if (value != null) {
                        SheetValue hidden = SheetValue.Hidden;
                        InteractionAction action = InteractionAction.LORVOLIO_EXPAND;
                        InteractionSource source = InteractionSource.CLOUD_SHELL;
                        SheetValue expanded = SheetValue.Expanded;
                        InteractionTracker tracker = this.tracker;
                        if (value == hidden && current == expanded) {
                            InteractionEvent event = InteractionEventsCompanion.create(InteractionEvents.Companion,
                                    action, source, "LorvoLio bottom sheet", null, null, null, null, null, null,
                                    504);
                            ((InteractionTrackerImpl) tracker).track(event);
                        } else {
                            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                            if (value == partiallyExpanded && current == expanded) {
                                InteractionEvent event = InteractionEventsCompanion.create(
                                        InteractionEvents.Companion, action, source, "LorvoLio bottom sheet", null,
                                        null, null, null, null, null, 504);
                                ((InteractionTrackerImpl) tracker).track(event);
                            } else if (value == expanded && current == partiallyExpanded) {
                                InteractionEvent event = InteractionEventsCompanion.create(
                                        InteractionEvents.Companion, InteractionAction.LORVOLIO_MINIMIZE, source,
                                        "LorvoLio bottom sheet", null, null, null, null, null, null, 504);
                                ((InteractionTrackerImpl) tracker).track(event);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

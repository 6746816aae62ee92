/*
 * A coroutine body that compares the bottom sheet's current value with the value kept in a shared
 * MutableState, stores the current value, and records a tap event for some transitions. create
 * builds a new instance with the same fields and kind, and invoke runs that new instance's
 * invokeSuspend once with Unit. The two kinds run the same comparison and differ only in the
 * element names, feature area and label put on the event. Because the MutableState is passed on by
 * create, each run compares against the value the previous run stored.
 */
package lg;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;

/**
 * Records expand and minimize events when the sheet value changes.
 */
public final class SheetAnalyticsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kind 0 selects the first set of element names, feature area and label in invokeSuspend, and
     * any other value selects the second set. create keeps the kind, passing 0 for kind 0 and 1
     * for any other value.
     */
    public final int kind;
    public final BottomSheetScaffoldState scaffoldState;
    public final EventRecorder tracker;
    /**
     * Holds the sheet value seen on the previous run. While it is null there is nothing to compare
     * against, so the first run only stores the current value and records no event.
     */
    public final MutableState previousValue;

    public SheetAnalyticsEffect(BottomSheetScaffoldState scaffoldState, EventRecorder tracker, MutableState previousValue,
            Continuation completion, int kind) {
        // Arity 2 matches the two arguments that invoke receives: the coroutine scope and the
        // continuation.
        super(2, completion);
        this.kind = kind;
        this.scaffoldState = scaffoldState;
        this.tracker = tracker;
        this.previousValue = previousValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored. The new instance shares this one's scaffold state,
        // recorder and MutableState, so every run reads and updates the same previous value.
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
                    // A fresh instance from create runs the body once with Unit as its result.
                    // Whatever invokeSuspend returns is dropped, and Unit is returned.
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
                    // Rethrows when the resumed result carries a failure, before any sheet state
                    // is read or written.
                    ResultKt.throwOnFailure(result);
                    SheetValue current = scaffoldState.getBottomSheetState().getCurrentValue();
                    MutableState previous = previousValue;
                    SheetValue value = (SheetValue) previous.getValue();
                    // The store happens before the comparison, so the next run compares against
                    // this value even when no event is recorded here.
                    previous.setValue(current);
                    if (value != null) {
                        SheetValue hidden = SheetValue.Hidden;
                        ElementName action = ElementName.AMAZON_Q_EXPAND;
                        FeatureArea source = FeatureArea.AMAZON_Q;
                        SheetValue expanded = SheetValue.Expanded;
                        EventRecorder tracker = this.tracker;
                        // Hidden to Expanded and PartiallyExpanded to Expanded both record the
                        // expand element. For example, a previous PartiallyExpanded and a current
                        // Expanded miss this test and match the next one. An unchanged value, or
                        // any move into Hidden, records nothing.
                        if (value == hidden && current == expanded) {
                            // The $default form takes a bitmask as its last argument that chooses
                            // which parameters keep their defaults, so the trailing nulls only
                            // fill those slots.
                            ACMAMetric event = AnalyticsEventFactory.buildTapEvent$default(new AnalyticsEventFactory(),
                                    action, source, "Amazon Q", null, null, null, null, null, null, 504);
                            tracker.trackEvent(event);
                        } else {
                            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                            if (value == partiallyExpanded && current == expanded) {
                                ACMAMetric event = AnalyticsEventFactory.buildTapEvent$default(
                                        new AnalyticsEventFactory(), action, source, "Amazon Q", null, null, null,
                                        null, null, null, 504);
                                tracker.trackEvent(event);
                            } else if (value == expanded && current == partiallyExpanded) {
                                ACMAMetric event = AnalyticsEventFactory.buildTapEvent$default(
                                        new AnalyticsEventFactory(), ElementName.AMAZON_Q_MINIMIZE, source,
                                        "Amazon Q", null, null, null, null, null, null, 504);
                                tracker.trackEvent(event);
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
                    SheetValue current = scaffoldState.getBottomSheetState().getCurrentValue();
                    MutableState previous = previousValue;
                    SheetValue value = (SheetValue) previous.getValue();
                    // As in kind 0, the store comes before the checks, and a null previous value
                    // skips the checks.
                    previous.setValue(current);
                    if (value != null) {
                        SheetValue hidden = SheetValue.Hidden;
                        ElementName action = ElementName.LORVOLIO_EXPAND;
                        FeatureArea source = FeatureArea.CLOUD_SHELL;
                        SheetValue expanded = SheetValue.Expanded;
                        EventRecorder tracker = this.tracker;
                        if (value == hidden && current == expanded) {
                            ACMAMetric event = AnalyticsEventFactory.buildTapEvent$default(new AnalyticsEventFactory(),
                                    action, source, "LorvoLio bottom sheet", null, null, null, null, null, null,
                                    504);
                            tracker.trackEvent(event);
                        } else {
                            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                            if (value == partiallyExpanded && current == expanded) {
                                ACMAMetric event = AnalyticsEventFactory.buildTapEvent$default(
                                        new AnalyticsEventFactory(), action, source, "LorvoLio bottom sheet", null,
                                        null, null, null, null, null, 504);
                                tracker.trackEvent(event);
                            } else if (value == expanded && current == partiallyExpanded) {
                                ACMAMetric event = AnalyticsEventFactory.buildTapEvent$default(
                                        new AnalyticsEventFactory(), ElementName.LORVOLIO_MINIMIZE, source,
                                        "LorvoLio bottom sheet", null, null, null, null, null, null, 504);
                                tracker.trackEvent(event);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

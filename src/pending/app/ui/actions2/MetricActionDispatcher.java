/*
 * Single Function1 whose behaviour is picked by the kind integer, so one class serves as many
 * small callbacks. Kinds 0 to 8 build a DatabaseClient format, several of them by handing a new
 * dispatcher of another kind to DependencyRegistry.optional, so kind 0 leads to 1 and then 3, and
 * kind 7 leads to 0. Kinds 11 and 12 set keyframes, 16 fans a value out to registered listeners,
 * 18 loads pending metric rows, 19 configures the JSON parsing used by 18, and 20 onward forward
 * to preview handlers. Any throwable leaves unchanged through rethrow.
 */
package app.ui.actions2;

import app.cloudwatch.MetricDatabase;
import app.cloudwatch.MetricEntity;
import app.ui.actions.ActionBuilder;
import app.ui.components.ActionTarget;
import app.ui.components.ComponentDefaults;
import app.ui.components.ComponentHolder;
import app.ui.components.ComponentStyle;
import app.ui.components.LabelDefaults;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.cloudWatchAlarms.CloudWatchAlarmsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;
import d1.ConverterFunction;
import json.JsonElements;
import json.JsonOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObject;
import labels.LabelSet;
import listeners.Listener;
import listeners.ListenerRegistry;
import render.RenderScope;
import scope.ContentScope;
import scope.ScopeActions;
import sqlite.SqlConnection;
import sqlite.SqlStatement;
import support.DependencyRegistry;
import support.JsonFactory;
import util.CursorColumns;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MetricActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; set once by a constructor and never changed, so each instance
     * always runs the same case.
     */
    public final int kind;

    /**
     * Builds the kind 18 instance that reads unposted metric rows; the MetricDatabase argument is
     * not stored.
     */
    public MetricActionDispatcher(MetricDatabase unused) {
        this.kind = 18;
    }

    /**
     * Casts value to the type the chosen case expects, so the wrong type throws
     * ClassCastException; most cases return Unit, while 10 and 13 return true, 18 returns a list
     * and 20 onward return the handler's result.
     */
    @Override
    public final Object invoke(Object value) {
        try {
            // Loop counter for case 16, declared before the switch so it starts at 0.
            int i = 0;
            switch (this.kind) {
                // Hours, then an optional part built by kind 1: minutes, then an optional part
                // built by kind 3, which appends seconds.
                case 0: {
                    DatabaseClient client = (DatabaseClient) value;
                    DatabaseClient.appendHours(client);
                    DependencyRegistry.optional(client, "", new MetricActionDispatcher(1));
                    return Unit.INSTANCE;
                }

                case 1: {
                    DatabaseClient client = (DatabaseClient) value;
                    DatabaseClient.appendMinutes(client);
                    DependencyRegistry.optional(client, "", new MetricActionDispatcher(3));
                    return Unit.INSTANCE;
                }

                // Colon separator followed by seconds, in that order.
                case 2: {
                    DatabaseClient client = (DatabaseClient) value;
                    DependencyRegistry.appendChar(client, ':');
                    DatabaseClient.appendSeconds(client);
                    return Unit.INSTANCE;
                }

                case 3: {
                    DatabaseClient client = (DatabaseClient) value;
                    DatabaseClient.appendSeconds(client);
                    return Unit.INSTANCE;
                }

                case 4: {
                    FormatBuilder builder = (DatabaseClient) value;
                    builder.appendText("z");
                    return Unit.INSTANCE;
                }

                // Optional part keyed by the literal Z whose nested builder is
                // ConverterFunction(29).
                case 5: {
                    DatabaseClient client = (DatabaseClient) value;
                    DependencyRegistry.optional(client, "Z", new ConverterFunction(29));
                    return Unit.INSTANCE;
                }

                case 6: {
                    FormatBuilder builder = (DatabaseClient) value;
                    builder.appendText("z");
                    return Unit.INSTANCE;
                }

                // Optional part keyed by Z whose nested builder is kind 0, so the whole hours,
                // minutes and seconds chain sits inside it.
                case 7: {
                    DatabaseClient client = (DatabaseClient) value;
                    DependencyRegistry.optional(client, "Z", new MetricActionDispatcher(0));
                    return Unit.INSTANCE;
                }

                case 8: {
                    DatabaseClient client = (DatabaseClient) value;
                    DependencyRegistry.appendChar(client, 'z');
                    return Unit.INSTANCE;
                }

                case 9:
                    ScopeActions.applyIndex((ContentScope) value, 0);
                    return Unit.INSTANCE;

                case 10: {
                    ComponentHolder holder = (ComponentHolder) value;
                    float size = ComponentDefaults.defaultSize;
                    return Boolean.TRUE;
                }

                // First half of a 1332 duration: keyframes at 0 and 666, where 666 is 1332 / 2,
                // with the first keyframe's easing set to ActionTarget.DEFAULT.
                case 11: {
                    ActionBuilder actionBuilder = (ActionBuilder) value;
                    actionBuilder.duration = 1332;
                    actionBuilder.addKeyframe(0.0f, 0).easing = ActionTarget.DEFAULT;
                    actionBuilder.addKeyframe(290.0f, 666);
                    return Unit.INSTANCE;
                }

                // Second half of the same 1332 duration, from 666 to the builder's duration;
                // duration is set first so the end keyframe reads 1332.
                case 12: {
                    ActionBuilder actionBuilder2 = (ActionBuilder) value;
                    actionBuilder2.duration = 1332;
                    actionBuilder2.addKeyframe(0.0f, 666).easing = ActionTarget.DEFAULT;
                    actionBuilder2.addKeyframe(290.0f, actionBuilder2.duration);
                    return Unit.INSTANCE;
                }

                case 13: {
                    ComponentStyle style = (ComponentStyle) value;
                    return true;
                }

                case 14:
                    ScopeActions.reset((ContentScope) value);
                    return Unit.INSTANCE;

                case 15: {
                    RenderScope renderScope = (RenderScope) value;
                    LabelSet labels = LabelDefaults.labels;
                    return Unit.INSTANCE;
                }

                case 16:
                    // Passes the value to every registered listener.
                    synchronized (ListenerRegistry.LOCK) {
                        Object listeners = ListenerRegistry.listeners;
                        // Size is read once before the loop, so listeners are called by index for
                        // the count present on entry, each with the same value, in list order.
                        int size = ((Collection) listeners).size();
                        for (; i < size; i++) {
                            ((Function1) ((List) listeners).get(i)).invoke(value);
                        }
                    }
                    return Unit.INSTANCE;

                case 17: {
                    Listener listener = (Listener) value;
                    MetricActionDispatcher action = ListenerRegistry.defaultAction;
                    return Unit.INSTANCE;
                }

                case 18: {
                    // Unposted metrics without an identity, oldest first.
                    SqlConnection connection = (SqlConnection) value;
                    SqlStatement statement = connection.prepare("SELECT * FROM cloudwatch_metric_table WHERE postingTimestamp IS NULL AND (identityArn IS NULL OR identityArn = '') ORDER BY creationTimestamp ASC");
                    ArrayList<MetricEntity> list;
                    try {
                        // All five column indexes are resolved before stepping; a missing column
                        // throws here and the finally block still closes the statement.
                        int metricIdIndex = CursorColumns.getColumnIndexOrThrow(statement, "metricId");
                        int messageIndex = CursorColumns.getColumnIndexOrThrow(statement, "message");
                        int identityArnIndex = CursorColumns.getColumnIndexOrThrow(statement, "identityArn");
                        int creationTimestampIndex = CursorColumns.getColumnIndexOrThrow(statement, "creationTimestamp");
                        int postingTimestampIndex = CursorColumns.getColumnIndexOrThrow(statement, "postingTimestamp");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // The stored long is narrowed to int, so ids outside int range wrap.
                            int metricId = (int) statement.getLong(metricIdIndex);
                            String message = statement.getText(messageIndex);
                            // Each message is parsed by a fresh JSON instance configured by kind
                            // 19, and the parsed element is then converted to a JsonObject.
                            JsonObject json = JsonElements.asJsonObject(JsonFactory.create(new MetricActionDispatcher(19)).parse(message));
                            // isNull is checked first so a SQL NULL identity becomes Java null
                            // instead of being read as text.
                            String identityArn = statement.isNull(identityArnIndex) ? null : statement.getText(identityArnIndex);
                            long creationTimestamp = statement.getLong(creationTimestampIndex);
                            // Posting time stays null unless the column holds a value, which keeps
                            // NULL distinct from 0.
                            Long postingTimestamp = null;
                            if (!statement.isNull(postingTimestampIndex)) {
                                postingTimestamp = statement.getLong(postingTimestampIndex);
                            }
                            list.add(new MetricEntity(metricId, json, identityArn, creationTimestamp, postingTimestamp));
                        }
                    } finally {
                        statement.close();
                    }
                    // An empty list when no rows match; the statement has already been closed by
                    // the finally block.
                    return list;
                }

                // Sets relaxed on the options of the JSON instance that case 18 builds for each
                // message.
                case 19: {
                    JsonOptions options = (JsonOptions) value;
                    options.relaxed = true;
                    return Unit.INSTANCE;
                }

                // Kinds 20 to 28 and the default pass the value straight to the matching preview
                // handler and return its result.
                case 20:
                    return CloudWatchAlarmsPreviewKt.onRatingSelected((CustomerRating) value);

                case 21:
                    return CloudWatchAlarmsPreviewKt.onTextChanged((String) value);

                case 22:
                    return CloudWatchAlarmsPreviewKt.onQueryChanged((String) value);

                case 23:
                    return CloudWatchAlarmsPreviewKt.onTimeFrameSelected((TimeFrameSelection) value);

                case 24:
                    return CloudWatchAlarmsPreviewKt.onValueChanged((String) value);

                case 25:
                    return CloudWatchAlarmsPreviewKt.onRatingSubmitted((CustomerRating) value);

                case 26:
                    return CloudWatchAlarmsPreviewKt.onInputChanged((String) value);

                case 27:
                    return CloudWatchAlarmsPreviewKt.onRatingChanged((CustomerRating) value);

                case 28:
                    return CloudWatchAlarmsPreviewKt.onCustomTimeRangeChanged((CustomTimeRangeSelectionState) value);

                // Every kind not matched above, including negatives and values over 28, ends here
                // and casts value to String.
                default:
                    return CloudWatchAlarmsPreviewKt.onLabelChanged((String) value);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * General constructor; kind picks the case in invoke, for example 18 for the metric query or
     * 19 for the parser options.
     */
    public MetricActionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Throws the given throwable unchanged: the cast to T is unchecked, so nothing wraps it and
     * Java lets checked exceptions through; the RuntimeException return type only lets callers
     * write throw rethrow(thrown).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

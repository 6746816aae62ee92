/*
 * A single Function1 whose behaviour is fixed by the case index given at construction. invoke
 * switches on it and either returns a converted value or performs a side effect and returns
 * Unit.INSTANCE. Its cases convert between packed Offset and Size, wrap raw values, forward chat
 * preview callbacks, configure column, serializer and sync scopes, and build parts of text
 * patterns and formatters. Case 26, which uses case 27, and the default case nest further
 * functions as optional sections. Any index outside 0 to 28, negatives included, lands in the
 * default Document case.
 */
package d1;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.obnoDor.ChatComponentsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PromptConfiguration;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.Ranges;

import app.util.TextUtils;
import app.miroza.AwsJsonSerializationConfig;
import app.ui.actions2.MetricActionDispatcher;
import app.ui.actions2.Pattern;
import app.ui.actions2.Formatter;
import app.ui.actions2.Writer;
import app.ui.actions2.Count;
import app.ui.actions2.IntRange;
import app.ui.actions2.Markers;
import app.ui.actions2.Document;
import app.ui.actions.Size;
import app.actions2.Unspecified;
import app.actions2.LongValue;
import app.storage.StorageDefaults;
import app.sync.SyncContext;
import app.sync.SyncCoroutine;
import app.sync.SyncKeys;
import o3.ArgumentChecker;
import n4.ContentScope;
import n4.Defaults;
import n4.Key;
import n4.SqlSupport;
import n4.StringKeys;
import et.Attribute;
import is.Unit;
import m3.Offset;
import d3.MapHolder;
import e3.StateValue;
import r2.MutableBooleanState;
import r2.MutationPolicy;
import v4.ValueRegistry;
import ar.Scope;
import ru.ConfigBuilder;
import fu.Constraint;
import os.SuspendLambda;
import xs.Function1;
import xs.Function2;

import java.util.Map;

public final class ConverterFunction implements Function1 {
    /**
     * Set once and final, so each instance always runs the same branch.
     */
    public final int caseIndex;

    public ConverterFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        Object unit = Unit.INSTANCE;
        int i = this.caseIndex;
        Object restored = null;
        switch (i) {
            // Sets the string key to the default on the column scope and returns Unit.
            case 0:
                ContentScope sqliteColumns = (ContentScope) obj;
                Defaults defaults = Defaults.DEFAULT;
                Attribute[] attributeArr = SqlSupport.properties;
                Key key = StringKeys.KEY;
                Attribute attribute = SqlSupport.properties[1];
                sqliteColumns.set(key, defaults);
                return unit;
            case 1:
                return new ColumnLayout(((Integer) obj).intValue());
            case 2:
                // Inverse of case 3: the high half of the packed long becomes the width and the
                // low half the height, each read back from raw float bits.
                long j = ((Offset) obj).packedValue;
                // Packed value with both halves unspecified maps to the shared sentinel
                return ((9223372034707292159L & j) == 9205357640488583168L) ? Unspecified.INSTANCE : new Size(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
            case 3:
                // Packs the width into the high half and the height into the low half. The mask on
                // the height is needed because a negative height such as -1.0f has its sign bit
                // set and would otherwise sign-extend over the width bits.
                Size size = (Size) obj;
                return new Offset(((long) Float.floatToRawIntBits(size.width) << 32) | (4294967295L & Float.floatToRawIntBits(size.height)));
            case 4:
                return new LongValue(((Long) obj).longValue());
            case 5:
                // Only a StateValue can be restored. A non-null value goes through the registry
                // converter while null stays null, and a new state is made from that value and the
                // original mutation policy. Any other state reports a failed requirement and
                // yields null if that call returns.
                MutableBooleanState mutableBooleanState = (MutableBooleanState) obj;
                if (mutableBooleanState instanceof StateValue) {
                    StateValue stateValue = (StateValue) mutableBooleanState;
                    if (stateValue.getValue() != null) {
                        Object value = stateValue.getValue();
                        value.getClass();
                        restored = ((Function1) ValueRegistry.INSTANCE.converter).invoke(value);
                    }
                    MutationPolicy policy = stateValue.getPolicy();
                    policy.getClass();
                    result = androidx.compose.runtime.d_2.i(restored, policy);
                } else {
                    ArgumentChecker.fail("Failed requirement.");
                    result = null;
                }
                return result;
            case 6:
                return new MapHolder((Map) obj);
            case 7:
                // Cases 7 and 8 return the argument unchanged, case 8 after a null check.
                result = obj;
                break;
            case 8:
                StorageDefaults storageDefaults = (StorageDefaults) obj;
                storageDefaults.getClass();
                result = obj;
                break;
            case 9:
                // Cases 9 to 19 cast the argument to the type each callback takes, pass it to the
                // matching chat preview callback and return its result.
                return ChatComponentsPreviewKt.onUrlLinkClick((ObnoDorUrlLinkWithType) obj);
            case 10:
                return ChatComponentsPreviewKt.onPromptClick((PromptConfiguration) obj);
            case 11:
                return ChatComponentsPreviewKt.onTextChange((String) obj);
            case 12:
                return ChatComponentsPreviewKt.onPromptSelect((PromptConfiguration) obj);
            case 13:
                return ChatComponentsPreviewKt.onWelcomeScreenSelect((WelcomeScreenType) obj);
            case 14:
                return ChatComponentsPreviewKt.onSpeechChange((Speech) obj);
            case 15:
                return ChatComponentsPreviewKt.onUtteranceClick((Utterance) obj);
            case 16:
                return ChatComponentsPreviewKt.onUtteranceCopy((Utterance) obj);
            case 17:
                return ChatComponentsPreviewKt.onPromptEdit((PromptConfiguration) obj);
            case 18:
                return ChatComponentsPreviewKt.onTextSubmit((String) obj);
            case 19:
                return ChatComponentsPreviewKt.onUtteranceFeedback((Utterance) obj);
            case 20:
                return AwsJsonSerializationConfig.configure((ConfigBuilder) obj);
            case 21:
                // Null-checks the table scope before SqlSupport.apply fills it.
                ContentScope sqliteTable = (ContentScope) obj;
                sqliteTable.getClass();
                SqlSupport.apply(sqliteTable);
                return unit;
            case 22:
                // Reads the SyncContext stored in the scope's state and registers a coroutine
                // under the default sync key, built from its ranges, the scope and its block.
                Scope scope = (Scope) obj;
                scope.getClass();
                SyncContext syncContext = (SyncContext) scope.state;
                SuspendLambda block = syncContext.block;
                Ranges ranges = syncContext.ranges;
                scope.register(SyncKeys.DEFAULT, new SyncCoroutine(ranges, scope, (Function2) block, null));
                return unit;
            case 23:
                // Cases 23 and 24 append a literal 't' or 'T' to the pattern.
                Pattern pattern = (Pattern) obj;
                pattern.getClass();
                TextUtils.appendChar(pattern, 't');
                return unit;
            case 24:
                Pattern pattern2 = (Pattern) obj;
                pattern2.getClass();
                TextUtils.appendChar(pattern2, 'T');
                return unit;
            // Only null-checks the formatter; nothing is appended.
            case 25:
                ((Formatter) obj).getClass();
                return unit;
            case 26:
                // Appends ':' and then a field with Count.ZERO, followed by an optional section
                // that case 27 fills.
                Formatter formatter = (Formatter) obj;
                formatter.getClass();
                TextUtils.appendChar(formatter, ':');
                formatter.appendField(Count.ZERO);
                TextUtils.optional(formatter, "", new ConverterFunction(27));
                return unit;
            case 27:
                Formatter formatter2 = (Formatter) obj;
                formatter2.getClass();
                // Appends '.' and then a constraint over the range 1 to 9; the formatter must also
                // be a Writer or the cast throws ClassCastException.
                TextUtils.appendChar(formatter2, '.');
                ((Writer) formatter2).appendConstraint(new Constraint(new IntRange(1, 9)));
                return unit;
            case 28:
                // Only null-checks the markers; nothing else happens.
                Markers markers = (Markers) obj;
                markers.getClass();
                return unit;
            default:
                // Appends the leading part, then ':', then the trailing part, then an optional
                // section built by MetricActionDispatcher(2).
                Document document = (Document) obj;
                document.getClass();
                Document.appendLeading(document);
                TextUtils.appendChar(document, ':');
                Document.appendTrailing(document);
                TextUtils.optional(document, "", new MetricActionDispatcher(2));
                return unit;
        }
        return result;
    }
}

/*
 * Packs many unrelated one-argument functions into one UnaryFunction class. The kind field, fixed
 * at construction, selects the branch that invoke runs, and each branch casts its argument to the
 * type it expects, so passing the wrong type for a kind throws ClassCastException. The branches
 * convert resource ids, build a descriptor of JSON element types, measure text offsets around a
 * cursor, look up back-stack sequences, create view-model factories and query PROCESS_TEXT
 * activities. Any kind outside 0 to 28 formats its argument as a Dimension.
 */
package app.cloudwatch.mapping;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.i1_2;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Dimension;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig;
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen;

import teltetor.AlarmListCompanion;

import actions.SeparableComponent;

import lifecycle.LifecycleHelper;

import app.list.state.StateHolderViewModel;

import types.SerializerHost;

import geometry.Axis;

import core.EmptyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import collections.CollectionHelpers;

import kotlinx.serialization.json.b_2;

import scope.ContentScope;
import scope.StringKeys;

import navigation.BackStackEntry;
import navigation.Sequence;

import resources.ResourceId;
import resources.ResourcePair;

import elements.ElementProvider;

import composer.ComposerUpdater;
import composer.ContentBinding;
import composer.Settings;

import schema.IndexedValue;
import schema.ItemDetails;
import schema.ItemHolder;
import schema.Range;
import schema.SchemaNode;
import schema.TimestampSettingsBuilder;

import jsonutil.JsonStrings;

import offsets.OffsetRange;

import lambdas.UnaryFunction;

import app.descriptors.factory.DescriptorFactory;

import descriptors.SerialDescriptorBuilder;

import serializers.SerializerUtils;

import viewmodel.ViewModelCreationExtras;

import emoji.EmojiSupport;

public final class AlarmMapper implements UnaryFunction {
    /**
     * Selects the branch in invoke and is final, so each instance always behaves as one function.
     */
    public final int kind;
    /**
     * The screen argument is not used; this constructor always selects kind 23.
     */
    public AlarmMapper(CloudWatchAlarmListScreen screen) {
        super();
        this.kind = 23;
    }
    public AlarmMapper(int i) {
        super();
        this.kind = i;
    }
    @Override
    public Object invoke(Object obj) {
        switch(kind) {
            case 0: {
                RecentResource model = (RecentResource) obj;
                return RecentResourceConfig.ignoreResourceClick(model);
            }
            case 1: {
                // Kinds 1 and 2 are inverse conversions of a map entry. Kind 1 unwraps a
                // ResourceId key to its value, and kind 2 wraps a String key into a ResourceId;
                // the value passes through unchanged in both.
                Map.Entry entry = (Map.Entry) obj;
                return new ResourcePair(((ResourceId) entry.getKey()).value, entry.getValue());
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                return new ResourcePair(new ResourceId((String) entry.getKey()), entry.getValue());
            }
            case 3: {
                // Kinds 3 and 4 are the same round trip for a single id: ResourceId to its value,
                // and String to a new ResourceId.
                ResourceId id = (ResourceId) obj;
                return id.value;
            }
            case 4: {
                String model = (String) obj;
                return new ResourceId(model);
            }
            case 5: {
                // Adds five elements named after the JSON element types, in the order Primitive,
                // Null, Literal, Object, Array. Each element is backed by an ElementProvider
                // around a DescriptorFactory whose kind runs from 24 to 28 in that same order.
                SerialDescriptorBuilder javaScriptObject = (SerialDescriptorBuilder) obj;
                DescriptorFactory recentResource = new DescriptorFactory(24);
                javaScriptObject.element("JsonPrimitive", new ElementProvider(recentResource));
                DescriptorFactory resourceId = new DescriptorFactory(25);
                javaScriptObject.element("JsonNull", new ElementProvider(resourceId));
                DescriptorFactory resourcePair = new DescriptorFactory(26);
                javaScriptObject.element("JsonLiteral", new ElementProvider(resourcePair));
                DescriptorFactory trail = new DescriptorFactory(27);
                javaScriptObject.element("JsonObject", new ElementProvider(trail));
                DescriptorFactory alarm = new DescriptorFactory(28);
                javaScriptObject.element("JsonArray", new ElementProvider(alarm));
                return EmptyResult.INSTANCE;
            }
            case 6: {
                Map.Entry entry = (Map.Entry) obj;
                String key = (String) entry.getKey();
                b_2 value = (b_2) entry.getValue();
                // Produces "key:value" with no space around the colon. The key is written through
                // JsonStrings.appendKey, and the value through its own toString.
                StringBuilder sb = new StringBuilder();
                JsonStrings.appendKey(sb, key);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            }
            case 7: {
                Object plugin;
                SerializerHost currentScrollPosition = (SerializerHost) obj;
                plugin = SerializerUtils.describe(currentScrollPosition);
                return plugin;
            }
            case 8: {
                int context2;
                SchemaNode tree = (SchemaNode) obj;
                context2 = ContentBinding.defaultValue;
                return EmptyResult.INSTANCE;
            }
            case 9: {
                // Identity function for Long; any other argument type fails the cast.
                Long value = (Long) obj;
                return value;
            }
            case 10: {
                // Like kind 8, this kind only casts its argument to SchemaNode and returns
                // EmptyResult.INSTANCE. Kind 11 returns it without even casting.
                SchemaNode null2 = (SchemaNode) obj;
                return EmptyResult.INSTANCE;
            }
            case 11: {
                return EmptyResult.INSTANCE;
            }
            case 12: {
                SeparableComponent container = (SeparableComponent) obj;
                String componentType = container.layout.text;
                long position = container.position;
                int remoteRouteDataType = TimestampSettingsBuilder.defaultValue;
                // The cursor is the low 32 bits of position. For example, position
                // 0x0000000500000007 gives cursor 7.
                int previousOrCurrentCursorCharPos = (int) (position & 0xffffffffL);
                int rightParenIndex;
                // With the cursor at 0 there is nothing before it, so the result is null.
                if (previousOrCurrentCursorCharPos > 0) {
                    EmojiSupport emojiSupport = Settings.getEmojiSupport();
                    if (emojiSupport == null) {
                        // Steps back one code point. From cursor 7 this gives 6, or 5 when chars 5
                        // and 6 form a surrogate pair. It throws IndexOutOfBoundsException if the
                        // cursor lies past the end of the text.
                        rightParenIndex = Character.offsetByCodePoints(componentType, previousOrCurrentCursorCharPos, -1);
                    } else {
                        rightParenIndex = emojiSupport.findPrecedingBreak(previousOrCurrentCursorCharPos - 1, componentType);
                        // fall back to the previous code point when no break was found
                        if (rightParenIndex < 0) {
                            rightParenIndex = Character.offsetByCodePoints(componentType, previousOrCurrentCursorCharPos, -1);
                        }
                    }
                } else {
                    rightParenIndex = -1;
                }
                if (rightParenIndex != -1) {
                    // The first OffsetRange component is the distance backwards from the cursor.
                    // For example, cursor 7 and break 5 give OffsetRange(2, 0).
                    return new OffsetRange((int) (container.position & 0xffffffffL) - rightParenIndex, 0);
                }
                return null;
            }
            case 13: {
                SeparableComponent container = (SeparableComponent) obj;
                String componentType = container.layout.text;
                long position = container.position;
                int remoteRouteDataType = TimestampSettingsBuilder.defaultValue;
                // Kind 13 mirrors kind 12 forwards. A break at 9 with cursor 7 gives
                // OffsetRange(0, 2), and -1 means no following break, which yields null.
                int leftOpenParenIndex = Settings.findFollowingBreak((int) (position & 0xffffffffL), componentType);
                if (leftOpenParenIndex == -1) {
                    return null;
                } else {
                    return new OffsetRange(0, leftOpenParenIndex - ((int) (container.position & 0xffffffffL)));
                }
            }
            case 14: {
                SeparableComponent container = (SeparableComponent) obj;
                // Kinds 14 to 17 follow the same pattern with offsets that the container supplies,
                // and a null offset gives a null result. The start and previous offsets measure
                // backwards into the first component, while the end and next offsets measure
                // forwards into the second.
                Number number = container.startOffset();
                if(number != null) {
                    int i = number.intValue();
                    int remoteRouteDataType = TimestampSettingsBuilder.defaultValue;
                    return new OffsetRange((int) (container.position & 0xffffffffL) - i, 0);
                } else {
                    return null;
                }
            }
            case 15: {
                SeparableComponent container = (SeparableComponent) obj;
                Number number = container.endOffset();
                if (number != null) {
                    int i = number.intValue();
                    int remoteRouteDataType = TimestampSettingsBuilder.defaultValue;
                    return new OffsetRange(0, i - (int) (container.position & 0xffffffffL));
                } else {
                    return null;
                }
            }
            case 16: {
                SeparableComponent container = (SeparableComponent) obj;
                Number number = container.previousOffset();
                if (number != null) {
                    int i = number.intValue();
                    int remoteRouteDataType = TimestampSettingsBuilder.defaultValue;
                    return new OffsetRange((int) (container.position & 0xffffffffL) - i, 0);
                } else {
                    return null;
                }
            }
            case 17: {
                SeparableComponent container = (SeparableComponent) obj;
                Number number = container.nextOffset();
                if(number != null) {
                    int i = number.intValue();
                    int remoteRouteDataType = TimestampSettingsBuilder.defaultValue;
                    return new OffsetRange(0, i - (int) (container.position & 0xffffffffL));
                } else {
                    return null;
                }
            }
            case 18: {
                List args = (List) obj;
                // Expects at least two elements: index 0 is a Float size and index 1 a Boolean
                // that selects the axis. For example, [2.5f, true] gives a vertical
                // ComposerUpdater with 2.5.
                return new ComposerUpdater(((Boolean) args.get(1)).booleanValue() ? Axis.Vertical : Axis.Horizontal, ((Float) args.get(0)).floatValue());
            }
            case 19: {
                Range observerId = (Range) obj;
                Object item = observerId.item;
                // The range gains a companion only when its item is an ItemHolder whose details
                // have at least one of the indexed, first, previous or next fields set. Otherwise
                // the result is a one-element list holding the range itself.
                if (item instanceof ItemHolder) {
                    ItemDetails itemDetails = ((ItemHolder) item).details();
                    if (itemDetails != null && (itemDetails.indexed != null || itemDetails.first != null
                            || itemDetails.previous != null || itemDetails.next != null)) {
                        ItemDetails details = ((ItemHolder) observerId.item).details();
                        IndexedValue indexed;
                        // When indexed is missing, a default IndexedValue is used, so the
                        // companion range is still created.
                        if (details == null || (indexed = details.indexed) == null) {
                            indexed = new IndexedValue(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65535);
                        }
                        // The companion keeps the original start and end and carries the indexed
                        // value as its item, and it comes after the original in the list.
                        return CollectionHelpers.listOf(new Range[]{
                                observerId,
                                new Range(indexed, observerId.start, observerId.end)
                        });
                    }
                }
                return CollectionHelpers.listOf(new Range[]{observerId});
            }
            case 20: {
                ContentScope impressionObject = (ContentScope) obj;
                // Stores EmptyResult.INSTANCE under StringKeys.FLAG in the given scope.
                impressionObject.set(StringKeys.FLAG, EmptyResult.INSTANCE);
                return EmptyResult.INSTANCE;
            }
            case 21: {
                ViewModelCreationExtras creationExtras = (ViewModelCreationExtras) obj;
                // The creation extras are not read, and each call returns a new factory.
                return new LifecycleHelper.Factory();
            }
            case 22: {
                int index = ((Integer) obj).intValue();
                // Integer division that truncates toward zero: 13 gives 2, 5 gives 0 and -7 gives
                // -1.
                return index / 6;
            }
            case 23: {
                EmptyResult unit = (EmptyResult) obj;
                // Kind 23 is the one the screen constructor selects; it takes an EmptyResult and
                // returns EmptyResult.INSTANCE.
                AlarmListCompanion alarmListCompanion = CloudWatchAlarmListScreen.Companion;
                return EmptyResult.INSTANCE;
            }
            case 24: {
                Context context = (Context) obj;
                // Asks the package manager for activities that handle the PROCESS_TEXT action on
                // text/plain, with no query flags.
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(
                        new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                        0
                );
                // Sized to the query result and filled in its order, so the kept activities stay
                // in the order the package manager returned them. A checkSelfPermission result of
                // 0 is PackageManager.PERMISSION_GRANTED.
                List<ResolveInfo> destination = new ArrayList<>(queryIntentActivities.size());
                for (Object plugin : queryIntentActivities) {
                    ResolveInfo info = (ResolveInfo) plugin;
                    // other apps' activities must be exported and their permission granted
                    if (!context.getPackageName().equals(info.activityInfo.packageName) && (!info.activityInfo.exported || (info.activityInfo.permission != null && context.checkSelfPermission(info.activityInfo.permission) != 0))) {
                        continue;
                    }
                    destination.add(info);
                }
                return destination;
            }
            case 25: {
                ViewModelCreationExtras creationExtras = (ViewModelCreationExtras) obj;
                // Builds the view model from the creation extras through i1_2.b.
                return new StateHolderViewModel(i1_2.b(creationExtras));
            }
            case 26: {
                BackStackEntry entry = (BackStackEntry) obj;
                Sequence sequence = entry.sequence;
                // The sequence is returned only when its route matches the entry's destination id;
                // otherwise the result is null. Kind 27 applies the same test.
                if (sequence != null && sequence.info.route == entry.destination.id) {
                    return sequence;
                }
                return null;
            }
            case 27: {
                BackStackEntry observerId = (BackStackEntry) obj;
                Sequence sequence = observerId.sequence;
                if (sequence != null && sequence.info.route == observerId.destination.id) {
                    return sequence;
                }
                return null;
            }
            case 28: {
                BackStackEntry entry = (BackStackEntry) obj;
                // Maps a back-stack entry to its destination id.
                return entry.destination.id;
            }
            default:
                // Covers every kind not listed above, including negative values and values above
                // 28.
                return CloudWatchUtils.formatDimension((Dimension) obj);
        }
    }
}

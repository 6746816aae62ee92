/*
 * Renders a Row component from its JSON description. It logs unknown properties and resolves
 * "justify" and "align" either from literals or through the JSON path reader. These values become
 * a horizontal arrangement and a vertical alignment for a row node, and a spacing-type justify
 * makes the row fill the width. Children come either from an explicit id list or from a template
 * path. Listed children pass through renderWeightedItem, which reads per-component weights from
 * the ambient UiDefinition. Templated children are rendered once per array index or object key,
 * each with its own reader and key supplied as composition locals.
 */
package app.a2ui;

import android.util.Log;

import app.notifications.db.NotificationQueryAction;
import app.a2ui.json.JsonPathReader;
import app.a2ui.model.Accessibility;
import app.a2ui.model.ExplicitComponentList;
import app.a2ui.model.LiteralStringValue;
import app.a2ui.model.NamedSource;
import app.a2ui.model.PathStringValue;
import app.a2ui.model.RuleParser;
import app.a2ui.model.TemplateReference;
import collections.ArrayUtils;
import collections.ArraysKt;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.IntIterator;
import com.amazon.aws.console.mobile.a2ui.model.Component;
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition;
import errors.ComposeErrors;
import app.util.StringDescriptorFactory;
import functions.ComposableSlot;
import functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import lambdas.ComposableLambdaKt;
import lambdas.ComposerSlot;
import layout.Arrangement;
import layout.BoxLayout;
import layout.HorizontalArrangement;
import layout.MeasurePolicyRow;
import layout.RowKt;
import layout.RowScopeImpl;
import layout.SizeKt;
import measure.MeasurePolicy;
import node.ComposeNodeInfo;
import node.ComposeUiNodeConstants;
import node.ComposeUiNodeFactory;
import providers.Router;
import ranges.IntRange;
import ranges.IntRangeIterator;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ScopeUpdateScope;
import semantics.Semantics;
import sets.SetFilter;
import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import uikit.ChildrenSpec;
import uikit.DynamicValue;
import uikit.DynamicValueParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class RowComponent {
    /**
     * Registers this renderer under the component type name "Row".
     */
    public static final NamedSource rowType = new NamedSource("Row", CardComponentsKt.singletonLambda10);
    /**
     * These four are the only properties read; any others are logged as unexpected.
     */
    public static final Set knownProperties = ArrayUtils.setOf(new String[]{"children", "justify", "align", "accessibility"});

    /**
     * num is the optional weight, str is the child component id, and the slot renders that id.
     * Mask fields sit at 6 (row scope), 48 (num), 384 (slot) and 3072 (str).
     */
    public static final void renderWeightedItem(Integer num, ComposableSlot composableSlot, String str, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(349655439);
        // The row scope is a singleton, so its change check only runs when the caller leaves field
        // 6 empty.
        RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(rowScope) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(num) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(composableSlot) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changed(str) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, the "unchanged" code for all four fields. The body may be skipped
        // only in that case.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            // A positive weight wraps the item in a weighted box
            if (num != null && num.intValue() > 0) {
                composerImpl.startReplaceGroup(1289635686);
                // The integer weight becomes a float with fill set to true. For example, weight 2
                // gives weight(2.0f, true), so the item takes twice the leftover width of a
                // weight-1 sibling.
                float weight = num.intValue();
                Modifier weighted = rowScope.weight(ModifierCompanion.INSTANCE, weight, true);
                // A top-start box is the weighted wrapper, so the child keeps its own size inside
                // the weighted cell.
                MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposerSlot locals = composerImpl.currentLocals();
                Modifier materialized = ComposedModifierKt.materialize(weighted, composerImpl);
                ComposeNodeInfo.companion.getClass();
                ComposeUiNodeFactory factory = ComposeUiNodeConstants.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposerKt.update(boxPolicy, composerImpl, ComposeUiNodeConstants.setMeasurePolicy);
                ComposerKt.update(locals, composerImpl, ComposeUiNodeConstants.setLocals);
                ComposerKt.updateKeyHash(composerImpl, keyHash, ComposeUiNodeConstants.setKeyHash);
                ComposerKt.reconcile(composerImpl, ComposeUiNodeConstants.setDeferred);
                ComposerKt.update(materialized, composerImpl, ComposeUiNodeConstants.setModifier);
                // The change bits are remapped for the slot. The slot's field (128–512) shifts
                // down 3 to 16–64, and str's field (1024–4096) shifts down 9 to 2–8. For example,
                // an unchanged str at 1024 becomes 2.
                composableSlot.invoke(str, composerImpl, ((i2 >> 3) & 112) | ((i2 >> 9) & 14));
                composerImpl.endGroup(true);
                // The box node is closed first, then the replace group for this branch.
                composerImpl.endGroup(false);
            } else {
                // A null, zero or negative weight renders the child directly in the row, with no
                // wrapper node.
                composerImpl.startReplaceGroup(1289747472);
                composableSlot.invoke(str, composerImpl, ((i2 >> 3) & 112) | ((i2 >> 9) & 14));
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The stored ComponentRenderLambda holds the same arguments, so this item can recompose on
        // its own.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new ComponentRenderLambda(num, composableSlot, str, i, 1);
        }
    }

    /**
     * The mask layout and skip rule match the card renderer. Fields 6, 48 and 384 belong to the
     * JSON object, the slot and the path reader.
     */
    public static final void renderRow(JsonObject jsonObject, ComposableSlot composableSlot, JsonPathReader jsonPathReader, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(637793429);
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changedInstance(jsonObject) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(composableSlot) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= ((512 & i) == 0 ? composerImpl.changed(jsonPathReader) : composerImpl.changedInstance(jsonPathReader)) ? 256 : 128;
        }
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            jsonObject.getClass();
            Set set = knownProperties;
            set.getClass();
            // Unexpected keys only produce an info log tagged "A2UI"; rendering continues.
            Set<String> unexpected = SetFilter.difference(jsonObject.a.keySet(), set);
            if (!unexpected.isEmpty()) {
                Log.i("A2UI", "Row received unexpected properties: " + unexpected);
            }
            // children parses to an explicit id list, a template reference or null. Any other
            // result throws further down.
            ChildrenSpec children = DynamicValueParser.parseChildren((JsonElement) jsonObject.get("children"));
            DynamicValue justifyValue = DynamicValueParser.parseValue((JsonElement) jsonObject.get("justify"));
            // A literal justify is used as is, and a path-bound justify is looked up through the
            // reader. Anything else, including a missing property, gives null.
            String stringValue = justifyValue instanceof LiteralStringValue ? ((LiteralStringValue) justifyValue).value : justifyValue instanceof PathStringValue ? jsonPathReader.getStringValue(((PathStringValue) justifyValue).path) : null;
            DynamicValue alignValue = DynamicValueParser.parseValue((JsonElement) jsonObject.get("align"));
            // align resolves the same way as justify.
            String stringValue2 = alignValue instanceof LiteralStringValue ? ((LiteralStringValue) alignValue).value : alignValue instanceof PathStringValue ? jsonPathReader.getStringValue(((PathStringValue) alignValue).path) : null;
            // The UI definition may be absent, in which case no child gets a weight.
            UiDefinition uiDefinition = (UiDefinition) composerImpl.consume(Router.LocalUiDefinition);
            List fillingJustifications = ArraysKt.listOf(new String[]{"spacebetween", "spacearound", "spaceevenly"});
            // The check lowercases with Locale.ROOT, so "SpaceBetween" matches. A null justify is
            // never in the list, so the row keeps its natural width.
            boolean fillsWidth = CollectionUtils.contains(fillingJustifications, stringValue != null ? stringValue.toLowerCase(Locale.ROOT) : null);
            Modifier modifier = ModifierCompanion.INSTANCE;
            if (fillsWidth) {
                modifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            }
            RuleParser ruleParser = Accessibility.Companion;
            JsonElement accessibilityElement = (JsonElement) jsonObject.get("accessibility");
            ruleParser.getClass();
            Accessibility accessibility = RuleParser.parseLabelDescription(accessibilityElement);
            String label = accessibility != null ? accessibility.localizeLabel(jsonPathReader) : null;
            // The label becomes a remembered semantics block, keyed on the label string. Each
            // branch uses its own group key so the structure stays consistent.
            if (label != null) {
                composerImpl.startReplaceGroup(-430034876);
                boolean labelChanged = composerImpl.changed(label);
                Object remembered = composerImpl.rememberedValue();
                if (labelChanged || remembered == ComposerConstants.EMPTY) {
                    remembered = new NotificationQueryAction(label, 24);
                    composerImpl.updateRememberedValue(remembered);
                }
                modifier = Semantics.apply(modifier, false, (Function1) remembered);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-429957903);
                composerImpl.endGroup(false);
            }
            HorizontalArrangement arrangement;
            // Matching ignores case: "CENTER" maps to center, and unknown values such as "middle"
            // fall back to start.
            if (stringValue != null) {
                String lowerCase = stringValue.toLowerCase(Locale.ROOT);
                switch (lowerCase) {
                    case "spacearound":
                        arrangement = Arrangement.spaceAround;
                        break;
                    case "center":
                        arrangement = Arrangement.center;
                        break;
                    case "spaceevenly":
                        arrangement = Arrangement.spaceEvenly;
                        break;
                    case "end":
                        arrangement = Arrangement.end;
                        break;
                    case "start":
                        arrangement = Arrangement.start;
                        break;
                    case "spacebetween":
                        arrangement = Arrangement.spaceBetween;
                        break;
                    default:
                        arrangement = Arrangement.start;
                        break;
                }
            } else {
                // With no justify at all, children are spaced 8 apart rather than packed at the
                // start.
                arrangement = Arrangement.spacedBy(8);
            }
            // The default is top. "stretch" and "center" both give centerVertically, "end" gives
            // bottom, and "start" or any other value leaves top.
            VerticalAlignment alignment = Alignment.top;
            if (stringValue2 != null) {
                String lowerCase2 = stringValue2.toLowerCase(Locale.ROOT);
                // The switch runs on hashCode first, and each case then confirms with equals, so a
                // different string sharing a hash changes nothing.
                switch (lowerCase2.hashCode()) {
                    case -1881872635:
                        if (lowerCase2.equals("stretch")) {
                            alignment = Alignment.centerVertically;
                        }
                        break;
                    case -1364013995:
                        if (lowerCase2.equals("center")) {
                            alignment = Alignment.centerVertically;
                        }
                        break;
                    case 100571:
                        if (lowerCase2.equals("end")) {
                            alignment = Alignment.bottom;
                        }
                        break;
                    case 109757538:
                        lowerCase2.equals("start");
                        break;
                }
            }
            // The row node is opened with the same create-or-reuse sequence as the other layout
            // nodes. It closes at the final endGroup(true).
            MeasurePolicyRow rowPolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerSlot locals = composerImpl.currentLocals();
            Modifier materialized = ComposedModifierKt.materialize(modifier, composerImpl);
            ComposeNodeInfo.companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeConstants.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.update(rowPolicy, composerImpl, ComposeUiNodeConstants.setMeasurePolicy);
            ComposerKt.update(locals, composerImpl, ComposeUiNodeConstants.setLocals);
            ComposerKt.updateKeyHash(composerImpl, keyHash, ComposeUiNodeConstants.setKeyHash);
            ComposerKt.reconcile(composerImpl, ComposeUiNodeConstants.setDeferred);
            ComposerKt.update(materialized, composerImpl, ComposeUiNodeConstants.setModifier);
            // Explicit children render in list order, each inside a movable group keyed by its id,
            // so reordering ids keeps each child's composition state.
            if (children instanceof ExplicitComponentList) {
                composerImpl.startReplaceGroup(-712896298);
                for (String str : (ArrayList<String>) ((ExplicitComponentList) children).componentIds) {
                    composerImpl.startMovableGroup(1360438655, str);
                    Map components;
                    Component component;
                    Integer weight;
                    // The weight is null unless the definition, its components map and an entry
                    // for this id all exist.
                    if (uiDefinition != null && (components = uiDefinition.components) != null
                            && (component = (Component) components.get(str)) != null) {
                        weight = component.weight;
                    } else {
                        weight = null;
                    }
                    // The slot's change field (16–112) is shifted up 3 into renderWeightedItem's
                    // slot field at 128–896. Setting 6 fills the row-scope field so that check is
                    // skipped; num and str are left for the callee to compare.
                    renderWeightedItem(weight, composableSlot, str, composerImpl, ((i2 << 3) & 896) | 6);
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
            } else if (children instanceof TemplateReference) {
                composerImpl.startReplaceGroup(-712327572);
                TemplateReference templateReference = (TemplateReference) children;
                String path = templateReference.path;
                // Arrays are keyed by index, objects by their own keys
                Integer size = jsonPathReader.json.getArraySize(jsonPathReader.resolvePath(path));
                List keys;
                // Object keys are only listed when the path does not resolve to an array.
                if (size == null) {
                    keys = jsonPathReader.listKeys(path);
                } else {
                    keys = null;
                }
                if (size != null) {
                    // An array of size 3 yields the keys "0", "1" and "2". The list is presized
                    // from the range, defaulting to 10.
                    IntRange range = StringDescriptorFactory.rangeUntil(0, size);
                    ArrayList indices = new ArrayList<>(ArraysKt.sizeOrDefault(range, 10));
                    keys = indices;
                    Iterator iterator = range.iterator();
                    while (((IntRangeIterator) iterator).hasMore) {
                        indices.add(String.valueOf(((IntIterator) iterator).nextInt()));
                    }
                } else if (keys == null) {
                    keys = EmptyList.INSTANCE;
                }
                // The keys pass through limitItems with the path before iteration.
                Iterator itemIterator = ListRenderer.limitItems(path, keys).iterator();
                while (itemIterator.hasNext()) {
                    androidx.appcompat.widget.y_2[] providers = new androidx.appcompat.widget.y_2[2];
                    String key = (String) itemIterator.next();
                    // Each item gets a reader scoped to path + "/" + key, for example "items/1".
                    JsonPathReader itemReader = jsonPathReader.appendPath(path + "/" + key);
                    // The movable group key comes from buildItemKey, so an item keeps its state
                    // when its position changes.
                    composerImpl.startMovableGroup(-1269874012, ListRenderer.buildItemKey(itemReader, path, key));
                    // The item reader and its key are provided as composition locals for the bound
                    // content lambda.
                    providers[0] = ListRenderer.itemContext.provides(itemReader);
                    providers[1] = ListRenderer.itemIdContext.provides(key);
                    ComposerKt.provideLocals(providers, ComposableLambdaKt.composableLambda(375327023, new BoundContentLambda(composableSlot, templateReference, 1), composerImpl), composerImpl, 56);
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
            } else {
                // Any other non-null children kind throws through ComposeErrors. Null children
                // produce an empty row.
                if (children != null) {
                    throw ComposeErrors.unexpectedBranch(composerImpl, -1269923329, false);
                }
                composerImpl.startReplaceGroup(-710956442);
                composerImpl.endGroup(false);
            }
            // This closes the row node opened above.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The update block replays renderRow with the same arguments when this scope restarts.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new ComponentRenderer(jsonObject, composableSlot, jsonPathReader, i, 3);
        }
    }
}

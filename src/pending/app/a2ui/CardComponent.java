/*
 * Renders a Card component from its JSON description inside a restartable composition group. It
 * logs any property other than child and accessibility. It reads the child's component id and an
 * optional accessibility label, then builds a full-width padded modifier that carries the label as
 * semantics. The card takes its colour from the ambient ButtonColors, and its content lambda
 * passes the child id back to the supplied slot for rendering.
 */
package app.a2ui;

import android.util.Log;

import app.notifications.db.NotificationQueryAction;
import app.a2ui.json.JsonPathReader;
import app.a2ui.model.Accessibility;
import app.a2ui.model.ComponentReference;
import app.a2ui.model.NamedSource;
import app.a2ui.model.RuleParser;
import collections.ArrayUtils;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenLambdaAdapter;
import functions.ComposableSlot;
import functions.Function1;
import jsonutil.JsonElementConverter;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import lambdas.ComposableLambdaKt;
import layout.ModifierExtensions;
import layout.SizeKt;
import app.composable.ButtonColors;
import app.composable.ButtonColorsLocal;
import app.composable.ButtonLayout;
import material.CardColors;
import material.CardElevation;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;
import semantics.Semantics;
import sets.SetFilter;
import shapes.RoundedShapes;
import ui.Modifier;
import ui.ModifierCompanion;

import java.util.Set;

public abstract class CardComponent {
    /**
     * Registers this renderer under the component type name "Card".
     */
    public static final NamedSource cardType = new NamedSource("Card", CardComponentsKt.singletonLambda1);
    /**
     * These are the only properties the renderer reads; every other key is logged as unexpected.
     */
    public static final Set knownProperties = ArrayUtils.setOf(new String[]{"child", "accessibility"});

    /**
     * The low bit of i and its 3-bit fields, one per parameter at 6, 48 and 384, follow the
     * composer's change-mask convention. They are rebuilt into i2 before the skip check.
     */
    public static final void renderCard(JsonObject jsonObject, ComposableSlot composableSlot, JsonPathReader jsonPathReader, Composer composer, int i) {
        boolean endFlag;
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1582030571);
        // Each field is computed here only when the caller left it at zero. The result is 4 when
        // the value changed and 2 when it did not.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changedInstance(jsonObject) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(composableSlot) ? 32 : 16;
        }
        // When bit 512 is set, the reader is compared by instance; otherwise it is compared with
        // changed.
        if ((i & 384) == 0) {
            i2 |= ((512 & i) == 0 ? composerImpl.changed(jsonPathReader) : composerImpl.changedInstance(jsonPathReader)) ? 256 : 128;
        }
        // The second argument is false only when every field holds its "unchanged" code, 2|16|128
        // = 146. Once masked with 147, a bare 146 means the body may be skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            jsonObject.getClass();
            Set set = knownProperties;
            set.getClass();
            // Extra keys are only logged at info level, never rejected. For example,
            // {"child":"a","color":"red"} logs [color] and still renders.
            Set<String> unexpected = SetFilter.difference(jsonObject.a.keySet(), set);
            if (!unexpected.isEmpty()) {
                Log.i("A2UI", "Card received unexpected properties: " + unexpected);
            }
            JsonElement childElement = (JsonElement) jsonObject.get("child");
            // childId is null when "child" is missing, is not a JSON primitive, or has null
            // content. Otherwise it is the componentId of a ComponentReference built from that
            // content.
            String childId = (childElement == null || !(childElement instanceof JsonPrimitive) || (childId = JsonElementConverter.contentOrNull((JsonPrimitive) childElement)) == null) ? null : new ComponentReference(childId).componentId;
            RuleParser ruleParser = Accessibility.Companion;
            JsonElement accessibilityElement = (JsonElement) jsonObject.get("accessibility");
            ruleParser.getClass();
            Accessibility accessibility = RuleParser.parseLabelDescription(accessibilityElement);
            // The label is resolved against the current JSON path reader. It is null when no
            // accessibility block parses.
            String label = accessibility != null ? accessibility.localizeLabel(jsonPathReader) : null;
            composerImpl.startReplaceGroup(87061364);
            // Every card fills the full width and gets symmetric padding with 16 as the first
            // amount.
            Modifier modifier = ModifierExtensions.symmetricPadding(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 16, 0.0f, 2);
            // Both branches open a replace group, each with its own key, so the group structure
            // stays consistent when a label appears or disappears between recompositions.
            if (label != null) {
                composerImpl.startReplaceGroup(1857892561);
                boolean labelChanged = composerImpl.changed(label);
                Object remembered = composerImpl.rememberedValue();
                // The semantics block is remembered and rebuilt only when the label string changes
                // or nothing has been stored yet.
                if (labelChanged || remembered == ComposerConstants.EMPTY) {
                    remembered = new NotificationQueryAction(label, 17);
                    composerImpl.updateRememberedValue(remembered);
                }
                modifier = Semantics.apply(modifier, false, (Function1) remembered);
                endFlag = false;
            } else {
                endFlag = false;
                composerImpl.startReplaceGroup(1857894120);
            }
            // The first endGroup closes whichever branch group was opened. The second closes the
            // group started at key 87061364.
            composerImpl.endGroup(endFlag);
            composerImpl.endGroup(endFlag);
            // The container colour is the cardColor of the ButtonColors provided through
            // LocalColors.
            CardColors cardColors = ButtonLayout.cardColors(((ButtonColors) composerImpl.consume(ButtonColorsLocal.LocalColors)).cardColor, 0L, composerImpl, 14);
            CardElevation elevation = ButtonLayout.cardElevation(2, 62);
            // The card uses 12 percent rounded corners. Its content is a composable lambda that
            // captures childId and the slot, so the child renders only through the caller's slot.
            ButtonLayout.card(modifier, RoundedShapes.roundedPercent(12), cardColors, elevation, null, ComposableLambdaKt.composableLambda(249178887, new ScreenLambdaAdapter(childId, composableSlot, 23), composerImpl), composerImpl, 196608, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // If a restart scope comes back, its update block receives a ComponentRenderer holding the
        // same four arguments, so the scope can be recomposed on its own.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new ComponentRenderer(jsonObject, composableSlot, jsonPathReader, i, 0);
        }
    }
}

/*
 * Renders a feed card component from its JSON description and a data model. renderCardContent
 * reads each card field through readJsonString, either as a literal or as a path into the data
 * model. It shows a shimmer while a path-bound title has no data yet, and otherwise picks one of
 * two layouts: cards whose severity text contains "critical" get an expandable body with a
 * rotating chevron and action emitters, and all other cards get the insight layout. Both layouts
 * go through renderCardFrame, which delays the entrance animation by a position read from the
 * local config and seeds the expanded state from ComponentRegistry.expandedCardIds.
 */
package app.a2ui;

import app.a2ui.json.JsonPathReader;
import app.a2ui.model.LiteralStringValue;
import app.a2ui.model.NamedSource;
import app.a2ui.model.PathStringValue;
import app.bootstrap.MultiVariantSuspendLambda;
import app.closures.ModifierFactory;
import app.closures.SurfaceFactory;
import app.closures.TransactionMode;
import app.lorvolio.ActionSlot;
import app.compose.ComposeLambdaDispatcher;
import app.feed.EmptyLazyHolder;
import app.ui.actions.AnimatableFloat;
import app.ui.actions.ExpandedStateHolder;
import app.ui.actions.FloatAnimations;
import app.ui.actions.TweenSpec;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CardExpandAction;
import core.Unit;
import d1.BorderStroke;
import functions.Function1;
import functions.Function2;
import functions.VoidAction;
import graphics.ColorConstants;
import graphics.ColorValue;
import graphics.SolidColor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;
import app.composable.ButtonColors;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.MutableBooleanState;
import runtime.ScopeUpdateScope;
import runtime.State;
import sizing.SizeLambda;
import strings.StringConcat;
import text.IntParser;
import text.StringUtils;
import theme.Dimens;
import ui.DynamicValue;
import ui.DynamicValueParser;
import ui.ThemeAccessor;

import java.util.Locale;

/**
 * Feed card composable rendering.
 */
public abstract class FeedCardRenderer {

    /** Registration entry for the FeedCard component. */
    public static final NamedSource feedCardTag = new NamedSource("FeedCard", CardComponentsKt.feedCardContent);

    /** Wraps the card content in an animated entrance, staggered by the card's position. */
    public static final void renderCardFrame(
            String colSpan,
            String id,
            ComposableLambda content,
            Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1467049699);
        // Each argument gets a two-bit slot in the flags: colSpan uses 4 when changed and 2 when
        // not, id uses 32 and 16, and the caller's own bits are merged in.
        int i9 = (composerImpl.changed(colSpan) ? 4 : 2) | changed | (composerImpl.changed(id) ? 32 : 16);
        // The body is skipped only when the masked flags equal 146: colSpan and id unchanged,
        // content reported unchanged by the caller (128), and bit 1 clear. For example,
        // renderCardContent passes 384, so unchanged colSpan and id give 2|16|384, which masks to
        // 146.
        if (composerImpl.shouldExecute(i9 & 1, (i9 & 147) != 146)) {
            Integer parsed;
            int position;
            // A null, non-numeric or negative colSpan counts as position 0.
            if (colSpan == null || (parsed = IntParser.toIntOrNull(colSpan)) == null || (position = parsed) < 0) {
                position = 0;
            }
            // At most six steps of 50 ms delay
            int clamp = (position > 6 ? 6 : position) * 50;
            // The card starts expanded only if its id is in the shared expandedCardIds set; a null
            // id never is.
            boolean contains = id != null && ComponentRegistry.expandedCardIds.contains(id);
            Object rememberedValue = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerConstants.EMPTY;
            // The holder is created the first time this group is composed and is not rebuilt when
            // id or contains changes later.
            if (rememberedValue == empty) {
                rememberedValue = new ExpandedStateHolder(contains);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ExpandedStateHolder holder = (ExpandedStateHolder) rememberedValue;
            // (i9 & 112) == 32 means id was flagged changed, so the effect lambda is rebuilt for a
            // new id or a new holder.
            boolean changedInstance = composerImpl.changedInstance(holder) | ((i9 & 112) == 32);
            Object rd = composerImpl.rememberedValue();
            if (changedInstance || rd == empty) {
                rd = new MultiVariantSuspendLambda(holder, id, null, 12);
                composerImpl.updateRememberedValue(rd);
            }
            Function2 effect = (Function2) rd;
            ComposerKt.runEffect(Unit.INSTANCE, composerImpl, effect);
            // The transition and the size animation use the same 320 tween with the staggered
            // delay, so cards further down start later.
            TransactionMode tween = ModifierFactory.transactionMode(AnimatableFloat.tweenSpec(
                    320,
                    clamp,
                    null,
                    4
            ), 0f, 2);
            TweenSpec sizeSpec = AnimatableFloat.tweenSpec(
                    320,
                    clamp,
                    null,
                    4
            );
            // The size callback is remembered once, so the modifier gets the same instance in
            // every composition.
            Object rd2 = composerImpl.rememberedValue();
            if (rd2 == empty) {
                rd2 = new SizeLambda(22);
                composerImpl.updateRememberedValue(rd2);
            }
            SurfaceFactory.surface(
                    holder,
                    null,
                    tween.transition(ModifierFactory.animatedSize(sizeSpec, (Function1) rd2)),
                    null,
                    null,
                    ComposableLambdaKt.composableLambda(177301317, new ActionSlot(content, 1), composerImpl),
                    composerImpl,
                    196608,
                    26
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original changed, colSpan, id and content so this group
            // can recompose by itself.
            endRestartGroup.block = new ComposeLambdaDispatcher(changed, 20, colSpan, id, content);
        }
    }

    /**
     * index is read as the incoming change flags, not as a position. Its bits tell which of
     * component, dataModel, onAction and str the caller already knows to be changed or unchanged.
     * str is the last fallback for the card id and the base of the action source.
     */
    public static final void renderCardContent(int index, String str, JsonObject component, Composer composer, JsonPathReader dataModel, Function1 onAction) {
        String concat = str;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1085098109);
        int pack;
        // When the caller left component's slot empty (bits 6 clear), the composer compares it
        // itself and records 4 for changed or 2 for unchanged.
        if ((index & 6) == 0) {
            pack = (composerImpl.changedInstance(component) ? 4 : 2) | index;
        } else {
            pack = index;
        }
        if ((index & 48) == 0) {
            // Bit 64 selects identity comparison for dataModel instead of equality.
            pack |= ((index & 64) == 0 ? composerImpl.changed(dataModel) : composerImpl.changedInstance(dataModel)) ? 32 : 16;
        }
        if ((index & 384) == 0) {
            pack |= composerImpl.changedInstance(onAction) ? 256 : 128;
        }
        // str takes the 1024/2048 slot. The body below is skipped only when all four slots read
        // unchanged and bit 1 is clear, which gives a masked value of 1170.
        int i13 = (index & 3072) == 0 ? pack | (composerImpl.changed(str) ? 2048 : 1024) : pack;
        ScopeUpdateScope endRestartGroup;
        if (composerImpl.shouldExecute(i13 & 1, (i13 & 1171) != 1170)) {
            // Each field becomes an empty string when readJsonString returns null, that is, when
            // the key is absent, the literal is empty, or the path yields null or the text "null".
            String jsonString = readJsonString(component, "title", dataModel);
            String str2 = jsonString == null ? "" : jsonString;
            String title = readJsonString(component, "subtitle", dataModel);
            String str3 = title == null ? "" : title;
            String jsonString2 = readJsonString(component, "severity", dataModel);
            String str4 = jsonString2 == null ? "" : jsonString2;
            String jsonString3 = readJsonString(component, "service", dataModel);
            String str5 = jsonString3 == null ? "" : jsonString3;
            String jsonString4 = readJsonString(component, "regionTag", dataModel);
            String str6 = jsonString4 == null ? "" : jsonString4;
            String jsonString5 = readJsonString(component, "detail", dataModel);
            String str7 = jsonString5 == null ? "" : jsonString5;
            String jsonString6 = readJsonString(component, "actionLabel", dataModel);
            String str8 = jsonString6 == null ? "" : jsonString6;
            String jsonString7 = readJsonString(component, "actionType", dataModel);
            String str9 = jsonString7 == null ? "" : jsonString7;
            // actionPayload and kiroAction are looked up straight in the data model rather than in
            // the component, and either may be null.
            JsonElement resolvedActionPayload = dataModel.json.get(dataModel.resolve("actionPayload"));
            String jsonString8 = readJsonString(component, "kiroActionLabel", dataModel);
            String str10 = jsonString8 == null ? "" : jsonString8;
            JsonElement resolvedKiroAction = dataModel.json.get(dataModel.resolve("kiroAction"));
            String cardId = readJsonString(component, "cardId", dataModel);
            // The card id falls back from cardId to id and then to str.
            if (cardId == null && (cardId = readJsonString(component, "id", dataModel)) == null) {
                cardId = concat;
            }
            DynamicValue obj_titleDyn = DynamicValueParser.parse((JsonElement) component.get(
                                    "title"));

            // A title bound to data that has not arrived yet shows a placeholder
            boolean z = false;
            // The placeholder is shown only when the title text is empty, the title is a path
            // binding, and the value at that path is absent or not of the checked JSON element
            // type.
            if (str2.length() == 0 && (obj_titleDyn instanceof PathStringValue)) {
                JsonElement resolved = dataModel
                        .json
                        .get(dataModel.resolve(((PathStringValue) obj_titleDyn).path));
                if (((kotlinx.serialization.json.d_2) (!(resolved instanceof kotlinx.serialization.json.d_2)
                        ? null :
                        resolved)) == null) {
                    z = true;
                }
            }
            if (z) {
                composerImpl.startReplaceableGroup(
                        2062796367
                );
                CardComponentsKt.ShimmerPlaceholder(
                        composerImpl,
                        0
                );
                composerImpl.endReplaceableGroup(false);
                // This branch ends the restart group itself and returns early, so the group is
                // closed exactly once on every path.
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new FeedCardRestartLambda(component, dataModel, onAction, str, index, 0);
                }
                return;
            }
            composerImpl.startReplaceableGroup(
                    2062842495
            );
            composerImpl.endReplaceableGroup(false);
            // The severity colour comes from the raw severity text. The trimmed text decides
            // whether a severity is present and whether it mentions "critical".
            long jLongValue = CardComponentsKt.severityColor(str4);
            String lowerCase = StringUtils.trim(str4).toString();
            boolean z2 = lowerCase.length() > 0;
            String lowerCase2 = lowerCase.toLowerCase(Locale.ROOT);
            boolean containsSequence = StringUtils.contains(lowerCase2, "critical", false);
            // A non-null config value becomes the frame's position and is also appended to the
            // action source. For example, str "feed" with config "2" gives the source "feed:2" and
            // a 100 ms entrance delay.
            String str11 = (String) composerImpl.consume(ConfigDefaults.localConfig);
            if (str11 != null) {
                concat = StringConcat.concat(str, ":", str11);
            }
            // Cards without "critical" in their severity use the insight layout and none of the
            // expand or action state below.
            if (!containsSequence) {
                composerImpl.startReplaceableGroup(2063443182);
                renderCardFrame(str11, cardId, ComposableLambdaKt.composableLambda(-1203407512, new InsightCardLambda(cardId, concat, str5, str4, str2, str3, str7, str6, str8, str9, resolvedActionPayload, str10, resolvedKiroAction, onAction), composerImpl), composerImpl, 384);
                composerImpl.endReplaceableGroup(false);
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new FeedCardRestartLambda(component, dataModel, onAction, str, index, 1);
                }
                return;
            }
            composerImpl.startReplaceableGroup(
                    2064136063
            );
            composerImpl.endReplaceableGroup(false);
            // The starting expanded flag comes from the optional resolver for this card id. With
            // no resolver the card starts collapsed, and the flag is re-read whenever cardId
            // changes.
            Function1 obj_onCardResolvedState = (Function1) composerImpl.consume(EmptyLazyHolder.value);
            boolean changedCardId = composerImpl.changed(cardId);
            Object rememberedValue = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerConstants.EMPTY;
            if (changedCardId || rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.d_2.j(
                        obj_onCardResolvedState != null ? ((Boolean) obj_onCardResolvedState.invoke(cardId)).booleanValue() : false
                );
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableBooleanState mutableBooleanState = (MutableBooleanState) rememberedValue;
            // The chevron target is 90 degrees when expanded and 0 when collapsed, and the
            // rotation animates between the two.
            float rotation = ((Boolean) mutableBooleanState.getValue()).booleanValue() ? 90f : 0f;
            State chevronRotation = FloatAnimations.animateRotation(
                    rotation,
                    null,
                    "chevron",
                    composerImpl,
                    3072,
                    22
            );
            ButtonColors obj_colors = ThemeAccessor.current(composerImpl).colors;
            long j11 = obj_colors.outline;
            long j12 = obj_colors.surface;
            // With a severity present, the surface is tinted with the severity colour at 6% and
            // the border uses it at 18%. Without one, the plain surface and outline colours are
            // used.
            if (z2) {
                j12 = ColorConstants.compositeOver(ColorValue.withAlpha(0.06f, jLongValue), j12);
            }
            long j14 = z2 ?
                    ColorValue.withAlpha(0.18f, jLongValue) :
                    j11;
            long j15 = obj_colors.onSurface;
            long jC = ColorValue.withAlpha(0.5f, j11);
            BorderStroke surface = new BorderStroke(
                    Dimens.borderWidth,
                    new SolidColor(j14)
            );
            // i4 == 256 means onAction was flagged changed. Together with the other checks, it
            // rebuilds each remembered callback when any value it captures changes.
            int i4 = i13 & 896;
            boolean changed = composerImpl.changed(mutableBooleanState) | (i4 == 256) | composerImpl.changed(concat) | composerImpl.changed(cardId);
            Object rd3 = composerImpl.rememberedValue();
            if (changed || rd3 == empty) {
                rd3 = new CardExpandAction(onAction, concat, cardId, mutableBooleanState, 4);
                composerImpl.updateRememberedValue(rd3);
            }
            VoidAction obj_onToggle = (VoidAction) rd3;
            boolean changed2 = (i4 == 256) | composerImpl.changed(concat) | composerImpl.changed(cardId) | composerImpl.changed(str9) | composerImpl.changedInstance(resolvedActionPayload);
            Object rd4 = composerImpl.rememberedValue();
            if (changed2 || rd4 == empty) {
                rd4 = new PayloadActionEmitter(onAction, concat, cardId, str9, resolvedActionPayload, 1);
                composerImpl.updateRememberedValue(rd4);
            }
            VoidAction obj_emitActionFromPayload = (VoidAction) rd4;
            boolean changed3 = (i4 == 256) | composerImpl.changed(concat) | composerImpl.changed(cardId) | composerImpl.changedInstance(resolvedKiroAction);
            Object rd5 = composerImpl.rememberedValue();
            if (changed3 || rd5 == empty) {
                rd5 = new KiroLaunchEmitter(onAction, concat, cardId, resolvedKiroAction, 1);
                composerImpl.updateRememberedValue(rd5);
            }
            VoidAction obj_emitKiroAction = (VoidAction) rd5;
            // The label text flips with the expanded flag and is passed into the card body.
            String str12 = ((Boolean) mutableBooleanState.getValue()).booleanValue() ? "Collapse card" : "Expand card";
            renderCardFrame(
                    str11,
                    cardId,
                    ComposableLambdaKt.composableLambda(-194003590, new ChartSection(containsSequence, z2, jLongValue, str12, obj_onToggle, j12, obj_colors, surface, lowerCase, str6, jC, str5, j15, cardId, str2, str3, mutableBooleanState, chevronRotation, str7, resolvedActionPayload, str8, obj_emitActionFromPayload, resolvedKiroAction, str10, obj_emitKiroAction, onAction, concat), composerImpl),
                    composerImpl,
                    384
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Reached only from the critical layout or a skipped body; the shimmer and insight
        // branches have already set their own restart block and returned.
        endRestartGroup.block = new FeedCardRestartLambda(component, dataModel, onAction, str, index, 2);
    }

    /**
     * Returns a non-empty literal as it is and resolves a path binding through dataModel,
     * rejecting a null result or the text "null". An empty literal, an absent key or any other
     * value kind gives null, but an empty string read through a path is returned as is.
     */
    public static final String readJsonString(JsonObject component, String key, JsonPathReader dataModel) {
        String str;
        JsonElement jsonElement = (JsonElement) component.get(key);
        DynamicValue obj_parse = DynamicValueParser.parse(jsonElement);
        if (obj_parse != null) {
            if (obj_parse instanceof LiteralStringValue) {
                String literal = ((LiteralStringValue) obj_parse).value;
                if (literal.length() > 0) {
                    return literal;
                }
            } else if (obj_parse instanceof PathStringValue) {
                str = dataModel.getStringValue(((PathStringValue) obj_parse).path);
                if (str != null && !str.equals("null")) {
                    return str;
                }
            }
        }
        return null;
    }
}

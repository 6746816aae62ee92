/*
 * Renders a loading indicator driven by a JSON property object: a row of three animated dots
 * followed by gradient-coloured text showing one message from a list. LoadingLabel reads the
 * messages array, and it resolves visible, intervalMs and dotColor either as literal strings or
 * through the path reader, with resolveText handling the last two. It then remembers an index
 * state and a rotation effect tied to the message list and the interval. WaveDots draws the dots
 * in the resolved colour. Both composables compute dirty flags, then render or skip, and then
 * register a restart block that calls them again with the same arguments.
 */
package app.a2ui;

import android.util.Log;
import app.ui.actions.AnimatableFloat;
import app.ui.actions.AnimatedFloatState;
import animation.DotOffsetAnimation;
import animation.Easings;
import app.ui.actions.RepeatMode;
import animation.Transition;
import app.ui.actions.TweenSpec;
import brush.BrushHelpers;
import components.DotOffsetLambda;
import app.a2ui.json.JsonPathReader;
import draw.ClipKt;
import drawscope.DrawStyle;
import dynamic.DynamicValue;
import dynamic.DynamicValueParser;
import font.FontFamily;
import font.FontStyle;
import font.FontSynthesis;
import font.FontWeight;
import d1.BackgroundKt;
import graphics.Brush;
import graphics.Color;
import graphics.GraphicsKt;
import graphics.Shadow;
import intl.LocaleList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import layout.Arrangement;
import layout.ArrangementSpacing;
import layout.BoxKt;
import layout.MeasurePolicyRow;
import layout.ModifierExtensions;
import layout.RowKt;
import layout.SizeKt;
import material.TextKt;
import app.a2ui.model.LiteralStringValue;
import app.a2ui.model.NamedSource;
import app.a2ui.model.PathStringValue;
import node.ComposeUiNodeConstants;
import node.NodeFactory;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.EmptySlot;
import runtime.MutableIntState;
import runtime.ScopeUpdateScope;
import runtime.StaticCompositionLocal;
import saveable.SaverSpec;
import shape.RoundedCornerShapes;
import slots.ComposerSlot;
import strings.StringConcat;
import style.BaselineShift;
import style.LineHeightStyle;
import style.TextAlign;
import style.TextDecoration;
import style.TextGeometricTransform;
import style.TextIndent;
import style.TextMotion;
import theme.Colors;
import theme.Dimens;
import typography.ParagraphStyle;
import typography.PlatformTextStyle;
import typography.SpanStyle;
import schema.TextStyle;
import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;

public abstract class LoadingLabelKt {
   public static final NamedSource loadingLabelType = new NamedSource("LoadingLabel", CardComponentsKt.loadingLabelRenderer);
   /**
    * Composition local that LoadingLabel reads as a Boolean; when it is true, a reconnection
    * message is put at the front of the list. Its default comes from the SaverSpec built in the
    * static block.
    */
   public static final StaticCompositionLocal messagesSaver;
   /**
    * The four property keys LoadingLabel reads. Any other key in the properties object is only
    * logged, never rejected.
    */
   public static final Set knownPropertyNames;

   /**
    * Draws three dots in dotColor inside a bottom-aligned row spaced by Dimens.spacingSmall, each
    * with its own repeating vertical animation. LoadingLabel calls it with changed = 0, and the
    * restart block passes the old flags with bit 1 set.
    */
   public static final void WaveDots(long dotColor, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(-1024923258);
      // The value 4 marks dotColor as changed and 2 as unchanged, and the caller's flags are ORed
      // in. With changed = 0 and the same colour, dirty is 2, and because (2 & 3) == 2,
      // shouldExecute may skip the body. A new colour gives dirty 4, and (4 & 3) = 0 forces
      // execution.
      int dirty = (impl.changed(dotColor) ? 4 : 2) | changed;
      if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // A single transition labelled "wave-dots" is shared by all three dot animations.
         Transition transition = AnimatableFloat.createTransition("wave-dots", impl, 0);
         ArrangementSpacing defaultArrangement = Arrangement.START;
         MeasurePolicyRow rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dimens.spacingSmall), Alignment.BOTTOM, impl, 6);
         int keyHash = Long.hashCode(impl.compoundKeyHash);
         ComposerSlot localMap = impl.currentCompositionLocalMap();
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Modifier materialized = ComposedModifierKt.materialize(modifier, impl);
         NodeFactory factory = ComposeUiNodeConstants.CONSTRUCTOR;
         // Emits the row layout node: a new node is created while inserting and the existing node
         // is reused otherwise, and then its measure policy, locals, key hash and modifier are
         // set.
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerKt.setNodeProperty(rowPolicy, impl, ComposeUiNodeConstants.SET_MEASURE_POLICY);
         ComposerKt.setNodeProperty(localMap, impl, ComposeUiNodeConstants.SET_LOCAL_MAP);
         ComposerKt.setCompositeKeyHash(impl, keyHash, ComposeUiNodeConstants.SET_KEY_HASH);
         ComposerKt.applyOnReuse(impl, ComposeUiNodeConstants.APPLY_ON_REUSE);
         ComposerKt.setNodeProperty(materialized, impl, ComposeUiNodeConstants.SET_MODIFIER);
         impl.startReplaceGroup(1415088917);
         // Three dots bouncing with a staggered delay
         for (int i = 0; i < 3; i++) {
            // Each dot animates from 0 to -18 over 500 ms with linear easing and repeats in
            // reverse. The delay i * -150 gives 0, -150 and -300 for the three dots, and the
            // labels come out as "dot-0-y", "dot-1-y" and "dot-2-y".
            TweenSpec tween = AnimatableFloat.tween(500, 0, Easings.LINEAR, 2);
            AnimatedFloatState offset = AnimatableFloat.animateFloat(transition, 0.0F, -18.0F, new DotOffsetAnimation(tween, RepeatMode.Reverse, i * -150),
                    StringConcat.concat("dot-", i, "-y"), impl, 4536, 0);
            Modifier dotModifier = SizeKt.size(modifier, Dimens.dotSize);
            // The graphicsLayer lambda is remembered for each dot and rebuilt only when the offset
            // state object changes; otherwise recomposition reuses the same lambda instance.
            boolean offsetChanged = impl.changed(offset);
            Object remembered = impl.rememberedValue();
            if (offsetChanged || remembered == ComposerEmpty.EMPTY) {
               remembered = new DotOffsetLambda(5, offset);
               impl.updateRememberedValue(remembered);
            }

            // The modifier order is size, graphics layer, circular clip, then the dotColor
            // background, so the fill is painted inside the clip applied after the layer.
            BoxKt.box(BackgroundKt.background(ClipKt.clip(GraphicsKt.graphicsLayer(dotModifier, (Function1)remembered), RoundedCornerShapes.CIRCLE), dotColor, GraphicsKt.RECTANGLE_SHAPE), impl, 0);
         }

         // end(false) closes the replace group opened before the loop and end(true) closes the row
         // node. Dropping or swapping either would unbalance the composer's group stack.
         impl.end(false);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      // Runs on both the render and skip paths. The restart block is installed only when
      // endRestartGroup returns a scope, and it calls WaveDots again with the same colour and the
      // caller's flags with bit 1 set.
      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = (nextComposer, nextChanged) -> {
            WaveDots(dotColor, (Composer)nextComposer, ComposerKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         };
      }
   }

   /**
    * Renders the loading label from a JSON property object, resolving path values through
    * resolver. It returns early and emits nothing when visibility resolves to a falsy string.
    */
   public static final void LoadingLabel(JsonObject properties, JsonPathReader resolver, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(1628022121);
      int dirty;
      // The mask 6 holds the state of properties (4 changed, 2 unchanged) and the mask 48 holds
      // the state of resolver (32 changed, 16 unchanged). Each is computed here only when the
      // caller left its field at zero.
      if ((changed & 6) == 0) {
         dirty = (impl.changedInstance(properties) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         // When bit 64 is set, resolver is compared by instance; otherwise it is compared with
         // changed().
         dirty |= ((changed & 64) == 0 ? impl.changed(resolver) : impl.changedInstance(resolver)) ? 32 : 16;
      }

      // The mask 19 covers bit 1 plus both unchanged values, so the test is false only when both
      // arguments are unchanged and bit 1 is clear. With changed = 0 and nothing new, dirty = 2 |
      // 16 = 18 and the body may be skipped. A new properties object gives 4 | 16 = 20, and 20 &
      // 19 = 16, so the body runs.
      if (impl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         // Unknown keys are only logged at info level under tag "A2UI". For example, keys messages
         // and foo log [foo], and rendering continues.
         Set unexpected = SetsKt.minus(properties.keySet(), (Iterable)knownPropertyNames);
         if (!unexpected.isEmpty()) {
            Log.i("A2UI", "LoadingLabel received unexpected properties: " + unexpected);
         }

         JsonElement visibleElement = properties.get("visible");
         boolean visible;
         // Hidden only when "visible" resolves to one of the falsy strings
         resolveVisibility: {
            // An absent key, a dynamic value that is neither a literal nor a path, or a path that
            // resolves to null all leave the label visible.
            if (visibleElement != null) {
               DynamicValue value = DynamicValueParser.parse(visibleElement);
               String text;
               if (value instanceof LiteralStringValue) {
                  text = ((LiteralStringValue)value).value;
               } else {
                  if (!(value instanceof PathStringValue)) {
                     visible = true;
                     break resolveVisibility;
                  }

                  text = resolver.resolve(((PathStringValue)value).path);
                  if (text == null) {
                     visible = true;
                     break resolveVisibility;
                  }
               }

               Set falsyValues = FalsyValues.values;
               // Lowercasing with Locale.ROOT makes the lookup case-insensitive and independent of
               // the device locale, so "NO" is looked up as "no".
               String lowered = text.toLowerCase(Locale.ROOT);
               visible = !falsyValues.contains(lowered);
            } else {
               visible = true;
            }
         }

         // In the hidden case the restart group is ended here and the same restart block is
         // installed before returning. Nothing is emitted, but later recompositions still rerun
         // the function and can show the label again.
         if (!visible) {
            ScopeUpdateScope scope = impl.endRestartGroup();
            if (scope == null) {
               return;
            }

            scope.block = (nextComposer, nextChanged) -> {
               LoadingLabel(properties, resolver, (Composer)nextComposer, ComposerKt.updateChangedFlags(changed | 1));
               return Unit.INSTANCE;
            };
            return;
         }

         // A replace group wraps the building of the message list and is closed by end(false) once
         // the defaults have been applied.
         impl.startReplaceGroup(1161179942);
         JsonElement messagesElement = properties.get("messages");
         List messages;
         // Only a JSON array is read. Each primitive contributes its content, while JSON null and
         // non-primitive items are dropped, so ["a", 3, null, {}] yields ["a", "3"]. Any other
         // type, or a missing key, gives an empty list.
         if (!(messagesElement instanceof JsonArray)) {
            messages = EmptyList.INSTANCE;
         } else {
            ArrayList list = new ArrayList<>();
            for (JsonElement item : (JsonArray)messagesElement) {
               JsonPrimitive primitive;
               if (item instanceof JsonPrimitive) {
                  primitive = (JsonPrimitive)item;
               } else {
                  primitive = null;
               }

               String text;
               if (primitive != null) {
                  text = JsonElementKt.getContentOrNull(primitive);
               } else {
                  text = null;
               }

               if (text != null) {
                  list.add(text);
               }
            }

            messages = list;
         }

         // An empty result, whether from a missing key or an array with no usable items, falls
         // back to four built-in messages, so the list is never empty after this point.
         if (messages.isEmpty()) {
            messages = CollectionsKt.listOf(new String[]{"Checking security", "Checking costs", "Checking reliability", "Analyzing with AI"});
         }

         impl.end(false);
         // When the composition local is true, the reconnection message goes first, ahead of the
         // given or default messages.
         if ((Boolean)impl.consume(messagesSaver)) {
            messages = CollectionsKt.plus((Collection)CollectionsKt.listOf("Re-establishing the connection"), (Iterable)messages);
         }

         if (messages.isEmpty()) {
            ScopeUpdateScope scope = impl.endRestartGroup();
            if (scope == null) {
               return;
            }

            scope.block = (nextComposer, nextChanged) -> {
               LoadingLabel(properties, resolver, (Composer)nextComposer, ComposerKt.updateChangedFlags(changed | 1));
               return Unit.INSTANCE;
            };
            return;
         }

         // The interval arrives as a string and is parsed as a double, then truncated toward zero,
         // so "1500.9" becomes 1500 ms. A missing, blank or non-numeric value yields 1000 ms.
         String intervalText = resolveText(properties.get("intervalMs"), resolver);
         Double intervalValue;
         if (intervalText == null) {
            intervalValue = null;
         } else {
            intervalValue = StringsKt.toDoubleOrNull(intervalText);
         }

         long intervalMs;
         if (intervalValue != null) {
            intervalMs = (long)intervalValue.doubleValue();
         } else {
            intervalMs = 1000L;
         }

         String colorText = resolveText(properties.get("dotColor"), resolver);
         long dotColor;
         if (colorText != null) {
            // The colour string is trimmed and a single leading '#' is removed before parsing.
            String hex = StringsKt.removePrefix(StringsKt.trim((CharSequence)colorText).toString(), "#");
            Color parsed;
            // Accepts RRGGBB or RRGGBBAA
            try {
               int length = hex.length();
               if (length == 6) {
                  CharsKt.checkRadix(16);
                  // Six digits get full alpha, so "#336699" becomes 0xFF336699.
                  long argb = GraphicsKt.colorFromArgb(Long.parseLong(hex, 16) | 0xff000000L);
                  parsed = new Color(argb);
               } else if (length == 8) {
                  String alphaHex = hex.substring(6, 8);
                  CharsKt.checkRadix(16);
                  // With eight digits the last pair is alpha, moved to the top byte. For example,
                  // "33669980" gives 0x80 << 24 | 0x336699 = 0x80336699.
                  long alpha = Long.parseLong(alphaHex, 16) << 24;
                  String rgbHex = hex.substring(0, 6);
                  CharsKt.checkRadix(16);
                  long argb = GraphicsKt.colorFromArgb(Long.parseLong(rgbHex, 16) | alpha);
                  parsed = new Color(argb);
               } else {
                  parsed = null;
               }
            } catch (NumberFormatException e) {
               parsed = null;
            }

            if (parsed != null) {
               dotColor = parsed.value;
            } else {
               dotColor = Colors.defaultDotColor;
            }
         } else {
            dotColor = Colors.defaultDotColor;
         }

         boolean messagesChanged = impl.changed(messages);
         Object remembered = impl.rememberedValue();
         EmptySlot empty = ComposerEmpty.EMPTY;
         // The index state is remembered, and it is replaced by a new MutableIntState, obtained
         // with argument 0, whenever the messages list changes.
         if (messagesChanged || remembered == empty) {
            remembered = androidx.compose.runtime.d_2.g(0);
            impl.updateRememberedValue(remembered);
         }

         MutableIntState index = (MutableIntState)remembered;
         // The list is non-empty here, so lastIndex is at least 0.
         int lastIndex = messages.size() - 1;
         Long intervalKey = intervalMs;
         // The non-short-circuit | runs all three changed() calls on every pass, which keeps the
         // composer's sequence of comparisons stable. Any change rebuilds the rotation effect with
         // the current index state, last index and interval.
         boolean effectChanged = impl.changed(index) | impl.changed(lastIndex) | impl.changed(intervalMs);
         Object effect = impl.rememberedValue();
         int maxIndex;
         if (!effectChanged && effect != empty) {
            maxIndex = lastIndex;
         } else {
            maxIndex = lastIndex;
            MessageRotationEffect rotation = new MessageRotationEffect(maxIndex, intervalMs, index, null);
            impl.updateRememberedValue(rotation);
            effect = rotation;
         }

         // The effect is launched keyed on the messages list and the boxed interval, and the
         // remembered rotation function is its body.
         ComposerKt.launchedEffect(messages, intervalKey, (Function2)effect, impl);
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Modifier rowModifier = ModifierExtensions.symmetricPadding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, Dimens.spacingSmall, 1);
         // The row fills the width, has symmetric padding and centres its children on both axes:
         // the dots first, then the message text.
         MeasurePolicyRow rowPolicy = RowKt.rowMeasurePolicy(Arrangement.CENTER, Alignment.CENTER_VERTICALLY, impl, 54);
         int keyHash = Long.hashCode(impl.compoundKeyHash);
         ComposerSlot localMap = impl.currentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(rowModifier, impl);
         NodeFactory factory = ComposeUiNodeConstants.CONSTRUCTOR;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerKt.setNodeProperty(rowPolicy, impl, ComposeUiNodeConstants.SET_MEASURE_POLICY);
         ComposerKt.setNodeProperty(localMap, impl, ComposeUiNodeConstants.SET_LOCAL_MAP);
         ComposerKt.setCompositeKeyHash(impl, keyHash, ComposeUiNodeConstants.SET_KEY_HASH);
         ComposerKt.applyOnReuse(impl, ComposeUiNodeConstants.APPLY_ON_REUSE);
         ComposerKt.setNodeProperty(materialized, impl, ComposeUiNodeConstants.SET_MODIFIER);
         WaveDots(dotColor, impl, 0);
         Color[] gradient = new Color[4];
         long gradientColor1 = Colors.gradientColor1;
         gradient[0] = new Color(gradientColor1);
         long gradientColor2 = Colors.gradientColor2;
         gradient[1] = new Color(gradientColor2);
         long gradientColor3 = Colors.gradientColor3;
         gradient[2] = new Color(gradientColor3);
         long gradientColor4 = Colors.gradientColor4;
         gradient[3] = new Color(gradientColor4);
         // Four theme colours form a horizontal gradient, which becomes the text brush.
         Brush brush = BrushHelpers.horizontalGradient(CollectionsKt.listOf(gradient), 0.0F, 0.0F, 14);
         int current = index.getIntValue();
         // The index is capped at the last message, so a stored index of 5 with three messages
         // shows messages[2].
         String message = (String)messages.get(current > maxIndex ? maxIndex : current);
         long fontSize = Dimens.labelTextSize;
         FontWeight weight = FontWeight.MEDIUM;
         TextStyle baseStyle = (TextStyle)impl.consume(TextKt.LOCAL_TEXT_STYLE);
         TextStyle defaultStyle = TextStyle.DEFAULT;
         // Copy of the current text style with the gradient brush as foreground
         float alpha = baseStyle.spanStyle.textForegroundStyle.getAlpha();
         SpanStyle span = baseStyle.spanStyle;
         long spanFontSize = span.fontSize;
         FontWeight spanFontWeight = span.fontWeight;
         FontStyle fontStyle = span.fontStyle;
         FontSynthesis fontSynthesis = span.fontSynthesis;
         FontFamily fontFamily = span.fontFamily;
         String fontFeatureSettings = span.fontFeatureSettings;
         long letterSpacing = span.letterSpacing;
         BaselineShift baselineShift = span.baselineShift;
         TextGeometricTransform geometricTransform = span.textGeometricTransform;
         LocaleList localeList = span.localeList;
         long background = span.background;
         TextDecoration decoration = span.textDecoration;
         Shadow shadow = span.shadow;
         DrawStyle drawStyle = span.drawStyle;
         ParagraphStyle paragraph = baseStyle.paragraphStyle;
         int textAlign = paragraph.textAlign;
         int textDirection = paragraph.textDirection;
         long lineHeight = paragraph.lineHeight;
         TextIndent textIndent = paragraph.textIndent;
         PlatformTextStyle platformStyle = baseStyle.platformStyle;
         LineHeightStyle lineHeightStyle = paragraph.lineHeightStyle;
         int lineBreak = paragraph.lineBreak;
         int hyphens = paragraph.hyphens;
         TextMotion textMotion = paragraph.textMotion;
         // The original foreground alpha is carried over along with the brush. The platform span
         // and paragraph parts come from platformStyle, or are null when it is absent.
         TextStyle labelStyle = new TextStyle(new SpanStyle(brush, alpha, spanFontSize, spanFontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow,
                 platformStyle != null ? platformStyle.spanStyle : null, drawStyle), new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformStyle != null ? platformStyle.paragraphStyle : null, lineHeightStyle, lineBreak, hyphens, textMotion),
                 platformStyle);
         // The message is drawn with Dimens.labelTextSize, medium weight and Dimens.spacingMedium
         // side padding, on top of labelStyle.
         TextKt.text(message, ModifierExtensions.sidePadding(modifier, Dimens.spacingMedium, 0.0F, 0.0F, 0.0F, 14), 0L, fontSize, null, weight, null, 0L, new TextAlign(3), 0L, 0,
                 false, 0, 0, labelStyle, impl, 1597488, 0, 129964);
         // Closes the row node opened by startReusableNode above.
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      // Runs after both rendering and skipping. The restart block calls LoadingLabel again with
      // the same arguments and bit 1 set in the flags.
      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = (nextComposer, nextChanged) -> {
            LoadingLabel(properties, resolver, (Composer)nextComposer, ComposerKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         };
      }
   }

   /**
    * Returns the element's text when it is a non-blank literal, or when it is a path whose
    * resolved value is non-null and non-blank. Anything else, including a null element or "   ",
    * gives null. The returned text is not trimmed.
    */
   public static final String resolveText(JsonElement element, JsonPathReader resolver) {
      if (element != null) {
         DynamicValue value = DynamicValueParser.parse(element);
         if (value instanceof LiteralStringValue) {
            String text = ((LiteralStringValue)value).value;
            if (!StringsKt.isBlank(text)) {
               return text;
            }
         } else if (value instanceof PathStringValue) {
            String text = resolver.resolve(((PathStringValue)value).path);
            if (text != null && !StringsKt.isBlank(text)) {
               return text;
            }
         }
      }

      return null;
   }

   static {
      // The composition local takes its default from SaverSpec(4), and the set of known keys feeds
      // the unknown-key log in LoadingLabel.
      SaverSpec defaultFactory = new SaverSpec(4);
      messagesSaver = new StaticCompositionLocal(defaultFactory);
      knownPropertyNames = SetsKt.setOf(new String[]{"messages", "intervalMs", "dotColor", "visible"});
   }
}

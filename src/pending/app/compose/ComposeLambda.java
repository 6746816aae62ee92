/*
 * Bundles many small two-argument functions behind one class, and the index given at construction
 * picks which body invoke runs. Most bodies are composable content: they take a ComposerImpl and
 * an Integer of flags, then either emit something or tell the composer to skip the group. What
 * they emit is text, an icon, a divider, a card surface or a handle box. The other bodies are
 * plain helpers: character lookup, folding coroutine context elements into a string or a combined
 * context, serializer lookup, turning a map source into a map, and reading anchor coordinates.
 * Instances hold only the index, and the one shared state is the static icon cache that index 4
 * writes.
 */
package app.compose;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;

import app.util.DimensionResolver;
import util.GridSpans;
import app.util.NullableSerializers;
import util.SerializerUtils;
import app.util.StringResolver;

import icons.ArrowBackIconCache;

import lang.Unit;

import layout.BoxKt;
import layout.ModifierExtensions;
import layout.SizeKt;
import layout.SpacingValues;

import d1.BackgroundKt;

import saveable.ContentScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;

import strings.StringHolder;

import state.MapSource;

import app.composable.ButtonColorsLocal;
import material.CardElevation;
import app.composable.CardIcon;
import app.composable.CardTheme;
import material.DividerComponent;
import material.IdentityColors;
import material.Surface;
import material.TextKt;
import app.composable.ThemeColorsKt;

import graphics.Color2;
import graphics.SolidColor;

import lazy.LazyBounds;
import lazy.LazyItemKey;

import coroutines.CombinedContext;
import coroutines.CoroutineContext;
import coroutines.CoroutineContextElement;
import coroutines.EmptyCoroutineContext;
import coroutines.InterceptorKey;

import dispatch.ContextInterceptor;

import reflect.SerializerScope;

import modules.ClassMatcher;

import providers.SerializerProvider;

import collections.ArraysKt;

import style.SemanticsRole;

import ui.Modifier;
import ui.ModifierCompanion;

import app.ui.theme.Spacers;

import schema.TextStyle;

import shape.BorderStrokes;

import runtime.ComposerImpl;
import runtime.CompositionKey;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathClose;
import vector.PathLineTo;
import vector.PathMoveTo;
import vector.PathRelativeLineTo;
import vector.VectorConstants;

import functions.Function2;

// Shared body for several composable and helper lambdas, selected by index.
public final class ComposeLambda implements Function2 {

    // selects which lambda body invoke runs
    public final int index;

    /**
     * Any int is accepted; values outside 0 to 28 all reach the default body, which only skips the
     * group when the composer says not to compose.
     */
    public ComposeLambda(int index) {
        this.index = index;
    }

    /**
     * Casts p1 and p2 to the types the selected body needs, so a caller must pass matching
     * arguments or get a ClassCastException. Composable bodies also unbox p2, so a null there
     * throws NullPointerException. Composable bodies return Unit.INSTANCE, and helper bodies
     * return their computed value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int key = index;
        boolean gte;
        switch (key) {
            case 0: {
                // Worked flags: for 2 the low two bits equal 2, so gte is false and the low bit
                // passed on is 0. For 3 the bits are 3, so gte is true and the low bit is 1. For
                // 0, gte is true and the low bit is 0. shouldCompose decides from these two values
                // whether to emit or skip.
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                // When shouldCompose is false the body emits nothing and only calls
                // skipToGroupEnd; the same split recurs in every composable body below.
                if (comp.shouldCompose(flags & 1, gte)) {
                    // The label is resolved through the composer on each composition, and every
                    // other text argument is null or zero apart from the composer and the trailing
                    // values.
                    TextKt.text(StringResolver.resolve(comp, R.string.save), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 1: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    CompositionKey local;
                    long contentColor;
                    // The elevation object takes six colours read from the same composition local:
                    // the container colour three times, then the content colour three times. The
                    // sixth value reuses the content colour captured in contentColor instead of a
                    // further consume.
                    CardElevation cardElevation = new CardElevation(
                            ((IdentityColors) comp.consume(local = ButtonColorsLocal.KEY)).containerColor,
                            ((IdentityColors) comp.consume(local)).containerColor,
                            ((IdentityColors) comp.consume(local)).containerColor,
                            contentColor = ((IdentityColors) comp.consume(local)).contentColor,
                            ((IdentityColors) comp.consume(local)).contentColor,
                            contentColor);
                    // Padding takes zero for the first value and the space_m dimension for the
                    // next two, resolved from resources on each composition.
                    SpacingValues spacingValues = ModifierExtensions.paddingValues(0.0f, DimensionResolver.resolve(comp, R.dimen.space_m), DimensionResolver.resolve(comp, R.dimen.space_m), 5);
                    // The card's inner content is the shared
                    // IdentityScreenComposables.cardContent, so this body only supplies the
                    // padding and colours around it.
                    Surface.render(IdentityScreenComposables.cardContent, null, null, null, 0.0f, spacingValues, cardElevation, null, comp, 6, 414);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 2: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    // Same shape as the save label body, only with the default_label string; the
                    // next body uses default_id.
                    TextKt.text(StringResolver.resolve(comp, R.string.default_label), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 3: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    TextKt.text(StringResolver.resolve(comp, R.string.default_id), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 4: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    // the icon is built once and cached
                    ImageVector vector = ArrowBackIconCache.icon;
                    // A null field means no earlier call has built the icon. The first composition
                    // builds and stores it, and every later one reuses the stored vector without
                    // rebuilding the path.
                    if (vector == null) {
                        ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Outlined.ArrowBackIos", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultTint = VectorConstants.defaultTint;
                        SolidColor fill = new SolidColor(Color2.defaultFill);
                        // Path commands are added in drawing order: a move, then absolute and
                        // relative line segments, then a close; reordering them changes the shape.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new PathMoveTo(17.51f, 3.87f));
                        nodes.add(new PathLineTo(15.73f, 2.1f));
                        nodes.add(new PathLineTo(5.84f, 12.0f));
                        nodes.add(new PathRelativeLineTo(9.9f, 9.9f));
                        nodes.add(new PathRelativeLineTo(1.77f, -1.77f));
                        nodes.add(new PathLineTo(9.38f, 12.0f));
                        nodes.add(new PathRelativeLineTo(8.13f, -8.13f));
                        nodes.add(PathClose.INSTANCE);
                        // The node list is handed to the builder before build, so every node must
                        // already be in place by this call.
                        ImageVectorBuilder.addPath(iconBuilder, nodes, fill, 1.0f, 1.0f);
                        vector = iconBuilder.build();
                        ArrowBackIconCache.icon = vector;
                    }
                    // The icon gets the back_desc string as its description, resolved on every
                    // composition even when the vector comes from the cache.
                    CardIcon.icon(vector, StringResolver.resolve(comp, R.string.back_desc), null, 0L, comp, 0, 12);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 5: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    ModifierCompanion p = ModifierCompanion.INSTANCE;
                    float endPadding = Spacers.titleEndPadding;
                    // The title fills the full width and takes Spacers.titleEndPadding on its end
                    // side only; the other padding values are zero.
                    Modifier modifier = ModifierExtensions.padding(SizeKt.fillMaxWidth(p, 1.0f), 0.0f, 0.0f, endPadding, 0.0f, 11);
                    String str = StringResolver.resolve(comp, R.string.loyalty_title);
                    // The text style comes from the CardTheme in LocalThemeColors, read through
                    // consume so the title follows the current theme.
                    CardTheme theme = (CardTheme) comp.consume(ThemeColorsKt.LocalThemeColors);
                    TextStyle textStyle = theme.titleStyle;
                    TextKt.text(str, modifier, 0L, 0L, null, null, null, 0L, new SemanticsRole(3), 0L, 0, false, 0, 0, textStyle, comp, 0, 0, 130044);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 6: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    // Starts and closes a replace group with nothing inside, so this body emits an
                    // empty group each time it composes.
                    comp.startReplaceGroup(-1547919850);
                    comp.endGroup(false);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 7: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // The modifier chain builds outward: vertical padding from
                    // Spacers.handleVerticalPadding, then a fixed width. The next line adds a
                    // fixed height, a background in the theme's handle colour and a rounded corner
                    // shape.
                    Modifier dimensions = SizeKt.width(ModifierExtensions.symmetricPadding(modifier, 0.0f, Spacers.handleVerticalPadding, 1), Spacers.handleWidth);
                    BoxKt.box(BackgroundKt.background(SizeKt.height(dimensions, Spacers.handleHeight), ACMAThemeKt.colorScheme(comp, 0).getMaterial().handleColor, BorderStrokes.rounded(Spacers.handleCornerRadius)), comp, 0);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 8: {
                // Builds a LazyItemKey from GridSpans.span(1) whatever the arguments are, so every
                // call yields a key from the same span value.
                long l = GridSpans.span(1);
                long itemKey = l;
                return new LazyItemKey(itemKey);
            }
            case 9: {
                ContentScope scope = (ContentScope) p1;
                LazyBounds bounds = (LazyBounds) p2;
                // Reads both anchor coordinates as integers and returns them as a two-element
                // list, x first then y; an anchor at 12, 40 gives [12, 40].
                Integer anchorX = bounds.anchor.x.getIntValue();
                Integer anchorY = bounds.anchor.y.getIntValue();
                Integer[] array = {anchorX, anchorY};
                return ArraysKt.asList(array);
            }
            case 10: {
                CharSequence cs = (CharSequence) p1;
                int position = (Integer) p2;
                // Returns the character at position, boxed as a Character; a position below zero
                // or at or past the length throws IndexOutOfBoundsException.
                return cs.charAt(position);
            }
            case 11: {
                StringHolder holder = (StringHolder) p1;
                int position = (Integer) p2;
                // Same lookup on the holder's text field, with the same bounds rule.
                return holder.text.charAt(position);
            }
            case 12: {
                String text = (String) p1;
                String acc = text;
                CoroutineContextElement elem = (CoroutineContextElement) p2;
                // Fold step for joining elements: an empty accumulator yields just the element's
                // string, and otherwise the element goes after a comma and a space. Folding A then
                // B from an empty string gives "A, B" with no leading separator.
                boolean empty = acc.length() == 0;
                return empty ? elem.toString() : acc + ", " + elem;
            }
            case 13: {
                CoroutineContext acc = (CoroutineContext) p1;
                CoroutineContextElement elem = (CoroutineContextElement) p2;
                CoroutineContext result = elem;
                // Removing the element's key first means a new element replaces any existing one
                // with the same key instead of sitting beside it.
                CoroutineContext left = acc.minusKey(elem.getKey());
                CoroutineContext combined;
                // Nothing else is left, so the element alone is the result; for example, adding X
                // to a context that holds only another element with X's key.
                if (left == EmptyCoroutineContext.INSTANCE) {
                    combined = result;
                } else {
                    // the interceptor is kept outermost in the combined context
                    InterceptorKey requirement = InterceptorKey.INSTANCE;
                    ContextInterceptor interceptor = (ContextInterceptor) left.get(requirement);
                    // Without an interceptor the element is paired with what remains, with no
                    // reordering.
                    if (interceptor == null) {
                        CombinedContext combinedAcc = new CombinedContext(elem, left);
                        combined = combinedAcc;
                    } else {
                        // With an interceptor, it is pulled out of the rest so it can be
                        // reattached as the outer node. Example: left holds A and an interceptor
                        // I, and adding B gives rest A, then CombinedContext(B, A), then
                        // CombinedContext(I, that).
                        CoroutineContext rest = left.minusKey(requirement);
                        if (rest == EmptyCoroutineContext.INSTANCE) {
                            // Only the interceptor remained, so the result pairs the interceptor
                            // with the new element alone.
                            CombinedContext requirementAndInterceptor = new CombinedContext(interceptor, result);
                            result = requirementAndInterceptor;
                            combined = result;
                        } else {
                            CombinedContext interceptorAndElem = new CombinedContext(elem, rest);
                            CombinedContext requirementAndRest = new CombinedContext(interceptor, interceptorAndElem);
                            result = requirementAndRest;
                            combined = result;
                        }
                    }
                }
                return combined;
            }
            case 14: {
                SerializerScope scope = (SerializerScope) p1;
                List params = (List) p2;
                // getClass on each argument throws NullPointerException for a null scope or list
                // before any lookup runs.
                scope.getClass();
                params.getClass();
                ClassMatcher matcher = ClassMatcher.DEFAULT;
                // Serializers are looked up for the parameter list with the DEFAULT matcher and
                // the flag set to true. The found list and a SerializerProvider over the same
                // parameters then go to serializerOf on the scope.
                ArrayList names = SerializerUtils.serializersFor(matcher, params, true);
                names.getClass();
                // Index 0 on the provider is what separates this body from the next one, which
                // passes 1 and makes the result nullable.
                SerializerProvider provider = new SerializerProvider(params, 0);
                KSerializer strategy = SerializerUtils.serializerOf(scope, names, provider);
                return strategy;
            }
            case 15: {
                SerializerScope scope = (SerializerScope) p1;
                List params = (List) p2;
                scope.getClass();
                params.getClass();
                ClassMatcher matcher = ClassMatcher.DEFAULT;
                ArrayList names = SerializerUtils.serializersFor(matcher, params, true);
                names.getClass();
                SerializerProvider provider = new SerializerProvider(params, 1);
                KSerializer strategy = SerializerUtils.serializerOf(scope, names, provider);
                // A found serializer is wrapped to accept null values; a null lookup result is
                // passed on as null instead of being wrapped.
                return strategy != null ? NullableSerializers.nullable(strategy) : null;
            }
            case 16: {
                ContentScope scope = (ContentScope) p1;
                MapSource map = (MapSource) p2;
                // An empty map comes back as null, so callers see null and never an empty map; a
                // non-empty map is returned as toMap built it.
                Map result = map.toMap();
                return result.isEmpty() ? null : result;
            }
            case 17: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                // Emits nothing when composing; the only work is skipping the group when
                // shouldCompose is false. Cases 18, 20 to 24, 27, 28 and the default share this
                // body.
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 18: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 19: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    // Draws a divider with every argument null or zero except the composer and the
                    // trailing value; cases 25 and 26 make the same call.
                    DividerComponent.INSTANCE.draw(null, 0.0f, 0.0f, null, 0L, comp, 196608);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 20: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 21: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 22: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 23: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 24: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 25: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    DividerComponent.INSTANCE.draw(null, 0.0f, 0.0f, null, 0L, comp, 196608);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 26: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    DividerComponent.INSTANCE.draw(null, 0.0f, 0.0f, null, 0L, comp, 196608);
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 27: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 28: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            default: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (!comp.shouldCompose(flags & 1, gte)) {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}

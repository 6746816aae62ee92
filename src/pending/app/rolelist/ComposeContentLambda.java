/*
 * Implements a two-argument function object whose branch is fixed by an integer chosen at
 * construction. Values 0 to 16 render small composable UI pieces: the first argument is the
 * Composer and the second an Integer of change flags. In branches 0 to 15, shouldExecute decides
 * whether to emit the content or to call skipToGroupEnd. Higher values convert a state value into
 * a list or a plain value for saving, passing an EnumEntry scope to FieldDefinitions.save for
 * nested values that need their own conversion. Calls share no state, and the only field is the
 * immutable selector.
 */
package app.rolelist;

import base.Unit;

import collections.ArraysKt;

import com.amazon.aws.console.mobile.R;

import app.composable.ButtonColors;
import app.composable.ButtonColorsLocal;
import app.composable.CardIcon;
import app.composable.CardTheme;
import composable.ListItem;
import composable.ListItemPadding;
import composable.TextKt;
import app.composable.ThemeColorsKt;

import app.cloudwatch.dashboard.CloudWatchScreensKt;

import functions.Function2;

import geometry.Offset;

import graphics.Color;
import graphics.ShadowSpec;

import icons.ArrowIcons;
import icons.ClockIcons;
import icons.ForwardIcons;
import icons.RefreshIcons;

import java.util.ArrayList;
import java.util.List;

import layout.Arrangement;
import layout.MeasurePolicyRow;
import layout.ModifierExtensions;
import layout.PaddingValues;
import layout.RowKt;

import locals.LocalsMap;

import keyed.collection.DefaultMode;

import node.ComposeNodeInfo;
import node.ComposeUiNodeConstants;
import node.ComposeUiNodeFactory;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.CompositionKey;

import saver.EnumEntry;

import schema.FieldDefinition;
import schema.FieldDefinitions;
import schema.FieldEntry;
import schema.FieldRange;
import schema.FieldValue;
import schema.TextStyle;
import schema.TimestampSettingsBuilder;

import style.AlignValue;
import style.BreakValue;
import style.DecorationValue;
import style.DirectionValue;
import style.FloatRange;
import style.ShiftValue;
import style.UnitRange;

import ui.Alignment;
import ui.AlignmentVertical;
import ui.ComposedModifierKt;
import ui.EmptyModifier;
import ui.Modifier;

import unit.UnitValue;

import vector.VectorIcon;

/**
 * Function2 used by many call sites; each instance stands for exactly one branch of invoke, picked
 * by classId.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the switch branch in invoke: 0 to 28 have their own case and every other value falls
     * to the default branch. Because the field is final, an instance always runs the same branch.
     */
    public final int classId;

    // The single-argument constructor always selects the dashboard title content.
    public ComposeContentLambda(int marker) {
        // The marker is ignored and 16 is hard-wired, so this constructor cannot create any other
        // branch; the two-argument constructor builds the rest.
        this.classId = 16;
    }

    /**
     * Returns Unit from the UI branches and the saved form from the conversion branches. Callers
     * must pass arguments of the types the selected branch casts to, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Each case reads its arguments on its own, so adding a branch means adding a case and
        // building instances with that classId through the two-argument constructor.
        switch (this.classId) {
            case 0:
                {
                    // The composer is cast to ComposerImpl because shouldExecute, consume and
                    // skipToGroupEnd are called on the implementation type.
                    Composer composer = (Composer) first;
                    // Unboxing throws NullPointerException if the flags argument is null.
                    int flags = (Integer) second;
                    // Content is skipped when nothing relevant changed since the last composition.
                    boolean changed = (flags & 3) != 2;
                    // Worked values: flags 2 gives changed false and forceFlag 0; flags 3 gives
                    // changed true and forceFlag 1; flags 0 gives changed true and forceFlag 0.
                    // Both go to shouldExecute, which decides whether the body runs.
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Reads the title style from the theme local, so the text follows whatever
                        // CardTheme is provided higher up in the tree.
                        TextStyle titleStyle = ((CardTheme) composerImpl.consume(ThemeColorsKt.LocalThemeColors)).titleStyle;
                        // Resolves a string resource by numeric id; apart from the text and the
                        // style, every argument is left at its zero or null value.
                        TextKt.Text(StringResolver.stringResource(composerImpl, 2132018124), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                composerImpl, 0, 0, 131070);
                    } else {
                        // Skips past the content recorded for this group last time instead of
                        // emitting it again, keeping the composer's position consistent with a run
                        // that did emit.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        CompositionKey colorsKey;
                        long contentColor;
                        // Builds the item colors from the ambient button colors. The first three
                        // slots all get backgroundColor. The fourth and sixth share the
                        // contentColor value captured inline, while the fifth reads contentColor
                        // again.
                        ListItemPadding itemColors = new ListItemPadding(((ButtonColors) composerImpl.consume(colorsKey = ButtonColorsLocal.LocalButtonColors)).backgroundColor,
                                ((ButtonColors) composerImpl.consume(colorsKey)).backgroundColor, ((ButtonColors) composerImpl.consume(colorsKey)).backgroundColor,
                                contentColor = ((ButtonColors) composerImpl.consume(colorsKey)).contentColor, ((ButtonColors) composerImpl.consume(colorsKey)).contentColor, contentColor);
                        // The same dimension resource is used for two padding sides, and the first
                        // side is set to zero.
                        PaddingValues padding = ModifierExtensions.padding(0.0F, DimensionResolver.dimensionResource(composerImpl, 2131166307), DimensionResolver.dimensionResource(composerImpl, 2131166307), 5);
                        // Renders the shared list item content from RolesScreens with the padding
                        // and colors built above.
                        ListItem.Item(RolesScreens.listItemContent, null, null, null, 0.0F, padding, itemColors, null, composerImpl, 6, 414);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Unlike case 0, no style is passed here, so the text keeps whatever Text
                        // uses for a null style.
                        TextKt.Text(StringResolver.stringResource(composerImpl, 2132018120), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Dashboard title text, styled with headerStyle from the theme rather than
                        // titleStyle.
                        TextKt.Text(StringResolver.stringResource(composerImpl, R.string.cwd_title), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                                0, 0, ((CardTheme) composerImpl.consume(ThemeColorsKt.LocalThemeColors)).headerStyle, composerImpl, 0, 0, 131070);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Back arrow icon whose content description is the previous-navigation
                        // string.
                        CardIcon.Icon(ArrowIcons.getLeft(), StringResolver.stringResource(composerImpl, R.string.nav_prev), null, 0L, composerImpl, 0, 12);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Refresh icon labelled with the dashboard refresh string.
                        CardIcon.Icon(RefreshIcons.getRefresh(), StringResolver.stringResource(composerImpl, R.string.cwd_refresh), null, 0L, composerImpl, 0, 12);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Uses the same left arrow as case 4 but labels it with the close string.
                        CardIcon.Icon(ArrowIcons.getLeft(), StringResolver.stringResource(composerImpl, R.string.cw_custom_close), null, 0L, composerImpl, 0, 12);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Cases 7, 8 and 13 have no content: when the body would run it emits nothing,
                    // and only the skip path does any work.
                    if (!composerImpl.shouldExecute(forceFlag, changed)) {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // No content, as in case 7.
                    if (!composerImpl.shouldExecute(forceFlag, changed)) {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Label text for the relative time span, styled with labelStyle.
                        TextKt.Text(StringResolver.stringResource(composerImpl, R.string.cw_custom_relative_time_span_label), null, 0L, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, ((CardTheme) composerImpl.consume(ThemeColorsKt.LocalThemeColors)).labelStyle, composerImpl, 0, 0, 131070);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Literal text rather than a resource, so it is not localized; styled with
                        // valueStyle.
                        TextKt.Text("0", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((CardTheme) composerImpl.consume(ThemeColorsKt.LocalThemeColors)).valueStyle, composerImpl, 6, 0, 131070);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Supporting text for the relative time span, using the same valueStyle as
                        // the literal in case 10.
                        TextKt.Text(StringResolver.stringResource(composerImpl, R.string.cw_custom_relative_time_span_supporting_text), null, 0L, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, ((CardTheme) composerImpl.consume(ThemeColorsKt.LocalThemeColors)).valueStyle, composerImpl, 0, 0, 131070);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Decorative forward icon: no content description is supplied.
                        CardIcon.Icon(ForwardIcons.getRight(), null, null, 0L, composerImpl, 48, 12);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // No content, as in cases 7 and 8.
                    if (!composerImpl.shouldExecute(forceFlag, changed)) {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        // Close icon tinted with iconColor from the ambient button colors instead
                        // of the default tint.
                        CardIcon.Icon(ArrowIcons.getLeft(), StringResolver.stringResource(composerImpl, R.string.cw_custom_snack_bar_close), null,
                                ((ButtonColors) composerImpl.consume(ButtonColorsLocal.LocalButtonColors)).iconColor, composerImpl, 0, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, changed)) {
                        AlignmentVertical centerVertically = Alignment.centerVertically;
                        // The row starts at the leading edge and centres its children vertically.
                        // The measure policy is computed before the node exists so it can be set
                        // on that node below.
                        MeasurePolicyRow measurePolicyRow = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, composerImpl, 54);
                        // Folds the 64-bit compound key into an int hash, which is stored on the
                        // node below.
                        int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalsMap locals = composerImpl.currentLocals();
                        // Materializes an empty modifier against this composer so that it is
                        // resolved before being set on the node.
                        Modifier modifier = ComposedModifierKt.materialize(EmptyModifier.INSTANCE, composerImpl);
                        ComposeNodeInfo.Constructor.getClass();
                        ComposeUiNodeFactory nodeFactory = ComposeUiNodeConstants.constructFactory;
                        // Emits the row node, creating it on first insertion and reusing it afterwards.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // Properties are applied in a fixed order: measure policy, locals and key
                        // hash, then init, then the modifier.
                        ComposerKt.set(measurePolicyRow, composerImpl, ComposeUiNodeConstants.setMeasurePolicy);
                        ComposerKt.set(locals, composerImpl, ComposeUiNodeConstants.setLocals);
                        ComposerKt.setInt(composerImpl, compoundKeyHash, ComposeUiNodeConstants.setKeyHash);
                        ComposerKt.init(composerImpl, ComposeUiNodeConstants.initNode);
                        ComposerKt.set(modifier, composerImpl, ComposeUiNodeConstants.setModifier);
                        VectorIcon clockIcon = ClockIcons.getClock();
                        CompositionKey colorsKey = ButtonColorsLocal.LocalButtonColors;
                        // Icon and text both read iconColor from the same key, so the clock and
                        // its message share one tint.
                        CardIcon.Icon(clockIcon, null, null, ((ButtonColors) composerImpl.consume(colorsKey)).iconColor, composerImpl, 48, 4);
                        String message = StringResolver.stringResource(composerImpl, R.string.cw_custom_snack_bar_time_message);
                        TextStyle timeStyle = ((CardTheme) composerImpl.consume(ThemeColorsKt.LocalThemeColors)).timeStyle;
                        // The text color is the only color argument set here; every other visual
                        // argument stays at its default apart from timeStyle.
                        TextKt.Text(message, null, ((ButtonColors) composerImpl.consume(colorsKey)).iconColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, composerImpl,
                                0, 0, 131066);
                        // Closes the node opened by startReusableNode, so the icon and text above
                        // become children of the row. It must stay paired with that call.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) first;
                    // Has no flag check of its own: it forwards the composer to
                    // CustomAbsoluteTitle with a key derived from 1 and leaves any skipping to
                    // that function.
                    CloudWatchScreensKt.CustomAbsoluteTitle(composer, ComposerKt.keyFor(1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    // Saves an entry as a two-element list [key, saved value]. The key is stored
                    // as is, and the value is converted through entryValueDefinition within the
                    // same scope.
                    Object[] values = new Object[2];
                    EnumEntry enumEntry = (EnumEntry) first;
                    FieldEntry entry = (FieldEntry) second;
                    values[0] = entry.key;
                    values[1] = FieldDefinitions.save(entry.value, FieldDefinitions.entryValueDefinition, enumEntry);
                    return ArraysKt.asList(values);
                }
            case 18:
                {
                    // Cases 18, 21, 23, 27, 28 and the default save a wrapper as its underlying
                    // value alone and ignore the first argument.
                    return ((DecorationValue) second).value;
                }
            case 19:
                {
                    // A float range saves as a two-element [start, end] list of boxed floats; for
                    // example, 0.25 to 0.75 becomes [0.25, 0.75].
                    Float[] values = new Float[2];
                    FloatRange floatRange = (FloatRange) second;
                    values[0] = floatRange.start;
                    values[1] = floatRange.end;
                    return ArraysKt.asList(values);
                }
            case 20:
                {
                    Object[] values = new Object[2];
                    EnumEntry enumEntry = (EnumEntry) first;
                    UnitRange unitRange = (UnitRange) second;
                    long start = unitRange.start;
                    // Each bound is rewrapped in UnitValue so it goes through unitDefinition like
                    // a standalone value, with the same scope for both bounds.
                    UnitValue startValue = new UnitValue(start);
                    FieldDefinition unitDefinition = FieldDefinitions.unitDefinition;
                    values[0] = FieldDefinitions.save(startValue, unitDefinition, enumEntry);
                    long end = unitRange.end;
                    values[1] = FieldDefinitions.save(new UnitValue(end), unitDefinition, enumEntry);
                    return ArraysKt.asList(values);
                }
            case 21:
                {
                    return ((DefaultMode) second).value;
                }
            case 22:
                {
                    Object[] values = new Object[2];
                    EnumEntry enumEntry = (EnumEntry) first;
                    FieldRange fieldRange = (FieldRange) second;
                    // The color is stored unchanged, while the key needs its own definition to be
                    // saved.
                    values[0] = fieldRange.color;
                    values[1] = FieldDefinitions.save(fieldRange.key, FieldDefinitions.rangeKeyDefinition, enumEntry);
                    return ArraysKt.asList(values);
                }
            case 23:
                {
                    return ((ShiftValue) second).value;
                }
            case 24:
                {
                    EnumEntry enumEntry = (EnumEntry) first;
                    List list = (List) second;
                    // Pre-sized to the input length. An empty list yields an empty ArrayList, and
                    // each element is cast to FieldValue, so an element of another type throws
                    // ClassCastException.
                    ArrayList arrayList = new ArrayList<>(list.size());
                    int size = list.size();
                    // The index loop keeps the input order, so position i of the result holds the
                    // saved form of element i.
                    for (int i = 0; i < size; i++) {
                        arrayList.add(FieldDefinitions.save((FieldValue) list.get(i), FieldDefinitions.valueDefinition, enumEntry));
                    }
                    return arrayList;
                }
            case 25:
                {
                    Integer[] values = new Integer[2];
                    TimestampSettingsBuilder timestampSettingsBuilder = (TimestampSettingsBuilder) second;
                    // The timestamp packs two ints into the high and low halves of a long.
                    values[0] = (int) (timestampSettingsBuilder.timestamp >> 32);
                    // Example: timestamp 0x0000000300000004 gives [3, 4]. Each cast keeps only 32
                    // bits, so a half with bit 31 set comes back negative; a low half of
                    // 0xFFFFFFFF becomes -1.
                    values[1] = (int) (timestampSettingsBuilder.timestamp & 0xffffffffL);
                    return ArraysKt.asList(values);
                }
            case 26:
                {
                    Object[] values = new Object[3];
                    EnumEntry enumEntry = (EnumEntry) first;
                    ShadowSpec shadowSpec = (ShadowSpec) second;
                    long color = shadowSpec.color;
                    // Color and offset are each rewrapped from their packed long and saved through
                    // their own definitions, while blurRadius is kept as is. The result is a
                    // three-element list ordered color, offset, blur.
                    values[0] = FieldDefinitions.save(new Color(color), FieldDefinitions.colorDefinition, enumEntry);
                    long offset = shadowSpec.offset;
                    values[1] = FieldDefinitions.save(new Offset(offset), FieldDefinitions.offsetDefinition, enumEntry);
                    values[2] = shadowSpec.blurRadius;
                    return ArraysKt.asList(values);
                }
            case 27:
                {
                    return ((AlignValue) second).value;
                }
            case 28:
                {
                    return ((DirectionValue) second).value;
                }
            default:
                {
                    // Reached by any classId outside 0 to 28. It assumes the second argument is a
                    // BreakValue and throws ClassCastException otherwise.
                    return ((BreakValue) second).value;
                }
        }
    }

    /**
     * The byte parameter only separates this overload from the one-int constructor. classId is
     * stored unchecked, so an out-of-range value selects the default branch.
     */
    public ComposeContentLambda(int classId, byte marker) {
        this.classId = classId;
    }
}

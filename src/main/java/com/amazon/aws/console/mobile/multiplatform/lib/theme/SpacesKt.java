/*
 * Holds the theme's shared spacing, sizing, alpha, timing, weight and line-count values, plus two
 * composables that insert a fixed-size gap. A static initializer assigns each private value once
 * at class load, and many of them alias an earlier one, so a single base value such as PADDING_L
 * feeds several named roles. Callers read the public literal constants directly and reach the
 * private ones only through their matching get methods. HorizontalSeparation and
 * VerticalSeparation each emit one Spacer sized along one axis and default to PADDING_M. Each
 * registers a restart lambda that calls back into it through its matching restart helper.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.theme;

import androidx.compose.ui.graphics.Color;

import kotlin.Pair;
import kotlin.Unit;

import layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Every member is static, so callers use the class without creating instances.
 */
public final class SpacesKt {
    /**
     * This is set to 0.0 in the static block. Together with BACK_TO_TOP_TRANSFORM_ORIGIN_X (0.5)
     * it gives the pair (0.5, 0.0).
     */
    private static final float BACK_TO_TOP_TRANSFORM_ORIGIN_Y;
    /**
     * The public literal constants from here through SUPPORT_CASE_MAX_ATTACHMENTS have no getters.
     * Java inlines compile-time constants into the classes that use them, so changing one of these
     * values means rebuilding those callers.
     */
    public static final float COST_CHART_RELOADING_ALPHA = 0.4f;
    public static final float ELLIPSES_DOT_DURATION = 0.2f;
    public static final int ELLIPSES_NUM_DOTS = 3;
    public static final float FEED_DEBUG_PANEL_SIZE_FRACTION = 0.65f;
    public static final int FEED_LAST_REFRESHED_ENTER_MS = 300;
    public static final int FEED_LAST_REFRESHED_EXIT_MS = 150;
    /**
     * This is declared long, unlike the int millisecond fields above it, and 30000 ms is 30
     * seconds.
     */
    public static final long FEED_LAST_REFRESHED_TICK_INTERVAL_MS = 30000L;
    /**
     * FLOAT_ZERO is written as 0.0f and ZERO as the int 0 widened to float. They are separate
     * fields, so changing one leaves the other alone.
     */
    private static final float FLOAT_ZERO;
    public static final float SHIMMER_BASE_ALPHA = 0.08f;
    public static final int SHIMMER_DURATION_MS = 1200;
    public static final float SHIMMER_HIGHLIGHT_ALPHA = 0.24f;
    public static final float SHIMMER_MASK_WIDTH_RATIO = 0.8f;
    public static final float SHIMMER_REFERENCE_WIDTH_PX = 1000.0f;
    public static final int SUPPORT_CASE_MAX_ATTACHMENTS = 3;
    /**
     * This and every private field below gets its value only in the static block. Java's
     * definite-assignment rules let an assignment read a field only after that field is set, so
     * reordering the block so a field is read before it is assigned breaks compilation.
     */
    private static final float ZERO;
    private static final float DIVIDER;
    private static final float THICKDIVIDER;
    private static final float ELEVATION;
    private static final float PADDING_NONE;
    private static final float PADDING_XXS;
    private static final float PADDING_XS;
    private static final float PADDING_XS_S;
    private static final float PADDING_S;
    private static final float PADDING_M;
    private static final float PADDING_M_M;
    private static final float PADDING_M_L;
    private static final float PADDING_L;
    private static final float PADDING_L_XL;
    private static final float PADDING_XL;
    private static final float PADDING_XL_XXL;
    private static final float PADDING_XXL;
    private static final float PADDING_XXXL;
    private static final float PADDING_XXXXL;
    private static final float PADDING_XXXXXL;
    private static final float PADDING_IOS_BACK_TO_TOP;
    private static final float PADDING_IOS_BOTTOM_NAV;
    private static final float SIZE_XS;
    private static final float SIZE_M;
    private static final float ICON_SIZE_S;
    private static final float ICON_SIZE_M;
    private static final float TEXT_FIELD_HEIGHT_S;
    private static final float TEXT_FIELD_HEIGHT_L;
    private static final float RELATED_METRICS_MAX_HEIGHT;
    private static final float BILLS_SECTION_LIST_MAX_HEIGHT;
    private static final float CORNER_RADIUS_M;
    private static final float CORNER_RADIUS_L;
    private static final float OUTLINE_BUTTON_BORDER;
    private static final float COST_EXPLORER_PROMPT_CHIP_BORDER;
    private static final float BUTTON_HEIGHT;
    private static final float BILLING_BUTTON_HEIGHT;
    private static final float MIN_TOUCH_TARGET;
    private static final float PADDING_VERTICAL_DROPDOWN;
    private static final float PADDING_START_DROPDOWN_LABEL;
    /**
     * These two fields hold Pair objects built once by SpacesTokensKt.verticalColorStop. Every
     * caller of the matching getter shares the same instance.
     */
    private static final Pair<Float, Color> TOP_VERTICAL_COLOR_STOP;
    private static final Pair<Float, Color> BOTTOM_VERTICAL_COLOR_STOP;
    private static final float PADDING_X;
    private static final float PADDING_XX;
    private static final float PADDING_C;
    private static final float PADDING_CXX;
    private static final float PADDING_CC;
    private static final float FLOAT_XXS;
    private static final float WEIGHT_LARGE;
    private static final float WEIGHT_SMALL;
    private static final float WEIGHT_FILL;
    private static final float WEIGHT_ERROR_CARD_IMAGE;
    private static final float WEIGHT_ERROR_CARD_TEXT;
    private static final float LOADING_ALPHA;
    private static final float PLACEHOLDER_TEXT_ALPHA;
    private static final float PLACEHOLDER_TEXT_ALPHA_DARK;
    private static final float DISABLED_ALPHA;
    private static final int BACK_TO_TOP_INITIAL_OFFSET_Y;
    private static final float BACK_TO_TOP_TRANSFORM_ORIGIN_X;
    private static final float BACK_TO_TOP_INITIAL_ALPHA;
    private static final float BACK_TO_TOP_TARGET_SCALE;
    private static final int LINES_IN_HALF_SCREEN;
    private static final int LINES_IN_FULL_SCREEN;
    private static final int LINES_IN_HALF_SCREEN_LANDSCAPE;
    private static final int SINGLE_LINE;
    private static final int DOUBLE_LINE;
    private static final int TRIPLE_LINE;
    private static final int QUADRUPLE_LINE;
    private static final int SEXTUPLE_LINE;
    private static final float DASHED_LINE_WIDTH;
    private static final float DISABLED_BUTTON_ALPHA;
    private static final float ANIMATION_OVERLAY_ALPHA;
    private static final float DISABLED_TEXT_ALPHA;
    private static final float DISABLED_BORDER_ALPHA;
    private static final float ANIMATION_SIZE_LARGE;
    private static final int ANIMATION_DURATION_QUERY_GENERATOR;
    private static final float CHART_LABEL_HELPER_PADDING;
    private static final int CHART_STROKE_ANIMATION_DURATION;
    private static final int CHART_ANIMATION_DELAY;
    private static final int CHART_POPUP_ANIMATION_DURATION;
    private static final int CHART_THRESHOLD_ANIMATION_DURATION;
    private static final float CHART_GRADIENT_PRIMARY_ALPHA;
    private static final float CHART_GRADIENT_SECONDARY_ALPHA;
    private static final float CHART_CURVE_CONTROL_DIVISOR;
    private static final float RELATED_LOGS_SUBMIT_OUTER_SIZE;
    private static final float RELATED_LOGS_SUBMIT_INNER_SIZE;
    private static final float LOG_GROUP_COUNT_BADGE_SIZE;
    private static final float ELLIPSES_DOT_SIZE;
    private static final float ELLIPSES_DOT_SPACING;
    private static final float ELLIPSES_BOUNCE_HEIGHT;
    private static final float ROUNDED_BUTTON_CORNER_SIZE;
    private static final float FILTER_SHEET_HEIGHT;
    private static final float CW_SUMMARY_QUICK_ACCESS_BUTTON_SIZE_HEIGHT;
    private static final float CW_SUMMARY_SERVICE_ICON_INNER_SIZE;
    private static final float CW_SUMMARY_VERTICAL_BAR_WIDTH;
    private static final float CW_SUMMARY_CARD_ICON_SIZE;
    private static final float CW_SUMMARY_CARD_ICON_SIZE_L;
    private static final float CW_SUMMARY_ICON_TEXT_GAP;
    private static final float CW_SUMMARY_ALARM_ROW_SPACING;
    private static final float CW_SUMMARY_ALARM_ROW_HEIGHT;
    private static final float CW_SUMMARY_ALARM_BORDER_ALPHA;
    private static final float RR_SERVICE_ICON_SIZE;
    private static final float RR_CARD_WIDTH;
    private static final float RR_INDICATOR_DOT_SIZE;
    private static final float RR_INDICATOR_PILL_WIDTH;
    private static final float RR_INDICATOR_DOT_SPACING;
    private static final float SUPPORT_CASE_FIELD_HEIGHT;
    private static final float SUPPORT_CASE_ATTACH_BORDER;
    private static final float COST_SHIMMER_LINE_HEIGHT;
    private static final float COST_SHIMMER_TITLE_HEIGHT;
    private static final float COST_SHIMMER_AMOUNT_HEIGHT;
    private static final float COST_SHIMMER_CHART_HEIGHT;
    private static final float COST_SHIMMER_TITLE_WIDTH_FRACTION;
    private static final float COST_SHIMMER_SUBTITLE_WIDTH_FRACTION;
    private static final float COST_SHIMMER_AMOUNT_WIDTH_FRACTION;
    /**
     * From here down, the long fields hold results of TextUnitKt.getSp rather than plain float
     * sizes. COST_COLOR_SWATCH_SIZE and FEED_LAST_REFRESHED_ICON_SIZE stay float.
     */
    private static final long COST_OTHERS_LINK_ICON_SIZE;
    private static final float COST_COLOR_SWATCH_SIZE;
    private static final long PAGE_TITLE_FONT_SIZE;
    private static final long PAGE_TITLE_LETTER_SPACING;
    private static final long FEED_PREVIEW_TAG_FONT_SIZE;
    private static final long SECTION_TITLE_FONT_SIZE_IOS;
    private static final long FEED_LAST_REFRESHED_FONT_SIZE;
    private static final float FEED_LAST_REFRESHED_ICON_SIZE;

    static {
        // These two are the only assignments in the block written as 0.0f. ZERO below is set from
        // the int literal 0.
        BACK_TO_TOP_TRANSFORM_ORIGIN_Y = 0.0f;
        FLOAT_ZERO = 0.0f;
        ZERO = 0;
        DIVIDER = 1;
        THICKDIVIDER = 2;
        ELEVATION = 5;
        // From here on, many values alias earlier fields instead of repeating literals. For
        // example, DIVIDER (1) flows to PADDING_XXS, then OUTLINE_BUTTON_BORDER, then
        // COST_EXPLORER_PROMPT_CHIP_BORDER, so editing DIVIDER moves all four.
        PADDING_NONE = ZERO;
        PADDING_XXS = DIVIDER;
        PADDING_XS = THICKDIVIDER;
        // The padding scale rises strictly: 0, 1, 2, 3, 4, 8, 10, 12, 16, 18, 24, 28, 32, 40, 48,
        // 56. The first three steps are borrowed from ZERO, DIVIDER and THICKDIVIDER.
        PADDING_XS_S = 3;
        PADDING_S = 4;
        PADDING_M = 8;
        PADDING_M_M = 10;
        PADDING_M_L = 12;
        PADDING_L = 16;
        PADDING_L_XL = 18;
        PADDING_XL = 24;
        PADDING_XL_XXL = 28;
        PADDING_XXL = 32;
        PADDING_XXXL = 40;
        PADDING_XXXXL = 48;
        PADDING_XXXXXL = 56;
        // This resolves to 48 through PADDING_XXXXL. MIN_TOUCH_TARGET and then
        // SUPPORT_CASE_FIELD_HEIGHT chain through it, so all three equal 48 and change together.
        PADDING_IOS_BACK_TO_TOP = PADDING_XXXXL;
        // This stays a literal 102 rather than an alias, so it does not follow the padding scale.
        PADDING_IOS_BOTTOM_NAV = 102;
        // SIZE_XS is 24 through PADDING_XL. It later feeds CW_SUMMARY_CARD_ICON_SIZE_L and
        // COST_SHIMMER_TITLE_HEIGHT, so those are also 24.
        SIZE_XS = PADDING_XL;
        SIZE_M = 96;
        // ICON_SIZE_S is 16. CORNER_RADIUS_L and then COST_SHIMMER_LINE_HEIGHT inherit that 16.
        ICON_SIZE_S = PADDING_L;
        ICON_SIZE_M = 20;
        TEXT_FIELD_HEIGHT_S = 120;
        TEXT_FIELD_HEIGHT_L = 200;
        RELATED_METRICS_MAX_HEIGHT = 2000;
        BILLS_SECTION_LIST_MAX_HEIGHT = 800;
        // CORNER_RADIUS_M resolves to 12. PADDING_VERTICAL_DROPDOWN takes its value two lines
        // down.
        CORNER_RADIUS_M = PADDING_M_L;
        CORNER_RADIUS_L = ICON_SIZE_S;
        OUTLINE_BUTTON_BORDER = PADDING_XXS;
        COST_EXPLORER_PROMPT_CHIP_BORDER = OUTLINE_BUTTON_BORDER;
        // BUTTON_HEIGHT is 40, and CW_SUMMARY_ALARM_ROW_HEIGHT copies it. BILLING_BUTTON_HEIGHT is
        // an independent literal 38, so changing BUTTON_HEIGHT does not move it.
        BUTTON_HEIGHT = PADDING_XXXL;
        BILLING_BUTTON_HEIGHT = 38;
        MIN_TOUCH_TARGET = PADDING_IOS_BACK_TO_TOP;
        PADDING_VERTICAL_DROPDOWN = CORNER_RADIUS_M;
        PADDING_START_DROPDOWN_LABEL = 15;
        // Both color stops are computed at class load. The top stop uses arguments 0.98f and true,
        // the bottom one 1.0f and false. If this call throws, class initialization fails and none
        // of this class's getters can be used.
        TOP_VERTICAL_COLOR_STOP = SpacesTokensKt.verticalColorStop(0.98f, true);
        BOTTOM_VERTICAL_COLOR_STOP = SpacesTokensKt.verticalColorStop(1.0f, false);
        // PADDING_X (10), PADDING_XX (20), PADDING_CXX (120) and PADDING_CC (200) alias existing
        // fields. PADDING_C is the only literal among them, at 100.
        PADDING_X = PADDING_M_M;
        PADDING_XX = ICON_SIZE_M;
        PADDING_C = 100;
        PADDING_CXX = TEXT_FIELD_HEIGHT_S;
        PADDING_CC = TEXT_FIELD_HEIGHT_L;
        // WEIGHT_LARGE plus WEIGHT_SMALL is 0.8 + 0.2 = 1.0, which equals WEIGHT_FILL. The
        // error-card weights stand at 2:3, which gives 40% and 60% when those two share the weight
        // of one row.
        FLOAT_XXS = 1.0f;
        WEIGHT_LARGE = 0.8f;
        WEIGHT_SMALL = 0.2f;
        WEIGHT_FILL = 1.0f;
        WEIGHT_ERROR_CARD_IMAGE = 2.0f;
        WEIGHT_ERROR_CARD_TEXT = 3.0f;
        // Every alpha in this block lies between 0 and 1. DISABLED_ALPHA and DISABLED_TEXT_ALPHA
        // are both 0.38 but are separate literals, so they do not track each other.
        LOADING_ALPHA = 0.7f;
        PLACEHOLDER_TEXT_ALPHA = 0.6f;
        PLACEHOLDER_TEXT_ALPHA_DARK = 0.85f;
        DISABLED_ALPHA = 0.38f;
        // This is the only negative int in the block. BACK_TO_TOP_TARGET_SCALE (1.2) is the only
        // alpha-or-scale value above 1.
        BACK_TO_TOP_INITIAL_OFFSET_Y = -40;
        BACK_TO_TOP_TRANSFORM_ORIGIN_X = 0.5f;
        BACK_TO_TOP_INITIAL_ALPHA = 0.3f;
        BACK_TO_TOP_TARGET_SCALE = 1.2f;
        // Line counts are ints. They run 1, 2, 3, 4 and 6 for the named multiples, and 3, 5 and 20
        // for the screen-based counts.
        LINES_IN_HALF_SCREEN = 5;
        LINES_IN_FULL_SCREEN = 20;
        LINES_IN_HALF_SCREEN_LANDSCAPE = 3;
        SINGLE_LINE = 1;
        DOUBLE_LINE = 2;
        TRIPLE_LINE = 3;
        QUADRUPLE_LINE = 4;
        SEXTUPLE_LINE = 6;
        DASHED_LINE_WIDTH = 10.0f;
        DISABLED_BUTTON_ALPHA = 0.6f;
        ANIMATION_OVERLAY_ALPHA = 0.7f;
        DISABLED_TEXT_ALPHA = 0.38f;
        DISABLED_BORDER_ALPHA = 0.12f;
        ANIMATION_SIZE_LARGE = 128;
        ANIMATION_DURATION_QUERY_GENERATOR = 200;
        // The chart durations and delay are ints: stroke 2000, delay 300, popup 300, threshold
        // 500. CHART_CURVE_CONTROL_DIVISOR is 2.0, so dividing a value by it halves that value.
        CHART_LABEL_HELPER_PADDING = 26;
        CHART_STROKE_ANIMATION_DURATION = 2000;
        CHART_ANIMATION_DELAY = 300;
        CHART_POPUP_ANIMATION_DURATION = 300;
        CHART_THRESHOLD_ANIMATION_DURATION = 500;
        CHART_GRADIENT_PRIMARY_ALPHA = 0.5f;
        CHART_GRADIENT_SECONDARY_ALPHA = 0.1f;
        CHART_CURVE_CONTROL_DIVISOR = 2.0f;
        // The submit sizes resolve to 28 (outer) and 20 (inner). The inner 20 later flows to
        // CW_SUMMARY_SERVICE_ICON_INNER_SIZE and COST_COLOR_SWATCH_SIZE.
        RELATED_LOGS_SUBMIT_OUTER_SIZE = PADDING_XL_XXL;
        RELATED_LOGS_SUBMIT_INNER_SIZE = PADDING_XX;
        LOG_GROUP_COUNT_BADGE_SIZE = 14;
        // The ellipsis dot is 6, its spacing 4 and its bounce 10. The bounce value is reused for
        // CW_SUMMARY_VERTICAL_BAR_WIDTH and CW_SUMMARY_ALARM_ROW_SPACING.
        ELLIPSES_DOT_SIZE = 6;
        ELLIPSES_DOT_SPACING = PADDING_S;
        ELLIPSES_BOUNCE_HEIGHT = PADDING_X;
        // ROUNDED_BUTTON_CORNER_SIZE reuses ELEVATION (5), so changing the elevation also reshapes
        // these corners.
        ROUNDED_BUTTON_CORNER_SIZE = ELEVATION;
        // This is 0.94, below 1, unlike the whole-number heights elsewhere in the block.
        FILTER_SHEET_HEIGHT = 0.94f;
        // The CloudWatch-summary chain resolves to: button 44, inner icon 20, bar width 10, card
        // icon 18, large card icon 24, icon-text gap 2, row spacing 10, row height 40.
        CW_SUMMARY_QUICK_ACCESS_BUTTON_SIZE_HEIGHT = 44;
        CW_SUMMARY_SERVICE_ICON_INNER_SIZE = RELATED_LOGS_SUBMIT_INNER_SIZE;
        CW_SUMMARY_VERTICAL_BAR_WIDTH = ELLIPSES_BOUNCE_HEIGHT;
        CW_SUMMARY_CARD_ICON_SIZE = PADDING_L_XL;
        CW_SUMMARY_CARD_ICON_SIZE_L = SIZE_XS;
        CW_SUMMARY_ICON_TEXT_GAP = PADDING_XS;
        CW_SUMMARY_ALARM_ROW_SPACING = CW_SUMMARY_VERTICAL_BAR_WIDTH;
        CW_SUMMARY_ALARM_ROW_HEIGHT = BUTTON_HEIGHT;
        CW_SUMMARY_ALARM_BORDER_ALPHA = 0.3f;
        // The RR values resolve to: icon 32, card width 200, dot 6, pill width 18, dot spacing 6.
        RR_SERVICE_ICON_SIZE = PADDING_XXL;
        RR_CARD_WIDTH = PADDING_CC;
        RR_INDICATOR_DOT_SIZE = ELLIPSES_DOT_SIZE;
        RR_INDICATOR_PILL_WIDTH = CW_SUMMARY_CARD_ICON_SIZE;
        RR_INDICATOR_DOT_SPACING = RR_INDICATOR_DOT_SIZE;
        SUPPORT_CASE_FIELD_HEIGHT = MIN_TOUCH_TARGET;
        // At 1.5, this is the only fractional border width in the block. SUPPORT_CASE_FIELD_HEIGHT
        // just above resolves to 48.
        SUPPORT_CASE_ATTACH_BORDER = 1.5f;
        // The shimmer heights resolve to 16, 24, 28 and 160. The width fractions 0.5, 0.7 and 0.4
        // stay below 1.
        COST_SHIMMER_LINE_HEIGHT = CORNER_RADIUS_L;
        COST_SHIMMER_TITLE_HEIGHT = CW_SUMMARY_CARD_ICON_SIZE_L;
        COST_SHIMMER_AMOUNT_HEIGHT = RELATED_LOGS_SUBMIT_OUTER_SIZE;
        COST_SHIMMER_CHART_HEIGHT = 160;
        COST_SHIMMER_TITLE_WIDTH_FRACTION = 0.5f;
        COST_SHIMMER_SUBTITLE_WIDTH_FRACTION = 0.7f;
        COST_SHIMMER_AMOUNT_WIDTH_FRACTION = 0.4f;
        COST_OTHERS_LINK_ICON_SIZE = TextUnitKt.getSp(16);
        COST_COLOR_SWATCH_SIZE = CW_SUMMARY_SERVICE_ICON_INNER_SIZE;
        PAGE_TITLE_FONT_SIZE = TextUnitKt.getSp(28);
        // The letter spacing is the only negative sp value. It uses the getSp overload that takes
        // a double.
        PAGE_TITLE_LETTER_SPACING = TextUnitKt.getSp(-0.5d);
        FEED_PREVIEW_TAG_FONT_SIZE = TextUnitKt.getSp(16);
        SECTION_TITLE_FONT_SIZE_IOS = TextUnitKt.getSp(20);
        FEED_LAST_REFRESHED_FONT_SIZE = TextUnitKt.getSp(12);
        // This is assigned last and resolves to 18, through RR_INDICATOR_PILL_WIDTH and
        // CW_SUMMARY_CARD_ICON_SIZE back to PADDING_L_XL.
        FEED_LAST_REFRESHED_ICON_SIZE = RR_INDICATOR_PILL_WIDTH;
    }

    /**
     * Emits one Spacer whose width is space, applied on top of modifier. The changed argument
     * carries two-bit state slots: bits 1 to 2 for modifier and bits 4 to 5 for space, where 2
     * means unchanged and 4 means changed. Bit 1 of defaults means modifier was omitted, and bit 2
     * means space was omitted.
     */
    public static final void HorizontalSeparation_rAjV9yQ(Modifier modifier, float space, Composer composer, final int changed, final int defaults) {
        Composer composerImpl = composer;
        // Every path falls through to endRestartGroup below, which keeps this start call paired
        // with its end.
        composerImpl.startRestartGroup(675517893);
        int modifierDefault = defaults & 1;
        int dirty;
        // When the modifier is defaulted, both of its slot bits are set (6), so the composer never
        // compares it.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // composer.changed reports whether the value differs from the last composition. The
            // result is recorded as 4 for changed or 2 for the same.
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // space uses the next slot (masks 16, 32, 48), built the same way as the modifier slot.
        int spaceDefault = defaults & 2;
        if (spaceDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(space) ? 32 : 16;
        }
        // The mask 19 keeps bit 0 and the two unchanged bits (2 and 16). Two traces: same modifier
        // and new space give dirty 2|32 = 34, and 34&19 = 2, which is not 18, so the body runs.
        // Both defaults give 6|48 = 54, and 54&19 = 18, so the composer may skip.
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // Defaults are filled in only when the body runs. On a skipped pass the raw arguments
            // are captured instead, which is harmless because the restart call passes the same
            // defaults bits and refills them.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (spaceDefault != 0) {
                space = PADDING_M;
            }
            // With both defaults this yields a Spacer of width PADDING_M, which is 8.
            SpacerKt.Spacer(SizeKt.width(modifier, space), composerImpl, 0);
        } else {
            // Skipping leaves the Spacer emitted by the previous composition in place.
            composerImpl.skipToGroupEnd();
        }
        // Copies into finals are needed because modifier and space are reassigned above, and a
        // lambda may only capture effectively final locals.
        final Modifier finalModifier = modifier;
        final float finalSpace = space;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // endRestartGroup may return null. In that case no restart lambda is registered.
        if (scope != null) {
            // The lambda passes the original changed and defaults, not dirty, so the next run
            // recomputes the state bits from scratch.
            scope.updateScope((restartComposer, restartChanged) -> horizontalSeparationRestart(finalModifier, finalSpace, changed, defaults, restartComposer, restartChanged));
        }
    }

    // Re-invokes the composable when its restart scope is recomposed
    public static final Unit horizontalSeparationRestart(Modifier modifier, float space, int changed, int defaults, Composer composer, int restartChanged) {
        // Setting bit 0 in the changed flags makes dirty&19 odd, so it can never equal 18. The
        // restarted call therefore always runs its body instead of skipping.
        HorizontalSeparation_rAjV9yQ(modifier, space, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * This mirrors HorizontalSeparation bit for bit, except that space sets the Spacer's height.
     * Keep the two in step when changing the flag logic.
     */
    public static final void VerticalSeparation_rAjV9yQ(Modifier modifier, float space, Composer composer, final int changed, final int defaults) {
        Composer composerImpl = composer;
        // The group key differs from the horizontal version's key, so the two functions' groups
        // are kept apart.
        composerImpl.startRestartGroup(1974653847);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int spaceDefault = defaults & 2;
        if (spaceDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(space) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (spaceDefault != 0) {
                space = PADDING_M;
            }
            // With both defaults this yields a Spacer of height PADDING_M, which is 8.
            SpacerKt.Spacer(SizeKt.height(modifier, space), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        final Modifier finalModifier = modifier;
        final float finalSpace = space;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // As in the horizontal case, the lambda passes the original changed and defaults
            // flags, not dirty.
            scope.updateScope((restartComposer, restartChanged) -> verticalSeparationRestart(finalModifier, finalSpace, changed, defaults, restartComposer, restartChanged));
        }
    }

    // Re-invokes the composable when its restart scope is recomposed
    public static final Unit verticalSeparationRestart(Modifier modifier, float space, int changed, int defaults, Composer composer, int restartChanged) {
        // As in the horizontal restart, setting bit 0 forces the body to run again instead of
        // skipping.
        VerticalSeparation_rAjV9yQ(modifier, space, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final int getANIMATION_DURATION_QUERY_GENERATOR() {
        return ANIMATION_DURATION_QUERY_GENERATOR;
    }

    public static final float getANIMATION_OVERLAY_ALPHA() {
        return ANIMATION_OVERLAY_ALPHA;
    }

    public static final float getANIMATION_SIZE_LARGE() {
        return ANIMATION_SIZE_LARGE;
    }

    public static final float getBACK_TO_TOP_INITIAL_ALPHA() {
        return BACK_TO_TOP_INITIAL_ALPHA;
    }

    public static final int getBACK_TO_TOP_INITIAL_OFFSET_Y() {
        return BACK_TO_TOP_INITIAL_OFFSET_Y;
    }

    public static final float getBACK_TO_TOP_TARGET_SCALE() {
        return BACK_TO_TOP_TARGET_SCALE;
    }

    public static final float getBACK_TO_TOP_TRANSFORM_ORIGIN_X() {
        return BACK_TO_TOP_TRANSFORM_ORIGIN_X;
    }

    public static final float getBACK_TO_TOP_TRANSFORM_ORIGIN_Y() {
        return BACK_TO_TOP_TRANSFORM_ORIGIN_Y;
    }

    public static final float getBILLING_BUTTON_HEIGHT() {
        return BILLING_BUTTON_HEIGHT;
    }

    public static final float getBILLS_SECTION_LIST_MAX_HEIGHT() {
        return BILLS_SECTION_LIST_MAX_HEIGHT;
    }

    /**
     * Every call returns the same Pair instance created in the static block.
     */
    public static final Pair<Float, Color> getBOTTOM_VERTICAL_COLOR_STOP() {
        return BOTTOM_VERTICAL_COLOR_STOP;
    }

    public static final float getBUTTON_HEIGHT() {
        return BUTTON_HEIGHT;
    }

    public static final int getCHART_ANIMATION_DELAY() {
        return CHART_ANIMATION_DELAY;
    }

    public static final float getCHART_CURVE_CONTROL_DIVISOR() {
        return CHART_CURVE_CONTROL_DIVISOR;
    }

    public static final float getCHART_GRADIENT_PRIMARY_ALPHA() {
        return CHART_GRADIENT_PRIMARY_ALPHA;
    }

    public static final float getCHART_GRADIENT_SECONDARY_ALPHA() {
        return CHART_GRADIENT_SECONDARY_ALPHA;
    }

    public static final float getCHART_LABEL_HELPER_PADDING() {
        return CHART_LABEL_HELPER_PADDING;
    }

    public static final int getCHART_POPUP_ANIMATION_DURATION() {
        return CHART_POPUP_ANIMATION_DURATION;
    }

    public static final int getCHART_STROKE_ANIMATION_DURATION() {
        return CHART_STROKE_ANIMATION_DURATION;
    }

    public static final int getCHART_THRESHOLD_ANIMATION_DURATION() {
        return CHART_THRESHOLD_ANIMATION_DURATION;
    }

    public static final float getCORNER_RADIUS_L() {
        return CORNER_RADIUS_L;
    }

    public static final float getCORNER_RADIUS_M() {
        return CORNER_RADIUS_M;
    }

    public static final float getCOST_COLOR_SWATCH_SIZE() {
        return COST_COLOR_SWATCH_SIZE;
    }

    public static final float getCOST_EXPLORER_PROMPT_CHIP_BORDER() {
        return COST_EXPLORER_PROMPT_CHIP_BORDER;
    }

    public static final long getCOST_OTHERS_LINK_ICON_SIZE() {
        return COST_OTHERS_LINK_ICON_SIZE;
    }

    public static final float getCOST_SHIMMER_AMOUNT_HEIGHT() {
        return COST_SHIMMER_AMOUNT_HEIGHT;
    }

    public static final float getCOST_SHIMMER_AMOUNT_WIDTH_FRACTION() {
        return COST_SHIMMER_AMOUNT_WIDTH_FRACTION;
    }

    public static final float getCOST_SHIMMER_CHART_HEIGHT() {
        return COST_SHIMMER_CHART_HEIGHT;
    }

    public static final float getCOST_SHIMMER_LINE_HEIGHT() {
        return COST_SHIMMER_LINE_HEIGHT;
    }

    public static final float getCOST_SHIMMER_SUBTITLE_WIDTH_FRACTION() {
        return COST_SHIMMER_SUBTITLE_WIDTH_FRACTION;
    }

    public static final float getCOST_SHIMMER_TITLE_HEIGHT() {
        return COST_SHIMMER_TITLE_HEIGHT;
    }

    public static final float getCOST_SHIMMER_TITLE_WIDTH_FRACTION() {
        return COST_SHIMMER_TITLE_WIDTH_FRACTION;
    }

    public static final float getCW_SUMMARY_ALARM_BORDER_ALPHA() {
        return CW_SUMMARY_ALARM_BORDER_ALPHA;
    }

    /**
     * Returns 40, aliased from BUTTON_HEIGHT.
     */
    public static final float getCW_SUMMARY_ALARM_ROW_HEIGHT() {
        return CW_SUMMARY_ALARM_ROW_HEIGHT;
    }

    /**
     * Returns 10, reached through CW_SUMMARY_VERTICAL_BAR_WIDTH, ELLIPSES_BOUNCE_HEIGHT and
     * PADDING_X.
     */
    public static final float getCW_SUMMARY_ALARM_ROW_SPACING() {
        return CW_SUMMARY_ALARM_ROW_SPACING;
    }

    public static final float getCW_SUMMARY_CARD_ICON_SIZE() {
        return CW_SUMMARY_CARD_ICON_SIZE;
    }

    public static final float getCW_SUMMARY_CARD_ICON_SIZE_L() {
        return CW_SUMMARY_CARD_ICON_SIZE_L;
    }

    public static final float getCW_SUMMARY_ICON_TEXT_GAP() {
        return CW_SUMMARY_ICON_TEXT_GAP;
    }

    public static final float getCW_SUMMARY_QUICK_ACCESS_BUTTON_SIZE_HEIGHT() {
        return CW_SUMMARY_QUICK_ACCESS_BUTTON_SIZE_HEIGHT;
    }

    public static final float getCW_SUMMARY_SERVICE_ICON_INNER_SIZE() {
        return CW_SUMMARY_SERVICE_ICON_INNER_SIZE;
    }

    public static final float getCW_SUMMARY_VERTICAL_BAR_WIDTH() {
        return CW_SUMMARY_VERTICAL_BAR_WIDTH;
    }

    public static final float getDASHED_LINE_WIDTH() {
        return DASHED_LINE_WIDTH;
    }

    public static final float getDISABLED_ALPHA() {
        return DISABLED_ALPHA;
    }

    public static final float getDISABLED_BORDER_ALPHA() {
        return DISABLED_BORDER_ALPHA;
    }

    public static final float getDISABLED_BUTTON_ALPHA() {
        return DISABLED_BUTTON_ALPHA;
    }

    public static final float getDISABLED_TEXT_ALPHA() {
        return DISABLED_TEXT_ALPHA;
    }

    public static final float getDIVIDER() {
        return DIVIDER;
    }

    public static final int getDOUBLE_LINE() {
        return DOUBLE_LINE;
    }

    public static final float getELEVATION() {
        return ELEVATION;
    }

    public static final float getELLIPSES_BOUNCE_HEIGHT() {
        return ELLIPSES_BOUNCE_HEIGHT;
    }

    public static final float getELLIPSES_DOT_SIZE() {
        return ELLIPSES_DOT_SIZE;
    }

    public static final float getELLIPSES_DOT_SPACING() {
        return ELLIPSES_DOT_SPACING;
    }

    public static final long getFEED_LAST_REFRESHED_FONT_SIZE() {
        return FEED_LAST_REFRESHED_FONT_SIZE;
    }

    /**
     * Returns 18, the same value as RR_INDICATOR_PILL_WIDTH and CW_SUMMARY_CARD_ICON_SIZE.
     */
    public static final float getFEED_LAST_REFRESHED_ICON_SIZE() {
        return FEED_LAST_REFRESHED_ICON_SIZE;
    }

    public static final long getFEED_PREVIEW_TAG_FONT_SIZE() {
        return FEED_PREVIEW_TAG_FONT_SIZE;
    }

    public static final float getFILTER_SHEET_HEIGHT() {
        return FILTER_SHEET_HEIGHT;
    }

    public static final float getFLOAT_XXS() {
        return FLOAT_XXS;
    }

    public static final float getFLOAT_ZERO() {
        return FLOAT_ZERO;
    }

    public static final float getICON_SIZE_M() {
        return ICON_SIZE_M;
    }

    public static final float getICON_SIZE_S() {
        return ICON_SIZE_S;
    }

    public static final int getLINES_IN_FULL_SCREEN() {
        return LINES_IN_FULL_SCREEN;
    }

    public static final int getLINES_IN_HALF_SCREEN() {
        return LINES_IN_HALF_SCREEN;
    }

    public static final int getLINES_IN_HALF_SCREEN_LANDSCAPE() {
        return LINES_IN_HALF_SCREEN_LANDSCAPE;
    }

    public static final float getLOADING_ALPHA() {
        return LOADING_ALPHA;
    }

    public static final float getLOG_GROUP_COUNT_BADGE_SIZE() {
        return LOG_GROUP_COUNT_BADGE_SIZE;
    }

    /**
     * Returns 48, shared with PADDING_IOS_BACK_TO_TOP and SUPPORT_CASE_FIELD_HEIGHT.
     */
    public static final float getMIN_TOUCH_TARGET() {
        return MIN_TOUCH_TARGET;
    }

    public static final float getOUTLINE_BUTTON_BORDER() {
        return OUTLINE_BUTTON_BORDER;
    }

    public static final float getPADDING_C() {
        return PADDING_C;
    }

    public static final float getPADDING_CC() {
        return PADDING_CC;
    }

    public static final float getPADDING_CXX() {
        return PADDING_CXX;
    }

    public static final float getPADDING_IOS_BACK_TO_TOP() {
        return PADDING_IOS_BACK_TO_TOP;
    }

    public static final float getPADDING_IOS_BOTTOM_NAV() {
        return PADDING_IOS_BOTTOM_NAV;
    }

    public static final float getPADDING_L() {
        return PADDING_L;
    }

    public static final float getPADDING_L_XL() {
        return PADDING_L_XL;
    }

    public static final float getPADDING_M() {
        return PADDING_M;
    }

    public static final float getPADDING_M_L() {
        return PADDING_M_L;
    }

    public static final float getPADDING_M_M() {
        return PADDING_M_M;
    }

    /**
     * Returns 0, because PADDING_NONE copies ZERO.
     */
    public static final float getPADDING_NONE() {
        return PADDING_NONE;
    }

    public static final float getPADDING_S() {
        return PADDING_S;
    }

    public static final float getPADDING_START_DROPDOWN_LABEL() {
        return PADDING_START_DROPDOWN_LABEL;
    }

    public static final float getPADDING_VERTICAL_DROPDOWN() {
        return PADDING_VERTICAL_DROPDOWN;
    }

    public static final float getPADDING_X() {
        return PADDING_X;
    }

    public static final float getPADDING_XL() {
        return PADDING_XL;
    }

    public static final float getPADDING_XL_XXL() {
        return PADDING_XL_XXL;
    }

    public static final float getPADDING_XS() {
        return PADDING_XS;
    }

    public static final float getPADDING_XS_S() {
        return PADDING_XS_S;
    }

    public static final float getPADDING_XX() {
        return PADDING_XX;
    }

    public static final float getPADDING_XXL() {
        return PADDING_XXL;
    }

    public static final float getPADDING_XXS() {
        return PADDING_XXS;
    }

    public static final float getPADDING_XXXL() {
        return PADDING_XXXL;
    }

    public static final float getPADDING_XXXXL() {
        return PADDING_XXXXL;
    }

    public static final float getPADDING_XXXXXL() {
        return PADDING_XXXXXL;
    }

    public static final long getPAGE_TITLE_FONT_SIZE() {
        return PAGE_TITLE_FONT_SIZE;
    }

    /**
     * Returns the long from TextUnitKt.getSp(-0.5d), the only negative sp value in the class.
     */
    public static final long getPAGE_TITLE_LETTER_SPACING() {
        return PAGE_TITLE_LETTER_SPACING;
    }

    public static final float getPLACEHOLDER_TEXT_ALPHA() {
        return PLACEHOLDER_TEXT_ALPHA;
    }

    public static final float getPLACEHOLDER_TEXT_ALPHA_DARK() {
        return PLACEHOLDER_TEXT_ALPHA_DARK;
    }

    public static final int getQUADRUPLE_LINE() {
        return QUADRUPLE_LINE;
    }

    public static final float getRELATED_LOGS_SUBMIT_INNER_SIZE() {
        return RELATED_LOGS_SUBMIT_INNER_SIZE;
    }

    public static final float getRELATED_LOGS_SUBMIT_OUTER_SIZE() {
        return RELATED_LOGS_SUBMIT_OUTER_SIZE;
    }

    public static final float getRELATED_METRICS_MAX_HEIGHT() {
        return RELATED_METRICS_MAX_HEIGHT;
    }

    public static final float getROUNDED_BUTTON_CORNER_SIZE() {
        return ROUNDED_BUTTON_CORNER_SIZE;
    }

    /**
     * Returns 200, aliased from PADDING_CC and TEXT_FIELD_HEIGHT_L.
     */
    public static final float getRR_CARD_WIDTH() {
        return RR_CARD_WIDTH;
    }

    public static final float getRR_INDICATOR_DOT_SIZE() {
        return RR_INDICATOR_DOT_SIZE;
    }

    public static final float getRR_INDICATOR_DOT_SPACING() {
        return RR_INDICATOR_DOT_SPACING;
    }

    public static final float getRR_INDICATOR_PILL_WIDTH() {
        return RR_INDICATOR_PILL_WIDTH;
    }

    public static final float getRR_SERVICE_ICON_SIZE() {
        return RR_SERVICE_ICON_SIZE;
    }

    public static final long getSECTION_TITLE_FONT_SIZE_IOS() {
        return SECTION_TITLE_FONT_SIZE_IOS;
    }

    public static final int getSEXTUPLE_LINE() {
        return SEXTUPLE_LINE;
    }

    public static final int getSINGLE_LINE() {
        return SINGLE_LINE;
    }

    public static final float getSIZE_M() {
        return SIZE_M;
    }

    public static final float getSIZE_XS() {
        return SIZE_XS;
    }

    public static final float getSUPPORT_CASE_ATTACH_BORDER() {
        return SUPPORT_CASE_ATTACH_BORDER;
    }

    /**
     * Returns 48, aliased from MIN_TOUCH_TARGET.
     */
    public static final float getSUPPORT_CASE_FIELD_HEIGHT() {
        return SUPPORT_CASE_FIELD_HEIGHT;
    }

    public static final float getTEXT_FIELD_HEIGHT_L() {
        return TEXT_FIELD_HEIGHT_L;
    }

    public static final float getTEXT_FIELD_HEIGHT_S() {
        return TEXT_FIELD_HEIGHT_S;
    }

    public static final float getTHICKDIVIDER() {
        return THICKDIVIDER;
    }

    /**
     * Every call returns the same Pair instance created in the static block.
     */
    public static final Pair<Float, Color> getTOP_VERTICAL_COLOR_STOP() {
        return TOP_VERTICAL_COLOR_STOP;
    }

    public static final int getTRIPLE_LINE() {
        return TRIPLE_LINE;
    }

    public static final float getWEIGHT_ERROR_CARD_IMAGE() {
        return WEIGHT_ERROR_CARD_IMAGE;
    }

    public static final float getWEIGHT_ERROR_CARD_TEXT() {
        return WEIGHT_ERROR_CARD_TEXT;
    }

    public static final float getWEIGHT_FILL() {
        return WEIGHT_FILL;
    }

    public static final float getWEIGHT_LARGE() {
        return WEIGHT_LARGE;
    }

    public static final float getWEIGHT_SMALL() {
        return WEIGHT_SMALL;
    }

    /**
     * Returns 0. FLOAT_ZERO is a separate field that also holds 0.
     */
    public static final float getZERO() {
        return ZERO;
    }
}

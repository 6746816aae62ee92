/*
 * Draws a scrollable stacked cost bar chart with Compose. CostStackedBarChart sums each column's
 * segments to find the largest total and turns it into an axis maximum through
 * CostExplorerUtils.chartAxisMax. It then lays out a fixed-width y-axis rail beside a weighted
 * content area. chartContentBlock derives one slot width from the available width and the column
 * count, then emits dashed gridlines, one clickable BarColumn per column, a tooltip for a valid
 * selection and a row of column labels, so bars and labels line up. The selection is one nullable
 * index in a state holder that is recreated whenever the columns argument changes, and
 * toggleSelectedColumn flips it. Each composable folds the caller's change bits into $dirty,
 * rebuilds cached blocks only when their inputs change, and sets a lambda on the scope from
 * composerImpl.u() that reruns it with the same arguments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import android.graphics.DashPathEffect;

import app.ui.actions.w1_2;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedComponentThunk;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingComposeLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ChartSectionLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils;
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.ChartPreferenceAction;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import d1.p_2;

import app.ui.lambdas.l1_2;

import app.util.kb_2;

import g0.s1_2;

import g3.Modifier;

import g4.CompositionLocalsKt;

import j1.RowKt;
import j1.SizeKt;
import j1.f2;
import j1.k1_2;
import j1.s0_2;

import java.util.Iterator;
import java.util.List;

import app.composable.TextKt;

import n3.s_2;

import r2.j1_2;
import r2.p2_2;

/**
 * Scrollable stacked vertical bar chart: one bar per column, each bar stacked from its segments,
 * with a y-axis rail, dashed gridlines and a tooltip for the selected column.
 */
public final class CostStackedBarChartKt {
    /**
     * Sample text measured by yAxisLabelHeight; the height of this one line sets both the label
     * band and plotHeight.
     */
    private static final String AXIS_LABEL_HEIGHT_SAMPLE = "0";
    /**
     * The factor 0.5 matches the literal gridlineColor uses in dark mode.
     */
    private static final float GRIDLINE_ALPHA_DARK = 0.5F;
    /**
     * The factor 0.4 matches the literal gridlineColor uses in light mode.
     */
    private static final float GRIDLINE_ALPHA_LIGHT = 0.4F;
    /**
     * Four intervals between gridlines; drawGridlines and YAxisRail both use the literal 4, which
     * gives five lines and five labels.
     */
    private static final int GRIDLINE_COUNT = 4;
    /**
     * The sizes below go to layout modifiers or through the current density, so they are
     * density-independent units, not raw pixels.
     */
    private static final float CHART_HEIGHT;
    private static final float BAR_WIDTH;
    private static final float BAR_SLOT_WIDTH;
    private static final float MAX_BAR_WIDTH;
    private static final float Y_AXIS_WIDTH;
    private static final float GRIDLINE_DASH_ON;
    private static final float GRIDLINE_DASH_OFF;
    private static final float BAR_WIDTH_FRACTION;
    private static final float TOOLTIP_MAX_WIDTH;

    static {
        // Shared height of the y-axis rail and the chart body; plotHeight is this minus one label
        // height.
        CHART_HEIGHT = 205;
        BAR_WIDTH = 28;
        BAR_SLOT_WIDTH = 44;
        // Caps the drawn bar width; chartContentBlock reaches it once the slot width exceeds 96 /
        // 0.636, about 150.9.
        MAX_BAR_WIDTH = 96;
        // Width of the y-axis rail box; the chart content takes the rest of the row by weight.
        Y_AXIS_WIDTH = 40;
        GRIDLINE_DASH_ON = 4;
        // Off equals on, so dashes and gaps have the same length.
        GRIDLINE_DASH_OFF = GRIDLINE_DASH_ON;
        // 28 / 44 is about 0.636, the bar's share of its slot: the default 44 slot gives exactly
        // 28, and a 60 slot gives about 38.2.
        BAR_WIDTH_FRACTION = BAR_WIDTH / BAR_SLOT_WIDTH;
        // Upper width bound handed to the tooltip card's size modifier.
        TOOLTIP_MAX_WIDTH = 180;
    }

    /**
     * Emits one column. An outer box slotWidth wide and barHeight tall carries the click handler
     * and an accessibility description. Inside it sits a canvas barWidth wide whose draw block is
     * built from chartAxisMax and the column. The description is the column label, ": " and the
     * column total formatted in currency, so segments 30 and 12.5 are described with the formatted
     * 42.5.
     */
    private static final void BarColumn_xKlaLpw(StackedBarColumn column, String currency, double chartAxisMax,
            float slotWidth, float barWidth, float barHeight, xs.a_2 onClick, r2.Composer composer, int $changed) {
        int $dirty = $changed;
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        composerImpl.e0(573043104);
        // Each parameter owns three bits of $dirty. When the caller left them zero, the composer
        // is asked, and 4 (changed) or 2 (same) goes into that slot. The values shift by three
        // bits per parameter: 32/16, 256/128 and so on.
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.i(column) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composerImpl.g(currency) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composerImpl.c(chartAxisMax) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composerImpl.d(slotWidth) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composerImpl.d(barWidth) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= composerImpl.d(barHeight) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= composerImpl.i(onClick) ? 1048576 : 524288;
        }
        // 599186 is the sum of the 'same' bits of all seven parameters (2, 16, 128, 1024, 8192,
        // 65536, 524288), and the mask 0x92493 adds bit 0. The comparison is false only when every
        // parameter reports same and bit 0 is clear. composerImpl.T takes that result and bit 0 to
        // choose between the body and the else branch.
        if (composerImpl.T($dirty & 1, (0x92493 & $dirty) != 599186)) {
            // The total is recomputed each time the body runs and feeds only the description; the
            // draw block gets the column itself.
            Iterator<StackedSegment> iterator = column.getSegments().iterator();
            double total = 0.0;
            while (iterator.hasNext()) {
                total = iterator.next().getValue() + total;
            }
            String description = s1_2.i(column.getLabel(), ": ",
                    CostExplorerUtils.INSTANCE.formatCurrency(total, currency));
            g3.o_2 modifierCompanion = g3.o_2.b;
            Modifier clickableModifier = p_2.m(SizeKt.h(SizeKt.u(modifierCompanion, slotWidth), barHeight), false,
                    null, null, onClick, 15);
            // The semantics block is cached and rebuilt only when description changes or the slot
            // still holds the empty sentinel.
            boolean descriptionChanged = composerImpl.g(description);
            Object semanticsBlock = composerImpl.Q();
            // empty is the sentinel a slot holds before a value is stored; each cache in this
            // class compares against it.
            r2.e_2 empty = r2.k_2.a;
            if (descriptionChanged || semanticsBlock == empty) {
                semanticsBlock = new CostChartDataHandler(description, 1);
                composerImpl.n0(semanticsBlock);
            }
            Modifier semanticsModifier = n4.q_2.b(clickableModifier, false, (xs.Function1) semanticsBlock);
            d4.t0_2 boxMeasurePolicy = j1.BoxKt.d(g3.c.N, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            Modifier materialized = g3.a_2.c(semanticsModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(boxMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            // The canvas uses the capped barWidth while the clickable box uses the full slotWidth,
            // so a tap anywhere in the slot reaches onClick.
            Modifier canvasModifier = SizeKt.h(SizeKt.u(modifierCompanion, barWidth), barHeight);
            // ($dirty & 0x380) == 256 means chartAxisMax was flagged as changed; the column is
            // checked directly, so a new column or a new axis maximum rebuilds the draw block.
            boolean axisMaxChanged = ($dirty & 0x380) == 256;
            boolean invalid = composerImpl.i(column) | axisMaxChanged;
            Object drawBlock = composerImpl.Q();
            if (invalid || drawBlock == empty) {
                drawBlock = new ChartPreferenceAction(chartAxisMax, column);
                composerImpl.n0(drawBlock);
            }
            p_2.b(canvasModifier, (xs.Function1) drawBlock, composerImpl, 0);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // The restart lambda captures the original $changed, not $dirty, and reruns this function
        // through invokeBarColumnRecompose.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = (given0, given1) -> invokeBarColumnRecompose(column, currency, chartAxisMax, slotWidth, barWidth,
                    barHeight, onClick, $changed, (r2.Composer) given0, (Integer) given1);
        }
    }

    /**
     * Hands the description and the semantics receiver to n4.y_2.g; getClass throws
     * NullPointerException when semantics is null.
     */
    private static final is.Unit barColumnLabelSemantics(String description, n4.a0_2 semantics) {
        semantics.getClass();
        n4.y_2.g(description, semantics);
        return is.Unit.INSTANCE;
    }

    /**
     * Stacks the column's segments bottom-up in list order. Each height is value / chartAxisMax
     * times H, the float in the low 32 bits of drawScope.d(). Each rectangle spans W, the float in
     * the high 32 bits. With axis max 100, H 200 and values 30 then 50, the first fills y 140–200,
     * the second y 40–140, and the top 40 stays empty.
     */
    private static final is.Unit drawBarSegmentsBlock(double chartAxisMax, StackedBarColumn column,
            p3.DrawScope drawScope) {
        drawScope.getClass();
        // A zero or negative axis maximum draws nothing, so the division below never runs with
        // such a divisor.
        if (!(chartAxisMax <= 0.0)) {
            // Segments are stacked upwards from the bottom edge of the canvas.
            float top = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL));
            for (StackedSegment segment : column.getSegments()) {
                float segmentHeight = (float) (segment.getValue() / chartAxisMax
                        * Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)));
                // Zero or negative segments are skipped and do not move top, so later segments
                // stack directly on the last positive one.
                if (segmentHeight > 0.0F) {
                    long color = segment.getColor_0d7_KjU();
                    top -= segmentHeight;
                    // The top-left corner packs x = 0 high and top low; the extent packs W high
                    // and segmentHeight low.
                    long left = Float.floatToRawIntBits(0.0F);
                    p3.DrawScope.r0(drawScope, color, Float.floatToRawIntBits(top) & 0xffffffffL | left << 32,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32))) << 32
                            | Float.floatToRawIntBits(segmentHeight) & 0xffffffffL, 0.0F, 120);
                }
            }
        }
        return is.Unit.INSTANCE;
    }

    /**
     * Reruns BarColumn with the saved arguments, passing the original $changed with bit 0 set
     * through r2.p_2.D.
     */
    private static final is.Unit barColumnRecompose(StackedBarColumn column, String currency, double chartAxisMax,
            float slotWidth, float barWidth, float barHeight, xs.a_2 onClick, int $changed, r2.Composer composer,
            int ignored) {
        BarColumn_xKlaLpw(column, currency, chartAxisMax, slotWidth, barWidth, barHeight, onClick, composer,
                r2.p_2.D($changed | 1));
        return is.Unit.INSTANCE;
    }

    /**
     * Emits a rounded, bordered card with two text lines. The first is the label, a space and the
     * localized COST_EXPLORER_TOOLTIP_UTC string, kept to one line. The second is the formatted
     * amount in a copy of labelLarge. Bit 4 of $default means no modifier was supplied, and the
     * body then uses the plain modifier companion.
     */
    private static final void BarTooltip(String label, String formatted, Modifier modifier, r2.Composer composer,
            int $changed, int $default) {
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        composerImpl.e0(-976966476);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.g(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composerImpl.g(formatted) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier tooltipModifier;
        // A defaulted modifier gets both bits 0x180, so no composer check is made for it.
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            tooltipModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            tooltipModifier = modifier;
            $dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            tooltipModifier = modifier;
        }
        // 146 = 2 + 16 + 128, the 'same' bits of all three parameters; the mask 0x93 adds bit 0.
        if (composerImpl.T($dirty & 1, ($dirty & 0x93) != 146)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            if (modifierDefault != 0) {
                tooltipModifier = modifierCompanion;
            }
            // Background, border and padding are chained in that order, so the padding lies inside
            // the border.
            Modifier backgroundModifier = p_2.f(SizeKt.w(tooltipModifier, 0.0F, TOOLTIP_MAX_WIDTH, 1),
                    ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().H,
                    r1.f_2.a(SpacesKt.getCORNER_RADIUS_M()));
            d1.BorderStroke border = p_2.a(SpacesKt.getDIVIDER(),
                    ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().B);
            r1.e_2 shape = r1.f_2.a(SpacesKt.getCORNER_RADIUS_M());
            Modifier paddedModifier = j1.e_2.G(p_2.h(backgroundModifier, border.a, border.b, shape),
                    SpacesKt.getPADDING_M(), SpacesKt.getPADDING_S());
            g3.h_2 horizontalAlignment = g3.c.Y;
            j1.y_2 columnMeasurePolicy = j1.ColumnKt.a(j1.Arrangement.c, horizontalAlignment, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            Modifier materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            String title = s1_2.i(label, " ", Strings.COST_EXPLORER_TOOLTIP_UTC.localized());
            schema.TextStyle labelSmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getLabelSmall();
            TextKt.b(title, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, null, null, 0L,
                    null, 0L, 0, false, SpacesKt.getSINGLE_LINE(), 0, labelSmall, composerImpl, 0, 24576, 114682);
            schema.TextStyle valueStyle = schema.TextStyle.a(
                    ACMATheme_androidKt.getACMATypography(composerImpl, 0).getLabelLarge(), 0L, 0L, u4.a0_2.V, null,
                    null, 0L, 0L, 0, 0L, null, null, 16777211);
            long valueColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
            int singleLine = SpacesKt.getSINGLE_LINE();
            // $dirty >> 3 & 0xe moves formatted's change bits into TextKt.b's first argument slot,
            // and 0x30 fills the slot of its second argument.
            TextKt.b(formatted, j1.e_2.J(modifierCompanion, 0.0F, SpacesKt.getPADDING_XS(), 0.0F, 0.0F, 13),
                    valueColor, 0L, null, null, null, 0L, null, 0L, 0, false, singleLine, 0, valueStyle, composerImpl,
                    $dirty >> 3 & 0xe | 0x30, 24576, 114680);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The restart lambda keeps the resolved tooltipModifier together with the original
            // $changed and $default.
            scope.d = new ChartSectionLambda(label, formatted, tooltipModifier, $changed, $default, 3);
        }
    }

    private static final is.Unit barTooltipRecompose(String label, String formatted, Modifier modifier, int $changed,
            int $default, r2.Composer composer, int ignored) {
        BarTooltip(label, formatted, modifier, composer, r2.p_2.D($changed | 1), $default);
        return is.Unit.INSTANCE;
    }

    /**
     * Fills the enclosing box with a canvas of dashed gridlines. The color, stroke width and both
     * dash lengths are resolved during composition, the last three through the current density.
     * The draw block is rebuilt only when one of those four values changes.
     */
    private static final void ChartGridlines(j1.BoxScope boxScope, r2.Composer composer, int $changed) {
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        composerImpl.e0(-654646017);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.g(boxScope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (composerImpl.T($dirty & 1, ($dirty & 3) != 2)) {
            long color = gridlineColor(composerImpl, 0);
            c5.Density density = (c5.Density) composerImpl.k(CompositionLocalsKt.h);
            float strokeWidth = density.e0(SpacesKt.getDIVIDER());
            float dashOn = density.e0(GRIDLINE_DASH_ON);
            float dashOff = density.e0(GRIDLINE_DASH_OFF);
            Modifier canvasModifier = boxScope.b(g3.o_2.b);
            boolean invalid = composerImpl.d(dashOn) | composerImpl.d(dashOff) | composerImpl.d(strokeWidth)
                    | composerImpl.f(color);
            Object drawBlock = composerImpl.Q();
            if (invalid || drawBlock == r2.k_2.a) {
                // The block captures values already converted to pixels, so drawing needs no
                // density lookup.
                xs.Function1 block = given0 -> invokeDrawGridlines(dashOn, dashOff, strokeWidth, color,
                        (p3.DrawScope) given0);
                composerImpl.n0(block);
                drawBlock = block;
            }
            p_2.b(canvasModifier, (xs.Function1) drawBlock, composerImpl, 0);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ChartGridlinesRestartLambda(boxScope, $changed, 0);
        }
    }

    private static final is.Unit drawGridlines(float dashOn, float dashOff, float strokeWidth, long color,
            p3.DrawScope drawScope) {
        drawScope.getClass();
        float[] intervals = new float[2];
        int line = 0;
        intervals[0] = dashOn;
        intervals[1] = dashOff;
        // A new dash effect with phase 0 is made on every draw, so each line's pattern starts at x
        // = 0.
        n3.i_2 pathEffect = new n3.i_2(new DashPathEffect(intervals, 0.0F));
        // Offsets are packed as two floats in one long: x in the high bits, y in the low bits.
        for (; line < 5; line++) {
            float y = (Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) - strokeWidth) * line / 4
                    + strokeWidth / 2.0F;
            p3.DrawScope.O(drawScope, color,
                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32))) << 32
                    | 0xffffffffL & Float.floatToRawIntBits(y), strokeWidth, pathEffect, 464);
        }
        return is.Unit.INSTANCE;
    }

    private static final is.Unit chartGridlinesRecompose(j1.BoxScope boxScope, int $changed, r2.Composer composer,
            int ignored) {
        ChartGridlines(boxScope, composer, r2.p_2.D($changed | 1));
        return is.Unit.INSTANCE;
    }

    /**
     * Public entry point. Bit 4 of $default marks modifier as defaulted. The body computes the
     * axis maximum, keeps the selection holder, measures the label band, and emits a column that
     * holds a row: the y-axis rail, then a weighted box with constraints that hosts
     * chartContentBlock.
     */
    public static final void CostStackedBarChart(List<StackedBarColumn> columns, String currency, Modifier modifier,
            r2.Composer composer, int $changed, int $default) {
        // getClass here serves only to throw NullPointerException on a null columns or currency.
        columns.getClass();
        currency.getClass();
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        composerImpl.e0(991151552);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.i(columns) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composerImpl.g(currency) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier chartModifier;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            chartModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            chartModifier = modifier;
            $dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            chartModifier = modifier;
        }
        if (composerImpl.T($dirty & 1, ($dirty & 0x93) != 146)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            if (modifierDefault != 0) {
                chartModifier = modifierCompanion;
            }
            // Finds the largest column total, or null for an empty list. The first column seeds
            // maxTotal, so when every total is negative the result is the real maximum, not 0.
            // Columns summing to 40, 75 and 10 give 75.
            Iterator<StackedBarColumn> iterator = columns.iterator();
            Double maxColumnTotal;
            if (!iterator.hasNext()) {
                maxColumnTotal = null;
            } else {
                Iterator<StackedSegment> firstSegments = iterator.next().getSegments().iterator();
                double maxTotal = 0.0;
                while (firstSegments.hasNext()) {
                    maxTotal = firstSegments.next().getValue() + maxTotal;
                }
                while (iterator.hasNext()) {
                    Iterator<StackedSegment> segments = iterator.next().getSegments().iterator();
                    double columnTotal = 0.0;
                    while (segments.hasNext()) {
                        columnTotal = segments.next().getValue() + columnTotal;
                    }
                    maxTotal = Math.max(maxTotal, columnTotal);
                }
                maxColumnTotal = maxTotal;
            }
            // An empty list becomes 0.0 before chartAxisMax, the same as a list whose totals are
            // all zero.
            double dMaxValue = maxColumnTotal != null ? maxColumnTotal.doubleValue() : 0.0;
            double dChartAxisMax = CostExplorerUtils.INSTANCE.chartAxisMax(dMaxValue);
            boolean columnsChanged = composerImpl.g(columns);
            Object remembered = composerImpl.Q();
            // The selection holder starts at null and is replaced whenever columns reports a
            // change, so a selection never carries over to new data.
            if (columnsChanged || remembered == r2.k_2.a) {
                remembered = androidx.compose.runtime.d_2.j(null);
                composerImpl.n0(remembered);
            }
            r2.v0 mutableState = (r2.v0) remembered;
            // One axis-label line height. With a 16-high label, plotHeight is 205 − 16 = 189 and
            // labelHalfH is 8.
            float xLabelBandHeight = yAxisLabelHeight(composerImpl, 0);
            float labelHalfH = xLabelBandHeight / 2;
            float chartHeight = CHART_HEIGHT;
            float plotHeight = chartHeight - xLabelBandHeight;
            j1.y_2 columnMeasurePolicy = j1.ColumnKt.a(j1.Arrangement.c, g3.c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            Modifier materialized = g3.a_2.c(chartModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnMeasurePolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(localMap, composerImpl, setLocalMap);
            Integer hashKey = compositeKeyHash;
            f4.e_2 setCompositeKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, hashKey, setCompositeKeyHash);
            f4.d_2 updateNode = f4.g_2.h;
            r2.p_2.y(composerImpl, updateNode);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(materialized, composerImpl, setModifier);
            Modifier rowModifier = SizeKt.f(modifierCompanion, 1.0F);
            s0_2 startArrangement = j1.Arrangement.a;
            f2 rowMeasurePolicy = RowKt.a(startArrangement, g3.c.V, composerImpl, 0);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 rowLocalMap = composerImpl.m();
            Modifier rowMaterialized = g3.a_2.c(rowModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowMeasurePolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(rowLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(rowKeyHash, composerImpl, setCompositeKeyHash, composerImpl, updateNode);
            r2.p_2.B(rowMaterialized, composerImpl, setModifier);
            // The rail box is Y_AXIS_WIDTH wide and CHART_HEIGHT tall, the same height YAxisRail
            // uses for its own column.
            Modifier railModifier = SizeKt.h(SizeKt.u(modifierCompanion, Y_AXIS_WIDTH), chartHeight);
            d4.t0_2 boxMeasurePolicy = j1.BoxKt.d(g3.c.a, false);
            int railKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 railLocalMap = composerImpl.m();
            Modifier railMaterialized = g3.a_2.c(railModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(boxMeasurePolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(railLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(railKeyHash, composerImpl, setCompositeKeyHash, composerImpl, updateNode);
            r2.p_2.B(railMaterialized, composerImpl, setModifier);
            // $dirty & 0x70 forwards currency's change bits, which occupy the same slot as
            // YAxisRail's second parameter; chartAxisMax's slot is left zero, so YAxisRail checks
            // it itself.
            YAxisRail(dChartAxisMax, currency, composerImpl, $dirty & 0x70);
            composerImpl.q(true);
            // WEIGHT_FILL must be above zero, or the 'invalid weight' path is taken; a value above
            // Float.MAX_VALUE is clamped to it.
            float weight = SpacesKt.getWEIGHT_FILL();
            if (!(weight > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            // The content lambda gets the box-with-constraints scope, from which chartContentBlock
            // reads the width available to the slots.
            j1.e_2.a(new k1_2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), null, false,
                    z2.d_2.d(-219076752,
                    (xs.q_2) (given0, given1, given2) -> invokeChartContentBlock(columns, labelHalfH, plotHeight,
                    currency, dChartAxisMax, mutableState, (j1.BoxWithConstraintsScope) given0,
                    (r2.Composer) given1, (Integer) given2), composerImpl), composerImpl, 3072, 6);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The restart lambda keeps the resolved chartModifier with the original $changed and
            // $default.
            scope.d = new BillingComposeLambda(columns, currency, chartModifier, $changed, $default, 11);
        }
    }

    /**
     * Returns the nullable selected index; null means no column is selected.
     */
    private static final Integer getSelectedColumnIndex(r2.v0 selectedColumnIndex) {
        return (Integer) selectedColumnIndex.getValue();
    }

    /**
     * Stores a new selection, or null to clear it.
     */
    private static final void setSelectedColumnIndex(r2.v0 selectedColumnIndex, Integer index) {
        selectedColumnIndex.setValue(index);
    }

    /**
     * Builds the scrollable chart body. A plot box holds the gridlines and a bar row exactly
     * plotHeight tall, followed by the tooltip for a valid selection. Then come a small spacer and
     * a row of column labels. Every bar slot and label shares one slotWidth.
     */
    private static final is.Unit chartContentBlock(List list, float labelHalfH, float plotHeight, String currency,
            double chartAxisMax, r2.v0 selectedColumnIndex, j1.BoxWithConstraintsScope boxScope,
            r2.Composer composer, int $changed) {
        g3.i_2 rowAlignment = g3.c.V;
        boxScope.getClass();
        if (($changed & 6) == 0) {
            $changed |= ((r2.ComposerImpl) composer).g(boxScope) ? 4 : 2;
        }
        boolean shouldCompose = ($changed & 0x13) != 18;
        int forceBit = $changed & 1;
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        if (composerImpl.T(forceBit, shouldCompose)) {
            // The slot width comes from the width the constraints scope reports. The bar width is
            // BAR_WIDTH_FRACTION of it, capped at MAX_BAR_WIDTH. For 320 wide, 4 columns give slot
            // 80 and a bar of about 50.9; 2 columns give slot 160, and the bar of about 101.8 is
            // capped at 96.
            float slotWidth = effectiveSlotWidth_3ABfNKs(list.size(),
                    ((j1.BoxWithConstraintsScopeImpl) boxScope).c());
            float scaledBarWidth = BAR_WIDTH_FRACTION * slotWidth;
            c5.f_2 barWidth = new c5.f_2(scaledBarWidth);
            float maxBarWidth = MAX_BAR_WIDTH;
            c5.f_2 maxWidth = new c5.f_2(maxBarWidth);
            if (barWidth.compareTo(maxWidth) > 0) {
                barWidth = maxWidth;
            }
            // The scroll state starts at 0; plot, tooltip and labels sit in the one scrolled
            // column, so they move together.
            d1.ScrollState scrollState = p_2.u(0, composerImpl, 1);
            g3.o_2 modifierCompanion = g3.o_2.b;
            Modifier scrollModifier = p_2.v(modifierCompanion, scrollState, false);
            j1.y_2 columnMeasurePolicy = j1.ColumnKt.a(j1.Arrangement.c, g3.c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            Modifier materialized = g3.a_2.c(scrollModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnMeasurePolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(localMap, composerImpl, setLocalMap);
            Integer hashKey = compositeKeyHash;
            f4.e_2 setCompositeKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, hashKey, setCompositeKeyHash);
            f4.d_2 updateNode = f4.g_2.h;
            r2.p_2.y(composerImpl, updateNode);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(materialized, composerImpl, setModifier);
            // labelHalfH goes into the plot box modifier; inside that box the gridlines fill it
            // and the bar row is plotHeight tall.
            Modifier plotModifier = j1.e_2.H(modifierCompanion, 0.0F, labelHalfH, 1);
            d4.t0_2 boxMeasurePolicy = j1.BoxKt.d(g3.c.a, false);
            int plotKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 plotLocalMap = composerImpl.m();
            Modifier plotMaterialized = g3.a_2.c(plotModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(boxMeasurePolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(plotLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(plotKeyHash, composerImpl, setCompositeKeyHash, composerImpl, updateNode);
            r2.p_2.B(plotMaterialized, composerImpl, setModifier);
            // ChartGridlines gets a fixed scope and change flags 6, which fill the scope's slot,
            // so it skips its own check of the scope.
            ChartGridlines(j1.u_2.a, composerImpl, 6);
            Modifier barsModifier = SizeKt.h(modifierCompanion, plotHeight);
            f2 barsMeasurePolicy = RowKt.a(j1.Arrangement.a, rowAlignment, composerImpl, 0);
            int barsKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 barsLocalMap = composerImpl.m();
            Modifier barsMaterialized = g3.a_2.c(barsModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(barsMeasurePolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(barsLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(barsKeyHash, composerImpl, setCompositeKeyHash, composerImpl, updateNode);
            Iterator iterator = s1_2.n(composerImpl, barsMaterialized, setModifier, -1408421538, list);
            int index = 0;
            Number selectedIndex;
            while (true) {
                boolean hasNext = iterator.hasNext();
                selectedIndex = null;
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index can go negative only by int overflow, and that case throws instead of
                // composing with a bad index.
                if (index < 0) {
                    js.o_2.o();
                    throw null;
                }
                StackedBarColumn column = (StackedBarColumn) item;
                // Each column's click callback is built from its index and the selection holder,
                // cached per position and rebuilt when either changes.
                boolean invalid = composerImpl.g(selectedColumnIndex) | composerImpl.e(index);
                Object clickBlock = composerImpl.Q();
                if (invalid || clickBlock == r2.k_2.a) {
                    clickBlock = new FeedComponentThunk(index, selectedColumnIndex, 5);
                    composerImpl.n0(clickBlock);
                }
                xs.a_2 onClick = (xs.a_2) clickBlock;
                // Bars get the full slotWidth for their tap area and the capped width for drawing;
                // flags 0 make BarColumn check every argument.
                BarColumn_xKlaLpw(column, currency, chartAxisMax, slotWidth, barWidth.a, plotHeight, onClick,
                        composerImpl, 0);
                index = nextIndex;
            }
            composerImpl.q(false);
            composerImpl.q(true);
            // The stored index is used only if it lies in [0, list.size()), so index 5 with three
            // columns shows no tooltip.
            Number selected = getSelectedColumnIndex(selectedColumnIndex);
            if (selected != null) {
                int selectedValue = selected.intValue();
                if (selectedValue >= 0 && selectedValue < list.size()) {
                    selectedIndex = selected;
                }
            }
            if (selectedIndex == null) {
                // Each branch opens its own group key before emitting anything.
                composerImpl.c0(-2128487250);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-2128487249);
                int columnIndex = selectedIndex.intValue();
                // The tooltip shows the column's tooltip date and its total, summed again here
                // instead of taken from BarColumn.
                StackedBarColumn column = (StackedBarColumn) list.get(columnIndex);
                Iterator<StackedSegment> segments = column.getSegments().iterator();
                double total = 0.0;
                while (segments.hasNext()) {
                    total += segments.next().getValue();
                }
                // The offset modifier centers the tooltip over the selected slot, bounded by
                // list.size() * slotWidth.
                BarTooltip(column.getTooltipDate(), CostExplorerUtils.INSTANCE.formatCurrency(total, currency),
                        clampedTooltipOffset_uFdPcIQ(modifierCompanion, slotWidth, columnIndex, list.size(),
                        composerImpl, 6), composerImpl, 0, 0);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            // A PADDING_S-high spacer separates the plot from the label row.
            j1.e_2.h(SizeKt.h(modifierCompanion, SpacesKt.getPADDING_S()), composerImpl);
            f2 labelsMeasurePolicy = RowKt.a(j1.Arrangement.a, rowAlignment, composerImpl, 0);
            int labelsKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 labelsLocalMap = composerImpl.m();
            Modifier labelsMaterialized = g3.a_2.c(modifierCompanion, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 labelsNodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(labelsNodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(labelsMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(labelsLocalMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, labelsKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            Iterator labels = s1_2.n(composerImpl, labelsMaterialized, f4.g_2.d, -555472963, list);
            while (labels.hasNext()) {
                String label = ((StackedBarColumn) labels.next()).getLabel();
                schema.TextStyle labelSmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getLabelSmall();
                long labelColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s;
                int singleLine = SpacesKt.getSINGLE_LINE();
                // Each label is exactly slotWidth wide, so it sits under its bar slot.
                TextKt.b(label, SizeKt.u(modifierCompanion, slotWidth), labelColor, 0L, null, null, null, 0L,
                        new b5.k_2(3), 0L, 2, false, singleLine, 0, labelSmall, composerImpl, 0, 24960, 109560);
            }
            m.a_2.r(composerImpl, false, true, true);
        } else {
            composerImpl.W();
        }
        return is.Unit.INSTANCE;
    }

    // Tapping the selected column again clears the selection.
    private static final is.Unit toggleSelectedColumn(int index, r2.v0 selectedColumnIndex) {
        Integer current = getSelectedColumnIndex(selectedColumnIndex);
        // Example: no selection and index 2 give 2; selection 2 and index 2 give null; selection 2
        // and index 3 give 3.
        setSelectedColumnIndex(selectedColumnIndex,
                current == null || current.intValue() != index ? Integer.valueOf(index) : null);
        return is.Unit.INSTANCE;
    }

    private static final is.Unit costStackedBarChartRecompose(List list, String currency, Modifier modifier,
            int $changed, int $default, r2.Composer composer, int ignored) {
        // Reruns the chart with the saved arguments and the original $changed with bit 0 set.
        CostStackedBarChart(list, currency, modifier, composer, r2.p_2.D($changed | 1), $default);
        return is.Unit.INSTANCE;
    }

    /**
     * Emits a full-width column CHART_HEIGHT tall, arranged by j1.Arrangement.g, with five labels
     * from the axis maximum down to zero in quarter steps. The restart lambda keeps chartAxisMax,
     * currency and the original $changed.
     */
    private static final void YAxisRail(double chartAxisMax, String currency, r2.Composer composer, int $changed) {
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        composerImpl.e0(-706879341);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.c(chartAxisMax) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (composerImpl.T($dirty & 1, ($dirty & 3) != 2)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            Modifier railModifier = SizeKt.h(SizeKt.f(modifierCompanion, 1.0F), CHART_HEIGHT);
            j1.y_2 columnMeasurePolicy = j1.ColumnKt.a(j1.Arrangement.g, g3.c.g0, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            Modifier materialized = g3.a_2.c(railModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            composerImpl.c0(263134713);
            // step counts down from 4 so the top label is the maximum: axis max 200 gives 200,
            // 150, 100, 50 and 0, each formatted by shortAmount.
            for (int step = 4; -1 < step; step--) {
                String amount = CostExplorerUtils.INSTANCE.shortAmount(step * chartAxisMax / 4);
                schema.TextStyle labelSmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getLabelSmall();
                long labelColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s;
                int singleLine = SpacesKt.getSINGLE_LINE();
                TextKt.b(amount, j1.e_2.J(modifierCompanion, 0.0F, 0.0F, SpacesKt.getPADDING_M(), 0.0F, 11),
                        labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, singleLine, 0, labelSmall,
                        composerImpl, 48, 24576, 114680);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new StackedBarChartContent(chartAxisMax, currency, $changed);
        }
    }

    private static final is.Unit yAxisRailRecompose(double chartAxisMax, String currency, int $changed,
            r2.Composer composer, int ignored) {
        // Reruns YAxisRail with the saved arguments and bit 0 set in $changed.
        YAxisRail(chartAxisMax, currency, composer, r2.p_2.D($changed | 1));
        return is.Unit.INSTANCE;
    }

    public static is.Unit invokeCostStackedBarChartRecompose(List list, String currency, Modifier modifier,
            int $changed, int $default, r2.Composer composer, int ignored) {
        // Public pass-through to costStackedBarChartRecompose with identical arguments.
        return costStackedBarChartRecompose(list, currency, modifier, $changed, $default, composer, ignored);
    }

    public static is.Unit invokePlaceClampedTooltip(l1_2 placeable, float offsetX, d4.k1_2 placementScope) {
        // Public pass-through to placeClampedTooltip.
        return placeClampedTooltip(placeable, offsetX, placementScope);
    }

    public static d4.u0_2 invokeMeasureClampedTooltip(float slotWidthPx, int columnIndex, float totalWidthPx,
            d4.v0 measureScope, d4.s0_2 measurable, c5.a_2 constraints) {
        // Public pass-through to measureClampedTooltip.
        return measureClampedTooltip(slotWidthPx, columnIndex, totalWidthPx, measureScope, measurable, constraints);
    }

    /**
     * Converts slotWidth to pixels with the current density and multiplies it by columnCount for
     * the total width. It then attaches a layout modifier whose measure block is cached until the
     * pixel slot width, the total width or columnIndex changes. At density 2, a 44 slot and 10
     * columns give 88 and 880 pixels.
     */
    private static final Modifier clampedTooltipOffset_uFdPcIQ(Modifier modifier, float slotWidth, int columnIndex,
            int columnCount, r2.Composer composer, int $changed) {
        p2_2 localDensity = CompositionLocalsKt.h;
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        float slotWidthPx = ((c5.Density) composerImpl.k(localDensity)).e0(slotWidth);
        float totalWidthPx = columnCount * slotWidthPx;
        boolean slotWidthChanged = composerImpl.d(slotWidthPx);
        // columnIndex sits in the third slot (0x380). When the caller left it unsettled, the
        // composer checks it, and a flag of 256 marks it as changed outright.
        boolean invalid = (($changed & 0x380 ^ 0x180) > 256 && composerImpl.e(columnIndex)
                || ($changed & 0x180) == 256) | slotWidthChanged | composerImpl.d(totalWidthPx);
        Object measureBlock = composerImpl.Q();
        if (invalid || measureBlock == r2.k_2.a) {
            measureBlock = new TooltipOffsetMeasureLambda(slotWidthPx, totalWidthPx, columnIndex);
            composerImpl.n0(measureBlock);
        }
        return d4.z_2.m(modifier, (xs.q_2) measureBlock);
    }

    // Centers the tooltip over its column, kept within the total width of all columns.
    private static final d4.u0_2 measureClampedTooltip(float slotWidthPx, int columnIndex, float totalWidthPx,
            d4.v0 measureScope, d4.s0_2 measurable, c5.a_2 constraints) {
        measureScope.getClass();
        measurable.getClass();
        // The tooltip is measured once, and its width w gives offsetX = (columnIndex + 0.5) ·
        // slotWidthPx − w / 2, kept within [0, max(0, totalWidthPx − w)].
        l1_2 placeable = measurable.J(c5.a_2.a(constraints.a, 0, 0, 0, 0, 10));
        float tooltipWidth = placeable.a;
        float maxOffset = totalWidthPx - tooltipWidth;
        // With 100px slots, five columns and w 240: index 0 gives −70, raised to 0; index 2 gives
        // 130; index 4 gives 330, lowered to 260. When w exceeds totalWidthPx the range collapses
        // to 0.
        float offsetX = kb_2.f((columnIndex + 0.5F) * slotWidthPx - tooltipWidth / 2.0F, 0.0F,
                maxOffset < 0.0F ? 0.0F : maxOffset);
        int width = placeable.a;
        int height = placeable.b;
        w1_2 placementBlock = new w1_2(placeable, offsetX, 1);
        // The reported size is the tooltip's own, so the offset moves it only at placement and
        // does not widen the layout.
        return measureScope.v0(width, height, js.t_2.a, placementBlock);
    }

    private static final is.Unit placeClampedTooltip(l1_2 placeable, float offsetX, d4.k1_2 placementScope) {
        placementScope.getClass();
        // offsetX is truncated to an int pixel x; y stays 0.
        placementScope.i(placeable, (int) offsetX, 0, 0.0F);
        return is.Unit.INSTANCE;
    }

    public static is.Unit invokeChartGridlinesRecompose(j1.BoxScope boxScope, int $changed, r2.Composer composer,
            int ignored) {
        // Public pass-through to chartGridlinesRecompose.
        return chartGridlinesRecompose(boxScope, $changed, composer, ignored);
    }

    public static is.Unit invokeBarColumnRecompose(StackedBarColumn column, String currency, double chartAxisMax,
            float slotWidth, float barWidth, float barHeight, xs.a_2 onClick, int $changed, r2.Composer composer,
            int ignored) {
        // Public pass-through used by BarColumn's restart lambda.
        return barColumnRecompose(column, currency, chartAxisMax, slotWidth, barWidth, barHeight, onClick, $changed,
                composer, ignored);
    }

    // Slots share the available width evenly but never get narrower than BAR_SLOT_WIDTH.
    private static final float effectiveSlotWidth_3ABfNKs(int columnCount, float availableWidth) {
        // Zero or fewer columns return BAR_SLOT_WIDTH before the division. 300 wide with 5 columns
        // gives 60. With 12 columns, 25 is raised to 44, so 528 of content exceeds 300 and has to
        // scroll.
        if (columnCount <= 0) {
            return BAR_SLOT_WIDTH;
        }
        c5.f_2 evenWidth = new c5.f_2(availableWidth / columnCount);
        float minSlotWidth = BAR_SLOT_WIDTH;
        c5.f_2 minWidth = new c5.f_2(minSlotWidth);
        return (evenWidth.compareTo(minWidth) < 0 ? minWidth : evenWidth).a;
    }

    public static is.Unit invokeDrawBarSegments(double chartAxisMax, StackedBarColumn column,
            p3.DrawScope drawScope) {
        // Public pass-through to drawBarSegmentsBlock.
        return drawBarSegmentsBlock(chartAxisMax, column, drawScope);
    }

    public static is.Unit invokeBarTooltipRecompose(String label, String formatted, Modifier modifier, int $changed,
            int $default, r2.Composer composer, int ignored) {
        // Public pass-through to barTooltipRecompose.
        return barTooltipRecompose(label, formatted, modifier, $changed, $default, composer, ignored);
    }

    /**
     * Dark mode takes field B of the a1.a_2.q result with factor 0.5; light mode takes field A
     * with factor 0.4. These equal GRIDLINE_ALPHA_DARK and GRIDLINE_ALPHA_LIGHT, and each branch
     * uses its own group key.
     */
    private static final long gridlineColor(r2.Composer composer, int $changed) {
        if (ACMAThemeKt.isDarkModeEffective(composer, 0)) {
            r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
            long color = s_2.c(0.5F, a1.a_2.q(composerImpl, -241246972, composerImpl, 0).B);
            composerImpl.q(false);
            return color;
        }
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        long color = s_2.c(0.4F, a1.a_2.q(composerImpl, -241162838, composerImpl, 0).A);
        composerImpl.q(false);
        return color;
    }

    public static is.Unit invokeDrawGridlines(float dashOn, float dashOff, float strokeWidth, long color,
            p3.DrawScope drawScope) {
        // Public pass-through used by ChartGridlines' cached draw block.
        return drawGridlines(dashOn, dashOff, strokeWidth, color, drawScope);
    }

    public static is.Unit invokeChartContentBlock(List list, float labelHalfH, float plotHeight, String currency,
            double chartAxisMax, r2.v0 selectedColumnIndex, j1.BoxWithConstraintsScope boxScope,
            r2.Composer composer, int $changed) {
        // Public pass-through used by the content lambda in CostStackedBarChart.
        return chartContentBlock(list, labelHalfH, plotHeight, currency, chartAxisMax, selectedColumnIndex, boxScope,
                composer, $changed);
    }

    public static is.Unit invokeYAxisRailRecompose(double chartAxisMax, String currency, int $changed,
            r2.Composer composer, int ignored) {
        // Public pass-through to yAxisRailRecompose.
        return yAxisRailRecompose(chartAxisMax, currency, $changed, composer, ignored);
    }

    public static is.Unit invokeToggleSelectedColumn(int index, r2.v0 selectedColumnIndex) {
        // Public pass-through to toggleSelectedColumn.
        return toggleSelectedColumn(index, selectedColumnIndex);
    }

    public static is.Unit invokeBarColumnLabelSemantics(String description, n4.a0_2 semantics) {
        // Public pass-through to barColumnLabelSemantics.
        return barColumnLabelSemantics(description, semantics);
    }

    // Height in dp of one line of axis label text, remembered per measurer, density and style.
    private static final float yAxisLabelHeight(r2.Composer composer, int $changed) {
        q4.p0_2 textMeasurer = q4.h0_2.i(composer);
        p2_2 localDensity = CompositionLocalsKt.h;
        r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
        c5.Density density = (c5.Density) composerImpl.k(localDensity);
        schema.TextStyle labelSmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getLabelSmall();
        // The height is recomputed only when the measurer, density or labelSmall style changes;
        // otherwise the stored value is returned.
        boolean invalid = composerImpl.g(textMeasurer) | composerImpl.g(density) | composerImpl.g(labelSmall);
        Object remembered = composerImpl.Q();
        if (invalid || remembered == r2.k_2.a) {
            // Lays out AXIS_LABEL_HEIGHT_SAMPLE in labelSmall and takes the low 32 bits of field c
            // of the result as an int pixel height. density.Q turns that into heightDp, so 32 px
            // at density 2 would give 16.
            float heightDp = density.Q(
                    (int) (q4.p0_2.a(textMeasurer, AXIS_LABEL_HEIGHT_SAMPLE, labelSmall, 1020).c & 0xffffffffL));
            remembered = new c5.f_2(heightDp);
            composerImpl.n0(remembered);
        }
        return ((c5.f_2) remembered).a;
    }
}

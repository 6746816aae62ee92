/*
 * Draws a metric line chart inside a themed card through two ComposeChartMetricUI overloads: one
 * takes a list of ChartDataSeries, the other a single list of KMPChartPoint with a label. Each
 * overload first fills per-parameter flag slots and replaces defaulted parameters. It then builds
 * shared grid and axis line styles, rebuilds the line models and x-axis label strings only when
 * their change checks fire, and hands a content lambda to AcmaTheme_KTwxG1Y. That lambda reaches
 * legendChartCard or chartCard, which size the card and call legendChartContent or
 * chartCardContent; those draw the titles and then either a "No data available" box or
 * ACMALineChart_Ib_Jew4, with a value range from computeChartRange and text from the formatting
 * helpers. When the scope object is not null, each overload finally stores on it a lambda that
 * calls the overload again with bit 0 of its flags set and the values already resolved.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import android.graphics.DashPathEffect;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.ChartDataSeries;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.NumberFormatter;

import app.util.cd_2;
import app.util.kb_2;
import app.util.ra_2;

import fs.m_2;
import fs.u_2;
import fs.v_2;

import is.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.composable.j9_2;
import app.composable.t_2;

import n3.s0_2;

import r2.p2_2;

/**
 * The class has no fields; every method is static, and all state travels through the composer
 * argument and through the values captured by the lambdas each method creates.
 */
public final class ComposeChartMetricUIKt {

    /**
     * Multi-series entry point. Default bits in defaultsMask: 8 sets threshold to null, 0x10 sets
     * primaryMetric to true, 0x20 sets overrideDomain to false, 0x40 takes the zone from
     * cu.c0.a(), 0x80 and 0x100 set minX and maxX to null, 0x200 sets showLegends to true, and
     * 0x400 sets onChartClick to null. someOtherFlag holds a slot for each of the first ten
     * parameters, and changedAgainFlags holds the slot for onChartClick.
     */
    public static final void ComposeChartMetricUI(String metricTitle, String compareMetricTitle,
            List<ChartDataSeries> chartDataSeries, Float threshold, boolean primaryMetric, boolean overrideDomain,
            cu.d0_2 timeZone, Long minX, Long maxX, boolean showLegends, xs.a_2 onChartClick, r2.l composer,
            int someOtherFlag, int changedAgainFlags, int defaultsMask) {
        // The cast throws ClassCastException if the composer is some other r2.l implementation;
        // every later call goes through composerImpl.
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(394005227);
        int dirty;
        // The metricTitle slot is mask 6. When the caller left it at zero, 4 is written if
        // g(metricTitle) is true and 2 otherwise; a nonzero slot is kept. Every later slot follows
        // the same pattern, shifted three bits each time (0x30, 0x180, 0xc00, and so on).
        if ((someOtherFlag & 6) == 0) {
            dirty = (composerImpl.g(metricTitle) ? 4 : 2) | someOtherFlag;
        } else {
            dirty = someOtherFlag;
        }
        if ((someOtherFlag & 0x30) == 0) {
            dirty |= composerImpl.g(compareMetricTitle) ? 32 : 16;
        }
        if ((someOtherFlag & 0x180) == 0) {
            // The series list is checked with i rather than g, as are the zone and onChartClick
            // below; the string, Float and Long parameters use g, and the booleans use h.
            dirty |= composerImpl.i(chartDataSeries) ? 256 : 128;
        }
        int thresholdDefault = defaultsMask & 8;
        Float thresholdValue;
        // A requested default forces the whole slot to ones (0xc00 here) without asking the
        // composer, because the value is replaced by null further down. thresholdValue is still
        // assigned on every branch, so the later code and the lambdas can read it.
        if (thresholdDefault != 0) {
            dirty |= 0xc00;
            thresholdValue = threshold;
        } else if ((someOtherFlag & 0xc00) == 0) {
            thresholdValue = threshold;
            dirty |= composerImpl.g(threshold) ? 2048 : 1024;
        } else {
            thresholdValue = threshold;
        }
        int primaryMetricDefault = defaultsMask & 0x10;
        if (primaryMetricDefault != 0) {
            dirty |= 0x6000;
        } else if ((someOtherFlag & 0x6000) == 0) {
            dirty |= composerImpl.h(primaryMetric) ? 16384 : 8192;
        }
        int overrideDomainDefault = defaultsMask & 0x20;
        if (overrideDomainDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & someOtherFlag) == 0) {
            dirty |= composerImpl.h(overrideDomain) ? 131072 : 65536;
        }
        cu.d0_2 zone;
        // For the zone, a requested default writes the "false" pattern 524288 instead of a full
        // mask. The slot is cleared again with ~0x380000 once the default is resolved, on either
        // branch below.
        if ((0x180000 & someOtherFlag) == 0) {
            int zoneBits;
            if ((defaultsMask & 0x40) == 0) {
                zone = timeZone;
                if (composerImpl.i(timeZone)) {
                    zoneBits = 1048576;
                } else {
                    zoneBits = 524288;
                }
            } else {
                zone = timeZone;
                zoneBits = 524288;
            }
            dirty |= zoneBits;
        } else {
            zone = timeZone;
        }
        // The minX slot sits at 0xc00000, with a default writing 0xc00000. The label check further
        // down compares the wider mask 0x1c00000 against 8388608, the value written here when
        // g(minX) is true.
        int minXDefault = defaultsMask & 0x80;
        Long minXValue;
        if (minXDefault != 0) {
            dirty |= 0xc00000;
            minXValue = minX;
        } else {
            minXValue = minX;
            if ((someOtherFlag & 0xc00000) == 0) {
                dirty |= composerImpl.g(minX) ? 8388608 : 4194304;
            }
        }
        int maxXDefault = defaultsMask & 0x100;
        if (maxXDefault != 0) {
            dirty |= 0x6000000;
        } else if ((someOtherFlag & 0x6000000) == 0) {
            dirty |= composerImpl.g(maxX) ? 67108864 : 33554432;
        }
        int showLegendsDefault = defaultsMask & 0x200;
        if (showLegendsDefault != 0) {
            dirty |= 0x30000000;
        } else if ((someOtherFlag & 0x30000000) == 0) {
            dirty |= composerImpl.h(showLegends) ? 536870912 : 268435456;
        }
        int onClickDefault = defaultsMask & 0x400;
        int dirty1;
        // onChartClick is the eleventh parameter, so its slot starts over at mask 6 in dirty1
        // rather than continuing in dirty.
        if (onClickDefault != 0) {
            dirty1 = changedAgainFlags | 6;
        } else if ((changedAgainFlags & 6) == 0) {
            dirty1 = changedAgainFlags | (composerImpl.i(onChartClick) ? 4 : 2);
        } else {
            dirty1 = changedAgainFlags;
        }
        xs.a_2 clickValue;
        Long maxXValue;
        // 306783378 is 0x12492492, which is the mask 0x12492493 without bit 0. The test is false
        // only when bit 0 of dirty is clear, every slot has its lower flag bit set, and dirty1's
        // low bits equal 2. A single slot holding the 4-pattern, for example metricTitle after
        // g(metricTitle) returned true, makes it true. When T returns false, the else branch calls
        // W and keeps maxX and onChartClick as given.
        if (composerImpl.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composerImpl.Y();
            Long maxXResolved;
            xs.a_2 clickResolved;
            // Bit 0 of someOtherFlag is set by composeChartMetricUiDefault, the path the stored
            // recompose lambda takes. In that case, and when C() is false, the incoming values are
            // used unchanged, because that lambda already passes the resolved threshold, zone,
            // bounds and click handler. Only the zone slot is cleared when its default bit is set.
            if ((someOtherFlag & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                dirty = (defaultsMask & 0x40) != 0 ? dirty & ~0x380000 : dirty;
                maxXResolved = maxX;
                clickResolved = onChartClick;
            } else {
                // First-pass path: each default bit replaces its parameter independently of the
                // others. A value the caller supplied is kept even when a neighbouring parameter
                // is defaulted.
                if (thresholdDefault != 0) {
                    thresholdValue = null;
                }
                if (primaryMetricDefault != 0) {
                    primaryMetric = true;
                }
                if (overrideDomainDefault != 0) {
                    overrideDomain = false;
                }
                // The zone default is resolved here, and the slot bits are cleared so that the
                // later g(zone) check alone decides whether the labels are rebuilt.
                if ((defaultsMask & 0x40) != 0) {
                    zone = cu.c0.a();
                    dirty &= ~0x380000;
                }
                if (minXDefault != 0) {
                    minXValue = null;
                }
                maxXResolved = maxXDefault != 0 ? null : maxX;
                if (showLegendsDefault != 0) {
                    showLegends = true;
                }
                if (onClickDefault != 0) {
                    clickResolved = null;
                } else {
                    clickResolved = onChartClick;
                }
            }
            composerImpl.r();
            // darkTheme is passed down and picks the card container color: field F of the returned
            // scheme when true, field n when false.
            boolean darkTheme = d1.p_2.t(composerImpl);
            ChartConstants constants = ChartConstants.INSTANCE;
            // Two grid entries and two axis entries are built the same way: GRID_THICKNESS,
            // DASH_INTERVALS and color A read through colorsLocal. A change to either constant
            // therefore affects all four, and the color is read anew from the composer for each of
            // them.
            float gridThickness = constants.getGRID_THICKNESS_D9Ej5fM();
            p2_2 colorsLocal = n2.h1_2.a;
            long gridColor = ((n2.g1_2) composerImpl.k(colorsLocal)).A;
            s0_2 gridBrush = new s0_2(gridColor);
            float[] dashIntervals = constants.getDASH_INTERVALS();
            v_2 dashPattern = new v_2(dashIntervals);
            fs.g_2 gridLine = new fs.g_2(dashPattern, gridBrush, gridThickness, 17);
            float gridThickness2 = constants.getGRID_THICKNESS_D9Ej5fM();
            long gridColor2 = ((n2.g1_2) composerImpl.k(colorsLocal)).A;
            s0_2 gridBrush2 = new s0_2(gridColor2);
            float[] dashIntervals2 = constants.getDASH_INTERVALS();
            v_2 dashPattern2 = new v_2(dashIntervals2);
            fs.g_2 gridLine2 = new fs.g_2(dashPattern2, gridBrush2, gridThickness2, 17);
            fs.h_2 gridLines = new fs.h_2(gridLine, gridLine2, 1);
            float axisThickness = constants.getGRID_THICKNESS_D9Ej5fM();
            long axisColor = ((n2.g1_2) composerImpl.k(colorsLocal)).A;
            s0_2 axisBrush = new s0_2(axisColor);
            float[] axisDashIntervals = constants.getDASH_INTERVALS();
            v_2 axisDashPattern = new v_2(axisDashIntervals);
            fs.r_2 axisLine = new fs.r_2(axisDashPattern, axisBrush, axisThickness, 1);
            float axisThickness2 = constants.getGRID_THICKNESS_D9Ej5fM();
            long axisColor2 = ((n2.g1_2) composerImpl.k(colorsLocal)).A;
            s0_2 axisBrush2 = new s0_2(axisColor2);
            float[] axisDashIntervals2 = constants.getDASH_INTERVALS();
            v_2 axisDashPattern2 = new v_2(axisDashIntervals2);
            fs.r_2 axisLine2 = new fs.r_2(axisDashPattern2, axisBrush2, axisThickness2, 1);
            fs.c axisLines = new fs.c(axisLine, axisLine2, 1);
            // The threshold line color is field w of the material scheme, read once here and
            // carried down to the chart call.
            long thresholdColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().w;
            int seriesCount = js.o_2.d(chartDataSeries, 10);
            ArrayList seriesKeys = new ArrayList<>(seriesCount);
            // Each series contributes "label:pointCount", for example "CPU:12" for a series
            // labelled CPU with twelve points. The list is then passed to js.n_2.I with "|", so a
            // series added, removed, renamed or resized changes the key.
            for (ChartDataSeries series : chartDataSeries) {
                seriesKeys.add(series.getLabel() + ":" + series.getPoints().size());
            }
            // The chart lines are rebuilt when a series label, point count or the series data changes.
            String seriesKey = js.n_2.I(seriesKeys, "|", null, null, null, 62);
            // The two results are combined with the non-short-circuit |, so g(chartDataSeries)
            // runs on every pass even when the key already differs.
            boolean keyChanged = composerImpl.g(seriesKey) | composerImpl.g(chartDataSeries);
            Object cachedLines = composerImpl.Q();
            r2.e_2 emptyMarker = r2.k_2.a;
            // cachedLines comes from Q(). A new list is built only when keyChanged is true or the
            // stored object is the r2.k_2.a marker, and that new list is then passed to n0.
            // Otherwise the previous list is used as it stands.
            if (keyChanged || cachedLines == emptyMarker) {
                int lineCount = js.o_2.d(chartDataSeries, 10);
                ArrayList builtLines = new ArrayList<>(lineCount);
                cachedLines = builtLines;
                Iterator<ChartDataSeries> seriesIterator = chartDataSeries.iterator();
                int seriesIndex = 0;
                while (seriesIterator.hasNext()) {
                    Object next = seriesIterator.next();
                    int nextSeriesIndex = seriesIndex + 1;
                    // The index goes negative only if the counter wraps past Integer.MAX_VALUE.
                    // js.o_2.o() is called first; if it returns, throw null raises a
                    // NullPointerException.
                    if (seriesIndex < 0) {
                        js.o_2.o();
                        throw null;
                    }
                    ChartDataSeries series = (ChartDataSeries) next;
                    n3.s_2 seriesColor = series.getColor_QN2ZGVo();
                    long lineColor;
                    // An explicit series color wins. Otherwise the color at seriesIndex modulo the
                    // palette size is used; with a palette of four colors, series 5 takes entry 1.
                    // An empty palette would make the modulo divide by zero.
                    if (seriesColor != null) {
                        lineColor = seriesColor.a;
                    } else {
                        ACMAColors colors = ACMAColors.INSTANCE;
                        lineColor = ((n3.s_2) colors.getCloudWatchColors()
                                .get(seriesIndex % colors.getCloudWatchColors().size())).a;
                    }
                    // Only the point values are copied into the line. The times are looked up
                    // again by position from chartDataSeries when the ACMALine objects are built,
                    // so this list keeps the order of chartDataSeries.
                    String label = series.getLabel();
                    Iterable seriesPoints = series.getPoints();
                    int pointCount = js.o_2.d(seriesPoints, 10);
                    ArrayList values = new ArrayList<>(pointCount);
                    for (KMPChartPoint point : (Iterable<KMPChartPoint>) seriesPoints) {
                        values.add(Double.valueOf(point.getValue()));
                    }
                    s0_2 lineBrush = new s0_2(lineColor);
                    b1.e2_2 animationSpec = b1.c.u(2000, 0, b1.x_2.b, 2);
                    fs.e_2 lineStyle = new fs.e_2(0.0F, 3);
                    // The last argument staggers the lines: series 0 gets 1000, series 1 gets
                    // 1500, and series 3 gets 2500, in the same long arithmetic as the other time
                    // values here.
                    builtLines.add(new fs.q_2(label, values, lineBrush, lineStyle, animationSpec,
                            seriesIndex * 500L + 1000L));
                    seriesIndex = nextSeriesIndex;
                }
                composerImpl.n0(cachedLines);
            }
            List chartLines = (List) cachedLines;
            // Only the first series feeds the x labels and, further down, the start and end times
            // of the chart. firstPoints stays null when js.n_2.D returns null for the list.
            ChartDataSeries firstSeries = (ChartDataSeries) js.n_2.D(chartDataSeries);
            List<KMPChartPoint> firstPoints;
            if (firstSeries != null) {
                firstPoints = firstSeries.getPoints();
            } else {
                firstPoints = null;
            }
            // The labels are rebuilt when g(firstPoints) or g(zone) is true, or when the minX or
            // maxX slot holds the pattern written for a true g result (0x800000 and 0x4000000
            // within their masks).
            boolean labelsChanged = composerImpl.g(firstPoints) | (dirty & 0x1c00000) == 8388608
                    | (dirty & 0xe000000) == 67108864 | composerImpl.g(zone);
            Object cachedLabels = composerImpl.Q();
            if (labelsChanged || cachedLabels == emptyMarker) {
                // An explicit time range takes precedence, but only when both minX and maxX are
                // present. With just one of them, the labels are sampled from firstPoints instead.
                if (minXValue != null && maxXResolved != null) {
                    cachedLabels = calculateXLabelsFromTimeRange(minXValue, maxXResolved, zone);
                } else {
                    // The js.s_2.a list is what gets stored when there are no points and no
                    // complete range, so the check below sees a non-marker value on the next pass.
                    cachedLabels = js.s_2.a;
                    if (firstPoints != null && !firstPoints.isEmpty()) {
                        int lastIndex = firstPoints.size() - 1;
                        // step spreads the sample positions over the last index. With 11 points,
                        // lastIndex is 10 and step is 2.0, so iterator value 3 picks (int)(3 *
                        // 2.0) = 6. With one point, lastIndex 0 is raised to 1 and step is 0.2.
                        // Each position is passed to kb_2.g together with 0 and size - 1.
                        double step = (lastIndex < 1 ? 1 : lastIndex) / 5.0;
                        dt.d_2 labelRange = kb_2.k(0, 6);
                        int labelCount = js.o_2.d(labelRange, 10);
                        ArrayList labels = new ArrayList<>(labelCount);
                        Iterator labelIterator = labelRange.iterator();
                        while (((dt.e_2) labelIterator).x) {
                            KMPChartPoint point = firstPoints.get(kb_2.g(
                                    (int) (((js.w_2) labelIterator).nextInt() * step), 0, firstPoints.size() - 1));
                            // A new DateTimeFormatter is made for each label. The pattern puts the
                            // date and the time on two lines, and these label strings keep that
                            // line break.
                            du.l format = new DateTimeFormatter(null, 1, null).getFormat("MM/dd\nHH:mm");
                            // Point times are multiplied by 1000 after the cast to long; a time of
                            // 60 becomes 60000 before ht.a_2.a receives it. minX and maxX are
                            // expected in that scaled unit.
                            cu.y_2 dateTime = ra_2.d(ht.a_2.a((long) point.getTime() * 1000L), zone);
                            labels.add(((du.a_2) format).a(dateTime));
                        }
                        cachedLabels = labels;
                    }
                }
                composerImpl.n0(cachedLabels);
            }
            List xLabels = (List) cachedLabels;
            // primaryMetric, overrideDomain, showLegends, thresholdValue, minXValue and zone are
            // reassigned above, so Java needs these effectively final copies before the lambda can
            // capture them.
            boolean currentOverrideDomain = overrideDomain;
            Float currentThreshold = thresholdValue;
            Long currentMinX = minXValue;
            boolean currentPrimaryMetric = primaryMetric;
            cu.d0_2 currentZone = zone;
            boolean currentShowLegends = showLegends;
            // The lambda passes the resolved values, the cached lines and seriesKey down to
            // renderLegendChartCard, which forwards them to legendChartCard.
            xs.p_2 content = (innerComposer, innerChanged) -> renderLegendChartCard(currentPrimaryMetric,
                    chartDataSeries, darkTheme, metricTitle, currentOverrideDomain, compareMetricTitle,
                    currentThreshold, seriesKey, clickResolved, currentMinX, firstPoints, maxXResolved,
                    currentShowLegends, axisLines, gridLines, thresholdColor, currentZone, chartLines,
                    (r2.l) innerComposer, (Integer) innerChanged);
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(1185428837, content, composerImpl), composerImpl,
                    384, 3);
            clickValue = clickResolved;
            maxXValue = maxXResolved;
        } else {
            composerImpl.W();
            maxXValue = maxX;
            clickValue = onChartClick;
        }
        // When u() returns null no lambda is stored. Otherwise scope.d calls
        // recomposeChartMetricUI with the original flags and mask plus the resolved values;
        // composeChartMetricUiDefault then adds bit 0, so the defaults are not applied a second
        // time.
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            Float scopeThreshold = thresholdValue;
            boolean scopePrimaryMetric = primaryMetric;
            boolean scopeOverrideDomain = overrideDomain;
            cu.d0_2 scopeZone = zone;
            Long scopeMinX = minXValue;
            Long scopeMaxX = maxXValue;
            boolean scopeShowLegends = showLegends;
            xs.a_2 scopeClick = clickValue;
            scope.d = (innerComposer, innerChanged) -> recomposeChartMetricUI(metricTitle, compareMetricTitle,
                    chartDataSeries, scopeThreshold, scopePrimaryMetric, scopeOverrideDomain, scopeZone, scopeMinX,
                    scopeMaxX, scopeShowLegends, scopeClick, someOtherFlag, changedAgainFlags, defaultsMask,
                    (r2.l) innerComposer, (Integer) innerChanged);
        }
    }

    /**
     * Card for the single-series overload: it picks the height, elevation and container color,
     * then passes the content lambda that reaches chartCardContent. It returns is.z_2.a on both
     * paths.
     */
    private static final is.z_2 chartCard(boolean primaryMetric, List points, boolean darkTheme, String metricTitle,
            boolean overrideDomain, String compareMetricTitle, Float threshold, xs.a_2 onChartClick, List chartLines,
            Long minX, Long maxX, boolean showLegends, List xLabels, fs.c axisLines, fs.h_2 gridLines,
            long thresholdColor, cu.d0_2 timeZone, r2.l composer, int changed) {
        // T receives bit 0 of changed and whether bits 0–1 differ from 2. When it returns false, W
        // is called and no card is emitted.
        boolean shouldCompose = (changed & 3) != 2;
        int changedBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changedBit, shouldCompose)) {
            // Height rule: a primary metric gets CARD_HEIGHT regardless of data. Otherwise null or
            // empty points give NO_DATA_CARD_HEIGHT, and any points give
            // RELATED_METRICS_CARD_HEIGHT.
            float cardHeight = primaryMetric ? ChartConstants.INSTANCE.getCARD_HEIGHT_D9Ej5fM()
                    : (points != null ? points.isEmpty() : true)
                    ? ChartConstants.INSTANCE.getNO_DATA_CARD_HEIGHT_D9Ej5fM()
                    : ChartConstants.INSTANCE.getRELATED_METRICS_CARD_HEIGHT_D9Ej5fM();
            // legendChartCard builds the same modifier from the same constants, so a change to the
            // card frame needs making in both places.
            g3.r_2 cardModifier = d1.p_2.g(j1.k2.f(j1.k2.h(g3.o_2.b, cardHeight), 1.0F), SpacesKt.getPADDING_XS(),
                    n3.s_2.g, r1.f_2.a(SpacesKt.getPADDING_M_L()));
            n2.m0 elevation;
            // A primary card gets PADDING_XS as the first argument to t_2.A, and others get ZERO.
            // Each branch calls c0 with its own integer and closes with q(false), so the pairs
            // stay matched on every path.
            if (primaryMetric) {
                composerImpl.c0(704286480);
                elevation = t_2.A(SpacesKt.getPADDING_XS(), 62);
                composerImpl.q(false);
            } else {
                composerImpl.c0(704369622);
                elevation = t_2.A(SpacesKt.getZERO(), 62);
                composerImpl.q(false);
            }
            long containerColor;
            // The same a1.a_2.q call serves both themes with a different integer; the dark theme
            // reads field F, and the light theme reads field n.
            if (darkTheme) {
                containerColor = a1.a_2.q(composerImpl, 704538479, composerImpl, 0).F;
                composerImpl.q(false);
            } else {
                containerColor = a1.a_2.q(composerImpl, 704622613, composerImpl, 0).n;
                composerImpl.q(false);
            }
            t_2.e(cardModifier, null, t_2.w(containerColor, 0L, composerImpl, 14), elevation, null,
                    z2.d_2.d(83644018,
                    (xs.q_2) (columnScope, innerComposer, innerChanged) -> renderChartCardContent(primaryMetric,
                    metricTitle, overrideDomain, compareMetricTitle, points, threshold, onChartClick, chartLines, minX,
                    maxX, showLegends, xLabels, axisLines, gridLines, thresholdColor, timeZone, (j1.z_2) columnScope,
                    (r2.l) innerComposer, (Integer) innerChanged), composerImpl), composerImpl, 196608, 18);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Card body for the single-series overload: a title, an optional comparison title, then either
     * a fixed-height "No data available" box or the chart. It works from points, the one cached
     * line and the precomputed xLabels.
     */
    private static final is.z_2 chartCardContent(boolean primaryMetric, String metricTitle, boolean overrideDomain,
            String compareMetricTitle, List points, Float threshold, xs.a_2 onChartClick, List chartLines, Long minX,
            Long maxX, boolean showLegends, List xLabels, fs.c axisLines, fs.h_2 gridLines, long thresholdColor,
            cu.d0_2 timeZone, j1.z_2 columnScope, r2.l composer, int changed) {
        // This checks bits 0 and 4 against 16, a different mask from the card's own test, because
        // the lambda receives a column scope argument ahead of the composer.
        boolean shouldCompose = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changedBit, shouldCompose)) {
            float topPadding = SpacesKt.getPADDING_M_L();
            // The start inset is larger for the primary metric. The same choice is repeated for
            // the comparison title and the chart padding, so the three stay aligned.
            float startPadding = primaryMetric ? SpacesKt.getPADDING_M_L() : SpacesKt.getPADDING_S();
            g3.o_2 baseModifier = g3.o_2.b;
            g3.r_2 titleModifier = j1.e_2.J(baseModifier, startPadding, topPadding, 0.0F, 0.0F, 12);
            // A null title is drawn as an empty string rather than skipping the text call, so the
            // layout keeps its top padding.
            String title = metricTitle == null ? "" : metricTitle;
            long titleColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
            q4.r0_2 titleStyle;
            // overrideDomain only switches the title style, bodyLarge instead of titleMedium. It
            // does not change any of the chart inputs below.
            if (overrideDomain) {
                composerImpl.c0(-1222466117);
                titleStyle = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge();
            } else {
                composerImpl.c0(-1222465155);
                titleStyle = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMedium();
            }
            composerImpl.q(false);
            j9_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composerImpl, 0, 0, 131064);
            // Both branches call c0 with adjacent integers followed by q(false), so the same pair
            // runs whether or not the comparison title is drawn.
            if (compareMetricTitle == null) {
                composerImpl.c0(758342993);
                composerImpl.q(false);
            } else {
                composerImpl.c0(758342994);
                j9_2.b(compareMetricTitle,
                        j1.e_2.H(baseModifier, primaryMetric ? SpacesKt.getPADDING_M_L() : SpacesKt.getPADDING_S(),
                        0.0F, 2),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().A, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(),
                        composerImpl, 0, 0, 131064);
                composerImpl.q(false);
            }
            // Null points are treated the same as an empty list. This is the same test chartCard
            // uses for its height, so the no-data card and the no-data box appear together.
            if (points != null ? points.isEmpty() : true) {
                composerImpl.c0(758706841);
                g3.r_2 boxModifier = j1.k2.h(j1.k2.f(baseModifier, 1.0F),
                        ChartConstants.INSTANCE.getNO_DATA_CARD_HEIGHT_D9Ej5fM());
                d4.t0_2 measurePolicy = j1.q_2.d(g3.c.C, false);
                int keyHash = Long.hashCode(composerImpl.T);
                z2.h_2 localMap = composerImpl.m();
                g3.r_2 materialized = g3.a_2.c(boxModifier, composerImpl);
                f4.f_2 nodeFactory = f4.g_2.b;
                // The box is emitted through g0, after which S chooses between l(nodeFactory) and
                // q0(). The four r2.p_2 calls follow in a fixed order, and the q(true) plus
                // q(false) after the text close it; this sequence has to stay intact.
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
                r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
                r2.p_2.y(composerImpl, f4.g_2.h);
                q4.r0_2 emptyStyle = a1.a_2.r(composerImpl, materialized, f4.g_2.d, composerImpl, 0);
                j9_2.b("No data available", null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composerImpl, 6, 0, 131066);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                composerImpl.c0(759351796);
                List values;
                if (points != null) {
                    int pointCount = js.o_2.d(points, 10);
                    ArrayList pointValues = new ArrayList<>(pointCount);
                    values = pointValues;
                    Iterator pointIterator = points.iterator();
                    while (pointIterator.hasNext()) {
                        pointValues.add(Double.valueOf(((KMPChartPoint) pointIterator.next()).getValue()));
                    }
                } else {
                    values = js.s_2.a;
                }
                // The values returned by js.n_2.O and js.n_2.M, with 0.0 when null, go to
                // computeChartRange. Values 3 and 7 with threshold 10 give a threshold padding of
                // max(0.5, 0.05) = 0.5, so the range is 3 to 10.5.
                Double minValue = js.n_2.O(values);
                double min = minValue != null ? minValue.doubleValue() : 0.0;
                Double maxValue = js.n_2.M(values);
                j_2 range = computeChartRange(min, maxValue != null ? maxValue.doubleValue() : 0.0,
                        threshold != null ? Double.valueOf(threshold.floatValue()) : null);
                double rangeMin = ((Number) range.a).doubleValue();
                double rangeMax = ((Number) range.b).doubleValue();
                g3.r_2 boxModifier = j1.e_2.H(j1.k2.d(baseModifier, 1.0F), 0.0F,
                        primaryMetric ? SpacesKt.getPADDING_M_L() : SpacesKt.getPADDING_M(), 1);
                d4.t0_2 measurePolicy = j1.q_2.d(g3.c.a, false);
                int keyHash = Long.hashCode(composerImpl.T);
                z2.h_2 localMap = composerImpl.m();
                g3.r_2 materialized = g3.a_2.c(boxModifier, composerImpl);
                f4.f_2 nodeFactory = f4.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
                r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
                r2.p_2.y(composerImpl, f4.g_2.h);
                r2.p_2.B(materialized, composerImpl, f4.g_2.d);
                g3.r_2 chartPadding = j1.e_2.H(j1.k2.d(baseModifier, 1.0F),
                        primaryMetric ? SpacesKt.getPADDING_M_L() : SpacesKt.getPADDING_S(), 0.0F, 2);
                r2.e_2 emptyMarker = r2.k_2.a;
                g3.r_2 clickModifier;
                // A click target exists only when a callback is given. The handler is rebuilt when
                // g(onChartClick) is true, because it captures that callback, and it goes through
                // invokeAction.
                if (onChartClick != null) {
                    composerImpl.c0(1804239183);
                    boolean clickChanged = composerImpl.g(onChartClick);
                    Object clickHandler = composerImpl.Q();
                    if (clickChanged || clickHandler == emptyMarker) {
                        clickHandler = (xs.a_2) () -> invokeAction(onChartClick);
                        composerImpl.n0(clickHandler);
                    }
                    clickModifier = d1.p_2.m(baseModifier, false, null, null, (xs.a_2) clickHandler, 15);
                    composerImpl.q(false);
                } else {
                    clickModifier = baseModifier;
                    composerImpl.c0(1804350442);
                    composerImpl.q(false);
                }
                g3.r_2 chartModifier = chartPadding.f(clickModifier);
                int lineCount = js.o_2.d(chartLines, 10);
                ArrayList<ACMALine> lines = new ArrayList<>(lineCount);
                // Each cached line becomes an ACMALine. Its values pair by position with points:
                // value index 2 takes the time of point index 2, scaled by 1000. When no point
                // comes back for an index, time 0 is used.
                for (fs.q_2 chartLine : (List<fs.q_2>) chartLines) {
                    String label = chartLine.a;
                    String lineLabel = label == null ? "" : label;
                    Object lineValues = chartLine.b;
                    int valueCount = js.o_2.d((Iterable) lineValues, 10);
                    ArrayList dataPoints = new ArrayList<>(valueCount);
                    Iterator valueIterator = ((Iterable) lineValues).iterator();
                    int valueIndex = 0;
                    while (valueIterator.hasNext()) {
                        Object value = valueIterator.next();
                        int nextValueIndex = valueIndex + 1;
                        if (valueIndex < 0) {
                            js.o_2.o();
                            throw null;
                        }
                        double yValue = ((Number) value).doubleValue();
                        KMPChartPoint point;
                        long time;
                        if (points != null && (point = (KMPChartPoint) js.n_2.E(valueIndex, points)) != null) {
                            time = (long) point.getTime();
                        } else {
                            time = 0L;
                        }
                        dataPoints.add(new ACMADataPoint(time * 1000L, yValue));
                        valueIndex = nextValueIndex;
                    }
                    // A line without a brush falls back to color n3.s_2.f.
                    s0_2 lineBrush = chartLine.c_3;
                    if (lineBrush == null) {
                        long defaultColor = n3.s_2.f;
                        lineBrush = new s0_2(defaultColor);
                    }
                    fs.f_2 style = chartLine.d;
                    // Every fs.q_2 built in this class uses an fs.e_2 style, so for those lines
                    // the width comes from its a field; PADDING_XS applies to other style types.
                    float strokeWidth = style instanceof fs.e_2 ? ((fs.e_2) style).a : SpacesKt.getPADDING_XS();
                    fs.f_2 lineStyle = chartLine.d;
                    lines.add(new ACMALine(lineLabel, dataPoints, lineBrush, strokeWidth, false, lineStyle, null, null,
                            null, null, null, null, 0L, null, null, 31744, null));
                }
                // The visible span is minX if given, otherwise the first point's time times 1000,
                // otherwise 0. With no minX and a first point at 120, it starts at 120000. endTime
                // mirrors this with maxX and the last point.
                long startTime;
                if (minX != null) {
                    startTime = minX;
                } else if (points != null) {
                    KMPChartPoint firstPoint = (KMPChartPoint) js.n_2.D(points);
                    if (firstPoint != null) {
                        startTime = (long) firstPoint.getTime() * 1000L;
                    } else {
                        startTime = 0L;
                    }
                } else {
                    startTime = 0L;
                }
                long endTime;
                if (maxX != null) {
                    endTime = maxX;
                } else if (points != null) {
                    KMPChartPoint lastPoint = (KMPChartPoint) js.n_2.K(points);
                    if (lastPoint != null) {
                        endTime = (long) lastPoint.getTime() * 1000L;
                    } else {
                        endTime = 0L;
                    }
                } else {
                    endTime = 0L;
                }
                // The delay lambda captures nothing, so it is created once, when the stored value
                // is the marker, and is never keyed. For position 4 it yields 2000.
                Object delayLambda = composerImpl.Q();
                if (delayLambda == emptyMarker) {
                    delayLambda = (xs.l) position -> indexToMillis((Integer) position);
                    composerImpl.n0(delayLambda);
                }
                xs.l lineDelay = (xs.l) delayLambda;
                fs.a_2 lineAnimation = new fs.a_2(lineDelay);
                q4.r0_2 yAxisTextStyle = q4.r0_2.a(
                        ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null, null, 0L, 0L, 0, 0L,
                        null, null, 16777214);
                // The y formatter captures nothing either and is created only on the marker path.
                // It routes each value through formatYAxisValue to the T/B/M/K formatting.
                Object yFormatLambda = composerImpl.Q();
                if (yFormatLambda == emptyMarker) {
                    yFormatLambda = (xs.l) yValue -> formatYAxisValue((Double) yValue);
                    composerImpl.n0(yFormatLambda);
                }
                xs.l yLabelFormatter = (xs.l) yFormatLambda;
                fs.i_2 yAxis = new fs.i_2(yAxisTextStyle, 0.0F, yLabelFormatter, 93);
                q4.r0_2 legendTextStyle = q4.r0_2.a(
                        ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null, null, 0L, 0L, 0, 0L,
                        null, null, 16777214);
                m_2 legend = new m_2(showLegends, legendTextStyle, 4);
                ChartConstants constants = ChartConstants.INSTANCE;
                // The popup text uses POPUP_TEXT_SIZE, the font of bodyMedium and material color
                // p. Its background color is material q, the same color as the axis text.
                long popupTextSize = constants.getPOPUP_TEXT_SIZE_XSAIIZE();
                u4.o_2 popupFont = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium().a.f;
                long popupTextColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p;
                q4.r0_2 popupTextStyle = new q4.r0_2(popupTextColor, popupTextSize, null, popupFont, 0L, null, 0, 0L,
                        16777180);
                long popupColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
                // Popup values go through formatCompactValueLabel, which hands field c of the
                // fs.t_2 and 2 to NumberFormatter.formatWithSuffix.
                Object popupFormatLambda = composerImpl.Q();
                if (popupFormatLambda == emptyMarker) {
                    popupFormatLambda = (xs.l) tick -> formatCompactValueLabel((fs.t_2) tick);
                    composerImpl.n0(popupFormatLambda);
                }
                xs.l popupFormatter = (xs.l) popupFormatLambda;
                u_2 popup = new u_2(popupTextStyle, popupColor, popupFormatter, 1511);
                q4.r0_2 xAxisTextStyle = q4.r0_2.a(
                        ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null, null, 0L, 0L, 0, 0L,
                        null, null, 16777214);
                // The x axis shows the label strings computed in the overload, either from the
                // minX..maxX range or sampled from points.
                fs.p_2 xAxis = new fs.p_2(true, xAxisTextStyle, xLabels, 52);
                Double thresholdValue;
                if (threshold != null) {
                    thresholdValue = (double) threshold;
                } else {
                    thresholdValue = null;
                }
                float thresholdStrokeWidth = constants.getTHRESHOLD_STROKE_WIDTH_D9Ej5fM();
                float[] thresholdDashIntervals = constants.getTHRESHOLD_DASH_INTERVALS();
                // DashPathEffect requires an even number of interval entries, at least two, so
                // THRESHOLD_DASH_INTERVALS must keep that shape or this constructor throws.
                DashPathEffect effect = new DashPathEffect(thresholdDashIntervals, 0.0F);
                n3.i_2 thresholdEffect = new n3.i_2(effect);
                // This lambda captures timeZone, so it is rebuilt when i(timeZone) is true; the
                // other formatter lambdas have no key.
                boolean zoneChanged = composerImpl.i(timeZone);
                Object timeFormatLambda = composerImpl.Q();
                if (zoneChanged || timeFormatLambda == emptyMarker) {
                    timeFormatLambda = (xs.l) timestamp -> formatTimeLabel(timeZone, (Long) timestamp);
                    composerImpl.n0(timeFormatLambda);
                }
                // rangeMax comes before rangeMin in this argument list, each beside the threshold
                // arguments. Swapping the two j_2 fields above would invert the axis.
                ACMALineChartKt.ACMALineChart_Ib_Jew4(chartModifier, lines, startTime, endTime, null, false, 0L,
                        lineAnimation, axisLines, gridLines, null, yAxis, legend, 0.0F, null, popup, null, xAxis,
                        thresholdValue, rangeMax, false, 0L, rangeMin, thresholdColor, thresholdStrokeWidth,
                        thresholdEffect, (xs.l) timeFormatLambda, composerImpl, 221184,
                        android.R.string.config_defaultAutomotiveNavigation, 0, 3236928);
                composerImpl.q(true);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Runs the callback and returns is.z_2.a, which the click handler created in chartCardContent
     * passes back.
     */
    private static final is.z_2 invokeVoidAction(xs.a_2 action) {
        action.invoke();
        return is.z_2.a;
    }

    /**
     * The int index is promoted to long before multiplying, so a large index cannot overflow int;
     * index 3 gives 1500.
     */
    private static final long toMillis(int index) {
        return index * 500L;
    }

    /**
     * Adds no logic: formatYAxisValue reaches formatYAxisNumber through this method.
     */
    private static final String formatYAxisNumberLabel(double value) {
        return formatYAxisNumber(value);
    }

    /**
     * Popup text for the single-series chart: field c of the tick with 2 goes to
     * NumberFormatter.formatWithSuffix.
     */
    private static final String compactValueSuffix(fs.t_2 tick) {
        return NumberFormatter.INSTANCE.formatWithSuffix(tick.c, 2);
    }

    /**
     * The same pattern as the x labels, but the result goes through gt.x_2.q with "\n" and " "
     * before it is returned. It is used by the time-format lambda of the single-series chart.
     */
    private static final String formatTimeLabelImpl(cu.d0_2 timeZone, long timestamp) {
        du.l format = new DateTimeFormatter(null, 1, null).getFormat("MM/dd\nHH:mm");
        cu.y_2 dateTime = ra_2.d(ht.a_2.a(timestamp), timeZone);
        return gt.x_2.q(((du.a_2) format).a(dateTime), "\n", " ");
    }

    /**
     * Re-entry for the point-list overload. It adds bit 0 to someOtherFlag so that the resolved
     * values passed in are used as they are, and it passes changedAgainFlags through r2.p_2.D as
     * well.
     */
    private static final is.z_2 composeChartMetricUiWithLabel(String metricTitle, String compareMetricTitle,
            List points, Float threshold, String seriesLabel, boolean primaryMetric, boolean overrideDomain,
            cu.d0_2 timeZone, Long minX, Long maxX, boolean showLegends, xs.a_2 onChartClick, int someOtherFlag,
            int changedAgainFlags, int defaultsMask, r2.l composer, int changedFlags1) {
        ComposeChartMetricUI(metricTitle, compareMetricTitle, points, threshold, seriesLabel, primaryMetric,
                overrideDomain, timeZone, minX, maxX, showLegends, onChartClick, composer,
                r2.p_2.D(someOtherFlag | 1), r2.p_2.D(changedAgainFlags), defaultsMask);
        return is.z_2.a;
    }

    /**
     * Card for the multi-series overload. It has the same frame, elevation and color rules as
     * chartCard, but the height depends on whether any series has points, and the content goes to
     * legendChartContent.
     */
    private static final is.z_2 legendChartCard(boolean primaryMetric, List chartDataSeries, boolean darkTheme,
            String metricTitle, boolean overrideDomain, String compareMetricTitle, Float threshold, String seriesKey,
            xs.a_2 onChartClick, Long minX, List firstPoints, Long maxX, boolean showLegends, fs.c axisLines,
            fs.h_2 gridLines, long thresholdColor, cu.d0_2 timeZone, List chartLines, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int changedBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changedBit, shouldCompose)) {
            float cardHeight;
            // Labelled blocks pick the height. A primary metric takes CARD_HEIGHT. Otherwise,
            // breaking out of noPoints, when the list is empty or every series is empty, leads to
            // NO_DATA_CARD_HEIGHT, while finding one non-empty series jumps out of heightChosen
            // with RELATED_METRICS_CARD_HEIGHT.
            heightChosen: {
                if (primaryMetric) {
                    cardHeight = ChartConstants.INSTANCE.getCARD_HEIGHT_D9Ej5fM();
                } else {
                    noPoints: {
                        if (!chartDataSeries.isEmpty()) {
                            Iterator seriesIterator = chartDataSeries.iterator();
                            // The do-while keeps going while each visited series has empty points.
                            // It stops at the first series with points, or breaks to noPoints when
                            // the iterator runs out; with series A empty and B holding 5 points, B
                            // ends the loop.
                            do {
                                if (!seriesIterator.hasNext()) {
                                    break noPoints;
                                }
                            } while (((ChartDataSeries) seriesIterator.next()).getPoints().isEmpty());
                            cardHeight = ChartConstants.INSTANCE.getRELATED_METRICS_CARD_HEIGHT_D9Ej5fM();
                            break heightChosen;
                        }
                    }
                    cardHeight = ChartConstants.INSTANCE.getNO_DATA_CARD_HEIGHT_D9Ej5fM();
                }
            }
            g3.r_2 cardModifier = d1.p_2.g(j1.k2.f(j1.k2.h(g3.o_2.b, cardHeight), 1.0F), SpacesKt.getPADDING_XS(),
                    n3.s_2.g, r1.f_2.a(SpacesKt.getPADDING_M_L()));
            n2.m0 elevation;
            // Same c0/q(false) pairing as in chartCard, with integers of its own for this card.
            if (primaryMetric) {
                composerImpl.c0(1889991823);
                elevation = t_2.A(SpacesKt.getPADDING_XS(), 62);
                composerImpl.q(false);
            } else {
                composerImpl.c0(1890074965);
                elevation = t_2.A(SpacesKt.getZERO(), 62);
                composerImpl.q(false);
            }
            long containerColor;
            if (darkTheme) {
                containerColor = a1.a_2.q(composerImpl, 1890243822, composerImpl, 0).F;
                composerImpl.q(false);
            } else {
                containerColor = a1.a_2.q(composerImpl, 1890327956, composerImpl, 0).n;
                composerImpl.q(false);
            }
            t_2.e(cardModifier, null, t_2.w(containerColor, 0L, composerImpl, 14), elevation, null,
                    z2.d_2.d(-938694185,
                    (xs.q_2) (columnScope, innerComposer, innerChanged) -> renderLegendChartContent(primaryMetric,
                    metricTitle, overrideDomain, compareMetricTitle, chartDataSeries, threshold, seriesKey,
                    onChartClick, minX, firstPoints, maxX, showLegends, axisLines, gridLines, thresholdColor, timeZone,
                    chartLines, (j1.z_2) columnScope, (r2.l) innerComposer, (Integer) innerChanged), composerImpl),
                    composerImpl, 196608, 18);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Card body for the multi-series overload. It draws the title rows, then the chart when any
     * series has points, built from cached ACMALine objects; otherwise it draws the same "No data
     * available" box as chartCardContent.
     */
    private static final is.z_2 legendChartContent(boolean primaryMetric, String metricTitle, boolean overrideDomain,
            String compareMetricTitle, List chartDataSeries, Float threshold, String seriesKey, xs.a_2 onChartClick,
            Long minX, List firstPoints, Long maxX, boolean showLegends, fs.c axisLines, fs.h_2 gridLines,
            long thresholdColor, cu.d0_2 timeZone, List chartLines, j1.z_2 columnScope, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changedBit, shouldCompose)) {
            float topPadding = SpacesKt.getPADDING_M_L();
            float startPadding = primaryMetric ? SpacesKt.getPADDING_M_L() : SpacesKt.getPADDING_S();
            g3.o_2 baseModifier = g3.o_2.b;
            g3.r_2 titleModifier = j1.e_2.J(baseModifier, startPadding, topPadding, 0.0F, 0.0F, 12);
            // A null title is drawn as an empty string, the same as in chartCardContent.
            String title = metricTitle == null ? "" : metricTitle;
            long titleColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
            q4.r0_2 titleStyle;
            if (overrideDomain) {
                composerImpl.c0(-141968416);
                titleStyle = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge();
            } else {
                composerImpl.c0(-141967454);
                titleStyle = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMedium();
            }
            composerImpl.q(false);
            j9_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composerImpl, 0, 0, 131064);
            if (compareMetricTitle == null) {
                composerImpl.c0(-105966644);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-105966643);
                j9_2.b(compareMetricTitle,
                        j1.e_2.H(baseModifier, primaryMetric ? SpacesKt.getPADDING_M_L() : SpacesKt.getPADDING_S(),
                        0.0F, 2),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().A, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(),
                        composerImpl, 0, 0, 131064);
                composerImpl.q(false);
            }
            // Draws the chart when at least one series has points; otherwise falls through to the empty state.
            hasData: {
                if (!chartDataSeries.isEmpty()) {
                    Iterator seriesIterator = chartDataSeries.iterator();
                    do {
                        if (!seriesIterator.hasNext()) {
                            break hasData;
                        }
                    } while (((ChartDataSeries) seriesIterator.next()).getPoints().isEmpty());
                    // Past the do-while at least one series has points. The values of every series
                    // are collected and passed with allValues to js.n_2.r, so the bounds below
                    // come from all lines, not only the first.
                    composerImpl.c0(-104922904);
                    ArrayList allValues = new ArrayList<>();
                    Iterator valuesIterator = chartDataSeries.iterator();
                    while (valuesIterator.hasNext()) {
                        Iterable seriesPoints = ((ChartDataSeries) valuesIterator.next()).getPoints();
                        ArrayList seriesValues = new ArrayList<>(js.o_2.d(seriesPoints, 10));
                        for (KMPChartPoint point : (Iterable<KMPChartPoint>) seriesPoints) {
                            seriesValues.add(Double.valueOf(point.getValue()));
                        }
                        js.n_2.r(allValues, seriesValues);
                    }
                    // Null bounds fall back to 0.0. The threshold, when present, widens the range
                    // by at least 0.05 around it, as in computeChartRange.
                    Double minValue = js.n_2.O(allValues);
                    double min = minValue != null ? minValue.doubleValue() : 0.0;
                    Double maxValue = js.n_2.M(allValues);
                    j_2 range = computeChartRange(min, maxValue != null ? maxValue.doubleValue() : 0.0,
                            threshold != null ? Double.valueOf(threshold.floatValue()) : null);
                    double rangeMin = ((Number) range.a).doubleValue();
                    double rangeMax = ((Number) range.b).doubleValue();
                    // The box and node emission follow the same fixed sequence as in
                    // chartCardContent, ending at the q(true) and q(false) after the chart call.
                    g3.r_2 boxModifier = j1.e_2.H(j1.k2.d(baseModifier, 1.0F), 0.0F,
                            primaryMetric ? SpacesKt.getPADDING_M_L() : SpacesKt.getPADDING_M(), 1);
                    d4.t0_2 measurePolicy = j1.q_2.d(g3.c.a, false);
                    int keyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 localMap = composerImpl.m();
                    g3.r_2 materialized = g3.a_2.c(boxModifier, composerImpl);
                    f4.f_2 nodeFactory = f4.g_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
                    r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                    r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
                    r2.p_2.y(composerImpl, f4.g_2.h);
                    r2.p_2.B(materialized, composerImpl, f4.g_2.d);
                    // ACMALine objects are cached under the same series key as the chart lines.
                    // They are also rebuilt when the chart lines themselves change.
                    boolean keyChanged = composerImpl.g(seriesKey) | composerImpl.g(chartLines);
                    Object cachedLines = composerImpl.Q();
                    // endTime starts at 0 and is only overwritten when maxX or a last point of the
                    // first series is available, so the 0 fallback needs no else branch below.
                    long endTime = 0L;
                    r2.e_2 emptyMarker = r2.k_2.a;
                    if (keyChanged || cachedLines == emptyMarker) {
                        ArrayList builtLines = new ArrayList<>(js.o_2.d(chartLines, 10));
                        cachedLines = builtLines;
                        Iterator lineIterator = chartLines.iterator();
                        int lineIndex = 0;
                        while (lineIterator.hasNext()) {
                            Object next = lineIterator.next();
                            int nextLineIndex = lineIndex + 1;
                            if (lineIndex < 0) {
                                js.o_2.o();
                                throw null;
                            }
                            fs.q_2 chartLine = (fs.q_2) next;
                            // chartLines were built in chartDataSeries order, so line index i
                            // takes its times from series i. When js.n_2.E returns no series or no
                            // point for that index, the time is 0.
                            ChartDataSeries series = (ChartDataSeries) js.n_2.E(lineIndex, chartDataSeries);
                            String label = chartLine.a;
                            String lineLabel = label == null ? "" : label;
                            Object lineValues = chartLine.b;
                            ArrayList dataPoints = new ArrayList<>(js.o_2.d((Iterable) lineValues, 10));
                            Iterator valueIterator = ((Iterable) lineValues).iterator();
                            int valueIndex = 0;
                            while (valueIterator.hasNext()) {
                                Object value = valueIterator.next();
                                int nextValueIndex = valueIndex + 1;
                                if (valueIndex < 0) {
                                    js.o_2.o();
                                    throw null;
                                }
                                double yValue = ((Number) value).doubleValue();
                                List<KMPChartPoint> seriesPoints;
                                KMPChartPoint point;
                                long time;
                                if (series != null && (seriesPoints = series.getPoints()) != null
                                        && (point = (KMPChartPoint) js.n_2.E(valueIndex, seriesPoints)) != null) {
                                    time = (long) point.getTime();
                                } else {
                                    time = 0L;
                                }
                                dataPoints.add(new ACMADataPoint(time * 1000L, yValue));
                                valueIndex = nextValueIndex;
                            }
                            // Same brush and width fallbacks as in chartCardContent: color
                            // n3.s_2.f without a brush, PADDING_XS for styles other than fs.e_2.
                            s0_2 lineBrush = chartLine.c_3;
                            if (lineBrush == null) {
                                lineBrush = new s0_2(n3.s_2.f);
                            }
                            fs.f_2 style = chartLine.d;
                            float strokeWidth = style instanceof fs.e_2 ? ((fs.e_2) style).a
                                    : SpacesKt.getPADDING_XS();
                            fs.f_2 lineStyle = chartLine.d;
                            builtLines.add(new ACMALine(lineLabel, dataPoints, lineBrush, strokeWidth, false,
                                    lineStyle, null, null, null, null, null, null, 0L, null, null, 31744, null));
                            lineIndex = nextLineIndex;
                        }
                        composerImpl.n0(cachedLines);
                    }
                    List lines = (List) cachedLines;
                    // The click handler follows the same rule as in the single-series card, but
                    // calls invokeCallback.
                    g3.r_2 chartPadding = j1.e_2.H(j1.k2.d(baseModifier, 1.0F),
                            primaryMetric ? SpacesKt.getPADDING_M_L() : SpacesKt.getPADDING_S(), 0.0F, 2);
                    g3.r_2 clickModifier;
                    if (onChartClick != null) {
                        composerImpl.c0(596317238);
                        boolean clickChanged = composerImpl.g(onChartClick);
                        Object clickHandler = composerImpl.Q();
                        if (clickChanged || clickHandler == emptyMarker) {
                            clickHandler = (xs.a_2) () -> invokeCallback(onChartClick);
                            composerImpl.n0(clickHandler);
                        }
                        clickModifier = d1.p_2.m(baseModifier, false, null, null, (xs.a_2) clickHandler, 15);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(596428497);
                        composerImpl.q(false);
                        clickModifier = baseModifier;
                    }
                    g3.r_2 chartModifier = chartPadding.f(clickModifier);
                    // The span comes from minX and maxX, or else from the first series only.
                    // Points of later series that lie outside that span are still passed in the
                    // lines.
                    long startTime;
                    if (minX != null) {
                        startTime = minX;
                    } else if (firstPoints != null) {
                        KMPChartPoint firstPoint = (KMPChartPoint) js.n_2.D(firstPoints);
                        if (firstPoint != null) {
                            startTime = (long) firstPoint.getTime() * 1000L;
                        } else {
                            startTime = 0L;
                        }
                    } else {
                        startTime = 0L;
                    }
                    if (maxX != null) {
                        endTime = maxX;
                    } else if (firstPoints != null) {
                        KMPChartPoint lastPoint = (KMPChartPoint) js.n_2.K(firstPoints);
                        if (lastPoint != null) {
                            endTime = (long) lastPoint.getTime() * 1000L;
                        }
                    }
                    // These formatter lambdas mirror the single-series ones: delay via
                    // indexToMillisOffset, y text via formatYAxisText, popup via
                    // formatCompactAxisLabel, time via formatTimeTick.
                    Object delayLambda = composerImpl.Q();
                    if (delayLambda == emptyMarker) {
                        delayLambda = (xs.l) position -> indexToMillisOffset((Integer) position);
                        composerImpl.n0(delayLambda);
                    }
                    xs.l lineDelay = (xs.l) delayLambda;
                    fs.a_2 lineAnimation = new fs.a_2(lineDelay);
                    q4.r0_2 yAxisTextStyle = q4.r0_2.a(
                            ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(),
                            ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null, null, 0L, 0L, 0,
                            0L, null, null, 16777214);
                    Object yFormatLambda = composerImpl.Q();
                    if (yFormatLambda == emptyMarker) {
                        yFormatLambda = (xs.l) yValue -> formatYAxisText((Double) yValue);
                        composerImpl.n0(yFormatLambda);
                    }
                    xs.l yLabelFormatter = (xs.l) yFormatLambda;
                    fs.i_2 yAxis = new fs.i_2(yAxisTextStyle, 0.0F, yLabelFormatter, 93);
                    m_2 legend = new m_2(showLegends,
                            q4.r0_2.a(ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(),
                            ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null, null, 0L, 0L, 0,
                            0L, null, null, 16777214), 4);
                    ChartConstants constants = ChartConstants.INSTANCE;
                    long popupTextSize = constants.getPOPUP_TEXT_SIZE_XSAIIZE();
                    u4.o_2 popupFont = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium().a.f;
                    long popupTextColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p;
                    q4.r0_2 popupTextStyle = new q4.r0_2(popupTextColor, popupTextSize, null, popupFont, 0L, null, 0,
                            0L, 16777180);
                    long popupColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
                    Object popupFormatLambda = composerImpl.Q();
                    if (popupFormatLambda == emptyMarker) {
                        popupFormatLambda = (xs.l) tick -> formatCompactAxisLabel((fs.t_2) tick);
                        composerImpl.n0(popupFormatLambda);
                    }
                    xs.l popupFormatter = (xs.l) popupFormatLambda;
                    u_2 popup = new u_2(popupTextStyle, popupColor, popupFormatter, 1511);
                    // The threshold goes from Float to Double through floatValue, the same
                    // conversion used for computeChartRange above, so the line and the range
                    // agree.
                    Double thresholdValue = threshold != null ? Double.valueOf(threshold.floatValue()) : null;
                    float thresholdStrokeWidth = constants.getTHRESHOLD_STROKE_WIDTH_D9Ej5fM();
                    float[] thresholdDashIntervals = constants.getTHRESHOLD_DASH_INTERVALS();
                    n3.i_2 thresholdEffect = new n3.i_2(new DashPathEffect(thresholdDashIntervals, 0.0F));
                    boolean zoneChanged = composerImpl.i(timeZone);
                    Object timeFormatLambda = composerImpl.Q();
                    if (zoneChanged || timeFormatLambda == emptyMarker) {
                        timeFormatLambda = (xs.l) timestamp -> formatTimeTick(timeZone, (Long) timestamp);
                        composerImpl.n0(timeFormatLambda);
                    }
                    ACMALineChartKt.ACMALineChart_Ib_Jew4(chartModifier, lines, startTime, endTime, null, false, 0L,
                            lineAnimation, axisLines, gridLines, null, yAxis, legend, 0.0F, null, popup, null, null,
                            thresholdValue, rangeMax, false, 0L, rangeMin, thresholdColor, thresholdStrokeWidth,
                            thresholdEffect, (xs.l) timeFormatLambda, composerImpl, 221184, 262208, 0, 3368000);
                    composerImpl.q(true);
                    composerImpl.q(false);
                    // The early return skips the empty-state code below. It is reached only after
                    // the box and the chart have been closed with q(true) and q(false).
                    return is.z_2.a;
                }
            }
            // Reached by breaking out of hasData, either with an empty list or with every series
            // empty.
            composerImpl.c0(-105566092);
            g3.r_2 boxModifier = j1.k2.h(j1.k2.f(baseModifier, 1.0F),
                    ChartConstants.INSTANCE.getNO_DATA_CARD_HEIGHT_D9Ej5fM());
            d4.t0_2 measurePolicy = j1.q_2.d(g3.c.C, false);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(boxModifier, composerImpl);
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            q4.r0_2 emptyStyle = a1.a_2.r(composerImpl, materialized, f4.g_2.d, composerImpl, 0);
            j9_2.b("No data available", null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, null,
                    null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composerImpl, 6, 0, 131066);
            composerImpl.q(true);
            composerImpl.q(false);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Same as invokeVoidAction; used through invokeCallback by the multi-series click handler.
     */
    private static final is.z_2 invokeVoidCallback(xs.a_2 action) {
        action.invoke();
        return is.z_2.a;
    }

    /**
     * Same as toMillis: index 2 gives 1000, computed in long arithmetic.
     */
    private static final long toMillisOffset(int index) {
        return index * 500L;
    }

    /**
     * Adds no logic: formatYAxisText reaches formatYAxisNumber through this method.
     */
    private static final String formatYAxisNumberText(double value) {
        return formatYAxisNumber(value);
    }

    /**
     * Same computation as compactValueSuffix, for the multi-series popup.
     */
    private static final String compactAxisSuffix(fs.t_2 tick) {
        return NumberFormatter.INSTANCE.formatWithSuffix(tick.c, 2);
    }

    /**
     * Same as formatTimeLabelImpl, reached through formatTimeTick from the multi-series chart.
     */
    private static final String formatTimeTickImpl(cu.d0_2 timeZone, long timestamp) {
        du.l format = new DateTimeFormatter(null, 1, null).getFormat("MM/dd\nHH:mm");
        cu.y_2 dateTime = ra_2.d(ht.a_2.a(timestamp), timeZone);
        return gt.x_2.q(((du.a_2) format).a(dateTime), "\n", " ");
    }

    /**
     * Re-entry for the multi-series overload. It sets bit 0 of someOtherFlag so that the resolved
     * values captured by the stored lambda are kept and no default is applied again.
     */
    private static final is.z_2 composeChartMetricUiDefault(String metricTitle, String compareMetricTitle,
            List chartDataSeries, Float threshold, boolean primaryMetric, boolean overrideDomain, cu.d0_2 timeZone,
            Long minX, Long maxX, boolean showLegends, xs.a_2 onChartClick, int someOtherFlag, int changedAgainFlags,
            int defaultsMask, r2.l composer, int changedFlags1) {
        ComposeChartMetricUI(metricTitle, compareMetricTitle, chartDataSeries, threshold, primaryMetric,
                overrideDomain, timeZone, minX, maxX, showLegends, onChartClick, composer,
                r2.p_2.D(someOtherFlag | 1), r2.p_2.D(changedAgainFlags), defaultsMask);
        return is.z_2.a;
    }

    public static String formatCompactAxisLabel(fs.t_2 tick) {
        return compactAxisSuffix(tick);
    }

    public static String formatCompactValueLabel(fs.t_2 tick) {
        return compactValueSuffix(tick);
    }

    public static long indexToMillis(int index) {
        return toMillis(index);
    }

    /**
     * With no remainder, minX 0 and maxX 1,000,000 give a step of 200,000, so iterator value i
     * maps to i * 200,000. Integer division drops any remainder: a span of 7 gives a step of 1.
     * When maxX is below minX, the step is negative.
     */
    private static final List<String> calculateXLabelsFromTimeRange(long minX, long maxX, cu.d0_2 timeZone) {
        long timeSpan = (maxX - minX) / 5;
        dt.d_2 labelRange = kb_2.k(0, 6);
        ArrayList<String> labels = new ArrayList<>(js.o_2.d(labelRange, 10));
        Iterator labelIterator = labelRange.iterator();
        while (((dt.e_2) labelIterator).x) {
            long timestamp = ((js.w_2) labelIterator).nextInt() * timeSpan + minX;
            // A formatter is created for each label, with the same two-line pattern that is used
            // when sampling points.
            du.l format = new DateTimeFormatter(null, 1, null).getFormat("MM/dd\nHH:mm");
            cu.y_2 dateTime = ra_2.d(ht.a_2.a(timestamp), timeZone);
            labels.add(((du.a_2) format).a(dateTime));
        }
        return labels;
    }

    public static final j_2 computeChartRange(double minValue, double maxValue, Double threshold) {
        // A flat range gets a 5% margin (0..1 around zero); a threshold is always kept inside the range.
        if (minValue == maxValue) {
            // The padding is computed before the zero test but used only on the nonzero path. For
            // 200 it is 10, giving 190 to 210; for -200 it gives -210 to -190, because the
            // absolute value is used.
            double padding = Math.abs(minValue) * 0.05;
            j_2 range;
            // A flat zero series gets the fixed 0..1 range, since 5% of zero would leave no span.
            if (minValue == 0.0) {
                Double low = 0.0;
                Double high = 1.0;
                range = new j_2(low, high);
            } else {
                Double low = minValue - padding;
                Double high = minValue + padding;
                range = new j_2(low, high);
            }
            if (threshold != null) {
                // The padding has a floor of 0.05. For threshold 250 over a flat range of 190 to
                // 210, the padding is 12.5, so the result is 190 to 262.5. For threshold 0, the
                // padding is 0.05.
                double thresholdPadding = Math.max(Math.abs(threshold.doubleValue()) * 0.05, 0.05);
                Double low = Math.min(((Number) range.a).doubleValue(), threshold.doubleValue() - thresholdPadding);
                Double high = Math.max(((Number) range.b).doubleValue(), threshold.doubleValue() + thresholdPadding);
                return new j_2(low, high);
            }
            return range;
        }
        // With a real spread, the threshold may only widen the range. For values 10 to 50 with
        // threshold 0, the result is -0.05 to 50; with threshold 30, it stays 10 to 50, since 28.5
        // and 31.5 fall inside.
        if (threshold != null) {
            double thresholdPadding = Math.max(Math.abs(threshold.doubleValue()) * 0.05, 0.05);
            Double low = Math.min(minValue, threshold.doubleValue() - thresholdPadding);
            Double high = Math.max(maxValue, threshold.doubleValue() + thresholdPadding);
            return new j_2(low, high);
        }
        // With no threshold, the bounds are returned exactly as given, with no margin.
        Double low = minValue;
        Double high = maxValue;
        return new j_2(low, high);
    }

    public static long indexToMillisOffset(int index) {
        return toMillisOffset(index);
    }

    public static is.z_2 recomposeChartMetricUIWithLabel(String metricTitle, String compareMetricTitle, List points,
            Float threshold, String seriesLabel, boolean primaryMetric, boolean overrideDomain, cu.d0_2 timeZone,
            Long minX, Long maxX, boolean showLegends, xs.a_2 onChartClick, int someOtherFlag, int changedAgainFlags,
            int defaultsMask, r2.l composer, int changedFlags1) {
        return composeChartMetricUiWithLabel(metricTitle, compareMetricTitle, points, threshold, seriesLabel,
                primaryMetric, overrideDomain, timeZone, minX, maxX, showLegends, onChartClick, someOtherFlag,
                changedAgainFlags, defaultsMask, composer, changedFlags1);
    }

    public static is.z_2 invokeAction(xs.a_2 action) {
        return invokeVoidAction(action);
    }

    /**
     * Rounds to sigFigs significant digits. For 0.01234 with 3 figures, log10 is about -1.9,
     * floored to -2, so 4 decimals are used. Large values clamp to 0 decimals. Only zero is
     * special-cased, since log10(0) is infinite.
     */
    private static final String formatToSigFigs(double value, int sigFigs) {
        // Returning early also keeps the log10 call below away from zero.
        if (value == 0.0) {
            return "0";
        }
        double absValue = Math.abs(value);
        // For 5.0 with 3 figures, log10 is about 0.7, floored to 0, which gives 2 decimals. For
        // 1234.5, the floor is 3, so the result is -1 and the next line raises it to 0.
        int decimalPlaces = sigFigs - 1 - (int) Math.floor(Math.log10(absValue));
        String formatted = cd_2.a(absValue, decimalPlaces < 0 ? 0 : decimalPlaces);
        // Remove trailing zeros and decimal point
        return gt.q_2.z(formatted, '.') ? gt.q_2.t0(gt.q_2.t0(formatted, '0'), '.') : formatted;
    }

    private static final String formatYAxisNumber(double value) {
        // NaN and infinite values take the final return and show "0", the same text as zero.
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            if (value == 0.0) {
                return "0";
            }
            double absValue = Math.abs(value);
            // The sign is taken off here and the magnitude formatted on its own; -2500 becomes "-"
            // plus 2.5 with suffix K, passed to g0.s1_2.i.
            String sign;
            if (value < 0.0) {
                sign = "-";
            } else {
                sign = "";
            }
            // The branches are tested from largest to smallest, so 999,999 stays in the thousands
            // branch as 999.999 and is then formatted with 0 decimals.
            if (absValue >= 1E12) { // Trillions
                return g0.s1_2.i(sign, formatToSigFigs(absValue / 1000000000000L, 3), "T");
            }
            if (absValue >= 1E09) { // Billions
                return g0.s1_2.i(sign, formatToSigFigs(absValue / 1000000000, 3), "B");
            }
            if (absValue >= 1E06) { // Millions
                return g0.s1_2.i(sign, formatToSigFigs(absValue / 1000000, 3), "M");
            }
            if (absValue >= 1000.0) { // Thousands
                return g0.s1_2.i(sign, formatToSigFigs(absValue / 1000, 3), "K");
            }
            // Values below 1000 get no suffix; 12.345 is formatted to 3 significant figures, using
            // 1 decimal.
            return g0.s1_2.h(sign, formatToSigFigs(absValue, 3));
        }
        return "0";
    }

    /**
     * Target of the content lambda in the point-list overload; it forwards every argument
     * unchanged to chartCard.
     */
    public static is.z_2 renderChartCard(boolean primaryMetric, List points, boolean darkTheme, String metricTitle,
            boolean overrideDomain, String compareMetricTitle, Float threshold, xs.a_2 onChartClick, List chartLines,
            Long minX, Long maxX, boolean showLegends, List xLabels, fs.c axisLines, fs.h_2 gridLines,
            long thresholdColor, cu.d0_2 timeZone, r2.l composer, int changed) {
        return chartCard(primaryMetric, points, darkTheme, metricTitle, overrideDomain, compareMetricTitle, threshold,
                onChartClick, chartLines, minX, maxX, showLegends, xLabels, axisLines, gridLines, thresholdColor,
                timeZone, composer, changed);
    }

    /**
     * Target of the card body lambda in legendChartCard; it forwards every argument to
     * legendChartContent.
     */
    public static is.z_2 renderLegendChartContent(boolean primaryMetric, String metricTitle, boolean overrideDomain,
            String compareMetricTitle, List chartDataSeries, Float threshold, String seriesKey, xs.a_2 onChartClick,
            Long minX, List firstPoints, Long maxX, boolean showLegends, fs.c axisLines, fs.h_2 gridLines,
            long thresholdColor, cu.d0_2 timeZone, List chartLines, j1.z_2 columnScope, r2.l composer, int changed) {
        return legendChartContent(primaryMetric, metricTitle, overrideDomain, compareMetricTitle, chartDataSeries,
                threshold, seriesKey, onChartClick, minX, firstPoints, maxX, showLegends, axisLines, gridLines,
                thresholdColor, timeZone, chartLines, columnScope, composer, changed);
    }

    public static String formatYAxisValue(double value) {
        return formatYAxisNumberLabel(value);
    }

    /**
     * Target of the lambda stored on the scope by the multi-series overload; it forwards to
     * composeChartMetricUiDefault.
     */
    public static is.z_2 recomposeChartMetricUI(String metricTitle, String compareMetricTitle, List chartDataSeries,
            Float threshold, boolean primaryMetric, boolean overrideDomain, cu.d0_2 timeZone, Long minX, Long maxX,
            boolean showLegends, xs.a_2 onChartClick, int someOtherFlag, int changedAgainFlags, int defaultsMask,
            r2.l composer, int changedFlags1) {
        return composeChartMetricUiDefault(metricTitle, compareMetricTitle, chartDataSeries, threshold, primaryMetric,
                overrideDomain, timeZone, minX, maxX, showLegends, onChartClick, someOtherFlag, changedAgainFlags,
                defaultsMask, composer, changedFlags1);
    }

    public static String formatYAxisText(double value) {
        return formatYAxisNumberText(value);
    }

    /**
     * Target of the content lambda in the multi-series overload; it forwards every argument to
     * legendChartCard.
     */
    public static is.z_2 renderLegendChartCard(boolean primaryMetric, List chartDataSeries, boolean darkTheme,
            String metricTitle, boolean overrideDomain, String compareMetricTitle, Float threshold, String seriesKey,
            xs.a_2 onChartClick, Long minX, List firstPoints, Long maxX, boolean showLegends, fs.c axisLines,
            fs.h_2 gridLines, long thresholdColor, cu.d0_2 timeZone, List chartLines, r2.l composer, int changed) {
        return legendChartCard(primaryMetric, chartDataSeries, darkTheme, metricTitle, overrideDomain,
                compareMetricTitle, threshold, seriesKey, onChartClick, minX, firstPoints, maxX, showLegends, axisLines,
                gridLines, thresholdColor, timeZone, chartLines, composer, changed);
    }

    public static is.z_2 invokeCallback(xs.a_2 action) {
        return invokeVoidCallback(action);
    }

    /**
     * Called by the time-format lambda of the single-series chart with the zone it captured.
     */
    public static String formatTimeLabel(cu.d0_2 timeZone, long timestamp) {
        return formatTimeLabelImpl(timeZone, timestamp);
    }

    public static String formatTimeTick(cu.d0_2 timeZone, long timestamp) {
        return formatTimeTickImpl(timeZone, timestamp);
    }

    /**
     * Target of the card body lambda in chartCard; it forwards every argument to chartCardContent.
     */
    public static is.z_2 renderChartCardContent(boolean primaryMetric, String metricTitle, boolean overrideDomain,
            String compareMetricTitle, List points, Float threshold, xs.a_2 onChartClick, List chartLines, Long minX,
            Long maxX, boolean showLegends, List xLabels, fs.c axisLines, fs.h_2 gridLines, long thresholdColor,
            cu.d0_2 timeZone, j1.z_2 columnScope, r2.l composer, int changed) {
        return chartCardContent(primaryMetric, metricTitle, overrideDomain, compareMetricTitle, points, threshold,
                onChartClick, chartLines, minX, maxX, showLegends, xLabels, axisLines, gridLines, thresholdColor,
                timeZone, columnScope, composer, changed);
    }

    /**
     * Single-series entry point. Default bits are shifted one place up from the other overload,
     * because seriesLabel sits in position 5 and has no default: 8 threshold, 0x20 primaryMetric,
     * 0x40 overrideDomain, 0x80 zone, 0x100 minX, 0x200 maxX, 0x400 showLegends, 0x800
     * onChartClick. showLegends and onChartClick have their slots in changedAgainFlags.
     */
    public static final void ComposeChartMetricUI(String metricTitle, String compareMetricTitle,
            List<KMPChartPoint> points, Float threshold, String seriesLabel, boolean primaryMetric,
            boolean overrideDomain, cu.d0_2 timeZone, Long minX, Long maxX, boolean showLegends,
            xs.a_2 onChartClick, r2.l composer, int someOtherFlag, int changedAgainFlags, int defaultsMask) {
        int dirty = someOtherFlag;
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1169862946);
        if ((someOtherFlag & 6) == 0) {
            dirty = (composerImpl.g(metricTitle) ? 4 : 2) | someOtherFlag;
        }
        if ((someOtherFlag & 0x30) == 0) {
            dirty |= composerImpl.g(compareMetricTitle) ? 32 : 16;
        }
        if ((someOtherFlag & 0x180) == 0) {
            // points is checked with i, as the series list is in the other overload.
            dirty |= composerImpl.i(points) ? 256 : 128;
        }
        int thresholdDefault = defaultsMask & 8;
        Float thresholdValue;
        if (thresholdDefault != 0) {
            dirty |= 0xc00;
            thresholdValue = threshold;
        } else if ((someOtherFlag & 0xc00) == 0) {
            thresholdValue = threshold;
            dirty |= composerImpl.g(threshold) ? 2048 : 1024;
        } else {
            thresholdValue = threshold;
        }
        // seriesLabel has no default bit, so its slot at 0x6000 is always filled from g when the
        // caller left it at zero.
        if ((someOtherFlag & 0x6000) == 0) {
            dirty |= composerImpl.g(seriesLabel) ? 16384 : 8192;
        }
        int primaryMetricDefault = defaultsMask & 0x20;
        if (primaryMetricDefault != 0) {
            dirty |= 0x30000;
        } else if ((someOtherFlag & 0x30000) == 0) {
            dirty |= composerImpl.h(primaryMetric) ? 131072 : 65536;
        }
        int overrideDomainDefault = defaultsMask & 0x40;
        if (overrideDomainDefault != 0) {
            dirty |= 0x180000;
        } else if ((someOtherFlag & 0x180000) == 0) {
            dirty |= composerImpl.h(overrideDomain) ? 1048576 : 524288;
        }
        cu.d0_2 zone;
        // The zone slot is at 0xc00000 here. A defaulted zone writes 4194304, and the slot is
        // cleared with 0xfe3fffff once the default is resolved.
        if ((someOtherFlag & 0xc00000) == 0) {
            int zoneBits;
            if ((defaultsMask & 0x80) == 0) {
                zone = timeZone;
                if (composerImpl.i(timeZone)) {
                    zoneBits = 8388608;
                } else {
                    zoneBits = 4194304;
                }
            } else {
                zone = timeZone;
                zoneBits = 4194304;
            }
            dirty |= zoneBits;
        } else {
            zone = timeZone;
        }
        int minXDefault = defaultsMask & 0x100;
        Long minXValue;
        if (minXDefault != 0) {
            dirty |= 0x6000000;
            minXValue = minX;
        } else {
            minXValue = minX;
            if ((someOtherFlag & 0x6000000) == 0) {
                dirty |= composerImpl.g(minX) ? 67108864 : 33554432;
            }
        }
        int maxXDefault = defaultsMask & 0x200;
        if (maxXDefault != 0) {
            dirty |= 0x30000000;
        } else if ((someOtherFlag & 0x30000000) == 0) {
            dirty |= composerImpl.g(maxX) ? 536870912 : 268435456;
        }
        // showLegends takes dirty1 mask 6 and onChartClick takes mask 0x30; a default forces the
        // full slot.
        int showLegendsDefault = defaultsMask & 0x400;
        int dirty1;
        if (showLegendsDefault != 0) {
            dirty1 = changedAgainFlags | 6;
        } else if ((changedAgainFlags & 6) == 0) {
            dirty1 = changedAgainFlags | (composerImpl.h(showLegends) ? 4 : 2);
        } else {
            dirty1 = changedAgainFlags;
        }
        int onClickDefault = defaultsMask & 0x800;
        if (onClickDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changedAgainFlags & 0x30) == 0) {
            dirty1 |= composerImpl.i(onChartClick) ? 32 : 16;
        }
        Long maxXValue;
        xs.a_2 clickValue;
        // Same dirty test as in the other overload. dirty1 must equal 18 under mask 0x13: bit 0
        // clear and both slots holding their lower flag bit. A true h(showLegends) writes 4, which
        // makes the test true.
        if (composerImpl.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            composerImpl.Y();
            xs.a_2 clickResolved;
            // On the recompose path the captured values are kept. Only the zone slot bits
            // 0x1c00000 are cleared when the zone default bit is set.
            if ((someOtherFlag & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                maxXValue = maxX;
                dirty = (defaultsMask & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
                clickResolved = onChartClick;
            } else {
                if (thresholdDefault != 0) {
                    thresholdValue = null;
                }
                if (primaryMetricDefault != 0) {
                    primaryMetric = true;
                }
                if (overrideDomainDefault != 0) {
                    overrideDomain = false;
                }
                if ((defaultsMask & 0x80) != 0) {
                    zone = cu.c0.a();
                    dirty &= 0xfe3fffff;
                }
                if (minXDefault != 0) {
                    minXValue = null;
                }
                // Defaults are applied only on the first-pass branch. showLegends becomes true,
                // and maxX and onChartClick become null, when their bits are set.
                showLegends = showLegendsDefault != 0 ? true : showLegends;
                maxXValue = maxXDefault != 0 ? null : maxX;
                if (onClickDefault != 0) {
                    clickResolved = null;
                } else {
                    clickResolved = onChartClick;
                }
            }
            composerImpl.r();
            boolean darkTheme = d1.p_2.t(composerImpl);
            ChartConstants constants = ChartConstants.INSTANCE;
            float gridThickness = constants.getGRID_THICKNESS_D9Ej5fM();
            p2_2 colorsLocal = n2.h1_2.a;
            long gridColor = ((n2.g1_2) composerImpl.k(colorsLocal)).A;
            s0_2 gridBrush = new s0_2(gridColor);
            float[] dashIntervals = constants.getDASH_INTERVALS();
            v_2 dashPattern = new v_2(dashIntervals);
            fs.g_2 gridLine = new fs.g_2(dashPattern, gridBrush, gridThickness, 17);
            float gridThickness2 = constants.getGRID_THICKNESS_D9Ej5fM();
            long gridColor2 = ((n2.g1_2) composerImpl.k(colorsLocal)).A;
            s0_2 gridBrush2 = new s0_2(gridColor2);
            float[] dashIntervals2 = constants.getDASH_INTERVALS();
            v_2 dashPattern2 = new v_2(dashIntervals2);
            fs.g_2 gridLine2 = new fs.g_2(dashPattern2, gridBrush2, gridThickness2, 17);
            fs.h_2 gridLines = new fs.h_2(gridLine, gridLine2, 1);
            float axisThickness = constants.getGRID_THICKNESS_D9Ej5fM();
            long axisColor = ((n2.g1_2) composerImpl.k(colorsLocal)).A;
            s0_2 axisBrush = new s0_2(axisColor);
            float[] axisDashIntervals = constants.getDASH_INTERVALS();
            v_2 axisDashPattern = new v_2(axisDashIntervals);
            fs.r_2 axisLine = new fs.r_2(axisDashPattern, axisBrush, axisThickness, 1);
            float axisThickness2 = constants.getGRID_THICKNESS_D9Ej5fM();
            long axisColor2 = ((n2.g1_2) composerImpl.k(colorsLocal)).A;
            s0_2 axisBrush2 = new s0_2(axisColor2);
            float[] axisDashIntervals2 = constants.getDASH_INTERVALS();
            v_2 axisDashPattern2 = new v_2(axisDashIntervals2);
            fs.r_2 axisLine2 = new fs.r_2(axisDashPattern2, axisBrush2, axisThickness2, 1);
            fs.c axisLines = new fs.c(axisLine, axisLine2, 1);
            // The single line is drawn in the scheme's info color, while the threshold uses
            // material color w.
            long infoColor = ACMAThemeKt.colorScheme(composerImpl, 0).getInfo_0d7_KjU();
            long thresholdColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().w;
            // The line is rebuilt when g(points) or f(infoColor) is true, or when the seriesLabel
            // slot holds 16384, the pattern for a true g(seriesLabel).
            boolean linesChanged = composerImpl.g(points) | composerImpl.f(infoColor) | (0xe000 & dirty) == 16384;
            Object cachedLines = composerImpl.Q();
            r2.e_2 emptyMarker = r2.k_2.a;
            // labelList starts as js.s_2.a and serves two purposes: the values used when points is
            // null, and the label result when neither a time range nor points exist.
            List labelList = js.s_2.a;
            if (linesChanged || cachedLines == emptyMarker) {
                // A null label becomes an empty string, so the ACMALine built later also gets an
                // empty label.
                String lineLabel = seriesLabel == null ? "" : seriesLabel;
                List values;
                if (points != null) {
                    int pointCount = js.o_2.d(points, 10);
                    ArrayList pointValues = new ArrayList<>(pointCount);
                    Iterator<KMPChartPoint> pointIterator = points.iterator();
                    while (pointIterator.hasNext()) {
                        pointValues.add(Double.valueOf(pointIterator.next().getValue()));
                    }
                    values = pointValues;
                } else {
                    values = labelList;
                }
                s0_2 lineBrush = new s0_2(infoColor);
                b1.e2_2 animationSpec = b1.c.u(2000, 0, b1.x_2.b, 2);
                fs.e_2 lineStyle = new fs.e_2(0.0F, 3);
                // One fs.q_2 goes through js.o_2.i with a fixed delay of 1000, the value series 0
                // gets in the multi-series overload.
                cachedLines = js.o_2.i(new fs.q_2(lineLabel, values, lineBrush, lineStyle, animationSpec, 1000L));
                composerImpl.n0(cachedLines);
            }
            List chartLines = (List) cachedLines;
            // The labels are rebuilt when g(points) or g(zone) is true, or when the minX or maxX
            // slot holds its true-pattern (67108864 and 536870912 within their masks).
            boolean labelsChanged = composerImpl.g(points) | (0xe000000 & dirty) == 67108864
                    | (0x70000000 & dirty) == 536870912 | composerImpl.g(zone);
            Object cachedLabels = composerImpl.Q();
            if (labelsChanged || cachedLabels == emptyMarker) {
                // A time range needs both bounds. Otherwise the labels are sampled from points
                // with the same step rule as the multi-series overload: 11 points give a step of
                // 2.0.
                if (minXValue != null && maxXValue != null) {
                    labelList = calculateXLabelsFromTimeRange(minXValue, maxXValue, zone);
                } else if (points != null && !points.isEmpty()) {
                    int lastIndex = points.size() - 1;
                    double step = (lastIndex < 1 ? 1 : lastIndex) / 5.0;
                    dt.d_2 labelRange = kb_2.k(0, 6);
                    int labelCount = js.o_2.d(labelRange, 10);
                    ArrayList labels = new ArrayList<>(labelCount);
                    Iterator labelIterator = labelRange.iterator();
                    while (((dt.e_2) labelIterator).x) {
                        KMPChartPoint point = points.get(kb_2.g(
                                (int) (((js.w_2) labelIterator).nextInt() * step), 0, points.size() - 1));
                        du.l format = new DateTimeFormatter(null, 1, null).getFormat("MM/dd\nHH:mm");
                        cu.y_2 dateTime = ra_2.d(ht.a_2.a((long) point.getTime() * 1000L), zone);
                        labels.add(((du.a_2) format).a(dateTime));
                    }
                    labelList = labels;
                }
                // The list is stored even when it is js.s_2.a, so an empty result is not
                // recomputed until a change check fires.
                composerImpl.n0(labelList);
                cachedLabels = labelList;
            }
            List xLabels = (List) cachedLabels;
            // These copies exist because primaryMetric, overrideDomain, showLegends and the
            // resolved locals are reassigned above, and Java lambdas capture only effectively
            // final variables.
            cu.d0_2 currentZone = zone;
            boolean currentPrimaryMetric = primaryMetric;
            Float currentThreshold = thresholdValue;
            Long currentMinX = minXValue;
            boolean currentOverrideDomain = overrideDomain;
            Long currentMaxX = maxXValue;
            boolean currentShowLegends = showLegends;
            // The content lambda carries points, the cached line and xLabels to renderChartCard
            // and on to chartCard.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(-733657308,
                    (xs.p_2) (innerComposer, innerChanged) -> renderChartCard(currentPrimaryMetric, points, darkTheme,
                    metricTitle, currentOverrideDomain, compareMetricTitle, currentThreshold, clickResolved,
                    chartLines, currentMinX, currentMaxX, currentShowLegends, xLabels, axisLines, gridLines,
                    thresholdColor, currentZone, (r2.l) innerComposer, (Integer) innerChanged), composerImpl),
                    composerImpl, 384, 3);
            clickValue = clickResolved;
        } else {
            composerImpl.W();
            clickValue = onChartClick;
            maxXValue = maxX;
        }
        // When u() is not null, scope.d calls recomposeChartMetricUIWithLabel with the resolved
        // values; composeChartMetricUiWithLabel then adds bit 0 so that they are used as given.
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            Float scopeThreshold = thresholdValue;
            boolean scopePrimaryMetric = primaryMetric;
            boolean scopeOverrideDomain = overrideDomain;
            cu.d0_2 scopeZone = zone;
            Long scopeMinX = minXValue;
            Long scopeMaxX = maxXValue;
            boolean scopeShowLegends = showLegends;
            xs.a_2 scopeClick = clickValue;
            scope.d = (innerComposer, innerChanged) -> recomposeChartMetricUIWithLabel(metricTitle,
                    compareMetricTitle, points, scopeThreshold, seriesLabel, scopePrimaryMetric, scopeOverrideDomain,
                    scopeZone, scopeMinX, scopeMaxX, scopeShowLegends, scopeClick, someOtherFlag, changedAgainFlags,
                    defaultsMask, (r2.l) innerComposer, (Integer) innerChanged);
        }
    }
}

/*
 * Renders the cost explorer screen as composable functions. CostExplorerContent remembers a pager
 * state seeded from the view model's offset and draws its content in a full-width surface, while
 * CostExplorerHeader, CostExplorerBody and CostExplorerTabRow draw the heading with optional
 * prompts, a surface whose content gets the pager state, and a tab row bound to that pager state.
 * CostExplorerChart turns the per-period cost items held in a state object into stacked chart
 * points, date labels, a running total and per-group totals, then renders a summary row, the
 * chart, a row built from the group and type, and one selectable row per group. Every function
 * follows the same pattern: compute change flags for its parameters, run the body or skip to the
 * group end, and hand a restart block its own arguments.
 */
package app.cost;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.notifications.ui.ScreenTabsContent;
import app.notifications.ui.TabListItemContent;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.model.cost.CostType;
import com.amazon.aws.console.mobile.model.cost.CostUsageProcessedResponseItem;
import com.amazon.aws.console.mobile.model.cost.GroupType;
import com.amazon.aws.console.mobile.model.cost.ProcessedGroup;
import com.amazon.aws.console.mobile.model.cost.TimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptCarouselKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarDsl;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableDsl;
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerDsl;
import com.amazon.aws.console.mobile.miroza_aws.components.StackChartPoint;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import app.ui.components.AlertBanner;
import material.ColorPalette;
import material.ColorPaletteLocals;
import app.ui.components.MaterialBox;
import material.TabRows;

import resources.ColorProvider;
import app.util.StringResolver;

import app.ui.theme.Spacers;
import app.ui.theme.ThemeColors;
import app.ui.theme.TypographyDefaults;

import app.ui.actions.DispatchLambda;
import app.bootstrap.MultiVariantSuspendLambda;
import charts.ChartSeriesLambda;
import headers.HeadingSemantics;
import app.a2ui.CostExplorerContent;
import app.signin3.SwitchingFunction2;
import app.wiring.ModuleLambda;
import app.list.ListItem;
import app.ui.components2.ComponentUiKt;

import strings.ParameterChecks;
import errors.WhenErrors;
import ui.Modifier;
import ui.ModifierCompanion;
import platform.TestTags;
import layout.ModifierExtensions;
import layout.SizeModifiers;
import layout.SpacerBox;
import d1.BackgroundKt;
import graphics.ColorConstants;
import semantics.SemanticsModifiers;
import style.SemanticsRole;
import schema.TextStyle;

import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.CompositionKey;
import runtime.Effects;
import runtime.RestartScope;
import runtime.ValueState;

import coroutines.CoroutineScope;
import pager.PagerState;
import helpers.PagerStates;
import functions.VoidAction;
import functions.Function1;
import functions.Function2;
import composable.ComposableContent;
import composable.ComposableLambdas;

import logging.Logger2;
import log.LogFacade;
import base.ChartData;
import base.Unit;
import collections.IterableHelpers;
import collections.CollectionUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public abstract class CostExplorerComposablesKt {
    public static final ComposableContent tabLambda = new ComposableContent(new ModuleLambda(24), false, 430709138);
    public static final ComposableContent chartLambda = new ComposableContent(new ModuleLambda(26), false, 606349950);
    /**
     * Supplied as the divider slot of the tab row in CostExplorerTabRow.
     */
    public static final ComposableContent dividerLambda = new ComposableContent(new ModuleLambda(25), false, -1397949256);

    /**
     * Builds and renders the cost chart section from costsState, a state whose value is a list of
     * per-period cost items or null. Only groups whose index is in cgsType's selected groups feed
     * the chart and the total, while the per-group totals passed to the selectable rows count
     * every group. Nothing is drawn while the list is null.
     */
    public static final void CostExplorerChart(ValueState costsState, CostExplorerV2Fragment fragment, CostViewModel viewModel, Cost cgsType, Composer composer, int $composerIndex) {
        // These getClass calls fail fast with a NullPointerException when an argument is null;
        // fragment is not checked.
        costsState.getClass();
        viewModel.getClass();
        cgsType.getClass();
        ComposerImpl composer$iv = (ComposerImpl) composer;
        composer$iv.startRestartGroup(29381972);
        // Each parameter adds one of two bits to the caller's flags: 4 or 2 for costsState, 32 or
        // 16 for fragment, 256 or 128 for viewModel, 2048 or 1024 for cgsType, the larger value
        // when the composer reports a change.
        int $composerIndex$iv = $composerIndex | (composer$iv.changed(costsState) ? 4 : 2) | (composer$iv.changedInstance(fragment) ? 32 : 16) | (composer$iv.changedInstance(viewModel) ? 256 : 128) | (composer$iv.changedInstance(cgsType) ? 2048 : 1024);
        // 1171 is bit 1 plus both bits of all four slots and 1170 is the sum of the four unchanged
        // bits, so the second argument is false only when every parameter reported no change and
        // bit 1 is clear; example: flags 1170 give false, while 1172 from a changed costsState
        // masks to 1168 and gives true.
        if (composer$iv.shouldExecute($composerIndex$iv & 1, ($composerIndex$iv & 1171) != 1170)) {
            DateTimeFormatter dateTimeFormatter = CostUtils.monthDayFormatter;
            // LocalContext may yield null; the colour lookup below then falls back to 0.
            Context context = (Context) composer$iv.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Iterable costItems = (List) costsState.getValue();
            SnapshotStateList chartPoints = new SnapshotStateList<>();
            SnapshotStateList dateLabels = new SnapshotStateList<>();
            // US symbols keep '.' as the decimal separator, so the formatted string can be read
            // back by Float.parseFloat in any locale; example: 3.14159 formats as "3.14" and 5.0
            // as "5".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            Format format = new DecimalFormat("#.##", symbols);
            Unit unit = Unit.INSTANCE;
            float totalCost;
            if (costItems != null) {
                ArrayList periodResults = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(costItems, 10));
                totalCost = 0.0F;
                int periodIndex = 0;
                for (Object periodItem : costItems) {
                    // periodIndex goes negative only after int overflow, which is raised as an
                    // error instead of continuing.
                    int nextPeriodIndex = periodIndex + 1;
                    if (periodIndex < 0) {
                        IterableHelpers.throwIndexOverflow();
                        throw null;
                    }
                    CostUsageProcessedResponseItem item = (CostUsageProcessedResponseItem) periodItem;
                    int groupSize = item.getGroups().size();
                    ArrayList values = new ArrayList<>();
                    ArrayList colors = new ArrayList<>();
                    ArrayList<String> names = new ArrayList<>();
                    for (int groupIndex = 0; groupIndex < groupSize; groupIndex++) {
                        // selectedGroups holds group indices, so a group is charted by its
                        // position in the period's list, and the same position picks its colour.
                        if (cgsType.getSelectedGroups().contains(groupIndex)) {
                            float groupValue = ((ProcessedGroup) item.getGroups().get(groupIndex)).getValue();
                            // Round to two decimals for the chart values
                            String rounded = format.format(Float.valueOf(groupValue));
                            rounded.getClass();
                            values.add(Float.valueOf(Float.parseFloat(rounded)));
                            // The total adds the unrounded value, so it can differ slightly from
                            // the sum of the charted values.
                            totalCost += groupValue;
                            Resources resources;
                            int color;
                            // Colours come from CostExplorerV2Fragment.chartColors at the group's
                            // index, giving a group the same colour in every period.
                            if (context != null && (resources = context.getResources()) != null) {
                                CostExplorerV2Fragment.Companion.getClass();
                                color = resources.getColor(CostExplorerV2Fragment.chartColors[groupIndex], null);
                            } else {
                                color = 0;
                            }
                            colors.add(Integer.valueOf(color));
                            names.add(((ProcessedGroup) item.getGroups().get(groupIndex)).getItemName());
                        }
                    }
                    // A period with no selected groups adds no chart point but still gets a date
                    // label below, so dateLabels can be longer than chartPoints.
                    if (!colors.isEmpty()) {
                        try {
                            // Each period is plotted at noon UTC of its start date
                            float epochSeconds = LocalDate.parse(item.getTimePeriod().getStart()).atTime(12, 0)
                                    .toEpochSecond(ZoneOffset.UTC);
                            chartPoints.add(new StackChartPoint(epochSeconds, CollectionUtils.toFloatArray(values), CollectionUtils.toIntArray(colors), names));
                        } catch (Exception e) {
                            Logger2.instance.getClass();
                            LogFacade.report();
                        }
                    }
                    Object labelResult;
                    try {
                        LocalDateTime time = LocalDate.parse(item.getTimePeriod().getStart()).atTime(12, 0);
                        DateTimeFormatter formatter = CostUtils.monthDayFormatter;
                        time.getClass();
                        TimeRange timeRange = cgsType.getTimeRange();
                        String label;
                        // The case number comes from ChartTimeRangeMapping, indexed by the time
                        // range's ordinal.
                        switch (ChartTimeRangeMapping.$SwitchMap$com$amazon$aws$console$mobile$model$cost$TimeRange[timeRange.ordinal()]) {
                            case 1:
                                label = time.format(CostUtils.monthDayFormatter).toString();
                                break;
                            case 2:
                                {
                                    String suffix = " ";
                                    // Only the second period gets " MTD", and only when the
                                    // selected delta is 0; every other label in this case ends in
                                    // a single space.
                                    if (periodIndex == 1 && cgsType.getDelta() == 0) {
                                        suffix = " MTD";
                                    }
                                    label = ParameterChecks.concat(time.format(CostUtils.labelFormatter), suffix);
                                    break;
                                }
                            default:
                                WhenErrors.noBranchMatched();
                                label = null;
                                break;
                        }
                        // When parsing or formatting throws, the failure is reported and no label
                        // is added for that period, shortening dateLabels by one.
                        labelResult = dateLabels.add(label);
                    } catch (Exception e) {
                        Logger2.instance.getClass();
                        LogFacade.report();
                        labelResult = unit;
                    }
                    periodResults.add(labelResult);
                    periodIndex = nextPeriodIndex;
                }
            } else {
                totalCost = 0.0F;
            }
            // The third value is totalCost, read back for the summary row.
            ChartData chartData = new ChartData(chartPoints, dateLabels, totalCost);
            DateTimeFormatter totalsFormatter = CostUtils.monthDayFormatter;
            Iterable mapCosts = (List) costsState.getValue();
            // Running total of each group index over all periods
            LinkedHashMap totalCosts = new LinkedHashMap<>();
            if (mapCosts != null) {
                ArrayList mapResult = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(mapCosts, 10));
                int mapIndex = 0;
                for (Object mapItem : mapCosts) {
                    int index = mapIndex + 1;
                    if (mapIndex < 0) {
                        IterableHelpers.throwIndexOverflow();
                        throw null;
                    }
                    CostUsageProcessedResponseItem mapItem2 = (CostUsageProcessedResponseItem) mapItem;
                    int groupSize = mapItem2.getGroups().size();
                    int i2 = 0;
                    while (i2 < groupSize) {
                        float currentTotal = ((ProcessedGroup) mapItem2.getGroups().get(i2)).getValue();
                        // Keys are inserted as 0, 1, 2 in order, so an index below the map's size
                        // is already present and is added to; example: periods with groups [2, 3]
                        // and [1, 4] give {0: 3, 1: 7}.
                        if (i2 < totalCosts.size()) {
                            currentTotal += ((Number) totalCosts.getOrDefault(i2, 0.0F)).floatValue();
                        }
                        totalCosts.put(i2, currentTotal);
                        i2++;
                    }
                    mapResult.add(unit);
                    mapIndex = index;
                }
            }
            CompositionKey localContext = AndroidCompositionLocals_androidKt.LocalContext;
            Context localContextState = (Context) composer$iv.consume(localContext);
            // Title text for the selected time range, shared by the summary row and the row built
            // from the group and type.
            String timeTitle = StringResolver.stringResource(composer$iv, cgsType.getTimeRange().getDisplayNameStringId());
            List costDataList = (List) costsState.getValue();
            if (costDataList != null) {
                // Both branches open a replace group with a distinct key, keeping the group
                // structure apart when the list switches between null and non-null.
                composer$iv.startReplaceGroup(-854330682);
                float floatValue = ((Number) chartData.third).floatValue();
                RowContainerComponent listItemComponent1 = RowContainerDsl.rowContainerComponent(new CostSummaryComponentLambda(cgsType, floatValue, timeTitle, 0));
                // Mask 112 keeps fragment's two change bits, which are forwarded to each rendered
                // row since fragment is passed along.
                int changedFlags = $composerIndex$iv & 112;
                int i = RowContainerComponent.$stable | changedFlags;
                ComponentUiKt.renderActionItem(listItemComponent1, fragment, null, composer$iv, i, 4);
                String chartError = StringResolver.stringResource(composer$iv, R$string.ce_chart_error);
                // The chart builder is remembered and rebuilt only when chartData or the error
                // string changes, or on first composition.
                boolean invalid = composer$iv.changed(chartData) | composer$iv.changed(chartError);
                Object chartBlock = composer$iv.rememberedValue();
                if (invalid || chartBlock == ComposerEmpty2.Empty) {
                    chartBlock = new ChartSeriesLambda(21, chartData, chartError);
                    composer$iv.updateRememberedValue(chartBlock);
                }
                ListItem listItemComponent2 = ChartStackBarDsl.chartStackBarComponent((Function1) chartBlock);
                int itemFlags = ListItem.$stable | changedFlags;
                ComponentUiKt.renderActionItem(listItemComponent2, fragment, null, composer$iv, itemFlags, 4);
                GroupType group = cgsType.getGroup();
                CostType type = cgsType.getType();
                RowContainerComponent listItemComponent3 = RowContainerDsl.rowContainerComponent(new DispatchLambda(localContextState, group, timeTitle, type, 24));
                ComponentUiKt.renderActionItem(listItemComponent3, fragment, null, composer$iv, itemFlags, 4);
                composer$iv.startReplaceGroup(-1828633675);
                // Rows follow the groups of the first period item, so their order and count come
                // from that item alone.
                CostUsageProcessedResponseItem firstCostItem = (CostUsageProcessedResponseItem) CollectionUtils.first(costDataList);
                Context context2 = (Context) composer$iv.consume(localContext);
                ArrayList itemNames = CollectionUtils.toMutableList(firstCostItem.getGroups());
                ArrayList chartItemsList = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(itemNames, 10));
                int chartIndex = 0;
                for (Object chartItem : itemNames) {
                    int chartItemIndex = chartIndex + 1;
                    if (chartIndex < 0) {
                        IterableHelpers.throwIndexOverflow();
                        throw null;
                    }
                    // chartIndex is the group's position, matching the keys of totalCosts and the
                    // indices in selectedGroups.
                    chartItemsList.add(MultiSelectableDsl.multiSelectable(new MultiSelectItemLambda((ProcessedGroup) chartItem, cgsType, viewModel, chartIndex, totalCosts, context2)));
                    chartIndex = chartItemIndex;
                }
                Iterator iterator = CollectionUtils.toList(chartItemsList).iterator();
                ListItem previousItem = null;
                while (iterator.hasNext()) {
                    ListItem currentItem = (ListItem) iterator.next();
                    // The first row opens an empty group and later rows open a group holding a
                    // divider, so dividers fall only between rows.
                    if (previousItem == null) {
                        composer$iv.startReplaceGroup(-46091932);
                        composer$iv.end(false);
                    } else {
                        composer$iv.startReplaceGroup(-46091931);
                        ComponentUiKt.renderDivider(DividerStyle.LineWithStartMargin, composer$iv, 6);
                        composer$iv.end(false);
                    }
                    ComponentUiKt.renderActionItem(currentItem, fragment, null, composer$iv, ListItem.$stable | changedFlags, 4);
                    previousItem = currentItem;
                }
                // Closes the inner group opened for the selectable rows, then the outer group of
                // the non-null branch; this order must match the opens.
                composer$iv.end(false);
                composer$iv.end(false);
            } else {
                composer$iv.startReplaceGroup(-854330683);
                composer$iv.end(false);
            }
        } else {
            // With nothing changed the body is skipped to the group's end.
            composer$iv.skipToGroupEnd();
        }
        // The restart scope, when present, is given a block built from this call's arguments and
        // flags.
        RestartScope restartScope = composer$iv.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new CostExplorerScreenLambda(costsState, fragment, viewModel, cgsType, $composerIndex);
        }
    }

    /**
     * Top-level screen content: seeds a pager state from viewModel.offset, starts an effect tied
     * to that pager and the view model, and draws the remaining content in a full-width surface on
     * the palette background.
     */
    public static final void CostExplorerContent(CostViewModel viewModel, CostExplorerV2Fragment fragment, VoidAction function0, Function1 function1, boolean z, Composer composer, int $composerIndex) {
        int vacant;
        viewModel.getClass();
        ComposerImpl composer$iv = (ComposerImpl) composer;
        composer$iv.startRestartGroup(-1017617583);
        // Each slot is computed only when the caller left its bits at 0; otherwise the caller's
        // bits are kept. Slots: 4/2 viewModel, 32/16 fragment, 256/128 function0, 2048/1024
        // function1, 16384/8192 z.
        if (($composerIndex & 6) == 0) {
            vacant = $composerIndex | (composer$iv.changedInstance(viewModel) ? 4 : 2);
        } else {
            vacant = $composerIndex;
        }
        if (($composerIndex & 48) == 0) {
            vacant |= composer$iv.changedInstance(fragment) ? 32 : 16;
        }
        if (($composerIndex & 384) == 0) {
            vacant |= composer$iv.changedInstance(function0) ? 256 : 128;
        }
        if (($composerIndex & 3072) == 0) {
            vacant |= composer$iv.changedInstance(function1) ? 2048 : 1024;
        }
        if (($composerIndex & 24576) == 0) {
            vacant |= composer$iv.changed(z) ? 16384 : 8192;
        }
        // 9363 covers bit 1 and all five slots and 9362 is the sum of their unchanged bits, so the
        // second argument is false only when all five report no change and bit 1 is clear.
        if (composer$iv.shouldExecute(vacant & 1, (vacant & 9363) != 9362)) {
            int intValue = ((Number) viewModel.offset.getValue()).intValue();
            PagerState pagerState = PagerStates.rememberPagerState(intValue, 0, 0, composer$iv);
            // The effect lambda is rebuilt when the pager state or view model changes; the effect
            // itself is keyed on the pager state.
            boolean invalidation = composer$iv.changed(pagerState) | composer$iv.changedInstance(viewModel);
            Object remembered = composer$iv.rememberedValue();
            if (invalidation || remembered == ComposerEmpty2.Empty) {
                remembered = new MultiVariantSuspendLambda(pagerState, viewModel, null, 20);
                composer$iv.updateRememberedValue(remembered);
            }
            Effects.launchedEffect(pagerState, composer$iv, (Function2) remembered);
            Modifier modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
            long j = ((ColorPalette) composer$iv.consume(ColorPaletteLocals.LocalPalette)).background();
            // All parameters, including the pager state, are captured by the content lambda drawn
            // inside the surface.
            MaterialBox.surface(modifier, null, j, 0L, 0.0f, ComposableLambdas.composableLambda(-1415906411, new CostExplorerContent(viewModel, z, function0, function1, pagerState, fragment), composer$iv), composer$iv, 1572870, 58);
        } else {
            composer$iv.skipToGroupEnd();
        }
        RestartScope restartScope = composer$iv.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComponentLambda2(viewModel, fragment, function0, function1, z, $composerIndex);
        }
    }

    /**
     * Draws the screen heading, then the prompt carousel when showPrompts is true, then a
     * full-width divider line.
     */
    public static final void CostExplorerHeader(boolean showPrompts, VoidAction onHelpClick, Function1 onPromptClick, Composer composer, int $composerIndex) {
        ComposerImpl composer$iv = (ComposerImpl) composer;
        composer$iv.startRestartGroup(-418211835);
        // Slots: 4/2 showPrompts, 32/16 onHelpClick, 256/128 onPromptClick; 147 and 146 test them
        // the same way as in the other functions.
        int $composerIndex$iv = $composerIndex | (composer$iv.changed(showPrompts) ? 4 : 2) | (composer$iv.changedInstance(onHelpClick) ? 32 : 16) | (composer$iv.changedInstance(onPromptClick) ? 256 : 128);
        if (composer$iv.shouldExecute($composerIndex$iv & 1, ($composerIndex$iv & 147) != 146)) {
            TextStyle headerSubheadingTextStyle = TypographyDefaults.createTypography(6, ColorProvider.current(composer$iv)).subheading;
            String headerText = StringResolver.stringResource(composer$iv, R$string.cost_explorer_header);
            int singleLine = SpacesKt.getSINGLE_LINE();
            ModifierCompanion headerModifier = ModifierCompanion.INSTANCE;
            Modifier modifierF = SizeModifiers.fillMaxWidth(headerModifier, 1.0f);
            float padding = Spacers.horizontalPadding;
            Modifier modifierPadded = ModifierExtensions.padding(modifierF, padding, padding, padding, Spacers.headerBottomPadding);
            // Remembered with no keys, so the heading semantics block is created once for this
            // group and then reused.
            Object semanticsBlock = composer$iv.rememberedValue();
            if (semanticsBlock == ComposerEmpty2.Empty) {
                semanticsBlock = new HeadingSemantics(10);
                composer$iv.updateRememberedValue(semanticsBlock);
            }
            Modifier modifierH = SemanticsModifiers.semantics(modifierPadded, false, (Function1) semanticsBlock);
            SemanticsRole semanticsRole = new SemanticsRole(1);
            AlertBanner.text(
                    headerText,
                    modifierH,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    semanticsRole,
                    0L,
                    2,
                    false,
                    singleLine,
                    0,
                    headerSubheadingTextStyle,
                    composer$iv,
                    0,
                    48,
                    54780
            );
            // Both branches open a group with its own key, so the carousel's presence does not
            // shift the groups after it.
            if (showPrompts) {
                composer$iv.startReplaceGroup(751951853);
                Modifier modifierJ = ModifierExtensions.paddingWithDefaults(headerModifier, padding, 0.0f, padding, Spacers.carouselBottomPadding, 2);
                // Remaps flags to the carousel's argument order: shifting right 6 and masking 14
                // moves onPromptClick's 256 or 128 to 4 or 2 in slot 0, while mask 112 keeps
                // onHelpClick's bits in slot 1.
                CostExplorerPromptCarouselKt.CostExplorerPromptCarousel(onPromptClick, onHelpClick, modifierJ, composer$iv, ($composerIndex$iv >> 6) & 14 | $composerIndex$iv & 112, 0);
                composer$iv.end(false);
            } else {
                composer$iv.startReplaceGroup(752213245);
                composer$iv.end(false);
            }
            Modifier modifierJ2 = SizeModifiers.fillMaxWidth(headerModifier, 1.0f);
            float dividerHeight = Spacers.dividerHeight;
            // The divider is a spacer at least dividerHeight tall, filled with the light or dark
            // divider colour according to the palette's isDark flag.
            Modifier modifierJ3 = SizeModifiers.heightIn(modifierJ2, dividerHeight, 0.0f, 2);
            long dividerColor = !((ColorPalette) composer$iv.consume(ColorPaletteLocals.LocalPalette)).isDark() ? ThemeColors.dividerLight : ThemeColors.dividerDark;
            SpacerBox.spacer(BackgroundKt.background(modifierJ3, dividerColor, ColorConstants.rectangleShape), composer$iv, 0);
        } else {
            composer$iv.skipToGroupEnd();
        }
        RestartScope restartScope = composer$iv.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenContentLambda2(showPrompts, onHelpClick, onPromptClick, $composerIndex, 9);
        }
    }

    /**
     * Fills the available size with a palette-background surface whose content lambda receives the
     * pager state, view model and fragment.
     */
    public static final void CostExplorerBody(CostViewModel viewModel, PagerState pagerState, CostExplorerV2Fragment fragment, Composer composer, int $composerIndex) {
        ComposerImpl composer$iv = (ComposerImpl) composer;
        composer$iv.startRestartGroup(1648954931);
        int $composerIndex$iv = $composerIndex | (composer$iv.changedInstance(viewModel) ? 4 : 2) | (composer$iv.changed(pagerState) ? 32 : 16) | (composer$iv.changedInstance(fragment) ? 256 : 128);
        if (composer$iv.shouldExecute($composerIndex$iv & 1, ($composerIndex$iv & 147) != 146)) {
            long j = ((ColorPalette) composer$iv.consume(ColorPaletteLocals.LocalPalette)).background();
            MaterialBox.surface(SizeModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f), null, j, 0L, 0.0f, ComposableLambdas.composableLambda(-1562382473, new CostExplorerContentLambda(pagerState, viewModel, fragment), composer$iv), composer$iv, 1572870, 58);
        } else {
            composer$iv.skipToGroupEnd();
        }
        RestartScope restartScope = composer$iv.endRestartGroup();
        if (restartScope != null) {
            // The restart block uses a different CostExplorerContentLambda constructor, one that
            // also carries the flags, than the content lambda above.
            restartScope.updateBlock = new CostExplorerContentLambda(viewModel, pagerState, fragment, $composerIndex);
        }
    }

    /**
     * Draws the tab row whose selected index follows the pager's current page; tab contents get
     * the pager state and a coroutine scope.
     */
    public static final void CostExplorerTabRow(PagerState pagerState, Composer composer, int $composerIndex) {
        ComposerImpl composer$iv = (ComposerImpl) composer;
        composer$iv.startRestartGroup(-234394577);
        int $composerIndex$iv = $composerIndex | (composer$iv.changed(pagerState) ? 4 : 2);
        // Only pagerState has a slot (4 or 2), so mask 3 against 2 makes the second argument false
        // only when it reported no change and bit 1 is clear.
        if (composer$iv.shouldExecute($composerIndex$iv & 1, ($composerIndex$iv & 3) != 2)) {
            // The coroutine scope is remembered with no keys, so one scope is created and reused
            // across recompositions.
            Object remembered = composer$iv.rememberedValue();
            if (remembered == ComposerEmpty2.Empty) {
                remembered = Effects.compositionCoroutineScope(composer$iv);
                composer$iv.updateRememberedValue(remembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) remembered;
            int currentPage = pagerState.getCurrentPage();
            long j = ((ColorPalette) composer$iv.consume(ColorPaletteLocals.LocalPalette)).background();
            Modifier modifierTagged = TestTags.testTag(ModifierCompanion.INSTANCE, "cost_explorer_tab_row");
            ComposableContent tabIndicator = ComposableLambdas.composableLambda(-1398249577, new TabListItemContent(pagerState, 2), composer$iv);
            TabRows.tabRow(currentPage, modifierTagged, j, 0L, tabIndicator, dividerLambda, ComposableLambdas.composableLambda(-703302249, new ScreenTabsContent(pagerState, coroutineScope, 1), composer$iv), composer$iv, 1794096, 8);
        } else {
            composer$iv.skipToGroupEnd();
        }
        RestartScope restartScope = composer$iv.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SwitchingFunction2(pagerState, $composerIndex, 9);
        }
    }
}

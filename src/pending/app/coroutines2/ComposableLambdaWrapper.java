/*
 * Dispatches one two-argument call to a body chosen by the switchId fixed at construction. Most
 * bodies take a Composer and an Integer of change flags, and either draw content directly or
 * forward to a preview, screen or shimmer singleton. Others build item keys from an index and an
 * element, merge a bill summary with a map, attach a fragment, or forward a tap name and a string.
 * Callers must pass argument types that match the chosen case: a wrong type fails its cast, and a
 * null Integer fails on unboxing.
 */
package app.coroutines2;

import android.os.Bundle;

import app.navigation2.ErrorPageComposables;

import app.rating.DefaultParams;

import components.ColorPalette;
import app.ui.components.IconKt;
import components.IndicatorDefaults;
import components.MainActivityCompanion;

import app.ui.theme.Spacers;

import app.util.ErrorPageMapper;
import app.util.StringResolver;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsSectionCardsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ComposableSingletons$BillingAndCostManagementScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ComposableSingletons$BillsLoadingShimmerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ComposableSingletons$BillsPageScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEventsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.ComposableSingletons$LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.ComposableSingletons$LogsInsightsSearchHeaderKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogGroupSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.preview.ComposableSingletons$CloudWatchSummaryPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName;
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType;

import ui.MoreIcons;

import core.Unit;

import graphics.Color2;

import runtime.Composer;
import runtime.ComposerImpl;

import java.util.List;
import java.util.Map;

import functions.Function2;

import alarms.CloudWatchAlarmsListFragment;

/**
 * Two-argument lambda whose body is selected by switchId: composable contents,
 * list item keys and tap-metric callbacks.
 */
public class ComposableLambdaWrapper implements Function2 {
    /**
     * Set once, so an instance always runs the same body. Any value outside 0 to 28 reaches the
     * default branch.
     */
    public final int switchId;
    
    public ComposableLambdaWrapper(int switchId) {
        this.switchId = switchId;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (switchId) {
            case 0: {
                Composer it = (Composer) p1;
                int i = (Integer) p2;
                // changed is false only when the low two flag bits equal 2. For example, 2 gives
                // false while 1 or 0 give true; the low bit is passed on separately.
                boolean changed = (i & 3) != 2;
                ComposerImpl composer = (ComposerImpl) it;
                // When shouldRun declines, skipGroup skips this group's content instead of
                // emitting it again.
                if (composer.shouldRun(i & 1, changed)) {
                    // Draws an error page mapped from a fresh DefaultParams, with the boolean
                    // argument set to true.
                    ErrorPageComposables.errorPage(ErrorPageMapper.toErrorPage(new DefaultParams()), true, null, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 through 6 forward the composer and flags unchanged to preview singletons
                // and return their result.
                return ComposableSingletons$CloudWatchSummaryPreviewsKt.countContentPreview((Composer) p1, (Integer) p2);
            }
            case 2: {
                return ComposableSingletons$CloudWatchSummaryPreviewsKt.countCardPreview((Composer) p1, (Integer) p2);
            }
            case 3: {
                return ComposableSingletons$CloudWatchSummaryPreviewsKt.alarmErrorContentPreview((Composer) p1, (Integer) p2);
            }
            case 4: {
                return ComposableSingletons$CloudWatchSummaryPreviewsKt.alarmErrorCardPreview((Composer) p1, (Integer) p2);
            }
            case 5: {
                return ComposableSingletons$CloudWatchSummaryPreviewsKt.defaultContentPreview((Composer) p1, (Integer) p2);
            }
            case 6: {
                return ComposableSingletons$CloudWatchSummaryPreviewsKt.defaultCardPreview((Composer) p1, (Integer) p2);
            }
            case 7: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                boolean changed = ($changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldRun($changed & 1, changed)) {
                    // Uses the same skip rule as case 0. The indicator uses the shared spacing and
                    // background color.
                    IndicatorDefaults.INSTANCE.indicator(Spacers.spacing, 384, 1, Color2.background, null, composer);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                boolean changed = ($changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldRun($changed & 1, changed)) {
                    // The icon's description is the localized more_action string. Its tint comes
                    // from the color scheme read through the composer at this point.
                    IconKt.icon(MoreIcons.moreIcon(), StringResolver.stringResource(composer, R$string.more_action), null, ((ColorPalette) composer.read(MainActivityCompanion.colorScheme)).iconColor(), composer, 0, 4);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Here p1 is the receiver of the calls below and p2 is the container id.
                androidx.fragment.app.a_2 $this$childFragmentManager = (androidx.fragment.app.a_2) p1;
                int containerId = (Integer) p2;
                CloudWatchAlarmsType type = CloudWatchAlarmsType.All;
                CloudWatchAlarmsListFragment alarmFragment = new CloudWatchAlarmsListFragment();
                Bundle args = new Bundle();
                // The type entry is the text of the All constant and the namespace entry is null,
                // so the bundle holds both keys.
                args.putString("type", type.toString());
                args.putString("alarmNamespace", null);
                // The bundle goes to a0, and the fragment goes with containerId to h on the
                // receiver.
                alarmFragment.a0(args);
                $this$childFragmentManager.h(containerId, alarmFragment, null, 1);
                return Unit.INSTANCE;
            }
            case 10: {
                // Builds a list key from an item's index and its charge line item. Cases 21 and 28
                // do the same for log events and lists.
                return BillsSectionCardsKt.chargeItemKey((Integer) p1, (ChargeLineItem) p2);
            }
            case 11: {
                // Cases 11 to 19 forward the composer and flags to the billing screen, loading
                // shimmer and bills page singletons.
                return ComposableSingletons$BillingAndCostManagementScreenKt.billingMoreLabel((Composer) p1, (Integer) p2);
            }
            case 12: {
                return ComposableSingletons$BillingAndCostManagementScreenKt.moreIcon((Composer) p1, (Integer) p2);
            }
            case 13: {
                return ComposableSingletons$BillingAndCostManagementScreenKt.moreOptionsButton((Composer) p1, (Integer) p2);
            }
            case 14: {
                return ComposableSingletons$BillsLoadingShimmerKt.loadingShimmerLines((Composer) p1, (Integer) p2);
            }
            case 15: {
                return ComposableSingletons$BillsLoadingShimmerKt.loadingShimmerCards((Composer) p1, (Integer) p2);
            }
            case 16: {
                return ComposableSingletons$BillsLoadingShimmerKt.loadingShimmerRows((Composer) p1, (Integer) p2);
            }
            case 17: {
                return ComposableSingletons$BillsPageScreenKt.pageMoreOptions((Composer) p1, (Integer) p2);
            }
            case 18: {
                return ComposableSingletons$BillsPageScreenKt.pageBillingMore((Composer) p1, (Integer) p2);
            }
            case 19: {
                return ComposableSingletons$BillsPageScreenKt.pageMoreIcon((Composer) p1, (Integer) p2);
            }
            case 20: {
                // Combines a bill summary state with a map and returns whatever
                // withAccountServices produces.
                return BillingAndCostManagementViewModel.withAccountServices((BillSummaryUiState) p1, (Map) p2);
            }
            case 21: {
                return CloudWatchLogEventsKt.logEventKey((Integer) p1, (LogEvent) p2);
            }
            case 22: {
                // Cases 22 to 26 forward the composer and flags to log screen singletons for back,
                // save, copy and share content.
                return ComposableSingletons$LogsInsightsMainScreenKt.backButton((Composer) p1, (Integer) p2);
            }
            case 23: {
                return ComposableSingletons$LogsInsightsMainScreenKt.saveQueryAction((Composer) p1, (Integer) p2);
            }
            case 24: {
                return ComposableSingletons$LogsInsightsMainScreenKt.copyIcon((Composer) p1, (Integer) p2);
            }
            case 25: {
                return ComposableSingletons$LogsInsightsMainScreenKt.shareIcon((Composer) p1, (Integer) p2);
            }
            case 26: {
                return ComposableSingletons$LogsInsightsSearchHeaderKt.backButton((Composer) p1, (Integer) p2);
            }
            case 27: {
                // Case 27 and the default branch both take a tap name and a string, and forward
                // them to a tap callback.
                return LogGroupSelectionScreenKt.ignoreTapMetric((ACMATapName) p1, (String) p2);
            }
            case 28: {
                return LogsInsightsMainScreenKt.itemKey((Integer) p1, (List) p2);
            }
            default: {
                // Reached for switchId 29 and for every other id not listed above, negative ones
                // included.
                return LogsInsightsRowKt.ignoreTapEvent((ACMATapName) p1, (String) p2);
            }
        }
    }
}

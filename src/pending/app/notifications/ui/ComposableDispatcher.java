/*
 * Packs many small three-argument lambdas into one Function3 class, and an integer kind set at
 * construction picks the body that invoke runs. Kinds 0 and 1 build UI inline through the
 * ComposerImpl: either one message banner, or a row node that holds a banner label, a spacer and
 * an icon. The other kinds cast their three arguments and pass them to a content function, a
 * top-bar or banner helper, or a URL builder, and return whatever that call returns. Each kind
 * needs its own argument types, so a caller must pair the kind with matching arguments.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.R$color;
import com.amazon.aws.console.mobile.R$drawable;
import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPageScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.ComposableSingletons$CloudWatchLogEventsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.ComposableSingletons$LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$ACMAComponentPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$TooltipPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.BillingAndCostManagementPageKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.ComposableSingletons$CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.ComposableSingletons$CostExplorerPromptCarouselKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.ComposableSingletons$CostExplorerPromptSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.ComposableSingletons$CostFilterSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.ComposableSingletons$CostSummarySectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.ComposableSingletons$FreeTierWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSingletons$ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSingletons$QEventComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType;

import app.compose.layout.Arrangement;
import app.compose.layout.BoxScope;
import app.compose.layout.LayoutScope;
import app.compose.layout.MeasurePolicyRow;
import app.compose.layout.RowKt;
import app.compose.layout.SizeKt;
import app.compose.layout.SpacerKt;
import app.compose.node.ComposeUiNode;
import app.compose.node.ComposeUiNodeConstants;
import app.compose.node.ComposeUiNodeFactory;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.NodeUpdater;
import app.compose.ui.Alignment;
import app.compose.ui.ComposedModifierKt;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.VerticalAlignment;
import app.composable.TooltipState;
import app.graphics.Painter;
import app.lazy.layout.LazyLayoutScope;
import app.ui.components.AlertBannerKt;
import app.ui.components.IconKt;
import app.ui.theme.Spacers;
import app.util.ColorResolver;
import app.util.IconResolver;
import app.util.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatcher implements Function3 {

    /**
     * Chooses the branch in invoke. The values 0 to 28 have their own cases, and any other value,
     * negative or larger, runs the default branch.
     */
    public final int kind;

    public ComposableDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * The arguments arrive untyped and each branch casts them to the types its target takes. A
     * kind paired with the wrong arguments therefore fails with ClassCastException at the cast,
     * not inside the target.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                LayoutScope $this$Row = (LayoutScope) p1;
                Composer composer = (Composer) p2;
                int $changed = (Integer) p3;
                // Calling getClass on the scope throws NullPointerException when the scope is
                // null, so a missing scope fails here before anything is composed.
                $this$Row.getClass();
                // Masking with 17 keeps bits 0 and 4, and only the result 16 (bit 4 set, bit 0
                // clear) gives false. For example, $changed 16 gives false, while 17 or 0 give
                // true.
                boolean changed = ($changed & 17) != 16;
                int flags = $changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // If shouldExecute, given bit 0 and the change test, returns false, the banner is
                // not emitted again and the else branch skips to the end of this group.
                if (composerImpl.shouldExecute(flags, changed)) {
                    // Only the text comes from a string resource here; the remaining arguments are
                    // literal nulls, zeros and false.
                    AlertBannerKt.KMPMessageBanner(
                            StringResolver.resolve(composerImpl, R$string.create),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composerImpl,
                            0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                // Function3 needs an object result, so content that only emits UI still returns
                // Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope $this$DismissContent = (LayoutScope) p1;
                Composer composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$DismissContent.getClass();
                // Uses the same change test as the first case, so only the masked pattern 16 leads
                // to the skip path.
                boolean changed = ($changed & 17) != 16;
                int flags = $changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, changed)) {
                    // Emits a row layout node holding the label, a spacer and the AI icon
                    VerticalAlignment centerVertically = Alignment.CenterVertically;
                    // Children are placed from the start edge and centred vertically, which keeps
                    // the label, spacer and icon on one horizontal line.
                    MeasurePolicyRow measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48);
                    // Long.hashCode folds the 64-bit compound key into an int by XORing its two
                    // halves, for example 0x100000002 gives 1 ^ 2 = 3. That int becomes the node's
                    // composite key hash below.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    // The locals and the materialized modifier are gathered before the node
                    // starts, then applied to it once it exists.
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier materialized = ComposedModifierKt.materializeModifier(modifier, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    ComposeUiNodeFactory factory = ComposeUiNodeConstants.nodeConstructor;
                    // startReusableNode opens the node's group. A new node is created only while
                    // the composer is inserting; otherwise the node already in that slot is
                    // reused. Either way, the setters below then act on a current node.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The setters run after creation or reuse, in this order: measure policy,
                    // composition locals, key hash, init, then the modifier.
                    NodeUpdater.set(measurePolicy, composerImpl, ComposeUiNodeConstants.setMeasurePolicy);
                    NodeUpdater.set(localMap, composerImpl, ComposeUiNodeConstants.setCompositionLocalMap);
                    NodeUpdater.setCompositeKeyHash(composerImpl, keyHash, ComposeUiNodeConstants.setCompositeKeyHash);
                    NodeUpdater.init(composerImpl, ComposeUiNodeConstants.initNode);
                    NodeUpdater.set(materialized, composerImpl, ComposeUiNodeConstants.setModifier);
                    // The first child is the banner with the create-with-AI label, emitted inside
                    // the row node that was just opened.
                    AlertBannerKt.KMPMessageBanner(
                            StringResolver.resolve(composerImpl, R$string.configurations_empty_action_create_with_ai),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composerImpl,
                            0, 0, 131070);
                    // The gap width comes from the shared Spacers.iconGap token, so changing that
                    // token moves this icon along with every other user of it.
                    SpacerKt.Spacer(SizeKt.width(modifier, Spacers.iconGap), composerImpl);
                    // The icon has a null content description, is sized to Spacers.iconSize and is
                    // tinted with the AI button colour resolved from resources.
                    Painter painter = IconResolver.resolve(R$drawable.generated_by_ai_icon, composerImpl, 0);
                    long tint = ColorResolver.resolve(composerImpl, R$color.gen_ai_button_tint);
                    IconKt.Icon(painter, null,
                            SizeKt.size(modifier, Spacers.iconSize),
                            tint, composerImpl, 56, 0);
                    // end(true) closes the node opened by startReusableNode, so it must stay after
                    // the last child. Dropping it or moving it earlier would leave the row open or
                    // push children outside it.
                    composerImpl.end(true);
                } else {
                    // This skip path works like the first case's, so nothing inside the row is
                    // emitted again.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 2, 3, 13 and 23 take two strings and a banner type rather than a scope, and
            // the helper's result is returned unchanged.
            case 2:
                return BillsPageScreenKt.BillsDropdownSelector(
                        (String) p1,
                        (String) p2,
                        (KMPMessageBannerType) p3);
            case 3:
                return BillsPageScreenKt.showBillsBanner((String) p1,
                        (String) p2,
                        (KMPMessageBannerType) p3);
            // This is lazy list item content, so the first argument must be a LazyLayoutScope, not
            // a row scope.
            case 4:
                return ComposableSingletons$CloudWatchLogEventsKt.itemContent((LazyLayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            // Kinds 5 to 9, 15 to 20, 26 to 28 and the default take a LayoutScope, a Composer and
            // the change flags boxed as an Integer.
            case 5:
                return ComposableSingletons$LogsInsightsMainScreenKt.rowContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 6:
                return ComposableSingletons$ACMAComponentPreviewsKt.labelContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 7:
                return ComposableSingletons$ACMAComponentPreviewsKt.iconContent(
                        (LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 8:
                return ComposableSingletons$ACMAComponentPreviewsKt.leadingContent(
                        (LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 9:
                return ComposableSingletons$ACMAComponentPreviewsKt.trailingContent(
                        (LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 10:
                // Kinds 10 to 12 take a TooltipState as their first argument.
                return ComposableSingletons$TooltipPreviewKt.tooltipContent((TooltipState) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 11:
                return ComposableSingletons$TooltipPreviewKt.plainTooltipContent((TooltipState) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 12:
                return ComposableSingletons$TooltipPreviewKt.richTooltipContent((TooltipState) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 13:
                return BillingAndCostManagementPageKt.BillingAndCostManagementTopBar(
                        (String) p1,
                        (String) p2,
                        (KMPMessageBannerType) p3);
            // Here the first argument is a String rather than a scope, followed by the Composer
            // and the flags.
            case 14:
                return ComposableSingletons$CostExplorerBodyKt.textContent(
                        (String) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 15:
                return ComposableSingletons$CostExplorerPromptCarouselKt.rowContent(
                        (LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 16:
                return ComposableSingletons$CostExplorerPromptSectionKt.rowContent(
                        (LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 17:
                return ComposableSingletons$CostFilterSectionKt.labelContent(
                        (LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 18:
                return ComposableSingletons$CostFilterSectionKt.trailingContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 19:
                return ComposableSingletons$CostFilterSectionKt.iconContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 20:
                return ComposableSingletons$CostFilterSectionKt.leadingContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            // Kinds 21, 22 and 24 expect a BoxScope as their first argument.
            case 21:
                return ComposableSingletons$CostSummarySectionKt.bodyContent((BoxScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 22:
                return ComposableSingletons$CostSummarySectionKt.headerContent((BoxScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 23:
                return CostExplorerBodyKt.CostExplorerTopBar(
                        (String) p1,
                        (String) p2,
                        (KMPMessageBannerType) p3);
            case 24:
                return ComposableSingletons$FreeTierWidgetKt.boxContent((BoxScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            // This is the only branch that takes three strings, and it returns the built URL
            // instead of Unit.
            case 25:
                return URLs.buildUrl((String) p1,
                        (String) p2,
                        (String) p3);
            case 26:
                return ComposableSingletons$ChatComponentsKt.labelContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 27:
                return ComposableSingletons$ChatComponentsKt.iconContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 28:
                return ComposableSingletons$ChatComponentsKt.trailingContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            // Catches kind 29 and every other unmatched value, so an unknown kind runs this row
            // content instead of failing.
            default:
                return ComposableSingletons$QEventComponentsKt.rowContent((LayoutScope) p1,
                        (Composer) p2,
                        (Integer) p3);
        }
    }
}

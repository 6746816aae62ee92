/*
 * Packs many small composable callbacks into one three-argument callable. caseIndex is fixed at
 * construction and picks a branch of invoke, and each branch casts the two captured values and the
 * three call arguments to the types it needs. Cases 0 through 12 forward straight to screen
 * functions. The later cases build UI inline by driving the composer directly, remembering lambdas
 * and state in slots that are read back by position. Case 20 instead computes which bound a pager
 * fling settles on, and the default branch resolves a typeface and sets a font span; all fields
 * are final, so an instance's branch and captured values stay fixed for its life.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import animation.ValueConverter;

import com.amazon.aws.console.mobile.R$dimen;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SpendHighlight;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmPageKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEventsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.LogEventRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Reference;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.QEventComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.PageUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.actions2.TaggedLambda;

import controls.IconButtons;

import gestures.ScrollOrientation;

import app.util.DimensionResolver;
import util.PagerFlingUtils;

import layout.RowLayout;
import layout.RowContentScope;
import layout.SizeModifiers;

import java.util.List;

import app.composable.ButtonColorsLocal;
import design.SurfaceLayout;
import design.TooltipHolder;

import runtime.ObservedState;
import runtime.MutableBooleanState;

/**
 * A single callable whose behaviour is chosen per instance by caseIndex. The captured pair and the
 * three invocation arguments mean different things in each branch. Cases 13 and 22 return a
 * modifier, case 20 returns a Float, and the inline UI branches return Unit.
 */
public final class ScreenLambdaAdapter implements functions.ComposableSlot {

    /**
     * Selects the branch in invoke. Values 0 through 23 have their own branch, and any other value
     * runs the default font-span branch.
     */
    public final int caseIndex;
    /**
     * First captured value, cast per branch. A type that does not match the branch's cast surfaces
     * only as a ClassCastException when invoke runs.
     */
    public final Object firstArg;
    /**
     * Second captured value, cast per branch like firstArg. In cases 19 and 23 it holds the String
     * label, which is how the label-and-callback constructor fills it.
     */
    public final Object secondArg;

    /**
     * Builds the cloud shell refresh-button slot. The index is fixed at 18, so invoke always
     * renders that branch with this web view and scope.
     */
    public ScreenLambdaAdapter(app.lorvolio.InputAwareWebView webView, app.lorvolio.LorvoLioScope lorvoLioScope) {
        caseIndex = 18;
        this.firstArg = webView;
        this.secondArg = lorvoLioScope;
    }

    /**
     * Dispatches on caseIndex once per call. For the UI branches p1 to p3 are a layout scope, the
     * Composer and the changed flags. Case 20 receives a velocity and two bounds, case 6 receives
     * two strings and a banner type, and the default branch receives span attributes, a start and
     * an end.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseIndex) {
            case 0:
                // Cases 0 through 12 hand the captured pair and all three arguments straight to a
                // screen-level function, and return its result unchanged.
                return BillingAndCostManagementScreenKt.spendCellDetail((SpendHighlight) this.firstArg, (String) this.secondArg,
                        (layout.ColumnContentScope) p1, (runtime.Composer) p2, (Integer) p3);
            case 1:
                return BillsPageScreenKt.billsDropdownMenuContent((functions.VoidAction) this.firstArg,
                        (MutableBooleanState) this.secondArg, (layout.MenuContentScope) p1, (runtime.Composer) p2, (Integer) p3);
            case 2:
                return BillsSectionCardsKt.billsSectionItem((List) this.firstArg, (MutableBooleanState) this.secondArg,
                        (lazylist.LazyItemContext) p1, (runtime.Composer) p2, (Integer) p3);
            case 3:
                return CloudWatchAlarmPageKt.alarmDialogContent((CloudWatchAlarmViewModel) this.firstArg,
                        (ObservedState) this.secondArg, (layout.MenuContentScope) p1, (runtime.Composer) p2, (Integer) p3);
            case 4:
                return CloudWatchLogEventsKt.logEventItem((LogEventsViewModel.ViewState.Success) this.firstArg,
                        (functions.UnaryAction) this.secondArg, (lazylist.LazyItemContext) p1, (runtime.Composer) p2, (Integer) p3);
            case 5:
                return LogEventRowKt.logEventRowContent((LogEvent) this.firstArg, (TimeZoneType) this.secondArg,
                        (RowContentScope) p1, (runtime.Composer) p2, (Integer) p3);
            case 6:
                // Unlike its neighbours, this branch takes two strings and a banner type at invoke
                // time rather than a scope, Composer and flags, so message content is supplied by
                // whoever calls the slot.
                return LogsInsightsKt.showMessageBanner((tasks.TaskScope) this.firstArg, (functions.ComposableSlot) this.secondArg,
                        (String) p1, (String) p2, (KMPMessageBannerType) p3);
            case 7:
                return LogsInsightsRowKt.insightsRowContent((List) this.firstArg, (TimeZoneType) this.secondArg,
                        (RowContentScope) p1, (runtime.Composer) p2, (Integer) p3);
            case 8:
                return ChatComponentsKt.chatGridItem((chat.ChatEntry) this.firstArg, (functions.UnaryAction) this.secondArg,
                        (lazylist.LazyItemContext) p1, (runtime.Composer) p2, (Integer) p3);
            case 9:
                return ChatComponentsKt.chatRowContent((ui.UiModifier) this.firstArg, (String) this.secondArg,
                        (RowContentScope) p1, (runtime.Composer) p2, (Integer) p3);
            case 10:
                return QEventComponentsKt.referenceContent((Reference) this.firstArg, (functions.UnaryAction) this.secondArg,
                        (layout.ColumnContentScope) p1, (runtime.Composer) p2, (Integer) p3);
            case 11:
                return PageUIKt.renderHeader((app.list.FormState) this.firstArg, (miroza.ext.ChartEventListener) this.secondArg,
                        (lazylist.LazyItemContext) p1, (runtime.Composer) p2, (Integer) p3);
            case 12:
                return ServiceScreenUIKt.renderServicePage((ServiceViewModel) this.firstArg, (ObservedState) this.secondArg,
                        (layout.BoxContentScope) p1, (runtime.Composer) p2, (Integer) p3);
            // Case 13 builds a modifier that follows an animated position. The target goes into
            // remembered state, an animatable starts from its current offset, a launched effect is
            // given both, and content receives a getter for the animated value.
            case 13: {
                functions.VoidAction target = (functions.VoidAction) this.firstArg;
                functions.UnaryAction content = (functions.UnaryAction) this.secondArg;
                ui.UiModifier modifier = (ui.UiModifier) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                ((Integer) p3).getClass();
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                // The replace group wraps every remembered slot below. Slots are read back by
                // position, so their order must stay the same on each recomposition, or values
                // would be read into the wrong variables.
                composerImpl.startReplaceGroup(759876635);
                Object targetState = composerImpl.rememberedValue();
                runtime.EmptyValue empty = runtime.ComposerEmpty2.EMPTY;
                // EMPTY marks a slot not yet written, so this state is created only on the first
                // composition and reused after that.
                if (targetState == empty) {
                    targetState = androidx.compose.runtime.d_2.e(target);
                    composerImpl.updateRememberedValue(targetState);
                }
                ObservedState rememberUpdatedState = (ObservedState) targetState;
                Object animatable = composerImpl.rememberedValue();
                if (animatable == empty) {
                    // The animatable is seeded once from the target's packed offset. This
                    // initializer runs only while its slot is empty, so later target values are
                    // not read here.
                    long packedValue = ((geometry.PointOffset) rememberUpdatedState.getValue()).packedValue;
                    geometry.PointOffset initialValue = new geometry.PointOffset(packedValue);
                    ValueConverter converter = selection.MagnifierDefaults.OFFSET_CONVERTER;
                    long threshold = selection.MagnifierDefaults.DISPLACEMENT_THRESHOLD;
                    geometry.PointOffset visibilityThreshold = new geometry.PointOffset(threshold);
                    animatable = new app.ui.actions.AnimatableVector(initialValue, converter, visibilityThreshold, 8);
                    composerImpl.updateRememberedValue(animatable);
                }
                app.ui.actions.AnimatableVector animatedPosition = (app.ui.actions.AnimatableVector) animatable;
                // The effect block is rebuilt only when the animatable instance changes or on
                // first use. launchedEffect is keyed on Unit, so it receives the same key on every
                // pass.
                boolean cacheParam = composerImpl.changedInstance(animatedPosition);
                Object effect = composerImpl.rememberedValue();
                if (cacheParam || effect == empty) {
                    effect = new app.closures.ContinuationBlock(rememberUpdatedState, animatedPosition, null, 9);
                    composerImpl.updateRememberedValue(effect);
                }
                functions.BinaryAction effectBlock = (functions.BinaryAction) effect;
                runtime.RuntimeHelpers.launchedEffect(lang.UnitValue.INSTANCE, composerImpl, effectBlock);
                animation.AnimatedValueState positionState = animatedPosition.internalState;
                // The getter reads positionState and is recreated if that state object changes, so
                // content does not keep a getter bound to a replaced state.
                boolean positionChanged = composerImpl.changed(positionState);
                Object positionGetter = composerImpl.rememberedValue();
                if (positionChanged || positionGetter == empty) {
                    positionGetter = new selection.AnimatedValueGetter(0, positionState);
                    composerImpl.updateRememberedValue(positionGetter);
                }
                // The getter is handed over as an action rather than as a position value, so
                // content reads the position through it instead of capturing a fixed number.
                ui.UiModifier result = (ui.UiModifier) content.invoke((functions.VoidAction) positionGetter);
                // Closes the replace group opened at the top of this branch. It must run before
                // the return to keep the composer's groups balanced.
                composerImpl.endGroup(false);
                return result;
            }
            case 14: {
                // Case 14 draws one service row inside a lazy list, followed by an indented
                // divider.
                app.pageload.ServiceItem item = (app.pageload.ServiceItem) this.firstArg;
                functions.UnaryAction onItemClick = (functions.UnaryAction) this.secondArg;
                lazylist.LazyItemContext itemScope = (lazylist.LazyItemContext) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                int changedFlags = (Integer) p3;
                // getClass() throws NullPointerException on a null scope before any composition
                // work; the scope is not otherwise used.
                itemScope.getClass();
                // shouldRun is false only when bit 0x10 is set and bit 0x01 is clear. For example,
                // flags 16 give 16 & 17 = 16 and may skip, while flags 17 or 0 run the body.
                // shouldExecute makes the final decision using the low bit.
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipFlag = changedFlags & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    String serviceName = item.serviceName;
                    String serviceDescription = item.serviceDescription;
                    String serviceIcon = item.serviceIcon;
                    // The row is marked as an in-app browser only for that exact page type; any
                    // other page type gives false.
                    boolean isInAppBrowser = item.pageType == app.coroutines4.PageType2.IN_APP_BROWSER;
                    // The non-short-circuit | makes both change checks run on every pass. Each
                    // check consumes a comparison slot in the composer, so skipping one would
                    // misalign later reads.
                    boolean changed = composerImpl.changed(onItemClick) | composerImpl.changedInstance(item);
                    Object clickAction = composerImpl.rememberedValue();
                    if (changed || clickAction == runtime.ComposerEmpty2.EMPTY) {
                        // The click lambda captures both the callback and this item. It is rebuilt
                        // when either changes, so a reused row does not fire with an earlier item.
                        clickAction = new TaggedLambda(1, onItemClick, item);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    app.ui.components2.ComponentUiKt.renderSearchField(serviceName, serviceDescription, serviceIcon, isInAppBrowser,
                            (functions.VoidAction) clickAction, 0, composerImpl, 0);
                    float iconSize = DimensionResolver.dimension(composerImpl, R$dimen.services_home_icon_height_width);
                    // Start padding is the icon size plus two insets, and the other three edges
                    // stay at zero. For example, a 40 dp icon with a 16 dp inset puts the divider
                    // 72 dp in.
                    float inset = theme.Spacing.HORIZONTAL_INSET;
                    // Indent the divider so it starts after the service icon.
                    ui.UiModifier modifier = layout.ModifierExtensions.paddingEdges(ui.UiModifierCompanion.INSTANCE,
                            iconSize + inset + inset, 0.0F, 0.0F, 0.0F, 14);
                    // The divider colour comes from the ButtonColors composition local, so it
                    // follows the surrounding theme without being passed in.
                    app.composable.ButtonLayout.divider(0.0F, 0, 2,
                            ((app.composable.ButtonColors) composerImpl.consume(ButtonColorsLocal.LOCAL)).dividerColor, modifier, composerImpl);
                } else {
                    // When the body is skipped, skipToGroupEnd leaves this group's previous output
                    // in place.
                    composerImpl.skipToGroupEnd();
                }
                return lang.UnitValue.INSTANCE;
            }
            case 15: {
                // Case 15 lets a builder lambda fill a remembered collector, then renders the
                // collected items into renderTarget.
                functions.UnaryAction items = (functions.UnaryAction) this.firstArg;
                collect.RenderTarget renderTarget = (collect.RenderTarget) this.secondArg;
                layout.MenuContentScope menuScope = (layout.MenuContentScope) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                int changedFlags = (Integer) p3;
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipFlag = changedFlags & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    Object collector = composerImpl.rememberedValue();
                    if (collector == runtime.ComposerEmpty2.EMPTY) {
                        // The collector is created once and kept across recompositions, with no
                        // keys attached.
                        collector = new collect.ItemCollector();
                        composerImpl.updateRememberedValue(collector);
                    }
                    collect.ItemCollector itemCollector = (collect.ItemCollector) collector;
                    // Clearing before each refill is needed because the collector outlives a
                    // single pass. Without it the builder's items would be appended again, so two
                    // entries would become four after one recomposition.
                    itemCollector.items.clear();
                    items.invoke(itemCollector);
                    itemCollector.render(renderTarget, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return lang.UnitValue.INSTANCE;
            }
            case 16: {
                // Case 16 forwards a tooltip render using the tooltip holder passed as p1.
                app.list.ListItem item = (app.list.ListItem) this.firstArg;
                miroza.ext.ChartEventListener context = (miroza.ext.ChartEventListener) this.secondArg;
                TooltipHolder tooltipHolder = (TooltipHolder) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                int changedFlags = (Integer) p3;
                tooltipHolder.getClass();
                app.ui.components2.ComponentUiKt.renderTooltip(item, context, tooltipHolder, composer,
                        changedFlags << 6 & 0x380 | app.list.ListItem.$stable);
                return lang.UnitValue.INSTANCE;
            }
            case 17: {
                // Case 17 runs content with the layout-direction composition local set to the
                // captured direction, inside a column scope.
                unit.DirectionMode layoutDirection = (unit.DirectionMode) this.firstArg;
                lambdas.ContentLambda content = (lambdas.ContentLambda) this.secondArg;
                layout.ColumnContentScope columnScope = (layout.ColumnContentScope) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                int changedFlags = (Integer) p3;
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipFlag = changedFlags & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    runtime.RuntimeHelpers.provideLocals(platform.UiLocals.LAYOUT_DIRECTION.provides(layoutDirection), content,
                            composerImpl, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return lang.UnitValue.INSTANCE;
            }
            case 18: {
                // Case 18 draws the cloud shell refresh icon button, tagged so UI tests can find
                // it.
                app.lorvolio.InputAwareWebView webView = (app.lorvolio.InputAwareWebView) this.firstArg;
                app.lorvolio.LorvoLioScope lorvoLioScope = (app.lorvolio.LorvoLioScope) this.secondArg;
                RowContentScope rowScope = (RowContentScope) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                int changedFlags = (Integer) p3;
                rowScope.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipFlag = changedFlags & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    composerImpl.startReplaceGroup(2024151883);
                    ui.UiModifier modifier = platform.TestTags.tag(ui.UiModifierCompanion.INSTANCE, "cloud_shell_refresh_button");
                    // The refresh action is rebuilt when either the web view or the scope instance
                    // changes, so it does not act on a web view that was replaced.
                    boolean changed = composerImpl.changedInstance(webView) | composerImpl.changedInstance(lorvoLioScope);
                    Object refreshAction = composerImpl.rememberedValue();
                    if (changed || refreshAction == runtime.ComposerEmpty2.EMPTY) {
                        refreshAction = new app.compose.DispatchingAction(5, webView, lorvoLioScope);
                        composerImpl.updateRememberedValue(refreshAction);
                    }
                    IconButtons.iconButton((functions.VoidAction) refreshAction, modifier, false,
                            lorvolio.LorvoLioContent.REFRESH_BUTTON_CONTENT, composerImpl, 24624, 12);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return lang.UnitValue.INSTANCE;
            }
            case 19: {
                // Case 19 emits a vertical spacer, then a full-width button labelled with
                // buttonText when that text is not empty.
                String buttonText = (String) this.secondArg;
                functions.VoidAction onSignIn = (functions.VoidAction) this.firstArg;
                lazylist.LazyItemContext itemScope = (lazylist.LazyItemContext) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                int changedFlags = (Integer) p3;
                itemScope.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipFlag = changedFlags & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    float gap = theme.Spacing.VERTICAL_GAP;
                    ui.UiModifierCompanion companion = ui.UiModifierCompanion.INSTANCE;
                    layout.ModifierExtensions.spacer(SizeModifiers.withHeight(companion, gap), composerImpl);
                    // An empty label draws only the spacer. The else branch opens and closes an
                    // empty group under its own key, so composition can tell the two states apart.
                    if (buttonText.length() > 0) {
                        composerImpl.startReplaceGroup(1445482441);
                        ui.UiModifier modifier = SizeModifiers.fillWidth(companion, 1.0F);
                        boolean changed = composerImpl.changed(onSignIn);
                        Object clickAction = composerImpl.rememberedValue();
                        if (changed || clickAction == runtime.ComposerEmpty2.EMPTY) {
                            // The click wrapper is rebuilt only when onSignIn changes, so
                            // recomposition with the same callback keeps the same action instance.
                            clickAction = new work.ClickAction(8, onSignIn);
                            composerImpl.updateRememberedValue(clickAction);
                        }
                        functions.VoidAction voidAction = (functions.VoidAction) clickAction;
                        // The button content is a remembered composable lambda that captures the
                        // current label text.
                        lambdas.ContentLambda buttonContent = lambdas.ContentLambdas.remember(977848809,
                                new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.StringComposeLambda(buttonText, 7),
                                composerImpl);
                        app.ui.components.MaterialBox.button(voidAction, modifier, false, null, styling.ColorConstants.DEFAULT, null, null,
                                null, buttonContent, composerImpl, 805503024, 476);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(1446079780);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return lang.UnitValue.INSTANCE;
            }
            case 20: {
                // Chooses the settle bound for a pager fling from the velocity and the current page offset.
                pager.PagerStateHolder pagerState = (pager.PagerStateHolder) this.firstArg;
                unit.DirectionMode layoutDirection = (unit.DirectionMode) this.secondArg;
                float velocity = (Float) p1;
                float lowerBound = (Float) p2;
                float upperBound = (Float) p3;
                // isForward is taken from the velocity through PagerFlingUtils. Below, it is
                // flipped for horizontal pagers whose layout direction is anything other than Ltr.
                boolean isForward = PagerFlingUtils.isForward(pagerState, velocity);
                ScrollOrientation orientation = pagerState.layoutInfo().orientation;
                ScrollOrientation vertical = ScrollOrientation.Vertical;
                int flingDirection = 0;
                if (orientation != vertical && layoutDirection != unit.DirectionMode.Ltr) {
                    if (!isForward) {
                        isForward = true;
                    } else {
                        isForward = false;
                    }
                }
                int pageSize = pagerState.layoutInfo().pageSize;
                float pageOffset;
                // A page size of zero would divide by zero here, so the offset is treated as 0
                // instead.
                if (pageSize == 0) {
                    pageOffset = 0.0F;
                } else {
                    pageOffset = PagerFlingUtils.currentOffset(pagerState) / pageSize;
                }
                // fraction keeps only the part after the decimal point and carries the sign of
                // pageOffset. For example, 2.7 gives 0.7 and -1.3 gives -0.3; the abs calls below
                // treat both signs alike.
                float fraction = pageOffset - (int) pageOffset;
                unit.ScreenDensity density = pagerState.density;
                // Speeds below the minimum fling velocity, converted from dp to pixels with the
                // pager's density, leave flingDirection at 0. Faster positive velocity gives 1 and
                // faster negative velocity gives 2.
                if (!(Math.abs(velocity) < density.dpToPx(fling.FlingDefaults.MIN_VELOCITY))) {
                    if (velocity > 0.0F) {
                        flingDirection = 1;
                    } else {
                        flingDirection = 2;
                    }
                }
                if (flingDirection == 0) {
                    // For a slow fling, the forward flag decides once |fraction| is above 0.5.
                    // Otherwise it still decides if |pageOffset| reaches the positional threshold,
                    // capped at half the page spacing size and divided by that size. If neither
                    // holds, the bound closer to zero wins, with ties going to upperBound. For
                    // example, bounds -0.2 and 0.8 keep lowerBound.
                    if (Math.abs(fraction) > 0.5F ? isForward
                            : Math.abs(pageOffset) >= Math.abs(Math.min(pagerState.density.dpToPx(pager.PagerDefaults.POSITIONAL_THRESHOLD),
                                    pagerState.pageSpacingSize() / 2.0F) / pagerState.pageSpacingSize()) ? isForward
                            : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                        // lowerBound is the returned value, so overwriting it with upperBound is
                        // how the upper bound gets chosen.
                        lowerBound = upperBound;
                    }
                } else if (flingDirection != 1) {
                    if (flingDirection != 2) {
                        lowerBound = 0.0F;
                    }
                } else {
                    // A fast positive fling settles on upperBound, while a fast negative fling
                    // leaves lowerBound as it is.
                    lowerBound = upperBound;
                }
                return lowerBound;
            }
            case 21: {
                // Case 21 draws one clickable role row: a Box node carries the click, a Row sits
                // inside it, an identity badge is added when the view model has an identity, and a
                // spacer follows.
                app.rolelist.RoleDialogType roleDialogType = (app.rolelist.RoleDialogType) this.firstArg;
                rolelist.RoleListViewModel roleListViewModel = (rolelist.RoleListViewModel) this.secondArg;
                lazylist.LazyItemContext itemScope = (lazylist.LazyItemContext) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                int changedFlags = (Integer) p3;
                itemScope.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipFlag = changedFlags & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    // The dialog type is compared by ordinal, so the click is rebuilt when the
                    // type changes as well as when a different view model instance arrives.
                    boolean changed = composerImpl.changedInt(roleDialogType.ordinal()) | composerImpl.changedInstance(roleListViewModel);
                    Object roleClick = composerImpl.rememberedValue();
                    runtime.EmptyValue empty = runtime.ComposerEmpty2.EMPTY;
                    if (changed || roleClick == empty) {
                        roleClick = new app.compose.DispatchingAction(14, roleDialogType, roleListViewModel);
                        composerImpl.updateRememberedValue(roleClick);
                    }
                    functions.VoidAction voidAction = (functions.VoidAction) roleClick;
                    ui.UiModifierCompanion companion = ui.UiModifierCompanion.INSTANCE;
                    ui.UiModifier roleClickModifier = basics.ClickModifiers.clickable(companion, false, null, null, voidAction, 15);
                    measure.NodeMeasurePolicy boxPolicy = layout.BoxLayout.measurePolicy(ui.Alignments.BOX_ALIGNMENT, false);
                    // The compound key hash and current local map are captured before the node
                    // starts, so the node records the values of its own position in the tree.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    lambdas.ComposerSlot localMap = composerImpl.currentLocalMap();
                    ui.UiModifier composedRoleClick = ui.ModifierMaterializer.materialize(roleClickModifier, composerImpl);
                    node.ComposeNodeInfo.COMPANION.getClass();
                    node.ComposeUiNodeFactory nodeFactory = node.ComposeUiNodeConstants.CONSTRUCTOR;
                    // On the first insertion the node is created from the factory; on
                    // recomposition the existing node is reused. The property setters below run in
                    // both cases.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, local map, key hash and modifier are set in this order
                    // after the node exists and before its children are emitted. The Row below
                    // repeats the same sequence.
                    node.ComposeUiNodeSetterBlock setMeasurePolicy = node.ComposeUiNodeConstants.SET_MEASURE_POLICY;
                    runtime.RuntimeHelpers.setNodeProperty(boxPolicy, composerImpl, setMeasurePolicy);
                    node.ComposeUiNodeSetterBlock setLocalMap = node.ComposeUiNodeConstants.SET_LOCAL_MAP;
                    runtime.RuntimeHelpers.setNodeProperty(localMap, composerImpl, setLocalMap);
                    Integer keyHashValue = keyHash;
                    node.ComposeUiNodeSetterBlock setKeyHash = node.ComposeUiNodeConstants.SET_COMPOSITE_KEY_HASH;
                    runtime.RuntimeHelpers.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
                    node.ComposeUiNodeSetter applyUpdate = node.ComposeUiNodeConstants.APPLY_UPDATE;
                    runtime.RuntimeHelpers.applyNodeUpdate(composerImpl, applyUpdate);
                    node.ComposeUiNodeSetterBlock setModifier = node.ComposeUiNodeConstants.SET_MODIFIER;
                    runtime.RuntimeHelpers.setNodeProperty(composedRoleClick, composerImpl, setModifier);
                    // The row fills the available width and is padded by the horizontal inset and
                    // the vertical gap.
                    ui.UiModifier startModifier = SizeModifiers.fillWidth(
                            layout.ModifierExtensions.paddingSymmetric(companion, theme.Spacing.HORIZONTAL_INSET, theme.Spacing.VERTICAL_GAP),
                            1.0F);
                    ui.VerticalAlignment rowAlignment = ui.Alignments.ROW_VERTICAL_ALIGNMENT;
                    layout.MeasurePolicyRow rowPolicy = RowLayout.measurePolicy(layout.Arrangements.ROW_ARRANGEMENT, rowAlignment,
                            composerImpl, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    lambdas.ComposerSlot rowLocalMap = composerImpl.currentLocalMap();
                    ui.UiModifier composedStartModifier = ui.ModifierMaterializer.materialize(startModifier, composerImpl);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    runtime.RuntimeHelpers.setNodeProperty(rowPolicy, composerImpl, setMeasurePolicy);
                    runtime.RuntimeHelpers.setNodeProperty(rowLocalMap, composerImpl, setLocalMap);
                    // Applies the row's key hash and the update step through one helper, matching
                    // the separate calls made for the box.
                    basics.NodeUpdates.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                    runtime.RuntimeHelpers.setNodeProperty(composedStartModifier, composerImpl, setModifier);
                    Identity adminIdentity = roleListViewModel.getIdentity();
                    // A null identity emits an empty group under its own key, so no badge is drawn
                    // and this state stays distinct from the drawn one.
                    if (adminIdentity == null) {
                        composerImpl.startReplaceGroup(-44205440);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-44205439);
                        long adminTextColor;
                        // The badge text uses the primary colour only for SHOW_ROLE_LIST, and
                        // every other dialog type gets the muted colour. Each colour read sits in
                        // its own group, so the two paths keep separate slot positions.
                        if (roleDialogType == app.rolelist.RoleDialogType.SHOW_ROLE_LIST) {
                            composerImpl.startReplaceGroup(-265054578);
                            adminTextColor = ((app.composable.ButtonColors) composerImpl.consume(ButtonColorsLocal.LOCAL)).primaryColor;
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-264952340);
                            adminTextColor = ((app.composable.ButtonColors) composerImpl.consume(ButtonColorsLocal.LOCAL)).mutedColor;
                            composerImpl.endGroup(false);
                        }
                        long adminContainerColor = ((app.composable.ButtonColors) composerImpl.consume(ButtonColorsLocal.LOCAL)).containerColor;
                        Object semanticsBlock = composerImpl.rememberedValue();
                        // The semantics block is remembered without keys, so it is created once
                        // per row and kept across recompositions.
                        if (semanticsBlock == empty) {
                            semanticsBlock = new app.dashboard.compose.Comparator2(22);
                            composerImpl.updateRememberedValue(semanticsBlock);
                        }
                        // The surface uses the container colour, and its content is a remembered
                        // lambda that receives the chosen text colour and the identity.
                        SurfaceLayout.surface(semantics.SemanticsModifiers.withSemantics(companion, true, (functions.UnaryAction) semanticsBlock),
                                null, adminContainerColor, 0L, 0.0F, 0.0F, null,
                                lambdas.ContentLambdas.remember(-1919947442,
                                        new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmsComposeLambda(4,
                                                adminTextColor, adminIdentity), composerImpl),
                                composerImpl, 12582912, 122);
                        composerImpl.endGroup(false);
                    }
                    // These two calls close node groups in the reverse order of opening: first the
                    // Row, then the Box. The spacer that follows is therefore a sibling of the
                    // box, not a child.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                    app.compose.IdentityScreenComposables.ShowIdentitySpacer(companion, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return lang.UnitValue.INSTANCE;
            }
            case 22: {
                // Case 22 returns a pointer-input modifier keyed on lifecycle. It is built from a
                // remembered coroutine scope, a mutable state that starts at null, and a state
                // derived from onDismissRequest.
                functions.UnaryAction onDismissRequest = (functions.UnaryAction) this.firstArg;
                interaction.StateOwner lifecycle = (interaction.StateOwner) this.secondArg;
                ui.UiModifier modifier = (ui.UiModifier) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                ((Integer) p3).getClass();
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                composerImpl.startReplaceGroup(-102778667);
                Object scope = composerImpl.rememberedValue();
                runtime.EmptyValue empty = runtime.ComposerEmpty2.EMPTY;
                if (scope == empty) {
                    scope = runtime.RuntimeHelpers.rememberScope(composerImpl);
                    composerImpl.updateRememberedValue(scope);
                }
                tasks.TaskScope coroutineScope = (tasks.TaskScope) scope;
                Object pressState = composerImpl.rememberedValue();
                if (pressState == empty) {
                    pressState = androidx.compose.runtime.d_2.j(null);
                    composerImpl.updateRememberedValue(pressState);
                }
                MutableBooleanState latestOnPress = (MutableBooleanState) pressState;
                MutableBooleanState latestOnLongPress = androidx.compose.runtime.d_2.k(onDismissRequest, composerImpl);
                boolean changed = composerImpl.changed(lifecycle);
                Object disposeBlock = composerImpl.rememberedValue();
                // The dispose block captures the press state and lifecycle and is rebuilt when
                // lifecycle changes. disposableEffect is keyed on the same lifecycle.
                if (changed || disposeBlock == empty) {
                    disposeBlock = new effects.StateResetAction(11, latestOnPress, lifecycle);
                    composerImpl.updateRememberedValue(disposeBlock);
                }
                runtime.RuntimeHelpers.disposableEffect(lifecycle, (functions.UnaryAction) disposeBlock, composerImpl);
                // A change in the scope instance, the lifecycle or the derived state builds a new
                // tap handler. Otherwise the remembered handler is reused.
                boolean keysChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(lifecycle)
                        | composerImpl.changed(latestOnLongPress);
                Object handler = composerImpl.rememberedValue();
                if (keysChanged || handler == empty) {
                    handler = new pointer.TapGestureHandler(coroutineScope, latestOnPress, lifecycle, latestOnLongPress);
                    composerImpl.updateRememberedValue(handler);
                }
                PointerInputEventHandler pointerInputHandler = (PointerInputEventHandler) handler;
                ui.UiModifier result = app.async.PointerInputModifiers.pointerInput(ui.UiModifierCompanion.INSTANCE, lifecycle,
                        pointerInputHandler);
                // Closes the replace group opened at the top of this branch before the modifier is
                // returned.
                composerImpl.endGroup(false);
                return result;
            }
            case 23: {
                // Case 23 draws a menu header: a Box padded by 16 on every side that shows the
                // title through titleContent only when the title is non-null.
                String title = (String) this.secondArg;
                functions.ComposableSlot titleContent = (functions.ComposableSlot) this.firstArg;
                layout.MenuContentScope menuScope = (layout.MenuContentScope) p1;
                runtime.Composer composer = (runtime.Composer) p2;
                int changedFlags = (Integer) p3;
                menuScope.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipFlag = changedFlags & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    ui.UiModifier modifier = layout.ModifierExtensions.paddingAll(ui.UiModifierCompanion.INSTANCE, 16);
                    measure.NodeMeasurePolicy measurePolicy = layout.BoxLayout.measurePolicy(ui.Alignments.BOX_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    lambdas.ComposerSlot localMap = composerImpl.currentLocalMap();
                    ui.UiModifier composedPadding = ui.ModifierMaterializer.materialize(modifier, composerImpl);
                    node.ComposeNodeInfo.COMPANION.getClass();
                    node.ComposeUiNodeFactory nodeFactory = node.ComposeUiNodeConstants.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    runtime.RuntimeHelpers.setNodeProperty(measurePolicy, composerImpl, node.ComposeUiNodeConstants.SET_MEASURE_POLICY);
                    runtime.RuntimeHelpers.setNodeProperty(localMap, composerImpl, node.ComposeUiNodeConstants.SET_LOCAL_MAP);
                    runtime.RuntimeHelpers.setCompositeKeyHash(composerImpl, keyHash, node.ComposeUiNodeConstants.SET_COMPOSITE_KEY_HASH);
                    runtime.RuntimeHelpers.applyNodeUpdate(composerImpl, node.ComposeUiNodeConstants.APPLY_UPDATE);
                    runtime.RuntimeHelpers.setNodeProperty(composedPadding, composerImpl, node.ComposeUiNodeConstants.SET_MODIFIER);
                    // A null title leaves the padded box empty by emitting an empty group.
                    // Otherwise titleContent receives the title, the composer and flags of 0.
                    if (title != null) {
                        composerImpl.startReplaceGroup(-279003998);
                        titleContent.invoke(title, composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-278954987);
                        composerImpl.endGroup(false);
                    }
                    // Closes the box node opened by startReusableNode above.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return lang.UnitValue.INSTANCE;
            }
            default: {
                // Resolves the typeface for the span's font attributes and applies it to the given range.
                Spannable spannable = (Spannable) this.firstArg;
                selection.FontSpanContext spanContext = (selection.FontSpanContext) this.secondArg;
                textstyle.SpanAttributes attributes = (textstyle.SpanAttributes) p1;
                int start = (Integer) p2;
                int end = (Integer) p3;
                // Missing attributes fall back as follows: weight to FontWeightValue.DEFAULT,
                // style to 0 and synthesis to 65535. The family is passed to the resolver as it
                // is.
                fonts.FontFamilyRef fontFamily = attributes.fontFamily;
                fonts.FontWeightValue weight = attributes.fontWeight;
                fonts.FontWeightValue fontWeight = weight == null ? fonts.FontWeightValue.DEFAULT : weight;
                fonts.FontStyleValue style = attributes.fontStyle;
                int fontStyle = style != null ? style.value : 0;
                fonts.FontSynthesisValue synthesis = attributes.fontSynthesis;
                int fontSynthesis = synthesis != null ? synthesis.value : 65535;
                // The resolver comes from the span context's owner, which is cast to TextContext;
                // an owner of any other type throws ClassCastException.
                text.TextContext textContext = (text.TextContext) spanContext.owner;
                fonts.ResolveResult resolved = ((fonts.FontResolver) textContext.fontResolver).resolve(fontFamily, fontWeight,
                        fontStyle, fontSynthesis);
                Typeface typeface;
                // A result that is not immutable is pushed onto the context's typeface cache,
                // chaining the previous cache, and the cache's current value is used. An immutable
                // result supplies its value directly.
                if (!(resolved instanceof fonts.ImmutableResult)) {
                    fonts.ResultCache previous = textContext.typefaceCache;
                    Object current = (textContext.typefaceCache = new fonts.ResultCache(resolved, previous)).current;
                    // getClass() throws NullPointerException on a null value, so no span is set
                    // without a typeface.
                    current.getClass();
                    typeface = (Typeface) current;
                } else {
                    Object value = ((fonts.ImmutableResult) resolved).value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                // The font span covers start to end of the given spannable.
                spannable.setSpan(new spans.FontSpan(1, typeface), start, end, 33);
                return lang.UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Constructor for the label-plus-callback branches. The label goes into secondArg and the
     * callback into firstArg, matching cases such as 19 and 23 that read the label from secondArg.
     */
    public ScreenLambdaAdapter(String label, lang.FunctionBase callback, int caseIndex) {
        this.caseIndex = caseIndex;
        secondArg = label;
        firstArg = callback;
    }

    /**
     * General constructor. caseIndex must be paired with values whose types match that branch's
     * casts in invoke.
     */
    public ScreenLambdaAdapter(int caseIndex, Object firstArg, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}

/*
 * Packs several two-argument lambda bodies into one Function2. Each constructor fixes variant and
 * fills seven shared Object slots plus the int slotB, and invoke casts those slots back to the
 * types its branch expects. Variants 1 and 5 are scaffold measure policies that take a
 * SubcomposeMeasureScope and Constraints. They measure the top bar, snackbar, fab and bottom bar,
 * store the content padding, measure the body last, and hand the results to a placement object.
 * The other branches take a Composer and delegate to composable functions. Because every field is
 * final, an instance runs the same branch on each call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import androidx.recyclerview.widget.b1_2;

import c5.Constraints;
import c5.LayoutDirection;

import app.notifications.ui.ContentLambda;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.ui.lambdas.Measurable;
import app.ui.lambdas.Placeable;
import app.ui.lambdas.SubcomposeMeasureScope;

import app.ui.components.i2;
import app.ui.components.m2_2;
import app.ui.components.n2_2;
import app.ui.components.o2_2;
import app.ui.components.p2_2;
import app.ui.components.t1_2;

import app.rating.DownloadStartListener;

import is.Unit;

import j1.InsetsPaddingValues;
import j1.WindowInsets;
import j1.y1_2;

import js.EmptyMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.compose.IdentitiesPanelContent;
import app.compose.IdentityAction;
import app.compose.IdentityListContent;
import app.compose.IdentityScreenComposables;

import app.composable.o8_2;
import app.composable.p8_2;
import app.composable.u6_2;
import app.composable.w6_2;
import app.composable.x6_2;
import app.composable.y6_2;

import app.lorvolio.LorvoLioScope;
import app.lorvolio.LorvoLioViewModel;
import app.lorvolio.FileChooserClient;
import app.lorvolio.InputAwareWebView;
import app.lorvolio.ShellScreens;

import app.config.ConsoleUrls;

import r2.Composer;
import r2.ComposerImpl;
import r2.v0;

import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;

import xs.Function0;
import xs.Function1;
import xs.Function2;
import xs.Function3;

import z2.d_2;

public final class RedesignedScaffoldLambda implements Function2 {
    /**
     * Values 1 to 5 are set by the typed constructors, while the generic constructor accepts any
     * value. Anything other than 0 to 5 reaches the default branch.
     */
    public final int variant;
    /**
     * The seven Object slots hold different types in each variant. A slot filled with the wrong
     * type only fails, with ClassCastException, when invoke casts it.
     */
    public final Object contentA;
    public final Object contentB;
    /**
     * The only int slot. Variants 1 and 5 read it as the fab position, variants 0, 2, 3 and 4 pass
     * it straight on, and the default branch ORs it with 1 before building the change flags.
     */
    public final int slotB;
    public final Object slotC;
    public final Object slotF;
    public final Object slotI;
    public final Object slotN;
    public final Object slotT;

    /**
     * Builds variant 3. The parameter order differs from the slot order, so modifier lands in
     * contentA and identity in contentB, which matches the casts in case 3.
     */
    public RedesignedScaffoldLambda(int slotB, int flags, Identity identity, g3.r_2 modifier, IdentityAction identityAction, v0 state, SignInViewModel signInViewModel, IdentityListViewModel identityListViewModel, Function2 onIdentityAction) {
        this.variant = 3;
        this.contentA = modifier;
        this.contentB = identity;
        this.slotB = slotB;
        this.slotC = identityAction;
        this.slotF = state;
        this.slotI = signInViewModel;
        this.slotN = identityListViewModel;
        this.slotT = onIdentityAction;
    }

    // variant selects which of the merged lambda bodies runs
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is a Composer in variants 0, 2, 3, 4 and the default branch, and a
        // SubcomposeMeasureScope in 1 and 5. obj2 is the change-flags Integer or the Constraints,
        // except in variant 3 and the default branch, which never read it.
        switch (this.variant) {
            // Forwards the seven slots in order, then slotB, the composer and the unboxed flags,
            // to renderDimensionPickerSheet. A null obj2 would throw NullPointerException during
            // unboxing.
            case 0: {
                DimensionType dimensionType = (DimensionType) this.contentA;
                Set set = (Set) this.contentB;
                List list = (List) this.slotC;
                Map map = (Map) this.slotF;
                Map secondMap = (Map) this.slotI;
                Function0 action = (Function0) this.slotN;
                Function1 callback = (Function1) this.slotT;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return DimensionPickerKt.renderDimensionPickerSheet(dimensionType, set, list, map, secondMap, action, callback, this.slotB, composer, changed);
            }
            case 1: {
                Function2 topBar = (Function2) this.contentA;
                z2.c snackbar = (z2.c) this.contentB;
                Function2 fab = (Function2) this.slotC;
                WindowInsets insets = (WindowInsets) this.slotF;
                m2_2 paddingHolder = (m2_2) this.slotI;
                Function2 bottomBar = (Function2) this.slotN;
                z2.c content = (z2.c) this.slotT;
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) obj;
                Constraints constraints = (Constraints) obj2;
                float fabSpacing = n2_2.b;
                // These two values of the incoming constraints are the width and height passed to
                // v0 at the end. The fab position math below also uses layoutWidth.
                int layoutWidth = Constraints.h(constraints.value);
                int layoutHeight = Constraints.g(constraints.value);
                // Derived once. Top bar and bottom bar entries use it directly, and the snackbar,
                // fab and body constraints are built from it.
                long looseConstraints = Constraints.a(constraints.value, 0, 0, 0, 0, 10);
                // The top bar slot is requested first, and every entry returned by i0 is passed
                // through J. The resulting list is kept whole for the placement object.
                List topBarMeasurables = scope.i0(o2_2.TopBar, topBar);
                ArrayList topBarPlaceables = new ArrayList<>(topBarMeasurables.size());
                int topBarCount = topBarMeasurables.size();
                for (int i = 0; i < topBarCount; i++) {
                    topBarPlaceables.add(((Measurable) topBarMeasurables.get(i)).J(looseConstraints));
                }
                boolean empty = topBarPlaceables.isEmpty();
                int index = 1;
                // tallest top bar placeable
                Object tallestTopBar;
                // The comparison is strict, so ties keep the earlier entry: heights [40, 56, 56]
                // select index 1 with height 56. An empty list leaves null, which becomes
                // topBarHeight 0 below.
                if (empty) {
                    tallestTopBar = null;
                } else {
                    tallestTopBar = topBarPlaceables.get(0);
                    int maxTopBarHeight = ((Placeable) tallestTopBar).height;
                    int lastTopBarIndex = topBarPlaceables.size() - 1;
                    if (1 <= lastTopBarIndex) {
                        while (true) {
                            Object candidate = topBarPlaceables.get(index);
                            int candidateHeight = ((Placeable) candidate).height;
                            if (maxTopBarHeight < candidateHeight) {
                                maxTopBarHeight = candidateHeight;
                                tallestTopBar = candidate;
                            }
                            if (index == lastTopBarIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                Placeable topBarPlaceable = (Placeable) tallestTopBar;
                int topBarHeight;
                if (topBarPlaceable != null) {
                    topBarHeight = topBarPlaceable.height;
                } else {
                    topBarHeight = 0;
                }
                List snackbarMeasurables = scope.i0(o2_2.Snackbar, snackbar);
                ArrayList snackbarPlaceables = new ArrayList<>(snackbarMeasurables.size());
                int snackbarCount = snackbarMeasurables.size();
                for (int i = 0; i < snackbarCount; i++) {
                    // Snackbar and fab entries use looseConstraints adjusted by c5.b_2.i. The
                    // adjustment is the negated sum of insets.c and insets.d, plus the negated
                    // insets.a, read with the scope's current layout direction.
                    snackbarPlaceables.add(((Measurable) snackbarMeasurables.get(i))
                            .J(c5.b_2.i(-insets.c(scope, scope.getLayoutDirection()) - insets.d(scope, scope.getLayoutDirection()),
                            -insets.a(scope), looseConstraints)));
                }
                Object tallestSnackbar;
                if (snackbarPlaceables.isEmpty()) {
                    tallestSnackbar = null;
                } else {
                    tallestSnackbar = snackbarPlaceables.get(0);
                    int maxSnackbarHeight = ((Placeable) tallestSnackbar).height;
                    int lastSnackbarIndex = snackbarPlaceables.size() - 1;
                    if (1 <= lastSnackbarIndex) {
                        int snackbarIndex = 1;
                        while (true) {
                            Object candidate = snackbarPlaceables.get(snackbarIndex);
                            int candidateHeight = ((Placeable) candidate).height;
                            if (maxSnackbarHeight < candidateHeight) {
                                tallestSnackbar = candidate;
                                maxSnackbarHeight = candidateHeight;
                            }
                            if (snackbarIndex == lastSnackbarIndex) {
                                break;
                            }
                            snackbarIndex++;
                        }
                    }
                }
                Placeable snackbarPlaceable = (Placeable) tallestSnackbar;
                // A height of 0 means no snackbar, and snackbarOffsetFromBottom below then stays
                // 0.
                int snackbarHeight = snackbarPlaceable != null ? snackbarPlaceable.height : 0;
                List fabMeasurables = scope.i0(o2_2.Fab, fab);
                ArrayList fabPlaceables = new ArrayList<>(fabMeasurables.size());
                int fabCount = fabMeasurables.size();
                for (int i = 0; i < fabCount; i++) {
                    fabPlaceables.add(((Measurable) fabMeasurables.get(i))
                            .J(c5.b_2.i(-insets.c(scope, scope.getLayoutDirection()) - insets.d(scope, scope.getLayoutDirection()),
                            -insets.a(scope), looseConstraints)));
                }
                b1_2 fabPlacement;
                // Placement is computed only when the fab slot produced entries. Width comes from
                // the widest entry and height from the tallest, and these can be different
                // entries. Both scans use strict comparison, so ties keep the first.
                if (!fabPlaceables.isEmpty()) {
                    Object widestFab;
                    if (fabPlaceables.isEmpty()) {
                        widestFab = null;
                    } else {
                        widestFab = fabPlaceables.get(0);
                        int maxFabWidth = ((Placeable) widestFab).width;
                        int lastFabIndex = fabPlaceables.size() - 1;
                        if (1 <= lastFabIndex) {
                            int fabIndex = 1;
                            while (true) {
                                Object candidate = fabPlaceables.get(fabIndex);
                                int candidateWidth = ((Placeable) candidate).width;
                                if (maxFabWidth < candidateWidth) {
                                    widestFab = candidate;
                                    maxFabWidth = candidateWidth;
                                }
                                if (fabIndex == lastFabIndex) {
                                    break;
                                }
                                fabIndex++;
                            }
                        }
                    }
                    Placeable widestFabPlaceable = (Placeable) widestFab;
                    int fabWidth;
                    if (widestFabPlaceable != null) {
                        fabWidth = widestFabPlaceable.width;
                    } else {
                        fabWidth = 0;
                    }
                    Object tallestFab;
                    if (fabPlaceables.isEmpty()) {
                        tallestFab = null;
                    } else {
                        tallestFab = fabPlaceables.get(0);
                        int maxFabHeight = ((Placeable) tallestFab).height;
                        int lastFabIndex = fabPlaceables.size() - 1;
                        if (1 <= lastFabIndex) {
                            int fabIndex = 1;
                            while (true) {
                                Object candidate = fabPlaceables.get(fabIndex);
                                int candidateHeight = ((Placeable) candidate).height;
                                if (maxFabHeight < candidateHeight) {
                                    tallestFab = candidate;
                                    maxFabHeight = candidateHeight;
                                }
                                if (fabIndex == lastFabIndex) {
                                    break;
                                }
                                fabIndex++;
                            }
                        }
                    }
                    Placeable tallestFabPlaceable = (Placeable) tallestFab;
                    int fabHeight;
                    if (tallestFabPlaceable != null) {
                        fabHeight = tallestFabPlaceable.height;
                    } else {
                        fabHeight = 0;
                    }
                    // Both dimensions must be nonzero. A zero-size fab gives a null fabPlacement,
                    // which in turn makes fabOffsetFromBottom null.
                    if (fabWidth != 0 && fabHeight != 0) {
                        LayoutDirection ltr = LayoutDirection.Ltr;
                        int fabPosition = this.slotB;
                        int fabLeft;
                        int spacingPx;
                        // 0 = start, 2 = end, anything else is centered
                        if (fabPosition == 0) {
                            // Start means the left edge in LTR and the right edge in RTL. With
                            // layoutWidth 1080, fabWidth 168 and n0(fabSpacing) 42, LTR gives
                            // fabLeft 42 and RTL gives 1080 - 42 - 168 = 870.
                            if (scope.getLayoutDirection() == ltr) {
                                fabLeft = scope.n0(fabSpacing);
                            } else {
                                spacingPx = scope.n0(fabSpacing);
                                fabLeft = layoutWidth - spacingPx - fabWidth;
                            }
                        } else if (fabPosition != 2) {
                            // Centering ignores layout direction: (1080 - 168) / 2 = 456. Integer
                            // division drops any odd remainder.
                            fabLeft = (layoutWidth - fabWidth) / 2;
                        } else if (scope.getLayoutDirection() != ltr) {
                            fabLeft = scope.n0(fabSpacing);
                        } else {
                            spacingPx = scope.n0(fabSpacing);
                            fabLeft = layoutWidth - spacingPx - fabWidth;
                        }
                        // Variant 5 passes 6 as the last argument where this branch passes 1.
                        fabPlacement = new b1_2(fabLeft, fabHeight, 1);
                    } else {
                        fabPlacement = null;
                    }
                } else {
                    fabPlacement = null;
                }
                // The bottom bar content is wrapped together with fabPlacement, so fabPlacement
                // has to be settled before this slot is requested. The integer given to z2.c is a
                // fixed constant.
                ContentLambda bottomBarLambda = new ContentLambda(18, fabPlacement, bottomBar);
                z2.c bottomBarContent = new z2.c(bottomBarLambda, true, -502652347);
                // The bottom bar is measured after the fab because fabOffsetFromBottom below needs
                // its height.
                List bottomBarMeasurables = scope.i0(o2_2.BottomBar, bottomBarContent);
                ArrayList bottomBarPlaceables = new ArrayList<>(bottomBarMeasurables.size());
                int bottomBarCount = bottomBarMeasurables.size();
                for (int i = 0; i < bottomBarCount; i++) {
                    bottomBarPlaceables.add(((Measurable) bottomBarMeasurables.get(i)).J(looseConstraints));
                }
                Object tallestBottomBar;
                if (bottomBarPlaceables.isEmpty()) {
                    tallestBottomBar = null;
                } else {
                    tallestBottomBar = bottomBarPlaceables.get(0);
                    int maxBottomBarHeight = ((Placeable) tallestBottomBar).height;
                    int lastBottomBarIndex = bottomBarPlaceables.size() - 1;
                    if (1 <= lastBottomBarIndex) {
                        int bottomBarIndex = 1;
                        while (true) {
                            Object candidate = bottomBarPlaceables.get(bottomBarIndex);
                            int candidateHeight = ((Placeable) candidate).height;
                            if (maxBottomBarHeight < candidateHeight) {
                                maxBottomBarHeight = candidateHeight;
                                tallestBottomBar = candidate;
                            }
                            if (bottomBarIndex == lastBottomBarIndex) {
                                break;
                            }
                            bottomBarIndex++;
                        }
                    }
                }
                Placeable bottomBarPlaceable = (Placeable) tallestBottomBar;
                // A boxed Integer, so null can mark a missing bar as distinct from a bar of height
                // 0. Later steps branch on that null.
                Integer bottomBarHeight;
                if (bottomBarPlaceable != null) {
                    bottomBarHeight = bottomBarPlaceable.height;
                } else {
                    bottomBarHeight = null;
                }
                Integer fabOffsetFromBottom;
                // With a bottom bar the offset is bottomBarHeight + fabPlacement.c +
                // n0(fabSpacing), for example 150 + 168 + 42 = 360. Without one it is
                // n0(fabSpacing) + fabPlacement.c + insets.a.
                if (fabPlacement != null) {
                    int fabPlacementHeight = fabPlacement.c;
                    int offset;
                    int extra;
                    if (bottomBarHeight == null) {
                        offset = scope.n0(fabSpacing) + fabPlacementHeight;
                        extra = insets.a(scope);
                    } else {
                        offset = bottomBarHeight.intValue() + fabPlacementHeight;
                        extra = scope.n0(fabSpacing);
                    }
                    fabOffsetFromBottom = extra + offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                // The snackbar sits above the first present item, with this fallback order: fab
                // offset, then bottom bar height, then insets.a. A 120-high snackbar with a fab
                // offset of 360 gets 480, and a zero-height snackbar gets 0.
                int snackbarOffsetFromBottom = snackbarHeight != 0
                        ? snackbarHeight + (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue()
                        : bottomBarHeight != null ? bottomBarHeight.intValue() : insets.a(scope)) : 0;
                InsetsPaddingValues insetsPadding = new InsetsPaddingValues(insets, scope);
                // Top padding comes from insetsPadding.d() only when there is no top bar; with a
                // top bar it is 0.
                float topPadding = topBarPlaceables.isEmpty() ? insetsPadding.d() : 0;
                // Bottom padding comes from Q of the bar height when a bottom bar exists, and from
                // insetsPadding.a() otherwise.
                float bottomPadding = !bottomBarPlaceables.isEmpty() && bottomBarHeight != null ? scope.Q(bottomBarHeight.intValue()) : insetsPadding.a();
                // Start and end padding come from the insets and depend on the current layout
                // direction.
                float startPadding = j1.e_2.o(insetsPadding, scope.getLayoutDirection());
                float endPadding = j1.e_2.n(insetsPadding, scope.getLayoutDirection());
                y1_2 contentPadding = new y1_2(startPadding, topPadding, endPadding, bottomPadding);
                // The padding is stored before the MainContent slot is requested, so the body
                // lambda, which receives paddingHolder, is subcomposed after the new value is in
                // place. Keep this store ahead of that request.
                paddingHolder.a.setValue(contentPadding);
                // For example, 2000 - 160 = 1840. With no top bar, topBarHeight is 0 and the full
                // height is used. The value is passed into Constraints.a for each body entry.
                int bodyHeight = layoutHeight - topBarHeight;
                ContentLambda mainContentLambda = new ContentLambda(19, content, paddingHolder);
                z2.c mainContent = new z2.c(mainContentLambda, true, -574531306);
                List bodyMeasurables = scope.i0(o2_2.MainContent, mainContent);
                ArrayList bodyPlaceables = new ArrayList<>(bodyMeasurables.size());
                int bodyCount = bodyMeasurables.size();
                for (int i = 0; i < bodyCount; i++) {
                    bodyPlaceables.add(((Measurable) bodyMeasurables.get(i)).J(Constraints.a(looseConstraints, 0, 0, 0, bodyHeight, 7)));
                }
                // i2 receives every placeable list plus the computed heights and offsets.
                // bottomBarHeight, fabPlacement and fabOffsetFromBottom may each be null.
                i2 placement = new i2(bodyPlaceables, topBarPlaceables, snackbarPlaceables, bottomBarPlaceables, fabPlaceables, topBarHeight, layoutHeight, snackbarOffsetFromBottom, bottomBarHeight, fabPlacement, fabOffsetFromBottom);
                // The reported size is the full layoutWidth by layoutHeight with an empty map, and
                // i2 is passed as the last argument.
                return scope.v0(layoutWidth, layoutHeight, EmptyMap.INSTANCE, placement);
            }
            // shouldRun is false when the low two bits of changed equal 2: changed 6 (binary 110)
            // gives false and changed 3 gives true. skipFlag keeps bit 0. When T returns false, W
            // is called instead of composing.
            case 2: {
                Function2 topBar = (Function2) this.contentA;
                z2.c snackbar = (z2.c) this.contentB;
                Function2 fab = (Function2) this.slotC;
                t1_2 insetsSource = (t1_2) this.slotF;
                Function2 bottomBar = (Function2) this.slotI;
                Function3 content = (Function3) this.slotN;
                p2_2 contentState = (p2_2) this.slotT;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldRun = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(skipFlag, shouldRun)) {
                    // content and contentState are wrapped in ContentLambda 20 through d_2.d with
                    // a fixed key. n2_2.c receives slotB first, the other slots, and a constant
                    // flags value.
                    z2.c body = d_2.d(545329543, new ContentLambda(20, content, contentState), composerImpl);
                    n2_2.c(this.slotB, topBar, snackbar, body, fab, insetsSource, bottomBar, composerImpl, 24576);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
            // obj2 is ignored and r2.p_2.D(1) supplies the flags, so the caller's change flags are
            // not forwarded. slotB goes first to ShowIdentityListItem.
            case 3: {
                g3.r_2 modifier = (g3.r_2) this.contentA;
                Identity identity = (Identity) this.contentB;
                IdentityAction identityAction = (IdentityAction) this.slotC;
                v0 state = (v0) this.slotF;
                SignInViewModel signInViewModel = (SignInViewModel) this.slotI;
                IdentityListViewModel identityListViewModel = (IdentityListViewModel) this.slotN;
                Function2 onIdentityAction = (Function2) this.slotT;
                Composer composer = (Composer) obj;
                int changed = r2.p_2.D(1);
                IdentityScreenComposables.ShowIdentityListItem(this.slotB, changed, identity, modifier, identityAction, composer, state, signInViewModel, identityListViewModel, onIdentityAction);
                return Unit.INSTANCE;
            }
            // Uses the same T/W gate as variant 2. o8_2.a receives sheetState and two
            // d_2.d-wrapped lambdas: IdentitiesPanelContent built from sheetState and 0, and
            // IdentityListContent carrying identity, slotB and the remaining slots.
            case 4: {
                p8_2 sheetState = (p8_2) this.contentA;
                Identity identity = (Identity) this.contentB;
                IdentityAction identityAction = (IdentityAction) this.slotC;
                v0 state = (v0) this.slotF;
                SignInViewModel signInViewModel = (SignInViewModel) this.slotI;
                IdentityListViewModel identityListViewModel = (IdentityListViewModel) this.slotN;
                Function2 onIdentityAction = (Function2) this.slotT;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldRun = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(skipFlag, shouldRun)) {
                    o8_2.a(sheetState, d_2.d(1116517498, new IdentitiesPanelContent(sheetState, 0), composerImpl), null, false, false, false, null,
                            d_2.d(1457088308, new IdentityListContent(identity, this.slotB, identityAction, state, signInViewModel, identityListViewModel, onIdentityAction), composerImpl), composerImpl, 12582968);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
            // A measure policy like variant 1, but each slot contributes a single measurable taken
            // through js.n_2.B. A placeable of zero width and zero height stands for an absent
            // slot, where variant 1 uses an empty list.
            case 5: {
                WindowInsets insets = (WindowInsets) this.contentA;
                Function2 topBar = (Function2) this.contentB;
                Function2 snackbar = (Function2) this.slotC;
                Function2 fab = (Function2) this.slotF;
                Function2 bottomBar = (Function2) this.slotI;
                w6_2 paddingHolder = (w6_2) this.slotN;
                Function2 content = (Function2) this.slotT;
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) obj;
                Constraints constraints = (Constraints) obj2;
                float fabSpacing = x6_2.a;
                int layoutWidth = Constraints.h(constraints.value);
                int layoutHeight = Constraints.g(constraints.value);
                long looseConstraints = Constraints.a(constraints.value, 0, 0, 0, 0, 10);
                // The insets are read once here and reused for the fab position, the snackbar and
                // fab constraints, and the fab offset.
                int leftInset = insets.c(scope, scope.getLayoutDirection());
                int rightInset = insets.d(scope, scope.getLayoutDirection());
                int bottomInset = insets.a(scope);
                Placeable topBarPlaceable = ((Measurable) js.n_2.B(scope.i0(y6_2.TopBar, topBar))).J(looseConstraints);
                Measurable snackbarMeasurable = (Measurable) js.n_2.B(scope.i0(y6_2.Snackbar, snackbar));
                // Both offsets are negative, so the snackbar and fab constraints are adjusted by
                // minus the horizontal insets and minus insets.a.
                int horizontalOffset = -leftInset - rightInset;
                int verticalOffset = -bottomInset;
                Placeable snackbarPlaceable = snackbarMeasurable.J(c5.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                Placeable fabPlaceable = ((Measurable) js.n_2.B(scope.i0(y6_2.Fab, fab))).J(c5.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fabPlaceable.width;
                int fabPosition = this.slotB;
                b1_2 fabPlacement;
                // Placement is skipped only when both dimensions are 0. Variant 1 requires both to
                // be nonzero, so here a fab with a single zero dimension still gets a placement.
                if (fabWidth == 0 && fabPlaceable.height == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.height;
                    LayoutDirection ltr = LayoutDirection.Ltr;
                    int startSpacingPx;
                    int fabLeft;
                    int endSpacingPx;
                    // 0 = start, 2 or 3 = end, anything else is centered
                    if (fabPosition == 0) {
                        // Unlike variant 1, the insets shift the fab. With layoutWidth 1080,
                        // fabWidth 168, spacing 42, leftInset 0 and rightInset 48, LTR start gives
                        // 42 and the end position gives 1080 - 42 - 168 - 48 = 822.
                        if (scope.getLayoutDirection() == ltr) {
                            startSpacingPx = scope.n0(fabSpacing);
                            fabLeft = startSpacingPx + leftInset;
                        } else {
                            endSpacingPx = scope.n0(fabSpacing);
                            fabLeft = layoutWidth - endSpacingPx - fabWidth - rightInset;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        // The centering uses the same numbers: (1080 - 168 + 0 - 48) / 2 = 432,
                        // with integer division.
                        fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
                    } else if (scope.getLayoutDirection() != ltr) {
                        startSpacingPx = scope.n0(fabSpacing);
                        fabLeft = startSpacingPx + leftInset;
                    } else {
                        endSpacingPx = scope.n0(fabSpacing);
                        fabLeft = layoutWidth - endSpacingPx - fabWidth - rightInset;
                    }
                    fabPlacement = new b1_2(fabLeft, fabHeight, 6);
                }
                Placeable bottomBarPlaceable = ((Measurable) js.n_2.B(scope.i0(y6_2.BottomBar, bottomBar))).J(looseConstraints);
                int bottomBarWidth = bottomBarPlaceable.width;
                int snackbarOffsetFromBottom = 0;
                int bottomBarMissing;
                // An int flag: 1 when the bottom bar placeable is zero by zero, and 0 otherwise.
                if (bottomBarWidth == 0 && bottomBarPlaceable.height == 0) {
                    bottomBarMissing = 1;
                } else {
                    bottomBarMissing = 0;
                }
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int fabPlacementHeight = fabPlacement.c;
                    int offset;
                    int extra;
                    // Position 3 takes the no-bar formula even when a bottom bar is present:
                    // n0(fabSpacing) + fabPlacement.c + insets.a. Positions 0, 1 and 2 stack the
                    // fab above a present bar.
                    if (bottomBarMissing == 0 && fabPosition != 3) {
                        offset = bottomBarPlaceable.height + fabPlacementHeight;
                        extra = scope.n0(fabSpacing);
                    } else {
                        offset = scope.n0(fabSpacing) + fabPlacementHeight;
                        extra = insets.a(scope);
                    }
                    fabOffsetFromBottom = extra + offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbarPlaceable.height;
                // With no fab offset, the bottom bar height is boxed and then set to null when the
                // bar is missing, so the fallback reaches insets.a. The snackbar height is added
                // last.
                if (snackbarHeight != 0) {
                    int baseOffset;
                    if (fabOffsetFromBottom != null) {
                        baseOffset = fabOffsetFromBottom;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.height;
                        if (bottomBarMissing != 0) {
                            bottomBarHeight = null;
                        }
                        baseOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.a(scope);
                    }
                    snackbarOffsetFromBottom = baseOffset + snackbarHeight;
                }
                InsetsPaddingValues insetsPadding = new InsetsPaddingValues(insets, scope);
                // Unlike variant 1, a present top bar adds its height through Q to the top
                // padding. Insets padding is used only for a zero-size top bar.
                float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? insetsPadding.d() : scope.Q(topBarPlaceable.height);
                float bottomPadding = bottomBarMissing != 0 ? insetsPadding.a() : scope.Q(bottomBarPlaceable.height);
                float startPadding = j1.e_2.o(insetsPadding, scope.getLayoutDirection());
                float endPadding = j1.e_2.n(insetsPadding, scope.getLayoutDirection());
                y1_2 contentPadding = new y1_2(startPadding, topPadding, endPadding, bottomPadding);
                paddingHolder.a.setValue(contentPadding);
                // The body is measured last with looseConstraints, not a reduced height, after the
                // padding has been stored.
                Placeable bodyPlaceable = ((Measurable) js.n_2.B(scope.i0(y6_2.MainContent, content))).J(looseConstraints);
                // u6_2 receives the placeables, offsets, layout size, insets and scope.
                // fabPlacement and fabOffsetFromBottom may be null.
                u6_2 placement = new u6_2(bodyPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, insets, scope, layoutHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
                return scope.v0(layoutWidth, layoutHeight, EmptyMap.INSTANCE, placement);
            }
            // Every variant value not handled above lands here, including values from the generic
            // constructor. slotB | 1 sets bit 0 before r2.p_2.D, so slotB 4 becomes 5. obj2 is
            // never read.
            default: {
                InputAwareWebView inputAwareWebView = (InputAwareWebView) this.contentA;
                ConsoleUrls consoleUrls = (ConsoleUrls) this.contentB;
                LorvoLioViewModel lorvoLioViewModel = (LorvoLioViewModel) this.slotC;
                LorvoLioScope lorvoLioScope = (LorvoLioScope) this.slotF;
                FileChooserClient fileChooserClient = (FileChooserClient) this.slotI;
                DownloadStartListener downloadStartListener = (DownloadStartListener) this.slotN;
                Function1 callback = (Function1) this.slotT;
                Composer composer = (Composer) obj;
                ShellScreens.ShellWebView(inputAwareWebView, consoleUrls, lorvoLioViewModel, lorvoLioScope, fileChooserClient, downloadStartListener, callback, composer, r2.p_2.D(this.slotB | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 2. slotF holds the t1_2 source and slotT the p2_2 state, matching the casts
     * in case 2.
     */
    public RedesignedScaffoldLambda(int slotB, Function2 topBar, z2.c snackbar, Function2 fab, t1_2 insetsSource, Function2 bottomBar, Function3 content, p2_2 contentState) {
        this.variant = 2;
        this.slotB = slotB;
        this.contentA = topBar;
        this.contentB = snackbar;
        this.slotC = fab;
        this.slotF = insetsSource;
        this.slotI = bottomBar;
        this.slotN = content;
        this.slotT = contentState;
    }

    /**
     * Builds variant 5. insets goes into contentA and paddingHolder into slotN, an order that
     * differs from variant 1.
     */
    public RedesignedScaffoldLambda(WindowInsets insets, Function2 topBar, Function2 snackbar, Function2 fab, int slotB, Function2 bottomBar, w6_2 paddingHolder, Function2 content) {
        this.variant = 5;
        this.contentA = insets;
        this.contentB = topBar;
        this.slotC = snackbar;
        this.slotF = fab;
        this.slotB = slotB;
        this.slotI = bottomBar;
        this.slotN = paddingHolder;
        this.slotT = content;
    }

    /**
     * The only constructor that takes variant as a parameter, and so the only way to build variant
     * 0 or the default branch. slotT is typed Function1, which matches the casts in both of those
     * branches.
     */
    public RedesignedScaffoldLambda(Object contentA, Object contentB, Object slotC, Object slotF, Object slotI, Object slotN, Function1 slotT, int slotB, int variant) {
        this.variant = variant;
        this.contentA = contentA;
        this.contentB = contentB;
        this.slotC = slotC;
        this.slotF = slotF;
        this.slotI = slotI;
        this.slotN = slotN;
        this.slotT = slotT;
        this.slotB = slotB;
    }

    /**
     * Builds variant 4. sheetState occupies contentA, where variant 3 keeps its modifier.
     */
    public RedesignedScaffoldLambda(p8_2 sheetState, Identity identity, int slotB, IdentityAction identityAction, v0 state, SignInViewModel signInViewModel, IdentityListViewModel identityListViewModel, Function2 onIdentityAction) {
        this.variant = 4;
        this.contentA = sheetState;
        this.contentB = identity;
        this.slotB = slotB;
        this.slotC = identityAction;
        this.slotF = state;
        this.slotI = signInViewModel;
        this.slotN = identityListViewModel;
        this.slotT = onIdentityAction;
    }

    /**
     * Builds variant 1. slotI holds the m2_2 padding holder and slotT the body content.
     */
    public RedesignedScaffoldLambda(Function2 topBar, z2.c snackbar, Function2 fab, int slotB, WindowInsets insets, m2_2 paddingHolder, Function2 bottomBar, z2.c content) {
        this.variant = 1;
        this.contentA = topBar;
        this.contentB = snackbar;
        this.slotC = fab;
        this.slotB = slotB;
        this.slotF = insets;
        this.slotI = paddingHolder;
        this.slotN = bottomBar;
        this.slotT = content;
    }
}

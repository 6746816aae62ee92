/*
 * Shows the chat page and a feed inside a bottom sheet scaffold. ChatScreen resolves four
 * drawables and hands them, with the view model, the identity's ARN and onBack, to
 * ChatPageKt.chatPage. AcmaFeedContent remembers a sheet state and a coroutine scope, and wires
 * effects for the prompt, feedback clearing, analytics and top-button visibility to the sheet's
 * current and target values. It then lays out a box and the sheet. The sheet's peek height and
 * applyBottomSheetOffset share one factor of the screen height, so the moved view lines up with
 * the sheet. Both composables register a restart lambda with their original arguments.
 */
package app.obnodor.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import analytics.EventRecorder;

import com.amazon.aws.console.mobile.R$drawable;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.AcmaFeedLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.FeedRestartLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatPageKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import common.ChatRestartLambda;

import app.ui.lambdas.t0_2;

import effects.SheetEffect;

import g3.r_2;

import g4.h1_2;

import is.z_2;

import j1.k2;
import j1.q_2;
import j1.u_2;

import app.composable.g0_2;
import app.composable.t_2;
import app.composable.u7_2;
import app.composable.v7_2;

import n3.s_2;
import n3.y_2;

import qt.x_2;

import r2.j1_2;
import r2.o_2;
import r2.p_2;
import r2.v0;

import sheet.SheetValueCheck;

import app.ui.theme.Spacers;

import util.BackPressHandler;
import app.util.IconResolver;

import xs.l;

/**
 * Hosts the Amazon Q chat inside a bottom sheet scaffold and keeps the sheet state, back handling
 * and the container view's offset in sync with it.
 */
public abstract class ChatScreens {

    /**
     * Each 3-bit group of changed belongs to one parameter: 0xe for the view model, 0x70 for
     * onBack, 0x380 for identity and 0x1c00 for modifier. A group left at zero is filled from a
     * composer check. It gets 4, 32 or 256 when that check returns true, and 2, 16 or 128
     * otherwise.
     */
    public static final void ChatScreen(
            ObnoDorViewModel obnoDorViewModel,
            xs.a_2 onBack,
            Identity identity,
            r_2 modifier,
            r2.l composer,
            int changed) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1702045325);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.g(obnoDorViewModel) : composerImpl.i(obnoDorViewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onBack) ? 32 : 16;
        }
        // OR-ing 0xc00 fixes the modifier's group, so modifier is never checked. The second
        // argument to T is false only when the masked bits equal 1170 (2+16+128+1024), meaning
        // every group holds its "otherwise" marker and bit 0 is clear.
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composerImpl.i(identity) ? 256 : 128) : dirty) | 0xc00;
        r_2 usedModifier;
        if (composerImpl.T(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            // A null identity gives chatPage a null ARN instead of failing.
            String arn = identity != null ? identity.getArn() : null;
            s3.b_2 gradient = IconResolver.resolve(R$drawable.gradient, composerImpl, 0);
            s3.b_2 noNetwork = IconResolver.resolve(R$drawable.ic_loss_of_network_connection, composerImpl, 0);
            s3.b_2 avatar = IconResolver.resolve(R$drawable.ic_amazon_q_avatar, composerImpl, 0);
            s3.b_2 copyIcon = IconResolver.resolve(R$drawable.ic_content_copy, composerImpl, 0);
            // Repacks the bits for chatPage's parameter order. The view model keeps group 0xe.
            // Shifting right by 3 moves the fixed modifier group (0x1c00) into 0x380, chatPage's
            // third slot. Shifting left by 18 moves onBack's group (0x70) into 0x1c00000, the
            // eighth slot. 0x249000 sets fixed bits for the four icon slots, and
            // ObnoDorViewModel.$stable is OR-ed in.
            int chatChanged = ObnoDorViewModel.$stable | dirtyAll & 0xe | dirtyAll >> 3 & 0x380 | 0x249000 | dirtyAll << 18 & 0x1c00000;
            g3.o_2 defaultModifier = g3.o_2.b;
            ChatPageKt.chatPage(obnoDorViewModel, arn, defaultModifier, gradient, avatar, noNetwork, copyIcon, onBack, composerImpl, chatChanged, 0);
            // When the body runs, the default modifier replaces the caller's one, so the restart
            // lambda gets g3.o_2.b. The else branch passes the caller's modifier through.
            usedModifier = defaultModifier;
        } else {
            composerImpl.W();
            usedModifier = modifier;
        }
        j1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ChatRestartLambda(obnoDorViewModel, onBack, identity, usedModifier, changed, 19);
        }
    }

    /**
     * A null view is ignored. When visible, the view moves up by heightPixels times
     * Spacers.DisabledAlpha, truncated to int. With 2000 pixels, translationY becomes -(int)(2000
     * * DisabledAlpha). When not visible, it goes back to 0.
     */
    public static final void applyBottomSheetOffset(View localView, boolean visible) {
        if (localView != null) {
            float appVisibleHeight = (float) (visible ? (int) (localView.getContext().getResources().getDisplayMetrics().heightPixels * Spacers.DisabledAlpha) : 0);
            localView.setTranslationY(-appVisibleHeight);
        }
    }

    /**
     * Fills nine parameter groups in changed the same way as ChatScreen. The first group comes
     * from the constant true, and the others from onBack through openQWithPrompt. Body work is
     * skipped only when the masked bits equal 0x2492492, so every group holds its "otherwise"
     * marker.
     */
    public static final void AcmaFeedContent(
            xs.a_2 onBack,
            ObnoDorViewModel kmpViewModel,
            Identity validUser,
            View containerView,
            EventRecorder eventRecorder,
            xs.a_2 clearFeedBack,
            l onTopButtonsVisibilityChanged,
            l openQWithPrompt,
            r2.l composer,
            int changed) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-2124850696);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.g(kmpViewModel) : composerImpl.i(kmpViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(validUser) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(containerView) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(eventRecorder) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.i(clearFeedBack) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.i(onTopButtonsVisibilityChanged) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.i(openQWithPrompt) ? 67108864 : 33554432;
        }
        if (composerImpl.T(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            // Q returns the stored slot value. When that is the empty sentinel, a new
            // SheetValueCheck is created and stored with n0, so it is built only once per
            // composition slot.
            Object valueCheck = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (valueCheck == empty) {
                valueCheck = new SheetValueCheck(10);
                composerImpl.n0(valueCheck);
            }
            g0_2 sheetState = t_2.E(t_2.F((l) valueCheck, 438, composerImpl, 0), composerImpl, 2);
            // The coroutine scope is also created once and then reused, so later effects and the
            // collapse action share the same scope.
            Object rememberedScope = composerImpl.Q();
            if (rememberedScope == empty) {
                rememberedScope = p_2.o(composerImpl);
                composerImpl.n0(rememberedScope);
            }
            x_2 scope = (x_2) rememberedScope;
            // 67108864 is the "true" marker in openQWithPrompt's group. Seeing it, or a changed
            // scope or sheet state, replaces the stored OpenPromptEffect.
            boolean promptChanged = (0xe000000 & dirty) == 67108864 | composerImpl.i(scope) | composerImpl.g(sheetState);
            Object promptEffect = composerImpl.Q();
            if (promptChanged || promptEffect == empty) {
                promptEffect = new OpenPromptEffect(openQWithPrompt, scope, sheetState, null, 0);
                composerImpl.n0(promptEffect);
            }
            z_2 unit = z_2.a;
            p_2.h(unit, composerImpl, (xs.p_2) promptEffect);
            // The back handler is passed true only while the sheet's current value is Expanded.
            // The action it gets is CollapseSheetAction, bound to the same scope and sheet state.
            boolean expanded = sheetState.a.c() == v7_2.Expanded;
            boolean collapseChanged = composerImpl.i(scope) | composerImpl.g(sheetState);
            Object collapseAction = composerImpl.Q();
            if (collapseChanged || collapseAction == empty) {
                collapseAction = new CollapseSheetAction(scope, sheetState, 0);
                composerImpl.n0(collapseAction);
            }
            BackPressHandler.register((xs.a_2) collapseAction, expanded, composerImpl, 0);
            Boolean keyTrue = Boolean.TRUE;
            // flagDirty == 4 checks the constant-true group, and clearFeedBackDirty == 1048576
            // checks the "true" marker for clearFeedBack. These decide whether the stored effects
            // that use those values are rebuilt.
            int flagDirty = dirty & 0xe;
            boolean startStateChanged = flagDirty == 4 | composerImpl.g(sheetState);
            int clearFeedBackDirty = dirty & 0x380000;
            boolean startChanged = clearFeedBackDirty == 1048576 | startStateChanged;
            Object startEffect = composerImpl.Q();
            if (startChanged || startEffect == empty) {
                startEffect = new SheetEffect(sheetState, clearFeedBack, null, 4);
                composerImpl.n0(startEffect);
            }
            // SheetEffect is keyed on the constant Boolean.TRUE, not on a sheet value.
            p_2.h(keyTrue, composerImpl, (xs.p_2) startEffect);
            u7_2 bottomSheet = sheetState.a;
            v7_2 targetValue = bottomSheet.d();
            boolean targetChanged = clearFeedBackDirty == 1048576 | composerImpl.g(sheetState);
            Object targetEffect = composerImpl.Q();
            if (targetChanged || targetEffect == empty) {
                targetEffect = new SheetValueEffect(sheetState, clearFeedBack, null, 0);
                composerImpl.n0(targetEffect);
            }
            // SheetValueEffect gets the sheet's target value as its key and is given
            // clearFeedBack. It is rebuilt when clearFeedBack or the sheet state changes.
            p_2.h(targetValue, composerImpl, (xs.p_2) targetEffect);
            // A holder that starts at null and survives recomposition. It is given to
            // SheetAnalyticsEffect together with the event recorder.
            Object rememberedState = composerImpl.Q();
            if (rememberedState == empty) {
                rememberedState = androidx.compose.runtime.d_2.j(null);
                composerImpl.n0(rememberedState);
            }
            v0 previousValue = (v0) rememberedState;
            v7_2 currentValue = bottomSheet.c();
            boolean analyticsChanged = composerImpl.g(sheetState) | flagDirty == 4 | composerImpl.i(eventRecorder);
            Object analyticsEffect = composerImpl.Q();
            if (analyticsChanged || analyticsEffect == empty) {
                analyticsEffect = new SheetAnalyticsEffect(sheetState, eventRecorder, previousValue, null, 0);
                composerImpl.n0(analyticsEffect);
            }
            // The analytics effect is keyed on the sheet's current value, which is read from c(),
            // while the effects before it read the target from d().
            p_2.h(currentValue, composerImpl, (xs.p_2) analyticsEffect);
            v7_2 latestTarget = bottomSheet.d();
            boolean visibilityChanged = composerImpl.g(sheetState) | flagDirty == 4 | composerImpl.i(containerView) | (dirty & 0x1c00000) == 8388608;
            Object visibilityEffect = composerImpl.Q();
            if (visibilityChanged || visibilityEffect == empty) {
                visibilityEffect = new TopButtonsVisibilityEffect(sheetState, containerView, onTopButtonsVisibilityChanged, null, 0);
                composerImpl.n0(visibilityEffect);
            }
            // Two keys are passed here, the constant TRUE and the latest target value. 8388608 is
            // the "true" marker for onTopButtonsVisibilityChanged's group.
            p_2.g(keyTrue, latestTarget, (xs.p_2) visibilityEffect, composerImpl);
            boolean viewChanged = composerImpl.i(containerView);
            Object viewDisposable = composerImpl.Q();
            if (viewChanged || viewDisposable == empty) {
                viewDisposable = new ViewDisposableFactory(containerView, 0);
                composerImpl.n0(viewDisposable);
            }
            // ViewDisposableFactory is keyed on the constant z_2.a and is replaced whenever
            // containerView changes.
            p_2.d(unit, (l) viewDisposable, composerImpl);
            t0_2 measurePolicy = q_2.d(g3.c.a, false);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.o_2 modifier = g3.o_2.b;
            r_2 materialized = g3.a_2.c(modifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            // The node factory is called only when the composer's S flag is set; otherwise q0 is
            // called. After that, the measure policy, local map, key hash and modifier are applied
            // in this fixed order.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            p_2.B(localMap, composerImpl, f4.g_2.e);
            p_2.v(composerImpl, compoundKeyHash, f4.g_2.g);
            p_2.y(composerImpl, f4.g_2.h);
            p_2.B(materialized, composerImpl, f4.g_2.d);
            // Coloured box at the sheet's height while the sheet is partially expanded.
            if (bottomSheet.d() == v7_2.PartiallyExpanded) {
                composerImpl.c0(-607258170);
                r_2 fillWidth = k2.f(modifier, 1.0F);
                composerImpl.c0(1365888651);
                // The box height is heightPixels times Spacers.DisabledAlpha, passed through the
                // density local's T. This matches the sheet height computed below, so the box
                // covers the same area as the partially expanded sheet.
                float boxHeight = ((c5.c) composerImpl.k(h1_2.h))
                        .T(((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b)).getResources().getDisplayMetrics().heightPixels
                        * Spacers.DisabledAlpha);
                composerImpl.q(false);
                r_2 sized = k2.h(fillWidth, boxHeight);
                g3.j_2 alignment = g3.c.N;
                q_2.a(d1.p_2.f(u_2.a.a(sized, alignment), ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p, y_2.b), composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-606798812);
                composerImpl.q(false);
            }
            composerImpl.c0(-606253305);
            // The same product as the box height is passed to the scaffold as the sheet height.
            // applyBottomSheetOffset uses the same factor in raw pixels.
            float sheetHeight = ((c5.c) composerImpl.k(h1_2.h))
                    .T(((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b)).getResources().getDisplayMetrics().heightPixels
                    * Spacers.DisabledAlpha);
            composerImpl.q(false);
            long containerColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p;
            float cornerRadius = Spacers.LargeGap;
            // Both corner arguments are Spacers.LargeGap, so the two corners the shape sets have
            // the same radius.
            r1.e_2 shape = r1.f_2.c(cornerRadius, cornerRadius);
            float elevation = Spacers.Dp16;
            long backgroundColor = s_2.g;
            // The sheet content gets the view model, onBack and validUser. The header and footer
            // are the shared static lambdas from ChatComposables, so they are not rebuilt here.
            z2.c content = z2.d_2.d(1423807117, new AcmaFeedLambda(kmpViewModel, onBack, validUser, 19), composerImpl);
            z2.c footer = ChatComposables.footerLambda;
            t_2.b(content, null, sheetState, sheetHeight, 0.0F, shape, containerColor, 0L, 0.0F, elevation, ChatComposables.headerLambda, null, backgroundColor, 0L, footer, composerImpl, 6);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // The restart lambda receives the original changed value, not dirty, so its groups are
        // checked again when it runs.
        j1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FeedRestartLambda(onBack, kmpViewModel, validUser, containerView, eventRecorder, clearFeedBack, onTopButtonsVisibilityChanged, openQWithPrompt, changed);
        }
    }
}

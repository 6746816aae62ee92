/*
 * Draws a feed sheet whose peek height and content follow sheetExpanded. FeedSheet keeps a sheet
 * state, a value from r2.p_2.o and a flag created from false across calls. It then registers keyed
 * blocks and one factory that tie sheetExpanded, the sheet's current value and interceptView to
 * the callbacks, and finally lays out a container, an optional extra element and the sheet.
 * computeSheetHeight gives the expanded height as a fraction of screen height.
 * applySheetTranslation moves a view up by that same fraction, in raw pixels.
 */
package app.terminal;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.obnodor.ui.ExpandCheckCoroutine;
import app.obnodor.ui.SheetCollectCoroutine;
import app.obnodor.ui.ViewDisposableFactory;
import app.cloudwatch.nav.ServiceScreenSuspendLambda;
import app.notifications.ui.ComposeScreenLambda;
import app.ui.theme.Spacers;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;

public abstract class FeedSheetKt {
    public static final void FeedSheet(final boolean sheetExpanded, final String feedTitle, final String feedUrl, final xs.a_2 onFeedUrlConfirmed, final View interceptView, final xs.a_2 onSheetExpanded, final xs.l onShellReady, final xs.l onFeedUrlChanged, r2.l composer, final int i) {
        // Four parameters are dereferenced so a null fails at once; interceptView, onShellReady
        // and onFeedUrlChanged are not checked here.
        feedTitle.getClass();
        feedUrl.getClass();
        onFeedUrlConfirmed.getClass();
        onSheetExpanded.getClass();
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(1077813494);
        // Each parameter adds one of two bits, the higher when its check returns true:
        // sheetExpanded gives 4 or 2, feedTitle 32 or 16, and so on up to onFeedUrlChanged with
        // 8388608 or 4194304. The masks further down read these pairs back.
        int i2 = i | (impl.h(sheetExpanded) ? 4 : 2) |
                (impl.g(feedTitle) ? 32 : 16) |
                (impl.g(feedUrl) ? 256 : 128) |
                (impl.i(onFeedUrlConfirmed) ? 2048 : 1024) |
                (impl.i(interceptView) ? 16384 : 8192) |
                (impl.i(onSheetExpanded) ? 131072 : 65536) |
                (impl.i(onShellReady) ? 1048576 : 524288) |
                (impl.i(onFeedUrlChanged) ? 8388608 : 4194304);
        // 0x492493 is 4793491, which is every lower bit of the eight pairs plus bit 1; 4793490 is
        // the same value without bit 1. So the second argument is false only when all eight checks
        // chose their lower bit and bit 1 of i is clear.
        if (!impl.T(i2 & 1, (i2 & 0x492493) != 4793490)) {
            impl.W();
        } else {
            // Created once: when the slot holds the r2.k_2.a sentinel, a DispatchFunction(0) is
            // stored and reused on later passes.
            Object cachedSheetState = impl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (cachedSheetState == empty) {
                cachedSheetState = new DispatchFunction(0);
                impl.n0(cachedSheetState);
            }
            n2.g0_2 sheetState = n2.t_2.E(n2.t_2.F((xs.l) cachedSheetState, 438, impl, 0), impl, 2);
            Object cachedScope = impl.Q();
            if (cachedScope == empty) {
                cachedScope = r2.p_2.o(impl);
                impl.n0(cachedScope);
            }
            qt.x_2 sheetScope = (qt.x_2) cachedScope;
            Object cachedExpandedFlag = impl.Q();
            if (cachedExpandedFlag == empty) {
                // Created once from Boolean.FALSE. The same object goes to the androidx.room.o0_2
                // block at 260 and to the sheet content at 343.
                cachedExpandedFlag = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                impl.n0(cachedExpandedFlag);
            }
            r2.v0 sheetExpandedFlag = (r2.v0) cachedExpandedFlag;

            // Mask 0x1c00000 isolates onFeedUrlChanged's bits, so 8388608 means its check returned
            // true. A new sheetScope or sheetState also forces a new SheetCollectCoroutine.
            boolean changed = (i2 & 0x1c00000) == 8388608 | impl.i(sheetScope) | impl.g(sheetState);
            Object cachedRemember = impl.Q();
            if (changed || cachedRemember == empty) {
                cachedRemember = new SheetCollectCoroutine(onFeedUrlChanged, sheetScope, sheetState, null, 2);
                impl.n0(cachedRemember);
            }
            xs.p_2 collectEffect = (xs.p_2) cachedRemember;
            is.z_2 unit = is.z_2.a;
            r2.p_2.h(unit, impl, collectEffect);

            Boolean expandedValue = sheetExpanded;
            // (i2 & 0xe) == 4 means sheetExpanded's check returned true, and (i2 & 0x70000) ==
            // 131072 means the same for onSheetExpanded.
            boolean keyChanged = (i2 & 0xe) == 4 | impl.g(sheetState);
            boolean callbackChanged = keyChanged | (i2 & 0x70000) == 131072;
            Object cachedCallback = impl.Q();
            if (callbackChanged || cachedCallback == empty) {
                cachedCallback = new androidx.room.o0_2(sheetExpanded, sheetState, onSheetExpanded, sheetExpandedFlag, null);
                impl.n0(cachedCallback);
            }
            // Keyed on the sheetExpanded value itself when passed to r2.p_2.h.
            r2.p_2.h(expandedValue, impl, (xs.p_2) cachedCallback);

            n2.u7_2 s = sheetState.a;
            n2.v7_2 keyVal = s.d();
            boolean stateChanged = (i2 & 0x70000) == 131072 | impl.g(sheetState);
            Object cachedStateCheck = impl.Q();
            if (stateChanged || cachedStateCheck == empty) {
                cachedStateCheck = new ExpandCheckCoroutine(sheetState, onSheetExpanded, null, 2);
                impl.n0(cachedStateCheck);
            }
            // Keyed on the sheet's current value, read once from s.d() into keyVal.
            r2.p_2.h(keyVal, impl, (xs.p_2) cachedStateCheck);

            Boolean key3 = sheetExpanded;
            n2.v7_2 key4 = s.d();
            // Rebuilt when the sheetExpanded, sheetState, interceptView or onShellReady checks
            // report true (onShellReady via 0x380000 == 1048576). r2.p_2.g receives both
            // sheetExpanded and the current sheet value as keys.
            boolean compound = (i2 & 0xe) == 4 | impl.g(sheetState) | impl.i(interceptView) | (i2 & 0x380000) == 1048576;
            Object cachedComposable = impl.Q();
            if (compound || cachedComposable == empty) {
                cachedComposable = new ServiceScreenSuspendLambda(sheetExpanded, sheetState, interceptView, onShellReady, null, 2);
                impl.n0(cachedComposable);
            }
            xs.p_2 composableSlot = (xs.p_2) cachedComposable;
            r2.p_2.g(key3, key4, composableSlot, impl);

            boolean interceptChanged = impl.i(interceptView);
            Object cachedInterceptCheck = impl.Q();
            if (interceptChanged || cachedInterceptCheck == empty) {
                // The factory depends only on interceptView and is rebuilt only when that check
                // returns true.
                cachedInterceptCheck = new ViewDisposableFactory(interceptView, 1);
                impl.n0(cachedInterceptCheck);
            }
            xs.l disposableFactory = (xs.l) cachedInterceptCheck;
            r2.p_2.d(unit, disposableFactory, impl);

            d4.t0_2 boxMeasurePolicy = j1.q_2.d(g3.c.a, false);
            int savedId = Long.hashCode(impl.T);
            z2.h_2 composerSlot = impl.m();
            g3.r_2 sheetLayoutModifier = g3.a_2.c(g3.o_2.b, impl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            impl.g0();
            if (impl.S) {
                impl.l(nodeFactory);
            } else {
                impl.q0();
            }
            r2.p_2.B(boxMeasurePolicy, impl, f4.g_2.f);
            r2.p_2.B(composerSlot, impl, f4.g_2.e);
            r2.p_2.v(impl, savedId, f4.g_2.g);
            r2.p_2.y(impl, f4.g_2.h);
            r2.p_2.B(sheetLayoutModifier, impl, f4.g_2.d);

            // The extra j1.q_2.a element appears only while sheetExpanded is true and the sheet
            // value is PartiallyExpanded. It is sized by j1.k2.f at 1.0 and j1.k2.h at
            // computeSheetHeight, placed by g3.c.N and given the colour scheme's material p. Each
            // branch calls c0 with its own key and then q(false), so both paths make the same pair
            // of calls.
            if (sheetExpanded && s.d() == n2.v7_2.PartiallyExpanded) {
                impl.c0(-1897366955);
                float fullHeight = computeSheetHeight(impl);
                g3.r_2 modMatchScreenWidth = j1.k2.f(g3.o_2.b, 1.0f);
                g3.r_2 modFinalHeight = j1.k2.h(modMatchScreenWidth, fullHeight);
                g3.j_2 sheetAlignment = g3.c.N;
                g3.r_2 modBottomAlign = j1.u_2.a.a(modFinalHeight, sheetAlignment);
                g3.r_2 modApplyBgColor = d1.p_2.f(modBottomAlign, ACMAThemeKt.colorScheme(impl, 0).getMaterial().p, n3.y_2.b);
                int dimSwitchState = 0;
                j1.q_2.a(modApplyBgColor, impl, dimSwitchState);
                impl.q(false);
            } else {
                impl.c0(-1897104602);
                impl.q(false);
            }

            float peekHeightCondition;
            // The peek height follows sheetExpanded: computeSheetHeight's value when true,
            // Spacers.CollapsedPeekHeight when false.
            if (sheetExpanded) {
                impl.c0(-1446644022);
                peekHeightCondition = computeSheetHeight(impl);
                impl.q(false);
            } else {
                impl.c0(-1446643384);
                impl.q(false);
                peekHeightCondition = Spacers.CollapsedPeekHeight;
            }
            long bgLong = ACMAThemeKt.colorScheme(impl, 0).getMaterial().p;
            r1.e_2 sheetShape = r1.f_2.c(Spacers.LargeGap, Spacers.LargeGap);
            float sheetElevation = Spacers.Dp16;
            long textColor = n3.s_2.g;
            // The content lambda receives the shared flag, the title, the url and the confirm
            // callback, with 14 passed through as given.
            z2.c sheetContentLambda = z2.d_2.d(-1222005429, new ComposeScreenLambda(sheetExpandedFlag, feedTitle, feedUrl, onFeedUrlConfirmed, 14), impl);
            z2.c sheetFooterLambda = AnimationSpecs.scaffoldContent;
            n2.t_2.b(sheetContentLambda, null, sheetState, peekHeightCondition, 0.0f, sheetShape, bgLong, 0L, 0.0f, sheetElevation, AnimationSpecs.dragHandle, null, textColor, 0L, sheetFooterLambda, impl, 6);

            impl.q(true);
        }
        // When u() returns a scope, its d receives a FeedScreenLambda holding every argument,
        // including i, so the same inputs stay attached to that scope.
        r2.j1_2 recomposeScope = impl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedScreenLambda(sheetExpanded, feedTitle, feedUrl, onFeedUrlConfirmed, interceptView, onSheetExpanded, onShellReady, onFeedUrlChanged, i);
        }
    }

    /**
     * Reads density and Context through impl.k, multiplies the display's heightPixels by
     * Spacers.DisabledAlpha and passes the product to density.T. With 2000 pixels and a factor of
     * 0.5, for example, T receives 1000.
     */
    public static final float computeSheetHeight(r2.l composer) {
        r2.o_2 impl = (r2.o_2) composer;
        impl.c0(-1523475345);
        c5.c density = (c5.c) impl.k(g4.h1_2.h);
        Context context = (Context) impl.k(AndroidCompositionLocals_androidKt.b);
        float screenHeightPx = context.getResources().getDisplayMetrics().heightPixels;
        float result = density.T(screenHeightPx * Spacers.DisabledAlpha);
        impl.q(false);
        return result;
    }

    /**
     * A null view does nothing. When visible, the view shifts up by Spacers.DisabledAlpha times
     * the screen height in pixels; otherwise its translation is reset to 0. Because the value is
     * set rather than added, repeated calls do not accumulate.
     */
    public static final void applySheetTranslation(View view, boolean visible) {
        if (view == null) return;
        float totalTranslation = visible ? -(Spacers.DisabledAlpha * view.getContext().getResources().getDisplayMetrics().heightPixels) : 0f;
        view.setTranslationY(totalTranslation);
    }
}

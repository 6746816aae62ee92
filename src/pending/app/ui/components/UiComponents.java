/*
 * Three functions share one pattern: they build per-parameter masks in 3-bit slots from composer
 * checks, run the body or keep the passed values, then store a restart object on u()'s group.
 * AnimatedPanel fills in defaults: a remembered e2.p2_2 key, colors read through composer.k and
 * values from e2.e0_2. It then forwards to AnimatedPanelLayout with masks shifted for that
 * function's extra leading spec argument. AnimatedPanelLayout remembers an e2.t1_2 holder per spec
 * and invokes a z2.c panel built from its arguments. ActionRow remembers a MeasurePolicyLambda and
 * passes it to d4.z_2.c.
 */
package app.ui.components;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.RestartLambdaGroup;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.MeasurePolicyLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class UiComponents {
    public static final float DefaultSpacing;
    public static final r2.p2_2 sharedState;

    static {
        e2.i1_2 transactionData = new e2.i1_2(2);
        sharedState = new r2.p2_2(transactionData);
        DefaultSpacing = 16;
    }

    public static final void AnimatedPanel(g3.r_2 modifier, e2.p2_2 key, Function2 content, Function2 label, Function3 labelUi, Function2 wrapLeft, int badgeCount, boolean emphasized, n3.q0_2 contentPadding, float labelWeightDp, long contentBgColor, long iconTint, long labelColor, long selectedColor, long disabledLabelColor, z2.c style, r2.l composer, int changed, int changed1) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1135600301);
        // Here changed1 acts as a defaults mask: 1 for modifier, 4 for content, 8 for label and
        // 0x8000 for selectedColor. A set bit forces that parameter's slot in changed (6 for
        // modifier) instead of checking the value.
        int modifierDefault = changed1 & 1;
        int composerFlags;
        g3.r_2 modifier1;
        if (modifierDefault != 0) {
            composerFlags = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 6) == 0) {
            modifier1 = modifier;
            composerFlags = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
            composerFlags = changed;
        }
        // The key slot gets 0x10 unconditionally and is cleared again with ~0x70 before the mask
        // reaches AnimatedPanelLayout.
        int composerFlags2 = composerFlags | 0x10;
        int contentDefault = changed1 & 4;
        Function2 content1;
        if (contentDefault != 0) {
            composerFlags2 = composerFlags | 0x190;
            content1 = content;
        } else if ((changed & 0x180) == 0) {
            content1 = content;
            composerFlags2 |= composerImpl.i(content) ? 256 : 128;
        } else {
            content1 = content;
        }
        int labelDefault = changed1 & 8;
        Function2 label1;
        if (labelDefault != 0) {
            composerFlags2 |= 0xc00;
            label1 = label;
        } else if ((changed & 0xc00) == 0) {
            label1 = label;
            composerFlags2 |= composerImpl.i(label) ? 2048 : 1024;
        } else {
            label1 = label;
        }
        // Fixed values for every slot from 0x6000 upward are ORed in without checking those
        // parameters.
        int composerFlags3 = composerFlags2 | 0x36db6000;
        int selectedColorFlags;
        // f checks selectedColor only when 0x8000 of changed1 is clear, because && stops early; a
        // defaulted selectedColor always gets 65536. badgeSteps adds fixed values for the other
        // slots of the second mask.
        if ((changed1 & 0x8000) == 0 && composerImpl.f(selectedColor)) {
            selectedColorFlags = 131072;
        } else {
            selectedColorFlags = 65536;
        }
        int badgeSteps = selectedColorFlags | 0xc824b2;
        e2.p2_2 key1;
        Function3 labelUi1;
        Function2 wrapLeft1;
        n3.q0_2 contentPadding1;
        // T receives bit 0 of the first mask and whether either mask differs from its fixed
        // pattern under 0x12492493 or 0x492493.
        if (composerImpl.T(composerFlags3 & 1, (0x12492493 & composerFlags3) != 306783378 || (0x492493 & badgeSteps) != 4793490)) {
            composerImpl.Y();
            int defaultSteps = 13107248;
            int layoutFlags;
            int layoutFlags1;
            // With bit 0 of changed set and C() false, the caller's values are kept. layoutFlags1
            // drops the 0xff8e slots, or becomes 13107248 when selectedColor is defaulted, and
            // both paths then clear 0x380000.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                key1 = key;
                wrapLeft1 = wrapLeft;
                contentPadding1 = contentPadding;
                layoutFlags = composerFlags3 & ~0x70;
                layoutFlags1 = ((changed1 & 0x8000) == 0 ? badgeSteps & ~0xff8e : defaultSteps) & ~0x380000;
                labelUi1 = labelUi;
            } else {
                // A default pass always replaces key with a remembered e2.p2_2 built from
                // e2.w0_2.a and a remembered e2.t2_2. It also replaces labelUi, wrapLeft,
                // contentPadding, labelWeightDp, the colors other than selectedColor, emphasized
                // and badgeCount. Content, label and selectedColor change only when their defaults
                // bit is set.
                modifier1 = modifierDefault != 0 ? g3.o_2.b : modifier1;
                e2.x0_2 hashKey = e2.w0_2.a(composerImpl);
                Object cached = composerImpl.Q();
                r2.e_2 empty = r2.k_2.a;
                if (cached == empty) {
                    cached = new e2.t2_2();
                    composerImpl.n0(cached);
                }
                e2.t2_2 configRef = (e2.t2_2) cached;
                Object cachedKey = composerImpl.Q();
                if (cachedKey == empty) {
                    cachedKey = new e2.p2_2(hashKey, configRef);
                    composerImpl.n0(cachedKey);
                }
                key1 = (e2.p2_2) cachedKey;
                layoutFlags = composerFlags3 & ~0x70;
                if (contentDefault != 0) {
                    content1 = e2.e0_2.a;
                }
                if (labelDefault != 0) {
                    label1 = e2.e0_2.b;
                }
                z2.c defaultLabelUi = e2.e0_2.c_3;
                z2.c defaultWrapLeft = e2.e0_2.d;
                contentPadding1 = ((e2.q2_2) composerImpl.k(e2.r2_2.a)).c;
                labelWeightDp = e2.v0.a;
                r2.p2_2 colorsLocal = e2.c0.a;
                contentBgColor = ((e2.b0_2) composerImpl.k(colorsLocal)).f();
                iconTint = e2.c0.b(contentBgColor, composerImpl);
                labelColor = n3.s_2.c(0.32F, ((e2.b0_2) composerImpl.k(e2.c0.a)).d());
                int stepsWithoutDefaults = badgeSteps & ~0xff8e;
                // A defaulted selectedColor comes from b() of the colors local, and defaultSteps
                // keeps 13107248. Otherwise defaultSteps becomes badgeSteps without the 0xff8e
                // slots.
                if ((changed1 & 0x8000) != 0) {
                    selectedColor = ((e2.b0_2) composerImpl.k(colorsLocal)).b();
                } else {
                    defaultSteps = stepsWithoutDefaults;
                }
                // This step must follow the selectedColor step, because disabledLabelColor is
                // derived from the final selectedColor through e2.c0.b, just as iconTint is
                // derived from contentBgColor.
                disabledLabelColor = e2.c0.b(selectedColor, composerImpl);
                emphasized = true;
                layoutFlags1 = defaultSteps & ~0x380000;
                labelUi1 = defaultLabelUi;
                wrapLeft1 = defaultWrapLeft;
                badgeCount = 2;
            }
            composerImpl.r();
            // Shifting left by 3 moves each slot up one place to make room for the prepended spec.
            // A modifier slot of 4 becomes 32, and selectedColor's 131072 becomes 1048576, the
            // values AnimatedPanelLayout records for those parameters. From the second mask only
            // the 0x380000 slot survives; everything else is the constant 0x6000186.
            AnimatedPanelLayout(j1.e_2.i(0, 0.0F, 0.0F, 14), modifier1, key1, content1, label1, labelUi1, wrapLeft1, badgeCount, emphasized, contentPadding1, labelWeightDp, contentBgColor, iconTint, labelColor, selectedColor, disabledLabelColor, style, composerImpl, layoutFlags << 3 & 0x7ffffff0, layoutFlags1 << 3 & 0x380000 | 0x6000186);
        } else {
            composerImpl.W();
            key1 = key;
            wrapLeft1 = wrapLeft;
            labelUi1 = labelUi;
            contentPadding1 = contentPadding;
        }
        r2.j1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            // The restart object gets the resolved values but the caller's changed and changed1.
            endRestartGroup.d = new e2.j2(modifier1, key1, content1, label1, labelUi1, wrapLeft1, badgeCount, emphasized, contentPadding1, labelWeightDp, contentBgColor, iconTint, labelColor, selectedColor, disabledLabelColor, style, changed, changed1);
        }
    }

    public static final void AnimatedPanelLayout(j1.k0_2 spec, g3.r_2 modifier, e2.p2_2 key, Function2 title, Function2 summary, Function3 details, Function2 actions, int badgeCount, boolean expandBoolean, n3.q0_2 contentInset, float labelSpacing, long contentBgColor, long iconTint, long labelColor, long selectedColor, long disabledLabelColor, z2.c content, r2.l composer, int changed, int changed1) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(50073903);
        int composerFlags;
        // Each parameter has a 3-bit slot. When the caller left a slot at 0, the check fills it
        // with the higher value (4, 32, 256, …) if it returns true and with the lower value
        // otherwise. Spec through badgeCount use changed; expandBoolean, contentInset,
        // labelSpacing, the five colors and content use changed1.
        if ((changed & 6) == 0) {
            composerFlags = (composerImpl.g(spec) ? 4 : 2) | changed;
        } else {
            composerFlags = changed;
        }
        if ((changed & 0x30) == 0) {
            composerFlags |= composerImpl.g(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            composerFlags |= composerImpl.g(key) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            composerFlags |= composerImpl.i(title) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            composerFlags |= composerImpl.i(summary) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            composerFlags |= composerImpl.i(details) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            composerFlags |= composerImpl.i(actions) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            composerFlags |= composerImpl.e(badgeCount) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // The last two slots of changed are filled from the constants false and null rather
            // than from a parameter.
            composerFlags |= composerImpl.h(false) ? 67108864 : 33554432;
        }
        int composerFlags2 = (changed & 0x30000000) == 0 ? composerFlags | (composerImpl.i(null) ? 536870912 : 268435456) : composerFlags;
        int composerFlags3;
        if ((changed1 & 6) == 0) {
            composerFlags3 = (composerImpl.h(expandBoolean) ? 4 : 2) | changed1;
        } else {
            composerFlags3 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            composerFlags3 |= composerImpl.g(contentInset) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            composerFlags3 |= composerImpl.d(labelSpacing) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            composerFlags3 |= composerImpl.f(contentBgColor) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            composerFlags3 |= composerImpl.f(iconTint) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            composerFlags3 |= composerImpl.f(labelColor) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            composerFlags3 |= composerImpl.f(selectedColor) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            composerFlags3 |= composerImpl.f(disabledLabelColor) ? 8388608 : 4194304;
        }
        int composerFlags4 = (changed1 & 0x6000000) == 0 ? composerFlags3 | (composerImpl.i(content) ? 67108864 : 33554432) : composerFlags3;
        if (composerImpl.T(composerFlags2 & 1, (composerFlags2 & 0x12492493) != 306783378 || (0x2492493 & composerFlags4) != 38347922)) {
            composerImpl.Y();
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
            }
            composerImpl.r();
            // The holder is rebuilt when the spec slot equals 4 (g(spec) returned true or the
            // caller passed 4) or when Q() returns the marker; a slot value of 2 reuses the stored
            // e2.t1_2.
            int specChanged = (composerFlags2 & 0xe) != 4 ? 0 : 1;
            Object cached = composerImpl.Q();
            if (specChanged != 0 || cached == r2.k_2.a) {
                cached = new e2.t1_2(spec);
                composerImpl.n0(cached);
            }
            e2.t1_2 holder = (e2.t1_2) cached;
            // The panel lambda captures the holder, spec, selectedColor, disabledLabelColor,
            // badgeCount, title, content, actions, summary, details and key.
            z2.c panelContent = z2.d_2.d(-1236753028, new e2.k2(holder, spec, selectedColor, disabledLabelColor, badgeCount, title, content, actions, summary, details, key), composerImpl);
            composerImpl.c0(1400739380);
            // Shifting right by 3 moves modifier's 0x70 slot into 0xe, and 0x30 is added, so a
            // modifier slot of 32 yields 4 | 0x30 = 52.
            panelContent.invoke(modifier, composerImpl, Integer.valueOf(composerFlags2 >> 3 & 0xe | 0x30));
            composerImpl.q(false);
        } else {
            composerImpl.W();
        }
        r2.j1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new e2.l2_2(spec, modifier, key, title, summary, details, actions, badgeCount, expandBoolean, contentInset, labelSpacing, contentBgColor, iconTint, labelColor, selectedColor, disabledLabelColor, content, changed, changed1);
        }
    }

    public static final void ActionRow(int currentIndex, Function2 onCurrentIndexChange, z2.c index, z2.c content, Function2 onIndexChanged, j1.w2_2 labels, Function2 onClick, r2.l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(675142332);
        // The slots hold a constant false in 0xe, then currentIndex, onCurrentIndexChange, index,
        // onIndexChanged, labels and onClick. Every check runs whatever the caller's changed
        // holds, and the results are ORed into it.
        int composerFlags = changed | (composerImpl.h(false) ? 4 : 2) | (composerImpl.e(currentIndex) ? 32 : 16) | (composerImpl.i(onCurrentIndexChange) ? 256 : 128) | (composerImpl.i(index) ? 2048 : 1024)
                | (composerImpl.i(onIndexChanged) ? 131072 : 65536) | (composerImpl.g(labels) ? 1048576 : 524288) | (composerImpl.i(onClick) ? 8388608 : 4194304);
        if (composerImpl.T(composerFlags & 1, (0x492493 & composerFlags) != 4793490)) {
            Object cached = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (cached == empty) {
                // The e2.m2_2 is created once and handed to every MeasurePolicyLambda built later,
                // so rebuilt policies share it.
                cached = new e2.m2_2();
                composerImpl.n0(cached);
            }
            e2.m2_2 clearAction = (e2.m2_2) cached;
            // dirty is true when any tested slot holds its higher value (4, 32, 256, 2048, 131072,
            // 1048576 or 8388608), and | evaluates every test. A dirty pass or the marker from Q()
            // builds and stores a new MeasurePolicyLambda; otherwise the stored one is reused.
            boolean dirty = ((composerFlags & 0x380) == 256) | ((0x380000 & composerFlags) == 1048576) | ((0x70000 & composerFlags) == 131072) | ((composerFlags & 0x70) == 32) | ((composerFlags & 0xe) == 4) | ((0x1c00000 & composerFlags) == 8388608) | ((composerFlags & 0x1c00) == 2048);
            Object contentLambda = composerImpl.Q();
            if (dirty || contentLambda == empty) {
                MeasurePolicyLambda measurePolicy = new MeasurePolicyLambda(onCurrentIndexChange, content, onIndexChanged, currentIndex, labels, clearAction, onClick, index);
                composerImpl.n0(measurePolicy);
                contentLambda = measurePolicy;
            }
            d4.z_2.c(null, (Function2) contentLambda, composerImpl, 0, 1);
        } else {
            composerImpl.W();
        }
        r2.j1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            // The restart object gets the caller's changed and a fixed 2 as its last argument.
            endRestartGroup.d = new RestartLambdaGroup(currentIndex, onCurrentIndexChange, index, content, onIndexChanged, labels, onClick, changed, 2);
        }
    }
}

/*
 * Renders a read-only text field showing the current label, with a clickable overlay and a
 * dropdown that lists one entry per item. acmaMenuSelector keeps a boolean menu-open state across
 * passes and wraps the content in AcmaTheme. renderMenuContent lays out the field, the overlay and
 * the dropdown. renderMenuItems emits the entries, and picking one goes through selectItem, which
 * closes the menu and then passes the item to the caller's callback. The public wrappers at the
 * end forward unchanged to the private bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import java.util.List;

import app.composable.f6_2;
import app.composable.j9_2;
import app.composable.l7_2;
import app.composable.m7_2;
import app.composable.n8_2;

public final class ACMAMenuSelectorKt {

    public static is.z_2 restartAcmaMenuSelector(g3.r_2 modifier, Localized localized, xs.l function1, List list, int changed, int defaults, r2.l composer, int flags) {
        return invokeAcmaMenuSelector(modifier, localized, function1, list, changed, defaults, composer, flags);
    }

    public static final void acmaMenuSelector(g3.r_2 modifier, final Localized localized, final xs.l onItemClick, final List<? extends Localized> items, r2.l composer, final int changed, final int defaults) {
        int dirty;
        g3.r_2 modifier2;
        // The getClass calls throw NullPointerException on a null label, callback or list before
        // the composer is touched.
        localized.getClass();
        onItemClick.getClass();
        items.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1514304293);
        // Compose change flags: two bits per parameter, lowest bit of defaults marks a default modifier
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.g(modifier2) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        // Each parameter has a two-bit slot in changed. If the slot is zero, it is filled from a
        // composer check: 32 or 16 for the label, 256 or 128 for the callback, 2048 or 1024 for
        // the list. Bit 64 of changed picks i over g for the label.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.g(localized) : composerImpl.i(localized)) ? 32 : 16;
        }
        int onItemClickFlags = changed & 384;
        if (onItemClickFlags == 0) {
            dirty |= composerImpl.i(onItemClick) ? 256 : 128;
        }
        int itemsFlags = changed & 3072;
        if (itemsFlags == 0) {
            dirty |= composerImpl.i(items) ? 2048 : 1024;
        }
        // dirty & 1171 equals 1170 only when every slot holds its lower value (2, 16, 128, 1024)
        // and bit 0 is clear. For example, dirty = 1170 makes the condition false and sends
        // control to W instead of building the content.
        if (composerImpl.T(dirty & 1, (dirty & 1171) != 1170)) {
            if ((defaults & 1) != 0) {
                // Bit 0 of defaults replaces the modifier with g3.o_2.b, the same object the
                // content uses as its base modifier.
                modifier2 = g3.o_2.b;
            }
            Object rememberedValue = composerImpl.Q();
            // A new state, starting false, is built only when Q returns the r2.k_2.a marker; it is
            // stored through n0 and reused on later passes.
            if (rememberedValue == r2.k_2.a) {
                rememberedValue = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                composerImpl.n0(rememberedValue);
            }
            r2.v0 mutableBooleanState = (r2.v0) rememberedValue;
            final String accessibilityText = localized.getAccessibilityText();
            // The lambda's arguments follow the parameter order of menuContent.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(289710165, new com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ComposeContentLambda(modifier2, localized, accessibilityText, mutableBooleanState, items, onItemClick), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        r2.j1_2 endRestartGroup2 = composerImpl.u();
        // When u returns a non-null value, its d field gets a lambda holding the resolved modifier
        // and the original changed and defaults. invokeAcmaMenuSelector shows the re-entry form,
        // which ORs bit 0 into changed and passes it through r2.p_2.D.
        if (endRestartGroup2 != null) {
            final g3.r_2 modifier3 = modifier2;
            endRestartGroup2.d = new com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingScreenContentLambda(modifier3, localized, onItemClick, items, changed, defaults, 12);
        }
    }

    private static final boolean acmaMenuSelector$isMenuOpen(r2.v0 mutableBooleanState) {
        return (Boolean) mutableBooleanState.getValue();
    }

    private static final void acmaMenuSelector$setMenuOpen(r2.v0 mutableBooleanState, boolean open) {
        mutableBooleanState.setValue(open);
    }

    private static final is.z_2 acmaMenuSelector$renderMenuContent(g3.r_2 modifier, Localized localized, String str, r2.v0 mutableBooleanState, List list, xs.l function1, r2.l composer, int changed) {
        // The body is built unless the low two bits of changed equal 2.
        boolean shouldRender = (changed & 3) != 2;
        int skipFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipFlag, shouldRender)) {
            // Full width (fraction 1.0), with PADDING_M and PADDING_L as the second and fourth
            // padding values; the other two are 0.
            g3.r_2 paddedModifier = j1.e_2.J(j1.k2.f(modifier, 1.0F), 0.0F, SpacesKt.getPADDING_M(), 0.0F, SpacesKt.getPADDING_L(), 5);
            j1.f2 rowMeasurePolicy = j1.d2_2.a(j1.k_2.a, g3.c.V, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(paddedModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            // The branch on S either creates the node through l(constructor) or calls q0. After
            // that, the measure policy, local map, key hash and modifier are set in that order.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(rowMeasurePolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(localMap, composerImpl, setLocalMap);
            Integer compositeKeyHashValue = compositeKeyHash;
            f4.e_2 setCompositeKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, compositeKeyHashValue, setCompositeKeyHash);
            f4.d_2 applyCompositeKeyHash = f4.g_2.h;
            r2.p_2.y(composerImpl, applyCompositeKeyHash);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(materializedModifier, composerImpl, setModifier);
            g3.o_2 emptyModifier = g3.o_2.b;
            // The inner box is full width, and its height is tied to j1.g1_2.Min so the overlay
            // can match the field.
            g3.r_2 boxModifier = j1.e_2.v(j1.k2.f(emptyModifier, 1.0F), j1.g1_2.Min);
            d4.t0_2 boxMeasurePolicy = j1.q_2.d(g3.c.a, false);
            int boxCompositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 boxLocalMap = composerImpl.m();
            g3.r_2 boxMaterializedModifier = g3.a_2.c(boxModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(boxMeasurePolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(boxLocalMap, composerImpl, setLocalMap);
            // d1.w_2.x performs in one call the key-hash set and apply steps that the outer node
            // does separately.
            d1.w_2.x(boxCompositeKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            r2.p_2.B(boxMaterializedModifier, composerImpl, setModifier);
            g3.r_2 textFieldModifier = j1.k2.f(emptyModifier, 1.0F);
            String displayText = localized.getDisplayText();
            Object rememberedValue = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            // The change handler is stored once and never rebuilt. The field's text always comes
            // from localized.getDisplayText(), so typing cannot change it.
            if (rememberedValue == empty) {
                rememberedValue = new NoOpValueChangeLambda(6);
                composerImpl.n0(rememberedValue);
            }
            xs.l onValueChange = (xs.l) rememberedValue;
            ComposableSingletons$ACMAMenuSelectorKt singletons = ComposableSingletons$ACMAMenuSelectorKt.INSTANCE;
            f6_2.a(displayText, onValueChange, textFieldModifier, false, true, null, null, null, null, singletons.getLambda$1539920438$library(), null, false, null, null, null, false, 0, 0, null, null, composerImpl, 805331376, 0, 8388072);
            // The overlay is sized with fraction 1.0 and clipped with the shape read through
            // composerImpl.k(m7_2.a).
            g3.r_2 clippedModifier = k3.g_2.b(j1.k2.d(emptyModifier, 1.0F), ((l7_2) composerImpl.k(m7_2.a)).a);
            Object rememberedValue2 = composerImpl.Q();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new LabelledMenuLambda(1, mutableBooleanState);
                composerImpl.n0(rememberedValue2);
            }
            g3.r_2 clickableModifier = d1.p_2.m(clippedModifier, false, null, null, (xs.a_2) rememberedValue2, 15);
            boolean textChanged = composerImpl.g(str);
            Object rememberedValue3 = composerImpl.Q();
            // Unlike the other stored lambdas, this one is rebuilt whenever the check on str
            // reports a change, so new accessibility text reaches the semantics block.
            if (textChanged || rememberedValue3 == empty) {
                rememberedValue3 = new ContentDescriptionLambda(str, 0);
                composerImpl.n0(rememberedValue3);
            }
            n8_2.a(n4.q_2.b(clickableModifier, true, (xs.l) rememberedValue3), null, n3.s_2.g, 0L, 0.0F, 0.0F, null, singletons.getLambda$_1509358374$library(), composerImpl, 12583296, 122);
            // Closes the inner box opened by the second g0. The later q(true) closes the outer
            // node, so the two calls must stay in this order.
            composerImpl.q(true);
            // The open flag is read on every pass, so a write to the state decides whether the
            // dropdown shows.
            boolean acmaMenuSelector$isMenuOpen = acmaMenuSelector$isMenuOpen(mutableBooleanState);
            Object rememberedValue4 = composerImpl.Q();
            if (rememberedValue4 == empty) {
                rememberedValue4 = new LabelledMenuLambda(2, mutableBooleanState);
                composerImpl.n0(rememberedValue4);
            }
            // The dropdown's background comes from the theme's material colour r, and its entries
            // come from MenuSelectorItemsContent with the same list, callback and state.
            n2.o_2.a(acmaMenuSelector$isMenuOpen, (xs.a_2) rememberedValue4, d1.p_2.f(emptyModifier, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().r, n3.y_2.b), 0L, null, null, null, 0L, 0.0F, 0.0F, z2.d_2.d(1301330462, new MenuSelectorItemsContent(list, function1, mutableBooleanState, 0), composerImpl), composerImpl, 48, 2040);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * A null argument throws NullPointerException; any other string is ignored and unit is
     * returned.
     */
    private static final is.z_2 acmaMenuSelector$consumeString(String str) {
        str.getClass();
        return is.z_2.a;
    }

    private static final is.z_2 acmaMenuSelector$openMenu(r2.v0 mutableBooleanState) {
        acmaMenuSelector$setMenuOpen(mutableBooleanState, true);
        return is.z_2.a;
    }

    /**
     * Writes str into the semantics receiver through n4.y_2.g. A null receiver throws first.
     */
    private static final is.z_2 acmaMenuSelector$applyTextSemantics(String str, n4.a0_2 semantics) {
        semantics.getClass();
        n4.y_2.g(str, semantics);
        return is.z_2.a;
    }

    private static final is.z_2 acmaMenuSelector$dismissMenu(r2.v0 mutableBooleanState) {
        acmaMenuSelector$setMenuOpen(mutableBooleanState, false);
        return is.z_2.a;
    }

    /**
     * Emits one entry per list element, in list order; an empty list emits none. Elements are cast
     * to Localized, so any other type throws ClassCastException.
     */
    private static final is.z_2 acmaMenuSelector$renderMenuItems(List list, xs.l function1, r2.v0 mutableBooleanState, j1.z_2 columnScope, r2.l composer, int changed) {
        columnScope.getClass();
        // 0x11 is 17, so the body is skipped only when bits 0 and 4 give exactly 16.
        boolean shouldRender = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipFlag, shouldRender)) {
            for (Localized localized : (List<Localized>) list) {
                z2.c composableLambda = z2.d_2.d(-1658477334, new DeleteIdentityContinuation(1, localized), composerImpl);
                // The click handler is rebuilt if either the callback or the item check reports a
                // change. Otherwise the stored one is reused, so it keeps the state object it was
                // built with.
                boolean itemChanged = composerImpl.g(function1) | composerImpl.i(localized);
                Object rememberedValue = composerImpl.Q();
                if (itemChanged || rememberedValue == r2.k_2.a) {
                    rememberedValue = new com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BackToTopLambda(function1, localized, mutableBooleanState, 10);
                    composerImpl.n0(rememberedValue);
                }
                n2.o_2.b(composableLambda, (xs.a_2) rememberedValue, null, null, false, null, null, composerImpl, 6, 508);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Shows only the item's display text; the other arguments are defaults.
     */
    private static final is.z_2 acmaMenuSelector$renderItemLabel(Localized localized, r2.l composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int skipFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipFlag, shouldRender)) {
            j9_2.b(localized.getDisplayText(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * The state is set to closed before the callback runs, so the menu is already marked closed
     * even if the callback throws.
     */
    private static final is.z_2 acmaMenuSelector$selectItem(xs.l function1, Localized localized, r2.v0 mutableBooleanState) {
        acmaMenuSelector$setMenuOpen(mutableBooleanState, false);
        function1.invoke(localized);
        return is.z_2.a;
    }

    /**
     * The flags argument is not passed on; only changed, with bit 0 forced on through r2.p_2.D,
     * and defaults reach acmaMenuSelector.
     */
    private static final is.z_2 invokeAcmaMenuSelector(g3.r_2 modifier, Localized localized, xs.l function1, List list, int changed, int defaults, r2.l composer, int flags) {
        acmaMenuSelector(modifier, localized, function1, list, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Public forwarders like this one expose each private body under another name and pass every
     * argument through unchanged.
     */
    public static is.z_2 menuItemsContent(List list, xs.l function1, r2.v0 mutableBooleanState, j1.z_2 columnScope, r2.l composer, int changed) {
        return acmaMenuSelector$renderMenuItems(list, function1, mutableBooleanState, columnScope, composer, changed);
    }

    public static is.z_2 menuContent(g3.r_2 modifier, Localized localized, String str, r2.v0 mutableBooleanState, List list, xs.l function1, r2.l composer, int changed) {
        return acmaMenuSelector$renderMenuContent(modifier, localized, str, mutableBooleanState, list, function1, composer, changed);
    }

    public static is.z_2 ignoreDisplayTextChange(String str) {
        return acmaMenuSelector$consumeString(str);
    }

    public static is.z_2 itemLabel(Localized localized, r2.l composer, int changed) {
        return acmaMenuSelector$renderItemLabel(localized, composer, changed);
    }

    /**
     * Sets the shared state to false, the same write selectItem makes before calling back.
     */
    public static is.z_2 closeMenu(r2.v0 mutableBooleanState) {
        return acmaMenuSelector$dismissMenu(mutableBooleanState);
    }

    public static is.z_2 selectMenuItem(xs.l function1, Localized localized, r2.v0 mutableBooleanState) {
        return acmaMenuSelector$selectItem(function1, localized, mutableBooleanState);
    }

    public static is.z_2 describeMenuText(String str, n4.a0_2 semantics) {
        return acmaMenuSelector$applyTextSemantics(str, semantics);
    }

    /**
     * Sets the shared state to true, which makes the next pass render the dropdown open.
     */
    public static is.z_2 showMenu(r2.v0 mutableBooleanState) {
        return acmaMenuSelector$openMenu(mutableBooleanState);
    }
}

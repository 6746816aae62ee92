/*
 * Two search-bar composables live here: a compact bordered row (ACMACompactSearchBar) with a
 * search icon, a basic text field and a clear button, and a themed full text field (ACMASearchBar)
 * whose leading and trailing content can be replaced. Both run the same sequence: record change
 * bits for each parameter, resolve defaults, remember callbacks and focus objects in composer
 * slots, emit the UI, then register a restart lambda that re-enters the same entry point with the
 * resolved arguments. The private lambda bodies draw the placeholder, icons and clear button, and
 * handle the keyboard search action, which hides the keyboard, clears focus and then runs a caller
 * callback. The public static methods at the end each forward to one of those private bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import g4.h2;

import gm.d6;
import gm.u_2;

import j1.s0_2;

import focus.m_2;

import app.composable.a4_2;
import app.composable.c9_2;
import app.composable.e9_2;
import app.composable.j9_2;
import app.composable.t_2;
import app.composable.z8_2;

public final class ACMASearchBarKt {

    /**
     * Composes the compact bar. Only query and onQueryChange are required. Bits of defaults mark
     * the parameters that take their default values: 4 modifier, 8 placeholder, 0x10 onClick, 0x20
     * onTrailingClick, 0x40 onLeadingClick, 0x80 enabled, 0x100 testTag. changed carries what the
     * caller already knows about each argument, in three-bit slots starting at bit 1. Bit 0 of
     * changed is set on the restart path so that arguments resolved in an earlier pass are reused.
     */
    public static final void ACMACompactSearchBar(String query, xs.l onQueryChange, g3.r_2 modifier,
            String placeholder, xs.a_2 onClick, xs.a_2 onTrailingClick, xs.a_2 onLeadingClick, boolean enabled,
            String testTag, r2.l composer, int changed, int defaults) {
        // getClass() on query and onQueryChange throws NullPointerException when either is null,
        // before anything is written to the composer.
        query.getClass();
        onQueryChange.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        // e0 opens this function's restart group with a fixed key. u() near the end closes it, and
        // both the composing path and the skipping path reach that call, so the group stays
        // balanced.
        composerImpl.e0(-1272585582);
        // Change-tracking bits for each parameter
        int dirty;
        // A slot is filled only when the caller left it at zero. The value 4 means the composer's
        // g() found query changed and 2 means it is the same, so dirty becomes changed | 4 or
        // changed | 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onQueryChange) ? 32 : 16;
        }
        // A defaulted parameter gets both bits of its slot (0x180 for the modifier), so it counts
        // as unchanged and is never compared. Otherwise g() compares the modifier and the slot
        // gets 256 (changed) or 128 (same).
        int modifierDefault = defaults & 4;
        g3.r_2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        String currentPlaceholder;
        // Unlike the other defaulted parameters, a defaulted placeholder is marked 1024 (same)
        // rather than with both bits. Its slot is cleared again once the default value has been
        // chosen.
        if ((changed & 0xc00) == 0) {
            int placeholderBits;
            if ((defaults & 8) == 0) {
                currentPlaceholder = placeholder;
                if (composerImpl.g(placeholder)) {
                    placeholderBits = 2048;
                } else {
                    placeholderBits = 1024;
                }
            } else {
                currentPlaceholder = placeholder;
                placeholderBits = 1024;
            }
            dirty |= placeholderBits;
        } else {
            currentPlaceholder = placeholder;
        }
        int onClickDefault = defaults & 0x10;
        xs.a_2 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x6000;
            currentOnClick = onClick;
        } else if ((changed & 0x6000) == 0) {
            currentOnClick = onClick;
            // Lambdas are compared with i() rather than g(). The result still lands in the slot's
            // two bits: 16384 or 8192 for onClick.
            dirty |= composerImpl.i(onClick) ? 16384 : 8192;
        } else {
            currentOnClick = onClick;
        }
        int onTrailingClickDefault = defaults & 0x20;
        xs.a_2 currentOnTrailingClick;
        if (onTrailingClickDefault != 0) {
            dirty |= 0x30000;
            currentOnTrailingClick = onTrailingClick;
        } else if ((0x30000 & changed) == 0) {
            currentOnTrailingClick = onTrailingClick;
            dirty |= composerImpl.i(onTrailingClick) ? 131072 : 65536;
        } else {
            currentOnTrailingClick = onTrailingClick;
        }
        int onLeadingClickDefault = defaults & 0x40;
        if (onLeadingClickDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.i(onLeadingClick) ? 1048576 : 524288;
        }
        int enabledDefault = defaults & 0x80;
        if (enabledDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            // Booleans are compared through h(). enabled occupies bits 22–24, giving 8388608 for
            // changed and 4194304 for same.
            dirty |= composerImpl.h(enabled) ? 8388608 : 4194304;
        }
        int testTagDefault = defaults & 0x100;
        if (testTagDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.g(testTag) ? 67108864 : 33554432;
        }
        xs.a_2 currentOnLeadingClick;
        String currentTestTag;
        // The mask keeps bit 0 and the low "same" bit of all nine slots. A skip is possible only
        // when dirty & 0x2492493 equals 0x2492492, meaning every slot has that bit and bit 0 is
        // clear. A single changed argument, for example query holding 4 instead of 2, clears bit 1
        // and forces composition. The composer's T() makes the final decision; when it declines,
        // the else branch only calls W().
        if (composerImpl.T(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            // Y() and r() bracket the default resolution below.
            composerImpl.Y();
            g3.o_2 emptyModifier = g3.o_2.b;
            // r2.k_2.a is the value Q() returns for a slot that has never been written. Every
            // remember step in this function compares against it.
            r2.e_2 empty = r2.k_2.a;
            // When bit 0 of changed is set and C() is false, the arguments came from the restart
            // lambda and already hold resolved defaults. They are therefore used as given instead
            // of being recomputed.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                currentTestTag = testTag;
                // When the placeholder was defaulted, its slot is cleared so the bits no longer
                // claim the value is unchanged.
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
                currentOnLeadingClick = onLeadingClick;
            } else {
                // Fresh default resolution gives the empty modifier g3.o_2.b, the localized SEARCH
                // string as placeholder, remembered callbacks, enabled = true and a null test tag.
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier;
                }
                if ((defaults & 8) != 0) {
                    currentPlaceholder = Strings.SEARCH.localized();
                    dirty &= ~0x1c00;
                }
                if (onClickDefault != 0) {
                    // Each default callback is created once and stored with n0(). Later passes
                    // read the same instance back through Q(), so the callback's identity stays
                    // the same across recompositions. It is never rebuilt, because the only
                    // rebuild condition is an unwritten slot.
                    Object slot = composerImpl.Q();
                    if (slot == empty) {
                        slot = new EmptyActionLambda(5);
                        composerImpl.n0(slot);
                    }
                    currentOnClick = (xs.a_2) slot;
                }
                if (onTrailingClickDefault != 0) {
                    Object slot = composerImpl.Q();
                    if (slot == empty) {
                        slot = new EmptyActionLambda(6);
                        composerImpl.n0(slot);
                    }
                    currentOnTrailingClick = (xs.a_2) slot;
                }
                if (onLeadingClickDefault != 0) {
                    Object slot = composerImpl.Q();
                    if (slot == empty) {
                        slot = new EmptyActionLambda(2);
                        composerImpl.n0(slot);
                    }
                    currentOnLeadingClick = (xs.a_2) slot;
                } else {
                    currentOnLeadingClick = onLeadingClick;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (testTagDefault != 0) {
                    // With a null tag, no test-tag modifier is added to the text field below.
                    currentTestTag = null;
                } else {
                    currentTestTag = testTag;
                }
            }
            composerImpl.r();
            // The theme colors, the rounded shape built from PADDING_M_M, and the focus manager
            // and keyboard controller read from composition locals are shared by the row, the text
            // field and the keyboard action.
            ACMAColors.ExtendedColorScheme colorScheme = ACMAThemeKt.colorScheme(composerImpl, 0);
            r1.e_2 shape = r1.f_2.a(SpacesKt.getPADDING_M_M());
            m_2 focusManager = (m_2) composerImpl.k(g4.h1_2.i);
            h2 keyboardController = (h2) composerImpl.k(g4.h1_2.p);
            // One focus requester is remembered for this call site. The row's click lambda is
            // built with it, and the field's modifier is attached to it.
            Object focusRequesterSlot = composerImpl.Q();
            if (focusRequesterSlot == empty) {
                focusRequesterSlot = new l3.y_2();
                composerImpl.n0(focusRequesterSlot);
            }
            l3.y_2 focusRequester = (l3.y_2) focusRequesterSlot;
            // The caller's modifier is extended in order with a 1.0F fraction, a PADDING_XXXL
            // dimension, the shape, the color n3.s_2.g, and finally an OUTLINE_BUTTON_BORDER-wide
            // border in material.B that follows the same shape.
            g3.r_2 borderedModifier = d1.p_2.g(d1.p_2.f(k3.g_2.b(j1.k2.h(j1.k2.f(currentModifier, 1.0F),
                    SpacesKt.getPADDING_XXXL()), shape), n3.s_2.g, n3.y_2.b), SpacesKt.getOUTLINE_BUTTON_BORDER(),
                    colorScheme.getMaterial().B, shape);
            // The click lambda is remembered only on first composition. It captures only the
            // remembered focusRequester, which never changes, so nothing requires a rebuild.
            Object clickSlot = composerImpl.Q();
            if (clickSlot == empty) {
                clickSlot = new FocusRequestLambda(1, focusRequester);
                composerImpl.n0(clickSlot);
            }
            // The row takes clicks only when enabled, gets a PADDING_M padding with 0.0F in the
            // second position, and carries the test tag CompactSearchTextField.
            g3.r_2 rowModifier = g4.h0_2.z(j1.e_2.H(d1.p_2.m(borderedModifier, enabled, null, null,
                    (xs.a_2) clickSlot, 14), SpacesKt.getPADDING_M(), 0.0F, 2), "CompactSearchTextField");
            g3.i_2 verticalAlignment = g3.c.W;
            s0_2 arrangement = j1.k_2.a;
            // The row's measure policy spaces children by PADDING_S and aligns them with g3.c.W.
            j1.f2 rowMeasurePolicy = j1.d2_2.a(j1.k_2.h(SpacesKt.getPADDING_S()), verticalAlignment, composerImpl, 54);
            // Node emission follows a fixed order. First it reads the composite key hash, the
            // local map and the materialized modifier. Then g0() opens a node, which is created
            // through the constructor when S reports that the composer is inserting, or reused
            // with q0() otherwise. Finally the measure policy, locals, key hash and modifier are
            // pushed, in that order. The node closes at q(true) after its children.
            int hashCode = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(rowModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, hashCode, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            // Children are emitted in this order: the search icon sized by PADDING_L, the text
            // field, then either the clear button or an empty element sized from the same
            // PADDING_XXXL value.
            t3.f_2 searchIcon = d6.a();
            String searchLabel = Strings.SEARCH.localized();
            long iconTint = colorScheme.getMaterial().s;
            a4_2.b(searchIcon, searchLabel, j1.k2.q(emptyModifier, SpacesKt.getPADDING_L()), iconTint, composerImpl, 384,
                    0);
            // The field text uses bodyMedium recolored to material.q; the cursor brush uses
            // material.a.
            q4.r0_2 textStyle = q4.r0_2.a(ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(),
                    colorScheme.getMaterial().q, 0L, null, null, null, 0L, 0L, 0, 0L, null, null, 16777214);
            n3.s0_2 cursorBrush = new n3.s0_2(colorScheme.getMaterial().a);
            s1.t0_2 keyboardOptions = new s1.t0_2(null, 1, 3, 115);
            // The keyboard search action is rebuilt when the keyboard controller or focus manager
            // changes, or when onClick's slot reads exactly 16384 (changed). A defaulted onClick
            // has 0x6000 in that slot and never forces a rebuild; its remembered default is stable
            // anyway.
            boolean searchActionChanged = composerImpl.g(keyboardController) | composerImpl.i(focusManager)
                    | (dirty & 0xe000) == 16384;
            Object searchActionSlot = composerImpl.Q();
            if (searchActionChanged || searchActionSlot == empty) {
                searchActionSlot = new KeyboardSearchActionLambda(keyboardController, focusManager, currentOnClick, 0);
                composerImpl.n0(searchActionSlot);
            }
            xs.l onSearchAction = (xs.l) searchActionSlot;
            // Of the keyboard-action positions, only the third holds a callback: the remembered
            // search action.
            s1.s0_2 keyboardActions = new s1.s0_2(null, null, onSearchAction, null, 47);
            // The field's weight comes from FLOAT_XXS. The test is negated, so a weight that is
            // not above zero, including NaN, is reported through k1.a_2.a. A value above
            // Float.MAX_VALUE, which only positive infinity can be, is clamped to Float.MAX_VALUE.
            float weight = SpacesKt.getFLOAT_XXS();
            if (!(weight > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            g3.r_2 weightedModifier = l3.d_2.j(new j1.k1_2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                    focusRequester);
            // onLeadingClick sits in bits 19–21 (mask 0x380000). The focus lambda is rebuilt only
            // when that slot equals 1048576, which is the "changed" value 4 shifted left by 18.
            int focusActionChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object focusActionSlot = composerImpl.Q();
            if (focusActionChanged != 0 || focusActionSlot == empty) {
                focusActionSlot = new FocusEventLambda(0, currentOnLeadingClick);
                composerImpl.n0(focusActionSlot);
            }
            // The focus-event lambda is added after the weight and the focus requester, on the
            // same modifier that goes to the text field.
            g3.r_2 fieldModifier = l3.d_2.t(weightedModifier, (xs.l) focusActionSlot);
            // The test-tag modifier is added only for a non-null tag. The flags pass on what is
            // known about the arguments. The query bits (0xe) and onQueryChange bits (0x70) stay
            // in place. The enabled bits move down by 12, from bits 22–24 to 0x1c00, the slot of
            // the callee's fourth argument, which is enabled. 0x6000000 marks the literal true in
            // the ninth position as static.
            s1.h_2.a(query, onQueryChange, currentTestTag != null ? g4.h0_2.z(fieldModifier, currentTestTag) : fieldModifier,
                    enabled, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null,
                    null, cursorBrush,
                    z2.d_2.d(-1586935693,
                    new com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.PlaceholderDecorationLambda(query,
                    currentPlaceholder, colorScheme, 4), composerImpl), composerImpl,
                    dirty & 0xe | 0x6000000 | dirty & 0x70 | dirty >> 12 & 0x1c00, 196608, 15888);
            // The clear button appears only for a non-empty query. Each branch opens its own group
            // with a distinct key, so the composer can tell which branch produced the stored
            // slots.
            if (query.length() > 0) {
                composerImpl.c0(-2005212942);
                // onTrailingClick's slot, bits 16–18, is shifted down by 15 into bits 1–3. That is
                // the slot of t_2.k's first argument, which is this callback. 0x180030 sets flags
                // for later arguments.
                t_2.k(currentOnTrailingClick, j1.k2.q(emptyModifier, SpacesKt.getPADDING_XXXL()), false, null, null,
                        z2.d_2.d(-1580487569, new ClearIconLambda(colorScheme, 0), composerImpl), composerImpl,
                        dirty >> 15 & 0xe | 0x180030, 60);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-2004776214);
                j1.e_2.h(j1.k2.u(emptyModifier, SpacesKt.getPADDING_XXXL()), composerImpl);
                composerImpl.q(false);
            }
            // Closes the row node opened by g0().
            composerImpl.q(true);
        } else {
            // On a skipped pass nothing is emitted, and the restart lambda below receives the
            // arguments exactly as passed.
            composerImpl.W();
            currentOnLeadingClick = onLeadingClick;
            currentTestTag = testTag;
        }
        // u() closes the group opened by e0(). A non-null scope gets a lambda holding the resolved
        // arguments plus the original changed and defaults, so a later recomposition re-enters
        // with the same values.
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new CompactSearchBarRestartLambda(query, onQueryChange, currentModifier, currentPlaceholder,
                    currentOnClick, currentOnTrailingClick, currentOnLeadingClick, enabled, currentTestTag, changed,
                    defaults);
        }
    }

    private static final is.z_2 ACMACompactSearchBar$lambda$0$0() {
        return is.z_2.a;
    }

    private static final is.z_2 ACMACompactSearchBar$lambda$1$0() {
        return is.z_2.a;
    }

    private static final is.z_2 ACMACompactSearchBar$lambda$2$0() {
        return is.z_2.a;
    }

    /**
     * Requests focus through l3.y_2.b on the captured focus requester.
     */
    private static final is.z_2 ACMACompactSearchBar$lambda$4$0(l3.y_2 focusRequester) {
        l3.y_2.b(focusRequester);
        return is.z_2.a;
    }

    /**
     * Keyboard search handler for the compact bar. It hides the keyboard when a controller is
     * present, since the controller may be null. It then clears focus through the focus manager
     * and only after that runs onClick. scope is only null-checked.
     */
    private static final is.z_2 ACMACompactSearchBar$lambda$5$0$0(h2 keyboardController, m_2 focusManager,
            xs.a_2 onClick, s1.r0_2 scope) {
        scope.getClass();
        if (keyboardController != null) {
            ((g4.j1_2) keyboardController).a();
        }
        m_2.a(focusManager);
        onClick.invoke();
        return is.z_2.a;
    }

    /**
     * Runs onLeadingClick on every focus event whose state reports b() as true, not only the first
     * one; events where b() is false do nothing.
     */
    private static final is.z_2 ACMACompactSearchBar$lambda$5$1$0(xs.a_2 onLeadingClick, l3.c0 focusState) {
        focusState.getClass();
        if (((l3.d0_2) focusState).b()) {
            onLeadingClick.invoke();
        }
        return is.z_2.a;
    }

    /**
     * Decoration for the compact field: a box aligned with g3.c.y. It shows the placeholder in
     * material.s with bodyMedium only while query is empty, then always composes innerTextField.
     */
    private static final is.z_2 ACMACompactSearchBar$lambda$5$3(String query, String placeholder,
            ACMAColors.ExtendedColorScheme colorScheme, xs.p_2 innerTextField, r2.l composer, int changed) {
        innerTextField.getClass();
        // innerTextField's slot is filled the same way as in the outer functions: 4 if i() sees it
        // changed, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= ((r2.o_2) composer).i(innerTextField) ? 4 : 2;
        }
        // A skip needs bit 0 clear and bits 1 and 4 both set, so that changed & 0x13 equals 18. A
        // changed innerTextField has 4 instead of 2 in its slot and therefore forces composition.
        boolean shouldCompose = (changed & 0x13) != 18;
        int skipBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipBit, shouldCompose)) {
            d4.t0_2 measurePolicy = j1.q_2.d(g3.c.y, false);
            int hashCode = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(g3.o_2.b, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, hashCode, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            // The empty-query branch and the other branch use different group keys. The second
            // group is empty but is still opened and closed, so both branches leave the same group
            // nesting.
            if (query.length() == 0) {
                composerImpl.c0(-863127834);
                j9_2.b(placeholder, null, colorScheme.getMaterial().s, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(), composerImpl, 0, 0,
                        131066);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-862878935);
                composerImpl.q(false);
            }
            // innerTextField is invoked after the placeholder, with its own slot bits (changed &
            // 0xe), so it comes after the placeholder among the box's children.
            d1.w_2.y(changed & 0xe, innerTextField, composerImpl, true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Clear icon for the compact button: the u_2.a() vector labelled with the localized
     * SEARCH_CLEAR string, sized by PADDING_L and tinted material.s. Only bits 0 and 1 are checked
     * for skipping.
     */
    private static final is.z_2 ACMACompactSearchBar$lambda$5$4(ACMAColors.ExtendedColorScheme colorScheme,
            r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int skipBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipBit, shouldCompose)) {
            t3.f_2 clearIcon = u_2.a();
            String clearLabel = Strings.SEARCH_CLEAR.localized();
            long iconTint = colorScheme.getMaterial().s;
            a4_2.b(clearIcon, clearLabel, j1.k2.q(g3.o_2.b, SpacesKt.getPADDING_L()), iconTint, composerImpl, 384, 0);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Restart body. It re-enters ACMACompactSearchBar with bit 0 added to changed through
     * r2.p_2.D, which sends the call down the reuse branch of the default resolution.
     */
    private static final is.z_2 ACMACompactSearchBar$lambda$6(String query, xs.l onQueryChange, g3.r_2 modifier,
            String placeholder, xs.a_2 onClick, xs.a_2 onTrailingClick, xs.a_2 onLeadingClick, boolean enabled,
            String testTag, int changed, int defaults, r2.l composer, int changed2) {
        ACMACompactSearchBar(query, onQueryChange, modifier, placeholder, onClick, onTrailingClick, onLeadingClick,
                enabled, testTag, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Composes the full search bar. Eleven parameters precede the composer, more than the ten
     * slots one int can hold next to bit 0, so trailingContent's slot lives in changed2. Bits of
     * defaults: 1 modifier, 2 query (empty string), 4 enabled (true), 8 placeholder, 0x10
     * onSearch, 0x20 onQueryChange, 0x40 onTrailingClick, 0x80 onLeadingClick, 0x100
     * onFocusChange, 0x200 leadingContent, 0x400 trailingContent.
     */
    public static final void ACMASearchBar(g3.r_2 modifier, String query, boolean enabled, String placeholder,
            xs.a_2 onSearch, xs.l onQueryChange, xs.a_2 onTrailingClick, xs.a_2 onLeadingClick, xs.l onFocusChange,
            xs.p_2 leadingContent, xs.p_2 trailingContent, r2.l composer, int changed, int changed2, int defaults) {
        int dirty = changed;
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1477055235);
        // Change-tracking bits for each parameter
        int modifierDefault = defaults & 1;
        g3.r_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int queryDefault = defaults & 2;
        String currentQuery;
        if (queryDefault != 0) {
            dirty |= 0x30;
            currentQuery = query;
        } else if ((changed & 0x30) == 0) {
            currentQuery = query;
            dirty |= composerImpl.g(query) ? 32 : 16;
        } else {
            currentQuery = query;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(enabled) ? 256 : 128;
        }
        String currentPlaceholder;
        // As in the compact bar, a defaulted placeholder is marked 1024 (same) rather than with
        // both bits.
        if ((changed & 0xc00) == 0) {
            int placeholderBits;
            if ((defaults & 8) == 0) {
                currentPlaceholder = placeholder;
                if (composerImpl.g(placeholder)) {
                    placeholderBits = 2048;
                } else {
                    placeholderBits = 1024;
                }
            } else {
                currentPlaceholder = placeholder;
                placeholderBits = 1024;
            }
            dirty |= placeholderBits;
        } else {
            currentPlaceholder = placeholder;
        }
        int onSearchDefault = defaults & 0x10;
        xs.a_2 currentOnSearch;
        if (onSearchDefault != 0) {
            dirty |= 0x6000;
            currentOnSearch = onSearch;
        } else if ((changed & 0x6000) == 0) {
            currentOnSearch = onSearch;
            dirty |= composerImpl.i(onSearch) ? 16384 : 8192;
        } else {
            currentOnSearch = onSearch;
        }
        int onQueryChangeDefault = defaults & 0x20;
        if (onQueryChangeDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.i(onQueryChange) ? 131072 : 65536;
        }
        int onTrailingClickDefault = defaults & 0x40;
        if (onTrailingClickDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.i(onTrailingClick) ? 1048576 : 524288;
        }
        int onLeadingClickDefault = defaults & 0x80;
        if (onLeadingClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.i(onLeadingClick) ? 8388608 : 4194304;
        }
        int onFocusChangeDefault = defaults & 0x100;
        if (onFocusChangeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.i(onFocusChange) ? 67108864 : 33554432;
        }
        int leadingContentDefault = defaults & 0x200;
        if (leadingContentDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.i(leadingContent) ? 536870912 : 268435456;
        }
        int trailingContentDefault = defaults & 0x400;
        int dirty2;
        if (trailingContentDefault != 0) {
            // trailingContent takes slot 0 of changed2 (bits 1–2). A default sets 6 there; a
            // comparison gives 4 or 2.
            dirty2 = changed2 | 6;
        } else if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composerImpl.i(trailingContent) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        boolean resolvedEnabled = true;
        xs.l currentOnFocusChange;
        xs.a_2 currentOnTrailingClick;
        xs.l currentOnQueryChange;
        xs.p_2 currentLeadingContent;
        xs.p_2 currentTrailingContent;
        xs.a_2 currentOnLeadingClick;
        // The mask 0x12492493 covers bit 0 and the "same" bit of all ten slots in dirty, and
        // dirty2 & 3 covers bit 0 and the single slot in dirty2. Both must read as all-unchanged
        // before a skip is allowed. For example, a changed trailingContent makes dirty2 & 3 equal
        // 0 instead of 2, which forces composition.
        if (composerImpl.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 3) != 2)) {
            composerImpl.Y();
            // This is the reuse branch, as in the compact bar. enabled keeps its passed value
            // here, because resolvedEnabled is copied back only in the other branch.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                currentOnQueryChange = onQueryChange;
                currentOnTrailingClick = onTrailingClick;
                currentOnLeadingClick = onLeadingClick;
                currentOnFocusChange = onFocusChange;
                currentLeadingContent = leadingContent;
                currentTrailingContent = trailingContent;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = g3.o_2.b;
                }
                if (queryDefault != 0) {
                    currentQuery = "";
                }
                // resolvedEnabled starts as true, so a defaulted enabled resolves to true and any
                // other call takes the passed value.
                if (enabledDefault == 0) {
                    resolvedEnabled = enabled;
                }
                if ((defaults & 8) != 0) {
                    currentPlaceholder = Strings.SEARCH.localized();
                }
                r2.e_2 empty = r2.k_2.a;
                if (onSearchDefault != 0) {
                    Object slot = composerImpl.Q();
                    if (slot == empty) {
                        slot = new EmptyActionLambda(1);
                        composerImpl.n0(slot);
                    }
                    currentOnSearch = (xs.a_2) slot;
                }
                // The default onQueryChange is a remembered StringActionLambda, so the text field
                // gets a stable handler even when the caller supplies none.
                if (onQueryChangeDefault != 0) {
                    Object slot = composerImpl.Q();
                    if (slot == empty) {
                        slot = new StringActionLambda(7);
                        composerImpl.n0(slot);
                    }
                    currentOnQueryChange = (xs.l) slot;
                } else {
                    currentOnQueryChange = onQueryChange;
                }
                if (onTrailingClickDefault != 0) {
                    Object slot = composerImpl.Q();
                    if (slot == empty) {
                        slot = new EmptyActionLambda(3);
                        composerImpl.n0(slot);
                    }
                    currentOnTrailingClick = (xs.a_2) slot;
                } else {
                    currentOnTrailingClick = onTrailingClick;
                }
                if (onLeadingClickDefault != 0) {
                    Object slot = composerImpl.Q();
                    if (slot == empty) {
                        slot = new EmptyActionLambda(4);
                        composerImpl.n0(slot);
                    }
                    currentOnLeadingClick = (xs.a_2) slot;
                } else {
                    currentOnLeadingClick = onLeadingClick;
                }
                // Defaulted onFocusChange, leadingContent and trailingContent become null.
                // searchBarContent adds no focus modifier for a null onFocusChange.
                // searchLeadingContent and searchTrailingContent fall back to their built-in icon
                // and clear button when given null content.
                currentOnFocusChange = onFocusChangeDefault != 0 ? null : onFocusChange;
                currentLeadingContent = leadingContentDefault != 0 ? null : leadingContent;
                if (trailingContentDefault != 0) {
                    currentTrailingContent = null;
                } else {
                    currentTrailingContent = trailingContent;
                }
                enabled = resolvedEnabled;
            }
            composerImpl.r();
            ACMAColors.ExtendedColorScheme colorScheme = ACMAThemeKt.colorScheme(composerImpl, 0);
            // The shape built from PADDING_M_L is later passed to searchBarContent in its
            // contentPadding parameter.
            r1.e_2 shape = r1.f_2.a(SpacesKt.getPADDING_M_L());
            m_2 focusManager = (m_2) composerImpl.k(g4.h1_2.i);
            h2 keyboardController = (h2) composerImpl.k(g4.h1_2.p);
            // Java lambdas may capture only effectively final locals, and the current* variables
            // are reassigned above. Each one is therefore copied into a local that is never
            // reassigned before the theme content lambda captures it.
            g3.r_2 contentModifier = currentModifier;
            xs.a_2 contentOnSearch = currentOnSearch;
            xs.l contentOnFocusChange = currentOnFocusChange;
            xs.a_2 contentOnTrailingClick = currentOnTrailingClick;
            String contentQuery = currentQuery;
            xs.l contentOnQueryChange = currentOnQueryChange;
            boolean contentEnabled = enabled;
            String contentPlaceholder = currentPlaceholder;
            xs.p_2 contentLeading = currentLeadingContent;
            xs.p_2 contentTrailing = currentTrailingContent;
            xs.a_2 contentOnLeadingClick = currentOnLeadingClick;
            // All visible UI is composed inside AcmaTheme_KTwxG1Y. Its content lambda is wrapped
            // by z2.d_2.d with a fixed key and forwards to searchBarContentWrapper.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(-1362103607,
                    (xs.p_2) (innerComposer, innerChanged) -> searchBarContentWrapper(contentModifier, contentOnSearch,
                    colorScheme, shape, contentOnFocusChange, keyboardController, focusManager, contentOnTrailingClick,
                    contentQuery, contentOnQueryChange, contentEnabled, contentPlaceholder, contentLeading,
                    contentTrailing, contentOnLeadingClick, (r2.l) innerComposer, (Integer) innerChanged),
                    composerImpl), composerImpl, 384, 3);
        } else {
            // On a skipped pass nothing is emitted, and the restart lambda receives the arguments
            // exactly as passed.
            composerImpl.W();
            currentOnQueryChange = onQueryChange;
            currentOnLeadingClick = onLeadingClick;
            currentTrailingContent = trailingContent;
            currentOnTrailingClick = onTrailingClick;
            currentOnFocusChange = onFocusChange;
            currentLeadingContent = leadingContent;
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The same capture rule forces these copies. The restart lambda re-enters through
            // searchBarUpdate and searchBarChanged with the resolved arguments and the original
            // changed, changed2 and defaults.
            g3.r_2 restartModifier = currentModifier;
            String restartQuery = currentQuery;
            boolean restartEnabled = enabled;
            String restartPlaceholder = currentPlaceholder;
            xs.a_2 restartOnSearch = currentOnSearch;
            xs.l restartOnQueryChange = currentOnQueryChange;
            xs.a_2 restartOnTrailingClick = currentOnTrailingClick;
            xs.a_2 restartOnLeadingClick = currentOnLeadingClick;
            xs.l restartOnFocusChange = currentOnFocusChange;
            xs.p_2 restartLeading = currentLeadingContent;
            xs.p_2 restartTrailing = currentTrailingContent;
            scope.d = (innerComposer, innerChanged) -> searchBarUpdate(restartModifier, restartQuery, restartEnabled,
                    restartPlaceholder, restartOnSearch, restartOnQueryChange, restartOnTrailingClick,
                    restartOnLeadingClick, restartOnFocusChange, restartLeading, restartTrailing, changed, changed2,
                    defaults, (r2.l) innerComposer, (Integer) innerChanged);
        }
    }

    private static final is.z_2 ACMASearchBar$lambda$0$0() {
        return is.z_2.a;
    }

    /**
     * Receives the new text and only null-checks it: getClass() throws NullPointerException on
     * null.
     */
    private static final is.z_2 ACMASearchBar$lambda$1$0(String text) {
        text.getClass();
        return is.z_2.a;
    }

    private static final is.z_2 ACMASearchBar$lambda$2$0() {
        return is.z_2.a;
    }

    private static final is.z_2 ACMASearchBar$lambda$3$0() {
        return is.z_2.a;
    }

    /**
     * Body of the full bar, run inside the theme. The field gets a 1.0F fraction and the test tag
     * SearchTextField. It also gets a click lambda bound to onSearch, a background in material.G
     * that uses contentPadding (the shape passed in), and a focus modifier only when onFocusChange
     * is not null.
     */
    private static final is.z_2 searchBarContent(g3.r_2 modifier, xs.a_2 onSearch,
            ACMAColors.ExtendedColorScheme colorScheme, r1.e_2 contentPadding, xs.l onFocusChange,
            h2 keyboardController, m_2 focusManager, xs.a_2 onTrailingClick, String query, xs.l onQueryChange,
            boolean enabled, String placeholder, xs.p_2 leadingContent, xs.p_2 trailingContent,
            xs.a_2 onLeadingClick, r2.l composer, int changed) {
        // This body has no slot for each argument, so only bits 0 and 1 are checked: changed & 3
        // equal to 2 permits a skip.
        boolean shouldCompose = (changed & 3) != 2;
        int skipBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipBit, shouldCompose)) {
            g3.r_2 taggedModifier = g4.h0_2.z(j1.k2.f(modifier, 1.0F), "SearchTextField");
            boolean onSearchChanged = composerImpl.g(onSearch);
            Object clickSlot = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            // Without dirty bits, g(onSearch) asks the composer directly whether onSearch differs
            // from the last pass, and the remembered click lambda is rebuilt only then or on first
            // composition.
            if (onSearchChanged || clickSlot == empty) {
                clickSlot = new InvokeActionLambda(0, onSearch);
                composerImpl.n0(clickSlot);
            }
            g3.r_2 backgroundModifier = d1.p_2.f(d1.p_2.m(taggedModifier, false, null, null, (xs.a_2) clickSlot, 15),
                    colorScheme.getMaterial().G, contentPadding);
            g3.r_2 emptyModifier = g3.o_2.b;
            // When onFocusChange is null the empty modifier is appended instead, which adds
            // nothing to the chain.
            g3.r_2 fieldModifier = backgroundModifier.f(onFocusChange != null
                    ? l3.d_2.t(emptyModifier, onFocusChange) : emptyModifier);
            q4.r0_2 textStyle = q4.r0_2.a(ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge(),
                    colorScheme.getMaterial().q, 0L, null, null, null, 0L, 0L, 0, 0L, null, null, 16777214);
            c9_2 fieldDefaults = c9_2.a;
            long mutedColor = colorScheme.getMaterial().r;
            long mutedColor2 = colorScheme.getMaterial().r;
            long mutedColor3 = colorScheme.getMaterial().r;
            long transparent = n3.s_2.g;
            // Color arguments: material.q in the first two positions, material.r in the three
            // after the two zeros, material.a in the ninth position, and n3.s_2.g in positions
            // eleven to thirteen.
            z8_2 colors = c9_2.c(colorScheme.getMaterial().q, colorScheme.getMaterial().q, 0L, 0L, mutedColor,
                    mutedColor2, mutedColor3, 0L, colorScheme.getMaterial().a, null, transparent, transparent,
                    transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, composerImpl, 2147468940);
            s1.t0_2 keyboardOptions = new s1.t0_2(null, 1, 3, 115);
            // The keyboard search action is rebuilt when the keyboard controller, the focus
            // manager or onTrailingClick changes. In this bar it is built from onTrailingClick.
            boolean searchActionChanged = composerImpl.g(keyboardController) | composerImpl.i(focusManager)
                    | composerImpl.g(onTrailingClick);
            Object searchActionSlot = composerImpl.Q();
            if (searchActionChanged || searchActionSlot == empty) {
                searchActionSlot = new KeyboardSearchActionLambda(keyboardController, focusManager, onTrailingClick, 1);
                composerImpl.n0(searchActionSlot);
            }
            xs.l onSearchAction = (xs.l) searchActionSlot;
            s1.s0_2 keyboardActions = new s1.s0_2(null, null, onSearchAction, null, 47);
            // The placeholder, leading and trailing parts are each a keyed composable lambda. The
            // trailing one is built from trailingContent, query and the callback received as
            // onLeadingClick. contentPadding is passed again near the end of the argument list.
            e9_2.a(query, onQueryChange, fieldModifier, enabled, textStyle, null,
                    z2.d_2.d(1493796398, new SearchPlaceholderLambda(colorScheme, placeholder, 0), composerImpl),
                    z2.d_2.d(-253221393, new LeadingIconLambda(1, leadingContent, colorScheme), composerImpl),
                    z2.d_2.d(-2000239184,
                    new lambdas.TrailingIconLambda(trailingContent, query, onLeadingClick, colorScheme, 6),
                    composerImpl), false, null, keyboardOptions, keyboardActions, true, 0, 0,
                    contentPadding, colors, composerImpl, 918552576, 12582912, 1866832);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Runs onSearch directly with no argument checks.
     */
    private static final is.z_2 invokeSearchActionImpl(xs.a_2 onSearch) {
        onSearch.invoke();
        return is.z_2.a;
    }

    /**
     * Keyboard search handler for the full bar. It hides the keyboard when a controller exists,
     * clears focus through the focus manager, then runs onTrailingClick. The order is fixed, so
     * the callback always runs after the clear-focus call.
     */
    private static final is.z_2 dismissSearchFieldImpl(h2 keyboardController, m_2 focusManager,
            xs.a_2 onTrailingClick, s1.r0_2 scope) {
        scope.getClass();
        if (keyboardController != null) {
            ((g4.j1_2) keyboardController).a();
        }
        m_2.a(focusManager);
        onTrailingClick.invoke();
        return is.z_2.a;
    }

    /**
     * Placeholder text in material.s with bodyLarge, padded by PADDING_XS in the second of the
     * four padding positions.
     */
    private static final is.z_2 searchPlaceholderContent(ACMAColors.ExtendedColorScheme colorScheme,
            String placeholder, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int skipBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipBit, shouldCompose)) {
            long textColor = colorScheme.getMaterial().s;
            q4.r0_2 bodyLarge = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge();
            float paddingXs = SpacesKt.getPADDING_XS();
            j9_2.b(placeholder, j1.e_2.J(g3.o_2.b, 0.0F, paddingXs, 0.0F, 0.0F, 13), textColor, 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, bodyLarge, composerImpl, 48, 0, 131064);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Shows the caller's leading content when it is given; otherwise it shows the d6.a() search
     * icon tinted material.s with the localized SEARCH label.
     */
    private static final is.z_2 searchLeadingContent(xs.p_2 leadingContent,
            ACMAColors.ExtendedColorScheme colorScheme, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int skipBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipBit, shouldCompose)) {
            if (leadingContent != null) {
                composerImpl.c0(-1755902786);
                leadingContent.invoke(composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1755837717);
                a4_2.b(d6.a(), Strings.SEARCH.localized(), null, colorScheme.getMaterial().s, composerImpl, 0, 4);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Caller content replaces the clear button entirely. Without it, the clear button is shown
     * only for a non-empty query. Every branch, including the empty one, opens and closes its own
     * keyed group, so the nesting matches between passes.
     */
    private static final is.z_2 searchTrailingContent(xs.p_2 trailingContent, String query, xs.a_2 onTrailingClick,
            ACMAColors.ExtendedColorScheme colorScheme, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int skipBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipBit, shouldCompose)) {
            if (trailingContent != null) {
                composerImpl.c0(-749220516);
                trailingContent.invoke(composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-749146581);
                if (query.length() > 0) {
                    composerImpl.c0(-749102933);
                    // The click lambda is rebuilt whenever g() reports a different
                    // onTrailingClick, so the button always holds the latest callback.
                    boolean actionChanged = composerImpl.g(onTrailingClick);
                    Object clickSlot = composerImpl.Q();
                    if (actionChanged || clickSlot == r2.k_2.a) {
                        clickSlot = new InvokeActionLambda(1, onTrailingClick);
                        composerImpl.n0(clickSlot);
                    }
                    t_2.k((xs.a_2) clickSlot, null, false, null, null,
                            z2.d_2.d(1139332685, new ClearIconLambda(colorScheme, 1), composerImpl), composerImpl,
                            1572864, 62);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(-748665678);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Runs onTrailingClick directly with no argument checks.
     */
    private static final is.z_2 invokeSearchTrailingAction(xs.a_2 onTrailingClick) {
        onTrailingClick.invoke();
        return is.z_2.a;
    }

    /**
     * Default clear icon: u_2.a() with the SEARCH_CLEAR label, tinted material.s. Unlike the
     * compact bar's icon, it gets no PADDING_L size modifier.
     */
    private static final is.z_2 searchClearIconContent(ACMAColors.ExtendedColorScheme colorScheme, r2.l composer,
            int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int skipBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(skipBit, shouldCompose)) {
            a4_2.b(u_2.a(), Strings.SEARCH_CLEAR.localized(), null, colorScheme.getMaterial().s, composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Restart body for the full bar. It adds bit 0 to changed and passes both ints through
     * r2.p_2.D before re-entering ACMASearchBar. changed2 gets no added bit, because the skip
     * check reads bit 0 only from the first int.
     */
    private static final is.z_2 searchBarChanged(g3.r_2 modifier, String query, boolean enabled, String placeholder,
            xs.a_2 onSearch, xs.l onQueryChange, xs.a_2 onTrailingClick, xs.a_2 onLeadingClick, xs.l onFocusChange,
            xs.p_2 leadingContent, xs.p_2 trailingContent, int changed, int changed2, int defaults, r2.l composer,
            int changed3) {
        ACMASearchBar(modifier, query, enabled, placeholder, onSearch, onQueryChange, onTrailingClick, onLeadingClick,
                onFocusChange, leadingContent, trailingContent, composer, r2.p_2.D(changed | 1), r2.p_2.D(changed2),
                defaults);
        return is.z_2.a;
    }

    /**
     * Each public method from here on forwards to one private body unchanged and adds no logic of
     * its own.
     */
    public static is.z_2 emptySearchBarAction() {
        return ACMASearchBar$lambda$0$0();
    }

    public static is.z_2 dismissSearchField(h2 keyboardController, m_2 focusManager, xs.a_2 onTrailingClick,
            s1.r0_2 scope) {
        return dismissSearchFieldImpl(keyboardController, focusManager, onTrailingClick, scope);
    }

    public static is.z_2 emptySearchBarCallback() {
        return ACMASearchBar$lambda$2$0();
    }

    /**
     * Entry for the full bar's restart lambda; forwards to searchBarChanged with all arguments in
     * the same order.
     */
    public static is.z_2 searchBarUpdate(g3.r_2 modifier, String query, boolean enabled, String placeholder,
            xs.a_2 onSearch, xs.l onQueryChange, xs.a_2 onTrailingClick, xs.a_2 onLeadingClick, xs.l onFocusChange,
            xs.p_2 leadingContent, xs.p_2 trailingContent, int changed, int changed2, int defaults, r2.l composer,
            int changed3) {
        return searchBarChanged(modifier, query, enabled, placeholder, onSearch, onQueryChange, onTrailingClick,
                onLeadingClick, onFocusChange, leadingContent, trailingContent, changed, changed2, defaults, composer,
                changed3);
    }

    public static is.z_2 emptyCompactAction() {
        return ACMACompactSearchBar$lambda$1$0();
    }

    public static is.z_2 dismissCompactSearchField(h2 keyboardController, m_2 focusManager, xs.a_2 onClick,
            s1.r0_2 scope) {
        return ACMACompactSearchBar$lambda$5$0$0(keyboardController, focusManager, onClick, scope);
    }

    public static is.z_2 resetFocus(l3.y_2 focusRequester) {
        return ACMACompactSearchBar$lambda$4$0(focusRequester);
    }

    public static is.z_2 renderLeadingIcon(xs.p_2 leadingContent, ACMAColors.ExtendedColorScheme colorScheme,
            r2.l composer, int changed) {
        return searchLeadingContent(leadingContent, colorScheme, composer, changed);
    }

    public static is.z_2 renderCompactClearIcon(ACMAColors.ExtendedColorScheme colorScheme, r2.l composer,
            int changed) {
        return ACMACompactSearchBar$lambda$5$4(colorScheme, composer, changed);
    }

    /**
     * Target of the theme content lambda in ACMASearchBar; forwards to searchBarContent.
     */
    public static is.z_2 searchBarContentWrapper(g3.r_2 modifier, xs.a_2 onSearch,
            ACMAColors.ExtendedColorScheme colorScheme, r1.e_2 contentPadding, xs.l onFocusChange,
            h2 keyboardController, m_2 focusManager, xs.a_2 onTrailingClick, String query, xs.l onQueryChange,
            boolean enabled, String placeholder, xs.p_2 leadingContent, xs.p_2 trailingContent,
            xs.a_2 onLeadingClick, r2.l composer, int changed) {
        return searchBarContent(modifier, onSearch, colorScheme, contentPadding, onFocusChange, keyboardController,
                focusManager, onTrailingClick, query, onQueryChange, enabled, placeholder, leadingContent,
                trailingContent, onLeadingClick, composer, changed);
    }

    public static is.z_2 emptyCompactCallback() {
        return ACMACompactSearchBar$lambda$0$0();
    }

    public static is.z_2 renderCompactPlaceholder(String query, String placeholder,
            ACMAColors.ExtendedColorScheme colorScheme, xs.p_2 innerTextField, r2.l composer, int changed) {
        return ACMACompactSearchBar$lambda$5$3(query, placeholder, colorScheme, innerTextField, composer, changed);
    }

    public static is.z_2 renderTrailingContent(xs.p_2 trailingContent, String query, xs.a_2 onTrailingClick,
            ACMAColors.ExtendedColorScheme colorScheme, r2.l composer, int changed) {
        return searchTrailingContent(trailingContent, query, onTrailingClick, colorScheme, composer, changed);
    }

    public static is.z_2 emptyCompactTrailing() {
        return ACMACompactSearchBar$lambda$2$0();
    }

    /**
     * Forwards a focus event to the body that runs onLeadingClick when b() reports true.
     */
    public static is.z_2 onFocusChanged(xs.a_2 onLeadingClick, l3.c0 focusState) {
        return ACMACompactSearchBar$lambda$5$1$0(onLeadingClick, focusState);
    }

    public static is.z_2 invokeSearchAction(xs.a_2 onTrailingClick) {
        return invokeSearchTrailingAction(onTrailingClick);
    }

    public static is.z_2 renderSearchPlaceholder(ACMAColors.ExtendedColorScheme colorScheme, String placeholder,
            r2.l composer, int changed) {
        return searchPlaceholderContent(colorScheme, placeholder, composer, changed);
    }

    /**
     * Forwards to the compact bar's restart body, which re-enters with bit 0 set in changed.
     */
    public static is.z_2 recomposeCompactSearchBar(String query, xs.l onQueryChange, g3.r_2 modifier,
            String placeholder, xs.a_2 onClick, xs.a_2 onTrailingClick, xs.a_2 onLeadingClick, boolean enabled,
            String testTag, int changed, int defaults, r2.l composer, int changed2) {
        return ACMACompactSearchBar$lambda$6(query, onQueryChange, modifier, placeholder, onClick, onTrailingClick,
                onLeadingClick, enabled, testTag, changed, defaults, composer, changed2);
    }

    public static is.z_2 renderSearchClearIcon(ACMAColors.ExtendedColorScheme colorScheme, r2.l composer,
            int changed) {
        return searchClearIconContent(colorScheme, composer, changed);
    }

    public static is.z_2 invokeClickAction(xs.a_2 onSearch) {
        return invokeSearchActionImpl(onSearch);
    }

    public static is.z_2 emptySearchBarTrailing() {
        return ACMASearchBar$lambda$3$0();
    }

    /**
     * Forwards to the body that only null-checks the text.
     */
    public static is.z_2 ignoreSearchText(String text) {
        return ACMASearchBar$lambda$1$0(text);
    }
}

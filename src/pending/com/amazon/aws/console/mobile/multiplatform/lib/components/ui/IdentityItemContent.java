/*
 * Packs the arguments of one of two composable bodies into a single object whose invoke dispatches
 * on kind. Kind 0 only casts its five captures and forwards them with color to
 * ButtonContainerUIKt.ButtonContainer. Kind 1 builds the identity row itself: a root column
 * holding a clickable row, which contains a leading icon, a weighted text column and a trailing
 * badge column, followed by an optional portal link row. Callbacks and semantics blocks are read
 * with Q and stored with n0, and are rebuilt only when a change check or the r2.k_2.a sentinel
 * calls for it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import actions.ActionDispatcher;

import app.identity.IdentityType;

import identityui.ActionLambda;
import app.compose.IdentityScreenComposables;
import identityui.OpenPortalLinkAction;

import j1.s0_2;

import app.composable.j9_2;
import app.composable.t_2;

import renderer.ComponentRenderer;

import semantics.SemanticsBlock;

import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;

import app.ui.theme.Spacers;

/**
 * Composable content lambda: kind 0 renders a button container, kind 1 renders an identity list row.
 */
public final class IdentityItemContent implements xs.p_2 {
    /**
     * Set to 0 or 1 by whichever constructor is used and never changed afterwards. Any value other
     * than 0 takes the identity row branch.
     */
    public final int kind;
    /**
     * Kind 0 passes this as the first argument to ButtonContainer. Kind 1 uses it as the color of
     * the display name text only.
     */
    public final long color;
    /**
     * The five captures are untyped and their meaning depends on kind: for kind 0 they are
     * renderer, component, dispatcher, modifier and color scheme; for kind 1 they are identity,
     * action mode, state, sign-in view model and identity list view model. invoke casts them back
     * in this same order, so the constructors and the casts must stay in step or a
     * ClassCastException follows.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;

    /**
     * Builds the kind 0 variant and stores the captures in the order that the kind 0 branch casts
     * them back.
     */
    public IdentityItemContent(long color, ComponentRenderer renderer, ButtonContainerComponent component,
            ActionDispatcher dispatcher, g3.r_2 modifier, ACMAColors.ExtendedColorScheme scheme) {
        kind = 0;
        this.color = color;
        this.capture1 = renderer;
        this.capture2 = component;
        capture3 = dispatcher;
        capture4 = modifier;
        capture5 = scheme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    ComponentRenderer renderer = (ComponentRenderer) this.capture1;
                    ButtonContainerComponent component = (ButtonContainerComponent) this.capture2;
                    ActionDispatcher dispatcher = (ActionDispatcher) capture3;
                    g3.r_2 modifier = (g3.r_2) capture4;
                    ACMAColors.ExtendedColorScheme scheme = (ACMAColors.ExtendedColorScheme) capture5;
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    // Kind 0 does no change-flag checks of its own, and changed is passed through
                    // unmodified.
                    return ButtonContainerUIKt.ButtonContainer(this.color, renderer, component, dispatcher, modifier,
                            scheme, composer, changed);
                }
            default:
                {
                    Identity identity = (Identity) this.capture1;
                    ActionLambda mode = (ActionLambda) this.capture2;
                    r2.v0 state = (r2.v0) capture3;
                    SignInViewModel signInViewModel = (SignInViewModel) capture4;
                    IdentityListViewModel identityListViewModel = (IdentityListViewModel) capture5;
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    // shouldCompose is false only when the low two bits of changed equal 2. For
                    // example, changed 2 or 6 gives false, while 0, 1 or 3 gives true. Together
                    // with bit 0 in forceMask it goes to T, and a false result skips the whole row
                    // and calls W instead.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceMask = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceMask, shouldCompose)) {
                        String defaultLabel;
                        // defaultLabel only feeds the description handed to the click handler; the
                        // badge later reads the same resource id again. Each branch uses its own
                        // c0 key and ends with one q(false).
                        if (identity.getDefaultIdentity()) {
                            composerImpl.c0(1613756206);
                            defaultLabel = fm.h1_2.b(composerImpl, 2132017521);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1513121673);
                            composerImpl.q(false);
                            defaultLabel = "";
                        }
                        String typeLabel = identity.getType().label;
                        String name = identity.getName();
                        String alias = identity.getAlias();
                        // A null alias counts as absent. A non-null alias counts only when
                        // gt.q_2.M returns false for it.
                        boolean hasAlias = alias != null ? !gt.q_2.M(alias) : false;
                        String visibleAlias = null;
                        if (!hasAlias) {
                            alias = null;
                        }
                        // Example: a null alias with id "1234" gives aliasOrId "1234", and an
                        // accepted alias "prod" gives "prod". The builder then holds the type
                        // label, a space, the name, " @" and aliasOrId, and m.a_2.j combines that
                        // with " " and defaultLabel.
                        String aliasOrId = alias == null ? identity.getId() : alias;
                        String description = m.a_2.j(new StringBuilder().append(typeLabel).append(" ").append(name)
                                .append(" @").append(aliasOrId), " ", defaultLabel);
                        // This arrangement, alignment and base modifier are reused by the nested
                        // icon, text and trailing columns as well as the root.
                        j1.f_2 verticalArrangement = j1.k_2.c;
                        g3.h_2 horizontalAlignment = g3.c.Y;
                        j1.y_2 rootPolicy = j1.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
                        int rootKey = Long.hashCode(composerImpl.T);
                        z2.h_2 rootLocals = composerImpl.m();
                        g3.o_2 modifier = g3.o_2.b;
                        g3.r_2 rootModifier = g3.a_2.c(modifier, composerImpl);
                        // The node factory and the f4.g_2 setters fetched here are shared by all
                        // seven layout nodes below. Each node repeats the same steps: a key from
                        // composerImpl.T, locals from m, a modifier through g3.a_2.c, then g0,
                        // then l(nodeFactory) or q0 depending on S, then the setters in a fixed
                        // order.
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        f4.e_2 setMeasurePolicy = f4.g_2.f;
                        r2.p_2.B(rootPolicy, composerImpl, setMeasurePolicy);
                        f4.e_2 setLocals = f4.g_2.e;
                        r2.p_2.B(rootLocals, composerImpl, setLocals);
                        Integer boxedRootKey = rootKey;
                        f4.e_2 setCompositeKey = f4.g_2.g;
                        r2.p_2.v(composerImpl, boxedRootKey, setCompositeKey);
                        f4.d_2 updateKey = f4.g_2.h;
                        r2.p_2.y(composerImpl, updateKey);
                        f4.e_2 setModifier = f4.g_2.d;
                        r2.p_2.B(rootModifier, composerImpl, setModifier);
                        // The clickable row spans the full width and gets spacingLarge as the
                        // first and spacingMedium as the second padding argument of j1.e_2.G.
                        g3.r_2 fullWidth = j1.k2.f(modifier, 1.0F);
                        float spacing = Spacers.spacingMedium;
                        float verticalSpacing = Spacers.spacingLarge;
                        g3.r_2 paddedRow = j1.e_2.G(fullWidth, verticalSpacing, spacing);
                        // The bitwise | makes every input check run even after one reports true.
                        // The handler is rebuilt when mode, state, identity or description
                        // changed, or when Q returns the r2.k_2.a sentinel; otherwise the stored
                        // one is reused.
                        boolean clickInvalid = composerImpl.e(mode.ordinal()) | composerImpl.g(state)
                                | composerImpl.i(identity) | composerImpl.g(description);
                        Object clickAction = composerImpl.Q();
                        r2.e_2 empty = r2.k_2.a;
                        // Java's definite assignment needs displayMode set on both paths, and it
                        // equals mode either way.
                        ActionLambda displayMode;
                        if (!clickInvalid && clickAction != empty) {
                            displayMode = mode;
                        } else {
                            clickAction = new b1.h0_2(displayMode = mode, state, identity, description, 18);
                            composerImpl.n0(clickAction);
                        }
                        // The handler is applied through n4.q_2.b to the padded row modifier, and
                        // that combined modifier becomes the row node's modifier.
                        g3.r_2 clickableRow = n4.q_2.b(paddedRow, true, (xs.l) clickAction);
                        g3.i_2 centerVertically = g3.c.W;
                        s0_2 startArrangement = j1.k_2.a;
                        j1.f2 rowPolicy = j1.d2_2.a(startArrangement, centerVertically, composerImpl, 48);
                        int rowKey = Long.hashCode(composerImpl.T);
                        z2.h_2 rowLocals = composerImpl.m();
                        g3.r_2 rowModifier = g3.a_2.c(clickableRow, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(rowLocals, composerImpl, setLocals);
                        d1.w_2.x(rowKey, composerImpl, setCompositeKey, composerImpl, updateKey);
                        r2.p_2.B(rowModifier, composerImpl, setModifier);
                        // Only the third of the four padding values is non-zero here
                        // (spacingMedium), while the trailing column below sets only the first.
                        g3.r_2 iconPadding = j1.e_2.J(modifier, 0.0F, 0.0F, spacing, 0.0F, 11);
                        j1.y_2 iconPolicy = j1.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
                        int iconKey = Long.hashCode(composerImpl.T);
                        z2.h_2 iconLocals = composerImpl.m();
                        g3.r_2 iconModifier = g3.a_2.c(iconPadding, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(iconPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(iconLocals, composerImpl, setLocals);
                        d1.w_2.x(iconKey, composerImpl, setCompositeKey, composerImpl, updateKey);
                        r2.p_2.B(iconModifier, composerImpl, setModifier);
                        // The leading icon gets displayMode, identity and state, the same values
                        // the click handler captured.
                        IdentityScreenComposables.IdentityLeadingIcon(displayMode, identity, state, composerImpl, 0);
                        composerImpl.q(true);
                        if ((0.8F > 0.0 ? 1 : 0) == 0) {
                            k1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The text column is the only child built with a weight (0.8), so its
                        // modifier comes from this j1.k1_2 instance rather than from a padding
                        // helper.
                        j1.k1_2 weight = new j1.k1_2(0.8F, true);
                        j1.y_2 textPolicy = j1.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
                        int textKey = Long.hashCode(composerImpl.T);
                        z2.h_2 textLocals = composerImpl.m();
                        g3.r_2 textModifier = g3.a_2.c(weight, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(textPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(textLocals, composerImpl, setLocals);
                        d1.w_2.x(textKey, composerImpl, setCompositeKey, composerImpl, updateKey);
                        r2.p_2.B(textModifier, composerImpl, setModifier);
                        // The type, alias and default texts all use the secondary color field s,
                        // while the name uses the captured color.
                        q4.r0_2 typeStyle = t_2.D(composerImpl).n;
                        long secondaryColor = t_2.C(composerImpl).s;
                        String typeText = identity.getType().label;
                        // The semantics blocks here and below are built only when Q returns the
                        // sentinel and are never checked against inputs, so each is created once
                        // and then reused. Each text gets its own SemanticsBlock, built with 8, 9,
                        // 3 or 4.
                        Object typeSemantics = composerImpl.Q();
                        if (typeSemantics == empty) {
                            typeSemantics = new SemanticsBlock(8);
                            composerImpl.n0(typeSemantics);
                        }
                        j9_2.b(typeText, n4.q_2.a(modifier, (xs.l) typeSemantics), secondaryColor, 0L, null, null, null,
                                0L, new b5.k_2(1), 0L, 0, false, 0, 0, typeStyle, composerImpl, 0, 0, 130040);
                        q4.r0_2 nameStyle = t_2.D(composerImpl).j;
                        // Only the first component a of getNamesToDisplay is shown, cast to
                        // String.
                        String displayName = (String) identity.getNamesToDisplay().a;
                        Object nameSemantics = composerImpl.Q();
                        if (nameSemantics == empty) {
                            nameSemantics = new SemanticsBlock(9);
                            composerImpl.n0(nameSemantics);
                        }
                        g3.r_2 nameModifier = n4.q_2.a(modifier, (xs.l) nameSemantics);
                        b5.k_2 nameTextOption = new b5.k_2(1);
                        j9_2.b(displayName, nameModifier, this.color, 0L, null, null, null, 0L, nameTextOption, 0L, 0,
                                false, 0, 0, nameStyle, composerImpl, 0, 0, 130040);
                        q4.r0_2 aliasStyle = t_2.D(composerImpl).k;
                        long aliasColor = t_2.C(composerImpl).s;
                        String aliasValue = identity.getAlias();
                        // The alias is read again from identity because the local alias may have
                        // been cleared. It is tested with the same null and gt.q_2.M rule, and
                        // visibleAlias keeps its initial null otherwise.
                        if (aliasValue != null ? !gt.q_2.M(aliasValue) : false) {
                            visibleAlias = aliasValue;
                        }
                        // Example: an accepted alias "prod" gives text formed by g0.s1_2.x from
                        // "@" and "prod". A null or rejected alias uses the id instead, matching
                        // the aliasOrId fallback.
                        String aliasText = g0.s1_2.x("@", visibleAlias == null ? identity.getId() : visibleAlias);
                        Object aliasSemantics = composerImpl.Q();
                        if (aliasSemantics == empty) {
                            aliasSemantics = new SemanticsBlock(3);
                            composerImpl.n0(aliasSemantics);
                        }
                        j9_2.b(aliasText, n4.q_2.a(modifier, (xs.l) aliasSemantics), aliasColor, 0L, null, null, null,
                                0L, new b5.k_2(1), 0L, 0, false, 0, 0, aliasStyle, composerImpl, 0, 0, 130040);
                        composerImpl.q(true);
                        // The trailing column has spacingMedium only on its first padding value,
                        // mirroring the icon column's third.
                        g3.r_2 trailingPadding = j1.e_2.J(modifier, spacing, 0.0F, 0.0F, 0.0F, 14);
                        j1.y_2 trailingPolicy = j1.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
                        int trailingKey = Long.hashCode(composerImpl.T);
                        z2.h_2 trailingLocals = composerImpl.m();
                        g3.r_2 trailingModifier = g3.a_2.c(trailingPadding, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(trailingPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(trailingLocals, composerImpl, setLocals);
                        d1.w_2.x(trailingKey, composerImpl, setCompositeKey, composerImpl, updateKey);
                        r2.p_2.B(trailingModifier, composerImpl, setModifier);
                        j1.f2 badgePolicy = j1.d2_2.a(startArrangement, centerVertically, composerImpl, 48);
                        int badgeKey = Long.hashCode(composerImpl.T);
                        z2.h_2 badgeLocals = composerImpl.m();
                        g3.r_2 badgeModifier = g3.a_2.c(modifier, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(badgePolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(badgeLocals, composerImpl, setLocals);
                        d1.w_2.x(badgeKey, composerImpl, setCompositeKey, composerImpl, updateKey);
                        r2.p_2.B(badgeModifier, composerImpl, setModifier);
                        // The badge appears only for the default identity and reads the same
                        // string resource id as defaultLabel.
                        if (identity.getDefaultIdentity()) {
                            composerImpl.c0(-2055207813);
                            q4.r0_2 defaultStyle = t_2.D(composerImpl).o;
                            long defaultColor = t_2.C(composerImpl).s;
                            String defaultText = fm.h1_2.b(composerImpl, 2132017521);
                            g3.r_2 defaultPadding = j1.e_2.H(modifier, Spacers.spacingSmall, 0.0F, 2);
                            Object defaultSemantics = composerImpl.Q();
                            if (defaultSemantics == empty) {
                                defaultSemantics = new SemanticsBlock(4);
                                composerImpl.n0(defaultSemantics);
                            }
                            j9_2.b(defaultText, n4.q_2.a(defaultPadding, (xs.l) defaultSemantics), defaultColor, 0L,
                                    null, null, null, 0L, new b5.k_2(1), 0L, 0, false, 0, 0, defaultStyle, composerImpl,
                                    0, 0, 130040);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-2054678457);
                            composerImpl.q(false);
                        }
                        // The trailing icon is emitted in the badge row for every identity, after
                        // the optional badge.
                        IdentityScreenComposables.IdentityTrailingIcon(displayMode, composerImpl, 0);
                        // These three q(true) calls pair, in reverse order of opening, with the g0
                        // calls of the badge row, the trailing column and the clickable row. The
                        // link row below therefore opens at root column level.
                        composerImpl.q(true);
                        composerImpl.q(true);
                        composerImpl.q(true);
                        // The link row spans the full width, with spacingLarge only on its third
                        // padding value.
                        g3.r_2 linkRowPadding = j1.e_2.J(j1.k2.f(modifier, 1.0F), 0.0F, 0.0F, verticalSpacing, 0.0F, 11);
                        g3.i_2 linkAlignment = g3.c.X;
                        j1.f2 linkPolicy = j1.d2_2.a(j1.k_2.b, linkAlignment, composerImpl, 54);
                        int linkKey = Long.hashCode(composerImpl.T);
                        z2.h_2 linkLocals = composerImpl.m();
                        g3.r_2 linkRowModifier = g3.a_2.c(linkRowPadding, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(linkPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(linkLocals, composerImpl, setLocals);
                        d1.w_2.x(linkKey, composerImpl, setCompositeKey, composerImpl, updateKey);
                        r2.p_2.B(linkRowModifier, composerImpl, setModifier);
                        // The portal link shows only in SHOW_IDENTITY_LIST mode and only for
                        // Federated identities. Any other combination takes the empty branch with
                        // its own c0 key.
                        if (displayMode == ActionLambda.SHOW_IDENTITY_LIST && identity.getType() == IdentityType.Federated) {
                            composerImpl.c0(586724122);
                            String identityName = identity.getName();
                            String linkText;
                            // A null name always takes the second resource. Otherwise gt.x_2.t,
                            // given the name, the "AWSReservedSSO_" string and false, decides
                            // between the two resources.
                            if ((identityName != null && gt.x_2.t(identityName, "AWSReservedSSO_", false) ? 1 : 0) != 0) {
                                composerImpl.c0(586811945);
                                linkText = fm.h1_2.b(composerImpl, 2132017180);
                                composerImpl.q(false);
                            } else {
                                composerImpl.c0(586916105);
                                linkText = fm.h1_2.b(composerImpl, 2132018169);
                                composerImpl.q(false);
                            }
                            q4.r0_2 linkStyle = t_2.D(composerImpl).m;
                            long linkColor = t_2.C(composerImpl).a;
                            u4.a0_2 linkWeight = u4.a0_2.N;
                            // The link modifier gets small padding and is passed with the string
                            // "portal_link" to g4.h0_2.z before the click wrapper is added.
                            g3.r_2 linkModifier = g4.h0_2.z(j1.e_2.H(modifier, Spacers.spacingSmall, 0.0F, 2),
                                    "portal_link");
                            // The link action depends on identity and both view models. A change
                            // in any of them, or the sentinel, rebuilds it; otherwise the stored
                            // OpenPortalLinkAction is reused.
                            boolean linkInvalid = composerImpl.i(identity) | composerImpl.i(signInViewModel)
                                    | composerImpl.i(identityListViewModel);
                            Object linkAction = composerImpl.Q();
                            if (linkInvalid || linkAction == empty) {
                                linkAction = new OpenPortalLinkAction(identity, signInViewModel, identityListViewModel);
                                composerImpl.n0(linkAction);
                            }
                            // The action is attached through d1.p_2.m. The link text uses weight
                            // N, the theme color field a and b5.k_2(2), where the other texts use
                            // b5.k_2(1).
                            j9_2.b(linkText, d1.p_2.m(linkModifier, false, null, null, (xs.a_2) linkAction, 15),
                                    linkColor, 0L, null, linkWeight, null, 0L, new b5.k_2(2), 0L, 0, false, 0, 0,
                                    linkStyle, composerImpl, 1572864, 0, 129976);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(588033004);
                            composerImpl.q(false);
                        }
                        // These two calls pair with the g0 calls of the link row and the root
                        // column, the last nodes still open.
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    // Kind 1 always returns is.z_2.a, whether or not the row was built.
                    return is.z_2.a;
                }
        }
    }

    /**
     * Builds the kind 1 variant. Here color sits in the middle of the parameter list, while the
     * captures keep the order identity, mode, state, sign-in model, list model that the identity
     * branch expects.
     */
    public IdentityItemContent(Identity identity, ActionLambda mode, r2.v0 state, long color,
            SignInViewModel signInViewModel, IdentityListViewModel identityListViewModel) {
        kind = 1;
        this.capture1 = identity;
        this.capture2 = mode;
        capture3 = state;
        this.color = color;
        capture4 = signInViewModel;
        capture5 = identityListViewModel;
    }
}

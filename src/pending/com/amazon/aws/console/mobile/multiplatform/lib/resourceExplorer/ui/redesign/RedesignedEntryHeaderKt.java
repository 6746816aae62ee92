/*
 * Renders two header variants through the same composer sequence. Each builds a dirty mask from
 * the caller's changed bits and per-argument checks, and composerImpl.T decides whether the body
 * runs. When it does, the body emits nested containers node by node and closes each with q(true);
 * otherwise only W is called. Both variants replace a null or blank view name with the localized
 * fallback and draw it as a styled annotated string after a plain label. Each ends by storing a
 * replay object on the group returned by u(), and the restart helpers re-enter the composable with
 * bit 0 of changed set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsCardContent;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.PickerContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import f4.d_2;

import g0.s1_2;

import j1.d2_2;
import j1.f2;
import j1.k2;
import j1.x_2;

import app.composable.j9_2;
import app.composable.l6_2;

import schema.i0_2;
import schema.o0_2;
import schema.r0_2;

import r2.j1_2;
import r2.o_2;

import keyed.collection.a0_2;

/**
 * Redesigned header composables for the Resources tab.
 *
 * Contains two header variants:
 *
 * 1. [RedesignedEntryHeader] — a title with the resource count, followed by
 *    the current view name as a tappable label.
 *
 * 2. [RedesignedListViewLabel] — only the list view label with the current
 *    view name as a tappable label.
 */
public final class RedesignedEntryHeaderKt {

    /**
     * Entry view header: title with the resource count + tappable view name label.
     *
     * Tapping the view name text triggers [onViewLabelClick].
     *
     * @param viewName The currently active view name for the label, or null.
     * @param onViewLabelClick Callback when the view label is tapped.
     * @param resourceCount Pre-formatted resource count shown in the title.
     * @param isResourceCountCapped Whether the count is shown as a link calling [onTitleClick].
     * @param showViewName Whether an indicator is drawn in place of the count.
     * @param onTitleClick Callback when the count link is tapped.
     * @param modifier Optional modifier for the root container.
     */
    public static final void RedesignedEntryHeader(String viewName, xs.a_2 onViewLabelClick, String resourceCount,
            boolean isResourceCountCapped, boolean showViewName, xs.a_2 onTitleClick, g3.r_2 modifier,
            r2.l composer, int changed, int defaults) {
        // Only displayName is replaced by the fallback; viewName stays as passed because the
        // replay object at the end captures it.
        String displayName = viewName;
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-721277745);
        int dirty;
        // Each parameter owns a 3-bit slot in changed starting at bit 1, in argument order
        // (viewName 6, onViewLabelClick 0x30, resourceCount 0x180, and so on). When the caller
        // left a slot's two lower bits at zero, the slot is filled from the composer check: 4 if
        // g, i or h returns true and 2 if it returns false, shifted into place.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(viewName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onViewLabelClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(resourceCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(isResourceCountCapped) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(showViewName) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(onTitleClick) ? 131072 : 65536;
        }
        // The value 0x40 in defaults marks modifier as omitted; its slot is then set to 3
        // (0x180000), and the passed value is swapped for emptyModifier only once the body runs.
        int modifierDefault = defaults & 0x40;
        g3.r_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            resolvedModifier = modifier;
        } else if ((0x180000 & changed) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 1048576 : 524288;
        } else {
            resolvedModifier = modifier;
        }
        // The mask 0x92493 keeps bit 0 plus the lowest bit of each of the seven slots, and 599186
        // is 0x92492. The second argument is therefore false only when every slot has that bit set
        // and bit 0 is clear. For example, with all seven checks false, dirty is
        // 2+16+128+1024+8192+65536+524288 = 599186.
        if (composerImpl.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            if (modifierDefault != 0) {
                resolvedModifier = emptyModifier;
            }
            ACMAColors.ExtendedColorScheme scheme = ACMAThemeKt.colorScheme(composerImpl, 0);
            // A missing or blank view name falls back to the localized default
            if (viewName != null) {
                if (gt.q_2.M(viewName)) {
                    displayName = null;
                }
                if (displayName == null) {
                    displayName = Strings.RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_FALLBACK.localized();
                }
            } else {
                displayName = Strings.RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_FALLBACK.localized();
            }
            // The root column takes resolvedModifier, which is emptyModifier when defaulted, with
            // PADDING_L and PADDING_S; the nested rows build on emptyModifier instead, so a
            // caller's modifier reaches only the column.
            g3.r_2 columnModifier = j1.e_2.G(k2.f(resolvedModifier, 1.0F), SpacesKt.getPADDING_L(),
                    SpacesKt.getPADDING_S());
            j1.y_2 columnPolicy = x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            // Every container repeats one order: read the key hash from composerImpl.T and the
            // local map, combine its modifier through g3.a_2.c, call g0, then l(nodeConstructor)
            // when S is true or q0 otherwise, then apply measure policy, local map, key hash and
            // modifier; both rows reuse the setters captured in this block.
            int columnKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 columnLocalMap = composerImpl.m();
            g3.r_2 columnComposedModifier = g3.a_2.c(columnModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeConstructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(columnLocalMap, composerImpl, setLocalMap);
            Integer columnKeyHashValue = columnKeyHash;
            f4.e_2 setCompositeKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, columnKeyHashValue, setCompositeKeyHash);
            d_2 applyCompositeKeyHash = f4.g_2.h;
            r2.p_2.y(composerImpl, applyCompositeKeyHash);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(columnComposedModifier, composerImpl, setModifier);
            g3.i_2 centerVertically = g3.c.W;
            f2 titleRowPolicy = d2_2.a(j1.k_2.h(SpacesKt.getPADDING_XS()), centerVertically, composerImpl, 54);
            int titleRowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 titleRowLocalMap = composerImpl.m();
            g3.r_2 titleRowComposedModifier = g3.a_2.c(emptyModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(titleRowPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(titleRowLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(titleRowKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            r2.p_2.B(titleRowComposedModifier, composerImpl, setModifier);
            // With showViewName set, resourceCount, isResourceCountCapped and onTitleClick do not
            // affect what is drawn; the title is split into two plain texts, the localized title
            // with " (" and a closing ")", placed around the indicator.
            if (showViewName) {
                // Each c0 in this method is closed by exactly one later q(false) in the same
                // branch, inner pairs first: the count link's group closes before the builder's
                // group, which closes before the branch's group.
                composerImpl.c0(622193889);
                String titlePrefix = s1_2.h(Strings.RESOURCE_EXPLORER_TITLE.localized(), " (");
                r0_2 titleLarge = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleLarge();
                a0_2 titleWeight = a0_2.T;
                j9_2.b(titlePrefix, null, scheme.getMaterial().q, 0L, null, titleWeight, null, 0L, null, 0L, 0, false,
                        0, 0, titleLarge, composerImpl, 1572864, 0, 131002);
                // An indicator is drawn in place of the count
                l6_2.a(k2.q(emptyModifier, SpacesKt.getPADDING_L()), scheme.getMaterial().a,
                        SpacesKt.getPADDING_XS(), 0L, 0, 0.0F, composerImpl, 390, 56);
                r0_2 titleLarge2 = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleLarge();
                j9_2.b(")", null, scheme.getMaterial().q, 0L, null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        titleLarge2, composerImpl, 1572870, 0, 131002);
                composerImpl.q(false);
            } else {
                composerImpl.c0(622985691);
                composerImpl.c0(-1642470832);
                // The title is assembled as title + " (" + resourceCount + ")". For example, if
                // the title localizes to T and resourceCount is "250", it reads "T (250)", and
                // "250" carries the link only when the count is capped.
                q4.d_2 titleBuilder = new q4.d_2();
                titleBuilder.c(Strings.RESOURCE_EXPLORER_TITLE.localized() + " (");
                if (isResourceCountCapped) {
                    // The count is shown as a link that calls onTitleClick
                    composerImpl.c0(109779259);
                    // The link is colored with scheme.getMaterial().a, the same color as the
                    // indicator and the view name, and uses b5.l.b where the view name uses
                    // b5.l.c.
                    o0_2 countStyles = new o0_2(new i0_2(scheme.getMaterial().a, 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, b5.l.b, null, 61438), null, null, null);
                    // The onTitleClick slot sits at bits 16 to 18; the flag is 1 when that slot
                    // equals 2 (131072 >> 16), which the i check above produces when it returns
                    // true.
                    int onTitleClickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                    // The listener returned by Q is reused across calls; it is rebuilt and stored
                    // with n0 only when the flag is set or Q returns the r2.k_2.a marker, so an
                    // unchanged onTitleClick keeps the same listener object.
                    Object rememberedListener = composerImpl.Q();
                    if (onTitleClickChanged != 0 || rememberedListener == r2.k_2.a) {
                        rememberedListener = (q4.o_2) annotation -> handleCountLinkClick(onTitleClick, annotation);
                        composerImpl.n0(rememberedListener);
                    }
                    q4.o_2 countClickListener = (q4.o_2) rememberedListener;
                    // h opens a link annotation tagged "count" and returns its index; the finally
                    // block closes it with g, so the closing ")" stays outside the link even if c
                    // throws.
                    int linkIndex = titleBuilder.h(new q4.l("count", countStyles, countClickListener));
                    try {
                        titleBuilder.c(resourceCount);
                    } finally {
                        titleBuilder.g(linkIndex);
                    }
                    composerImpl.q(false);
                } else {
                    // The uncapped path opens and closes an empty group, then appends the count as
                    // plain text with no listener.
                    composerImpl.c0(110829198);
                    composerImpl.q(false);
                    titleBuilder.c(resourceCount);
                }
                titleBuilder.c(")");
                q4.g_2 titleText = titleBuilder.l();
                composerImpl.q(false);
                r0_2 titleLarge = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleLarge();
                a0_2 titleWeight = a0_2.T;
                j9_2.c(titleText, null, scheme.getMaterial().q, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null,
                        null, titleLarge, composerImpl, 1572864, 0, 262074);
                composerImpl.q(false);
            }
            // Each q(true) closes one container opened by g0: this one ends the title row, and the
            // two at the end of the body close the view row and then the column.
            composerImpl.q(true);
            g3.r_2 viewRowModifier = j1.e_2.J(emptyModifier, 0.0F, SpacesKt.getPADDING_XS(), 0.0F, 0.0F, 13);
            f2 viewRowPolicy = d2_2.a(j1.k_2.a, centerVertically, composerImpl, 48);
            int viewRowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 viewRowLocalMap = composerImpl.m();
            g3.r_2 viewRowComposedModifier = g3.a_2.c(viewRowModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(viewRowPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(viewRowLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(viewRowKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            r2.p_2.B(viewRowComposedModifier, composerImpl, setModifier);
            // The label is drawn as its own plain text with a trailing space, in color s and
            // bodySmall, so it is not part of the tappable name.
            j9_2.b(s1_2.h(Strings.RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_LABEL.localized(), " "), null,
                    scheme.getMaterial().s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(), composerImpl, 0, 0, 131066);
            q4.d_2 viewNameBuilder = new q4.d_2();
            // j opens the view-name style and returns its index, and the finally block closes it
            // with g, so only displayName carries color a and b5.l.c.
            int styleIndex = viewNameBuilder.j(new i0_2(scheme.getMaterial().a, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, b5.l.c, null, 61438));
            try {
                viewNameBuilder.c(displayName);
            } finally {
                viewNameBuilder.g(styleIndex);
            }
            q4.g_2 viewNameText = viewNameBuilder.l();
            r0_2 bodySmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall();
            // onViewLabelClick is wired through d1.p_2.m onto the view-name text alone; the
            // preceding label text has no click handler of its own.
            j9_2.c(viewNameText, d1.p_2.m(emptyModifier, false, null, null, onViewLabelClick, 15), 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, bodySmall, composerImpl, 0, 0, 262140);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            // When T returns false, none of the layout runs and only W is called, but the replay
            // object is still stored below.
            composerImpl.W();
        }
        // u() may return null. When it does not, field d receives a BillsCardContent holding every
        // argument plus the original changed and defaults. If the body ran with a defaulted
        // modifier, resolvedModifier has already been swapped to emptyModifier at that point.
        j1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new BillsCardContent(viewName, onViewLabelClick, resourceCount, isResourceCountCapped,
                    showViewName, onTitleClick, resolvedModifier, changed, defaults);
        }
    }

    /**
     * The annotation argument is ignored, so any click on the "count" link simply calls
     * onTitleClick.
     */
    private static final void handleCountLinkClick(xs.a_2 onTitleClick, q4.n_2 annotation) {
        onTitleClick.invoke();
    }

    /**
     * Re-invokes RedesignedEntryHeader with the stored arguments, sets bit 0 of changed before
     * passing it through r2.p_2.D, forwards defaults unchanged and returns is.z_2.a.
     */
    private static final is.z_2 restartRedesignedEntryHeader(String viewName, xs.a_2 onViewLabelClick,
            String resourceCount, boolean isResourceCountCapped, boolean showViewName, xs.a_2 onTitleClick,
            g3.r_2 modifier2, int changed$iv, int default$iv, r2.l composer2, int Modifier2) {
        RedesignedEntryHeader(viewName, onViewLabelClick, resourceCount, isResourceCountCapped, showViewName,
                onTitleClick, modifier2, composer2, r2.p_2.D(changed$iv | 1), default$iv);
        return is.z_2.a;
    }

    /**
     * List view label: shows the list view label with the current view name.
     *
     * Shows the actual view name or the localized default fallback.
     *
     * @param viewName The currently active view name for the label, or null.
     * @param onTitleClick Callback when the view name is tapped.
     * @param modifier Optional modifier for the root container.
     */
    public static final void RedesignedListViewLabel(String viewName, xs.a_2 onTitleClick, g3.r_2 modifier,
            r2.l composer, int changed, int defaults) {
        String displayName = viewName;
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1679567162);
        int dirty;
        // There are three slots here: viewName at mask 6, onTitleClick at 0x30 and modifier at
        // 0x180, each filled from the g and i checks as in RedesignedEntryHeader.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(viewName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onTitleClick) ? 32 : 16;
        }
        // The value 4 in defaults marks modifier, the third parameter, as omitted; its slot is
        // then set to 3 (0x180), and the passed value is swapped for emptyModifier once the body
        // runs.
        int modifierDefault = defaults & 4;
        g3.r_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // This is the same skip test over three slots: 0x93 keeps bit 0 and bits 1, 4 and 7, and
        // 146 = 2+16+128 is the value when all three checks returned false and bit 0 is clear.
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 146)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            if (modifierDefault != 0) {
                resolvedModifier = emptyModifier;
            }
            ACMAColors.ExtendedColorScheme scheme = ACMAThemeKt.colorScheme(composerImpl, 0);
            // A missing or blank view name falls back to the localized default
            if (viewName != null) {
                if (gt.q_2.M(viewName)) {
                    displayName = null;
                }
                if (displayName == null) {
                    displayName = Strings.RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_FALLBACK.localized();
                }
            } else {
                displayName = Strings.RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_FALLBACK.localized();
            }
            // A single row holds both texts, padded with PADDING_L and PADDING_XS on
            // resolvedModifier; no column or title is built for this variant.
            g3.r_2 rowModifier = j1.e_2.G(k2.f(resolvedModifier, 1.0F), SpacesKt.getPADDING_L(),
                    SpacesKt.getPADDING_XS());
            g3.i_2 centerVertically = g3.c.W;
            f2 rowPolicy = d2_2.a(j1.k_2.a, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 rowLocalMap = composerImpl.m();
            g3.r_2 rowComposedModifier = g3.a_2.c(rowModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeConstructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(rowLocalMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, rowKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(rowComposedModifier, composerImpl, f4.g_2.d);
            j9_2.b(s1_2.h(Strings.RESOURCE_EXPLORER_REDESIGN_LIST_VIEW_LABEL.localized(), " "), null,
                    scheme.getMaterial().s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(), composerImpl, 0, 0, 131066);
            q4.d_2 viewNameBuilder = new q4.d_2();
            int styleIndex = viewNameBuilder.j(new i0_2(scheme.getMaterial().a, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, b5.l.c, null, 61438));
            try {
                viewNameBuilder.c(displayName);
            } finally {
                viewNameBuilder.g(styleIndex);
            }
            q4.g_2 viewNameText = viewNameBuilder.l();
            r0_2 bodySmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall();
            // In this variant the name text calls onTitleClick, the only callback it takes.
            j9_2.c(viewNameText, d1.p_2.m(emptyModifier, false, null, null, onTitleClick, 15), 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, bodySmall, composerImpl, 0, 0, 262140);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 endRestartGroup2 = composerImpl.u();
        if (endRestartGroup2 != null) {
            // The replay object is a PickerContentLambda carrying the arguments, the original
            // changed and defaults, and 2 as its last constructor argument.
            endRestartGroup2.d = new PickerContentLambda(viewName, onTitleClick, resolvedModifier, changed, defaults, 2);
        }
    }

    /**
     * Re-invokes RedesignedListViewLabel with bit 0 of changed set before r2.p_2.D, passes
     * defaults unchanged and returns is.z_2.a.
     */
    private static final is.z_2 restartRedesignedListViewLabel(String viewName2, xs.a_2 onTitleClick2,
            g3.r_2 modifier3, int changed$iv3, int default$iv3, r2.l composer3, int Modifier3) {
        RedesignedListViewLabel(viewName2, onTitleClick2, modifier3, composer3, r2.p_2.D(changed$iv3 | 1),
                default$iv3);
        return is.z_2.a;
    }

    /**
     * The public wrappers take changed and defaults before the composer, unlike the composables
     * themselves, and forward everything to the private restart helpers in that order.
     */
    public static is.z_2 invokeRestartRedesignedListViewLabel(String viewName, xs.a_2 onTitleClick,
            g3.r_2 modifier, int changed, int defaults, r2.l composer, int force) {
        return restartRedesignedListViewLabel(viewName, onTitleClick, modifier, changed, defaults, composer, force);
    }

    /**
     * This wrapper does the same forwarding for RedesignedEntryHeader, passing the trailing int
     * through unchanged.
     */
    public static is.z_2 invokeRestartRedesignedEntryHeader(String viewName, xs.a_2 onViewLabelClick,
            String resourceCount, boolean isResourceCountCapped, boolean showViewName, xs.a_2 onTitleClick,
            g3.r_2 modifier, int changed, int defaults, r2.l composer, int force) {
        return restartRedesignedEntryHeader(viewName, onViewLabelClick, resourceCount, isResourceCountCapped,
                showViewName, onTitleClick, modifier, changed, defaults, composer, force);
    }
}

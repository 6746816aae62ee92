/*
 * Matches a typed query against service, resource-type and region ids and shows the matches as
 * selectable rows. matchSuggestions builds SearchSuggestion objects from the id lists and label
 * maps and keeps those whose lowercased value or label passes gt.q_2.y. SearchSuggestionsContent
 * hands a DispatchLambda to b1_2.a. buildSearchSuggestionItems registers one ItemContentLambda
 * item per suggestion, keyed through ItemKeyLambda, then one fallback item keyed
 * "__fallback_search__". Each composable folds changedFlags into a dirty int, lets T choose
 * between its body and W, and leaves a restart object in scope.d; the $lambda methods call it
 * again with changedFlags | 1 passed through r2.p_2.D.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import app.ui.actions.AlarmRuleComponent;
import app.ui.actions.DispatchLambda;

import app.signin4.Logger2;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.UiFunctionDispatcher;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import app.util.b1_2;

import icons.OpenUrlActionFactory;

import j1.d2_2;
import j1.f2;
import j1.k1_2;
import j1.k2;

import app.composable.a4_2;
import app.composable.j9_2;

import schema.i0_2;
import schema.r0_2;

import r2.j1_2;
import r2.o_2;

import keyed.collection.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SearchSuggestionsOverlayKt {

    /**
     * Builds the fallback row whose label quotes the raw query;
     * SearchSuggestionsContent$lambda$0$0$2 passes onSearchWithQuery as onClick. Between g0 and
     * q(true) it emits the searchIcon through a4_2.b, then j1.e_2.h with PADDING_M_L, then the
     * label text with a k1_2 weight of 1.0.
     */
    private static final void FallbackSearchRow(String query, xs.a_2 onClick, r2.l composer, int changedFlags) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1663646058);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.g(query) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.i(onClick) ? 32 : 16;
        }
        // Mask 0x13 is 19 and 18 is 16+2, so T gets false only when both slots hold their low
        // value and bit 1 is clear: with changedFlags 0, g(query) false and i(onClick) false,
        // dirty is 18 and 18 & 19 is 18; if g(query) is true, dirty is 20, 20 & 19 is 16 and T
        // gets true.
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            ACMAColors.ExtendedColorScheme scheme = ACMAThemeKt.colorScheme(composerImpl, 0);
            g3.o_2 modifierCompanion = g3.o_2.b;
            g3.r_2 fillWidth = k2.f(modifierCompanion, 1.0F);
            // Bits 16, 32 and 64 form the onClick slot, which equals 32 only when i(onClick) gave
            // 32 or the caller passed exactly 32 there. A new SwitchingNestedAction(8, onClick) is
            // built and handed to n0 only in that case or when Q() returns r2.k_2.a.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composerImpl.Q();
            if (onClickChanged != 0 || remembered == r2.k_2.a) {
                remembered = new SwitchingNestedAction(8, onClick);
                composerImpl.n0(remembered);
            }
            g3.r_2 paddedModifier = j1.e_2.G(d1.p_2.m(fillWidth, false, null, null, (xs.a_2) remembered, 15),
                    SpacesKt.getPADDING_L(), SpacesKt.getPADDING_M_L());
            g3.i_2 verticalAlignment = g3.c.W;
            f2 measurePolicy = d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            // From g0 on, S picks l(constructor) over q0. Then measurePolicy, localMap,
            // compositeKeyHash and the materialized modifier go to r2.p_2 with the f4.g_2 fields
            // f, e, g, h and d, in that order. SuggestionRow repeats the same sequence.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            a4_2.b(OpenUrlActionFactory.searchIcon(), null, null, scheme.getMaterial().s, composerImpl, 48, 4);
            j1.e_2.h(k2.u(modifierCompanion, SpacesKt.getPADDING_M_L()), composerImpl);
            // The query is inserted as given, between double quotes: for query abc the label is
            // the localized SEARCH string followed by : "abc".
            String searchLabel = Strings.SEARCH.localized() + ": \"" + query + "\"";
            long textColor = scheme.getMaterial().q;
            r0_2 bodyLarge = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge();
            // The weight is the constant 1.0F, so this guard never reaches k1.a_2.a.
            if (!(1.0F > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            j9_2.b(searchLabel, new k1_2(1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0,
                    bodyLarge, composerImpl, 0, 24576, 114680);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invokes this row with the same arguments on recomposition
            scope.d = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.RestartLambda(query,
                    onClick, changedFlags, 6);
        }
    }

    /**
     * Runs onClick and returns is.z_2.a; within this class its only caller is
     * invokeFallbackRowAction.
     */
    private static final is.z_2 runFallbackRowAction(xs.a_2 onClick) {
        onClick.invoke();
        return is.z_2.a;
    }

    /**
     * Restart entry for the fallback row: it ORs bit 1 into changedFlags before passing it through
     * r2.p_2.D. Bit 1 is what each composable here gives T as its first argument.
     */
    private static final is.z_2 FallbackSearchRow$lambda$2(String query, xs.a_2 onClick, int changedFlags,
            r2.l composer, int forceFlags) {
        FallbackSearchRow(query, onClick, composer, r2.p_2.D(changedFlags | 1));
        return is.z_2.a;
    }

    /**
     * Public entry that hands the list content to b1_2.a. The five parameters before composer each
     * own a two-bit slot in dirty (2/4, 16/32, 128/256, 1024/2048, 8192/16384). A slot is filled
     * by i or g only when changedFlags leaves it 0.
     */
    public static final void SearchSuggestionsContent(List<SearchSuggestion> suggestions, String query, xs.l onSelect,
            xs.a_2 onSearchWithQuery, g3.r_2 modifier, r2.l composer, int changedFlags, int defaultFlags) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-390715686);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.i(suggestions) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.g(query) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.i(onSelect) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.i(onSearchWithQuery) ? 2048 : 1024;
        }
        // Bit 0x10 of defaultFlags marks modifier as defaulted. In that case dirty gets both
        // 0x6000 bits without a check, and inside the run branch modifier2 becomes g3.o_2.b. The
        // modifier later stored in scope.d is that replaced modifier2.
        int modifierDefault = defaultFlags & 0x10;
        g3.r_2 modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            modifier2 = modifier;
        } else if ((changedFlags & 0x6000) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.g(modifier) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        // 0x2493 is 9363 and 9362 is 8192+1024+128+16+2, so T gets false only when every parameter
        // slot holds its low value and bit 1 is clear. A defaulted modifier sets 0x6000, which
        // includes 8192, so it does not by itself force the body to run.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                modifier2 = g3.o_2.b;
            }
            g3.r_2 fillSize = k2.d(modifier2, 1.0F);
            // query, onSelect and onSearchWithQuery are tested by their dirty slot equalling 32,
            // 256 and 2048, but suggestions goes through i directly. The | operators evaluate
            // every operand, so i(suggestions) runs whenever this branch does.
            boolean invalid = ((dirty & 0x70) == 32) | (((dirty & 0x380) == 256) | composerImpl.i(suggestions))
                    | ((dirty & 0x1c00) == 2048);
            Object remembered = composerImpl.Q();
            if (invalid || remembered == r2.k_2.a) {
                DispatchLambda content = new DispatchLambda(suggestions, onSelect, query, onSearchWithQuery, 14);
                composerImpl.n0(content);
                remembered = content;
            }
            b1_2.a(fillSize, null, null, null, null, null, false, null, (xs.l) remembered, composerImpl, 0, 510);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invokes this composable with the same arguments on recomposition
            scope.d = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.SectionLambda(suggestions, query,
                    onSelect, onSearchWithQuery, modifier2, changedFlags, defaultFlags, 7);
        }
    }

    /**
     * Builds the list items: one call to f on listScope covers all size entries. Keys come from
     * UiFunctionDispatcher(7) through ItemKeyLambda, the content type is always null through
     * NullContentTypeLambda, and the content is an ItemContentLambda wrapped in z2.c. All three
     * wrappers hold the same list reference, so index i reads the same suggestion in each.
     */
    private static final is.z_2 SearchSuggestionsContent$lambda$0$0(List list, xs.l onSelect, String query,
            xs.a_2 onSearchWithQuery, l1.s_2 listScope) {
        UiFunctionDispatcher keyFunction = new UiFunctionDispatcher(7);
        NullContentTypeLambda contentType = NullContentTypeLambda.INSTANCE;
        int size = list.size();
        ItemKeyLambda itemKey = new ItemKeyLambda(keyFunction, list);
        ItemContentTypeLambda itemContentType = new ItemContentTypeLambda(contentType, list);
        ItemContentLambda itemContent = new ItemContentLambda(list, onSelect);
        z2.c composableContent = new z2.c(itemContent, true, 802480018);
        ((l1.i_2) listScope).f(size, itemKey, itemContentType, composableContent);
        SwitchingTriFunction fallbackContent = new SwitchingTriFunction(1, query, onSearchWithQuery);
        // The fallback item, with the fixed key "__fallback_search__", is added after the f call.
        // It is added even when list is empty and size is 0.
        l1.s_2.a(listScope, "__fallback_search__", new z2.c(fallbackContent, true, 625948517), 2);
        return is.z_2.a;
    }

    /**
     * Returns the suggestion's filter string; suggestionKey forwards here.
     */
    private static final Object SearchSuggestionsContent$lambda$0$0$0(SearchSuggestion suggestion) {
        return suggestion.getFilterString();
    }

    /**
     * Content for the fallback item. Mask 0x11 is 17, so T gets false only when bit 16 is set and
     * bit 1 is clear. Otherwise FallbackSearchRow runs with changedFlags 0, which makes it check
     * both of its arguments itself.
     */
    private static final is.z_2 SearchSuggestionsContent$lambda$0$0$2(String query, xs.a_2 onSearchWithQuery,
            l1.b_2 itemScope, r2.l composer, int changedFlags) {
        boolean shouldRun = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            FallbackSearchRow(query, onSearchWithQuery, composerImpl, 0);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Restart entry for SearchSuggestionsContent: changedFlags | 1 goes through r2.p_2.D, while
     * defaultFlags is passed unchanged.
     */
    private static final is.z_2 SearchSuggestionsContent$lambda$1(List list, String query, xs.l onSelect,
            xs.a_2 onSearchWithQuery, g3.r_2 modifier, int changedFlags, int defaultFlags, r2.l composer,
            int forceFlags) {
        SearchSuggestionsContent(list, query, onSelect, onSearchWithQuery, modifier, composer,
                r2.p_2.D(changedFlags | 1), defaultFlags);
        return is.z_2.a;
    }

    /**
     * Builds one suggestion row whose text reads the type label, " = ", then the suggestion in a
     * form chosen by its type; a click goes through SwitchingNestedAction(7, onClick). The dirty
     * logic matches FallbackSearchRow, with suggestion in bits 2/4 and onClick in bits 16/32.
     */
    static final void SuggestionRow(SearchSuggestion suggestion, xs.a_2 onClick, r2.l composer, int changedFlags) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1802170613);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.g(suggestion) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.i(onClick) ? 32 : 16;
        }
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            ACMAColors.ExtendedColorScheme scheme = ACMAThemeKt.colorScheme(composerImpl, 0);
            SuggestionType type = suggestion.getType();
            int[] switchMapping = WhenMappings.$EnumSwitchMapping$0;
            String typeLabel;
            // Service gives RESOURCE_EXPLORER_REDESIGN_PILL_SERVICE, ResourceType gives
            // RESOURCE_EXPLORER_RESOURCE_TYPE and Region gives
            // RESOURCE_EXPLORER_REDESIGN_PILL_REGION. A 0 entry in WhenMappings calls
            // Logger2.logUnhandled and returns before any text is built.
            switch (switchMapping[type.ordinal()]) {
                case 1:
                    typeLabel = Strings.RESOURCE_EXPLORER_REDESIGN_PILL_SERVICE.localized();
                    break;
                case 2:
                    typeLabel = Strings.RESOURCE_EXPLORER_RESOURCE_TYPE.localized();
                    break;
                case 3:
                    typeLabel = Strings.RESOURCE_EXPLORER_REDESIGN_PILL_REGION.localized();
                    break;
                default:
                    Logger2.logUnhandled();
                    return;
            }
            // Each span is added between j(style) and g with the int from j, and g sits in a
            // finally block so that int is handed back even if c throws. Content spans use color q
            // or a and punctuation uses color s; a0_2.T and a0_2.N appear only in styles whose
            // last i0_2 argument is 65530 rather than 65534.
            q4.d_2 annotatedStringBuilder = new q4.d_2();
            int typeStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().q, 0L, a0_2.T, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, 65530));
            try {
                annotatedStringBuilder.c(typeLabel);
            } finally {
                annotatedStringBuilder.g(typeStyle);
            }
            int separatorStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().s, 0L, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                annotatedStringBuilder.c(" = ");
            } finally {
                annotatedStringBuilder.g(separatorStyle);
            }
            // Service and Region rows append the label, " (", the value in color a with a0_2.N,
            // then ")". For example, label North and value r1 give the type label, then " = North
            // (r1)".
            switch (switchMapping[suggestion.getType().ordinal()]) {
                case 1:
                case 3:
                    {
                        int labelStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().q, 0L, null, null,
                                null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            annotatedStringBuilder.c(suggestion.getLabel());
                        } finally {
                            annotatedStringBuilder.g(labelStyle);
                        }
                        int openStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().s, 0L, null, null, null,
                                null, null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            annotatedStringBuilder.c(" (");
                        } finally {
                            annotatedStringBuilder.g(openStyle);
                        }
                        int valueStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().a, 0L, a0_2.N, null,
                                null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                        try {
                            annotatedStringBuilder.c(suggestion.getValue());
                        } finally {
                            annotatedStringBuilder.g(valueStyle);
                        }
                        int closeStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().s, 0L, null, null,
                                null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            annotatedStringBuilder.c(")");
                        } finally {
                            annotatedStringBuilder.g(closeStyle);
                        }
                        break;
                    }
                case 2:
                    {
                        String value = suggestion.getValue();
                        // Only a colonIndex above 0 splits the value. For "svc:thing" with
                        // colonIndex 3, "svc" gets color a with a0_2.N, and ":thing", colon
                        // included, gets color q. Any other index falls through to a single span
                        // in color q.
                        int colonIndex = gt.q_2.J(value, ':', 0, 6);
                        if (colonIndex > 0) {
                            // Highlight the part before the first ':' separately from the rest
                            int prefixStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().a, 0L, a0_2.N,
                                    null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                            try {
                                annotatedStringBuilder.c(value.substring(0, colonIndex));
                            } finally {
                                annotatedStringBuilder.g(prefixStyle);
                            }
                            int restStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().q, 0L, null, null,
                                    null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                            try {
                                annotatedStringBuilder.c(value.substring(colonIndex));
                            } finally {
                                annotatedStringBuilder.g(restStyle);
                            }
                            break;
                        }
                        int plainStyle = annotatedStringBuilder.j(new i0_2(scheme.getMaterial().q, 0L, null, null,
                                null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            annotatedStringBuilder.c(value);
                        } finally {
                            annotatedStringBuilder.g(plainStyle);
                        }
                        break;
                    }
                default:
                    Logger2.logUnhandled();
                    return;
            }
            q4.g_2 annotatedString = annotatedStringBuilder.l();
            g3.r_2 fillWidth = k2.f(g3.o_2.b, 1.0F);
            // Same reuse rule as in FallbackSearchRow, with 7 instead of 8 as the first
            // SwitchingNestedAction argument.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composerImpl.Q();
            if (onClickChanged != 0 || remembered == r2.k_2.a) {
                remembered = new SwitchingNestedAction(7, onClick);
                composerImpl.n0(remembered);
            }
            g3.r_2 clickableModifier = d1.p_2.m(fillWidth, false, null, null, (xs.a_2) remembered, 15);
            float paddingL = SpacesKt.getPADDING_L();
            float paddingM = SpacesKt.getPADDING_M();
            // The second padding value is PADDING_S plus PADDING_M, where FallbackSearchRow uses
            // PADDING_M_L.
            g3.r_2 paddedModifier = j1.e_2.G(clickableModifier, paddingL, SpacesKt.getPADDING_S() + paddingM);
            g3.i_2 verticalAlignment = g3.c.W;
            f2 measurePolicy = d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            j9_2.c(annotatedString, null, 0L, 0L, null, 0L, null, 0L, 0, false, 2, 0, null, null,
                    ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge(), composerImpl, 0, 24576,
                    245758);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invokes this row with the same arguments on recomposition
            scope.d = new AlarmRuleComponent(suggestion, onClick, changedFlags, 20);
        }
    }

    /**
     * Runs onClick and returns is.z_2.a; within this class its only caller is
     * invokeSuggestionRowAction.
     */
    private static final is.z_2 runSuggestionRowAction(xs.a_2 onClick) {
        onClick.invoke();
        return is.z_2.a;
    }

    /**
     * Restart entry for SuggestionRow: it ORs bit 1 into changedFlags and passes the result
     * through r2.p_2.D.
     */
    private static final is.z_2 SuggestionRow$lambda$3(SearchSuggestion suggestion, xs.a_2 onClick, int changedFlags,
            r2.l composer, int forceFlags) {
        SuggestionRow(suggestion, onClick, composer, r2.p_2.D(changedFlags | 1));
        return is.z_2.a;
    }

    /**
     * This method and the public ones after it, up to buildSearchSuggestionItems, each forward
     * their arguments unchanged to one private method and return its result. This lets other
     * classes reach the private bodies.
     */
    public static is.z_2 invokeFallbackSearchRow(String query, xs.a_2 onClick, int changedFlags, r2.l composer,
            int forceFlags) {
        return FallbackSearchRow$lambda$2(query, onClick, changedFlags, composer, forceFlags);
    }

    public static is.z_2 fallbackSearchItem(String query, xs.a_2 onSearchWithQuery, l1.b_2 itemScope,
            r2.l composer, int changedFlags) {
        return SearchSuggestionsContent$lambda$0$0$2(query, onSearchWithQuery, itemScope, composer, changedFlags);
    }

    public static Object suggestionKey(SearchSuggestion suggestion) {
        return SearchSuggestionsContent$lambda$0$0$0(suggestion);
    }

    public static is.z_2 composeSearchSuggestionsContent(List list, String query, xs.l onSelect,
            xs.a_2 onSearchWithQuery, g3.r_2 modifier, int changedFlags, int defaultFlags, r2.l composer,
            int forceFlags) {
        return SearchSuggestionsContent$lambda$1(list, query, onSelect, onSearchWithQuery, modifier, changedFlags,
                defaultFlags, composer, forceFlags);
    }

    public static is.z_2 composeSuggestionRow(SearchSuggestion suggestion, xs.a_2 onClick, int changedFlags,
            r2.l composer, int forceFlags) {
        return SuggestionRow$lambda$3(suggestion, onClick, changedFlags, composer, forceFlags);
    }

    public static is.z_2 invokeSuggestionRowAction(xs.a_2 onClick) {
        return runSuggestionRowAction(onClick);
    }

    public static is.z_2 invokeFallbackRowAction(xs.a_2 onClick) {
        return runFallbackRowAction(onClick);
    }

    public static is.z_2 buildSearchSuggestionItems(List list, xs.l onSelect, String query, xs.a_2 onSearchWithQuery,
            l1.s_2 listScope) {
        return SearchSuggestionsContent$lambda$0$0(list, onSelect, query, onSearchWithQuery, listScope);
    }

    /**
     * Services, resource types and regions each become one SearchSuggestion per list entry, in
     * list order. For services and regions the label comes from the map, and a missing, null or
     * gt.q_2.M-true label falls back to the id itself; resource types pass their id twice. Matches
     * keep the combined order in a new ArrayList, which is empty when no entry passes.
     */
    public static final List<SearchSuggestion> matchSuggestions(String query, List<String> services,
            List<String> resourceTypes, List<String> regions, Map<String, String> serviceLabels,
            Map<String, String> regionLabels) {
        // normalizedQuery is gt.q_2.q0(query) lowercased with Locale.ROOT, so the result does not
        // depend on the default locale. When its length is 0 the method returns js.s_2.a before
        // reading any list or map.
        String normalizedQuery = gt.q_2.q0(query).toString().toLowerCase(Locale.ROOT);
        if (normalizedQuery.length() == 0) {
            return js.s_2.a;
        }
        ArrayList serviceSuggestions = new ArrayList<>(js.o_2.d(services, 10));
        Iterator<String> iterator = services.iterator();
        while (iterator.hasNext()) {
            String service = iterator.next();
            String label = serviceLabels.get(service);
            if (label == null || gt.q_2.M(label)) {
                label = null;
            }
            serviceSuggestions.add(new SearchSuggestion(SuggestionType.Service, service, label == null ? service : label));
        }
        ArrayList resourceTypeSuggestions = new ArrayList<>(js.o_2.d(resourceTypes, 10));
        for (String resourceType : resourceTypes) {
            resourceTypeSuggestions.add(new SearchSuggestion(SuggestionType.ResourceType, resourceType, resourceType));
        }
        ArrayList regionSuggestions = new ArrayList<>(js.o_2.d(regions, 10));
        for (String region : regions) {
            String label = regionLabels.get(region);
            if (label == null || gt.q_2.M(label)) {
                label = null;
            }
            regionSuggestions.add(new SearchSuggestion(SuggestionType.Region, region, label == null ? region : label));
        }
        // Built from nested js.n_2.S calls: serviceSuggestions with resourceTypeSuggestions, then
        // that result with regionSuggestions.
        ArrayList allSuggestions = js.n_2.S(js.n_2.S(serviceSuggestions, resourceTypeSuggestions), regionSuggestions);
        ArrayList matches = new ArrayList<>();
        for (Object item : allSuggestions) {
            SearchSuggestion suggestion = (SearchSuggestion) item;
            String value = suggestion.getValue().toLowerCase(Locale.ROOT);
            // The lowercased value is tested first, and the lowercased label only if that test
            // fails, so each suggestion is added at most once. An id repeated in an input list
            // still yields two suggestions.
            if (gt.q_2.y(value, normalizedQuery, false)) {
                matches.add(item);
            } else {
                String label = suggestion.getLabel().toLowerCase(Locale.ROOT);
                if (gt.q_2.y(label, normalizedQuery, false)) {
                    matches.add(item);
                }
            }
        }
        return matches;
    }

    /**
     * Maps each SuggestionType ordinal to the case numbers 1, 2 and 3 used by both switches in
     * SuggestionRow. The array is sized by SuggestionType.values().length, so any other constant
     * keeps the default 0 and reaches the default branch. A constant missing at run time throws
     * NoSuchFieldError, which is caught and leaves its slot 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[SuggestionType.values().length];
            try {
                mapping[SuggestionType.Service.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SuggestionType.ResourceType.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SuggestionType.Region.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}

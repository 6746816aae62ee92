/*
 * Builds four previews of the chip search bar, each wrapped in AcmaTheme. The chips-only and
 * dropdown previews draw fixed content from ComposableSingletons$SearchBarWithChipsUIPreviewKt.
 * The two selected-filter previews build a SearchFilter list in place and capture it in a
 * SearchChipPreviewLambda. Each list then reaches a content method, which lays out a column,
 * caches a builder over the list and calls SearchBarWithChipsUI with the list's second filter
 * preselected. Each preview ends by storing a SearchBarSectionPreviewDispatcher with its own
 * selector on the group returned by u().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarWithChipsUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarBuilder;
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarFactory;
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter;
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchParameter;

import j1.k2;

import java.util.List;

import r2.j1_2;

/**
 * Only static methods and no fields, so the previews keep nothing between calls beyond what the
 * composer holds.
 */
public final class SearchBarWithChipsUIPreviewKt {

    public static final void SearchBarWithChipsUIChipsOnlyPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        // Every preview passes its own constant here; 2147273883 is used by no other preview.
        $composer.e0(2147273883);
        // With $changed 0 the second argument is false; with $changed 1, as the restart path
        // sends, both arguments come out nonzero. When T returns false, only W() runs and the
        // theme call is skipped.
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SearchBarWithChipsUIPreviewKt.INSTANCE.getLambda$_1678749983$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        // u() may return null, so the dispatcher is attached only when a group comes back.
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // Selector 16 marks this preview; the four previews here use 13 to 16, and the section
            // header previews use 17 to 23.
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 16);
        }
    }

    /**
     * Re-enters the chips-only preview with bit 0 of $changed set before r2.p_2.D, so 0 becomes 1
     * and 2 becomes 3; i is ignored.
     */
    private static final is.z_2 SearchBarWithChipsUIChipsOnlyPreview$lambda$0(int $changed, r2.l composer, int i) {
        SearchBarWithChipsUIChipsOnlyPreview(composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    /**
     * Same shape as the chips-only preview, but with its own constant, content lambda and selector
     * 14.
     */
    public static final void SearchBarWithChipsUIDropdownPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(2011508329);
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SearchBarWithChipsUIPreviewKt.INSTANCE.getLambda$502614883$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 14);
        }
    }

    private static final is.z_2 SearchBarWithChipsUIDropdownPreview$lambda$0(int $changed, r2.l composer, int i) {
        // Sets bit 0 before re-entering, e.g. 6 becomes 7.
        SearchBarWithChipsUIDropdownPreview(composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    /**
     * Seven-filter variant of the selected-filter preview.
     */
    public static final void SearchBarWithChipsUISelectedFilterLongPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(-1779536537);
        if ($composer.T($changed & 1, $changed != 0)) {
            // The first four filters map "type" to All, InAlarm, OK and Insufficient; Extra 1 to
            // Extra 3 repeat Insufficient and differ only in label. The list is rebuilt on every
            // pass through this branch.
            List<SearchFilter> extendedFilters = js.o_2.j(new SearchFilter[]{new SearchFilter("All", js.o_2.i(new SearchParameter("type", ru.l.c("All"), null, 4, null))), new SearchFilter("In Alarm", js.o_2.i(new SearchParameter("type", ru.l.c("InAlarm"), null, 4, null))), new SearchFilter("OK", js.o_2.i(new SearchParameter("type", ru.l.c("OK"), null, 4, null))), new SearchFilter("Insufficient Data", js.o_2.i(new SearchParameter("type", ru.l.c("Insufficient"), null, 4, null))), new SearchFilter("Extra 1", js.o_2.i(new SearchParameter("type", ru.l.c("Insufficient"), null, 4, null))), new SearchFilter("Extra 2", js.o_2.i(new SearchParameter("type", ru.l.c("Insufficient"), null, 4, null))), new SearchFilter("Extra 3", js.o_2.i(new SearchParameter("type", ru.l.c("Insufficient"), null, 4, null)))});
            // Selector 0 on SearchChipPreviewLambda, with key 1390549473 for z2.d_2.d; the
            // four-filter preview uses selector 1.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(1390549473, new SearchChipPreviewLambda(extendedFilters, 0), $composer), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // Selector 13 identifies this preview to the dispatcher.
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 13);
        }
    }

    /**
     * Draws one SearchBarWithChipsUI inside a column for activeLongFilters. The list needs at
     * least two entries, because get(1) below throws IndexOutOfBoundsException otherwise.
     */
    private static final is.z_2 selectedFilterLongContent(final List<SearchFilter> activeLongFilters, r2.l composer, int $changed) {
        // Bits 0 and 1 decide the gate: $changed 2 gives shouldRender false and forceFlag 0, while
        // 0, 1 or 3 give shouldRender true.
        boolean shouldRender = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        r2.o_2 $composer = (r2.o_2) composer;
        if ($composer.T(forceFlag, shouldRender)) {
            g3.o_2 modifier = g3.o_2.b;
            // The column starts from g3.o_2.b, then gets k2.f with 1.0F and j1.e_2.F with 16. The
            // search bar below builds its own k2.f(modifier, 1.0F) from the same base.
            g3.r_2 modifierFilter = j1.e_2.F(k2.f(modifier, 1.0F), 16);
            j1.y_2 columnMeasurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, $composer, 0);
            // The measure policy, key hash, local map and materialized modifier are all gathered
            // before the node starts, since each is written into it below.
            int compositeKeyHash = Long.hashCode($composer.T);
            z2.h_2 currentCompositionLocalMap = $composer.m();
            g3.r_2 modifierMaterialized = g3.a_2.c(modifierFilter, $composer);
            f4.f_2 factory = f4.g_2.b;
            $composer.g0();
            // S picks the branch: when set, l(factory) runs with f4.g_2.b; otherwise q0() runs.
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.q0();
            }
            // These five calls pair the gathered values with the f4.g_2 entries f, e, g, h and d.
            // They come after the branch above; y takes only the entry h.
            r2.p_2.B(columnMeasurePolicy, $composer, f4.g_2.f);
            r2.p_2.B(currentCompositionLocalMap, $composer, f4.g_2.e);
            r2.p_2.v($composer, compositeKeyHash, f4.g_2.g);
            r2.p_2.y($composer, f4.g_2.h);
            r2.p_2.B(modifierMaterialized, $composer, f4.g_2.d);
            // The object read by Q() is reused unless i(activeLongFilters) returns true or it
            // equals r2.k_2.a. In either of those cases a new RecentServiceListLambda with
            // selector 1 is built and handed to n0.
            boolean invalid = $composer.i(activeLongFilters);
            Object builder = $composer.Q();
            if (invalid || builder == r2.k_2.a) {
                builder = new RecentServiceListLambda(activeLongFilters, 1);
                $composer.n0(builder);
            }
            // For the shown lists, get(1) is the In Alarm filter. The nulls, false, true and the
            // two trailing ints go through unchanged, and the builder is cast to xs.l for
            // SearchBarFactory.
            SearchBarWithChipsUIKt.SearchBarWithChipsUI(SearchBarFactory.searchBarComponent((xs.l) builder), null, null, null, activeLongFilters.get(1), null, false, true, k2.f(modifier, 1.0F), $composer, 114819072, 46);
            // Called after the search bar, so the bar is emitted inside the column begun above.
            $composer.q(true);
        } else {
            $composer.W();
        }
        return is.z_2.a;
    }

    /**
     * Sets id search_selected_filter (also used by the four-filter builder), an empty title, the
     * CloudWatch alarms placeholder and the whole list as searchFilters.
     */
    private static final is.z_2 selectedFilterLongBuilder(List<SearchFilter> activeLongFilters, SearchBarBuilder $this$searchBarComponent) {
        $this$searchBarComponent.id("search_selected_filter");
        $this$searchBarComponent.title("");
        $this$searchBarComponent.placeholder("Search CloudWatch alarms...");
        $this$searchBarComponent.searchFilters(activeLongFilters);
        return is.z_2.a;
    }

    private static final is.z_2 selectedFilterLongPreviewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Re-enters with bit 0 set, e.g. 8 becomes 9; i is unused.
        SearchBarWithChipsUISelectedFilterLongPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    public static final void SearchBarWithChipsUISelectedFilterPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(-1356057525);
        if ($composer.T($changed & 1, $changed != 0)) {
            // These four filters match the first four of the long preview.
            List<SearchFilter> activeFilters = js.o_2.j(new SearchFilter[]{new SearchFilter("All", js.o_2.i(new SearchParameter("type", ru.l.c("All"), null, 4, null))), new SearchFilter("In Alarm", js.o_2.i(new SearchParameter("type", ru.l.c("InAlarm"), null, 4, null))), new SearchFilter("OK", js.o_2.i(new SearchParameter("type", ru.l.c("OK"), null, 4, null))), new SearchFilter("Insufficient Data", js.o_2.i(new SearchParameter("type", ru.l.c("Insufficient"), null, 4, null)))});
            // Selector 1 with key 1619865029 for z2.d_2.d.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(1619865029, new SearchChipPreviewLambda(activeFilters, 1), $composer), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // Selector 15.
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 15);
        }
    }

    /**
     * Same column layout and gate as selectedFilterLongContent; get(1) again requires at least two
     * filters.
     */
    private static final is.z_2 selectedFilterContent(final List<SearchFilter> activeFilters, r2.l composer, int $changed) {
        // As in the long content, $changed 2 gives shouldRender false and forceFlag 0.
        boolean shouldRender = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        r2.o_2 $composer = (r2.o_2) composer;
        if ($composer.T(forceFlag, shouldRender)) {
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 modifierFilter = j1.e_2.F(k2.f(modifier, 1.0F), 16);
            j1.y_2 columnMeasurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, $composer, 0);
            int compositeKeyHash = Long.hashCode($composer.T);
            z2.h_2 currentCompositionLocalMap = $composer.m();
            g3.r_2 modifierMaterialized = g3.a_2.c(modifierFilter, $composer);
            f4.f_2 factory = f4.g_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.q0();
            }
            r2.p_2.B(columnMeasurePolicy, $composer, f4.g_2.f);
            r2.p_2.B(currentCompositionLocalMap, $composer, f4.g_2.e);
            r2.p_2.v($composer, compositeKeyHash, f4.g_2.g);
            r2.p_2.y($composer, f4.g_2.h);
            r2.p_2.B(modifierMaterialized, $composer, f4.g_2.d);
            boolean invalid = $composer.i(activeFilters);
            Object builder = $composer.Q();
            // The cached object is replaced when i(activeFilters) returns true or the slot holds
            // r2.k_2.a. Here the RecentServiceListLambda selector is 0, not 1.
            if (invalid || builder == r2.k_2.a) {
                builder = new RecentServiceListLambda(activeFilters, 0);
                $composer.n0(builder);
            }
            // The second filter is preselected; the other arguments match the long variant.
            SearchBarWithChipsUIKt.SearchBarWithChipsUI(SearchBarFactory.searchBarComponent((xs.l) builder), null, null, null, activeFilters.get(1), null, false, true, k2.f(modifier, 1.0F), $composer, 114819072, 46);
            // Follows the bar, so the bar stays inside the column.
            $composer.q(true);
        } else {
            $composer.W();
        }
        return is.z_2.a;
    }

    /**
     * Applies the same id, title and placeholder as the long builder, so the two search bars
     * differ only in their filter lists.
     */
    private static final is.z_2 selectedFilterBuilder(List<SearchFilter> activeFilters, SearchBarBuilder $this$searchBarComponent) {
        $this$searchBarComponent.id("search_selected_filter");
        $this$searchBarComponent.title("");
        $this$searchBarComponent.placeholder("Search CloudWatch alarms...");
        $this$searchBarComponent.searchFilters(activeFilters);
        return is.z_2.a;
    }

    private static final is.z_2 selectedFilterPreviewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Sets bit 0, e.g. 10 becomes 11, before re-entering the four-filter preview.
        SearchBarWithChipsUISelectedFilterPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    // Entry points through which the preview lambda classes reach the private bodies above.
    public static is.z_2 restartDropdownPreview(int $changed, r2.l composer, int i) {
        // Forwards all three arguments unchanged; the target ignores the last one.
        return SearchBarWithChipsUIDropdownPreview$lambda$0($changed, composer, i);
    }

    public static is.z_2 restartSelectedFilterLongPreview(int $changed, r2.l composer, int i) {
        // Reaches the seven-filter preview's re-entry with $changed unchanged.
        return selectedFilterLongPreviewUpdate($changed, composer, i);
    }

    public static is.z_2 restartChipsOnlyPreview(int $changed, r2.l composer, int i) {
        // Forwards to the chips-only re-entry.
        return SearchBarWithChipsUIChipsOnlyPreview$lambda$0($changed, composer, i);
    }

    public static is.z_2 restartSelectedFilterPreview(int $changed, r2.l composer, int i) {
        // Forwards to the four-filter re-entry.
        return selectedFilterPreviewUpdate($changed, composer, i);
    }

    public static is.z_2 buildSelectedFilterSearchBar(List<SearchFilter> activeFilters, SearchBarBuilder builder) {
        // Fills the given builder with the four-filter settings and returns is.z_2.a.
        return selectedFilterBuilder(activeFilters, builder);
    }

    public static is.z_2 buildSelectedFilterLongSearchBar(List<SearchFilter> activeLongFilters, SearchBarBuilder builder) {
        // Same as above, but passes the seven-filter list to searchFilters.
        return selectedFilterLongBuilder(activeLongFilters, builder);
    }

    public static is.z_2 renderSelectedFilterLongContent(List<SearchFilter> activeLongFilters, r2.l composer, int $changed) {
        // The list passed here needs at least two filters.
        return selectedFilterLongContent(activeLongFilters, composer, $changed);
    }

    public static is.z_2 renderSelectedFilterContent(List<SearchFilter> activeFilters, r2.l composer, int $changed) {
        // The list needs at least two filters, or get(1) throws.
        return selectedFilterContent(activeFilters, composer, $changed);
    }
}

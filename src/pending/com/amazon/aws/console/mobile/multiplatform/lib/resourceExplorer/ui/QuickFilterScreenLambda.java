/*
 * Bundles twenty-nine values captured at construction and, on each invoke, forwards them in the
 * same order to QuickFilterScreenKt.quickFilterScreenContent, followed by the scope, composer and
 * changed arguments. The class holds no logic of its own, and because every field is final,
 * repeated invocations always pass the same captured references.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.QuickFilterFacets;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;

import j1.u1_2;

import r2.o2_2;
import r2.v0;

import xs.p_2;

/**
 * Implements xs.q_2, whose invoke here takes a scope, a composer and a changed value.
 */
public final class QuickFilterScreenLambda implements xs.q_2 {
    public final boolean isEnabled;

    public final String searchText;

    public final boolean isLoading;

    public final FilterViewModel filterViewModel;

    public final xs.a_2 onDismiss;

    /**
     * Thirteen fields share the type v0 and are passed by position. Swapping two of them still
     * compiles but changes which value the callee receives in each slot.
     */
    public final v0 filterState;

    public final v0 sortState;

    public final v0 selectionState;

    public final v0 expandedState;

    public final v0 searchState;

    public final v0 pageState;

    public final v0 facetState;

    public final QuickFilterFacets facets;

    public final boolean isMultiSelect;

    public final boolean isCompact;

    public final p_2 onFilterChange;

    public final v0 countState;

    /**
     * Five fields are typed o2_2: onToggle, onClear, onSelect, onRemove and onApply. They are
     * filled from constructor parameters declared as v0, so those v0 values must be assignable to
     * o2_2.
     */
    public final o2_2 onToggle;

    public final o2_2 onClear;

    public final v0 tagState;

    public final o2_2 onSelect;

    public final o2_2 onRemove;

    public final v0 errorState;

    public final o2_2 onApply;

    public final v0 scrollState;

    public final v0 focusState;

    public final v0 visibleState;

    /**
     * This value is passed through as it is, with no range check made here.
     */
    public final int columnCount;

    public final p_2 onReset;

    /**
     * The parameter order must match the order of the arguments in invoke and the callee's
     * signature. Each parameter is stored unchanged, with no null checks.
     */
    public QuickFilterScreenLambda(boolean isEnabled,
                            String searchText,
                            boolean isLoading,
                            FilterViewModel filterViewModel,
                            xs.a_2 onDismiss,
                            v0 filterState,
                            v0 sortState,
                            v0 selectionState,
                            v0 expandedState,
                            v0 searchState,
                            v0 pageState,
                            v0 facetState,
                            QuickFilterFacets facets,
                            boolean isMultiSelect,
                            boolean isCompact,
                            p_2 onFilterChange,
                            v0 countState,
                            v0 onToggle,
                            v0 onClear,
                            v0 tagState,
                            v0 onSelect,
                            v0 onRemove,
                            v0 errorState,
                            v0 onApply,
                            v0 scrollState,
                            v0 focusState,
                            v0 visibleState,
                            int columnCount,
                            p_2 onReset) {
        this.isEnabled = isEnabled;
        this.searchText = searchText;
        this.isLoading = isLoading;
        this.filterViewModel = filterViewModel;
        this.onDismiss = onDismiss;
        this.filterState = filterState;
        this.sortState = sortState;
        this.selectionState = selectionState;
        this.expandedState = expandedState;
        this.searchState = searchState;
        this.pageState = pageState;
        this.facetState = facetState;
        this.facets = facets;
        this.isMultiSelect = isMultiSelect;
        this.isCompact = isCompact;
        this.onFilterChange = onFilterChange;
        this.countState = countState;
        this.onToggle = onToggle;
        this.onClear = onClear;
        this.tagState = tagState;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.errorState = errorState;
        this.onApply = onApply;
        this.scrollState = scrollState;
        this.focusState = focusState;
        this.visibleState = visibleState;
        this.columnCount = columnCount;
        this.onReset = onReset;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts scope to j1.u1_2, composer to r2.l and changed to Integer, and throws
        // ClassCastException on a mismatch. The callee's result is returned unchanged.
        return QuickFilterScreenKt.quickFilterScreenContent(isEnabled, searchText, isLoading, filterViewModel, onDismiss, filterState, sortState, selectionState, expandedState, searchState, pageState, facetState, facets, isMultiSelect, isCompact, onFilterChange, countState, onToggle, onClear, tagState, onSelect, onRemove, errorState, onApply, scrollState, focusState, visibleState, columnCount, onReset, (u1_2) scope, (r2.l) composer, (Integer) changed
        );
    }
}

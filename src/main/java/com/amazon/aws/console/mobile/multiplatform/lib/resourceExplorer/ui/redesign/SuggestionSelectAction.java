/*
 * Binds one SearchSuggestion to a selection callback: invoking it with no arguments passes the
 * stored suggestion to onSelect and returns kotlin.Unit.INSTANCE, so any result from the callback
 * is dropped.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

final class SuggestionSelectAction implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function1 onSelect;
    final SearchSuggestion suggestion;

    public SuggestionSelectAction(kotlin.jvm.functions.Function1 onSelect, SearchSuggestion suggestion) {
        this.onSelect = onSelect;
        this.suggestion = suggestion;
    }

    public final void select() {
        this.onSelect.invoke(this.suggestion);
    }

    @Override
    public Object invoke() {
        select();
        return kotlin.Unit.INSTANCE;
    }
}

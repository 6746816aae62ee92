package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

final class SuggestionSelectAction implements xs.a_2 {
    final xs.l onSelect;
    final SearchSuggestion suggestion;

    public SuggestionSelectAction(xs.l onSelect, SearchSuggestion suggestion) {
        this.onSelect = onSelect;
        this.suggestion = suggestion;
    }

    public final void select() {
        this.onSelect.invoke(this.suggestion);
    }

    @Override
    public Object invoke() {
        select();
        return is.z_2.a;
    }
}

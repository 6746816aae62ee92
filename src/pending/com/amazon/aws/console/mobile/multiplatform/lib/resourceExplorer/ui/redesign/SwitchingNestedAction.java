/*
 * Wraps another xs.a_2 so that invoking this one runs it through a helper picked by kind. Kinds 0
 * to 4 go to DimensionPickerKt, 5 and 6 to RedesignedResourcesScreenKt, and 7 to
 * SearchSuggestionsOverlayKt.invokeSuggestionRowAction. Every other value goes to
 * invokeFallbackRowAction, so one class covers all nine helpers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

public final class SwitchingNestedAction implements xs.a_2 {
    public final int kind;
    public final xs.a_2 that;

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> DimensionPickerKt.invokeCallback(this.that);
            case 1 -> DimensionPickerKt.invokePillAction(this.that);
            case 2 -> DimensionPickerKt.invokePillClick(this.that);
            case 3 -> DimensionPickerKt.invokePillDismiss(this.that);
            case 4 -> DimensionPickerKt.invokeBadgeClear(this.that);
            case 5 -> RedesignedResourcesScreenKt.invokeClickCallback(this.that);
            case 6 -> RedesignedResourcesScreenKt.invokeCardAction(this.that);
            case 7 -> SearchSuggestionsOverlayKt.invokeSuggestionRowAction(this.that);
            default -> SearchSuggestionsOverlayKt.invokeFallbackRowAction(this.that);
        };
    }

    public SwitchingNestedAction(int value, xs.a_2 action) {
        this.kind = value;
        this.that = action;
    }
}

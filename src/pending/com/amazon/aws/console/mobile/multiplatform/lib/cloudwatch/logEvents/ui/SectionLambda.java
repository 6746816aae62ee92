/*
 * Turns a captured string, a zero-argument callback and a changed value into a two-argument
 * composable call chosen by kind. Kind 0 calls noNewerEventsMessageComposable; kinds 1 to 3 call
 * sectionTitleContent, groupTitleContent and chartTitleContent; kind 4 calls
 * promptSuggestionContent; kind 5 calls filterChipContent; and any other kind calls
 * suggestionItemContent. Every branch passes the same five values in the same order and returns
 * the callee's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostFilterSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.SearchSuggestionsOverlayKt;

public final class SectionLambda implements xs.p_2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final String text;
    public final xs.a_2 action;
    public final int changed;

    public SectionLambda(String text, xs.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The composer and flags are cast before the switch, so a wrong argument type fails before
        // any kind is checked; kind itself is never range-checked.
        int currentKind = kind;
        r2.l composer = (r2.l) composerObject;
        int changedFlags = (Integer) changedObject;
        switch (currentKind) {
            case 0:
                return CloudWatchLogEventsKt.noNewerEventsMessageComposable(text, action, changed, composer, changedFlags);
            case 1:
                return CostExplorerBodyKt.sectionTitleContent(text, action, changed, composer, changedFlags);
            case 2:
                return CostExplorerBodyKt.groupTitleContent(text, action, changed, composer, changedFlags);
            case 3:
                return CostExplorerBodyKt.chartTitleContent(text, action, changed, composer, changedFlags);
            case 4:
                return CostExplorerPromptSectionKt.promptSuggestionContent(text, action, changed, composer, changedFlags);
            case 5:
                return CostFilterSectionKt.filterChipContent(text, action, changed, composer, changedFlags);
            // Any kind outside 0 to 5, including negative values, ends up in
            // suggestionItemContent.
            default:
                return SearchSuggestionsOverlayKt.suggestionItemContent(text, action, changed, composer, changedFlags);
        }
    }
}

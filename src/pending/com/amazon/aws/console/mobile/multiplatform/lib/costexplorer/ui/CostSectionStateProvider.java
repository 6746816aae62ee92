/*
 * Zero-argument callback that hands one captured MutableState to a helper chosen by kind: y0 for
 * 0, toggleExpanded for 1, and for 2 to 4 clearTwoLevelSearch, clearValueSelection and
 * clearValueSearch in that order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class CostSectionStateProvider implements Function0 {
    public final int kind;
    public final MutableState state;

    public CostSectionStateProvider(int kind, MutableState mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                return CostExplorerBodyKt.y0(mutableState);
            case 1:
                return CostExplorerPromptSectionKt.toggleExpanded(mutableState);
            case 2:
                return CostFilterSectionKt.clearTwoLevelSearch(mutableState);
            case 3:
                return CostFilterSectionKt.clearValueSelection(mutableState);
            case 4:
                return CostFilterSectionKt.clearValueSearch(mutableState);
            // Kind 5 and any other value not listed above reach clearResourceSearch.
            default:
                return CostFilterSectionKt.clearResourceSearch(mutableState);
        }
    }
}

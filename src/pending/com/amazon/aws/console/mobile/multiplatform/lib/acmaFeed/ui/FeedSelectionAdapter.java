/*
 * Wraps one captured value as a one-argument callback. Ids 0 and 1 add debug-panel list content to
 * an l1.s_2 receiver, and other ids answer an expansion query for a card id through the feed view
 * model.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;

import java.util.List;

import xs.l;

/** One-argument lambda; {@code $id} selects which captured value and target it uses. */
public final class FeedSelectionAdapter implements l {
    public final int $id;
    public final Object $viewModel;

    public FeedSelectionAdapter(int $id, Object $viewModel) {
        this.$id = $id;
        this.$viewModel = $viewModel;
    }

    @Override // xs.l
    public final Object invoke(Object obj) {
        // Id 0 needs a List and id 1 a String in $viewModel. Any other id expects a FeedViewModel
        // and a String argument.
        return switch (this.$id) {
            case 0 -> {
                l1.s_2 $receiver = (l1.s_2) obj;
                yield FeedDebugPanelKt.addListItems((List) this.$viewModel, $receiver);
            }
            case 1 -> {
                l1.s_2 $receiver = (l1.s_2) obj;
                yield FeedDebugPanelKt.addTextItem((String) this.$viewModel, $receiver);
            }
            default -> {
                String itemId = (String) obj;
                yield FeedScreenKt.isCardExpanded((FeedViewModel) this.$viewModel, itemId);
            }
        };
    }
}

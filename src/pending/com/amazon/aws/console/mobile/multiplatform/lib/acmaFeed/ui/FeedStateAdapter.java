/*
 * Forwards one captured state holder with a one-argument input to either the latency debug section
 * or an LLM value lookup for an item id.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import r2.o2_2;
import r2.v0;

import xs.l;

/** One-argument lambda over a state holder; {@code $id} selects the target. */
public final class FeedStateAdapter implements l {
    public final int $id;
    public final o2_2 $context;

    /**
     * The v0 argument is stored in the o2_2 field, so every v0 passed here is also an o2_2.
     */
    public FeedStateAdapter(int $id, v0 context) {
        this.$id = $id;
        this.$context = context;
    }

    @Override // xs.l
    public final Object invoke(Object obj) {
        // Id 0 expects an l1.s_2 receiver, and any other id expects a String item id.
        return switch (this.$id) {
            case 0 -> {
                l1.s_2 $receiver = (l1.s_2) obj;
                yield FeedDebugPanelKt.latencySection($context, $receiver);
            }
            default -> {
                String itemId = (String) obj;
                yield FeedScreenKt.lookupLlmValue($context, itemId);
            }
        };
    }
}

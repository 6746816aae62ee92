/*
 * Carries a label, a context string and two ints, position and size. This lets one of four
 * functions from different screen files be called later with only a composer and an int. invoke
 * casts its two arguments the same way in every branch and passes the stored values first, in
 * label, context, position, size order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostFilterSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;

public final class ContextFunctionAdapter implements xs.p_2 {
    public final String context;
    public final g3.r_2 label;
    public final int size;
    public final int position;
    /**
     * 0 to 2 select the alarm list, cost filter and chat functions. Any other value reaches
     * ResourcesScreenKt.showEmptyState.
     */
    public final int selector;

    // Always dispatches to the chat section variant
    public ContextFunctionAdapter(g3.r_2 label, String context, int position, int size) {
        // This constructor takes the label first and the context second, the reverse of the
        // five-argument constructor. Callers switching between the two constructors must reorder
        // those arguments.
        this.selector = 2;
        this.label = label;
        this.context = context;
        this.position = position;
        this.size = size;
    }

    public ContextFunctionAdapter(String context, g3.r_2 label, int position, int size, int selector) {
        this.selector = selector;
        this.context = context;
        this.label = label;
        this.position = position;
        this.size = size;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                r2.l composer = (r2.l) first;
                // A null second argument throws NullPointerException on unboxing before the target
                // function runs.
                int changed = (Integer) second;
                return CloudWatchAlarmListScreenKt.showEmptyStateMessage(this.label, this.context, this.position, this.size, composer, changed);
            }
            case 1: {
                r2.l composer = (r2.l) first;
                int changed = (Integer) second;
                return CostFilterSectionKt.sheetMessage(this.label, this.context, this.position, this.size, composer, changed);
            }
            case 2: {
                r2.l composer = (r2.l) first;
                int changed = (Integer) second;
                return ChatComponentsKt.chatSectionMessage(this.label, this.context, this.position, this.size, composer, changed);
            }
            default: {
                r2.l composer = (r2.l) first;
                int changed = (Integer) second;
                return ResourcesScreenKt.showEmptyState(this.label, this.context, this.position, this.size, composer, changed);
            }
        }
    }
}

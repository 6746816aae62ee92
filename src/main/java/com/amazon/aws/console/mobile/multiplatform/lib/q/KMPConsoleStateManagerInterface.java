/*
 * Lets an implementer supply the current console state; the current tab stays null unless an
 * implementation overrides getCurrentTab.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ConsoleState;

public interface KMPConsoleStateManagerInterface {
    ConsoleState getCurrentConsoleStateForKMP();

    public static final class DefaultImpls {
    }

    default String getCurrentTab() {
        return null;
    }
}

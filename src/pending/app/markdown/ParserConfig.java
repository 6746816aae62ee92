/*
 * Holds one TabIndicatorHelper counter, created with an initial argument of 0.
 */
package app.markdown;

import app.ui.tabs.TabIndicatorHelper;

public final class ParserConfig {
    public final TabIndicatorHelper counter;

    public ParserConfig() {
        this.counter = new TabIndicatorHelper(0);
    }
}

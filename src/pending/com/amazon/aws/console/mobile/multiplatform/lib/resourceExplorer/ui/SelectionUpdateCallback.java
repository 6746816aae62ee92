/*
 * Adapts one-argument callbacks for the quick-filter screen. The argument and a captured v0 are
 * sent to a QuickFilterScreenKt handler chosen by kind, and that handler's result is returned.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import java.util.Set;

import r2.v0;

public final class SelectionUpdateCallback implements xs.l {
   public final v0 state;
   public final int kind;

   /**
    * Unlike the sibling adapters, this constructor takes kind as its first parameter.
    */
   public SelectionUpdateCallback(int kind, v0 state) {
      this.kind = kind;
      this.state = state;
   }

    /**
     * Kinds 0, 4, 6 and 8 expect a String and pass it before the state. Kinds 1, 2, 3, 5 and 7,
     * and any other kind, expect a Set<String> and pass it after the state. An argument of the
     * wrong type fails with ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0:
                return QuickFilterScreenKt.onFilterTextChange1((String) o, state);
            case 1:
                return QuickFilterScreenKt.onFilterSelectionChange1(state, (Set<String>) o);
            case 2:
                return QuickFilterScreenKt.onFilterSelectionChange2(state, (Set<String>) o);
            case 3:
                return QuickFilterScreenKt.onFilterSelectionChange3(state, (Set<String>) o);
            case 4:
                return QuickFilterScreenKt.onFilterTextChange2((String) o, state);
            case 5:
                return QuickFilterScreenKt.onFilterSelectionChange4(state, (Set<String>) o);
            case 6:
                return QuickFilterScreenKt.onFilterTextChange3((String) o, state);
            case 7:
                return QuickFilterScreenKt.onFilterSelectionChange5(state, (Set<String>) o);
            case 8:
                return QuickFilterScreenKt.onFilterTextChange4((String) o, state);
            default:
                return QuickFilterScreenKt.onFilterSelectionChange6(state, (Set<String>) o);
        }
    }
}

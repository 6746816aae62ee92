package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import app.util.jc_2;
import ps.a_2;

enum GroupByView {
    DIMENSIONS,
    DRILL;

    /**
     * The entry list is built once from values(), so adding or reordering constants changes its
     * contents and order.
     */
    private static final a_2 $ENTRIES = jc_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

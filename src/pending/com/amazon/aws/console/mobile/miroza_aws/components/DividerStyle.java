package com.amazon.aws.console.mobile.miroza_aws.components;

public enum DividerStyle {
    Space,
    Line,
    LineWithStartMargin;

    /**
     * Built once from values(), so its order matches declaration order: Space, Line,
     * LineWithStartMargin.
     */
    private static final ps.a_2 entries = fm.jc_2.a(values());

    public static ps.a_2 getEntries() {
        return entries;
    }
}

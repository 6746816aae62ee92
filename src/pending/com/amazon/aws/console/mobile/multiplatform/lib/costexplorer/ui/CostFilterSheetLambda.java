/*
 * Routes a one-argument call to one of three sheet handlers in CostFilterSectionKt, passing the
 * stored m_2 scope and the argument cast to m3.a_2. Kind 0 picks the two-level sheet, kind 1 the
 * value sheet, and any other value the resource filter sheet.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import focus.m_2;

public final class CostFilterSheetLambda implements xs.l {
    public final int kind;
    public final m_2 scope;

    public CostFilterSheetLambda(m_2 scope, int i) {
        this.kind = i;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CostFilterSectionKt$CostFilterTwoLevelSheet$2$1$1.handle(this.scope, (m3.a_2) obj);
            case 1:
                return CostFilterSectionKt$CostFilterValueSheet$3$1$1.handle(this.scope, (m3.a_2) obj);
            default:
                return CostFilterSectionKt$CostResourceFilterSheet$2$1$1.handle(this.scope, (m3.a_2) obj);
        }
    }
}

/*
 * One-argument callback whose captured value and argument type depend on kind. Kind 0 passes the
 * captured dimension and a CostFilterOption argument to CostExplorerBodyKt.u0, while any other
 * kind passes a String argument and the captured map to CostFilterSectionKt.v.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Holds either a filter dimension (kind 0) or a map, depending on kind.
public final class CostFilterOptionHandler implements Function1 {
    public final int kind;
    public final Object value;

    public CostFilterOptionHandler(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CostExplorerBodyKt.u0((CostFilterDimension) this.value, (CostFilterOption) obj);
            default:
                Map map = (Map) this.value;
                // Argument order flips here: the invocation argument goes first and the captured
                // map second.
                return CostFilterSectionKt.v((String) obj, map);
        }
    }
}

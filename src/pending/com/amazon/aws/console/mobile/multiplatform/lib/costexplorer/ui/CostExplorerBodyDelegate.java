/*
 * Turns each one-argument call into a call on CostExplorerBodyKt that receives the captured view
 * model first and the argument second. The int kind fixed at construction chooses both the target
 * function and the type the argument is cast to, so a caller must pair each kind with the matching
 * argument type. A mismatch fails with ClassCastException only when invoke runs, not when the
 * object is built.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// One-argument callback bound to the view model; kind selects the CostExplorerBody handler.
public final class CostExplorerBodyDelegate implements Function1 {
    /**
     * Values 0 to 12 each pick their own branch; 13 and every other value fall through to the
     * default branch, which expects a String.
     */
    public final int kind;
    public final CostExplorerViewModel viewModel;

    public CostExplorerBodyDelegate(CostExplorerViewModel costExplorerViewModel, int kind) {
        this.kind = kind;
        this.viewModel = costExplorerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        CostExplorerViewModel costExplorerViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                return CostExplorerBodyKt.x(costExplorerViewModel, (String) obj);
            case 1:
                return CostExplorerBodyKt.s0(costExplorerViewModel, (String) obj);
            case 2:
                // Kind 2 is the only branch taking a raw Map, so the cast checks neither key nor
                // value types.
                return CostExplorerBodyKt.D(costExplorerViewModel, (Map) obj);
            case 3:
                return CostExplorerBodyKt.J0(costExplorerViewModel, (String) obj);
            case 4:
                return CostExplorerBodyKt.H(costExplorerViewModel, (CostMetric) obj);
            case 5:
                return CostExplorerBodyKt.l0(costExplorerViewModel, (CostGroupDimension) obj);
            case 6:
                return CostExplorerBodyKt.J(costExplorerViewModel, (CostFilterDimension) obj);
            case 7:
                return CostExplorerBodyKt.n(costExplorerViewModel, (CostFilterDimension) obj);
            case 8:
                return CostExplorerBodyKt.r0(costExplorerViewModel, (CostTwoLevelFilter) obj);
            case 9:
                return CostExplorerBodyKt.W(costExplorerViewModel, (CostTwoLevelFilter) obj);
            case 10:
                return CostExplorerBodyKt.X(costExplorerViewModel, (CostGranularity) obj);
            case 11:
                // Kinds 11 and 12 unbox the argument, so a null Integer or Boolean throws
                // NullPointerException here before CostExplorerBodyKt is reached.
                int intValue = ((Integer) obj).intValue();
                return CostExplorerBodyKt.t(costExplorerViewModel, intValue);
            case 12:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return CostExplorerBodyKt.w(costExplorerViewModel, booleanValue);
            default:
                // The default branch also serves kind values no caller intends, so an out-of-range
                // kind is not rejected but treated as a String handler.
                return CostExplorerBodyKt.y(costExplorerViewModel, (String) obj);
        }
    }
}

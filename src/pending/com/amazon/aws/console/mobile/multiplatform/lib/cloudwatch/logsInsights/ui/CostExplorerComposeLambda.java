/*
 * Stores the full argument list of one of six composable calls in generic slots and replays that
 * call when the object is invoked as a two-argument composable. Each constructor fills the slots
 * in its own layout and sets kind from 0 to 5. invoke then casts each slot back to the type that
 * constructor stored and adds the Composer and Integer it receives. A constructor and its matching
 * case therefore have to agree on which slot holds which type. If they disagree, the mismatch only
 * surfaces as a ClassCastException at invoke time.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostResourceModalDialogKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;

import kotlin.Unit;

import layout.BorderSpec;

import composable.ListState;
import composable.ExpandableRowKt;

import components.RowSpec;
import components.ActionRowKt;

import ui.Modifier;
import ui.Alignment;

import compose.ComposableLambda;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableBooleanState;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

public final class CostExplorerComposeLambda implements Function2 {
    /**
     * Untyped slots whose type depends on kind; for example, arg4 holds a Function2 for kind 0, a
     * Function3 for kind 1, a Function0 for kind 2 and a MutableBooleanState for kind 3.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Function0 arg5;
    /**
     * Holds a Modifier for every kind except 2, where it holds a String.
     */
    public final Object renderer;
    /**
     * Kinds 0 to 3 pass firstParam and secondParam through unchanged, while kinds 4 and 5 first
     * transform firstParam.
     */
    public final int firstParam;
    public final boolean flag;
    public final int kind;
    public final int secondParam;

    /**
     * Kind 0 layout: the search query text goes in arg1, a change callback in arg2, the action in
     * arg5, a second string in arg3, the modifier in renderer and a content slot in arg4.
     */
    public CostExplorerComposeLambda(String arg1, Function1 function1, Function0 arg5, String str, Modifier modifier, boolean z, Function2 function2, int i, int i2) {
        this.kind = 0;
        this.arg1 = arg1;
        this.arg2 = function1;
        this.arg5 = arg5;
        this.arg3 = str;
        this.renderer = modifier;
        this.flag = z;
        this.arg4 = function2;
        this.firstParam = i;
        this.secondParam = i2;
    }

    public CostExplorerComposeLambda(CostExplorerViewModel costExplorerViewModel, Modifier modifier, boolean z, Function0 arg5, Function1 function1, Function1 function12, Function3 arg4, int firstParam, int secondParam) {
        this.kind = 1;
        this.arg1 = costExplorerViewModel;
        this.renderer = modifier;
        this.flag = z;
        this.arg5 = arg5;
        this.arg2 = function1;
        this.arg3 = function12;
        this.arg4 = arg4;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Object obj3 = obj;

        Object obj4 = obj2;
        String str;

        switch (this.kind) {
            // Copies every slot into a typed local before the call, and unboxes the second
            // argument; a null there throws NullPointerException.
            case 0:
               str = (String) this.arg1;
                Function1<String, Unit> function1 = (Function1) this.arg2;
                Function0  action =(Function0) this.arg5;
               String string = (String) this.arg3;
                Modifier modifier = (Modifier) this.renderer;
                boolean flag = (boolean) this.flag;
               Function2<Composer, Integer, Unit> function2 = (Function2) this.arg4;
                int i = this.firstParam;
                int i2 = this.secondParam;
                Composer cs = (Composer) obj3;
                int intValue = (Integer) obj4;


                return LogsInsightsSearchHeaderKt.searchHeaderContent(str, function1, action, string, modifier, flag, function2, i, i2, cs, intValue);
            case 1:
                // Passes arg2 before arg3, which matches the order the kind 1 constructor received
                // the two Function1 callbacks.
                return CostExplorerBodyKt.costExplorerBodyContent((CostExplorerViewModel) this.arg1,(Modifier) this.renderer, this.flag, (Function0) this.arg5, (Function1) this.arg2, (Function1) this.arg3, (Function3) this.arg4, this.firstParam, this.secondParam, (Composer) obj3, (int)(Integer) obj4);
            case 2:
                // Passes arg3 before arg2 because the kind 2 constructor stored its first string
                // in arg3 and its second in arg2, so the caller's order is preserved.
                return CostResourceModalDialogKt.costResourceModalDialogContent((String) this.arg1,  (String)this.arg3, (String)this.arg2, (Function0) this.arg5, (String) this.renderer, (Function0) this.arg4, this.flag, this.firstParam, this.secondParam, (Composer) obj3, (int)(Integer) obj4);
            case 3:
                return ChatComponentsKt.chatTextInputContent((String) this.arg1,  (Function1) this.arg2, (Function1) this.arg3, (MutableBooleanState)this.arg4, (Modifier) this.renderer, (Function0) this.arg5, this.flag, this.firstParam, this.secondParam, (Composer) obj3, (int)(Integer) obj4);
            case 4:
                // Sets the lowest bit of firstParam before handing it to updateChangedFlags; for
                // example, 6 becomes 7. Because this helper's result is not returned, the case
                // returns Unit itself.
                ExpandableRowKt.expandableRowContent((Function2)this.arg4, (Function0)this.arg5, (Modifier)this.renderer,  (Function2)this.arg1, this.flag, (ListState)this.arg3, (BorderSpec)this.arg2, (Composer) obj3, ComposerKt.updateChangedFlags(this.firstParam | 1), this.secondParam);
                 return Unit.INSTANCE;

            default:
                 // Follows the same flag handling as kind 4, with firstParam OR 1 and an explicit
                 // Unit return; the row spec, alignment and the two content lambdas come from
                 // arg1, arg3, arg2 and arg4.
                 ActionRowKt.actionRow(this.flag, (Function0)this.arg5,  (Modifier)this.renderer, (RowSpec)this.arg1, (Alignment)this.arg3, (Function3)this.arg2, (ComposableLambda) this.arg4, (Composer) obj3, ComposerKt.updateChangedFlags(this.firstParam | 1), this.secondParam);
                 return Unit.INSTANCE;

        }
    }

    /**
     * Kind 2 layout: arg3 and arg2 take the second and third strings, renderer takes a string, and
     * arg4 takes a second Function0.
     */
    public CostExplorerComposeLambda(String arg1, String str, String str2, Function0 arg5, String renderer, Function0 action, boolean z, int firstParam, int secondParam) {
        this.kind = 2;
        this.arg1 = arg1;
        this.arg3 = str;
        this.arg2 = str2;
        this.arg5 = arg5;
        this.renderer = renderer;
        this.arg4 = action;
        this.flag = z;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    public CostExplorerComposeLambda(String arg1, Function1 function1, Function1 function12, MutableBooleanState mutableBooleanState, Modifier modifier, Function0 arg5, boolean z, int firstParam, int secondParam) {
        this.kind = 3;
        this.arg1 = arg1;
        this.arg2 = function1;
        this.arg3 = function12;
        this.arg4 = mutableBooleanState;
        this.renderer = modifier;
        this.arg5 = arg5;
        this.flag = z;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    /**
     * Kind 4 layout: arg4 and arg1 each take a Function2, arg3 takes the ListState, and arg2 takes
     * the BorderSpec.
     */
    public CostExplorerComposeLambda(Function2 function2, Function0 arg5, Modifier modifier, Function2 function22, boolean z, ListState listState, BorderSpec borderSpec, int firstParam, int secondParam) {
        this.kind = 4;
        this.arg4 = function2;
        this.arg5 = arg5;
        this.renderer = modifier;
        this.arg1 = function22;
        this.flag = z;
        this.arg3 = listState;
        this.arg2 = borderSpec;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    public CostExplorerComposeLambda(boolean z, Function0 arg5, Modifier modifier, RowSpec rowSpec, Alignment alignment, Function3 function3, ComposableLambda composableLambda, int firstParam, int secondParam) {
        this.kind = 5;
        this.flag = z;
        this.arg5 = arg5;
        this.renderer = modifier;
        this.arg1 = rowSpec;
        this.arg3 = alignment;
        this.arg2 = function3;
        this.arg4 = composableLambda;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }
}

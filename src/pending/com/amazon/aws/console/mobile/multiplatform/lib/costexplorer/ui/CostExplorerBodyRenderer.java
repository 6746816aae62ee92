/*
 * Captures fifteen values from a composition and forwards all of them to CostExplorerBodyKt.M in
 * one call when invoked with a j1.z_2 scope, a Composer and an int. The captured callbacks,
 * strings, content lambda, view model and states come first, in constructor order, and the three
 * invocation arguments come last. Apart from the casts, nothing is decided here; M receives
 * everything.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CostExplorerBodyRenderer implements Function3 {
    public final Function2 function;
    /**
     * Receives the constructor's ComposableLambdaImpl argument but holds it only through its
     * Function2 type.
     */
    public final Function2 lambda;
    public final CostExplorerViewModel viewModel;
    public final String firstText;
    public final String secondText;
    public final ComposableLambdaImpl content;
    public final Function1 callback;
    /**
     * The seven numbered State fields receive MutableState instances from the constructor but are
     * exposed only as read-only State; mutableState keeps its mutable type.
     */
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    public final State fifthState;
    public final State sixthState;
    public final State seventhState;
    public final MutableState mutableState;

    public CostExplorerBodyRenderer(Function2 function, ComposableLambdaImpl lambda, CostExplorerViewModel costExplorerViewModel, String str, String str2, ComposableLambdaImpl content, Function1 callback, MutableState firstState, MutableState secondState, MutableState mutableState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState) {
        this.function = function;
        this.lambda = lambda;
        this.viewModel = costExplorerViewModel;
        this.firstText = str;
        this.secondText = str2;
        this.content = content;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        // mutableState is the tenth constructor parameter, between secondState and thirdState, and
        // invoke passes it in that same slot, so both orders must stay aligned when a state is
        // added.
        this.mutableState = mutableState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        j1.z_2 scope = (j1.z_2) obj;
        Composer composer = (Composer) obj2;
        // Unboxing throws NullPointerException if the int argument is null, and a non-Integer
        // fails with ClassCastException.
        int intValue = ((Integer) obj3).intValue();
        return CostExplorerBodyKt.M(this.function, this.lambda, this.viewModel, this.firstText, this.secondText, this.content, this.callback, this.firstState, this.secondState, this.mutableState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, scope, composer, intValue);
    }
}

/*
 * Stores the captured values of two composable lambdas in one class. The first constructor sets
 * caseIndex 0, and its invoke forwards everything to FeedScreenKt.feedContent. The second
 * constructor sets caseIndex 1, and its invoke builds a modifier, a g1.g_2 object and an l2_2 item
 * content, keeps each through the composer's Q/n0 slots, then passes them to b1_2.b. The twelve
 * Object fields are shared by both cases, so what a field holds depends on which constructor ran,
 * and invoke casts each one back before use.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import app.ui.actions.h1_2;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;

import app.altano.g2;

import app.util.b1_2;

import app.lazy.layout.z_2;

import app.composable.j7_2;
import app.composable.l2_2;
import app.composable.p1_2;
import app.composable.r1_2;
import app.composable.w1_2;

import app.dashboard.compose.u_2;

import r2.k_2;
import r2.o2_2;
import r2.v0;

import xs.l;

// Composable lambda shared by two call sites; caseIndex selects which body runs.
public final class FeedScreenContentLambda2 implements xs.p_2 {
    /**
     * Set only by a constructor: 0 for the feed-content constructor, 1 for the item-list one; any
     * value other than 0 takes the default branch.
     */
    public final int caseIndex;
    /**
     * Case 0: the FeedViewModelConfig; case 1: the z_2 item source, which is also checked twice
     * and captured by l2_2.
     */
    public final Object configOrItemSource;
    /**
     * Case 0: the FeedViewModel; case 1: the dt.f_2 holder.
     */
    public final Object viewModelOrScope;
    /**
     * Used by both cases: passed to feedContent in case 0 and captured into the l2_2 item content
     * in case 1.
     */
    public final l callback;
    public final Object firstStateOrEventHolder;
    public final Object secondStateOrFocusHolder;
    public final Object thirdStateOrDataHolder;
    public final Object fourthStateOrSelectionState;
    public final Object fifthStateOrItemSlot;
    public final Object sixthStateOrFocusRequester;
    /**
     * Case 0: the String argument; case 1: the xs.a_2 action.
     */
    public final Object textOrAction;
    /**
     * Case 0: a state holder passed as the second-to-last feedContent value; case 1: the Long
     * timestamp.
     */
    public final Object stateOrTimestamp;
    public final Object lastStateOrActionState;

    /**
     * Stores the arguments in parameter order, so the fields line up with the casts and the
     * argument order of the feedContent call in case 0.
     */
    public FeedScreenContentLambda2(FeedViewModelConfig feedViewModelConfig, FeedViewModel feedViewModel, l function1,
            v0 mutableBooleanState, v0 mutableBooleanState2, v0 mutableBooleanState3, v0 mutableBooleanState4,
            v0 mutableBooleanState5, v0 mutableBooleanState6, String str, o2_2 state, v0 mutableBooleanState7) {
        caseIndex = 0;
        configOrItemSource = feedViewModelConfig;
        viewModelOrScope = feedViewModel;
        callback = function1;
        firstStateOrEventHolder = mutableBooleanState;
        secondStateOrFocusHolder = mutableBooleanState2;
        thirdStateOrDataHolder = mutableBooleanState3;
        fourthStateOrSelectionState = mutableBooleanState4;
        fifthStateOrItemSlot = mutableBooleanState5;
        sixthStateOrFocusRequester = mutableBooleanState6;
        textOrAction = str;
        stateOrTimestamp = state;
        lastStateOrActionState = mutableBooleanState7;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every field is read into a local first; each branch then casts the same locals to its
        // own types.
        int caseIndex = this.caseIndex;
        Object textOrAction = this.textOrAction;
        Object sixthStateOrFocusRequester = this.sixthStateOrFocusRequester;
        Object fifthStateOrItemSlot = this.fifthStateOrItemSlot;
        Object fourthStateOrSelectionState = this.fourthStateOrSelectionState;
        Object lastStateOrActionState = this.lastStateOrActionState;
        Object stateOrTimestamp = this.stateOrTimestamp;
        Object thirdStateOrDataHolder = this.thirdStateOrDataHolder;
        Object secondStateOrFocusHolder = this.secondStateOrFocusHolder;
        Object firstStateOrEventHolder = this.firstStateOrEventHolder;
        Object viewModelOrScope = this.viewModelOrScope;
        Object configOrItemSource = this.configOrItemSource;
        switch (caseIndex) {
            case 0:
                {
                    FeedViewModelConfig feedViewModelConfig = (FeedViewModelConfig) configOrItemSource;
                    FeedViewModel feedViewModel = (FeedViewModel) viewModelOrScope;
                    o2_2 state = (o2_2) firstStateOrEventHolder;
                    o2_2 state2 = (o2_2) secondStateOrFocusHolder;
                    o2_2 state3 = (o2_2) thirdStateOrDataHolder;
                    v0 mutableBooleanState = (v0) fourthStateOrSelectionState;
                    v0 mutableBooleanState2 = (v0) fifthStateOrItemSlot;
                    v0 mutableBooleanState3 = (v0) sixthStateOrFocusRequester;
                    String str = (String) textOrAction;
                    o2_2 state4 = (o2_2) stateOrTimestamp;
                    o2_2 state5 = (o2_2) lastStateOrActionState;
                    r2.l composer = (r2.l) composerArg;
                    int intValue = (Integer) changedArg;
                    // Returns whatever feedContent returns, with the composer and the changed
                    // flags passed straight through.
                    return FeedScreenKt.feedContent(feedViewModelConfig, feedViewModel, this.callback, state, state2,
                            state3, mutableBooleanState, mutableBooleanState2, mutableBooleanState3, str, state4,
                            state5, composer, intValue);
                }
            default:
                {
                    z_2 itemSource = (z_2) configOrItemSource;
                    dt.f_2 scopeFlowHolder = (dt.f_2) viewModelOrScope;
                    o2.t_2 composeEventHolder = (o2.t_2) firstStateOrEventHolder;
                    u_2 composeFocusHolder = (u_2) secondStateOrFocusHolder;
                    o2.r_2 composeDataHolder = (o2.r_2) thirdStateOrDataHolder;
                    Long timestamp = (Long) stateOrTimestamp;
                    w1_2 actionState = (w1_2) lastStateOrActionState;
                    j7_2 selectionState = (j7_2) fourthStateOrSelectionState;
                    p1_2 itemSlot = (p1_2) fifthStateOrItemSlot;
                    l3.m_2 focusRequester = (l3.m_2) sixthStateOrFocusRequester;
                    xs.a_2 voidAction = (xs.a_2) textOrAction;
                    r2.l composer = (r2.l) composerArg;
                    int intValue = (Integer) changedArg;
                    // Only the two low bits of the changed flags matter here: 2 gives dirty false
                    // and lowBit 0, while 3 gives dirty true and lowBit 1. Both go to T, whose
                    // result decides between building the content and calling W.
                    boolean dirty = (intValue & 3) != 2;
                    int lowBit = intValue & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(lowBit, dirty)) {
                        // When Q returns the k_2.a sentinel, a new la.e_2(26) is created and
                        // handed to n0; otherwise the value Q returned is used as is.
                        Object rememberedBlock = composerImpl.Q();
                        r2.e_2 empty = k_2.a;
                        if (rememberedBlock == empty) {
                            rememberedBlock = new la.e_2(26);
                            composerImpl.n0(rememberedBlock);
                        }
                        l semanticsBlock = (l) rememberedBlock;
                        g3.r_2 modifierBox = n4.q_2.b(g3.o_2.b, false, semanticsBlock);
                        r1_2 composeRoleHolderInstance = r1_2.a;
                        b1.u_2 animatableFloatRememberScroll = b1.c.o();
                        h1_2 springSpecRememberSpringSpec = n2.t_2.G(q2.x_2.DefaultEffects, composerImpl);
                        // Uses | rather than || so that both g calls run on every pass; with || a
                        // true first result would skip the second call.
                        boolean behaviorChanged = composerImpl.g(animatableFloatRememberScroll)
                                | composerImpl.g(itemSource);
                        Object rememberedBehavior = composerImpl.Q();
                        // The g1.g_2 object is rebuilt only when a g call returned true or Q
                        // returned the sentinel; otherwise the value from Q is reused.
                        if (behaviorChanged || rememberedBehavior == empty) {
                            g1.m_2 identity = g1.m_2.b;
                            // The new g1.g_2 wraps itemSource, first in g2(10, …, g1.m_2.b) and
                            // then in i.a_2(14, …), together with the results of b1.c.o() and
                            // n2.t_2.G.
                            g2 taggedHolder = new g2(10, itemSource, identity);
                            i.a_2 logFacade = new i.a_2(14, taggedHolder);
                            float defaultValue = g1.k_2.a;
                            g1.g_2 composeKeyedEffect = new g1.g_2(logFacade, animatableFloatRememberScroll,
                                    springSpecRememberSpringSpec);
                            composerImpl.n0(composeKeyedEffect);
                            rememberedBehavior = composeKeyedEffect;
                        }
                        g1.g_2 composeKeyedEffect2 = (g1.g_2) rememberedBehavior;
                        // Each of the twelve values captured by l2_2 has its own g or i check in
                        // this | chain, and every check runs on every pass.
                        boolean scopeInputsChanged = composerImpl.i(scopeFlowHolder) | composerImpl.i(composeEventHolder)
                                | composerImpl.g(composeFocusHolder);
                        l callback = this.callback;
                        boolean lambdaInputsChanged = scopeInputsChanged | composerImpl.g(callback)
                                | composerImpl.g(composeDataHolder) | composerImpl.g(timestamp)
                                | composerImpl.i(actionState) | composerImpl.g(selectionState)
                                | composerImpl.g(itemSlot) | composerImpl.g(itemSource)
                                | composerImpl.i(focusRequester) | composerImpl.g(voidAction);
                        Object rememberedValue3 = composerImpl.Q();
                        Object itemContent;
                        // The l2_2 from Q is kept only when no check returned true and Q did not
                        // return the sentinel; otherwise a new one is built and stored with n0.
                        if (!lambdaInputsChanged && rememberedValue3 != empty) {
                            itemContent = rememberedValue3;
                        } else {
                            itemContent = new l2_2(scopeFlowHolder, timestamp, itemSource, focusRequester, itemSlot,
                                    actionState, selectionState, composeDataHolder, composeEventHolder,
                                    composeFocusHolder, voidAction, callback);
                            composerImpl.n0(itemContent);
                        }
                        // The modifier, item source, remembered g1.g_2 and item content go to
                        // b1_2.b along with the composer; 0 and 444 are passed as its trailing int
                        // arguments.
                        b1_2.b(modifierBox, itemSource, null, null, null, composeKeyedEffect2, false, null,
                                (l) itemContent, composerImpl, 0, 444);
                    } else {
                        // Runs when T returns false; nothing above is built or stored in that
                        // case.
                        composerImpl.W();
                    }
                    // Both paths of case 1 return is.z_2.a rather than a computed value.
                    return is.z_2.a;
                }
        }
    }

    /**
     * Arguments are placed into the shared fields by role, not by parameter order; each field
     * matches the cast it gets in the default branch of invoke.
     */
    public FeedScreenContentLambda2(dt.f_2 scopeFlowHolder, Long timestamp, z_2 itemSource, l3.m_2 focusRequester,
            p1_2 itemSlot, w1_2 actionState, j7_2 selectionState, o2.r_2 dataHolder, o2.t_2 eventHolder,
            u_2 focusHolder, xs.a_2 voidAction, l function1) {
        caseIndex = 1;
        configOrItemSource = itemSource;
        viewModelOrScope = scopeFlowHolder;
        firstStateOrEventHolder = eventHolder;
        secondStateOrFocusHolder = focusHolder;
        callback = function1;
        thirdStateOrDataHolder = dataHolder;
        stateOrTimestamp = timestamp;
        lastStateOrActionState = actionState;
        fourthStateOrSelectionState = selectionState;
        fifthStateOrItemSlot = itemSlot;
        sixthStateOrFocusRequester = focusRequester;
        textOrAction = voidAction;
    }
}

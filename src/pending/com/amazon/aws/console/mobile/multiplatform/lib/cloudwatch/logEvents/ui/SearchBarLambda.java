/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer and a flags integer. Kind 0 forwards to logEventsScreenContent and kind 1 to
 * searchBarContent, and each returns the callee's result. Both kinds share modifier and the three
 * typed v0 state fields, plus seven untyped slots whose contents depend on kind. Each constructor
 * fixes kind and its slot layout, and invoke reads the slots back using the same layout. The
 * incoming flags are passed straight through, since no changed value is captured.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;

import g3.r_2;

import java.util.List;

import app.lazy.layout.z_2;

import focus.m_2;

import qt.x_2;

import r2.o2_2;
import r2.v0;

public final class SearchBarLambda implements xs.p_2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final r_2 modifier;
    public final Object first;
    public final Object second;
    public final v0 firstState;
    public final v0 secondState;
    public final v0 thirdState;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * The kind 0 constructor stores the view model in first and searchState in second, then
     * derivedState, mutableState, listState, scope and pendingState in third through seventh in
     * order.
     */
    public SearchBarLambda(r_2 modifier, LogEventsViewModel model, v0 searchState, v0 firstState, v0 secondState,
            v0 thirdState, v0 derivedState, v0 mutableState, z_2 listState, x_2 scope, v0 pendingState) {
        kind = 0;
        this.modifier = modifier;
        first = model;
        second = searchState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        third = derivedState;
        fourth = mutableState;
        fifth = listState;
        sixth = scope;
        seventh = pendingState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0:
                {
                    LogEventsViewModel model = (LogEventsViewModel) first;
                    o2_2 searchState = (o2_2) second;
                    // searchState and derivedState are typed v0 by the constructor but cast to
                    // o2_2 here, so the objects passed in must be both, or this throws
                    // ClassCastException.
                    o2_2 derivedState = (o2_2) third;
                    v0 mutableState = (v0) fourth;
                    z_2 listState = (z_2) fifth;
                    x_2 scope = (x_2) sixth;
                    v0 pendingState = (v0) seventh;
                    r2.l composer = (r2.l) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // The three v0 fields go through unchanged, placed between searchState and
                    // derivedState in the call.
                    return CloudWatchLogEventsKt.logEventsScreenContent(modifier, model, searchState, firstState,
                            secondState, thirdState, derivedState, mutableState, listState, scope, pendingState,
                            composer, changedFlags);
                }
            default:
                {
                    SearchBarComponent component = (SearchBarComponent) first;
                    ACMAColors.ExtendedColorScheme scheme = (ACMAColors.ExtendedColorScheme) second;
                    List suggestions = (List) third;
                    m_2 focusRequester = (m_2) fourth;
                    // Kind 1 keeps eventHandler in seventh and handler in fifth, out of their
                    // parameter order, and these casts rely on that layout.
                    xd.a_2 eventHandler = (xd.a_2) seventh;
                    SearchBarViewHandler handler = (SearchBarViewHandler) fifth;
                    xs.l onEvent = (xs.l) sixth;
                    r2.l composer = (r2.l) composerObject;
                    int changedFlags = (Integer) changedObject;
                    return SearchBarUIKt.searchBarContent(modifier, component, scheme, suggestions, focusRequester,
                            eventHandler, handler, firstState, secondState, thirdState, onEvent, composer,
                            changedFlags);
                }
        }
    }

    /**
     * The kind 1 constructor fills first through seventh with component, scheme, suggestions,
     * focusRequester, handler, onEvent and eventHandler.
     */
    public SearchBarLambda(r_2 modifier, SearchBarComponent component, ACMAColors.ExtendedColorScheme scheme,
            List suggestions, m_2 focusRequester, xd.a_2 eventHandler, SearchBarViewHandler handler, v0 firstState,
            v0 secondState, v0 thirdState, xs.l onEvent) {
        kind = 1;
        this.modifier = modifier;
        first = component;
        second = scheme;
        third = suggestions;
        fourth = focusRequester;
        seventh = eventHandler;
        fifth = handler;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        sixth = onEvent;
    }
}

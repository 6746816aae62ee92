package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import is.Unit;

import java.util.Collection;
import java.util.Set;

import app.assistant.ui.IntelligenceInputKt;

import androidx.compose.runtime.DisposableEffectScope;

import r2.MutableState;

import xs.Function1;

/**
 * Consolidated utility class for state update handling patterns
 */
public final class StateUpdateHandler implements Function1 {
    /**
     * Chooses the callback: 0 registers a lifecycle observer, 1 stores a string, any other value
     * sets a boolean.
     */
    public final int kind;
    public final MutableState source;
    public final MutableState target;

    /**
     * The parameter names do not match their role; the first is always stored as source and the
     * second as target.
     */
    public StateUpdateHandler(MutableState lifecycleOwner, MutableState resourceCache, int i) {
        this.kind = i;
        this.source = lifecycleOwner;
        this.target = resourceCache;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects which of the handled callbacks this instance performs
        switch (kind) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                return LifecycleKt.registerObserver(source, target, disposableEffectScope);
            case 1:
                // Store the string only while the source flag is set
                String image64 = (String) obj;
                // When the flag is clear the string is dropped and target keeps its old value.
                if (IntelligenceInputKt.readFlag(source)) {
                    target.setValue(image64);
                }
                return Unit.a;
            default:
                // True only when requested and the source set is not empty
                Object currentState = obj;
                // Throws a ClassCastException if obj is not a Boolean or source does not hold a
                // Set; with an empty set the result is false.
                boolean stateValue = (Boolean) currentState && !((Collection)(Set)source.getValue()).isEmpty();
                target.setValue(stateValue);
                return Unit.a;
        }
    }
}

/*
 * Writes one int into the SharedPreferences of a PrefStore as a coroutine body, with kind choosing
 * the key. create makes a fresh copy of store, value and kind, bound to the continuation it is
 * given. invoke builds that copy, runs its invokeSuspend once, discards the result and returns
 * Unit. invokeSuspend first rethrows a failed resume value, so nothing is written after a failure.
 * PrefStore.saveIntValue hands an instance with kind 0 to withContext, which runs this
 * create-then-run sequence.
 */
package app.config;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class IntPrefSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects the preference key: 0 actions_counter, 1 request_update, otherwise number_of_sessions
    public final int kind;
    public final PrefStore store;
    public final int value;

    public IntPrefSaver(PrefStore prefStore, int value, Continuation continuation, int kind) {
        // Arity 2 matches Function2, which takes the coroutine scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.store = prefStore;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new IntPrefSaver(this.store, this.value, continuation, 0);
            case 1:
                return new IntPrefSaver(this.store, this.value, continuation, 1);
            // Every kind other than 0 and 1 becomes 2, which invokeSuspend's default branch
            // handles the same way.
            default:
                return new IntPrefSaver(this.store, this.value, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntPrefSaver intPrefSaver = (IntPrefSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes inside this call.
        intPrefSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                // If obj holds a failed Result, its exception is thrown here, before any edit is
                // opened.
                ResultKt.throwOnFailure(obj);
                SharedPreferences.Editor edit = this.store.prefs.edit();
                // apply updates the in-memory map at once and writes to disk in the background.
                edit.putInt("actions_counter", this.value).apply();
                edit.apply();
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                SharedPreferences.Editor edit = this.store.prefs.edit();
                edit.putInt("request_update", this.value);
                edit.apply();
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and for any other value outside 0 and 1.
            default: {
                ResultKt.throwOnFailure(obj);
                SharedPreferences.Editor edit = this.store.prefs.edit();
                edit.putInt("number_of_sessions", this.value).apply();
                edit.apply();
                return Unit.INSTANCE;
            }
        }
    }
}

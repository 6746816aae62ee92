/*
 * Coroutine body that stores one long. Kinds 0 and 1 write begin_period or session_timer into a
 * PrefStore's preferences; any other kind hands the value to the ColorStore of a ColorSet. For
 * that third form the target is not known at construction: create takes it from its first
 * argument, so invoke must receive the ColorSet where the other kinds receive a scope. Each invoke
 * copies the saver onto the new continuation and runs invokeSuspend once, which rethrows a failed
 * resume value before writing.
 */
package app.config;

import android.content.SharedPreferences;

import app.altano.ColorSet;
import app.altano.ColorStore;

import concurrent.CoroutineScope;

import continuation.SuspendLambda;

import coroutine.Continuation;

import functions.Function2;

import lang.ResultUtils;
import lang.Unit;

public final class LongPrefSaver extends SuspendLambda implements Function2 {
    // 0 writes begin_period, 1 writes session_timer (target is a PrefStore); otherwise target is a ColorSet
    public final int kind;
    public final long value;
    /**
     * Left non-final because the single-value constructor leaves it null and create fills it in
     * afterwards.
     */
    public Object target;

    /**
     * Kind is fixed at 2, and target stays null until create assigns it.
     */
    public LongPrefSaver(long j, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.value = j;
    }

    public LongPrefSaver(PrefStore prefStore, long j, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = prefStore;
        this.value = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new LongPrefSaver((PrefStore) this.target, this.value, continuation, 0);
            case 1:
                return new LongPrefSaver((PrefStore) this.target, this.value, continuation, 1);
            default: {
                LongPrefSaver longPrefSaver = new LongPrefSaver(this.value, continuation);
                // The ColorSet passed to create becomes the target.
                longPrefSaver.target = obj;
                return longPrefSaver;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 share one path; an argument of the wrong type fails at the cast with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
            case 1: {
                LongPrefSaver longPrefSaver = (LongPrefSaver) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                longPrefSaver.invokeSuspend(unit);
                return unit;
            }
            default: {
                LongPrefSaver longPrefSaver = (LongPrefSaver) create((ColorSet) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                longPrefSaver.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                SharedPreferences.Editor edit = ((PrefStore) this.target).prefs.edit();
                // begin_period is also the key that PrefStore.saveLongValue writes.
                edit.putLong("begin_period", this.value).apply();
                edit.apply();
                return Unit.INSTANCE;
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                SharedPreferences.Editor edit = ((PrefStore) this.target).prefs.edit();
                edit.putLong("session_timer", this.value).apply();
                edit.apply();
                return Unit.INSTANCE;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                // The value is written under the store's own slot field.
                ColorStore store = ((ColorSet) this.target).store;
                store.putLong(store.slot, this.value, 1);
                return Unit.INSTANCE;
            }
        }
    }
}

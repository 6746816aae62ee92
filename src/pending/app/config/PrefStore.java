package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import lang.Unit;

import app.devicename.ScreenLoadingCoroutine;

import continuation.ContinuationImpl;

import concurrent.CoroutineLauncher;
import concurrent.DispatcherHolder;

import intrinsics.CoroutineSingletons;

import scheduler.CoroutineContext;
import scheduler.DefaultCoroutineContext;

/**
 * Wraps one SharedPreferences file on the application context; saves run on the default dispatcher
 * through withContext.
 */
public final class PrefStore {
    public static final PrefStoreCompanion Companion = new PrefStoreCompanion();
    public SharedPreferences prefs;

    public PrefStore(Context context) {
        super();
        // Opened in mode 0 (MODE_PRIVATE); the second lookup yields the same file, so prefs ends
        // up pointing at it either way.
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0);
        this.prefs = preferences;
        SharedPreferences reloaded = context.getApplicationContext().getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0);
        this.prefs = reloaded;
    }

    public final Object saveFlag(boolean z, ContinuationImpl continuation) {
        // Reading the holder makes sure the dispatchers are initialised
        CoroutineContext coroutineContext = DispatcherHolder.defaultContext;
        // Returns COROUTINE_SUSPENDED while the write is still pending, otherwise Unit.
        Object obj = CoroutineLauncher.withContext(DefaultCoroutineContext.INSTANCE, new ScreenLoadingCoroutine(this, z, null, 6), continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final Object saveIntValue(int i, ContinuationImpl continuation) {
        CoroutineContext coroutineContext = DispatcherHolder.defaultContext;
        // Kind 0 writes the value under actions_counter.
        Object obj = CoroutineLauncher.withContext(DefaultCoroutineContext.INSTANCE, new IntPrefSaver(this, i, null, 0), continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final Object saveLongValue(long j, ContinuationImpl continuation) {
        CoroutineContext coroutineContext = DispatcherHolder.defaultContext;
        // Kind 0 writes the value under begin_period, not session_timer.
        Object obj = CoroutineLauncher.withContext(DefaultCoroutineContext.INSTANCE, new LongPrefSaver(this, j, null, 0), continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

}

/*
 * Keeps the app's private SharedPreferences file and writes single values to it from suspend
 * functions. Each function moves its write onto Dispatchers.Default with withContext. When
 * withContext suspends, the COROUTINE_SUSPENDED marker is passed straight back so the caller's
 * state machine resumes later; otherwise the function returns Unit. saveFlag and saveLongValue use
 * inline lambdas, while saveIntValue hands the work to IntPrefSaver with kind 0. IntPrefSaver and
 * LongPrefSaver also read the public prefs field directly.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.CoroutineContext;

public final class PrefStore {
    public static final PrefStoreCompanion Companion = new PrefStoreCompanion();
    /**
     * Public and not final; savers read it when they run, so reassigning it redirects every write
     * made after that point.
     */
    public SharedPreferences prefs;

    public PrefStore(Context context) {
        super();
        // MODE_PRIVATE limits the file to this app's own user id.
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE);
        this.prefs = preferences;
        SharedPreferences reloaded = context.getApplicationContext().getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE);
        this.prefs = reloaded;
    }

    public final Object saveFlag(boolean flag, Continuation continuation) {
        // Reading the holder makes sure the dispatchers are initialised
        CoroutineContext coroutineContext = Dispatchers.getDefault();
        // Returns COROUTINE_SUSPENDED while the write is still pending, otherwise Unit.
        // The write: the flag under display_for_viewing_mode_users.
        Object obj = BuildersKt.withContext(Dispatchers.getDefault(), (Function2<Object, Object, Object>) (scope, cont) -> {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("display_for_viewing_mode_users", flag).apply();
            editor.apply();
            return Unit.INSTANCE;
        }, continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final Object saveIntValue(int value, Continuation continuation) {
        CoroutineContext coroutineContext = Dispatchers.getDefault();
        // The saver is built with a null continuation; withContext calls its create to bind the
        // real one, and kind 0 selects the actions_counter key.
        Object obj = BuildersKt.withContext(Dispatchers.getDefault(), new IntPrefSaver(this, value, null, 0), continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final Object saveLongValue(long value, Continuation continuation) {
        CoroutineContext coroutineContext = Dispatchers.getDefault();
        Object obj = BuildersKt.withContext(Dispatchers.getDefault(), (Function2<Object, Object, Object>) (scope, cont) -> {
            SharedPreferences.Editor edit = this.prefs.edit();
            // This is the same key that LongPrefSaver kind 0 writes, so both paths update one
            // entry.
            edit.putLong("begin_period", value).apply();
            edit.apply();
            return Unit.INSTANCE;
        }, continuation);
        // Returning Unit here instead of the marker would let the caller carry on as if the write
        // had already completed.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

}

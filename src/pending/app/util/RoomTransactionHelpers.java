/*
 * Runs a suspending block inside a Room transaction, and generates random version 4 UUIDs.
 * runInTransactionOrInvoke either calls the block directly or passes it to
 * runTransactionOnExecutor. That method reuses the dispatcher of a TransactionElement already in
 * the coroutine context, or else submits the wrapped block to the database's transaction executor
 * and returns the CancellableContinuation's result.
 */
package app.util;

import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;
import app.coroutines.CancellableContinuation;
import app.coroutines.CoroutineLauncher;
import app.coroutines.HttpResponse;
import app.coroutines5.Continuation;
import app.functions.Function1;
import app.uuid.SecureRandomHolder;
import app.uuid.Uuid;
import java.util.concurrent.RejectedExecutionException;

public abstract class RoomTransactionHelpers {
    public static final Object runTransactionOnExecutor(RoomDatabase databaseHandle, Continuation continuation, Function1 function1) {
        HttpResponse dispatcher = null;
        androidx.room.t0_2 transactionBlock = new androidx.room.t0_2(function1, null);
        // When a TransactionElement is present, its dispatcher runs the block instead of a new
        // executor task.
        TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.b);
        if (element != null) {
            dispatcher = element.a;
        }
        if (dispatcher != null) {
            return CoroutineLauncher.runWithContext(dispatcher, transactionBlock, continuation);
        }
        // The continuation is fully set up before execute, because the submitted task may start at
        // once on another thread.
        CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineHelpers.intercepted(continuation));
        cancellable.initCancellability();
        try {
            databaseHandle.getTransactionExecutor().execute(new androidx.room.r0_2(cancellable, databaseHandle, transactionBlock, 0));
        }
        catch (RejectedExecutionException e) {
            // A rejected submission is delivered through the continuation as an
            // IllegalStateException that wraps the cause.
            cancellable.resumeWithException(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }

        return cancellable.getResult();
    }

    public static final Object runInTransactionOrInvoke(RoomDatabase databaseHandle, Continuation continuation, Function1 function1) {
        // The block is invoked directly when the database is in compatibility mode, open and
        // already in a transaction, or when the context lacks the element keyed by
        // androidx.room.v0.a.
        if ((databaseHandle.inCompatibilityMode()) && (databaseHandle.isOpenInternal$room_runtime()) && (databaseHandle.inTransaction())) {
            return function1.invoke(continuation);
        }
        if (continuation.getContext().get(androidx.room.v0.a) == null) {
            return function1.invoke(continuation);
        }
        return runTransactionOnExecutor(databaseHandle, continuation, function1);
    }

    public static Uuid newRandomUuid() {
        byte[] bArr = new byte[16];
        SecureRandomHolder.RANDOM.nextBytes(bArr);
        // Set version 4 and the IETF variant bits
        bArr[6] = (byte) ((bArr[6] & 15) | 64);
        // Example: a random 0xA7 at index 8 becomes (0xA7 & 0x3F) | 0x80 = 0xA7, and at index 6 it
        // would become (0xA7 & 0x0F) | 0x40 = 0x47.
        bArr[8] = (byte) ((bArr[8] & 63) | 128);
        long mostSignificantBits = ConfigDefaults.readLong(0, bArr);
        long leastSignificantBits = ConfigDefaults.readLong(8, bArr);
        if (mostSignificantBits == 0 && leastSignificantBits == 0) {
            return Uuid.NIL;
        }
        return new Uuid(mostSignificantBits, leastSignificantBits);
    }
}

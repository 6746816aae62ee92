/*
 * Turns the Firebase Messaging token task into a Kotlin suspend call and gives the class access to
 * Koin through KoinHolder. When the task has already finished, awaitToken answers at once,
 * checking the task's error, then its cancelled flag, then its result. Otherwise it wraps the
 * caller's continuation in a cancellable one, registers a completion listener that resumes it in
 * the same order, and returns that continuation's result. Any throwable from either path leaves
 * through sneakyThrow, so checked exceptions escape without a throws clause.
 */
package app.notifications;

import com.google.firebase.messaging.FirebaseMessaging;

import app.util.KoinHolder;

import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.concurrent.CancellationException;

public final class FirebaseTokenProvider implements KoinComponent {
    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }

    // Returns the messaging token at once when the task is already done, otherwise suspends until it completes
    public static Object awaitToken(Continuation continuation) {
        try {
            FirebaseMessaging firebaseMessaging;
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance();
            }
            Task task = firebaseMessaging.getToken();
            // Checked first because a finished task's outcome can be read without suspending.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    // The error takes priority over the cancelled flag; a task with both still
                    // throws its exception.
                    throw exception;
                } else if (!task.isCanceled()) {
                    return task.getResult();
                } else {
                    // A cancelled task with no error surfaces as a CancellationException, which
                    // coroutine code treats as cancellation rather than failure.
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
            } else {
                // intercepted makes the resume go through the caller's dispatcher instead of
                // running on the listener's thread.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
                // Must run before getResult so that cancelling the caller's job also cancels this
                // wait.
                cancellable.initCancellability();
                // Runnable::run executes the listener directly on whichever thread completes the
                // task.
                task.addOnCompleteListener(Runnable::run, done -> {
                    Exception error = done.getException();
                    if (error != null) {
                        cancellable.resumeWith(ResultKt.createFailure(error));
                    } else if (done.isCanceled()) {
                        cancellable.cancel(null);
                    } else {
                        cancellable.resumeWith(done.getResult());
                    }
                });
                // Yields COROUTINE_SUSPENDED if the listener has not fired yet; if it has already
                // resumed, the value is returned or the error is thrown here.
                return cancellable.getResult();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

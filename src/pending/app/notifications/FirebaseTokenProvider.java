package app.notifications;

import com.google.firebase.messaging.FirebaseMessaging;

import app.util.Intercepts;
import app.util.KoinHolder;

import concurrent.CancellableContinuationImpl;

import executors.DirectExecutor;

import io.AppHolder;

import koincontainer.Koin;
import koincomponent.KoinComponent;

import adapters.DelegateHolder;

import tasks.PendingTask;
import tasks.TaskSource;

import java.util.concurrent.CancellationException;

/**
 * Supplies the Firebase messaging token as a suspend call.
 */
public final class FirebaseTokenProvider implements KoinComponent {
    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }

    // Returns the messaging token at once when the task is already done, otherwise suspends until it completes
    public static Object awaitToken(IdentityUpdateContinuation continuation) {
        try {
            FirebaseMessaging firebaseMessaging;
            // Lookup of the messaging instance is serialised on the FirebaseMessaging class.
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance(AppHolder.defaultApp());
            }
            TaskSource taskSource = new TaskSource();
            // The token fetch runs on the messaging executor and completes taskSource's task.
            firebaseMessaging.f.execute(new androidx.lifecycle.k_2(2, firebaseMessaging, taskSource));
            PendingTask task = taskSource.task;
            // A finished task yields its result, its exception, or a CancellationException without
            // suspending.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                } else if (!task.canceled) {
                    return task.getResult();
                } else {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
            } else {
                // Otherwise suspends; the completion listener runs directly on the completing
                // thread and resumes the cancellable continuation.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, Intercepts.intercepted(continuation));
                cancellable.initCancellability();
                task.addOnCompleteListener(DirectExecutor.INSTANCE, new DelegateHolder(13, cancellable));
                return cancellable.getResult();
            }
        } catch (Throwable th) {
            // Checked exceptions from the task are rethrown unchanged without being wrapped.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

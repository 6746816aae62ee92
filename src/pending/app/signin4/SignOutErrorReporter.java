/*
 * Coroutine body that maps a sign-out failure to a session exception, reports its class name and
 * message through the view model's error reporter, then passes it to the callback. create makes a
 * fresh copy bound to a new continuation. invoke builds that copy and runs invokeSuspend with
 * Unit, and invokeSuspend completes without suspending.
 */
package app.signin4;

import com.aws.idntity.core.models.data.AWSSignInListener;
import com.aws.idntity.core.models.data.InvalidParameterException;
import com.aws.idntity.core.models.data.NoCredentialFoundException;
import com.aws.idntity.core.models.data.ReInitializedException;
import com.aws.idntity.core.models.data.UserCloseBrowserException;

import is.ResultKt;

import is.Unit;

import qt.CoroutineScope;

import xs.Function2;

import app.auth2.SignInListener;

import app.coroutines5.Continuation;

import os.SuspendLambda;

public final class SignOutErrorReporter extends SuspendLambda implements Function2 {

    public final Throwable error;
    public final SignInLauncher viewModel;
    public final SignInListener callback;

    public SignOutErrorReporter(Throwable error, SignInLauncher viewModel, SignInListener callback, Continuation c) {
        super(2, c);
        this.error = error;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignOutErrorReporter(error, viewModel, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignOutErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any mapping.
        ResultKt.throwOnFailure(obj);
        AWSSignInListener.SessionException mapException;

        // A closed browser counts as the user cancelling sign-out; the other types map to the same
        // exceptions as sign-in errors do in ErrorRecoveryTask.
        if (error instanceof UserCloseBrowserException) {
            mapException = new AWSSignInListener.UserCancelSignoutException("User closed in-app system browser during signout");
        } else if (error instanceof ReInitializedException) {
            mapException = new AWSSignInListener.ConcurrentSessionException();
        } else if (error instanceof InvalidParameterException) {
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            mapException = new AWSSignInListener.InvalidDeeplinkParameterException(String.valueOf(((InvalidParameterException) error).getMessage()));
        } else if (error instanceof NoCredentialFoundException) {
            mapException = new AWSSignInListener.NoDeeplinkCredentialException();
        } else {
            // An unmatched error keeps its simple class name and message, for example
            // "IllegalStateException : busy".
            mapException = new AWSSignInListener.InternalSessionException(error.getClass().getSimpleName() + " : " + error.getMessage());
        }


        // The exception is reported first and delivered second, so the record exists before the
        // callback runs.
        viewModel.errorReporter.handler.invoke(mapException.getClass().getSimpleName(), mapException.getMessage());

        callback.onSessionError(mapException);

        return Unit.INSTANCE;
    }
}

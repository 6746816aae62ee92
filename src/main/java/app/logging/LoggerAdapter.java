/*
 * Routes each Logger2 call to the LogFacade method for its severity. A null message throws a
 * NullPointerException before anything is logged.
 */
package app.logging;

import com.amazon.aws.miroza.Logger2;


/**
 * Adapter that maps Miroza logging to android side loggers
 */
public final class LoggerAdapter implements Logger2 {

    @Override
    public final void logError(String message, Exception e) {
        message.getClass();
        // An error that comes with an exception goes to errorWithException. An error without one
        // goes to plain error.
        if (e != null) {
            LogFacade.INSTANCE.getClass();
            LogFacade.errorWithException();
        } else {
            LogFacade.INSTANCE.getClass();
            LogFacade.error();
        }
    }

    @Override
    public final void logWarning(String message) {
        message.getClass();
        LogFacade.INSTANCE.getClass();
        LogFacade.warning();
    }

    @Override
    public final void logInfo(String message) {
        message.getClass();
        LogFacade.INSTANCE.getClass();
        LogFacade.info();
    }
}

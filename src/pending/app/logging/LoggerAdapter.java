package app.logging;

import com.amazon.aws.miroza.Logger2;

import logging.LogFacade;

import logs.Logs;

/**
 * Adapter that maps Miroza logging to android side loggers
 */
public final class LoggerAdapter implements Logger2 {

    /**
     * message.getClass() throws on a null message; the exception only picks which facade call
     * runs.
     */
    @Override
    public final void logError(String message, Exception e) {
        message.getClass();
        if (e != null) {
            Logs.facade.getClass();
            LogFacade.errorWithException();
        } else {
            Logs.facade.getClass();
            LogFacade.error();
        }
    }

    @Override
    public final void logWarning(String message) {
        message.getClass();
        Logs.facade.getClass();
        LogFacade.warning();
    }

    @Override
    public final void logInfo(String message) {
        message.getClass();
        Logs.facade.getClass();
        LogFacade.info();
    }
}

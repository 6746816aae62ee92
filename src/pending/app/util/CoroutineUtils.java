/*
 * Three independent helpers. One cancels a channel with a cause. One skips blanks in text across
 * at most one newline. One sends a value to a channel sink, trying a non-suspending send first and
 * falling back to a blocking coroutine.
 */
package app.util;

import java.util.concurrent.CancellationException;

import coroutines.CoroutineLauncher;
import channels.Channel;
import channels.ChannelFailure;
import channels.ChannelSink;
import channels.ChannelSuccess;
import core.Unit;
import context.DispatcherHolder;
import app.flow.ComposedSuspendLambda;

public abstract class CoroutineUtils {

    public static void closeWithCause(Channel channel, Throwable throwable) {

        CancellationException exc = null;
        // A CancellationException is passed on as is. Anything else, including null, is wrapped in
        // a new CancellationException with a fixed message and the throwable as its cause.
        if ( throwable instanceof CancellationException ) {
            exc = (CancellationException) throwable;
        }
        if ( exc == null ) {
            exc = CoroutineLauncher.cancellationException("Channel was consumed, consumer had failed", throwable);
        }

        channel.cancel(exc);
    }

    /**
     * Returns the index after any spaces and tabs from start. If a newline follows, it also steps
     * past that newline and the spaces and tabs after it. Only one newline is consumed: " \n  x"
     * from 0 gives 4, while "\n\nx" from 0 gives 1. A start at or past the end is returned
     * unchanged.
     */
    public static int skipWhitespaceAndNewline(int start, CharSequence charSequence) {

        int length = charSequence.length();
        int i = start;
        while (i < length && (charSequence.charAt(i) == ' ' || charSequence.charAt(i) == '\t')) {
            i++;
        }
        if (i < charSequence.length() && charSequence.charAt(i) == '\n') {
            while (true) {
                i++;
                if (i >= charSequence.length() ||
                        (charSequence.charAt(i) != ' ' &&
                                charSequence.charAt(i) != '\t')) {
                    return i;
                }
            }
        } else {
            return i;
        }
    }

    public static Object unwrapResult(ChannelSink channelSink, Object value) {

        // Try to send without suspending
        Object result = channelSink.trySend(value);
        if ( result instanceof ChannelFailure) {

            // Fall back to a blocking send
            ComposedSuspendLambda coroutine = new ComposedSuspendLambda(channelSink, value, null, 3);

            // Only the failure path runs the blocking send. Its result is cast to ChannelSuccess,
            // so any other result type throws ClassCastException.
            result = CoroutineLauncher.runBlocking( DispatcherHolder.INSTANCE, coroutine);
            return ((ChannelSuccess) result).value;
        }

        // A send that succeeded at once returns Unit, not the trySend result.
        return Unit.INSTANCE;
    }
}

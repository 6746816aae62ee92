/*
 * Singleton encoder whose static setup registers a single FieldTag(1) against ChainTarget.class
 * through d1.CommonUtils; encode builds its exception from the message argument.
 */
package app.util;

/**
 * Uses a single tag, 1. encode() always throws.
 */
public final class MessageFieldEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final MessageFieldEncoder INSTANCE = new MessageFieldEncoder();

    static {
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object message, Object encoder) {
        throw app.closures.HashUtils.createError(message);
    }
}

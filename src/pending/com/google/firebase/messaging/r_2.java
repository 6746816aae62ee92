/*
 * Builds the shared EncoderConfig in a once, when the class loads. The first map registers the
 * objects in c.a, b_2.a and a_2.a for r_2, MessageEnvelope and MessageData.
 * FallbackEncoder.INSTANCE and 23 are passed through unchanged.
 */
package com.google.firebase.messaging;

import encoding.EncoderConfig;

import messaging.event.MessageData;
import messaging.event.MessageEnvelope;

import java.util.HashMap;

import proto.FallbackEncoder;

public abstract class r_2 {
    public static final EncoderConfig a;

    static {
        HashMap hashMap = new HashMap();
        HashMap otherMap = new HashMap();

        hashMap.put(r_2.class, c.a);
        // otherMap only ever has entries removed, so it reaches the EncoderConfig empty.
        otherMap.remove(r_2.class);

        hashMap.put(MessageEnvelope.class, b_2.a);
        otherMap.remove(MessageEnvelope.class);

        hashMap.put(MessageData.class, a_2.a);
        otherMap.remove(MessageData.class);

        // Hand over copies of both maps
        a =
                new EncoderConfig(
                        new HashMap(hashMap), new HashMap(otherMap), FallbackEncoder.INSTANCE, 23);
    }
}

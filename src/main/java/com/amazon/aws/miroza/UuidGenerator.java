/*
 * A singleton that returns a new random version-4 UUID on each call, as the standard 36-character
 * hyphenated string.
 */
package com.amazon.aws.miroza;

import java.util.UUID;

public final class UuidGenerator {
    public static final int $stable = 0;
    public static final UuidGenerator INSTANCE = new UuidGenerator();

    private UuidGenerator() {
    }

    public final String randomUUID() {
        return UUID.randomUUID().toString();
    }
}

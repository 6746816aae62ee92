/*
 * Builds four shared SerializerFactory instances once, while the class initializes, each pairing a
 * Compose lambda with an integer. Every integer is chosen by FeatureFlags.enabled, and the other
 * fields only hold the results.
 */
package app.serialization;

import image.ComposeNoopLambda;

import app.compose.ComposeLambda;

import factory.SerializerFactory;

import serializers.FeatureFlags;

public abstract class PrimitiveSerializers {

    public static final SerializerFactory primaryFactory;
    public static final SerializerFactory secondaryFactory;
    public static final SerializerFactory tertiaryFactory;
    public static final SerializerFactory quaternaryFactory;

    static {
        // The ids 17 and 18 tell apart the two noop lambdas behind the first two factories.
        ComposeNoopLambda noopPrimary = new ComposeNoopLambda(17);
        // The flag is read only here, so changing it after this class loads does not affect any
        // factory.
        boolean useOptimized = FeatureFlags.enabled;

        // Noop-lambda factories take the lambda first and 19 or 21 second, which selects a
        // different constructor from the content-lambda ones below.
        primaryFactory = useOptimized
                ? new SerializerFactory(noopPrimary, 19)
                : new SerializerFactory(noopPrimary, 21);

        ComposeNoopLambda noopSecondary = new ComposeNoopLambda(18);

        secondaryFactory = useOptimized
                ? new SerializerFactory(noopSecondary, 19)
                : new SerializerFactory(noopSecondary, 21);

        ComposeLambda contentPrimary = new ComposeLambda(14);

        // Content-lambda factories take the integer first, 20 when the flag is on and 22
        // otherwise.
        tertiaryFactory = useOptimized
                ? new SerializerFactory(20, contentPrimary)
                : new SerializerFactory(22, contentPrimary);

        ComposeLambda contentSecondary = new ComposeLambda(15);

        quaternaryFactory = useOptimized
                ? new SerializerFactory(20, contentSecondary)
                : new SerializerFactory(22, contentSecondary);
    }
}

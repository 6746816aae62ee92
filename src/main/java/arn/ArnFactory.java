package arn;

/**
 * Holds only the shared companion instance.
 */
public abstract class ArnFactory {
    public static final ArnFactoryCompanion Companion = new ArnFactoryCompanion();
}

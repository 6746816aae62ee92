/*
 * A checked exception for biometric failures; the no-argument form carries the fixed code, while
 * the other form takes a message from the caller.
 */
package com.amazon.aws.fennoria.biometrics;

/**
 * Represents platform feature lacking biometrics capability
 */
public final class FennoriaBiometricsException extends Exception {
    public FennoriaBiometricsException() {
        super("BIOMETRICS_NOT_SUPPORTED");
    }

    public FennoriaBiometricsException(String message) {
        super(message);
    }
}

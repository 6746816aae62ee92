package com.amazon.aws.fennoria.storage;

/**
 * Represents platform feature lacking an initialized key
 */
public final class FennoriaException extends Exception {
    /**
     * This is the only constructor, so the message is always KEY_NOT_INITIALIZED.
     */
    public FennoriaException() {
        super("KEY_NOT_INITIALIZED");
    }
}

/*
 * Singleton that holds only the string constant MESSAGE_TYPE and has no behavior of its own.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.service;

public final class ObnoDorFields {
    public static final ObnoDorFields INSTANCE = new ObnoDorFields();
    public static final int $stable = 0;
    public static final String MESSAGE_TYPE = "TEXT";

    private ObnoDorFields() {
    }
}

/*
 * Checked exception that carries an integer error code and a separate error message besides the
 * usual exception message.
 */
package com.amazon.aws.console.mobile.repository.service.home.exception;

public final class GetAllServicesException extends Exception {
    public final int errorCode;
    public final String errorMessage;

    public GetAllServicesException(String message, int errorCode, String errorMessage) {
        super(message);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}

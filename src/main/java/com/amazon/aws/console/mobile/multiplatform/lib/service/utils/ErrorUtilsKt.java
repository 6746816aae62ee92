package com.amazon.aws.console.mobile.multiplatform.lib.service.utils;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;


public final class ErrorUtilsKt {
    /**
     * Maps known error subclasses to a localized title and message; timeouts get their own type,
     * while data-load and generic service errors both report Server.
     */
    public static final ErrorPage getErrorPage(AWSError awsError) {
        if (awsError instanceof NetworkTimeoutError) {
            // The third argument, the action text, is null for every error page here.
            return new ErrorPage(Strings.TIMEOUT_ERROR.localized(), Strings.PLEASE_REFRESH_THE_SCREEN.localized(), null, ErrorType.Timeout);
        } else if (awsError instanceof DataLoadError) {
            return new ErrorPage(Strings.DATA_CAN_NOT_LOAD.localized(), Strings.PLEASE_REFRESH_THE_SCREEN.localized(), null, ErrorType.Server);
        } else if (awsError instanceof ServicesGenericError) {
            return new ErrorPage(Strings.SERVICES_ERROR_TITLE.localized(), Strings.PLEASE_REFRESH_THE_SCREEN.localized(), null, ErrorType.Server);
        } else {
            // No page for any other error type
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

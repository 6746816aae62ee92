/*
 * Binds an error page and a follow-up action to one of two error-page composables, chosen by a
 * fixed index. The invoke arguments supply the Composer and an int, which is unboxed and passed on
 * unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage;

import functions.Function2;
import functions.VoidAction;

import runtime.Composer;

public final class ErrorPageLambda implements Function2 {

    public final int methodIndex;
    public final ErrorPage page;
    public final VoidAction message;

    public ErrorPageLambda(ErrorPage page, VoidAction message, int methodIndex) {
        this.methodIndex = methodIndex;
        this.page = page;
        this.message = message;
    }

    @Override
    public final Object invoke(Object length, Object router) {
        int methodIndex = this.methodIndex;
        // The first argument must be a Composer and the second a non-null Integer, whatever the
        // parameter names suggest.
        Composer safeLength = (Composer) length;
        int safeRouter = (Integer) router;

        // Index 0 wraps the content with the error interceptor; any other value renders the
        // service error directly, with the same page and action.
        switch (methodIndex) {
            case 0:
                return ErrorPageUIKt.errorInterceptorWrapper(page, message, safeLength, safeRouter);
            default:
                return ErrorPageUIKt.renderServiceError(page, message, safeLength, safeRouter);
        }
    }
}

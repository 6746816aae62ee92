/*
 * Suspension frame for ServicePageRequest.renderPage: it stores the resumed result, flags label
 * and calls renderPage again, passing itself.
 */
package app.bootstrap;

import com.amazon.aws.console.mobile.ServicePageRequest;

public final class RenderPageContinuation extends os.c {
    public Object result;
    public int label;
    public final ServicePageRequest request;

    public RenderPageContinuation(ServicePageRequest servicePageRequest, ms.c continuation) {
        super(continuation);
        this.request = servicePageRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, so renderPage reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.request.renderPage(null, null, null, this);
    }
}

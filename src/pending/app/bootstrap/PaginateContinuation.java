/*
 * Suspension frame for ServicePageRequest.paginate. It keeps both fetchers and a long value across
 * a suspension. On resume it stores the result, flags label and calls paginate again with null
 * arguments and itself.
 */
package app.bootstrap;

import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface;

public final class PaginateContinuation extends os.c {
    public Object result;
    public int label;
    public DataFetcherInterface dataFetcher;
    public LayoutFetcherInterface layoutFetcher;
    public long savedLong;
    public final ServicePageRequest request;

    public PaginateContinuation(ServicePageRequest servicePageRequest, ms.c continuation) {
        super(continuation);
        this.request = servicePageRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, so paginate reuses this frame and its saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.request.paginate(null, null, null, null, null, this);
    }
}

/*
 * Continuation object for the catalog load. Resuming it stores the result and calls
 * loadServicesFromCatalog again with this object.
 */
package app.pageload;

import com.amazon.aws.console.mobile.model.PageLoadTime;

public final class ReportPageLoadContinuation extends os.c {
    public Object result;
    public int label;
    public PageLoadTime pageLoadTime;
    public final ServicesViewModel servicesViewModel;

    public ReportPageLoadContinuation(ServicesViewModel servicesViewModel, os.c continuation) {
        super(continuation);
        this.servicesViewModel = servicesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; label 2, for example, becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.servicesViewModel.loadServicesFromCatalog(null, this);
    }
}

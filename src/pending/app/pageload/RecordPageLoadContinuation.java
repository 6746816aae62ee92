/*
 * Continuation object for the services view model's legacy load. Resuming it stores the result and
 * re-enters loadServicesLegacy with this object.
 */
package app.pageload;

import com.amazon.aws.console.mobile.model.PageLoadTime;

public final class RecordPageLoadContinuation extends os.c {
    public Object savedValue;
    public int label;
    public PageLoadTime pageLoadTime;
    public Object result;
    public final ServicesViewModel servicesViewModel;

    public RecordPageLoadContinuation(ServicesViewModel servicesViewModel, os.c continuation) {
        super(continuation);
        this.servicesViewModel = servicesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower label bits. For example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.servicesViewModel.loadServicesLegacy(null, this);
    }
}

/*
 * Resume point for a suspended setCurrentRegion call. It stores the resumed result, sets the top
 * bit of label, and calls setCurrentRegion again with itself as the continuation.
 */
package app.region2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegionFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final RegionManager service;

    public RegionFetchContinuation(RegionManager regionManager, ContinuationImpl completion) {
        super(completion);
        this.service = regionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.service.setCurrentRegion(null, false, this);
    }
}

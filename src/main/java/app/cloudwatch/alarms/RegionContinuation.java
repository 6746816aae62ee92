/*
 * Continuation frame for a suspended ConsoleRepository.getOptInStatus call: invokeSuspend stores
 * the resumed value in result, sets label's sign bit to mark a resumption, and re-enters
 * getOptInStatus with a null first argument and this object; it also exposes a Region field, null
 * until assigned.
 */
package app.cloudwatch.alarms;

import com.amazon.aws.console.mobile.signin.identity_model.model.Region;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegionContinuation extends ContinuationImpl {

    public Region region;

    public Object result;

    public int label;

    public final ConsoleRepository repository;

    public RegionContinuation(ConsoleRepository consoleRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = consoleRepository;
    }

    @Override // os.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOptInStatus(null, this);
    }
}

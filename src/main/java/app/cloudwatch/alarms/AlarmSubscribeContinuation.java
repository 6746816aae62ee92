/*
 * Continuation frame for a suspended ConsoleRepository.updateRecents call: invokeSuspend stores
 * the resumed value in result, sets label's sign bit to mark a resumption, and re-enters
 * updateRecents with a null first argument and this object.
 */
package app.cloudwatch.alarms;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmSubscribeContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ConsoleRepository repository;

    public AlarmSubscribeContinuation(ConsoleRepository consoleRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = consoleRepository;
    }

    @Override // os.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateRecents(null, this);
    }
}

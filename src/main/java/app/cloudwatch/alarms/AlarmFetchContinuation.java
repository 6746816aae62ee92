/*
 * Continuation frame for a suspended ConsoleRepository.getChildAlarms call: invokeSuspend stores
 * the resumed value in result, sets label's sign bit to mark a resumption, and re-enters
 * getChildAlarms with a null first argument and this object.
 */
package app.cloudwatch.alarms;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmFetchContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ConsoleRepository repository;

    public AlarmFetchContinuation(ConsoleRepository consoleRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = consoleRepository;
    }

    @Override // os.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getChildAlarms(null, this);
    }
}

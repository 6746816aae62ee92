/*
 * Continuation frame for a suspended ConsoleRepository.fetchUserConfig call: invokeSuspend stores
 * the resumed value in result, sets label's sign bit to mark a resumption, and re-enters
 * fetchUserConfig with this same object.
 */
package app.cloudwatch.alarms;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmStateContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ConsoleRepository repository;

    public AlarmStateContinuation(ConsoleRepository consoleRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = consoleRepository;
    }

    @Override // os.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchUserConfig(this);
    }
}

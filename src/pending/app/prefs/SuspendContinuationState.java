/*
 * Carries resume state for PrefsKeyChecker.containsAnyKey. invokeSuspend stores the incoming
 * result and ORs Integer.MIN_VALUE into label, setting only its top bit. It then calls
 * containsAnyKey again with null and this object and returns what that call returns.
 */
package app.prefs;

public final class SuspendContinuationState extends os.c {
    public final PrefsKeyChecker function;
    public Object result;
    public PrefsKeyChecker owner;
    public int label;

    public SuspendContinuationState(PrefsKeyChecker prefsKeyChecker, os.c continuation) {
        PrefsKeyChecker prefsKeyChecker2 = prefsKeyChecker;
        this.function = prefsKeyChecker2;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.containsAnyKey(null, this);
    }
}

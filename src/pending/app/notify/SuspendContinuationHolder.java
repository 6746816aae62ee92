/*
 * Holds state for a suspended DataSender.send call, with keys and cursor as fields for send to
 * use. invokeSuspend stores the result and sets label's top bit with Integer.MIN_VALUE. It then
 * calls send again with null and itself.
 */
package app.notify;

import java.util.Map;

public final class SuspendContinuationHolder extends os.c {
    public int label;
    public Map keys;
    public au.c cursor;
    public Object result;
    public final DataSender owner;

    public SuspendContinuationHolder(DataSender dataSender, os.c continuation) {
        super(continuation);
        DataSender dataSender2 = dataSender;
        this.owner = dataSender2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send(null, this);
    }
}

/*
 * Writes timestamps into the LabelClickHandler held by a StoreHandle. Each write happens under one
 * lock object, so concurrent setTimestamp calls do not interleave.
 */
package app.storage2;

import androidx.room.d0_2;

import app.store.StoreHandle;
import app.ui.actions.LabelClickHandler;

public final class TimestampWriter {

    public final d0_2 room;
    
    public final StoreHandle store;

    public final Object lock = new Object();

    public TimestampWriter(StoreHandle store, d0_2 room) {
        this.room = room;
        this.store = store;
    }

    public final void setTimestamp(long ts) {
        synchronized (lock) {
            // store.value is cast on every call, so it must hold a LabelClickHandler. The field is
            // set before commitTimestamp runs with the same value.
            LabelClickHandler handler = (LabelClickHandler) store.value;
            handler.timestamp = ts;
            handler.commitTimestamp(ts);
        }
    }

}

/*
 * Runs a batch write of the captured items on the SQLiteConnection passed to invoke, going through
 * the owning repository, and returns Unit.
 */
package app.metrics;

import kotlin.Unit;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class BatchActionHandler implements Function1 {
    /**
     * 0 routes items to owner.buffer.insert; any other value, negative ones included, routes them
     * to owner.queue.handleMultiple.
     */
    public final int kind;
    public final MetricRepository owner;
    public final ArrayList items;

    /**
     * The third argument is the kind; the repository and list are stored as given.
     */
    public BatchActionHandler(MetricRepository metricRepository, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = metricRepository;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) param;
                // A null connection throws NullPointerException here, before the owner is touched.
                connection.getClass();
                this.owner.buffer.insert(connection, this.items);
                return Unit.INSTANCE;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) param;
                connection.getClass();
                this.owner.queue.handleMultiple(connection, this.items);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Supplies a new ColumnLayout of value when kind is 0, otherwise a new LazyListState.
 */
package d1;

import app.lazy.LazyListState;
import xs.VoidAction;

public final class SupplierFactory implements VoidAction {
    public final int kind; public final int value;

    /**
     * Arguments arrive as value first, kind second.
     */
    public SupplierFactory(int i, int i2) { this.kind = i2; this.value = i; }

    @Override
    public final Object invoke() { switch (kind) { case 0:return new ColumnLayout(value);default:return new LazyListState(value, 0); } }
}

/*
 * Returns a value taken from a shared list, chosen by the kind fixed at construction, so one class
 * can act as several suppliers.
 */
package app.serialization;

import holders.ValueHolder;

import functions.VoidAction;

import java.util.List;

public final class DescriptorSupplier implements VoidAction {

    public final int kind;
    public final List values;

    public DescriptorSupplier(List list, int i) {
        this.kind = i;
        this.values = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 both unwrap the ValueHolder at index 0, so that element must be a
            // ValueHolder.
            case 0:
                return ((ValueHolder) this.values.get(0)).getValue();
            case 1:
                return ((ValueHolder) this.values.get(0)).getValue();
            case 2:
                // Kind 2 reads the third element, so the list needs at least three entries and
                // that entry must be an Integer or the cast fails.
                return (Integer) this.values.get(2);
            default:
                // Any kind outside 0 to 2 returns the whole list.
                return this.values;
        }
    }
}

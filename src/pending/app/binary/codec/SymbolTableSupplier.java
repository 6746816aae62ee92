/*
 * Supplier that returns a new, empty Environment2 on each get call.
 */
package app.binary.codec;

import java.util.function.Supplier;

public final class SymbolTableSupplier implements Supplier {
    @Override
    public final Object get() {
        return new Environment2();
    }
}

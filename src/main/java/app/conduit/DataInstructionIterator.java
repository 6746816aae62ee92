/*
 * Walks a list of instructions in order and pairs each one with a JSON data value, returning
 * DataInstructionPair objects. When both lists have the same size, values are paired by position.
 * When there is exactly one data value, it is reused for every instruction. The constructor throws
 * for any other combination, so next can rely on one of these two shapes.
 */
package app.conduit;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

public final class DataInstructionIterator implements Iterator<DataInstructionPair>, kotlin.jvm.internal.markers.KMappedMarker {

    public static final int $stable = 8;
    private List<? extends JsonElement> dataValues;
    private List<Object> instructions;
    /**
     * Position of the next instruction; only next advances it.
     */
    private int index;

    public DataInstructionIterator(final List<? extends JsonElement> dataValues, final List<Object> instructions) {
        dataValues.getClass();
        instructions.getClass();

        this.dataValues = dataValues;
        this.instructions = instructions;

        // For example, 3 values with 3 instructions passes, 1 value with 5 instructions passes,
        // and 2 values with 3 instructions or 0 values throws.
        if ((dataValues.isEmpty() || this.dataValues.size() != this.instructions.size()) && this.dataValues.size() != 1) {
            throw sneakyThrow(new Exception("Can't iterate through data, size does not match"));
        }
    }

    @Override
    public boolean hasNext() {
        return !(this.instructions.isEmpty() || this.index >= this.instructions.size());
    }

    @Override
    public DataInstructionPair next() {
        // The constructor guarantees at least one data value, so taking the first element cannot
        // fail here.
        final JsonElement first = (JsonElement) kotlin.collections.CollectionsKt.first(this.dataValues);
        // A single data value is paired with every instruction.
        final JsonElement dataValuePoint = this.dataValues.size() == this.instructions.size()
            ? this.dataValues.get(this.index)
            : first;
        // Calling next after hasNext has returned false throws from List.get, because the index is
        // past the end.
        final Object instructionValue = this.instructions.get(this.index++);
        return new DataInstructionPair(dataValuePoint, instructionValue);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

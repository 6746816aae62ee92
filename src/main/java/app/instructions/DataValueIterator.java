/*
 * Walks the data values as overlapping neighbour pairs and gives each gap an instruction. With n
 * data values it yields n-1 pairs. The instructions must number n-1 (one per gap) or exactly 1
 * (shared by every gap), or the constructor throws. index is the position of the next pair's first
 * value and grows by one per next call.
 */
package app.instructions;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class DataValueIterator implements Iterator<DataValuePair>, KMappedMarker {
    public static final int $stable = 8;
    private List<? extends JsonElement> dataValues;
    private List<Object> instructions;
    private int index = 0;

    public DataValueIterator(List<? extends JsonElement> dataValues, List<Object> instructions) {
        this.dataValues = dataValues;
        this.instructions = instructions;
        // Either one instruction per gap between data values, or a single shared instruction.
        if (this.dataValues.isEmpty() || this.dataValues.size() < 2 || this.dataValues.size() != this.instructions.size() + 1) {
            // Reached when sizes don't give one instruction per gap; e.g. 3 values with 1
            // instruction passes, but 3 values with 3 instructions throws the size error.
            if (this.instructions.size() != 1) {
                throw sneakyThrow(new Exception("Can't iterate through data, size does not match"));
            }
            // Only a single shared instruction reaches this check, so it rejects zero or one data
            // value, e.g. one value with one instruction.
            if (this.dataValues.size() < 2) {
                throw sneakyThrow(new Exception("Can't iterate through data, not enough data values"));
            }
        }
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        // True while a second value remains after index; e.g. with 3 values it holds for index 0
        // and 1, giving two pairs.
        return !this.dataValues.isEmpty() && this.index + 1 < this.dataValues.size();
    }

    @Override // java.util.Iterator
    public DataValuePair next() {
        // Kotlin's first throws on an empty list, but the constructor leaves at least one
        // instruction in every accepted case.
        Object singleInstruction = CollectionsKt.first(this.instructions);
        Object instruction = singleInstruction;
        // Per-gap mode picks the instruction at index, so the gap between values 0 and 1 uses
        // instruction 0.
        if (this.dataValues.size() == this.instructions.size() + 1) {
            instruction = this.instructions.get(this.index);
        }
        Object instructionValue = instruction;
        int i = this.index + 1;
        this.index = i;
        // Returns the values at the old and new index, so next must follow a true hasNext because
        // index only grows.
        return new DataValuePair(this.dataValues.get(this.index - 1), this.dataValues.get(i), instructionValue);
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method always throws, so its RuntimeException return type only exists to let callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

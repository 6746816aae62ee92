/*
 * Exposes JSON data values and their instructions as a Kotlin Sequence whose each iterator is a
 * new DataValueIterator over the same two lists.
 */
package app.instructions;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import kotlin.sequences.Sequence;

public final class DataValueIterable implements Sequence {
    public static final int $stable = 8;
    private List<? extends JsonElement> dataValues;
    private List<Object> instructions;

    public DataValueIterable(List<? extends JsonElement> dataValues, List<Object> instructions) {
        this.dataValues = dataValues;
        this.instructions = instructions;
        // The iterator is built only for its constructor checks, so bad list sizes fail when this
        // object is created rather than on first iteration.
        iterator();
    }

    @Override
    public Iterator<DataValuePair> iterator() {
        return new DataValueIterator(this.dataValues, this.instructions);
    }
}

/*
 * Mutable holder for two neighbouring data values and the instruction between them, as built by
 * DataValueIterator.next.
 */
package app.instructions;

public final class DataValuePair {
    public static final int $stable = 8;
    private Object firstDataValue;
    private Object instructionValue;
    private Object secondDataValue;

    /**
     * Arguments come as first value, second value, then instruction, which is the order
     * DataValueIterator.next passes them.
     */
    public DataValuePair(Object firstDataValue, Object secondDataValue, Object instructionValue) {
        this.firstDataValue = firstDataValue;
        this.secondDataValue = secondDataValue;
        this.instructionValue = instructionValue;
    }

    public final Object getFirstDataValue() {
        return this.firstDataValue;
    }

    public final Object getInstructionValue() {
        return this.instructionValue;
    }

    public final Object getSecondDataValue() {
        return this.secondDataValue;
    }

    /**
     * Setters let a consumer replace any part of a pair; the iterator keeps no reference to pairs
     * it has returned.
     */
    public final void setFirstDataValue(Object firstDataValue) {
        this.firstDataValue = firstDataValue;
    }

    public final void setInstructionValue(Object instructionValue) {
        this.instructionValue = instructionValue;
    }

    public final void setSecondDataValue(Object secondDataValue) {
        this.secondDataValue = secondDataValue;
    }
}

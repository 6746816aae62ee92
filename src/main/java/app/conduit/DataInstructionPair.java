/*
 * Mutable holder for one data value and the instruction it is paired with, as built by
 * DataInstructionIterator. Either field can be replaced after construction through its setter, and
 * neither is checked for null.
 */
package app.conduit;

public final class DataInstructionPair {

    public static final int $stable = 8;
    private Object dataValue;
    private Object instructionValue;

    public DataInstructionPair(final Object dataValue, final Object instructionValue) {
        this.dataValue = dataValue;
        this.instructionValue = instructionValue;
    }

    public Object getDataValue() {
        return this.dataValue;
    }

    public Object getInstructionValue() {
        return this.instructionValue;
    }

    public void setDataValue(final Object dataValue) {
        this.dataValue = dataValue;
    }

    public void setInstructionValue(final Object instructionValue) {
        this.instructionValue = instructionValue;
    }
}

/*
 * Holds the mutable cursor of a container parse, with public fields.
 */
package app.data.value;

public final class ParseState {
    public ValueContainer first = null;
    public ValueContainer last = null;
    public boolean done = false;
    public Frame source = null;
    public int depth = 0;
}

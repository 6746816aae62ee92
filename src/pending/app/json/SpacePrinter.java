/*
 * Indenter that stays on one line, writing a single space wherever indentation is asked for,
 * whatever the depth.
 */
package app.json;

import app.jsoncore.JsonWriter;
import app.jsonindent.Indenter;

public final class SpacePrinter extends Indenter {
    public static final SpacePrinter INSTANCE = new SpacePrinter();

    @Override
    public final boolean isInline() {
        return true;
    }

    @Override
    public final void writeIndentation(JsonWriter writer, int i) {
        writer.writeRawChar(' ');
    }
}

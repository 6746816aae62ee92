/*
 * Writes JSON punctuation between a writer's tokens: objects break lines and indent through
 * objectIndenter, while arrays stay on one line with single spaces. depth counts open objects; it
 * rises in writeStartObject and falls in writeEndObject only when the object indenter is not
 * inline, so start and end calls must pair up for it to return to zero. With compact set, field
 * names and values are joined by " : ", otherwise by a bare colon.
 */
package app.json;

import java.io.Serializable;

import app.jsonbase.BaseJsonWriter;
import app.jsoncore.JsonWriter;
import app.jsoncore.PrettyPrinter;
import app.jsonindent.Indenter;
import app.jsontext.SerializedText;

public final class JsonPrettyPrinter implements PrettyPrinter, Serializable {
    public static final SerializedText DEFAULT_SEPARATOR = new SerializedText(" ");
    /**
     * Transient, so a deserialized printer restarts at depth zero.
     */
    public transient int depth;
    public SpacePrinter arrayIndenter = SpacePrinter.INSTANCE;
    public Indenter objectIndenter = IndentPrinter.DEFAULT;
    public boolean compact = true;
    public final NoAnnotations separator;
    public final String objectFieldSeparator;
    public final SerializedText rootSeparator;

    /**
     * Copy constructor taking over the other printer's indenters, separators, compact flag and
     * current depth.
     */
    public JsonPrettyPrinter(JsonPrettyPrinter other) {
        SerializedText rootSeparator = other.rootSeparator;
        this.arrayIndenter = other.arrayIndenter;
        this.objectIndenter = other.objectIndenter;
        this.compact = other.compact;
        this.depth = other.depth;
        this.separator = other.separator;
        this.objectFieldSeparator = other.objectFieldSeparator;
        this.rootSeparator = rootSeparator;
    }

    public JsonPrettyPrinter() {
        this.rootSeparator = DEFAULT_SEPARATOR;
        this.separator = PrettyPrinter.DEFAULT_SEPARATORS;
        this.objectFieldSeparator = " : ";
    }

    @Override
    public final void writeStartObject(BaseJsonWriter generator) {
        generator.writeRawChar('{');
        // Depth changes only for a line-breaking indenter, matching the same test in
        // writeEndObject.
        if (this.objectIndenter.isInline()) {
            return;
        }
        this.depth++;
    }

    @Override
    public final void writeArrayValueSeparator(BaseJsonWriter generator) {
        NoAnnotations noAnnotations = this.separator;
        // The getClass calls here and below only force a null check on the field; the characters
        // written are fixed.
        noAnnotations.getClass();
        generator.writeRawChar(',');
        SpacePrinter spacePrinter = this.arrayIndenter;
        spacePrinter.getClass();
        generator.writeRawChar(' ');
    }

    @Override
    public final void writeRootValueSeparator(BaseJsonWriter generator) {
        // A null root separator writes nothing between top-level values; the default writes one
        // space.
        if (this.rootSeparator != null) {
            generator.writeRawText(this.rootSeparator);
        }
    }

    @Override
    public final void writeEndObject(BaseJsonWriter generator, int objectEntryCount) {
        Indenter indenter = this.objectIndenter;
        if (!indenter.isInline()) {
            this.depth--;
        }
        // An empty object gets a space before its brace; otherwise the brace goes on a new line at
        // the already reduced depth, e.g. closing a top-level object indents to 0.
        if (objectEntryCount > 0) {
            indenter.writeIndentation(generator, this.depth);
        } else {
            generator.writeRawChar(' ');
        }
        generator.writeRawChar('}');
    }

    @Override
    public final void writeStartArray(BaseJsonWriter generator) {
        SpacePrinter spacePrinter = this.arrayIndenter;
        spacePrinter.getClass();
        generator.writeRawChar('[');
    }

    @Override
    public final void beforeArrayValues(BaseJsonWriter generator) {
        SpacePrinter spacePrinter = this.arrayIndenter;
        spacePrinter.getClass();
        generator.writeRawChar(' ');
    }

    @Override
    public final void writeEndArray(BaseJsonWriter generator, int elementCount) {
        SpacePrinter spacePrinter = this.arrayIndenter;
        spacePrinter.getClass();
        // Both branches write one space, so every array closes as " ]" whatever its size.
        if (elementCount > 0) {
            generator.writeRawChar(' ');
        } else {
            generator.writeRawChar(' ');
        }
        generator.writeRawChar(']');
    }

    @Override
    public final void writeObjectEntrySeparator(BaseJsonWriter generator) {
        NoAnnotations noAnnotations = this.separator;
        noAnnotations.getClass();
        generator.writeRawChar(',');
        // Each later entry starts on a new line at the current depth; with the default indenter,
        // depth 1 inside one object gives two spaces.
        this.objectIndenter.writeIndentation(generator, this.depth);
    }

    @Override
    public final void beforeObjectEntries(JsonWriter generator) {
        // Puts the first entry on its own line, matching what writeObjectEntrySeparator does for
        // later ones.
        this.objectIndenter.writeIndentation(generator, this.depth);
    }

    @Override
    public final void writeObjectFieldValueSeparator(BaseJsonWriter generator) {
        if (this.compact) {
            generator.writeRawString(this.objectFieldSeparator);
            return;
        }
        NoAnnotations noAnnotations = this.separator;
        noAnnotations.getClass();
        generator.writeRawChar(':');
    }
}

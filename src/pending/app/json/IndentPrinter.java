/*
 * Object indenter that writes a newline and then two spaces per nesting level; DEFAULT uses the
 * platform line separator.
 */
package app.json;

import app.jsoncore.JsonWriter;
import app.jsonindent.Indenter;

public final class IndentPrinter extends Indenter {
    public static final IndentPrinter DEFAULT;
    public final char[] indentChars;
    public final int indentSize;
    public final String newline;

    static {
        String str = "\n";
        // System.getProperty can throw a SecurityException, in which case the newline stays "\n".
        try {
            str = System.getProperty("line.separator");
        } catch (Throwable th) {
        }
        DEFAULT = new IndentPrinter(str);
    }

    public IndentPrinter(String str) {
        this.indentSize = 2;
        this.indentChars = new char[32];
        int i = 0;
        // Fills the 32-char buffer with 16 copies of two spaces, covering 16 levels in one write.
        for (int i2 = 0; i2 < 16; i2++) {
            "  ".getChars(0, 2, this.indentChars, i);
            i += 2;
        }
        this.newline = str;
    }

    @Override
    public final void writeIndentation(JsonWriter writer, int i) {
        // The newline is written unconditionally, even at depth 0, so each call starts a new line.
        writer.writeRawString(this.newline);
        if (i > 0) {
            int i2 = i * this.indentSize;
            while (true) {
                char[] cArr = this.indentChars;
                // Deeper levels write the whole buffer repeatedly; e.g. depth 20 needs 40 chars:
                // 32 in one pass, then the remaining 8.
                if (i2 <= cArr.length) {
                    writer.writeRawChars(cArr, i2);
                    return;
                } else {
                    writer.writeRawChars(cArr, cArr.length);
                    i2 -= this.indentChars.length;
                }
            }
        }
    }
}

/*
 * Wraps another Appendable and writes two spaces before the first character after a newline.
 * atLineStart is set when a write ends in '\n' and cleared once the prefix goes out, so the indent
 * is added lazily on the next write and a trailing newline leaves no stray spaces.
 */
package app.text;

import java.io.IOException;

/**
 * Prefixes every line written through it with two spaces.
 */
public final class IndentingAppendable implements Appendable {
    /**
     * Starts true, so the very first write is indented.
     */
    public boolean atLineStart = true;
    public final Appendable out;

    public IndentingAppendable(Appendable appendable) {
        this.out = appendable;
    }

    @Override
    public Appendable append(char c) throws IOException {
        boolean z = true;
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        Appendable appendable = this.out;
        if (c != '\n') {
            z = false;
        }
        // After '\n' the next write of any kind adds the two spaces.
        this.atLineStart = z;
        appendable.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence charSequence, int i, int i2) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        boolean z = false;
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        // Checks the last character of the range, not of the whole sequence; an empty range never
        // ends a line.
        if (i2 > i && charSequence.charAt(i2 - 1) == '\n') {
            z = true;
        }
        this.atLineStart = z;
        this.out.append(charSequence, i, i2);
        return this;
    }

    @Override
    public Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        // Routes through the range overload so the same newline check applies.
        append(charSequence, 0, charSequence.length());
        return this;
    }
}

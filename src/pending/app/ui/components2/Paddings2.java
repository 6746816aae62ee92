/*
 * Holds four mutable float paddings and gives them value semantics. equals compares each pair of
 * fields with c5.f_2.b, hashCode mixes all four fields, and toString formats each field with
 * c5.f_2.c.
 */
package app.ui.components2;

import builders.StringBuilderFactory;

import app.closures.HashUtils;

import d1.CommonUtils;

public final class Paddings2 {
    public float top;
    public float bottom;
    public float start;
    public float end;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Paddings2)) {
            return false;
        }
        Paddings2 paddings2 = (Paddings2) obj;
        return c5.f_2.b(this.top, paddings2.top) && c5.f_2.b(this.bottom, paddings2.bottom) && c5.f_2.b(this.start, paddings2.start) && c5.f_2.b(this.end, paddings2.end);
    }

    @Override
    public final int hashCode() {
        // The hash of top is multiplied by 31, bottom and then start are combined in with
        // multiplier 31, and the hash of end is added last.
        return Float.hashCode(this.end) + HashUtils.combine(HashUtils.combine(Float.hashCode(this.top) * 31, this.bottom, 31), this.start, 31);
    }

    @Override
    public final String toString() {
        String topText = c5.f_2.c(this.top);
        String bottomText = c5.f_2.c(this.bottom);
        String startText = c5.f_2.c(this.start);
        String endText = c5.f_2.c(this.end);
        // The text is labelled Paddings, as in Paddings(top=..., bottom=..., start=..., end=...),
        // with each value formatted by c5.f_2.c.
        StringBuilder builder = StringBuilderFactory.newBuilder("Paddings(top=", topText, ", bottom=", bottomText, ", start=");
        return CommonUtils.appendFourAndBuild(builder, startText, ", end=", endText, ")");
    }
}

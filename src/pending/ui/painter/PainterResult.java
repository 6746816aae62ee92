/*
 * Pairs a Painter with the Result it came from and serves the painter through PainterProvider.
 * Equality, hashing and the Success(...) text form use both fields.
 */
package ui.painter;

import app.request.Result;
import painting.Painter;

public final class PainterResult implements PainterProvider {
    public final Painter painter;
    public final Result result;

    public PainterResult(Painter painter,
                         Result result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final Painter getPainter() {
        return painter;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise the other object must be a PainterResult
        // whose painter and result are both equal.
        if (this != obj) {
            if (obj instanceof PainterResult) {
                PainterResult other = (PainterResult) obj;
                if (!this.painter.equals(other.painter) || !this.result.equals(other.result)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a painter hash of 2 and a result hash of 5 give 2*31+5 = 67.
        return painter.hashCode() * 31 + this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ')';
    }
}

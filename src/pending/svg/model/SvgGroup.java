/*
 * Group node that stores a transform matrix and reports its tag name as "group".
 */
package svg.model;

import android.graphics.Matrix;

public class SvgGroup extends TrackEvent implements MainActivityCompanion {
    public Matrix transform;

    @Override
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public String tagName() {
        return "group";
    }
}

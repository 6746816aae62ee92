/*
 * Sizes the layout at the minimum width and height of the incoming constraints, ignoring the
 * measurables, with an empty alignment map and a fixed placement block.
 */
package app.layout;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.UiFunctionDispatcher;

import app.ui.lambdas.MeasurePolicy;
import app.ui.lambdas.MeasureResult;
import app.ui.lambdas.MeasureScope;

import c5.Constraints;

import java.util.List;

import js.EmptyMap;

public final class MinSizeMeasurePolicy implements MeasurePolicy {
    public final static MinSizeMeasurePolicy INSTANCE = new MinSizeMeasurePolicy();

    @Override
    public final MeasureResult e(MeasureScope scope, List measurables, long constraints) {
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        return scope.v0(width, height, EmptyMap.INSTANCE, new UiFunctionDispatcher(27));
    }
}

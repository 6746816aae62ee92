/*
 * Sizes, draws and describes a Painter. Measuring and the intrinsic queries pass constraints
 * through applyContentScale. That method derives a source size from the painter's intrinsic size
 * and the constraints, scales it with computeScaledSize through contentScale, and narrows the
 * constraints to the result. Drawing rescales to the draw size, offsets by alignment, optionally
 * clips and then puts the canvas back. The public fields are read on each call, so changing them
 * affects the next measure or draw.
 */
package app.layout;

import app.closures.HashUtils;

import app.ui.lambdas.ContentDrawScale;
import app.ui.lambdas.LayoutMath;
import app.ui.lambdas.Measurable;
import app.ui.lambdas.MeasureResult;
import app.ui.lambdas.MeasureScope;
import app.ui.lambdas.Placeable;

import c5.Constraints;
import c5.ConstraintsFactory;

import g3.ContentAlignment;
import g3.ModifierNode;

import i1.Canvas;

import il.DrawContext;

import js.EmptyMap;

import m3.Sizes;

import n3.ColorFilter;

import n4.ContentScope;
import n4.SqlSupport;

import p3.DrawParams;

import s3.Painter;

import ui.painter.ImagePainter;
import ui.painter.PainterProvider;

import ui.util.DrawModifier;
import ui.util.DrawScope;
import ui.util.IntrinsicMeasureScope;
import ui.util.LayoutModifier;
import ui.util.SemanticsModifier;

import app.util.StringDescriptorFactory;

import zs.Spacer;

public final class PainterNode extends ModifierNode implements DrawModifier, LayoutModifier, SemanticsModifier {
    public Painter painter;
    public ContentAlignment alignment;
    public ContentDrawScale contentScale;
    public float alpha;
    public ColorFilter colorFilter;
    public String contentDescription;
    public boolean clipContent;

    /**
     * Builds constraints from the height. When the painter has an intrinsic size, it returns the
     * larger of the scaled minimum width and the child's v answer; otherwise it returns the
     * child's answer as is.
     */
    @Override
    public final int A(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        long constraints = ConstraintsFactory.create(0, height, 7);
        if (this.painter.f() == 0x7FC00000_7FC00000L) { // intrinsic size with both dimensions NaN
            return measurable.v(height);
        }
        long scaled = this.applyContentScale(constraints);
        int intrinsic = measurable.v(height);
        return Math.max(Constraints.minWidth(scaled), intrinsic);
    }

    @Override
    public final boolean E0() {
        return false;
    }

    /**
     * Returns a size packed as float bits, with width in the high 32 bits and height in the low
     * 32. It gives 0 when Sizes.f is true and srcSize when the painter has no intrinsic size.
     */
    public final long computeScaledSize(long srcSize) {
        if (Sizes.f(srcSize)) {
            return 0L;
        }
        else {
            long intrinsicSize = this.painter.f();
            if (intrinsicSize == 0x7FC00000_7FC00000L) { // intrinsic size with both dimensions NaN
                return srcSize;
            } else {
                // non-finite intrinsic dimensions fall back to the source size
                float intrinsicWidth = Float.intBitsToFloat((int) (intrinsicSize >>> 32));
                // The test is false for NaN and both infinities. Example: an infinite intrinsic
                // width with height 50 and a srcSize of 200 by 100 gives 200 by 50.
                float width = !(Math.abs(intrinsicWidth) <= Float.MAX_VALUE)
                        ? Float.intBitsToFloat((int) (srcSize >>> 32))
                        : intrinsicWidth;
                float intrinsicHeight = Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL));
                float height = !(Math.abs(intrinsicHeight) <= Float.MAX_VALUE)
                        ? Float.intBitsToFloat((int) (srcSize & 0xFFFFFFFFL))
                        : intrinsicHeight;

                long intrinsicSizeScaled = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
                // A non-finite factor on either axis returns srcSize unscaled.
                long scaleFactor = this.contentScale.contentScale(intrinsicSizeScaled, srcSize);
                float scaledWidth = Float.intBitsToFloat((int) (scaleFactor >>> 32));
                return Math.abs(scaledWidth) <= Float.MAX_VALUE
                        && Math.abs(Float.intBitsToFloat((int) (scaleFactor & 0xFFFFFFFFL))) <= Float.MAX_VALUE
                        ? LayoutMath.r(intrinsicSizeScaled, scaleFactor)
                        : srcSize;
            }
        }
    }

    public final long applyContentScale(long inputConstraints) {
        boolean fixedWidth = Constraints.hasFixedWidth(inputConstraints);
        boolean fixedHeight = Constraints.hasFixedHeight(inputConstraints);
        if (!fixedWidth || !fixedHeight) {
            Painter painter = this.painter;
            boolean shouldConstraintAttrs = Constraints.hasBoundedWidth(inputConstraints) &&
                    Constraints.hasBoundedHeight(inputConstraints);

            long intrinsicSize = painter.f();

            if (intrinsicSize == 0x7FC00000_7FC00000L) { // intrinsic size with both dimensions NaN
                // Without an intrinsic size, the constraints pass through unless both axes are
                // bounded and the painter is not an ImagePainter whose provider's a() is null.
                // Otherwise they are rebuilt from the max width and max height.
                if (!shouldConstraintAttrs || (painter instanceof ImagePainter && ((PainterProvider) ((ImagePainter) painter).m0.a.getValue()).a() == null)) {
                    return inputConstraints;
                } else {
                    return Constraints.copy(inputConstraints, Constraints.maxWidth(inputConstraints), 0,
                            Constraints.maxHeight(inputConstraints), 0, 10);
                }
            } else {
                float inputWidth;
                float inputHeight;
                // Both axes are bounded and exactly one is fixed (both fixed returned earlier), so
                // the maxima serve as the source size.
                if (shouldConstraintAttrs && (fixedWidth || fixedHeight)) {
                    inputWidth = (float) Constraints.maxWidth(inputConstraints);
                    inputHeight = (float) Constraints.maxHeight(inputConstraints);
                } else {
                    float intrinsicWidth = Float.intBitsToFloat((int) (intrinsicSize >>> 32));
                    float intrinsicHeight = Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL));
                    // Each intrinsic dimension is clamped into its min-to-max range, and a
                    // non-finite one takes the minimum. For example, 400 by 200 within 0–300 on
                    // both axes gives 300 by 200.
                    if (Math.abs(intrinsicWidth) <= Float.MAX_VALUE) {
                        int marker = SizeConversion.b;
                        inputWidth = StringDescriptorFactory.coerceInFloat(intrinsicWidth, Constraints.minWidth(inputConstraints), Constraints.maxWidth(inputConstraints));
                    } else {
                        inputWidth = (float) Constraints.minWidth(inputConstraints);
                    }

                    if (Math.abs(intrinsicHeight) <= Float.MAX_VALUE) {
                        int marker = SizeConversion.b;
                        inputHeight = StringDescriptorFactory.coerceInFloat(intrinsicHeight, Constraints.minHeight(inputConstraints), Constraints.maxHeight(inputConstraints));
                    } else {
                        inputHeight = (float) Constraints.minHeight(inputConstraints);
                    }
                }

                long result = ((long) Float.floatToRawIntBits(inputWidth) << 32) | (Float.floatToRawIntBits(inputHeight) & 0xFFFFFFFFL);
                long scaledSize = this.computeScaledSize(result);
                int resolvedWidth = Spacer.round(Float.intBitsToFloat((int) (scaledSize >>> 32)));
                int resolvedHeight = Spacer.round(Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL)));

                return Constraints.copy(inputConstraints,
                        ConstraintsFactory.fitWidth(resolvedWidth, inputConstraints), 0,
                        ConstraintsFactory.fitHeight(resolvedHeight, inputConstraints),
                        0, 10);
            }
        }
        return inputConstraints;
    }

    /**
     * Mirror of the width case: constraints from the width, and the larger of the scaled minimum
     * height and the child's b answer.
     */
    @Override
    public final int X(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        long constraints = ConstraintsFactory.create(width, 0, 13);
        if (this.painter.f() == 0x7FC00000_7FC00000L) { // intrinsic size with both dimensions NaN
            return measurable.b(width);
        }
        long scaled = this.applyContentScale(constraints);
        int intrinsic = measurable.b(width);
        return Math.max(Constraints.minHeight(scaled), intrinsic);
    }

    /**
     * The child is measured with the scaled constraints, and its a and b become this node's width
     * and height.
     */
    @Override
    public final MeasureResult c(MeasureScope scope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.J(this.applyContentScale(constraints));
        return scope.v0(placeable.a, placeable.b, EmptyMap.INSTANCE, new c2.PlacementLambda(placeable, 17));
    }

    @Override
    public final int k(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        long constraints = ConstraintsFactory.create(0, height, 7);
        if (this.painter.f() == 0x7FC00000_7FC00000L) { // intrinsic size with both dimensions NaN
            return measurable.F(height);
        }
        long scaled = this.applyContentScale(constraints);
        int intrinsic = measurable.F(height);
        return Math.max(Constraints.minWidth(scaled), intrinsic);
    }

    @Override
    public final int l0(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        long constraints = ConstraintsFactory.create(width, 0, 13);
        if (this.painter.f() == 0x7FC00000_7FC00000L) { // intrinsic size with both dimensions NaN
            return measurable.f0(width);
        }
        long scaled = this.applyContentScale(constraints);
        int intrinsic = measurable.f0(width);
        return Math.max(Constraints.minHeight(scaled), intrinsic);
    }

    @Override
    public final void o0(DrawScope contentDrawScope) {
        DrawParams params = contentDrawScope.a;
        long scaledSize = this.computeScaledSize(params.d());
        long offset = this.alignment.a(SizeConversion.c(scaledSize), SizeConversion.c(params.d()), contentDrawScope.getLayoutDirection());
        int dx = (int) (offset >>> 32);
        int dy = (int) (offset & 0xFFFFFFFFL);
        DrawContext drawContext = params.b;
        // The saved size is put back on both paths: through HashUtils.restoreCanvas after a throw
        // and through L on return.
        long previousSize = drawContext.z();
        drawContext.v().e();
        try {
            Canvas canvas = (Canvas) drawContext.b;
            if (this.clipContent) {
                Canvas.s(canvas, 0.0F, 0.0F, 31);
            }

            canvas.B(dx, dy);
            this.painter.e(contentDrawScope, scaledSize, this.alpha, this.colorFilter);
        }
        catch (Throwable e) {
            HashUtils.restoreCanvas(drawContext, previousSize);
            throw e;
        }
        drawContext.v().p();
        drawContext.L(previousSize);
        contentDrawScope.b();
    }

    /**
     * A null description leaves the semantics unchanged.
     */
    @Override
    public final void x0(ContentScope semanticScope) {
        String desc = this.contentDescription;
        if (desc != null) {
            SqlSupport.g(desc, semanticScope);
            SqlSupport.j(semanticScope, 5);
        }
    }
}

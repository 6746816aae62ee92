/*
 * Paints spanned text with a gradient brush at a fixed alpha. The size state starts at an
 * unknown-size sentinel, and the shader state is computed by a kind-0 DeferredAction, which yields
 * null until a real, non-empty size is set. On each updateDrawState, the alpha and the current
 * shader are applied to the TextPaint.
 */
package app.ui;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.d_2;

import geometry.PackedSize;

import graphics.DefaultPolicy;

import state.DerivedState;
import state.MutableBooleanState;

import paint.PaintUtils;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final DefaultPolicy brush;
    public final float alpha;
    public final MutableBooleanState size;
    public final DerivedState shader;

    public GradientTextSpan(DefaultPolicy drawScopeDefaultPolicy, float alpha) {
        this.brush = drawScopeDefaultPolicy;
        this.alpha = alpha;
        // Both dimensions NaN: size not known yet.
        this.size = d_2.j(new PackedSize(9205357640488583168L));
        this.shader = d_2.e(new DeferredAction(0, this));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        PaintUtils.setAlpha(textPaint, this.alpha);
        // The shader value can be null; setShader accepts that and the text is then drawn without
        // a gradient.
        textPaint.setShader((Shader) this.shader.getValue());
    }
}

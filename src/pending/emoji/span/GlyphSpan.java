/*
 * Replaces a text range with one glyph drawn from a u_2 rasterizer. getSize derives scale from the
 * paint's font height and a stored glyph height, then keeps the scaled glyph width in width, which
 * draw later uses for the background box. draw picks a paint that carries the range's other
 * character styles, fills bgColor when it is set, then draws two chars from the rasterizer's char
 * array in its typeface.
 */
package emoji.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import app.support.i9_2;

import java.nio.ByteBuffer;

import emoji.span.i_2;
import emoji.span.u_2;

public final class GlyphSpan extends ReplacementSpan {
   public final u_2 rasterizer;
   public TextPaint cachedPaint;
   public final Paint.FontMetricsInt fontMetrics;
   public short width;
   public float scale;

   public GlyphSpan(u_2 rasterizer) {
      i9_2.e("rasterizer cannot be null", rasterizer);
      this.rasterizer = rasterizer;
      this.fontMetrics = new Paint.FontMetricsInt();
      this.width = -1;
      this.scale = 1.0F;
   }

   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      TextPaint textPaint;
      styled: {
         TextPaint basePaint = null;
         if (text instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned)text).getSpans(start, end, CharacterStyle.class);
            // A separate paint is built only when the range has a style besides this span; with no
            // spans, or only this one, the incoming paint is used if it is a TextPaint.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
               textPaint = this.cachedPaint;
               if (textPaint == null) {
                  textPaint = new TextPaint();
                  this.cachedPaint = textPaint;
               }

               // The cached paint is refilled from the incoming one on each call, so styles from
               // an earlier draw do not carry over.
               textPaint.set(paint);

               // only the draw state of styles that leave the metrics alone is applied
               for(int index = 0; index < spans.length; ++index) {
                  CharacterStyle style = spans[index];
                  if (!(style instanceof MetricAffectingSpan)) {
                     style.updateDrawState(textPaint);
                  }
               }
               break styled;
            }

            if (paint instanceof TextPaint) {
               basePaint = (TextPaint)paint;
            }
         } else if (paint instanceof TextPaint) {
            basePaint = (TextPaint)paint;
         }

         textPaint = basePaint;
      }

      // A bgColor of 0 means no fill; otherwise color and style are swapped for the fill and
      // restored after it, so the glyph keeps them.
      if (textPaint != null && textPaint.bgColor != 0) {
         float spanWidth = (float)this.width;
         int color = textPaint.getColor();
         Paint.Style style = textPaint.getStyle();
         textPaint.setColor(textPaint.bgColor);
         textPaint.setStyle(Paint.Style.FILL);
         canvas.drawRect(x, (float)top, x + spanWidth, (float)bottom, textPaint);
         textPaint.setStyle(style);
         textPaint.setColor(color);
      }

      i_2.a();
      float baseline = (float)y;

      if (textPaint != null) {
         paint = textPaint;
      }

      u_2 glyphRasterizer = this.rasterizer;
      w8.u_2 repository = glyphRasterizer.b;
      Typeface typeface = (Typeface)repository.d;
      Typeface previousTypeface = paint.getTypeface();
      paint.setTypeface(typeface);
      // Each glyph takes two chars, so index a starts at a*2; for a = 3, chars 6 and 7 are drawn.
      int charOffset = glyphRasterizer.a * 2;
      canvas.drawText((char[])repository.b, charOffset, 2, x, baseline, paint);
      paint.setTypeface(previousTypeface);
   }

   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      Paint.FontMetricsInt metrics = this.fontMetrics;
      paint.getFontMetricsInt(metrics);
      // For ascent -30 and descent 8 the height is 38; a stored height of 19 from slot 14 gives
      // scale 2.0, and a stored width of 10 from slot 12 then gives width 20. A missing slot reads
      // as 0, which makes scale infinite.
      float height = Math.abs(metrics.descent - metrics.ascent) * 1.0F;
      u_2 glyphRasterizer = this.rasterizer;
      a7.c heightItem = glyphRasterizer.b();
      int heightOffset = heightItem.a(14);
      this.scale = height / (heightOffset != 0 ? ((ByteBuffer)heightItem.y).getShort(heightOffset + heightItem.a) : (short)0);
      a7.c item = glyphRasterizer.b();
      int itemOffset = item.a(14);
      if (itemOffset != 0) {
         ((ByteBuffer)item.y).getShort(itemOffset + item.a);
      }
      a7.c widthItem = glyphRasterizer.b();
      int widthOffset = widthItem.a(12);
      short glyphWidth = (short)((int)((widthOffset != 0 ? ((ByteBuffer)widthItem.y).getShort(widthOffset + widthItem.a) : (short)0) * this.scale));
      this.width = glyphWidth;
      // fm is null when only the width is wanted; otherwise it gets the paint's own vertical
      // metrics.
      if (fm != null) {
         fm.ascent = metrics.ascent;
         fm.descent = metrics.descent;
         fm.top = metrics.top;
         fm.bottom = metrics.bottom;
      }

      return glyphWidth;
   }
}

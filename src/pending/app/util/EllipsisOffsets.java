/*
 * Computes a horizontal shift for an ellipsized line whose text runs past the layout's edge.
 * Left-to-right lines are checked against the left edge and right-to-left lines against the right
 * edge; any other line gets 0. Both methods size the gap from the ellipsis position plus the
 * measured width of the "…" glyph.
 */
package app.util;

import android.graphics.Paint;
import android.text.Layout;

public abstract class EllipsisOffsets {
    public static t3.f_2 sharedState;

    /**
     * The offset is |lineLeft| plus the width left after the ellipsis end, halved when the
     * alignment's switch-map entry is 1. With lineLeft -10, width 100 and end 80 this gives 30, or
     * 20 when halved.
     */
    public static final float getLeftEllipsisOffset(Layout layout, int lineIndex, Paint paint) {
        float lineLeft = layout.getLineLeft(lineIndex);
        ThreadLocal threadLocal = r4.i_2.a;
        if (layout.getEllipsisCount(lineIndex) > 0 &&
            layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
            lineLeft < 0) {
            int start = layout.getLineStart(lineIndex);
            float lineEllipsisStart = layout.getPrimaryHorizontal(start + layout.getEllipsisStart(lineIndex)) - lineLeft;
            float lineEllipsisEnd = lineEllipsisStart + paint.measureText("\u2026");
            Layout.Alignment alignment = layout.getParagraphAlignment(lineIndex);
            float offset = (alignment == null ? -1 : t4.d_2.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()]) == 1 ?
                Math.abs(lineLeft) + ((float) layout.getWidth() - lineEllipsisEnd) / 2.0f :
                Math.abs(lineLeft) + ((float) layout.getWidth() - lineEllipsisEnd);
            return offset;
        }
        return 0.0f;
    }

    /**
     * Here the offset is (width - lineRight) minus the leftover space. With width 100, lineRight
     * 110 and total end 80 this gives -10 - 20 = -30, or -20 when halved.
     */
    public static final float getRightEllipsisOffset(Layout layout, int lineIndex, Paint paint) {
        ThreadLocal threadLocal = r4.i_2.a;
        if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT && (float) layout.getWidth() < layout.getLineRight(lineIndex)) {
            int start = layout.getLineStart(lineIndex)
                ;
            float lineEllipsisStart = layout.getPrimaryHorizontal(start + layout.getEllipsisStart(lineIndex))
                ;
            // This is a distance from the ellipsis start back to lineRight, not an x position.
            float lineEllipsisEnd = layout.getLineRight(lineIndex) - lineEllipsisStart;
            float totalEllipsisEnd = lineEllipsisEnd + paint.measureText("\u2026");
            Layout.Alignment alignment = layout.getParagraphAlignment(lineIndex);
            float offset = (alignment == null ? -1 : t4.d_2.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()]) == 1 ?
                ((float) layout.getWidth() - layout.getLineRight(lineIndex)) - ((float) layout.getWidth() - totalEllipsisEnd) / 2.0f :
                ((float) layout.getWidth() - layout.getLineRight(lineIndex)) - ((float) layout.getWidth() - totalEllipsisEnd);
            return offset;
        }
        return 0.0f;
    }
}

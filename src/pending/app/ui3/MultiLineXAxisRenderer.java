package app.ui3;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Iterator;
import java.util.List;

/**
 * X-axis renderer that draws labels containing newlines as stacked rows.
 */
public final class MultiLineXAxisRenderer extends tk.h_2 {
    public final int mode;

    public MultiLineXAxisRenderer(uk.g_2 viewPortHandler, mk.i_2 xAxis, cl.k_2 transformer, int mode) {
        super(viewPortHandler, xAxis, transformer);
        this.mode = mode;
    }

    // Draws the first line of the label at y and every further line one text height below it.
    @Override
    public final void K(Canvas canvas, String text, float x, float y, uk.c anchor) {
        switch (mode) {
            case 0:
            default: {
                List labels = gt.q_2.c0(text, new String[] {"\n"}, 6);
                String head = (String) js.n_2.B(labels);
                Paint paint = C;
                uk.f_2.e(canvas, head, x, y, paint, anchor);
                Iterator iterator = js.n_2.w(labels, 1).iterator();
                while (iterator.hasNext()) {
                    // Every line after the first is drawn at the same offset, one text height
                    // below y, so labels of three or more lines overlap from the third line on.
                    uk.f_2.e(canvas, (String) iterator.next(), x, paint.getTextSize() + y, paint, anchor);
                }
                break;
            }
        }
    }
}

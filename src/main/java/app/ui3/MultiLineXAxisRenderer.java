package app.ui3;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Iterator;
import java.util.List;

/**
 * X-axis renderer that draws labels containing newlines as stacked rows.
 */
public final class MultiLineXAxisRenderer extends XAxisRenderer {
    public final int mode;

    public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer, int mode) {
        super(viewPortHandler, xAxis, transformer);
        this.mode = mode;
    }

    // Draws the first line of the label at y and every further line one text height below the line before it.
    @Override
    public final void drawLabel(Canvas canvas, String text, float x, float y, MPPointF anchor, float angleDegrees) {
        switch (mode) {
            case 0:
            default: {
                List labels = kotlin.text.StringsKt.split(text, new String[] {"\n"}, false, 0);
                String head = (String) kotlin.collections.CollectionsKt.first(labels);
                Paint paint = mAxisLabelPaint;
                Utils.drawXAxisValue(canvas, head, x, y, paint, anchor, angleDegrees);
                Iterator iterator = kotlin.collections.CollectionsKt.drop(labels, 1).iterator();
                float lineY = y;
                while (iterator.hasNext()) {
                    // Every line after the first is drawn one text height below the previous line.
                    lineY += paint.getTextSize();
                    Utils.drawXAxisValue(canvas, (String) iterator.next(), x, lineY, paint, anchor, angleDegrees);
                }
                break;
            }
        }
    }
}

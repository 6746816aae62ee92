/*
 * A line-chart renderer that fills the band between an upper and a lower data set and clips the
 * main set's drawing to that band. For the upper or lower set, drawLinearFill builds closed
 * subpaths that run along the set's entries and back along the upper set's entries. It then
 * converts them to pixels, draws the fill and keeps the shared buffer in filledPath. drawDataSet
 * clips the main set to that stored path and then resets it, while drawData empties the buffer at
 * the start of each frame.
 */
package app.ui3

import android.graphics.Canvas
import android.graphics.Path

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Transformer

class FilledLineRenderer(
    chart: LineChart,
    private val upperDataSet: LineDataSet,
    private val lowerDataSet: LineDataSet,
    private val mainDataSet: LineDataSet
) : LineChartRenderer(chart, chart.animator, chart.viewPortHandler) {
    private var filledPath: Path? = null

    override fun drawData(c: Canvas) {
        // Start each frame with an empty fill path
        mGenerateFilledPathBuffer.reset()
        super.drawData(c)
    }

    override fun drawDataSet(c: Canvas, dataSet: LineDataSet) {
        // Handle the fill clip
        filledPath?.takeIf { dataSet == mainDataSet }?.let { fillPath ->
            val clip = c.save()
            // The canvas state is saved first, so restoreToCount removes the clip before any other
            // set draws.
            c.clipPath(fillPath)

            super.drawDataSet(c, dataSet)
            c.restoreToCount(clip)
            // This empties the shared buffer, which filledPath also refers to.
            fillPath.reset()
        } ?: run {
            super.drawDataSet(c, dataSet)
        }
    }

    /**
     * super is never called, so the library's default linear fill is replaced entirely.
     */
    override fun drawLinearFill(c: Canvas, dataSet: LineDataSet, trans: Transformer, bounds: XBounds) {
        mGenerateFilledPathBuffer.let {
            val max = dataSet.entries.size - 1
            fun setPath(i: Int) {
                // With 300 entries max is 299, so batch 0 covers 0..128, batch 1 covers 128..256
                // and batch 2 covers 256..299. Batch 3 starts at 384 > 299 and is skipped, and
                // neighbouring batches share their boundary entry.
                val startOffset = i * FP_BRUSH_COUNT
                val to = (startOffset + FP_BRUSH_COUNT).coerceAtMost(max)
                if (startOffset <= to) {
                    val fillMin = 1.0f
                    if (dataSet == upperDataSet || dataSet == lowerDataSet) {
                        val upperEntries = upperDataSet.entries
                        // The upper set is indexed by this set's positions, so it must have at
                        // least as many entries as the set being filled, or the lookup throws.
                        val nextIndex = dataSet.getEntryForIndex(startOffset).let { entry ->
                            it.moveTo(entry.x, upperEntries[startOffset].y)
                            it.lineTo(entry.x, entry.y * fillMin)
                            startOffset + 1
                        }

                        // extend the path along this data set
                        if (nextIndex <= to) {
                            (nextIndex..to).forEach { index ->
                                val entry = dataSet.getEntryForIndex(index)
                                it.lineTo(entry.x, entry.y * fillMin)
                            }
                        }

                        // return along the upper data set
                        if (nextIndex <= to) {
                            for (i in to downTo nextIndex) {
                                // get the entry each time
                                val e = upperEntries[i]
                                it.lineTo(e.x, e.y * fillMin)
                            }
                        }
                        it.close()
                        filledPath = it
                    }
                }
            }
            var i = 0
            do {
                setPath(i)
            } while (i++ * FP_BRUSH_COUNT.toLong() <= max.toLong())
            // only the upper and lower data sets are filled
            if (dataSet != upperDataSet && dataSet != lowerDataSet) return
            // Until here the path holds chart values, and pathValueToPixel converts it in place to
            // screen pixels.
            trans.pathValueToPixel(it)
            drawFilledPath(c, it, dataSet.fillColor, dataSet.fillAlpha)
        }
    }

    private companion object {
        // Number of entries added to the fill path per batch
        const val FP_BRUSH_COUNT = 128
    }
}

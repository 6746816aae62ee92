// Stand-in for the model classes of the Compose chart library io.github.ehsannarmani:compose-charts
// (Maven Central serves only its multiplatform metadata jar here, no Android classes). The app draws
// its charts itself (components.ui.ACMALineChart) and takes from the library only these settings
// holders: plain data classes that keep their values; only the members the app reads.
package ir.ehsannarmani.compose_charts.models

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class StrokeStyle(val pathEffect: PathEffect?) {
    data object Normal : StrokeStyle(null)
    class Dashed(val intervals: FloatArray = floatArrayOf(10f, 10f), val phase: Float = 10f) :
        StrokeStyle(PathEffect.dashPathEffect(intervals, phase))
}

sealed class DrawStyle {
    data class Stroke(val width: Dp = 2.dp, val strokeStyle: StrokeStyle = StrokeStyle.Normal) : DrawStyle()
    data object Fill : DrawStyle()
}

sealed class AnimationMode {
    data class Together(val delayBuilder: (index: Int) -> Long = { 0 }) : AnimationMode()
    data object OneByOne : AnimationMode()
}

data class LineProperties(
    val enabled: Boolean = true,
    val style: StrokeStyle = StrokeStyle.Normal,
    val color: Brush = SolidColor(Color.Gray),
    val thickness: Dp = 0.5.dp,
)

data class DividerProperties(
    val enabled: Boolean = true,
    val xAxisProperties: LineProperties = LineProperties(),
    val yAxisProperties: LineProperties = LineProperties(),
)

data class GridProperties(
    val enabled: Boolean = true,
    val xAxisProperties: AxisProperties = AxisProperties(),
    val yAxisProperties: AxisProperties = AxisProperties(),
) {
    data class AxisProperties(
        val enabled: Boolean = true,
        val style: StrokeStyle = StrokeStyle.Normal,
        val color: Brush = SolidColor(Color.Gray),
        val thickness: Dp = 0.5.dp,
        val lineCount: Int = 5,
    )
}

data class ZeroLineProperties(
    val enabled: Boolean = false,
    val style: StrokeStyle = StrokeStyle.Normal,
    val color: Brush = SolidColor(Color.Gray),
    val thickness: Dp = 0.5.dp,
    val animationSpec: AnimationSpec<Float> = tween(1000),
)

sealed class IndicatorPosition {
    sealed class Horizontal : IndicatorPosition() {
        data object Start : Horizontal()
        data object End : Horizontal()
    }
    sealed class Vertical : IndicatorPosition() {
        data object Top : Vertical()
        data object Bottom : Vertical()
    }
}

data class IndicatorProperties(
    val enabled: Boolean = true,
    val textStyle: TextStyle = TextStyle.Default,
    val count: Int = 5,
    val position: IndicatorPosition = IndicatorPosition.Horizontal.Start,
    val padding: Dp = 12.dp,
    val contentBuilder: (Double) -> String = { it.toString() },
    val indicators: List<Double> = emptyList(),
)

data class LabelHelperProperties(
    val enabled: Boolean = true,
    val textStyle: TextStyle = TextStyle.Default.copy(fontSize = TextStyle.Default.fontSize),
    val labelCountPerLine: Int = 4,
)

data class LabelProperties(
    val enabled: Boolean,
    val textStyle: TextStyle = TextStyle.Default,
    val padding: Dp = 12.dp,
    val labels: List<String> = emptyList(),
)

/** What a popup's contentBuilder gets: the value under the touch, its line and its point. */
data class PopupContentBuilderScope(val value: Double, val dataIndex: Int, val valueIndex: Int)

data class PopupProperties(
    val enabled: Boolean = true,
    val animationSpec: AnimationSpec<Float> = tween(400),
    val textStyle: TextStyle = TextStyle.Default,
    val containerColor: Color = Color(0xff313131),
    val cornerRadius: Dp = 6.dp,
    val contentHorizontalPadding: Dp = 4.dp,
    val contentVerticalPadding: Dp = 2.dp,
    val contentBuilder: (PopupContentBuilderScope) -> String = { it.value.toString() },
)

data class DotProperties(
    val enabled: Boolean = false,
    val radius: Dp = 3.dp,
    val color: Brush = SolidColor(Color.Unspecified),
    val strokeWidth: Dp = 2.dp,
    val strokeColor: Brush = SolidColor(Color.Unspecified),
    val strokeStyle: StrokeStyle = StrokeStyle.Normal,
    val animationEnabled: Boolean = true,
    val animationSpec: AnimationSpec<Float> = tween(300),
)

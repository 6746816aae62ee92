package starthost

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start host (README, "The start"); not a test. It runs the app under Robolectric as Android does: the
 * manifest's Application, then the launcher activity, and the activities that those start. It applies the run's input,
 * the system property `start.input` (steps split by `;`: `tap:<text or view id name>`, `type:<view id name or field
 * label>=<text>`, `back`), and saves a PNG of the screen after the start and after each step into `target/screens/`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartHost {
    private val out = File(System.getProperty("start.screens", "target/screens")).apply { mkdirs() }
    private var shots = 0

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Endless animations (loading shimmers) would keep the main looper from going idle
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        var controller: ActivityController<out Activity> = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        save(controller.get(), "start")
        System.getProperty("start.input", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val activity = controller.get()
            when {
                step == "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                step.startsWith("tap:") -> check(tap(activity, step.removePrefix("tap:"))) { "nothing to tap: $step" }
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { (target, text) ->
                    check(type(activity, target, text)) { "no field: $step" }
                }
                else -> error("unknown step: $step")
            }
            idle()
            shadowOf(app).nextStartedActivity?.let { controller = start(it) }
            save(controller.get(), step)
        }
    }

    private fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun save(activity: Activity, step: String) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) {
            val metrics = activity.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val name = "%02d-%s-%s.png".format(shots++, activity.javaClass.simpleName, step.replace(Regex("[^A-Za-z0-9]+"), "_").take(40))
        File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${File(out, name)}")
    }

    /** A shown view whose text or id name is [target] is clicked; else a Compose node whose text is [target]. */
    private fun tap(activity: Activity, target: String): Boolean {
        views(activity.window.decorView).firstOrNull { it.isShown && it.isClickable && matches(it, target) }
            ?.let { return it.performClick() }
        views(activity.window.decorView).filter { it.isShown && matches(it, target) }.forEach { view ->
            generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.let { return it.performClick() }
        }
        val node = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == target } == true }
        val click = node?.let { generateSequence(it) { n -> n.parent }.firstNotNullOfOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) } }
        return click?.action?.invoke() ?: false
    }

    /** The EditText whose id name or hint is [target] gets [text]; else the Compose text field labelled [target]. */
    private fun type(activity: Activity, target: String, text: String): Boolean {
        views(activity.window.decorView).filterIsInstance<EditText>().firstOrNull { it.isShown && (matches(it, target) || it.hint?.toString() == target) }
            ?.let { it.setText(text); return true }
        val field = nodes(activity).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                (node.children + node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == target } == true }
        }
        return field?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: false
    }

    private fun matches(view: View, target: String): Boolean =
        (view is TextView && view.text?.toString() == target) ||
            (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == target)

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}

/** Runs the host: `java -cp <test class path> starthost.AppStartHostKt` (README). */
fun main() {
    val result = JUnitCore.runClasses(AppStartHost::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

package starthost

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.firebase.FirebaseNotificationService
import com.google.firebase.messaging.RemoteMessage
import fennoria.store.FennoriaStore
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.crypto.KeyGenerator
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
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowDialog
import org.koin.core.context.GlobalContext

/**
 * The app's start host (README, "The start"); not a test. It runs the app under Robolectric as Android does: the
 * manifest's Application, then the launcher activity, and the activities that those start. It applies the run's input,
 * the system property `start.input` (steps split by `;`: `tap:<text or view id name>`, `type:<view id name or field
 * label>=<text>`, `web:<name>=<value>,...` (a web page's form, see [web]), `back`, `drawer` (opens the side menu), `push:<payload>` (a
 * push message's payload, `{device}` standing for the signed-in device identity), `pull` (pulls the shown list down, see [pull]); a
 * shown dialog is looked at first), and saves a PNG of the screen after the start and after
 * each step into `target/screens/`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartHost {
    private val out = File(System.getProperty("start.screens", "target/screens")).apply { mkdirs() }
    private var shots = 0

    @Test
    fun run() {
        // `start.qualifiers` (such as `+night`, the system's dark theme) applies to the run's configuration
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        val app = RuntimeEnvironment.getApplication()
        // Android starts the manifest's content providers with the app; Robolectric does not: the Compose resources' one
        @Suppress("UNCHECKED_CAST")
        org.robolectric.Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<android.content.ContentProvider>)
        // and androidx.startup's, whose process lifecycle sends the Application (and the feed) its start and stop
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        // Robolectric has no Android key store: one JDK AES key stands in for the device's stored key
        GlobalContext.get().get<FennoriaStore>().aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        // Endless animations (loading shimmers) would keep the main looper from going idle
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // `start.playServices` (true): the device has Google Play services and the Play Store
        if (System.getProperty("start.playServices") == "true") testsupport.installPlayServices(app)
        var controller: ActivityController<out Activity> = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Android lists the app's task (its base, the launcher) to ActivityManager.getAppTasks; Robolectric lists none
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(ShadowAppTask.newInstance().also {
            shadowOf(it).setTaskInfo(ActivityManager.RecentTaskInfo().apply { baseActivity = controller.get().componentName })
        }))
        save(controller.get(), "start")
        System.getProperty("start.input", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val activity = controller.get()
            when {
                // A shown dialog's window gets the back key first, as on Android
                step == "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed()
                    ?: (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                step == "drawer" -> roots(activity).flatMap { views(it) }.filterIsInstance<androidx.drawerlayout.widget.DrawerLayout>().first().openDrawer(android.view.Gravity.START, false)
                step == "pull" -> check(pull(activity)) { "nothing to pull" }
                step.startsWith("tap:") -> check(tap(activity, step.removePrefix("tap:"))) { "nothing to tap: $step" }
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { (target, text) ->
                    check(type(activity, target, text)) { "no field: $step" }
                }
                step.startsWith("web:") -> check(web(activity, step.removePrefix("web:"))) { "no web page: $step" }
                // A push message, as Firebase hands it to the app's messaging service: its payload, {device} the signed-in device identity
                step.startsWith("push:") -> Robolectric.buildService(FirebaseNotificationService::class.java).create().get().onMessageReceived(
                    RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("payload" to step.removePrefix("push:")
                        .replace("{device}", GlobalContext.get().get<IdentityManager>().deviceIdentityArn.orEmpty()))).build())
                else -> error("unknown step: $step")
            }
            settle()
            shadowOf(app).nextStartedActivity?.let {
                if (it.component == null) println("outside intent: $it")
                // A single-top intent for the shown activity reaches it as a new intent, as on Android
                else if (it.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 && it.component == controller.get().componentName) controller.newIntent(it).also { settle() }
                else controller = start(it).also { settle() }
            }
            save(controller.get(), step)
        }
    }

    private fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Background work (storage, the network) gets three seconds to hand its results to the main looper. */
    // Robolectric's clock stands still unless moved: it moves as the idles go, so the app's throttles (2 s from the clock's start) let calls through
    private fun settle() = repeat(30) { idle(); Thread.sleep(100); org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100)) }

    private fun save(activity: Activity, step: String) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) {
            val metrics = activity.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A shown dialog is drawn over the screen, centred
        roots(activity).first().takeIf { it !== root && it.width > 0 }?.let { dialog ->
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val name = "%02d-%s-%s.png".format(shots++, activity.javaClass.simpleName, step.replace(Regex("[^A-Za-z0-9]+"), "_").take(40))
        File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${File(out, name)}")
    }

    /** A shown view whose text or id name is [target] is clicked; else a Compose node whose text is [target]. */
    private fun tap(activity: Activity, target: String): Boolean {
        roots(activity).flatMap { views(it) }.firstOrNull { it.isShown && it.isClickable && matches(it, target) }
            ?.let { return it.performClick() }
        roots(activity).flatMap { views(it) }.filter { it.isShown && matches(it, target) }.forEach { view ->
            // A list's row is clicked through its list
            generateSequence(view) { it.parent as? View }.zipWithNext().firstOrNull { it.second is AdapterView<*> }?.let { (row, list) ->
                list as AdapterView<*>
                val position = list.getPositionForView(row)
                return list.performItemClick(row, position, list.getItemIdAtPosition(position))
            }
            generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.let { return it.performClick() }
        }
        // A node whose text is [target]; else one described as [target] (an icon whose label stands beside it)
        val click = sequenceOf<(SemanticsNode) -> Boolean>({ it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == target } == true },
            { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true }).firstNotNullOfOrNull { match ->
            nodes(activity).firstOrNull(match)?.let { generateSequence(it) { n -> n.parent }.firstNotNullOfOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) } }
        }
        return click?.action?.invoke() ?: false
    }

    /** The EditText whose id name or hint is [target] gets [text]; else the Compose text field labelled [target]. */
    private fun type(activity: Activity, target: String, text: String): Boolean {
        roots(activity).flatMap { views(it) }.filterIsInstance<EditText>().firstOrNull { it.isShown && (matches(it, target) || it.hint?.toString() == target) }
            ?.let { it.setText(text); return true }
        val field = nodes(activity).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                (node.children + node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == target } == true }
        }
        return field?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: false
    }

    /** A finger drags the shown Compose list (a vertically scrollable node) down from its top by its view's height, and lets go. */
    private fun pull(activity: Activity): Boolean {
        val (root, list) = roots(activity).flatMap { views(it) }.filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }
            .firstNotNullOfOrNull { root -> all(root.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config }?.let { root to it } } ?: return false
        val view = root as View
        val x = list.boundsInRoot.center.x
        val from = list.boundsInRoot.top + 1
        val start = android.os.SystemClock.uptimeMillis()
        val steps = 20
        fun send(action: Int, step: Int, y: Float) = MotionEvent.obtain(start, start + step * 16L, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0, from)
        (1..steps).forEach { send(MotionEvent.ACTION_MOVE, it, from + view.height * it / steps) }
        send(MotionEvent.ACTION_UP, steps + 1, from + view.height)
        return true
    }

    private fun matches(view: View, target: String): Boolean =
        (view is TextView && view.text?.toString() == target) ||
            (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == target)

    /**
     * Robolectric's web view loads no page: the host loads the shown web view's page as a browser would, from its path
     * on the stand-in (`acma.stub.url`). The [form] fields (`name=value,...`) are posted to it, the cookies that it sets
     * are kept for its address, and the web view's client hears that the page finished there.
     */
    private fun web(activity: Activity, form: String): Boolean {
        val view = roots(activity).flatMap { views(it) }.filterIsInstance<WebView>().firstOrNull { it.isShown } ?: return false
        val path = Uri.parse(shadowOf(view).lastLoadedUrl ?: return false)
        val page = System.getProperty("acma.stub.url") + "/" + path.encodedPath.orEmpty().trimStart('/') + (path.encodedQuery?.let { "?$it" } ?: "")
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        val body = form.split(',').joinToString("&") { it.substringBefore('=') + "=" + URLEncoder.encode(it.substringAfter('='), "UTF-8") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        println("web: $page answered ${connection.responseCode}")
        connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
            .forEach { CookieManager.getInstance().setCookie(page, it) }
        shadowOf(view).webViewClient.onPageFinished(view, page)
        return true
    }

    /** The shown dialog's window first, then the activity's. */
    private fun roots(activity: Activity): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) + activity.window.decorView

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity).flatMap { views(it) }.filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}

/** Runs the host: `java -cp <test class path> starthost.AppStartHostKt` (README). */
fun main() {
    val result = JUnitCore.runClasses(AppStartHost::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

package app.lorvolio

import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricsConstants
import android.Manifest
import android.app.DownloadManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.cookies.CookieContext
import app.cookies.CookieStore
import app.notify.TimeSource
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import sso.endpoint.CredentialsProvider
import testsupport.consoleOnStandIn
import testsupport.idleUntil
import testsupport.standInUrls

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LorvoLioScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val actions = mutableListOf<String>()

    @Before
    fun setUp() {
        val uploader = object : MetricsConstants {
            override fun getScope(): CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
            override fun setScope(scope: CoroutineScope) {}
            override fun recordEvents(events: List<CloudWatchMetric>, callerId: String?) {}
            override fun recordMetric(metric: CloudWatchMetricLegacy, callerId: String?) {}
            override fun recordAction(action: CloudWatchMetric, callerId: String?) { actions.add(action.metric.name) }
            override fun recordEventBatch(metrics: List<CloudWatchMetricLegacy>, callerId: String?) {}
        }
        startKoin {
            androidContext(app)
            modules(consoleOnStandIn(app, Json { ignoreUnknownKeys = true }), module {
                single { TimeSource() }
                single { CountlyAnalytics(app) }
                single<MetricsConstants> { uploader }
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Unconfined)) }
                single { CredentialsProvider() }
                single<CookieStore> { CookieContext() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** With the soft keyboard up the key row shows; Ctrl then Tab sends Tab to the terminal with Ctrl, once. */
    @Test
    fun ctrlThenTabFromTheKeyRowGoesToTheTerminal() {
        val viewModel = LorvoLioViewModel()
        // The current region is a supported one: the terminal page shows
        viewModel.regionStatusCache[viewModel.selectedRegion.id] = viewModel.selectedRegion.location
        val activity = show(viewModel)
        val webView = find(activity.window.decorView, InputAwareWebView::class.java)!!
        shadowOf(webView).webViewClient.onPageFinished(webView, standInUrls().signInUrl)
        // The soft keyboard covers the lower half: the window is twice as tall as its visible frame
        val decor = activity.window.decorView
        activity.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, decor.rootView.height * 2)
        ShadowLooper.idleMainLooper()

        click(activity, "cloud_shell_key_CTRL")
        assertTrue(webView.controlKeyActive)
        assertEquals(ToggleState.ON, viewModel.modifierKeyState.value)
        click(activity, "cloud_shell_key_TAB")

        // The terminal took the key with Ctrl: the one-shot modifier is used up.
        assertFalse(webView.controlKeyActive)
        assertEquals(ToggleState.OFF, viewModel.modifierKeyState.value)
        assertEquals(listOf("ui_cs_t_ctrl", "ui_cs_t_tab"), actions.filter { it.startsWith("ui_cs_t_") })
    }

    /** Copy on the key row runs the copy script; its result (a JSON string) goes to the clipboard. */
    @Test
    fun copyFromTheKeyRowPutsTheSelectionOnTheClipboard() {
        val viewModel = LorvoLioViewModel()
        viewModel.regionStatusCache[viewModel.selectedRegion.id] = viewModel.selectedRegion.location
        val activity = show(viewModel)
        val webView = find(activity.window.decorView, InputAwareWebView::class.java)!!
        shadowOf(webView).webViewClient.onPageFinished(webView, standInUrls().signInUrl)
        activity.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, activity.window.decorView.rootView.height * 2)
        ShadowLooper.idleMainLooper()

        click(activity, "cloud_shell_key_COPY")
        shadowOf(webView).lastEvaluatedJavascriptCallback!!.onReceiveValue("\"ls -la\"")

        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("ls -la", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue("ui_cs_t_copy" in actions)
    }

    /** Offline, the start check shows the network-loss page; Try again with the network back builds the terminal again. */
    @Test
    fun tryAgainOnTheNetworkLossPageLoadsTheShellAgain() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val viewModel = LorvoLioViewModel()
        viewModel.regionStatusCache[viewModel.selectedRegion.id] = viewModel.selectedRegion.location
        val activity = show(viewModel)
        idleUntil { tagged(root(activity), "cloud_shell_internet_loss_page") != null }
        assertNull(find(activity.window.decorView, InputAwareWebView::class.java))

        connectivity.setActiveNetworkInfo(network)
        viewModel.setLoadingState(false)
        val tryAgain = tagged(root(activity), "cloud_shell_internet_loss_page")!!.let { withText(it, "Try again") }!!
        tryAgain.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        // The terminal is built again: it starts loading the page
        assertEquals(ErrorPageType.RESTART, viewModel.pageState.value)
        val webView = find(activity.window.decorView, InputAwareWebView::class.java)!!
        assertTrue(viewModel.loadingState.value as Boolean)
        assertEquals(standInUrls().signInUrl, shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf("ui_cs_show_ntw", "ui_cs_t_restart"), actions.filter { it == "ui_cs_show_ntw" || it.startsWith("ui_cs_t_") })
    }

    /**
     * The network-loss page in the dark theme: the heading takes the shell's h3 (22 sp medium) and Try again body2 (normal, no
     * letter spacing) of the first commit's TypographyDefaults; the title bar's title takes the bar's white content colour.
     */
    @Test
    @Config(qualifiers = "night")
    fun theNetworkLossPagesTextsTakeTheShellsStyles() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = show(LorvoLioViewModel().also { it.regionStatusCache[it.selectedRegion.id] = it.selectedRegion.location })
        // the start check sets the page state off the main thread: the page is composed at a later frame
        idleUntil { tagged(root(activity), "cloud_shell_internet_loss_page") != null }
        fun style(text: String): androidx.compose.ui.text.TextStyle {
            fun node(n: SemanticsNode): SemanticsNode? = if (n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { it.text } == listOf(text)) n else n.children.firstNotNullOfOrNull { node(it) }
            val layouts = mutableListOf<TextLayoutResult>()
            node(root(activity))!!.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            return layouts.single().layoutInput.style
        }
        val heading = style(app.getString(com.amazon.aws.console.mobile.R.string.lorvolio_network_loss_title))
        val label = style("Try again")
        val title = style(app.getString(com.amazon.aws.console.mobile.R.string.lorvolio_network_loss))
        assertEquals(listOf(FontWeight.Medium, 22.sp, FontWeight.Normal, 0.sp, Color.White),
            listOf(heading.fontWeight, heading.fontSize, label.fontWeight, label.letterSpacing, title.color))
    }

    /** A download in the terminal first asks for the write permission; once granted it goes to DownloadManager. */
    @Test
    fun aDownloadInTheTerminalAsksThePermissionThenGoesToDownloadManager() {
        val viewModel = LorvoLioViewModel()
        viewModel.regionStatusCache[viewModel.selectedRegion.id] = viewModel.selectedRegion.location
        val activity = show(viewModel)
        val webView = find(activity.window.decorView, InputAwareWebView::class.java)!!
        val url = "https://shell.example/file.txt"

        shadowOf(webView).downloadListener.onDownloadStart(url, "agent", "", "text/plain", 4L)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(webView).downloadListener.onDownloadStart(url, "agent", "", "text/plain", 4L)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals(Uri.parse(url), shadowOf(downloads.getRequest(0)).uri)
        assertEquals(listOf("ui_cs_t_downloadfile", "ui_cs_t_downloadfile"), actions.filter { it.contains("downloadfile") || it == "ui_file_dwn_err" })
    }

    /** A file request from the terminal opens the picker; the picked file answers the page's request. */
    @Test
    fun anUploadInTheTerminalOpensThePickerAndHandsThePickedFileToThePage() {
        val viewModel = LorvoLioViewModel()
        viewModel.regionStatusCache[viewModel.selectedRegion.id] = viewModel.selectedRegion.location
        val activity = show(viewModel)
        val webView = find(activity.window.decorView, InputAwareWebView::class.java)!!
        val params = object : android.webkit.WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
        }
        val answers = mutableListOf<Array<Uri>?>()

        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { answers.add(it) }, params)
        val picker = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, picker.action)
        val file = Uri.parse("content://files/notes.txt")
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent().setData(file))

        assertEquals(listOf(file), answers.single()!!.toList())
    }

    /** While the terminal's page loads, a spinner covers the page (the first commit's LorvoLioScreenContent); the loaded page takes it away. */
    @Test
    fun theTerminalShowsASpinnerUntilItsPageHasLoaded() {
        val viewModel = LorvoLioViewModel()
        viewModel.regionStatusCache[viewModel.selectedRegion.id] = viewModel.selectedRegion.location
        val activity = show(viewModel)
        val webView = find(activity.window.decorView, InputAwareWebView::class.java)!!
        ShadowLooper.idleMainLooper()
        assertTrue(spinner(root(activity)))

        shadowOf(webView).webViewClient.onPageFinished(webView, standInUrls().signInUrl)
        ShadowLooper.idleMainLooper()
        assertFalse(spinner(root(activity)))
    }

    private fun show(viewModel: LorvoLioViewModel): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // No animation frames: the loading spinner turns without end
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        activity.setContent { LorvoLioScreen(viewModel, {}, {}) }
        ShadowLooper.idleMainLooper()
        // The terminal shows once the start check has run
        idleUntil { find(activity.window.decorView, InputAwareWebView::class.java) != null || viewModel.pageState.value != ErrorPageType.DEFAULT }
        return activity
    }

    private fun root(activity: ComponentActivity): SemanticsNode {
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /** The clickable node whose subtree shows [text]. */
    private fun withText(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { withText(it, text) }
            ?: node.takeIf { node.config.contains(SemanticsActions.OnClick) && shows(it, text) }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true || node.children.any { shows(it, text) }

    private fun click(activity: ComponentActivity, tag: String) {
        val node = tagged(root(activity), tag) ?: error("no $tag on screen")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun spinner(node: SemanticsNode): Boolean =
        node.config.contains(SemanticsProperties.ProgressBarRangeInfo) || node.children.any { spinner(it) }

    private fun tagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag) node
        else node.children.firstNotNullOfOrNull { tagged(it, tag) }

    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}

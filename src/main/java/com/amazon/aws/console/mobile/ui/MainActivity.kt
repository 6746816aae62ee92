package com.amazon.aws.console.mobile.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import analytics.ACMAMetric
import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.FeatureArea
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.ViewName
import analytics.MetricsListener
import app.analytics2.AnalyticsManager
import app.altano.MainActivityFilePickerLauncher
import app.assistant.ui.SpeechViewModel
import app.auth.SettingsViewModel
import app.biometrics.BiometricSetupHelper
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.InAppRatingFragment
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.featureflags.FeatureFlagsFetcher
import app.logging.LogFacade
import app.navigation2.MainActivityCompanion
import app.navigation2.MainActivityHandler
import app.navigation.NavigationConfiguration
import app.navigation.NavigationViewModel
import app.navigation2.RegionSelectedHandler
import app.navigation2.SideMenuClickListener
import app.navigation2.selectRegion
import app.navigation2.showRegionStatus
import app.support.StatusDialogHelper
import app.ui3.StatusType
import app.region3.RegionSelectorDialog
import app.notifications.DeviceRegistrar
import app.notifications.SyncRunner
import app.push.PushProviderManager
import app.ui2.ThemeMode
import app.ui2.ThemeModeLookup
import app.navigation2.StartupJob
import app.navigation2.clearTooltipSessions
import app.rating.RatingPrompter
import app.region2.RegionManager
import app.navigation2.AppUpdateHandler
import app.navigation2.CancelDispatcher
import app.navigation2.DrawerStateListener
import app.notifications.db.NotificationQueryAction
import notifications3.SessionViewModel
import app.navigation2.MainActivityDialogListener
import app.util2.MiscUtils
import app.obnodor.ui.AcmaFeedContent
import app.pixie.PixieDependencyProvider
import com.amazon.aws.miroza.MirozaRenderer
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.ActivityMainBinding
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.navigation.AcmaNavHostFragment
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AndroidFilePickerLauncherRegistry
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import com.amazon.aws.fennoria.biometrics.BiometricsState
import com.google.android.material.bottomnavigation.BottomNavigationView
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.signin3.SignInViewModel
import app.signin2.SignOutManager
import signin.AccountStore
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import app.lorvolio.LorvoLioScreen
import app.lorvolio.LorvoLioViewModel

/**
 * The signed-in host: holds the root navigation graph (tabs and the screens they open) in
 * nav_host_fragment, and the bottom tab bar whose notifications badge reflects unread events. As a
 * ToolbarActivity it is the toolbar host that the BaseFragment screens attach to.
 */
class MainActivity : AppUpdateHandler(), PixieDependencyProvider {

    val metricsTracker: MetricsListener by inject()

    /** The page renderer that the pixie pages shown here (the alarm pages) draw with. */
    override fun getMiroza(): MirozaRenderer = get()

    /** The region the console calls go to; the region selector and the title read it. */
    val regionManager: RegionManager by inject()

    /** Where the side menu's taps are tracked. */
    val eventRecorder: EventRecorder by inject()

    /** The signed-in identity; the side menu's tap events carry its type. */
    val identityViewModel: IdentityResolver by inject()

    /** The console's shared actions; the side menu sends its UI metrics through it. */
    val consoleViewModel: ConsoleActionViewModel by viewModel()

    /** The feature flags the startup work fetches for the signed-in identity. */
    val featureFlagClient: FeatureFlagsFetcher by inject()

    /** The recently opened resources; the startup work turns them on or off by flag and loads them. */
    val recentResourceManager: RecentResourceManager by inject()

    /** The services catalog; the startup work fetches it when the services-api-migration flag is on. */
    val serviceCatalogRepository: ServiceCatalogRepository by inject()

    /** Decides when the in-app rating prompt is due; its session event shows the prompt (MainActivityHandler 9). */
    val ratingPrompter: RatingPrompter by inject()

    /** The rating prompt last added, kept so a repeated trigger does not stack a second one. */
    @JvmField
    var ratingDialog: InAppRatingFragment? = null

    /** This launch's rating rule check (checkAppVersion); the resume's session check waits for it. */
    private var ratingLaunchCheck: kotlinx.coroutines.Job? = null

    /** The assistant's chat state, kept for the activity's lifetime and shared by the screens it hosts. */
    val obnoDorViewModel: ObnoDorViewModel by viewModels()

    /** True while the assistant's chat panel is shown. */
    val isObnoDorVisible = mutableStateOf(false)

    /** The shown chat panel's action that brings its minimized sheet up again (AcmaFeedContent's openQWithPrompt). */
    var expandObnoDor: (() -> Unit)? = null

    /** Queues [prompt] for the chat (its page sends it) and shows the chat panel, as the Q button does. */
    fun openQWithPrompt(prompt: String) {
        obnoDorViewModel.queuePrompt(prompt)
        isObnoDorVisible.value = true
        expandObnoDor?.invoke()
    }

    /** The shell page's state, shared with the feed tab. */
    val lorvoLioViewModel: LorvoLioViewModel by viewModel()

    /** The assistant's speech input, which the banner and floating microphones start (Koin's view model). */
    val speechViewModel: SpeechViewModel by viewModel()

    /** Name of the destination on screen, reported as the source of clicks and events. */
    @JvmField
    var currentScreenName: String? = null

    /** The dialog on screen (region, biometrics), kept so it can be dismissed with the activity. */
    @JvmField
    var regionDialog: AlertDialog? = null

    /** Keeps the biometric lock setting (on, off, not yet asked) that the drawer's biometrics switch shows and changes. */
    val biometricsManager: BiometricsManager by inject()

    /**
     * The dialog that asks to confirm turning biometrics off; cancelling it turns the switch back on
     * (CancelDispatcher 0) until the confirm button (MainActivityDialogListener 0) removes that.
     */
    @JvmField
    var cancelableDialog: Dialog? = null

    /** When the biometrics switch's last accepted tap was (System.currentTimeMillis). */
    var startTimeMillis: Long = 0L

    /** Where the screens ask for navigation (tabs, deep links); the drawer's support and switch-role entries too. */
    val navigationViewModel: NavigationViewModel by inject()

    /** The device's push registration; the notification settings entry reads whether notifications are on. */
    val notificationsManager: SyncRunner by inject()

    /** The push provider in use; with it enabled the notification settings entry opens the system settings. */
    val pushNotificationSettings: PushProviderManager by inject()

    /** The notification settings' state; without push the notification settings entry emits its sign-in event. */
    val settingsLazy: Lazy<SettingsViewModel> = viewModels()

    /** The sign-in SDK's session side; a restarted sign-in takes its default parameters and checks it is enabled. */
    val sdkBridge: AccountStore by inject()

    /** Handed to the sign-in SDK's listener of a restarted sign-in (its session errors). */
    val launchConfig: Lazy<SignOutManager> = inject()

    /** The encrypted key-value store; the theme choice is kept in it under "theme". */
    val settingsStore: ApiClient by inject()

    /** The current theme's index in the theme dialog's list (its ThemeMode's legacyValue). */
    var permissionMode: Int = ThemeModeLookup.parse(null).legacyValue

    /** The notifications' store, whose unread count the notifications tab's dot follows (MainActivityViewFactory kind 1). */
    val sessionViewModel: SessionViewModel by viewModel()

    /** Last unread-notification count seen; the badge is shown when it grows. */
    @JvmField
    var savedTabId: Int? = null

    /** True once the startup work (feature flags, catalogs) has finished, successfully or not. */
    var isStartupFinished = false
        private set

    /** True while the side menu is open (DrawerStateListener sets and clears it). */
    @JvmField
    var closeDrawerOnBack = false

    lateinit var binding: ActivityMainBinding
        private set

    lateinit var navController: NavController
        private set

    /** The microphone permission's answer: a grant starts listening, a denial is only tracked. */
    private val recordAudioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                sendOverlayEvent(ElementName.ACMA_INTELLIGENCE_MIC_PERMISSION_GRANTED, null)
                speechViewModel.startListening(this)
            } else {
                sendOverlayEvent(ElementName.ACMA_INTELLIGENCE_MIC_PERMISSION_DENIED, "mic")
            }
        }

    /** The support case form's file picker (any type): the picked files go to [uiCallback], empty when backed out. */
    val intentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uiCallback?.invoke(it) }
    private val filePickerLauncher = MainActivityFilePickerLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The assistant's support case form picks its attachments with this activity's picker
        AndroidFilePickerLauncherRegistry.INSTANCE.register(filePickerLauncher)
        // The chat panel shown before a recreation (a rotation) is shown again
        isObnoDorVisible.value = savedInstanceState?.getBoolean("isObnoDorVisible") == true
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            ?: AcmaNavHostFragment().apply { arguments = NavHostFragment.create(R.navigation.nav_graph_root).arguments }.also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = host.navController
        // The tabs: each menu item opens the graph of the same id
        findViewById<BottomNavigationView>(R.id.bottomNavigationBar)?.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentScreenName = destination.label?.toString() ?: destination.displayName
            if (destination.id == R.id.prosecutedUpdateFragment) observeUpdateRequest()
        }
        // A console link (DeeplinkActivity's) opened with no identity current goes the no-identity route: the sign-in graph
        if (savedInstanceState == null && (intent.data != null || intent.hasExtra("IDC_URL")) &&
            (identityViewModel as IdentityManager).identityLiveData.value == null) navController.navigate(R.id.nav_signin_native_graph)
        // The side menu's entries
        findViewById<android.view.View>(R.id.textViewDocumentation)?.setOnClickListener(SideMenuClickListener(this, 0))
        findViewById<android.view.View>(R.id.textViewLegal)?.setOnClickListener(SideMenuClickListener(this, 1))
        findViewById<android.view.View>(R.id.textViewAccount)?.setOnClickListener(SideMenuClickListener(this, 2))
        findViewById<android.view.View>(R.id.textViewFeedback)?.setOnClickListener(SideMenuClickListener(this, 3))
        findViewById<android.view.View>(R.id.textViewKiroCliDemo)?.setOnClickListener(SideMenuClickListener(this, 4))
        findViewById<android.view.View>(R.id.textViewHelpAndSupport)?.setOnClickListener(SideMenuClickListener(this, 6))
        findViewById<android.view.View>(R.id.textViewSwitchRole)?.setOnClickListener(SideMenuClickListener(this, 8))
        findViewById<android.view.View>(R.id.textViewSignOut)?.setOnClickListener(SideMenuClickListener(this, 20))
        // Switch identity: SignInViewModel.switchIdentity (its "Side menu" events), then the identity list
        findViewById<android.view.View>(R.id.textViewSwitchIdentity)?.setOnClickListener {
            binding.drawerLayout.closeDrawer(binding.sideMenu, true)
            launch {
                get<SignInViewModel>().switchIdentity()
                navController.navigate(R.id.nav_signin_native_graph, null, androidx.navigation.navOptions { popUpTo(navController.graph.id) })
            }
        }
        // The settings menu (shown in the drawer in place of the side menu) and its rows
        binding.mainMenu.settingsButton.setOnClickListener(SideMenuClickListener(this, 7))
        findViewById<android.view.View>(R.id.textViewBack)?.setOnClickListener(SideMenuClickListener(this, 15))
        findViewById<android.view.View>(R.id.rowViewDeviceName)?.setOnClickListener(SideMenuClickListener(this, 13))
        findViewById<android.view.View>(R.id.rowViewTheme)?.setOnClickListener(SideMenuClickListener(this, 16))
        findViewById<android.view.View>(R.id.rowViewNotification)?.setOnClickListener(SideMenuClickListener(this, 17))
        // The app bar's region
        findViewById<android.view.View>(R.id.textViewRegion)?.setOnClickListener(SideMenuClickListener(this, 10))
        // Its text at start: the handler runs for the current region (the identity's, restored at its sign-in), as after a pick
        launch { RegionSelectedHandler(this@MainActivity).handle(regionManager.currentRegionOrDefault() to false) }
        // Then each region set (a pick, an identity applied with its stored region) runs it again (RegionManager.regionFlow)
        launch { regionManager.regionFlow.drop(1).collect { RegionSelectedHandler(this@MainActivity).handle(it) } }
        // Which bars a screen has (its destination's HideNavBar/HideAppBar/DisableDrawer, the CloudWatch dashboard's own): the nav host's commands,
        // collected from now on: the nav host's start sends the shown screen's (a recreated or sign-in graph's) before a dispatched collector would listen
        launch(start = CoroutineStart.UNDISPATCHED) { navigationViewModel.commands.collect { updateViewVisibility(it as NavigationConfiguration) } }
        // A selector open at a rotation is restored by the fragment manager, without the pick's observer
        (supportFragmentManager.findFragmentByTag("RegionSelectorDialog") as? RegionSelectorDialog)?.let(::observeRegionPick)
        // The side menu's open, slide and close (metrics, the portal entry, the main menu back on close)
        binding.drawerLayout.addDrawerListener(DrawerStateListener(this, binding.drawerLayout))
        // Back closes the open side menu first (the listener's closeDrawerOnBack, or one a rotation restored open, which the listener never hears open); otherwise it goes on to the screens
        val drawerBack = onBackPressedDispatcher.addCallback(this) {
            if (closeDrawerOnBack || binding.drawerLayout.isDrawerOpen(binding.sideMenu)) binding.drawerLayout.closeDrawer(binding.sideMenu)
            else { isEnabled = false; onBackPressedDispatcher.onBackPressed(); isEnabled = true }
        }
        // A screen's back handling added since (a page's own stack in the services container) would go first: the opened menu puts its callback back on top
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: android.view.View) { drawerBack.remove(); onBackPressedDispatcher.addCallback(this@MainActivity, drawerBack) }
        })
        // The drawer's biometrics switch shows the stored setting; a tap on it turns the lock on or off
        val biometricsSwitch = binding.drawerSettings.biometricsSwitch
        biometricsManager.state.observe(this) { biometricsSwitch.isChecked = it == BiometricsState.Enable }
        biometricsSwitch.setOnClickListener {
            // A tap within 1000 ms of the previous accepted one is dropped
            if (System.currentTimeMillis() - startTimeMillis >= 1000L) {
                startTimeMillis = System.currentTimeMillis()
                onBiometricsToggled(biometricsSwitch.isChecked)
            }
        }
        ratingPrompter.sessionJob.observe(this) { MainActivityHandler(this, 9).invoke(it) }
        // The settings' notifications row with no push provider enabled (no Google Play services) sends this: the notice (MainActivityHandler 12)
        settingsLazy.value.signInEvents.observe(this) { MainActivityHandler(this, 12).invoke(it) }
        // A root or IAM sign-in picked again starts the sign-in SDK (MainActivityHandler 21)
        get<SignInViewModel>().restartEvent.observe(this) { MainActivityHandler(this, 21).invoke(it) }
        // A home recents row of Resource Explorer posts its tab (MainActivityHandler 5: the tab bar's selected item)
        consoleViewModel.shareEvents.observe(this) { MainActivityHandler(this, 5).invoke(it) }
        observeUnreadNotifications()
        // The links that the screens post for the in-app browser open as a custom tab
        consoleViewModel.browserEvents.observe(this) { event ->
            // A link that no app opens (no browser) shows a status, as MainActivityHandler 0 does
            try {
                ((event as? Pair<*, *>)?.first as? OpenUrlAction)?.let(consoleViewModel::openCustomTab)
            } catch (e: Exception) {
                showStatus(getString(R.string.operation_not_performed), getString(R.string.unable_to_open_browser), StatusType.Error)
            }
            // A tap event sent with the link (the drawer's account entry) is tracked as it opens
            ((event as? Pair<*, *>)?.second as? ACMAMetric)?.let(eventRecorder::trackEvent)
        }
        // The shared screens' links (the alarm's More, the chat's and Logs Insights' links) go to their in-app browser
        // delegate (AcmaKmpSdk.initializeSDK's SharedUtilitiesDelegate): these console actions, whose links open above
        loadKoinModules(module { single<SharedUtilitiesDelegate> { consoleViewModel } })
        // The assistant: the app bar's Q button opens the chat panel over the screens; the chat's
        // close button hides it again.
        findViewById<android.view.View>(R.id.obnoDorButton)?.setOnClickListener { isObnoDorVisible.value = true; expandObnoDor?.invoke() }
        // The assistant banner's and the floating microphones
        findViewById<android.view.View>(R.id.acmaIntelligenceBannerButton)?.setOnClickListener(SideMenuClickListener(this, 11))
        findViewById<android.view.View>(R.id.acmaIntelligenceFabButton)?.setOnClickListener(SideMenuClickListener(this, 12))
        findViewById<ComposeView>(R.id.QComposeView)?.setContent {
            // The shell: the services list's and the recents' shell entries show the detail panel
            // (showDetailPanel); the page's close (LorvoLioScope.close) hides it again.
            if (consoleViewModel.isDetailVisibleState.collectAsState().value) {
                LorvoLioScreen(lorvoLioViewModel, { consoleViewModel.resetListFlags() }, consoleViewModel::openInAppBrowser)
            }
            if (isObnoDorVisible.value) {
                AcmaFeedContent(
                    { isObnoDorVisible.value = false }, obnoDorViewModel,
                    (identityViewModel as IdentityManager).identityLiveData.let { remember(it) { it.asFlow() }.collectAsState(it.value) }.value, binding.contentContainer,
                    eventRecorder, {}, {}, { expandObnoDor = it },
                )
            }
        }
        launch { runStartup() }
        ratingLaunchCheck = launch { ratingPrompter.checkAppVersion(this@MainActivity) }
        // A new session: the tooltips shown so many times a session may show again (app/navigation2/ClearTooltipCoroutine)
        launch { clearTooltipSessions() }
    }

    override fun onResume() {
        super.onResume()
        // The push provider's state follows Play services' availability (installed or updated meanwhile)
        pushNotificationSettings.retryProvider()
        launch { ratingLaunchCheck?.join(); ratingPrompter.runRatingCheck() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isObnoDorVisible", isObnoDorVisible.value)
    }

    /**
     * The startup work: the signed-in identity's feature flags, then what they turn on (recent
     * resources, the services catalog). Startup is reported finished even when a step throws or
     * the work is cancelled.
     */
    private suspend fun CoroutineScope.runStartup() {
        try {
            featureFlagClient.fetchFlags()
            val recentResourcesEnabled = featureFlagClient.isEnabled("recent-resource")
            recentResourceManager.setEnabled(recentResourcesEnabled)
            if (featureFlagClient.isEnabled("services-api-migration")) {
                try {
                    serviceCatalogRepository.fetchIfNeeded()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    LogFacade.log()
                }
            }
            // The recents load runs in the caller's scope, so it outlives this block.
            if (recentResourcesEnabled) {
                launch { StartupJob(this@MainActivity, 4).run() }
            }
        } finally {
            // The UI is ready: the feed tab shows
            // only while its flag is on, then loading ends.
            findViewById<BottomNavigationView>(R.id.bottomNavigationBar)?.menu?.findItem(R.id.tab_feed)?.isVisible =
                featureFlagClient.isEnabled("acma-feed-3-23-0")
            navigationViewModel.setLoading(false)
            // A request queued before the UI was ready (the push alert's deep link screen) is carried out now.
            navigationViewModel.pendingRequest?.let { navigationViewModel.pendingRequest = null; navigationViewModel.navigate(it) }
            onStartupFinished(this@MainActivity)
        }
    }

    /**
     * The required-update screen's Update asks its LoginViewModel (this activity's, made when the screen first shows)
     * for a new check, the prosecuted prompt asked again (as LoginActivity's observer does).
     */
    private fun observeUpdateRequest() {
        val loginViewModel = getViewModel<LoginViewModel>()
        if (loginViewModel.updateCheckRequested.hasObservers()) return
        loginViewModel.updateCheckRequested.observe(this) { checkForAppUpdate(true) }
    }

    /**
     * The drawer switch turned to [enabled]. Off asks to confirm first (MainActivityDialogListener:
     * confirm disables, decline turns the switch back on). On needs biometrics the device can use
     * (status 0): then the setting is stored and a success alert shows; otherwise the switch goes
     * back off.
     */
    fun onBiometricsToggled(enabled: Boolean) {
        MiscUtils.sendEvent("a_f_bio_settings_toggle_switch", 0, null, 6, metricsTracker)
        if (!enabled) {
            cancelableDialog = AlertDialog.Builder(this)
                .setTitle(R.string.biometrics_disable_title)
                .setMessage(R.string.biometrics_disable_confirm)
                .setCancelable(false)
                .setPositiveButton(R.string.biometrics_positive_button, MainActivityDialogListener(this, 0))
                .setNegativeButton(R.string.biometrics_negative_button, MainActivityDialogListener(this, 1))
                .setOnCancelListener(CancelDispatcher(0, this))
                .show()
            MiscUtils.sendEvent("a_f_bio_set_dis_confirm_shown", 0, null, 6, metricsTracker)
            return
        }
        launch {
            val status = BiometricSetupHelper().resolveBiometricResult(this@MainActivity, biometricsManager, eventRecorder)
            if (status != 0) {
                binding.drawerSettings.biometricsSwitch.isChecked = false
                return@launch
            }
            biometricsManager.setState(BiometricsState.Enable)
            regionDialog = buildAlertDialog(this@MainActivity, getString(R.string.biometrics_enable_title), getString(R.string.biometrics_enable_success))
                .also { it.show() }
            MiscUtils.sendEvent("a_f_bio_set_en_success_shown", 0, null, 6, metricsTracker)
            trackBiometricsToggle(this@MainActivity, binding.drawerSettings.biometricsSwitch.isChecked)
        }
    }

    /** Hides the tab bar and the app bar and shuts the side menu as [config] asks; a screen that asks for none has them back. */
    fun updateViewVisibility(config: NavigationConfiguration) {
        binding.bottomNavigation.visibility = if (config.hideBottomNavigation == true) View.GONE else View.VISIBLE
        findViewById<View>(R.id.appBar)?.visibility = if (config.hideAppBar == true) View.GONE else View.VISIBLE
        binding.drawerLayout.setDrawerLockMode(if (config.disableDrawer == true) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * The notifications tab's dot:
     * it follows the device identity's unread count, shown while there are unread notifications and
     * the count has not dropped since the last one seen. Without a device identity the dot is cleared.
     */
    fun observeUnreadNotifications() {
        val deviceIdentityArn = (identityViewModel as IdentityManager).deviceIdentityArn
        if (deviceIdentityArn != null) {
            val dao = sessionViewModel.service.notificationDao
            dao.database.invalidationTracker.createLiveData(arrayOf("notification"), false, NotificationQueryAction(deviceIdentityArn, 11))
                .observe(this) { unread ->
                    val count = unread as Int
                    var show = true
                    if (count <= 0) {
                        show = false
                    }
                    if (savedTabId != null) {
                        show = if (count >= savedTabId!!) show else false
                    }
                    savedTabId = count
                    updateNotificationBadge(this, show)
                }
        } else {
            updateNotificationBadge(this, false)
        }
    }

    /** The console's account page in the current region (MainActivityHandler 27), which the drawer's account entry opens. */
    fun accountConsoleUrl(): String =
        "https://${regionManager.currentRegionOrDefault().id}.console.aws.amazon.com/billing/home?#/account"

    /** The region selector (the app bar's region): a pick runs showRegionStatus. */
    fun showRegionSelector() {
        val dialog = RegionSelectorDialog()
        observeRegionPick(dialog)
        dialog.show(supportFragmentManager, "RegionSelectorDialog")
    }

    /**
     * The selector's pick goes to showRegionStatus; onCreate hands a selector restored with the activity here too.
     * A failure (the opt-in status request) shows the region status error (CoroutineErrorHandler case 1).
     */
    private fun observeRegionPick(dialog: RegionSelectorDialog) {
        val onError = CoroutineExceptionHandler { _, _ -> showStatus(getString(R.string.operation_not_performed), getString(R.string.region_status_error_message), StatusType.Error) }
        dialog.eventModel.observe(this) { region -> launch(onError) { showRegionStatus(this@MainActivity, region as Region?) } }
    }

    /**
     * Makes [region] the current one (RegionManager) and sends the change events, then runs the pick's reaction
     * (RegionSelectedHandler: the app bar's title, the catalog refresh); a picked region is not the global one.
     */
    fun showRegion(region: Region) {
        // The change banner (MainActivityHandler 6) takes the (old, new) locations before the selection
        MainActivityHandler(this, 6).invoke(regionManager.currentRegionOrDefault().location to region.location)
        launch { selectRegion(this@MainActivity, region) }
    }

    /** A status banner over the screen (StatusDialogHelper), as MainActivityHandler shows it. */
    fun showStatus(title: String, message: String, kind: StatusType) {
        StatusDialogHelper.showStatusDialog(this, title, message, kind)
    }

    /** The app bar's region text (textViewRegion). */
    fun setRegionTitle(title: String) {
        findViewById<android.widget.TextView>(R.id.textViewRegion)?.text = title
    }

    /** Sends a UI metric (the drawer's switch-role tap) through the console's shared actions. */
    fun sendUiEvent(name: String) {
        consoleViewModel.sendMetricEvent(name)
    }

    /**
     * Fills the settings menu as it opens: its shown metric, the biometric switch's view event, whether
     * notifications are already on (with the device identity), and the theme row's stored choice.
     */
    suspend fun updateSettingsMenu() {
        MiscUtils.sendEvent("ui_a_set_shown", 0, null, 6, metricsTracker)
        val identity = (identityViewModel as IdentityManager).identityLiveData.value
        val biometricState = if (binding.settingsMenu.biometricsSwitch.isChecked) "Enabled" else "Disabled"
        eventRecorder.trackEvent(
            AnalyticsEventFactory.`buildSignInEvent$default`(AnalyticsEventFactory(), ViewName.VIEW_BIOMETRIC_SWITCH,
                biometricState, identity?.type.toString(), regionManager.currentRegionOrDefault().id, null, 112)
        )
        val enabledMetric = if ((notificationsManager as DeviceRegistrar).areNotificationsEnabled()) "pn_stg_already_enabled" else "pn_stg_already_disabled"
        metricsTracker.onMetric(MetricParameter(enabledMetric, 0, 2, identity?.deviceIdentityArn))
        // No stored choice: the platform default (follow system from Android 10, light before)
        val stored = (settingsStore as FennoriaStore).readValue("theme") as String?
        val mode = ThemeModeLookup.parse(stored)
        if (stored != null) permissionMode = mode.legacyValue
        binding.settingsMenu.themeRow.setSubtitleText(themeLabel(mode))
    }

    /** The theme row's label of [mode]; before Android 10 following the system reads as dark. */
    private fun themeLabel(mode: ThemeMode): String = getString(
        when (mode) {
            ThemeMode.FOLLOW_SYSTEM -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) R.string.follow_system else R.string.dark
            ThemeMode.ALWAYS_DARK -> R.string.dark
            ThemeMode.ALWAYS_LIGHT -> R.string.light
        }
    )

    /**
     * The theme picked in the settings menu's dialog: shown on the theme row, stored under "theme" and
     * set as the user property "Dark mode"; a first or changed choice puts the tab bar back on home.
     * The night mode then applies (the activity is recreated) and the drawer closes.
     */
    fun setThemeMode(mode: ThemeMode) {
        permissionMode = mode.legacyValue
        binding.settingsMenu.themeRow.setSubtitleText(themeLabel(mode))
        launch {
            val store = settingsStore as FennoriaStore
            val storedTheme = store.readValue("theme")
            store.putValue("theme", mode.name)
            (eventRecorder as AnalyticsManager).setProperties(mutableMapOf("Dark mode" to mode.name))
            if (storedTheme != mode.name) {
                binding.bottomNavigation.selectedItemId = R.id.tab_home
            }
            AppCompatDelegate.setDefaultNightMode(mode.nightModeValue)
            binding.drawerLayout.closeDrawer(binding.sideMenu)
            metricsTracker.onMetric(MetricParameter("ui_theme", 1, mode.name))
        }
    }

    /** The screens' UI state kept here; reset before sign-out (the assistant's panel closes). */
    val uiStateStore = UiStateStore()

    inner class UiStateStore {
        fun reset() {
            isObnoDorVisible.value = false
        }
    }

    /** Signs the shown [identity] out (the side menu's sign-out). */
    fun handleIdentity(identity: Identity) {
        launch(Dispatchers.IO) { handleSignOut() }
    }

    /**
     * Signs the current identity out as the sign-in screens do (SignInViewModel.signOut: its session
     * is cleared and no identity is current), then shows the sign-in graph (the no-identity route) in place of the
     * signed-in screens: Back leaves for the launcher's identity list, not the signed-out identity's pages.
     */
    suspend fun handleSignOut() {
        get<SignInViewModel>().signOut()
        withContext(Dispatchers.Main) {
            navController.navigate(R.id.nav_signin_native_graph, null, androidx.navigation.navOptions { popUpTo(navController.graph.id) })
        }
    }

    /** Set while an expired session is handled: the other refused calls' relaunches are ignored (as LoginActivity's handlingUnauthorized). */
    private var handlingUnauthorized = false

    /** A request answered 401 (UnauthorizedHandler's relaunch): the identity is signed out with the expired-session dialog. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("acmaUnauthorized", false) && !handlingUnauthorized) {
            handlingUnauthorized = true
            launch(Dispatchers.IO) {
                handleSignOut()
                withContext(Dispatchers.Main) {
                    dialogs.showAlert(this@MainActivity, getString(R.string.expired_session_title), getString(R.string.expired_session_message), com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType.Warning)
                    handlingUnauthorized = false
                }
            }
        }
    }

    override fun onDestroy() {
        regionDialog?.dismiss()
        regionDialog = null
        cancelableDialog?.dismiss()
        cancelableDialog = null
        // A newer MainActivity's launcher stays registered
        if (AndroidFilePickerLauncherRegistry.INSTANCE.launcher === filePickerLauncher) AndroidFilePickerLauncherRegistry.INSTANCE.unregister()
        super.onDestroy()
    }

    /** Asks for the microphone (the assistant's microphones); the answer goes to [recordAudioPermissionLauncher]. */
    fun requestRecordAudioPermission() {
        recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /** Tracks a tap in the assistant overlay; [eventAttributes] is the tap detail. */
    fun sendOverlayEvent(elementName: ElementName, eventAttributes: String?) {
        eventRecorder.trackEvent(
            AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEvents.Companion, elementName, FeatureArea.ACMA_INTELLIGENCE,
                "ACMA Intelligence overlay", eventAttributes, null, null, null, null, null, 496)
        )
    }

    companion object Statics {
        @JvmField
        val Companion = MainActivityCompanion()

        /** The file picker's waiting callback (MainActivityFilePickerLauncher.launch sets it); kept across a recreation. */
        @JvmStatic
        var uiCallback: ((Any?) -> Any?)? = null

        /** Shows or hides the dot on the notifications tab. */
        @JvmStatic
        fun updateNotificationBadge(activity: MainActivity, show: Boolean) {
            val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar) ?: return
            if (show) {
                tabs.getOrCreateBadge(R.id.tab_notifications).isVisible = true
            } else {
                tabs.removeBadge(R.id.tab_notifications)
            }
        }

        /** A dismissible message dialog with one OK button; the caller shows it. */
        @JvmStatic
        fun buildAlertDialog(activity: MainActivity, title: String?, text: String?): AlertDialog =
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()

        /** Reports the biometrics setting the drawer's switch has just turned to (on or off). */
        @JvmStatic
        fun trackBiometricsToggle(activity: MainActivity, enabled: Boolean) {
            BiometricSetupHelper.reportBioFlagState(activity.eventRecorder, enabled)
        }

        @JvmStatic
        fun onStartupFinished(activity: MainActivity) {
            activity.isStartupFinished = true
        }
    }
}

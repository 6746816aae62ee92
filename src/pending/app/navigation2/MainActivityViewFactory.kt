/*
 * Inflates the main activity layout and walks a fixed sequence of view ids to build a
 * NavigationDrawerBinding, or, for any other kind, asks ViewModelResolver for one of seven view
 * model classes. For view models it passes the activity's view model store, its default creation
 * extras and the scope KoinAccess gives for the activity. The kind passed at construction is a
 * val, so one instance always takes the same branch each time invoke runs. In the layout branch
 * each lookup is nested in the success of the one before, so the first absent view is reported
 * through ErrorReporter and ends the walk with null. Views under the settings menu and the side
 * menu are searched from those two containers and grouped into SettingsMenuBinding and
 * SideMenuBinding before the top-level binding is built from them.
 */
package app.navigation2

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.views.LegacyRowView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import app.util.ViewModelResolver
import views.ViewFinder
import app.ui3.ErrorReporter
import app.bindings.NavigationDrawerBinding
import app.bindings.SideMenuBinding
import app.bindings.SettingsMenuBinding
import app.bootstrap.AppViewModel
import app.messaging2.AppMessageViewModel
import app.signin3.IdentityListViewModel
import app.lorvolio.LorvoLioViewModel
import app.assistant.ui.SpeechViewModel
import notifications3.SessionViewModel
import functions.VoidAction
import injection.KoinAccess

/**
 * Builds the main activity's view binding (kind 0) or resolves one of the activity's view models (other kinds).
 * Returns null when a required view is missing from the layout.
 */
class MainActivityViewFactory(
    @JvmField val activity: MainActivity,
    @JvmField val kind: Int,
) : VoidAction<Any?> {
    /**
     * The branch is chosen from kind on every call and nothing is cached, so two calls with kind 0
     * inflate two separate view trees and build two separate bindings. The declared result is
     * Any?, so callers cast it to NavigationDrawerBinding or to the view model class their kind
     * maps to. Only kind 0 can yield null through the reporting path. Kinds 1 to 6, and every
     * other Int including negatives, end in ViewModelResolver.resolve.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 runs 44 lookups in a fixed order, each nested in the else branch of the one
            // before. SettingsMenuBinding is built after the 22nd lookup, SideMenuBinding after
            // the 42nd and NavigationDrawerBinding after the 44th. Because of the nesting, the
            // first missing id stops the walk, only that one id is reported, and the later ids are
            // never checked even if they are also absent.
            0 -> {
                // The inflater comes from the activity, so the inflated views take the activity as
                // their context and are styled with the activity's theme.
                val layoutInflater = activity.getLayoutInflater()
                // A null parent with attachToRoot false returns the layout's own root view, not
                // attached to any parent. Without a parent, the root's layout_* attributes are not
                // turned into LayoutParams here. Attaching the tree, for example as the activity's
                // content, is left to whoever receives the binding.
                val view = layoutInflater.inflate(R.layout.activity_main, null as ViewGroup?, false)
                // The nullable cast lets a null from ViewFinder.findChild reach the check below. A
                // view found under this id that is not a ComposeView throws ClassCastException at
                // the cast instead of being reported. The same holds for every typed lookup that
                // follows.
                val compose = ViewFinder.findChild(view, R.id.QComposeView) as ComposeView?
                if (compose == null) {
                    // getResourceName gives the full name in package:type/entry form, so a missing
                    // compose view is reported as <package>:id/QComposeView rather than as the raw
                    // integer id, which would differ between builds.
                    ErrorReporter.report(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.QComposeView),
                    )
                    // This null becomes the value of the whole when branch and so the return value
                    // of invoke. The 43 lookups after QComposeView never run, and the freshly
                    // inflated tree is left unreferenced.
                    null
                } else {
                    // Second of the 44 lookups. Like every lookup until settingsMenu, it starts
                    // its search at the inflated root.
                    val acmaIntelligenceBanner =
                        ViewFinder.findChild(view, R.id.acmaIntelligenceBanner) as LinearLayout?
                    if (acmaIntelligenceBanner == null) {
                        // Reported as <package>:id/acmaIntelligenceBanner. The compose view
                        // already found is dropped together with the rest of the inflated tree.
                        ErrorReporter.report(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.acmaIntelligenceBanner),
                        )
                        // With the banner missing, 42 lookups are skipped, starting with
                        // acmaIntelligenceBannerButton, and invoke returns null with no binding
                        // built.
                        null
                    } else {
                        // Found views are held only in local vals until the final constructor
                        // call, so a failure at any later step means this button is never handed
                        // to any binding.
                        val acmaIntelligenceBannerButton =
                            ViewFinder.findChild(view, R.id.acmaIntelligenceBannerButton) as ImageButton?
                        if (acmaIntelligenceBannerButton == null) {
                            // The message is the fixed prefix followed by the resource name, here
                            // <package>:id/acmaIntelligenceBannerButton. Only the first failure is
                            // reported, so at most one report is made per call.
                            ErrorReporter.report(
                                "Missing required view with ID: " +
                                    view.resources.getResourceName(R.id.acmaIntelligenceBannerButton),
                            )
                            // The third lookup failed, so 41 lookups remain unchecked, starting
                            // with acmaIntelligenceFabButton.
                            null
                        } else {
                            // acmaIntelligenceFabButton and acmaIntelligenceBannerButton are both
                            // cast to ImageButton. If either id resolves to another view class,
                            // the call throws at that cast rather than returning null.
                            val acmaIntelligenceFabButton =
                                ViewFinder.findChild(view, R.id.acmaIntelligenceFabButton) as ImageButton?
                            if (acmaIntelligenceFabButton == null) {
                                // Names the FAB button id, for example
                                // <package>:id/acmaIntelligenceFabButton. It is named even when
                                // the container and the other ids below are absent too.
                                ErrorReporter.report(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(R.id.acmaIntelligenceFabButton),
                                )
                                // Fourth failure point. The remaining 40 lookups, from
                                // acmaIntelligenceFabContainer on, are skipped.
                                null
                            } else {
                                // The FAB container and the banner are both looked up as
                                // LinearLayout. A container that exists but is another layout
                                // class fails at this cast, not at the null test below.
                                val acmaIntelligenceFabContainer =
                                    ViewFinder.findChild(view, R.id.acmaIntelligenceFabContainer) as LinearLayout?
                                if (acmaIntelligenceFabContainer == null) {
                                    // Reports <package>:id/acmaIntelligenceFabContainer. The name
                                    // is resolved through the root view's resources, which needs
                                    // only the integer id.
                                    ErrorReporter.report(
                                        "Missing required view with ID: " +
                                            view.resources.getResourceName(R.id.acmaIntelligenceFabContainer),
                                    )
                                    // Fifth failure point. 39 lookups are skipped, starting with
                                    // obnoDorButton.
                                    null
                                } else {
                                    // Sixth of the 44 lookups, again searched from the root and
                                    // typed as ImageButton. It later fills the seventh argument of
                                    // NavigationDrawerBinding.
                                    val obnoDorButton =
                                        ViewFinder.findChild(view, R.id.obnoDorButton) as ImageButton?
                                    if (obnoDorButton == null) {
                                        // Reports <package>:id/obnoDorButton. The five views found
                                        // before it are discarded.
                                        ErrorReporter.report(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(R.id.obnoDorButton),
                                        )
                                        // 38 lookups are skipped, starting with appBar, and no
                                        // binding is built.
                                        null
                                    } else {
                                        // Seventh lookup. The AppBarLayout found here later fills
                                        // the eighth argument of NavigationDrawerBinding.
                                        val appBar = ViewFinder.findChild(view, R.id.appBar) as AppBarLayout?
                                        if (appBar == null) {
                                            // Reports <package>:id/appBar.
                                            ErrorReporter.report(
                                                "Missing required view with ID: " + view.resources.getResourceName(R.id.appBar),
                                            )
                                            // 37 lookups are skipped, starting with
                                            // bottomNavigationBar.
                                            null
                                        } else {
                                            // Eighth lookup. The BottomNavigationView found here
                                            // becomes the ninth argument of
                                            // NavigationDrawerBinding.
                                            val bottomNavigationBar =
                                                ViewFinder.findChild(view, R.id.bottomNavigationBar) as BottomNavigationView?
                                            if (bottomNavigationBar == null) {
                                                // Reports <package>:id/bottomNavigationBar.
                                                ErrorReporter.report(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.bottomNavigationBar),
                                                )
                                                // 36 lookups are skipped, starting with
                                                // constraintLayoutToolbar.
                                                null
                                            } else {
                                                // Ninth lookup. A present view of a class other than
                                                // ConstraintLayout throws at this cast.
                                                val constraintLayoutToolbar =
                                                    ViewFinder.findChild(view, R.id.constraintLayoutToolbar) as ConstraintLayout?
                                                if (constraintLayoutToolbar == null) {
                                                    // Reports <package>:id/constraintLayoutToolbar.
                                                    ErrorReporter.report(
                                                        "Missing required view with ID: " +
                                                            view.resources.getResourceName(R.id.constraintLayoutToolbar),
                                                    )
                                                    // 35 lookups are skipped. The drawer cast below is
                                                    // not reached either.
                                                    null
                                                } else {
                                                    // The root itself is taken as the drawer, so
                                                    // activity_main must have a DrawerLayout at its
                                                    // root. A root of any other class throws
                                                    // ClassCastException here, after nine views were
                                                    // already found, instead of being reported and
                                                    // returning null.
                                                    val drawerLayout = view as DrawerLayout
                                                    // Tenth lookup. imageViewExpand becomes the eleventh
                                                    // NavigationDrawerBinding argument.
                                                    val imageViewExpand =
                                                        ViewFinder.findChild(view, R.id.imageViewExpand) as ImageView?
                                                    if (imageViewExpand == null) {
                                                        // Reports <package>:id/imageViewExpand. The root was
                                                        // already cast to DrawerLayout, and that result is
                                                        // discarded as well.
                                                        ErrorReporter.report(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(R.id.imageViewExpand),
                                                        )
                                                        // 34 lookups are skipped, starting with
                                                        // kiroDropdownComposeView.
                                                        null
                                                    } else {
                                                        // Eleventh lookup and the second ComposeView after
                                                        // QComposeView. The two are told apart only by id,
                                                        // and the binding takes them as its second and
                                                        // twelfth arguments.
                                                        val kiroDropdownComposeView =
                                                            ViewFinder.findChild(
                                                                view,
                                                                R.id.kiroDropdownComposeView,
                                                            ) as ComposeView?
                                                        if (kiroDropdownComposeView == null) {
                                                            // Reports <package>:id/kiroDropdownComposeView.
                                                            ErrorReporter.report(
                                                                "Missing required view with ID: " +
                                                                    view.resources.getResourceName(R.id.kiroDropdownComposeView),
                                                            )
                                                            // 33 lookups are skipped, starting with
                                                            // nav_host_fragment.
                                                            null
                                                        } else {
                                                            // Twelfth lookup. A view with this id that is not a
                                                            // FragmentContainerView throws at the cast.
                                                            val navHostFragment =
                                                                ViewFinder.findChild(view, R.id.nav_host_fragment) as FragmentContainerView?
                                                            if (navHostFragment == null) {
                                                                // Reports <package>:id/nav_host_fragment, keeping
                                                                // the underscores of the id as declared in
                                                                // resources.
                                                                ErrorReporter.report(
                                                                    "Missing required view with ID: " +
                                                                        view.resources.getResourceName(R.id.nav_host_fragment),
                                                                )
                                                                // 32 lookups are skipped, starting with nav_view.
                                                                null
                                                            } else {
                                                                // Thirteenth lookup. The NavigationView found here
                                                                // is also the thirteenth NavigationDrawerBinding
                                                                // argument.
                                                                val navView =
                                                                    ViewFinder.findChild(view, R.id.nav_view) as NavigationView?
                                                                if (navView == null) {
                                                                    // Reports <package>:id/nav_view.
                                                                    ErrorReporter.report(
                                                                        "Missing required view with ID: " +
                                                                            view.resources.getResourceName(R.id.nav_view),
                                                                    )
                                                                    // 31 lookups are skipped, the settings menu and all
                                                                    // its children among them.
                                                                    null
                                                                } else {
                                                                    // Fourteenth lookup and the first with no cast.
                                                                    // settingsMenu keeps the type ViewFinder.findChild
                                                                    // returns and is the starting view for the next
                                                                    // eight searches. It is cast to ScrollView only when
                                                                    // SettingsMenuBinding is built.
                                                                    val settingsMenu =
                                                                        ViewFinder.findChild(view, R.id.settingsMenu)
                                                                    // Without settingsMenu none of the settings rows can
                                                                    // be searched, so this check guards all eight
                                                                    // searches that start from it.
                                                                    if (settingsMenu == null) {
                                                                        // Reports <package>:id/settingsMenu. The name still
                                                                        // resolves through the root view's resources,
                                                                        // because settingsMenu itself is null here.
                                                                        ErrorReporter.report(
                                                                            "Missing required view with ID: " +
                                                                                view.resources.getResourceName(R.id.settingsMenu),
                                                                        )
                                                                        // 30 lookups are skipped, including the eight that
                                                                        // would start at settingsMenu. Neither sub-binding
                                                                        // is built.
                                                                        null
                                                                    } else {
                                                                        // Fifteenth lookup. The search now starts at
                                                                        // settingsMenu instead of the root, and
                                                                        // LegacyRowView is the type used for all four
                                                                        // settings rows.
                                                                        val rowViewDeviceName =
                                                                            ViewFinder.findChild(settingsMenu, R.id.rowViewDeviceName) as LegacyRowView?
                                                                        if (rowViewDeviceName == null) {
                                                                            // From here through topBackground the name is
                                                                            // resolved with settingsMenu.resources rather than
                                                                            // view.resources. Both views come from the same
                                                                            // inflation, so the message reads
                                                                            // <package>:id/rowViewDeviceName either way.
                                                                            ErrorReporter.report(
                                                                                "Missing required view with ID: " +
                                                                                    settingsMenu.resources.getResourceName(
                                                                                        R.id.rowViewDeviceName,
                                                                                    ),
                                                                            )
                                                                            // 29 lookups are skipped, starting with rowViewDia.
                                                                            null
                                                                        } else {
                                                                            // Sixteenth lookup, also started from settingsMenu.
                                                                            // rowViewDia must be present for the walk to go on.
                                                                            val rowViewDia =
                                                                                ViewFinder.findChild(settingsMenu, R.id.rowViewDia) as LegacyRowView?
                                                                            if (rowViewDia == null) {
                                                                                // Reports <package>:id/rowViewDia.
                                                                                ErrorReporter.report(
                                                                                    "Missing required view with ID: " +
                                                                                        settingsMenu.resources.getResourceName(
                                                                                            R.id.rowViewDia,
                                                                                        ),
                                                                                )
                                                                                // 28 lookups are skipped, starting with
                                                                                // rowViewNotification.
                                                                                null
                                                                            } else {
                                                                                // Seventeenth lookup. rowViewNotification becomes
                                                                                // the third SettingsMenuBinding argument, after the
                                                                                // ScrollView and rowViewDeviceName.
                                                                                val rowViewNotification =
                                                                                    ViewFinder.findChild(
                                                                                        settingsMenu,
                                                                                        R.id.rowViewNotification,
                                                                                    ) as LegacyRowView?
                                                                                if (rowViewNotification == null) {
                                                                                    // Reports <package>:id/rowViewNotification.
                                                                                    ErrorReporter.report(
                                                                                        "Missing required view with ID: " +
                                                                                            settingsMenu.resources.getResourceName(
                                                                                                R.id.rowViewNotification,
                                                                                            ),
                                                                                    )
                                                                                    // 27 lookups are skipped, starting with
                                                                                    // rowViewTheme.
                                                                                    null
                                                                                } else {
                                                                                    // Eighteenth lookup. rowViewTheme is the fourth
                                                                                    // SettingsMenuBinding argument.
                                                                                    val rowViewTheme =
                                                                                        ViewFinder.findChild(
                                                                                            settingsMenu,
                                                                                            R.id.rowViewTheme,
                                                                                        ) as LegacyRowView?
                                                                                    if (rowViewTheme == null) {
                                                                                        // Reports <package>:id/rowViewTheme.
                                                                                        ErrorReporter.report(
                                                                                            "Missing required view with ID: " +
                                                                                                settingsMenu.resources.getResourceName(
                                                                                                    R.id.rowViewTheme,
                                                                                                ),
                                                                                        )
                                                                                        // 26 lookups are skipped, starting with
                                                                                        // switchBiometrics.
                                                                                        null
                                                                                    } else {
                                                                                        // Nineteenth lookup and the only SwitchMaterial in
                                                                                        // the walk. A plain switch or any other view under
                                                                                        // this id throws at the cast. It becomes the fifth
                                                                                        // SettingsMenuBinding argument.
                                                                                        val switchBiometrics =
                                                                                            ViewFinder.findChild(
                                                                                                settingsMenu,
                                                                                                R.id.switchBiometrics,
                                                                                            ) as SwitchMaterial?
                                                                                        if (switchBiometrics == null) {
                                                                                            // Reports <package>:id/switchBiometrics.
                                                                                            ErrorReporter.report(
                                                                                                "Missing required view with ID: " +
                                                                                                    settingsMenu.resources.getResourceName(
                                                                                                        R.id.switchBiometrics,
                                                                                                    ),
                                                                                            )
                                                                                            // 25 lookups are skipped, starting with
                                                                                            // textViewBack.
                                                                                            null
                                                                                        } else {
                                                                                            // Twentieth lookup. textViewBack is the sixth
                                                                                            // SettingsMenuBinding argument.
                                                                                            val textViewBack =
                                                                                                ViewFinder.findChild(
                                                                                                    settingsMenu,
                                                                                                    R.id.textViewBack,
                                                                                                ) as TextView?
                                                                                            if (textViewBack == null) {
                                                                                                // Reports <package>:id/textViewBack.
                                                                                                ErrorReporter.report(
                                                                                                    "Missing required view with ID: " +
                                                                                                        settingsMenu.resources.getResourceName(
                                                                                                            R.id.textViewBack,
                                                                                                        ),
                                                                                                )
                                                                                                // 24 lookups are skipped, starting with
                                                                                                // textViewSettings.
                                                                                                null
                                                                                            } else {
                                                                                                // Twenty-first lookup. textViewSettings is the
                                                                                                // seventh and last SettingsMenuBinding argument.
                                                                                                val textViewSettings =
                                                                                                    ViewFinder.findChild(
                                                                                                        settingsMenu,
                                                                                                        R.id.textViewSettings,
                                                                                                    ) as TextView?
                                                                                                if (textViewSettings == null) {
                                                                                                    // Reports <package>:id/textViewSettings.
                                                                                                    ErrorReporter.report(
                                                                                                        "Missing required view with ID: " +
                                                                                                            settingsMenu.resources.getResourceName(
                                                                                                                R.id.textViewSettings,
                                                                                                            ),
                                                                                                    )
                                                                                                    // 23 lookups are skipped, starting with
                                                                                                    // topBackground.
                                                                                                    null
                                                                                                } else {
                                                                                                    // Twenty-second lookup, left untyped like
                                                                                                    // settingsMenu. The same R.id.topBackground is
                                                                                                    // looked up again later with sideMenu as the
                                                                                                    // starting view, and each of the two searches must
                                                                                                    // succeed on its own.
                                                                                                    val topBackground =
                                                                                                        ViewFinder.findChild(
                                                                                                            settingsMenu,
                                                                                                            R.id.topBackground,
                                                                                                        )
                                                                                                    // Only a null fails this step. With no cast, a view
                                                                                                    // of any class is accepted.
                                                                                                    if (topBackground == null) {
                                                                                                        // Reports <package>:id/topBackground. A later
                                                                                                        // failure of the side-menu search for the same id
                                                                                                        // gives the identical message, so the text alone
                                                                                                        // does not tell which menu lacked the view.
                                                                                                        ErrorReporter.report(
                                                                                                            "Missing required view with ID: " +
                                                                                                                settingsMenu.resources.getResourceName(
                                                                                                                    R.id.topBackground,
                                                                                                                ),
                                                                                                        )
                                                                                                        // 22 lookups are skipped, so SideMenuBinding and
                                                                                                        // NavigationDrawerBinding are never built.
                                                                                                        null
                                                                                                    } else {
                                                                                                        // Built as soon as the eight settings checks pass
                                                                                                        // and before any side-menu search, so a later
                                                                                                        // failure discards this object with everything else.
                                                                                                        // settingsMenu is cast to ScrollView without a
                                                                                                        // check, so a settingsMenu of another class throws
                                                                                                        // ClassCastException here instead of going through
                                                                                                        // ErrorReporter.
                                                                                                        val settingsMenuBinding =
                                                                                                            SettingsMenuBinding(
                                                                                                                settingsMenu as ScrollView,
                                                                                                                rowViewDeviceName,
                                                                                                                rowViewNotification,
                                                                                                                rowViewTheme,
                                                                                                                switchBiometrics,
                                                                                                                textViewBack,
                                                                                                                textViewSettings,
                                                                                                            )
                                                                                                        // Twenty-third lookup, started from the root again
                                                                                                        // rather than from settingsMenu. Like settingsMenu,
                                                                                                        // sideMenu stays untyped until SideMenuBinding casts
                                                                                                        // it.
                                                                                                        val sideMenu =
                                                                                                            ViewFinder.findChild(view, R.id.sideMenu)
                                                                                                        // This check guards the nineteen searches below that
                                                                                                        // start at sideMenu, from drawerViewSettings through
                                                                                                        // viewDivider2.
                                                                                                        if (sideMenu == null) {
                                                                                                            // Reports <package>:id/sideMenu, resolved via the
                                                                                                            // root view's resources because sideMenu is null
                                                                                                            // here.
                                                                                                            ErrorReporter.report(
                                                                                                                "Missing required view with ID: " +
                                                                                                                    view.resources.getResourceName(
                                                                                                                        R.id.sideMenu,
                                                                                                                    ),
                                                                                                            )
                                                                                                            // 21 lookups are skipped. settingsMenuBinding,
                                                                                                            // already built, is dropped.
                                                                                                            null
                                                                                                        } else {
                                                                                                            // Twenty-fourth lookup and the first that starts at
                                                                                                            // sideMenu. drawerViewSettings is the second
                                                                                                            // SideMenuBinding argument.
                                                                                                            val drawerViewSettings =
                                                                                                                ViewFinder.findChild(
                                                                                                                    sideMenu,
                                                                                                                    R.id.drawerViewSettings,
                                                                                                                ) as TextView?
                                                                                                            if (drawerViewSettings == null) {
                                                                                                                // From here through viewDivider2 names resolve
                                                                                                                // through sideMenu.resources, for example
                                                                                                                // <package>:id/drawerViewSettings.
                                                                                                                ErrorReporter.report(
                                                                                                                    "Missing required view with ID: " +
                                                                                                                        sideMenu.resources.getResourceName(
                                                                                                                            R.id.drawerViewSettings,
                                                                                                                        ),
                                                                                                                )
                                                                                                                // 20 lookups are skipped, starting with
                                                                                                                // spaceBottomMargin.
                                                                                                                null
                                                                                                            } else {
                                                                                                                // Twenty-fifth lookup, typed as Space. It must be
                                                                                                                // present, and a view of another class under this id
                                                                                                                // throws at the cast.
                                                                                                                val spaceBottomMargin =
                                                                                                                    ViewFinder.findChild(
                                                                                                                        sideMenu,
                                                                                                                        R.id.spaceBottomMargin,
                                                                                                                    ) as Space?
                                                                                                                if (spaceBottomMargin == null) {
                                                                                                                    // Reports <package>:id/spaceBottomMargin.
                                                                                                                    ErrorReporter.report(
                                                                                                                        "Missing required view with ID: " +
                                                                                                                            sideMenu.resources.getResourceName(
                                                                                                                                R.id.spaceBottomMargin,
                                                                                                                            ),
                                                                                                                    )
                                                                                                                    // 19 lookups are skipped, starting with
                                                                                                                    // textViewAccount.
                                                                                                                    null
                                                                                                                } else {
                                                                                                                    // Twenty-sixth lookup. textViewAccount is the third
                                                                                                                    // SideMenuBinding argument.
                                                                                                                    val textViewAccount =
                                                                                                                        ViewFinder.findChild(
                                                                                                                            sideMenu,
                                                                                                                            R.id.textViewAccount,
                                                                                                                        ) as TextView?
                                                                                                                    if (textViewAccount == null) {
                                                                                                                        // Reports <package>:id/textViewAccount.
                                                                                                                        ErrorReporter.report(
                                                                                                                            "Missing required view with ID: " +
                                                                                                                                sideMenu.resources.getResourceName(
                                                                                                                                    R.id.textViewAccount,
                                                                                                                                ),
                                                                                                                        )
                                                                                                                        // 18 lookups are skipped, starting with
                                                                                                                        // textViewAccountMenu.
                                                                                                                        null
                                                                                                                    } else {
                                                                                                                        // Twenty-seventh lookup. textViewAccountMenu is the
                                                                                                                        // fourth SideMenuBinding argument.
                                                                                                                        val textViewAccountMenu =
                                                                                                                            ViewFinder.findChild(
                                                                                                                                sideMenu,
                                                                                                                                R.id.textViewAccountMenu,
                                                                                                                            ) as TextView?
                                                                                                                        if (textViewAccountMenu ==
                                                                                                                            null
                                                                                                                        ) {
                                                                                                                            // Reports <package>:id/textViewAccountMenu.
                                                                                                                            ErrorReporter.report(
                                                                                                                                "Missing required view with ID: " +
                                                                                                                                    sideMenu.resources.getResourceName(
                                                                                                                                        R.id.textViewAccountMenu,
                                                                                                                                    ),
                                                                                                                            )
                                                                                                                            // 17 lookups are skipped, starting with
                                                                                                                            // textViewDocumentation.
                                                                                                                            null
                                                                                                                        } else {
                                                                                                                            // Twenty-eighth lookup. textViewDocumentation is the
                                                                                                                            // fifth SideMenuBinding argument.
                                                                                                                            val textViewDocumentation =
                                                                                                                                ViewFinder.findChild(
                                                                                                                                    sideMenu,
                                                                                                                                    R.id.textViewDocumentation,
                                                                                                                                ) as TextView?
                                                                                                                            if (textViewDocumentation ==
                                                                                                                                null
                                                                                                                            ) {
                                                                                                                                // Reports <package>:id/textViewDocumentation.
                                                                                                                                ErrorReporter.report(
                                                                                                                                    "Missing required view with ID: " +
                                                                                                                                        sideMenu.resources.getResourceName(
                                                                                                                                            R.id.textViewDocumentation,
                                                                                                                                        ),
                                                                                                                                )
                                                                                                                                // 16 lookups are skipped, starting with
                                                                                                                                // textViewFeedback.
                                                                                                                                null
                                                                                                                            } else {
                                                                                                                                // Twenty-ninth lookup. textViewFeedback is the sixth
                                                                                                                                // SideMenuBinding argument.
                                                                                                                                val textViewFeedback =
                                                                                                                                    ViewFinder.findChild(
                                                                                                                                        sideMenu,
                                                                                                                                        R.id.textViewFeedback,
                                                                                                                                    ) as TextView?
                                                                                                                                if (textViewFeedback ==
                                                                                                                                    null
                                                                                                                                ) {
                                                                                                                                    // Reports <package>:id/textViewFeedback.
                                                                                                                                    ErrorReporter.report(
                                                                                                                                        "Missing required view with ID: " +
                                                                                                                                            sideMenu.resources.getResourceName(
                                                                                                                                                R.id.textViewFeedback,
                                                                                                                                            ),
                                                                                                                                    )
                                                                                                                                    // 15 lookups are skipped, starting with
                                                                                                                                    // textViewHelpAndSupport.
                                                                                                                                    null
                                                                                                                                } else {
                                                                                                                                    // Thirtieth lookup. textViewHelpAndSupport is the
                                                                                                                                    // seventh SideMenuBinding argument.
                                                                                                                                    val textViewHelpAndSupport =
                                                                                                                                        ViewFinder.findChild(
                                                                                                                                            sideMenu,
                                                                                                                                            R.id.textViewHelpAndSupport,
                                                                                                                                        ) as TextView?
                                                                                                                                    if (textViewHelpAndSupport ==
                                                                                                                                        null
                                                                                                                                    ) {
                                                                                                                                        // Reports <package>:id/textViewHelpAndSupport.
                                                                                                                                        ErrorReporter.report(
                                                                                                                                            "Missing required view with ID: " +
                                                                                                                                                sideMenu.resources.getResourceName(
                                                                                                                                                    R.id.textViewHelpAndSupport,
                                                                                                                                                ),
                                                                                                                                        )
                                                                                                                                        // 14 lookups are skipped, starting with
                                                                                                                                        // textViewKiroCliDemo.
                                                                                                                                        null
                                                                                                                                    } else {
                                                                                                                                        // Thirty-first lookup. textViewKiroCliDemo is the
                                                                                                                                        // eighth SideMenuBinding argument.
                                                                                                                                        val textViewKiroCliDemo =
                                                                                                                                            ViewFinder.findChild(
                                                                                                                                                sideMenu,
                                                                                                                                                R.id.textViewKiroCliDemo,
                                                                                                                                            ) as TextView?
                                                                                                                                        if (textViewKiroCliDemo ==
                                                                                                                                            null
                                                                                                                                        ) {
                                                                                                                                            // Reports <package>:id/textViewKiroCliDemo.
                                                                                                                                            ErrorReporter.report(
                                                                                                                                                "Missing required view with ID: " +
                                                                                                                                                    sideMenu.resources.getResourceName(
                                                                                                                                                        R.id.textViewKiroCliDemo,
                                                                                                                                                    ),
                                                                                                                                            )
                                                                                                                                            // 13 lookups are skipped, starting with
                                                                                                                                            // textViewLegal.
                                                                                                                                            null
                                                                                                                                        } else {
                                                                                                                                            // Thirty-second lookup. textViewLegal is the ninth
                                                                                                                                            // SideMenuBinding argument.
                                                                                                                                            val textViewLegal =
                                                                                                                                                ViewFinder.findChild(
                                                                                                                                                    sideMenu,
                                                                                                                                                    R.id.textViewLegal,
                                                                                                                                                ) as TextView?
                                                                                                                                            if (textViewLegal ==
                                                                                                                                                null
                                                                                                                                            ) {
                                                                                                                                                // Reports <package>:id/textViewLegal.
                                                                                                                                                ErrorReporter.report(
                                                                                                                                                    "Missing required view with ID: " +
                                                                                                                                                        sideMenu.resources.getResourceName(
                                                                                                                                                            R.id.textViewLegal,
                                                                                                                                                        ),
                                                                                                                                                )
                                                                                                                                                // 12 lookups are skipped, starting with
                                                                                                                                                // textViewPortal.
                                                                                                                                                null
                                                                                                                                            } else {
                                                                                                                                                // Thirty-third lookup. textViewPortal is the tenth
                                                                                                                                                // SideMenuBinding argument.
                                                                                                                                                val textViewPortal =
                                                                                                                                                    ViewFinder.findChild(
                                                                                                                                                        sideMenu,
                                                                                                                                                        R.id.textViewPortal,
                                                                                                                                                    ) as TextView?
                                                                                                                                                if (textViewPortal ==
                                                                                                                                                    null
                                                                                                                                                ) {
                                                                                                                                                    // Reports <package>:id/textViewPortal.
                                                                                                                                                    ErrorReporter.report(
                                                                                                                                                        "Missing required view with ID: " +
                                                                                                                                                            sideMenu.resources.getResourceName(
                                                                                                                                                                R.id.textViewPortal,
                                                                                                                                                            ),
                                                                                                                                                    )
                                                                                                                                                    // 11 lookups are skipped, starting with
                                                                                                                                                    // textViewSignOut.
                                                                                                                                                    null
                                                                                                                                                } else {
                                                                                                                                                    // Thirty-fourth lookup. textViewSignOut is the
                                                                                                                                                    // eleventh SideMenuBinding argument.
                                                                                                                                                    val textViewSignOut =
                                                                                                                                                        ViewFinder.findChild(
                                                                                                                                                            sideMenu,
                                                                                                                                                            R.id.textViewSignOut,
                                                                                                                                                        ) as TextView?
                                                                                                                                                    if (textViewSignOut ==
                                                                                                                                                        null
                                                                                                                                                    ) {
                                                                                                                                                        // Reports <package>:id/textViewSignOut.
                                                                                                                                                        ErrorReporter.report(
                                                                                                                                                            "Missing required view with ID: " +
                                                                                                                                                                sideMenu.resources.getResourceName(
                                                                                                                                                                    R.id.textViewSignOut,
                                                                                                                                                                ),
                                                                                                                                                        )
                                                                                                                                                        // 10 lookups are skipped, starting with
                                                                                                                                                        // textViewSwitchIdentity.
                                                                                                                                                        null
                                                                                                                                                    } else {
                                                                                                                                                        // Thirty-fifth lookup. textViewSwitchIdentity is the
                                                                                                                                                        // twelfth SideMenuBinding argument.
                                                                                                                                                        val textViewSwitchIdentity =
                                                                                                                                                            ViewFinder.findChild(
                                                                                                                                                                sideMenu,
                                                                                                                                                                R.id.textViewSwitchIdentity,
                                                                                                                                                            ) as TextView?
                                                                                                                                                        if (textViewSwitchIdentity ==
                                                                                                                                                            null
                                                                                                                                                        ) {
                                                                                                                                                            // Reports <package>:id/textViewSwitchIdentity.
                                                                                                                                                            ErrorReporter.report(
                                                                                                                                                                "Missing required view with ID: " +
                                                                                                                                                                    sideMenu.resources.getResourceName(
                                                                                                                                                                        R.id.textViewSwitchIdentity,
                                                                                                                                                                    ),
                                                                                                                                                            )
                                                                                                                                                            // 9 lookups are skipped, starting with
                                                                                                                                                            // textViewSwitchRole.
                                                                                                                                                            null
                                                                                                                                                        } else {
                                                                                                                                                            // Thirty-sixth lookup. textViewSwitchRole is the
                                                                                                                                                            // thirteenth SideMenuBinding argument.
                                                                                                                                                            val textViewSwitchRole =
                                                                                                                                                                ViewFinder.findChild(
                                                                                                                                                                    sideMenu,
                                                                                                                                                                    R.id.textViewSwitchRole,
                                                                                                                                                                ) as TextView?
                                                                                                                                                            if (textViewSwitchRole ==
                                                                                                                                                                null
                                                                                                                                                            ) {
                                                                                                                                                                // Reports <package>:id/textViewSwitchRole.
                                                                                                                                                                ErrorReporter.report(
                                                                                                                                                                    "Missing required view with ID: " +
                                                                                                                                                                        sideMenu.resources.getResourceName(
                                                                                                                                                                            R.id.textViewSwitchRole,
                                                                                                                                                                        ),
                                                                                                                                                                )
                                                                                                                                                                // 8 lookups are skipped, starting with textViewUser.
                                                                                                                                                                null
                                                                                                                                                            } else {
                                                                                                                                                                // Thirty-seventh lookup. textViewUser is the
                                                                                                                                                                // fourteenth SideMenuBinding argument.
                                                                                                                                                                val textViewUser =
                                                                                                                                                                    ViewFinder.findChild(
                                                                                                                                                                        sideMenu,
                                                                                                                                                                        R.id.textViewUser,
                                                                                                                                                                    ) as TextView?
                                                                                                                                                                if (textViewUser ==
                                                                                                                                                                    null
                                                                                                                                                                ) {
                                                                                                                                                                    // Reports <package>:id/textViewUser.
                                                                                                                                                                    ErrorReporter.report(
                                                                                                                                                                        "Missing required view with ID: " +
                                                                                                                                                                            sideMenu.resources.getResourceName(
                                                                                                                                                                                R.id.textViewUser,
                                                                                                                                                                            ),
                                                                                                                                                                    )
                                                                                                                                                                    // 7 lookups are skipped, starting with
                                                                                                                                                                    // textViewVersion.
                                                                                                                                                                    null
                                                                                                                                                                } else {
                                                                                                                                                                    // Thirty-eighth lookup. textViewVersion is the
                                                                                                                                                                    // fifteenth SideMenuBinding argument.
                                                                                                                                                                    val textViewVersion =
                                                                                                                                                                        ViewFinder.findChild(
                                                                                                                                                                            sideMenu,
                                                                                                                                                                            R.id.textViewVersion,
                                                                                                                                                                        ) as TextView?
                                                                                                                                                                    if (textViewVersion ==
                                                                                                                                                                        null
                                                                                                                                                                    ) {
                                                                                                                                                                        // Reports <package>:id/textViewVersion.
                                                                                                                                                                        ErrorReporter.report(
                                                                                                                                                                            "Missing required view with ID: " +
                                                                                                                                                                                sideMenu.resources.getResourceName(
                                                                                                                                                                                    R.id.textViewVersion,
                                                                                                                                                                                ),
                                                                                                                                                                        )
                                                                                                                                                                        // 6 lookups are skipped, starting with
                                                                                                                                                                        // textViewWhichNav.
                                                                                                                                                                        null
                                                                                                                                                                    } else {
                                                                                                                                                                        // Thirty-ninth lookup. textViewWhichNav is the
                                                                                                                                                                        // sixteenth and last SideMenuBinding argument.
                                                                                                                                                                        val textViewWhichNav =
                                                                                                                                                                            ViewFinder.findChild(
                                                                                                                                                                                sideMenu,
                                                                                                                                                                                R.id.textViewWhichNav,
                                                                                                                                                                            ) as TextView?
                                                                                                                                                                        if (textViewWhichNav ==
                                                                                                                                                                            null
                                                                                                                                                                        ) {
                                                                                                                                                                            // Reports <package>:id/textViewWhichNav.
                                                                                                                                                                            ErrorReporter.report(
                                                                                                                                                                                "Missing required view with ID: " +
                                                                                                                                                                                    sideMenu.resources.getResourceName(
                                                                                                                                                                                        R.id.textViewWhichNav,
                                                                                                                                                                                    ),
                                                                                                                                                                            )
                                                                                                                                                                            // 5 lookups are skipped, starting with the side
                                                                                                                                                                            // menu's topBackground.
                                                                                                                                                                            null
                                                                                                                                                                        } else {
                                                                                                                                                                            // Fortieth lookup and the second search for
                                                                                                                                                                            // R.id.topBackground, this time starting at
                                                                                                                                                                            // sideMenu. The local name sideMenuTopBackground
                                                                                                                                                                            // keeps it apart from topBackground, which is still
                                                                                                                                                                            // in scope from the settings part.
                                                                                                                                                                            val sideMenuTopBackground =
                                                                                                                                                                                ViewFinder.findChild(
                                                                                                                                                                                    sideMenu,
                                                                                                                                                                                    R.id.topBackground,
                                                                                                                                                                                )
                                                                                                                                                                            // As with the settings-menu search for this id,
                                                                                                                                                                            // there is no cast, so only a null result fails the
                                                                                                                                                                            // step.
                                                                                                                                                                            if (sideMenuTopBackground ==
                                                                                                                                                                                null
                                                                                                                                                                            ) {
                                                                                                                                                                                // The message is the same <package>:id/topBackground
                                                                                                                                                                                // text produced when the settings-menu search fails.
                                                                                                                                                                                // The two cases differ only in where the walk
                                                                                                                                                                                // stopped.
                                                                                                                                                                                ErrorReporter.report(
                                                                                                                                                                                    "Missing required view with ID: " +
                                                                                                                                                                                        sideMenu.resources.getResourceName(
                                                                                                                                                                                            R.id.topBackground,
                                                                                                                                                                                        ),
                                                                                                                                                                                )
                                                                                                                                                                                // 4 lookups are skipped, starting with viewDivider.
                                                                                                                                                                                // settingsMenuBinding is discarded.
                                                                                                                                                                                null
                                                                                                                                                                            } else {
                                                                                                                                                                                // Forty-first lookup, untyped and started from
                                                                                                                                                                                // sideMenu.
                                                                                                                                                                                val viewDivider =
                                                                                                                                                                                    ViewFinder.findChild(
                                                                                                                                                                                        sideMenu,
                                                                                                                                                                                        R.id.viewDivider,
                                                                                                                                                                                    )
                                                                                                                                                                                // Any view class passes this check, because no cast
                                                                                                                                                                                // was applied.
                                                                                                                                                                                if (viewDivider ==
                                                                                                                                                                                    null
                                                                                                                                                                                ) {
                                                                                                                                                                                    // Reports <package>:id/viewDivider.
                                                                                                                                                                                    ErrorReporter.report(
                                                                                                                                                                                        "Missing required view with ID: " +
                                                                                                                                                                                            sideMenu.resources.getResourceName(
                                                                                                                                                                                                R.id.viewDivider,
                                                                                                                                                                                            ),
                                                                                                                                                                                    )
                                                                                                                                                                                    // 3 lookups are skipped: viewDivider2,
                                                                                                                                                                                    // textViewRegion and toolbar.
                                                                                                                                                                                    null
                                                                                                                                                                                } else {
                                                                                                                                                                                    // Forty-second lookup and the last one before
                                                                                                                                                                                    // SideMenuBinding is built, again untyped.
                                                                                                                                                                                    val viewDivider2 =
                                                                                                                                                                                        ViewFinder.findChild(
                                                                                                                                                                                            sideMenu,
                                                                                                                                                                                            R.id.viewDivider2,
                                                                                                                                                                                        )
                                                                                                                                                                                    // Like viewDivider, only absence fails this step.
                                                                                                                                                                                    if (viewDivider2 ==
                                                                                                                                                                                        null
                                                                                                                                                                                    ) {
                                                                                                                                                                                        // Reports <package>:id/viewDivider2.
                                                                                                                                                                                        ErrorReporter.report(
                                                                                                                                                                                            "Missing required view with ID: " +
                                                                                                                                                                                                sideMenu.resources.getResourceName(
                                                                                                                                                                                                    R.id.viewDivider2,
                                                                                                                                                                                                ),
                                                                                                                                                                                        )
                                                                                                                                                                                        // The 2 root-level lookups, textViewRegion and
                                                                                                                                                                                        // toolbar, are skipped. Neither sub-binding reaches
                                                                                                                                                                                        // the result.
                                                                                                                                                                                        null
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // Built only after all nineteen sideMenu searches
                                                                                                                                                                                        // pass. It holds sixteen values: the side menu as a
                                                                                                                                                                                        // ScrollView plus fifteen TextViews. sideMenu is
                                                                                                                                                                                        // cast without a check, so a side menu of another
                                                                                                                                                                                        // class throws ClassCastException here rather than
                                                                                                                                                                                        // being reported.
                                                                                                                                                                                        val sideMenuBinding =
                                                                                                                                                                                            SideMenuBinding(
                                                                                                                                                                                                sideMenu as ScrollView,
                                                                                                                                                                                                drawerViewSettings,
                                                                                                                                                                                                textViewAccount,
                                                                                                                                                                                                textViewAccountMenu,
                                                                                                                                                                                                textViewDocumentation,
                                                                                                                                                                                                textViewFeedback,
                                                                                                                                                                                                textViewHelpAndSupport,
                                                                                                                                                                                                textViewKiroCliDemo,
                                                                                                                                                                                                textViewLegal,
                                                                                                                                                                                                textViewPortal,
                                                                                                                                                                                                textViewSignOut,
                                                                                                                                                                                                textViewSwitchIdentity,
                                                                                                                                                                                                textViewSwitchRole,
                                                                                                                                                                                                textViewUser,
                                                                                                                                                                                                textViewVersion,
                                                                                                                                                                                                textViewWhichNav,
                                                                                                                                                                                            )
                                                                                                                                                                                        // Forty-third lookup, back at the root view rather
                                                                                                                                                                                        // than either menu. textViewRegion becomes the
                                                                                                                                                                                        // sixteenth and last NavigationDrawerBinding
                                                                                                                                                                                        // argument.
                                                                                                                                                                                        val textViewRegion =
                                                                                                                                                                                            ViewFinder.findChild(
                                                                                                                                                                                                view,
                                                                                                                                                                                                R.id.textViewRegion,
                                                                                                                                                                                            ) as TextView?
                                                                                                                                                                                        if (textViewRegion ==
                                                                                                                                                                                            null
                                                                                                                                                                                        ) {
                                                                                                                                                                                            // Reports <package>:id/textViewRegion, once more
                                                                                                                                                                                            // resolved through the root view's resources.
                                                                                                                                                                                            ErrorReporter.report(
                                                                                                                                                                                                "Missing required view with ID: " +
                                                                                                                                                                                                    view.resources.getResourceName(
                                                                                                                                                                                                        R.id.textViewRegion,
                                                                                                                                                                                                    ),
                                                                                                                                                                                            )
                                                                                                                                                                                            // Only the toolbar lookup is skipped, yet both
                                                                                                                                                                                            // sub-bindings already built are discarded and
                                                                                                                                                                                            // invoke returns null.
                                                                                                                                                                                            null
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // Forty-fourth and last lookup. The cast targets the
                                                                                                                                                                                            // androidx.appcompat Toolbar, so a platform
                                                                                                                                                                                            // android.widget.Toolbar under this id throws at the
                                                                                                                                                                                            // cast, because the two classes are unrelated.
                                                                                                                                                                                            val toolbar =
                                                                                                                                                                                                ViewFinder.findChild(
                                                                                                                                                                                                    view,
                                                                                                                                                                                                    R.id.toolbar,
                                                                                                                                                                                                ) as Toolbar?
                                                                                                                                                                                            if (toolbar ==
                                                                                                                                                                                                null
                                                                                                                                                                                            ) {
                                                                                                                                                                                                // Reports <package>:id/toolbar.
                                                                                                                                                                                                ErrorReporter.report(
                                                                                                                                                                                                    "Missing required view with ID: " +
                                                                                                                                                                                                        view.resources.getResourceName(
                                                                                                                                                                                                            R.id.toolbar,
                                                                                                                                                                                                        ),
                                                                                                                                                                                                )
                                                                                                                                                                                                // Last failure point. All 43 earlier views were
                                                                                                                                                                                                // found and both sub-bindings were built, yet invoke
                                                                                                                                                                                                // still returns null.
                                                                                                                                                                                                null
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // Takes sixteen arguments, and drawerLayout fills
                                                                                                                                                                                                // both the first and the tenth. The other fourteen
                                                                                                                                                                                                // are the views found at the root level, followed by
                                                                                                                                                                                                // settingsMenuBinding, sideMenuBinding and
                                                                                                                                                                                                // textViewRegion in that order.
                                                                                                                                                                                                val binding =
                                                                                                                                                                                                    NavigationDrawerBinding(
                                                                                                                                                                                                        drawerLayout,
                                                                                                                                                                                                        compose,
                                                                                                                                                                                                        acmaIntelligenceBanner,
                                                                                                                                                                                                        acmaIntelligenceBannerButton,
                                                                                                                                                                                                        acmaIntelligenceFabButton,
                                                                                                                                                                                                        acmaIntelligenceFabContainer,
                                                                                                                                                                                                        obnoDorButton,
                                                                                                                                                                                                        appBar,
                                                                                                                                                                                                        bottomNavigationBar,
                                                                                                                                                                                                        drawerLayout,
                                                                                                                                                                                                        imageViewExpand,
                                                                                                                                                                                                        kiroDropdownComposeView,
                                                                                                                                                                                                        navView,
                                                                                                                                                                                                        settingsMenuBinding,
                                                                                                                                                                                                        sideMenuBinding,
                                                                                                                                                                                                        textViewRegion,
                                                                                                                                                                                                    )
                                                                                                                                                                                                // The binding is the value of the innermost else
                                                                                                                                                                                                // branch. Through every enclosing if/else
                                                                                                                                                                                                // expression, it also becomes the value of the kind
                                                                                                                                                                                                // 0 branch and the return value of invoke.
                                                                                                                                                                                                binding
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Kinds 1 to 6 and the else branch differ only in the class literal passed first to
            // ViewModelResolver.resolve. Kind 1 asks for SessionViewModel.
            1 -> {
                // The store is read from the activity itself, so the lookup is tied to the
                // activity's store rather than to any fragment's.
                val viewModelStore = activity.viewModelStore
                // Supplies the activity's default CreationExtras, which view model creation can
                // read, alongside the store.
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                // The scope is fetched anew from KoinAccess on every call rather than held in a
                // field, so each resolution sees the scope as it is when invoke runs.
                val scope = KoinAccess.scopeOf(activity)
                // The fourth and sixth arguments are null in every branch. The result is returned
                // typed as Any?, so a kind 1 caller casts it to SessionViewModel.
                ViewModelResolver.resolve(
                    SessionViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    null,
                    scope,
                    null,
                )
            }

            // Kind 2 asks for IdentityListViewModel with the same three values built the same way
            // as in kind 1.
            2 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinAccess.scopeOf(activity)
                // Whatever resolve yields for IdentityListViewModel is returned unchanged as the
                // result of invoke.
                ViewModelResolver.resolve(
                    IdentityListViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    null,
                    scope,
                    null,
                )
            }

            // Kind 3 asks for AppMessageViewModel.
            3 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinAccess.scopeOf(activity)
                // The argument order matches every other view model branch: class, store, extras,
                // null, scope, null.
                ViewModelResolver.resolve(
                    AppMessageViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    null,
                    scope,
                    null,
                )
            }

            // Kind 4 asks for AppViewModel.
            4 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinAccess.scopeOf(activity)
                // As in the other branches, no null check or reporting happens here. What resolve
                // returns, or throws, passes straight to the caller.
                ViewModelResolver.resolve(
                    AppViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    null,
                    scope,
                    null,
                )
            }

            // Kind 5 asks for ObnoDorViewModel, imported from the multiplatform lib package rather
            // than from the app packages that hold the other view models.
            5 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinAccess.scopeOf(activity)
                // The same store, extras and scope as the other kinds are used, so only the class
                // literal sets which view model comes back.
                ViewModelResolver.resolve(
                    ObnoDorViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    null,
                    scope,
                    null,
                )
            }

            // Kind 6 asks for LorvoLioViewModel.
            6 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinAccess.scopeOf(activity)
                // Last numbered kind. Any value above 6 or below 0 falls through to the else
                // branch.
                ViewModelResolver.resolve(
                    LorvoLioViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    null,
                    scope,
                    null,
                )
            }

            else -> {
                // Every kind outside 0 to 6, for example 7 or -1, lands here and asks for
                // SpeechViewModel. An out-of-range kind therefore returns a view model rather than
                // failing.
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinAccess.scopeOf(activity)
                // Returns what resolve produces for SpeechViewModel. With this branch in place,
                // the when expression covers every Int.
                ViewModelResolver.resolve(
                    SpeechViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    null,
                    scope,
                    null,
                )
            }
        }
}

package app.region3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.room.util.performSuspending
import androidx.work.impl.WorkManagerImpl
import app.identity.store.IdentityRepository
import app.identity.store.loadRegions
import app.navigation2.showRegionStatus
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.MainActivity
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchWithEmptyScreens

/** The region selector as MainActivity opens it (the drawer's region items): it lists the regions that raw/region_list stores, a pick changes the current region and the app bar's region, with a change banner. */
@RunWith(RobolectricTestRunner::class)
class RegionSelectorDialogTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun launch() = launchWithEmptyScreens()

    @Test
    fun theSelectorListsTheRegionsOfTheRegionFileAndAPickBecomesTheCurrentRegion() {
        val controller = launch()
        val activity = controller.get()
        val store = GlobalContext.get().get<IdentityRepository>()

        // the launch work's region step: raw/region_list into the Region table
        runBlocking { activity.regionManager.loadRegions(activity) }
        val stored = runBlocking { performSuspending(store.regionDao.database, true, false) { loadRegions(it) } }
        // ranked in file order across the groups, a group's index as section; read back highest rank first
        assertEquals(Region("us-east-1", "US East", "N. Virginia", false, 0, 0), stored.last())
        assertEquals(Region("sa-east-1", "South America", "São Paulo", false, stored.size - 1, 8), stored.first())

        activity.showRegionSelector()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RegionSelectorDialog") as RegionSelectorDialog
        val list = dialog.viewBinding.recyclerView
        fun rowTexts() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.textViewTitle)?.text?.toString() }
        idleUntil { dialog.region_list.filterIsInstance<Region>().size == stored.size }
        shadowOf(Looper.getMainLooper()).idle()

        // every stored region listed, scrolled to the current one (us-east-1, the last row), which is checked
        assertEquals(stored, dialog.region_list.filterIsInstance<Region>())
        assertEquals(listOf("US East (Ohio)", "US East (N. Virginia)"), rowTexts().takeLast(2))
        val checked = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<android.view.View>(R.id.viewSlate)?.visibility == android.view.View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.textViewSubtitle)!!.text.toString() }
        assertEquals(listOf("us-east-1"), checked)

        val ohio = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textViewSubtitle)?.text == "us-east-2" }
        ohio.performClick()
        val appBarRegion = activity.findViewById<TextView>(R.id.textViewRegion)!!
        idleUntil { activity.regionManager.currentRegionOrDefault().id == "us-east-2" && appBarRegion.text == "Ohio" }

        assertEquals("us-east-2", activity.regionManager.currentRegionOrDefault().id)
        // the app bar shows the picked region (RegionSelectedHandler)
        assertEquals("Ohio", appBarRegion.text.toString())
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("RegionSelectorDialog")?.takeIf { it.isAdded })
        // the change banner names both regions (MainActivityHandler 6)
        assertEquals("Region changed from N. Virginia to Ohio", ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_dialog_title)?.text?.toString())
    }

    @Test
    fun theSelectorOpensAtAPickedRegion() {
        val activity = launch().get()
        val ohio = storedRegion(activity, "us-east-2")
        activity.showRegion(ohio)
        idleUntil { activity.regionManager.currentRegionOrDefault().id == "us-east-2" }
        ShadowDialog.getLatestDialog()?.dismiss()

        activity.showRegionSelector()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RegionSelectorDialog") as RegionSelectorDialog
        val list = dialog.viewBinding.recyclerView
        idleUntil { dialog.region_list.filterIsInstance<Region>().size > 1 }
        shadowOf(Looper.getMainLooper()).idle()

        // scrolled to the current region's row (RegionListUpdater 0)
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.textViewSubtitle)?.text == "us-east-2" })
    }

    /** The selector separates the region groups: a separator row stands exactly where the group changes. */
    @Test
    fun theSelectorSeparatesTheRegionGroups() {
        val (activity, dialog) = selectorShown()
        idleUntil { dialog.region_list.filterIsInstance<Region>().size > 1 }

        val rows = dialog.region_list
        rows.zipWithNext().forEachIndexed { i, (row, next) ->
            // two regions side by side are of one group
            if (row is Region && next is Region) assertEquals(rows.toString(), row.section, next.section)
            // a separator is followed by a region of another group than the one before it
            if (row !is Region) {
                assertTrue(rows.toString(), next is Region && (i == 0 || (rows[i - 1] as Region).section != next.section))
            }
        }
        assertTrue(rows.toString(), rows.map { (it as? Region)?.section }.distinct().size > 2)
    }

    @Test
    fun pickingTheRegionAlreadyShownChangesNothing() {
        val activity = launch().get()
        runBlocking { activity.regionManager.loadRegions(activity) }
        fun pick(id: String) {
            activity.showRegionSelector()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("RegionSelectorDialog") as RegionSelectorDialog
            val list = dialog.viewBinding.recyclerView
            idleUntil { dialog.region_list.any { it is Region && it.id == id } }
            list.scrollToPosition(dialog.region_list.indexOfFirst { it is Region && it.id == id })
            shadowOf(Looper.getMainLooper()).idle()
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.textViewSubtitle)?.text == id }.performClick()
            idleUntil { activity.supportFragmentManager.findFragmentByTag("RegionSelectorDialog") == null }
        }
        pick("us-east-2")
        idleUntil { activity.findViewById<TextView>(R.id.textViewRegion)!!.text == "Ohio" }
        ShadowDialog.getLatestDialog()?.dismiss()
        pick("us-east-2")
        shadowOf(Looper.getMainLooper()).idle()

        // the tap on the region already shown only records the tap (showRegionStatus): no change banner
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message_dialog_title)?.text?.toString())
    }

    @Test
    fun aDisabledOptInRegionsPickShowsItsStatusDialogAndKeepsTheCurrentRegion() {
        // Hong Kong is opt-in and DISABLED in the stand-in's APP_ID.json
        val activity = pickHongKong {}
        idleUntil { activity.supportFragmentManager.findFragmentByTag("REGION_STATUS_DIALOG")?.view != null }

        val status = activity.supportFragmentManager.findFragmentByTag("REGION_STATUS_DIALOG")!!.requireView()
        // the title and message name the picked region (region_name, region_id)
        assertEquals("Asia Pacific (Hong Kong) is not enabled", status.findViewById<TextView>(R.id.title)!!.text.toString())
        assertTrue(status.findViewById<TextView>(R.id.subtitle)!!.text.startsWith("Asia Pacific (Hong Kong) (ap-east-1) "))
        assertEquals("us-east-1", activity.regionManager.currentRegionOrDefault().id)
    }

    /** A pick of an opt-in region being enabled (Milan is INPROGRESS in the stand-in's APP_ID.json) titles its status dialog "Name (Location)". */
    @Test
    fun anInProgressOptInRegionsPickTitlesItsStatusDialogWithTheRegion() {
        val activity = launch().get()
        val milan = storedRegion(activity, "eu-south-1")
        runBlocking { showRegionStatus(activity, milan) }
        idleUntil { activity.supportFragmentManager.findFragmentByTag("REGION_STATUS_DIALOG")?.view != null }

        val status = activity.supportFragmentManager.findFragmentByTag("REGION_STATUS_DIALOG")!!.requireView()
        assertEquals("Europe (Milan) is being enabled", status.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    /** The region of that id as the app stores it, after the activity has loaded its regions. */
    private fun storedRegion(activity: MainActivity, id: String) = runBlocking {
        activity.regionManager.loadRegions(activity)
        val store = GlobalContext.get().get<IdentityRepository>()
        performSuspending(store.regionDao.database, true, false) { loadRegions(it) }.first { it.id == id }
    }

    /** The started activity with its regions loaded and the selector shown from it. */
    private fun selectorShown(): Pair<MainActivity, RegionSelectorDialog> {
        val activity = launch().get()
        runBlocking { activity.regionManager.loadRegions(activity) }
        activity.showRegionSelector()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RegionSelectorDialog") as RegionSelectorDialog
        return activity to dialog
    }

    /** The started activity's region selector, scrolled to Hong Kong (opt-in): runs [before], then taps it. */
    private fun pickHongKong(before: () -> Unit): MainActivity {
        val (activity, dialog) = selectorShown()
        val list = dialog.viewBinding.recyclerView
        idleUntil { dialog.region_list.any { it is Region && it.id == "ap-east-1" } }
        list.scrollToPosition(dialog.region_list.indexOfFirst { it is Region && it.id == "ap-east-1" })
        shadowOf(Looper.getMainLooper()).idle()
        before()
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textViewSubtitle)?.text == "ap-east-1" }.performClick()
        return activity
    }

    @Test
    fun anOptInRegionsPickWhoseStatusCannotBeFetchedShowsTheRegionStatusError() {
        // The opt-in status request finds no server
        val activity = pickHongKong { server.stop() }
        val text = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_dialog_text)?.text?.toString() }
        idleUntil { text() != null }

        assertEquals(activity.getString(R.string.region_status_error_message), text())
    }

    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheDarkThemeTheRegionNamesStandOutFromTheSelectorsBackground() {
        val (activity, dialog) = selectorShown()
        val list = dialog.viewBinding.recyclerView
        idleUntil { list.childCount > 0 }

        val name = list.getChildAt(0).findViewById<TextView>(R.id.textViewTitle)!!.currentTextColor
        // the dialog window's background as drawn
        val background = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { bitmap ->
            dialog.requireDialog().window!!.decorView.background.apply { setBounds(0, 0, 100, 100) }.draw(Canvas(bitmap))
        }.getPixel(50, 50)
        assertTrue(Math.abs(android.graphics.Color.luminance(name) - android.graphics.Color.luminance(background)) > 0.5f)
    }
}

package com.amazon.aws.console.mobile.signin.signin_native.ui

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.identity.store.IdentityRepository
import app.identity.store.countSessions
import app.identity.store.updateIdentity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.base_ui.recycler_view.ListDelegateAdapter
import com.amazon.aws.console.mobile.core.AwsPersistentPreferences
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.ui.LoginActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.StandInTest
import testsupport.advanceUntil

/** On the launcher's identity list, swiping a stored identity away and confirming deletes it. */
@RunWith(RobolectricTestRunner::class)
class IdentitySwipeDeleteTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun waitFor(condition: () -> Boolean) {
        // The swipe's animation runs on the main looper's clock
        advanceUntil(step = Duration.ofMillis(20), condition = condition)
        check(condition()) { "timed out" }
    }

    private val admin = Identity("key-1", "123456789012", "admin", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::123456789012:user/admin", 2000L)

    @Test
    fun aSwipedAndConfirmedIdentityIsGoneFromTheListAndTheStore() {
        val dev = Identity("key-2", "210987654321", "dev", null, IdentityType.Root, "eu-west-1", "arn:aws:iam::210987654321:root", 1000L)
        val store = GlobalContext.get().get<IdentityRepository>()
        val (_, adapter) = swipeAwayAndConfirm(dev)

        assertEquals(admin, adapter.getItem(0)!!.first)
        assertEquals(0, runBlocking { store.countSessions(dev.arn) })
        assertEquals(1, runBlocking { store.countSessions(admin.arn) })
    }

    /** The delete is handed on once: back from a sign-in form over the list, an identity of that ARN stored since stays. */
    @Test
    fun backToTheListDoesNotDeleteTheSwipedIdentityAgain() {
        val dev = Identity("key-2", "210987654321", "dev", null, IdentityType.Root, "eu-west-1", "arn:aws:iam::210987654321:root", 1000L,
            deviceIdentityArn = "arn:aws:notifications::210987654321:device/d2")
        val store = GlobalContext.get().get<IdentityRepository>()
        val (activity, adapter) = swipeAwayAndConfirm(dev)
        // The confirmed dialog named dev and, dev being registered for notifications, said its notifications go too
        assertEquals(activity.getString(R.string.identity_delete_message).replace("%%", "dev"),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
        runBlocking { store.updateIdentity(dev) }
        waitFor { adapter.itemCount == 2 }

        GlobalContext.get().get<identities.IdentitiesStore>().requestSignIn(IdentityType.Root)
        // The biometrics offer first, accepted
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName == "RootIAMLoginFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

        assertEquals(1, runBlocking { store.countSessions(dev.arn) })
    }

    /** A tapped row's sign-in stamp is written once: an identity picked, then deleted, stays deleted after a sign-in form and back. */
    @Test
    fun aPickedThenDeletedIdentityStaysDeletedAfterAFormAndBack() {
        val dev = Identity("key-2", "210987654321", "dev", null, IdentityType.Root, "eu-west-1", "arn:aws:iam::210987654321:root", 1000L)
        val (activity, _) = swipeAwayAndConfirm(dev) { activity, row ->
            // dev's row tapped: its sign-in form, then back to the list
            row.performClick()
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
                activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName == "RootIAMLoginFragment" }
            activity.onBackPressedDispatcher.onBackPressed()
        }
        GlobalContext.get().get<identities.IdentitiesStore>().requestSignIn(IdentityType.Root)
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName == "RootIAMLoginFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

        assertEquals(0, runBlocking { GlobalContext.get().get<IdentityRepository>().countSessions(dev.arn) })
    }

    /** The list's view gone before its roles count is read: the list's later work still runs, and the delete goes through. */
    @Test
    fun aSwipedIdentityIsDeletedAfterTheListsViewWentBeforeItsRolesCount() {
        val dev = Identity("key-2", "210987654321", "dev", null, IdentityType.Root, "eu-west-1", "arn:aws:iam::210987654321:root", 1000L)
        swipeAwayAndConfirm(dev) { activity, _ ->
            val fragments = activity.supportFragmentManager
            val away = { fragments.beginTransaction().replace(R.id.fragment_container, androidx.fragment.app.Fragment()).addToBackStack(null).commit(); fragments.executePendingTransactions() }
            away()
            // The list's view again (its identities at once, the roles count launched), gone before the launch runs
            fragments.popBackStackImmediate()
            away()
            shadowOf(Looper.getMainLooper()).idle()
            fragments.popBackStackImmediate()
        }
        assertEquals(0, runBlocking { GlobalContext.get().get<IdentityRepository>().countSessions(dev.arn) })
    }

    /** The launcher's list with admin and [dev] stored ([beforeSwipe] given its activity and [dev]'s row); [dev]'s row swiped away and the delete confirmed, until it is gone from the list. */
    private fun swipeAwayAndConfirm(dev: Identity, beforeSwipe: (LoginActivity, android.view.View) -> Unit = { _, _ -> }): Pair<LoginActivity, ListDelegateAdapter<Pair<Identity, Int>>> {
        val app = RuntimeEnvironment.getApplication()
        AwsPersistentPreferences(app).setFirstTimeUse(false)
        File(folder, "appmessaging.json").writeText("""{"messages":[]}""")
        val store = GlobalContext.get().get<IdentityRepository>()
        runBlocking { store.updateIdentity(admin); store.updateIdentity(dev) }

        val activity = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val list = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        @Suppress("UNCHECKED_CAST")
        val rowOf = { r: RecyclerView -> (0 until r.childCount).map { r.getChildAt(it) }.first { (r.adapter as ListDelegateAdapter<Pair<Identity, Int>>).getItem(r.getChildAdapterPosition(it))!!.first.arn == dev.arn } }
        waitFor { list()?.let { it.childCount == 2 && it.width > 0 } == true }
        beforeSwipe(activity, rowOf(list()!!))
        waitFor { list()?.let { it.childCount == 2 && it.width > 0 } == true }
        val recycler = list()!!
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as ListDelegateAdapter<Pair<Identity, Int>>
        val row = rowOf(recycler)

        // The start's own dialog (the rooted-device warning under Robolectric) may be up
        val before = ShadowDialog.getLatestDialog()
        // A finger drags the row to the left, over most of the list's width
        val y = row.top + row.height / 2f
        val startX = recycler.width - 10f
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) = MotionEvent.obtain(downTime, downTime + at, action, x, y, 0).also { recycler.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, startX, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, startX - step * recycler.width * 0.09f, step * 16L)
        touch(MotionEvent.ACTION_UP, startX - recycler.width * 0.9f, 176)
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { adapter.itemCount == 1 }
        return activity to adapter
    }
}

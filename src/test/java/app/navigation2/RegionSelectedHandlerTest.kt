package app.navigation2

import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import app.bootstrap.RequestMapper
import app.cookies.IdentityManager
import app.instructions.ComponentTarget
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.SerializationUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity

/** A region pick in MainActivity (RegionSelectedHandler) is kept for the current identity: applying it again brings the region back; the start shows it; layouts read it as platform:region. */
@RunWith(RobolectricTestRunner::class)
class RegionSelectedHandlerTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aPickedRegionIsTheIdentitysRegionWhenTheIdentityIsAppliedAgain() {
        val controller = launchMainActivity()
        val activity = controller.get()
        val identities = GlobalContext.get().get<IdentityManager>()
        val alice = Identity("k1", "111122223333", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 2L)
        val ohio = Region("us-east-2", "US East", "Ohio", false)
        identities.identityLiveData.value = alice

        activity.showRegion(ohio)
        val store = KMPPreferences("com.amazon.aws.console.mobile.identity")
        idleUntil { runBlocking { store.getString("${alice.arn}_region") } != null }
        // the next start's region manager begins at its default, then alice is applied
        controller.destroy()
        var applied = false
        kotlinx.coroutines.MainScope().launch {
            activity.regionManager.setCurrentRegion(Region("us-east-1", "US East", "N. Virginia", false), false)
            identities.applyIdentity(alice, null, false)
            applied = true
        }
        idleUntil { applied }

        assertEquals(ohio.copy(optIn = true), activity.regionManager.currentRegionOrDefault())
    }

    @Test
    fun theAppBarShowsTheIdentitysRestoredRegionFromTheStart() {
        RuntimeEnvironment.getApplication()
        val identities = GlobalContext.get().get<IdentityManager>()
        val alice = Identity("k1", "111122223333", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 2L)
        // alice's region from an earlier pick, restored as she signs in
        var applied = false
        CoroutineScope(Dispatchers.Main).launch {
            KMPPreferences("com.amazon.aws.console.mobile.identity").setString("${alice.arn}_region", """{"id":"us-east-2","name":"US East","location":"Ohio","optIn":false}""")
            identities.applyIdentity(alice, null, false)
            applied = true
        }
        idleUntil { applied }

        val activity = launchMainActivity().get()
        val title = activity.findViewById<TextView>(R.id.textViewRegion)!!
        idleUntil { title.text.toString() == "Ohio" }

        assertEquals("Ohio", title.text.toString())
    }

    @Test
    fun anIdentityAppliedInTheOpenAppShowsItsStoredRegionInTheAppBar() {
        val activity = launchMainActivity().get()
        val bob = Identity("k2", "111122223333", "bob", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/bob", 1L)
        val title = activity.findViewById<TextView>(R.id.textViewRegion)!!
        // a switch to bob (the identity list's pick) applies him with the region he last picked
        activity.launch {
            KMPPreferences("com.amazon.aws.console.mobile.identity").setString("${bob.arn}_region", """{"id":"eu-west-1","name":"Europe","location":"Ireland","optIn":false}""")
            GlobalContext.get().get<IdentityManager>().applyIdentity(bob, null, false)
        }
        idleUntil { title.text.toString() == "Ireland" }

        assertEquals("Ireland", title.text.toString())
    }

    @Test
    fun aPickedRegionIsTheRegionThatALayoutsTargetTakesFromThePlatformValues() {
        val activity = launchMainActivity().get()
        // a layout's target whose data request is scoped to the console's region ("platform:region")
        val target = SerializationUtils.getJson().decodeFromString(ComponentTarget.serializer(), """{"viewRequest":{"endpoint":[{"type":"fallbackValue","values":["mobile/layout"]}],"method":"GET"},
            "dataRequest":{"endpoint":[{"type":"fallbackValue","values":["mobilesdk"]}],"method":"POST","customData":{"instructions":{"region":[{"type":"path","values":["platform:region"]}]}}}}""")
        fun region() = target.morph(null, null)?.let { RequestMapper.toServicePageRequest(it) }
            ?.pageRequestCustomData?.dataRequestCustomData?.get("region")?.jsonPrimitive?.content

        activity.showRegion(Region("us-east-2", "US East", "Ohio", false))
        idleUntil { region() == "us-east-2" }

        assertEquals("us-east-2", region())
    }
}

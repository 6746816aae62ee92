package app.signin3

import acma.AuthSessionManager
import analytics.EventRecorder
import android.app.Application
import android.os.Looper
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.iam.IdentityRecord
import app.identity.store.IdentityRepository
import app.identity.store.loadPreferences
import app.identity.store.updateIdentity
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import credentials.CachedIdentity
import credentials.Session2
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import signin.SignInManager
import testsupport.consoleOnStandIn
import testsupport.idleUntil

// The identities screens' sign-in model: a picked stored identity is selected, signing out ends the identity's
// session, and a federated identity without a session resumes at its saved sign-in URL.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alice = Identity("k1", "111122223333", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)

    @Before
    fun setUp() {
        val json = Json { ignoreUnknownKeys = true }
        startKoin {
            modules(consoleOnStandIn(app, json), module {
                single { CountlyAnalytics(app) }
                single { AnalyticsManager(app, CoroutineScope(Dispatchers.Default)) } bind EventRecorder::class
                single { FennoriaStore(app, NavHeaderBinding { }) }
                single { AuthSessionManager() }
                single { SignInManager() }
                single<IdentityResolver> { IdentityManager(app, KMPPreferences("com.amazon.aws.console.mobile.identity"), json) }
                single { BiometricsManager(app, get()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun run(block: suspend () -> Unit) {
        var done = false
        CoroutineScope(Dispatchers.Main).launch { block(); done = true }
        idleUntil { done }
        check(done) { "timed out" }
    }

    @Test
    fun signOutEndsTheCurrentIdentitysSession() {
        val koin = GlobalContext.get()
        val manager = koin.get<IdentityResolver>() as IdentityManager
        val sessions = koin.get<AuthSessionManager>()
        run {
            manager.applyIdentity(alice, Session2("mbtc", "aws-creds=c"), false)
            sessions.saveSession(CachedIdentity(alice.arn, null, "aws-creds=c", "mbtc", System.currentTimeMillis()))
        }
        assertNotNull(manager.identityLiveData.value)

        run { SignInViewModel().signOut() }

        assertNull(manager.currentIdentity)
        assertNull(manager.identityLiveData.value)
        var session: CachedIdentity? = CachedIdentity("", null, "", "", 0L)
        run { session = sessions.loadSession(alice.arn) }
        assertNull(session)
    }

    @Test
    fun federatedIdentityWithoutSessionResumesAtItsSignInUrl() {
        val sso = Identity("k2", "210987654321", "sso", null, IdentityType.Federated, "eu-west-1", "arn:aws:sts::210987654321:federated", 0L)
        run { KMPPreferences("com.amazon.aws.console.mobile.identity").setString("${sso.arn}_url", "https://idp.example/start") }
        val viewModel = SignInViewModel()
        val results = mutableListOf<Any?>()
        viewModel.resultEvent.observeForever { results.add(it) }

        run { viewModel.restoreCookie(sso, null) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Pair("https://idp.example/start", sso.arn)), results)
    }

    @Test
    fun aPickedStoredIdentityIsSelected() {
        val repository = GlobalContext.get().get<IdentityRepository>()
        run { repository.updateIdentity(alice) }
        val viewModel = SignInViewModel()
        val selected = mutableListOf<Any?>()
        viewModel.restartEvent.observeForever { selected.add(it) }

        // What the identities screen runs for a tapped Root/IAM identity (IdentityListViewModel.standardEvents).
        run { VerifyIdentityLauncher(viewModel, alice, 1)() }
        var lastAccess = 0L
        val deadline = System.currentTimeMillis() + 20_000
        while (lastAccess == 0L && System.currentTimeMillis() < deadline) {
            run { lastAccess = repository.loadPreferences()!!.first { it.arn == alice.arn }.lastAccess }
        }

        assertEquals(listOf(IdentityRecord(IdentityType.IAM, alice)), selected)
        assertNotEquals(0L, lastAccess)
    }
}

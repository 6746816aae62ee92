package com.amazon.aws.console.mobile.multipass.ui

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.identity.store.loadPreferences
import com.amazon.aws.console.mobile.data.identity.IdentityRepository
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multipass.model.RootIAMNetworkingData
import identities.IdentitiesStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in identity is kept in the app's identity store; picked from the list, it starts its sign-in with its saved session. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun anIdentityPickedFromTheListStartsItsSignInWithItsSavedSession() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<fennoria.store.FennoriaStore>().aesKey = javax.crypto.KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val arn = "arn:aws:iam::123456789012:user/dev"
        koin.get<IdentityRepository>().saveIdentity(
            Identity("k1", "123456789012", "dev", null, IdentityType.IAM, "us-east-1", arn, 1L),
            RootIAMNetworkingData("aws-mbtc=abc; lang=en")
        )
        val stored = koin.get<app.identity.store.IdentityRepository>().loadPreferences()!!.single()
        assertEquals(arn, stored.arn)

        val viewModel = koin.get<LoginViewModel>()
        var picked: Identity? = null
        viewModel.rootIAMIdentitySelected.observeForever { picked = it }
        koin.get<IdentitiesStore>().signInWithIdentity(stored)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(arn, picked!!.arn)
        assertEquals("aws-mbtc=abc; lang=en", viewModel.getCookie(picked!!))
        assertEquals("abc", RootIAMNetworkingData(viewModel.getCookie(picked!!)!!).mbtc)
    }

    @Test
    fun removingAccessKeysWhenNoneAreStoredShowsNoRemovedNotice() = runBlocking {
        val viewModel = GlobalContext.get().get<LoginViewModel>()
        var removed = false
        viewModel.accessKeysRemoved.observeForever { removed = true }
        viewModel.deleteAccessKeys()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, removed)
    }
}

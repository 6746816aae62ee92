package sso.endpoint

import app.notify.TimeSource
import credentials.FederationToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class CredentialsProviderTest {

    @Before
    fun startClock() {
        startKoin { modules(module { single { TimeSource() } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun signinQueryEncodesEachValueAndIsNullOnceTheTokenExpired() {
        val provider = CredentialsProvider()
        val live = FederationToken("t o&k=n", System.currentTimeMillis() + 60_000)
        assertEquals(
            "Action=login&Issuer=Example.org&Destination=https%3A%2F%2Fconsole%2Fd%3Fa%3D1%26b%3D2&SigninToken=t+o%26k%3Dn",
            provider.createSigninUrl(live, "https://console/d?a=1&b=2"),
        )
        assertNull(provider.createSigninUrl(FederationToken("tok", System.currentTimeMillis() - 1), "https://console/d"))
    }
}

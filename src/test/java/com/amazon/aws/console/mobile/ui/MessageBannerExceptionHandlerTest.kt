package com.amazon.aws.console.mobile.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import timber.log.Timber

class MessageBannerExceptionHandlerTest {
    private val logged = mutableListOf<Pair<Throwable?, String>>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += t to message
        }
    }

    @After
    fun tearDown() = Timber.uproot(tree)

    @Test
    fun failedBannerCoroutineIsLoggedNotRethrown() = runBlocking {
        Timber.plant(tree)
        val failure = IllegalStateException("banner")
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined +
            MessageBannerExceptionHandler(CoroutineExceptionHandler))
        scope.launch { throw failure }.join()
        assertEquals(1, logged.size)
        assertSame(failure, logged[0].first)
        assertEquals(true, logged[0].second.startsWith("Unable to show Message Banner"))
    }
}

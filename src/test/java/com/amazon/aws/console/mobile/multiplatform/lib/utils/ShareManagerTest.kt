package com.amazon.aws.console.mobile.multiplatform.lib.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareManagerTest {
    private lateinit var app: Application

    @Before
    fun startContainer() {
        app = RuntimeEnvironment.getApplication()
        stopKoin()
        startKoin { modules(module { single<Context> { app } }) }
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    @Test
    fun sharedTextGoesToTheChooserAsPlainText() {
        ShareManager().shareText("https://eu-west-1.console.aws.amazon.com/go/view?arn=a")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        @Suppress("DEPRECATION")
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://eu-west-1.console.aws.amazon.com/go/view?arn=a", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}

package app.util

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.util2.MiscUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewHelpersTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun boundLabelsShowTheirTextAndHideWhenEmpty() {
        val label = TextView(ApplicationProvider.getApplicationContext<Application>())
        TextViewBinder.bind(label, "Running")
        assertEquals("Running", label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)
        TextViewBinder.bindText(label, "")
        assertEquals(View.GONE, label.visibility)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun koinHolderAndMiscUtilsResolveFromTheStartedContainer() {
        val koin = startKoin { modules(module { single { "region-us-east-1" } }) }.koin
        assertSame(koin, KoinHolder.get())
        assertEquals("region-us-east-1", MiscUtils.resolveWithType(String::class.java, KoinHolder.koin().scopeRegistry.rootScope, null, null))
    }
}

package app.config

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefStoreTest {

    @Test
    fun savedValuesAreReadBackFromTheAppPreferencesFile() {
        val context = RuntimeEnvironment.getApplication()
        val store = PrefStore(context)
        runBlocking {
            store.saveIntValue(7)
            store.saveLongValue(1234L)
            store.saveFlag(false)
        }
        val prefs = PrefStore(context).prefs
        assertEquals(7, prefs.getInt("actions_counter", -1))
        assertEquals(1234L, prefs.getLong("begin_period", -1L))
        assertFalse(prefs.getBoolean("display_for_viewing_mode_users", true))
    }
}

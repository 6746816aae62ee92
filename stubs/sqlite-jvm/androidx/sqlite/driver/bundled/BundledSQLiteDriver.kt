// Stand-in for the JVM test host (built with the tests, not into the app): sqlite-bundled's native library exists for
// Android devices only, and no registry here serves its JVM build, so under Robolectric this class (ahead of the AAR's
// on the test class path) opens the app's Room databases through the framework driver, on Robolectric's SQLite.
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.AndroidSQLiteDriver

class BundledSQLiteDriver : SQLiteDriver by AndroidSQLiteDriver()

package app.identity.store

import android.app.Application
import androidx.room.Room
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoleUpdateTaskTest {

    @Test
    fun aRoleIsStoredThenUpdatedInTheIdentityStore() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IdentityDatabase::class.java).build()
        val repository = IdentityRepository(database)
        val role = Role("ops", "arn:aws:iam::123456789012:role/Ops", "blue", "r1", 1L, "us-east-1", "Ops", "123456789012", uniqueKey = "k1")
        runBlocking {
            RoleUpdateTask(1, repository, role).run()
            assertEquals("ops", repository.getRole(role.arn)?.alias)
            RoleUpdateTask(0, repository, role.copy(alias = "operations")).run()
            assertEquals("operations", repository.getRole(role.arn)?.alias)
        }
        database.close()
    }
}

package roles

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.room.util.performSuspending
import app.identity.store.IdentityRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The roles stored for the signed-in identities. */
class RolesViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val repository: IdentityRepository by inject()

    /** How many roles are stored. */
    fun loadRoles(): LiveData<Int> = liveData {
        emit(performSuspending(repository.roleDao.database, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM role").use { statement ->
                if (statement.step()) statement.getLong(0).toInt() else 0
            }
        })
    }
}

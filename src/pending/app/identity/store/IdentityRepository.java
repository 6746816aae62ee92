package app.identity.store;

import androidx.room.w0_2;

import app.data.queries.QueryDispatcher;
import app.db.DatabaseTransactions;
import app.notifications.ui.RepositoryAction;

import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase;

import suspend.Continuation;

/**
 * Entry point to the identity store: one DAO per table plus invalidation trackers for the identity
 * and region tables.
 */
public final class IdentityRepository {
    public final IdentityDao identityDao;
    public final w0_2 identityTracker;
    public final RegionDao regionDao;
    public final w0_2 regionTracker;
    public final RoleDao roleDao;

    public IdentityRepository(IdentityDatabase identityDatabase) {
        this.identityDao = identityDatabase.identityDao();
        // Registers interest in the "identity" table so observers rerun when it changes.
        this.identityTracker = this.identityDao.database.getInvalidationTracker().c(new String[]{"identity"}, new QueryDispatcher(9));
        this.regionDao = identityDatabase.regionDao();
        this.regionTracker = this.regionDao.database.getInvalidationTracker().c(new String[]{"region"}, new QueryDispatcher(12));
        this.roleDao = identityDatabase.roleDao();
    }

    /**
     * Looks up a region by key inside a suspending database call; the two flags are passed through
     * unchanged.
     */
    public final Object findRegion(String key, Continuation continuation) {
        return DatabaseTransactions.runSuspending(this.regionDao.database, true, false, new RepositoryAction(key, 22), continuation);
    }
}

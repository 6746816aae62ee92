/*
 * Collects the three DAOs from an IdentityDatabase and exposes the identity and region lists as
 * LiveData that reruns its query when Room's invalidation tracker reports a change to the matching
 * table. Single-region lookups go through a suspending read on the region DAO's database.
 */
package app.identity.store;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;


import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase;

import kotlin.coroutines.Continuation;

public final class IdentityRepository {
    public final IdentityDao identityDao;
    public final LiveData identityTracker;
    public final RegionDao regionDao;
    public final LiveData regionTracker;
    public final RoleDao roleDao;

    public IdentityRepository(IdentityDatabase identityDatabase) {
        this.identityDao = identityDatabase.identityDao();
        // The false flag keeps the reload outside a transaction; IdentityQueries.loadIdentities
        // runs again after each invalidation while the LiveData is observed.
        this.identityTracker = this.identityDao.database.getInvalidationTracker().createLiveData(new String[]{"identity"}, false, IdentityQueries::loadIdentities);
        this.regionDao = identityDatabase.regionDao();
        this.regionTracker = this.regionDao.database.getInvalidationTracker().createLiveData(new String[]{"region"}, false, IdentityQueries::loadRegions);
        this.roleDao = identityDatabase.roleDao();
    }

    public final Object findRegion(String key, Continuation continuation) {
        // true marks the work read-only and false runs it outside a transaction; the result comes
        // back through the continuation.
        return DBUtil.performSuspending(this.regionDao.database, true, false, connection -> IdentityQueries.findRegion(connection, key), continuation);
    }
}

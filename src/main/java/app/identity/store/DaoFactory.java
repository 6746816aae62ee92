/*
 * Lazily builds one of three DAO objects over one shared generated database each time it is
 * invoked: index 0 yields an IdentityDao, 1 a RegionDao, and any other value a RoleDao.
 */
package app.identity.store;

import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory
implements Function0 {
    public final IdentityDatabase_Impl database;
    public final int index;

    public DaoFactory(IdentityDatabase_Impl identityDatabase_Impl, int index) {
        this.index = index;
        this.database = identityDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                return new RoleDao(this.database);
            }
            case 1: {
                return new RegionDao(this.database);
            }
            // Case 0 has no body, so it leaves the switch and reaches the IdentityDao return
            // below.
            case 0: 
        }
        return new IdentityDao(this.database);
    }
}

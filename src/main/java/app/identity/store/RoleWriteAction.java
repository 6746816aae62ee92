/*
 * Wraps one Role write as a function of an SQLite connection so it can be handed to code that runs
 * database work: selector 0 inserts through the DAO's inserter, and any other value passes the
 * role to its handler.
 */
package app.identity.store;

import com.amazon.aws.console.mobile.signin.identity_model.model.Role;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.sqlite.SQLiteConnection;

public final class RoleWriteAction
implements Function1 {
    public final int index;
    public final RoleDao roleDao;
    public final Role value;

    public RoleWriteAction(RoleDao roleDao, Role value, int index) {
        this.index = index;
        this.roleDao = roleDao;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be an SQLiteConnection; anything else throws ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) object;
        switch (this.index) {
            case 0: {
                this.roleDao.roleInserter.insert(connection, this.value);
                break;
            }
            default: {
                this.roleDao.roleHandler.handle(connection, this.value);
                break;
            }
        }
        // The write yields no value, so Unit is returned to satisfy Function1.
        return Unit.INSTANCE;
    }
}

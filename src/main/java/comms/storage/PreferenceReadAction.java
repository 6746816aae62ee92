/*
 * Suspend lambda that checks whether a messageInfo row with a given id and version exists,
 * querying the outbox DAO's database. create copies the repository, key and fallback into a fresh
 * instance bound to a new continuation, invoke runs that copy, and invokeSuspend performs the
 * query once and returns a Boolean.
 */
package comms.storage;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class PreferenceReadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommunicationRepository repository;
    public final String key;
    public final double fallback;
    
    public PreferenceReadAction(CommunicationRepository repository, String key, double fallback, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.key = key;
        this.fallback = fallback;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new PreferenceReadAction(this.repository,

                this.key, this.fallback, completion));
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreferenceReadAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before any database work starts.
        ResultKt.throwOnFailure(result);
        OutboxDao outboxDao = this.repository.outboxDao;
        String key = this.key;

        // The query runs synchronously on the current thread, so the caller's dispatcher decides
        // which thread waits on the database.
        Boolean value =
                (Boolean) DBUtil.performBlocking(
                outboxDao.database,
                true,
                false,
                connection -> {
                    // ChartPreferenceAction kind 3: does a messageInfo row of this id and version exist
                    SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT * FROM messageInfo WHERE id = ? AND version = ?)");
                    try {
                        statement.bindText(1, key);
                        // The field named fallback is bound as the version value.
                        statement.bindDouble(2, this.fallback);
                        // EXISTS yields one row holding 0 or 1, so a true step returns true
                        // exactly when a matching row exists.
                        return statement.step() ? (int) statement.getLong(0) != 0 : false;
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                });
        return value;
    }
}

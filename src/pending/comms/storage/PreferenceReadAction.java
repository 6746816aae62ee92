package comms.storage;

import com.amazon.aws.console.mobile.multiplatform.lib.preferences.ChartPreferenceAction;

import data.DatabaseTransactions;

import base.ResultUtils;
import base.Unit;

import continuation.impl.SuspendLambda;

import coroutines.CoroutineScope;

import continuation.Continuation;

import functions.Function2;

public final class PreferenceReadAction extends SuspendLambda implements Function2 {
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
        ResultUtils.throwOnFailure(result);
        OutboxDao outboxDao = this.repository.outboxDao;
        String key = this.key;

        Boolean value =
                (Boolean) DatabaseTransactions.performBlocking(
                outboxDao.database,
                true,
                false,
                new ChartPreferenceAction(key, this.fallback, 3));
        return value;
    }
}

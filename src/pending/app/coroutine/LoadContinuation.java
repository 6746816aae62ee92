/*
 * Stores the suspended state of ComposerUpdater.load. It keeps the resumption result, the step
 * label, and values kept across suspension points such as options, source and itemLists.
 */
package app.coroutine;

import coroutines.Continuation;

import app.registry.ItemLists;
import app.registry.Placeholder;
import app.request.Cache;

import suspend.ContinuationImpl;

import util.ComposerUpdater;

import java.util.List;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public Placeholder err;
    public int label;
    public int i;
    public int j;
    public List options;
    public Cache token;
    public LoadSource source;
    public ItemLists itemLists;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument except this continuation is null. load re-enters with this object
        // carrying its state.
        return ComposerUpdater.load(null, null, null, null, this);
    }
}

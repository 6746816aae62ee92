/*
 * A Function0 that ActionHandlerFragment uses as the source of a lazy value. Kind 0 returns the
 * owner's activity through requireActivity(), and any other kind resolves an EventRecorder from
 * the Koin root scope. Every invoke produces the value again; caching is left to the Lazy wrapper.
 */
package app.actions3;

import analytics.EventRecorder;

import app.util2.MiscUtils;

import kotlin.jvm.functions.Function0;

import app.util.KoinHolder;

public final class DependencyFactory implements Function0 {

    public final int kind;
    public final ActionHandlerFragment owner;

    public DependencyFactory(ActionHandlerFragment actionHandlerFragment, int kind) {
        this.kind = kind;
        this.owner = actionHandlerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity();
            default:
                return MiscUtils.resolveWithType(EventRecorder.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
        }
    }
}

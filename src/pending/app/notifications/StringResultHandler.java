/*
 * Callback that reacts to a string on behalf of a DeviceRegistrar. With kind 0, a present string
 * launches a SuspendStateMachine on the registrar's dispatcher, while a null string is logged and
 * Boolean.FALSE is handed to the callback. Any other kind always launches a
 * CollectSessionCoroutine with the string. Launches do not wait: invoke returns Unit at once, and
 * results travel through $callback.
 */
package app.notifications;

import app.work.SuspendStateMachine;

import concurrent.CoroutineLauncher;

import functions.Function1;

import lang.Unit;

import logging.LogFacade;

import logs.Logger2;

public final class StringResultHandler implements Function1 {
    /**
     * May be null; the null-string branch checks it before calling, and it is passed on unchanged
     * to the launched coroutines.
     */
    public final Function1 $callback;
    // 0 handles a possibly missing string, otherwise starts the session collection
    public final int kind;
    public final DeviceRegistrar this$0;

    public StringResultHandler(DeviceRegistrar registrar, Function1 function1, int i) {
        this.kind = i;
        this.this$0 = registrar;
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                if (str != null) {
                    DeviceRegistrar registrar = this.this$0;
                    CoroutineLauncher.launch(registrar.dispatcher, null, null, new SuspendStateMachine(registrar, str, this.$callback, null, 19), 3);
                } else {
                    LogFacade logger = Logger2.DEFAULT;
                    Object[] objArr = new Object[0];
                    LogFacade.log(objArr);
                    Function1 function1 = this.$callback;
                    if (function1 != null) {
                        // FALSE reports that nothing was launched for a missing string.
                        function1.invoke(Boolean.FALSE);
                    }
                }
                return Unit.INSTANCE;
            default:
                // This path has no null check, unlike kind 0, so a null string reaches the
                // coroutine as is.
                String str2 = (String) obj;
                DeviceRegistrar registrar2 = this.this$0;
                CoroutineLauncher.launch(registrar2.dispatcher, null, null, new CollectSessionCoroutine(str2, registrar2, this.$callback, null), 3);
                return Unit.INSTANCE;
        }
    }
}

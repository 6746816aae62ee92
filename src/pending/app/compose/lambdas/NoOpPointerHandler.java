/*
 * Pointer input handler that returns Unit at once without reading any event. It holds no state, so
 * the single shared INSTANCE serves every use.
 */
package app.compose.lambdas;

import app.async.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import coroutines.Continuation;

import lang.Unit;

public final class NoOpPointerHandler implements PointerInputEventHandler {

    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

}

/*
 * Runs one of several pointer-gesture routines inside a pointer-input coroutine. The integer tag
 * given at construction chooses the routine, and the second constructor argument is its subject.
 * Each branch casts the subject to the type it needs and starts a detector. If the detector
 * suspends, the suspension marker is passed back unchanged so the coroutine can resume; otherwise
 * the branch completes with Unit.
 */
package app.contextmenu;

import app.async.PointerInputScope;
import app.async.SuspendingPointerNode;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.room.g0_2;
import androidx.room.m_2;

import concurrent.CoroutineLauncher;

import core.Unit;

import coroutines.Continuation;

import functions.Action;
import functions.Callback;

import gestures.PointerLambda;
import gestures.TransformDetector;
import gestures.TransformNode;

import input.InputState;

import interaction.ClickLambda;
import interaction.ClickableNode;
import interaction.GestureLambda;
import interaction.GestureNode;
import interaction.PressLambda;

import intrinsics.CoroutineSingletons;

import menu.ContextMenuController;

import pointer.PointerGestures;
import app.altano.PointerInputKt;

import app.coroutines3.SuspendLambdaTask;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int switchingField250;
    /**
     * Its runtime type must match what the tag's branch casts to, or invoke throws
     * ClassCastException.
     */
    public final Object case250SlotCount;

    public PointerInputHandler(int switchingField250, Object case250SlotCount) {
        this.switchingField250 = switchingField250;
        this.case250SlotCount = case250SlotCount;
    }

    @Override
    public Object invoke(final PointerInputScope scope, final Continuation cont) {
        switch (this.switchingField250) {
            case 0: {
                // Tag 0 repeats the context-menu gesture lambda for every gesture, using the
                // owning ContextMenuNode.
                Object result = PointerGestures.forEachGesture(scope, new ContextMenuGestureLambda((ContextMenuNode) this.case250SlotCount, null, 0), cont);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = PointerGestures.forEachGesture(scope, new GestureLambda((GestureNode) this.case250SlotCount, null, 0), cont);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 2: {
                final ClickableNode focusable = (ClickableNode) this.case250SlotCount;
                // The long-press handler is built only while the node is enabled and has a
                // long-click action; otherwise null is passed in its place.
                final ClickLambda onLongPress = focusable.enabled && focusable.onLongClick != null ? new ClickLambda(focusable, 0) : null;
                final PressLambda onPress = new PressLambda(focusable, null);
                Object result = PointerInputKt.detectTapGestures(scope, cont, null, onLongPress, new ClickLambda(focusable, 1), onPress);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 3: {
                final PointerLambda pointerTaskB = new PointerLambda(0, null, (Callback) this.case250SlotCount);
                // This branch requires the scope itself to be a SuspendingPointerNode.
                Object result = ((SuspendingPointerNode) scope).runWithScope(pointerTaskB, cont);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 4: {
                final Action cacheTeardown = (Action) this.case250SlotCount;
                Object result = PointerInputKt.detectTapGesturesDefault(scope, null, new g0_2(6, cacheTeardown), cont, 7);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 5: {
                // Hands the input-state task to CoroutineLauncher.runScoped within this coroutine.
                Object result = CoroutineLauncher.runScoped(new SuspendLambdaTask(scope, (InputState) this.case250SlotCount, null, 19), cont);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 6: {
                final TransformNode decreaseCounter = (TransformNode) this.case250SlotCount;
                // Handler and options are read from the node once, when invoke is called, and are
                // not re-read during detection.
                Object result = TransformDetector.detect(scope, decreaseCounter.handler, decreaseCounter.options, cont);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            default: {
                // Any tag other than 0 to 6 lands here: the controller's tryShowContextMenu is
                // wrapped as a callable descriptor and called through a pointer lambda for each
                // gesture.
                m_2 descriptor = new m_2(1, (ContextMenuController) this.case250SlotCount, ContextMenuController.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 17);
                Object result = PointerGestures.forEachGesture(scope, new PointerLambda(1, null, descriptor), cont);
                Object finalResult = (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
                return (finalResult == CoroutineSingletons.COROUTINE_SUSPENDED) ? finalResult : Unit.INSTANCE;
            }
        }
    }
}

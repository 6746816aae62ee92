/*
 * Installs a suspending pointer-input delegate that runs the context-menu gesture loop for this
 * node, and forwards reset and pointer events to that delegate. It also records whether the node
 * holds focus, and reports its padding converted to whole pixels.
 */
package app.contextmenu;

import app.async.Component2;
import app.async.PointerEvent;
import app.async.PointerInputModifiers;
import app.async.SuspendingPointerNode;

import focus.FocusEventModifier;
import focus.FocusTargetModifier;
import focus.Phase2Flags;

import functions.Action;

import node.ArrayUtils;
import node.DelegatingNode;
import node.InsetConstants;
import node.PointerHandlerNode;
import node.Rects;
import node.ViewUpdater;

import unit.Density;

public final class ContextMenuNode extends DelegatingNode
        implements PointerHandlerNode, FocusTargetModifier, FocusEventModifier {

    public boolean focused;
    public Action scope;
    public final SuspendingPointerNode delegate;

    public ContextMenuNode(Action scope) {
        this.scope = scope;
        // Tag 0 makes the handler run the context-menu gesture lambda for every gesture, with this
        // node as its subject.
        SuspendingPointerNode pointerNode = PointerInputModifiers.pointerInputNode(new PointerInputHandler(0, this));
        addDelegate(pointerNode);
        this.delegate = pointerNode;
    }

    @Override
    public void onReset() { this.delegate.onReset(); }

    @Override
    public long computeSize() {
        final ArrayUtils p = ContextMenuSupport.padding;
        // The node must be attached, because the owner's density is needed to round each padding
        // side to pixels.
        Density density = ViewUpdater.requireOwner(this).density;
        int defaultValue = InsetConstants.defaultValue;
        return Rects.pack(density.roundToPx(p.start), density.roundToPx(p.top),
                density.roundToPx(p.end), density.roundToPx(p.bottom));
    }

    @Override
    public void dispatchPointer(final PointerEvent pass, final Component2 bounds, final long touchSlop) {
        this.delegate.dispatchPointer(pass, bounds, touchSlop);
    }

    @Override
    public void onFocusChanged(final Phase2Flags event) {
        this.focused = event.isFocused();
    }
}

/*
 * Renders the slot for the component id held by a TemplateReference, passing the composer and 0 as
 * the slot's changed flags. Both kind values run identical code.
 */
package app.a2ui;

public final class DeleteIdentityContinuation implements xs.p_2 {
    public final int kind;
    public final xs.q_2 slot;
    public final app.a2ui.model.TemplateReference reference;

    public DeleteIdentityContinuation(xs.q_2 slot, app.a2ui.model.TemplateReference reference, int kind) {
        this.kind = kind;
        this.slot = slot;
        this.reference = reference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        r2.l composer = (r2.l) obj;
        int changed = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    // A changed value whose low two bits equal 2 makes shouldRender false, so
                    // composerImpl.T may decline and only W() runs. Low bits of 0, 1 or 3 pass
                    // true, and bit 0 is always forwarded as forceFlag.
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceFlag, shouldRender)) {
                        String componentId = reference.componentId;
                        Integer zero = 0;
                        this.slot.invoke(componentId, composerImpl, zero);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            // This branch is identical to case 0, so kind has no effect on what is rendered.
            default:
                {
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceFlag, shouldRender)) {
                        String componentId = reference.componentId;
                        Integer zero = 0;
                        this.slot.invoke(componentId, composerImpl, zero);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }
}

/*
 * On dispose, calls release on the owner and then clears its state. kind is stored, but both
 * branches run the same two steps, so its value makes no difference here.
 */
package app.ui.actions;

public final class SpecDisposable implements r2.e0_2 {
    public final int kind;
    public final AnimationOwner owner;

    public SpecDisposable(AnimationOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                AnimationOwner owner = this.owner;
                owner.release();
                owner.state.clear();
                return;
            default:
                AnimationOwner owner2 = this.owner;
                owner2.release();
                owner2.state.clear();
                return;
        }
    }
}

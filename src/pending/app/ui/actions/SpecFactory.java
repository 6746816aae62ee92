/*
 * Invoked with one argument, which must be an r2.f0_2 or the cast throws, and is otherwise
 * ignored. Returns a new SpecDisposable for the same owner, tagged 0 when kind is 0 and 1 for any
 * other kind.
 */
package app.ui.actions;

public final class SpecFactory implements xs.l {
    public final int kind;
    public final AnimationOwner owner;

    public SpecFactory(AnimationOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                r2.f0_2 recomposeScope = (r2.f0_2) obj;
                AnimationOwner owner = this.owner;
                return new SpecDisposable(owner, 0);
            default:
                r2.f0_2 recomposeScope2 = (r2.f0_2) obj;
                AnimationOwner owner2 = this.owner;
                return new SpecDisposable(owner2, 1);
        }
    }
}

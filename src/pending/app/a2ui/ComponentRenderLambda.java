/*
 * Turns a two-argument call into a render of NavHeaderBinding or RowComponent2, selected by kind,
 * and forwards the stored index, content and label.
 */
package app.a2ui;

public final class ComponentRenderLambda implements xs.p_2 {
    public final int kind;
    public final Integer index;
    public final xs.q_2 content;
    public final String label;
    public final int changedFlags;

    public ComponentRenderLambda(Integer index, xs.q_2 content, String label, int changedFlags, int kind) {
        this.kind = kind;
        this.index = index;
        this.content = content;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        r2.l composer = (r2.l) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                {
                    // The incoming integer is only null-checked. The flags come from the stored
                    // changedFlags with its lowest bit set, passed through r2.p_2.D. Any kind
                    // other than 0 renders RowComponent2.
                    int flags = r2.p_2.D(changedFlags | 1);
                    NavHeaderBinding.render(index, content, label, composer, flags);
                    break;
                }
            default:
                {
                    int flags = r2.p_2.D(changedFlags | 1);
                    RowComponent2.render(index, content, label, composer, flags);
                    break;
                }
        }
        return is.z_2.a;
    }
}

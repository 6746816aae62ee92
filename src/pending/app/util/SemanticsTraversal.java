/*
 * Packs two floats into a long, and walks a semantics tree depth-first, reporting selected nodes
 * through a callback together with their nesting level.
 */
package app.util;

import java.util.List;

public abstract class SemanticsTraversal {
    public static final long packFloats(float x, float y) {
        // y is masked to its low 32 bits so that a negative y cannot sign-extend over x. For
        // example, x = 1.0f and y = 2.0f give 0x3F80000040000000.
        long high = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 4294967295L | high << 32;
    }

    public static final void traverseSemanticsNodes(n4.s_2 root, int pass, m4.h_2 callback) {
        t2.d_2 pending = new t2.d_2(new n4.s_2[16]);
        List layoutNodes = root.i(false, false);
        while (true) {
            pending.e(pending.x, layoutNodes);
            while (true) {
                int size = pending.x;
                if (size == 0)
                    return;

                n4.s_2 node = (n4.s_2) pending.m(size - 1);
                // Nodes for which n4.v_2.e is true, or whose props contain n4.w_2.i, drop their
                // whole subtree, because their children are never queued.
                boolean skipped = n4.v_2.e(node);
                n4.o_2 semantics = node.d;
                y0.j0_2 props = semantics.a;
                if (skipped || props.c(n4.w_2.i))
                    continue;
                
                f4.f1_2 coordinator = node.d();
                if (coordinator == null)
                    throw g0.s1_2.p("Expected semantics node to have a coordinator.");
                
                c5.k_2 bounds = ColumnLayout.c(d4.z_2.g(coordinator, true));
                if (bounds.a >= bounds.c || bounds.b >= bounds.d)
                    continue;
                
                n4.z_2 key = n4.n_2.e;
                Object keyResult = semantics.a.g(key);
                xs.p_2 clickLabel = (xs.p_2) keyResult;

                Object propResult = props.g(n4.w_2.v);
                n4.l mainLabel = (n4.l) propResult;

                // A match is reported at pass + 1, and its subtree is walked by recursion at that
                // level, so when starting from 0 a match nested inside one reported node gets 2.
                // Other nodes queue their children at the current pass.
                if (clickLabel != null && mainLabel != null && ((Number) mainLabel.b.invoke()).floatValue() > 0.0f) {
                    int childPass = 1 + pass;
                    callback.invoke(new m4.i_2(node, childPass, bounds, coordinator));
                    traverseSemanticsNodes(node, childPass, callback);
                    continue;
                }
                layoutNodes = node.i(false, false);
                break;
            }
        }
    }
}

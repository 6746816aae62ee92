package app.ui.theme;

import g3.r_2;

import is.j_2;
import is.z_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.composable.u7_2;
import app.composable.v7_2;

import app.dashboard.compose.p0_2;

import r2.l;
import r2.o_2;

import xs.p_2;

/**
 * Multiplexed callback selected by kind: 0 restarts Spacer, 1 computes sheet anchors and a target
 * value, other values run padded content.
 */
public final class SheetAnchorsLambda implements p_2 {
    public final int kind;
    public final Object state;
    public final float size;

    /**
     * This constructor always picks kind 0 and ignores changed; Spacer's restart recomputes its
     * own flags.
     */
    public SheetAnchorsLambda(r_2 modifier, float size, int changed) {
        this.kind = 0;
        this.state = modifier;
        this.size = size;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                r_2 modifier = (r_2) state;
                l composer = (l) first;
                second = (Integer) second;
                int $changed = r2.p_2.D(1);
                Spacers.Spacer(modifier, size, composer, $changed);
                return z_2.a;
            }
            case 1: {
                u7_2 sheetState = (u7_2) state;
                c5.l layout = (c5.l) first;
                float sheetHeight = c5.a_2.g(((c5.a_2) second).a);
                // Only the low 32 bits of layout.a are read as the content height; for example
                // 0x0000001E_00000190 gives 400.
                float contentHeight = (int) (layout.a & 0xffffffffL);
                Map<v7_2, Float> anchors = new LinkedHashMap<>();
                boolean skipPartiallyExpanded = sheetState.a;

                // The partial anchor sits size above the sheet bottom; for example a height of 800
                // and a size of 56 give 744.
                if (!skipPartiallyExpanded) {
                    anchors.put(v7_2.PartiallyExpanded, sheetHeight - size);
                }
                // Hidden is added when content has no height or when sheetState.c_3 is false, so
                // an empty sheet always has at least this anchor.
                if (contentHeight == 0.0f || !sheetState.c_3) {
                    anchors.put(v7_2.Hidden, sheetHeight);
                }
                // Expanded aligns the content top to the bottom; for example 800 minus 400 gives
                // 400. It is skipped at zero height so that it does not coincide with Hidden.
                if (contentHeight > 0.0f) {
                    anchors.put(v7_2.Expanded, sheetHeight - contentHeight);
                }

                p0_2 anchorMap = new p0_2(anchors);
                v7_2 currentValue = (v7_2) sheetState.e.d.getValue();
                v7_2 targetValue;

                // The target falls back through the anchors that do exist, so it never names one
                // that is missing, except when the current value is kept.
                switch (currentValue.ordinal()) {
                    case 0:
                        targetValue = anchors.containsKey(v7_2.Hidden) ? v7_2.Hidden : currentValue;
                        break;
                    case 1:
                        targetValue = anchors.containsKey(v7_2.Expanded)
                                ? v7_2.Expanded
                                : v7_2.Hidden;
                        break;
                    case 2:
                        if (anchors.containsKey(v7_2.PartiallyExpanded)) {
                            targetValue = v7_2.PartiallyExpanded;
                        } else if (anchors.containsKey(v7_2.Expanded)) {
                            targetValue = v7_2.Expanded;
                        } else {
                            targetValue = anchors.containsKey(v7_2.Hidden) ? v7_2.Hidden : currentValue;
                        }
                        break;
                    default:
                        // Any ordinal beyond the three handled cases is rejected, and no pair is
                        // returned.
                        t9.d_2.m();
                        return null;
                }
                return new j_2(anchorMap, targetValue);
            }
            default: {
                z2.c content = (z2.c) state;
                l composer = (l) first;
                int changed = (Integer) second;
                // The content is skipped only when the low two flag bits equal 2 and the composer
                // allows skipping.
                boolean skippable = (changed & 3) != 2;
                int changedBit = changed & 1;
                o_2 impl = (o_2) composer;
                if (impl.T(changedBit, skippable)) {
                    // Bottom padding equals size; the other three sides are zero.
                    content.invoke(j1.e_2.g(0.0f, 0.0f, 0.0f, size, 7), impl, 0);
                } else {
                    impl.W();
                }
                return z_2.a;
            }
        }
    }

    public SheetAnchorsLambda(Object state, float size, int kind) {
        this.kind = kind;
        this.state = state;
        this.size = size;
    }
}

/*
 * Acts as one Function2 with three behaviours chosen by kind. Kind 0 replays Spacers.Spacer when
 * its restart scope runs again. Kind 1 turns a sheet state and two measured sizes into draggable
 * anchors, plus the value the sheet should move to. Any other kind runs a stored composable
 * content lambda with padding built from size. The state field holds a different type for each
 * kind, and each branch casts it to the type it expects.
 */
package app.ui.theme;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.internal.AnchoredDraggableKt;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Pair;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class SheetAnchorsLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the content case.
     */
    public final int kind;
    public final Object state;
    public final float size;

    /**
     * Spacers.Spacer uses this constructor for its restart scope. It always sets kind 0 and drops
     * changed, so the replay in invoke builds its flags from 1 alone.
     */
    public SheetAnchorsLambda(Modifier modifier, float size, int changed) {
        this.kind = 0;
        this.state = modifier;
        this.size = size;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) state;
                Composer composer = (Composer) first;
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Spacers.Spacer(modifier, size, composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                SheetState sheetState = (SheetState) state;
                Object contentSize = first;
                float sheetHeight = SheetLayoutsKt.sheetMaxHeight(second);
                // Only the low 32 bits of the packed size are read as the content height; for example
                // 0x0000001E_00000190 gives 400.
                float contentHeight = SheetLayoutsKt.sheetContentHeight(contentSize);
                // LinkedHashMap keeps insertion order, so the anchors that are present reach the
                // DraggableAnchors builder as PartiallyExpanded, Hidden, Expanded.
                Map<SheetValue, Float> anchors = new LinkedHashMap<>();
                boolean skipPartiallyExpanded = sheetState.getSkipPartiallyExpanded$material3_release();

                // Take sheetHeight 800, size 56 and contentHeight 400, with neither skip flag set:
                // the anchors are PartiallyExpanded 744, Hidden 800 and Expanded 400.
                if (!skipPartiallyExpanded) {
                    anchors.put(SheetValue.PartiallyExpanded, sheetHeight - size);
                }
                // Hidden is added when content has no height or when skipHiddenState is false, so
                // an empty sheet always has at least this anchor.
                if (contentHeight == 0.0f || !sheetState.getSkipHiddenState$material3_release()) {
                    anchors.put(SheetValue.Hidden, sheetHeight);
                }
                // A zero-height sheet gets no Expanded anchor, so only Hidden and, when not
                // skipped, PartiallyExpanded remain.
                if (contentHeight > 0.0f) {
                    anchors.put(SheetValue.Expanded, sheetHeight - contentHeight);
                }

                DraggableAnchors<SheetValue> anchorMap = AnchoredDraggableKt.DraggableAnchors(config -> { for (Map.Entry<SheetValue, Float> anchor : anchors.entrySet()) config.at(anchor.getKey(), anchor.getValue()); return Unit.INSTANCE; });
                SheetValue currentValue = sheetState.getCurrentValue();
                SheetValue targetValue;

                // The branch goes by the ordinal of the current value. Ordinal 0 moves to Hidden
                // if that anchor exists and otherwise stays. Ordinal 1 moves to Expanded, or to
                // Hidden when Expanded is absent. Ordinal 2 tries PartiallyExpanded, then
                // Expanded, then Hidden, and only then stays.
                switch (currentValue.ordinal()) {
                    case 0:
                        targetValue = anchors.containsKey(SheetValue.Hidden) ? SheetValue.Hidden : currentValue;
                        break;
                    case 1:
                        targetValue = anchors.containsKey(SheetValue.Expanded)
                                ? SheetValue.Expanded
                                : SheetValue.Hidden;
                        break;
                    case 2:
                        // For example, with skipPartiallyExpanded true and content height 400, a
                        // current value of ordinal 2 finds no PartiallyExpanded anchor and targets
                        // Expanded.
                        if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                            targetValue = SheetValue.PartiallyExpanded;
                        } else if (anchors.containsKey(SheetValue.Expanded)) {
                            targetValue = SheetValue.Expanded;
                        } else {
                            targetValue = anchors.containsKey(SheetValue.Hidden) ? SheetValue.Hidden : currentValue;
                        }
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // The anchors and the chosen target go back together; nothing here stores them on
                // the sheet state.
                return new Pair<>(anchorMap, targetValue);
            }
            default: {
                ComposableLambda content = (ComposableLambda) state;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Skipping is possible only when the low two bits of changed are exactly 2. Bit 0
                // is also passed to shouldExecute.
                boolean skippable = (changed & 3) != 2;
                int changedBit = changed & 1;
                Composer impl = composer;
                if (impl.shouldExecute(skippable, changedBit)) {
                    // The content gets sheetPadding with size as the fourth argument and zeros
                    // elsewhere, and is called with changed flags 0.
                    content.invoke(SheetLayoutsKt.sheetPadding(0.0f, 0.0f, 0.0f, size), impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The caller picks kind, and state must match it: a Modifier for 0, a SheetState for 1, a
     * ComposableLambda otherwise.
     */
    public SheetAnchorsLambda(Object state, float size, int kind) {
        this.kind = kind;
        this.state = state;
        this.size = size;
    }
}

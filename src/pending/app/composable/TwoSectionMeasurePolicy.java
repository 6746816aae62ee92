/*
 * Layout policy for two child groups. It measures every child with the incoming constraints and
 * builds the width from the widest first-group child, the spacing, the inset and the widest
 * second-group child. The height comes from the second group alone. Between measure passes it
 * keeps an offset: the first pass records it, and later passes launch an animation toward the new
 * value in the given coroutine scope. Placement is delegated to TwoSectionMeasurePolicyPlacement,
 * which receives both measured lists, the target offset, the height and this policy.
 */
package app.composable;

import app.ui.actions.AnimatableVector;
import app.ui.actions.SpringSpecProvider;
import app.ui.actions.VectorConverters;
import app.ui.lambdas.MeasureContext;
import app.ui.lambdas.MeasurePolicy;
import app.ui.lambdas.MeasureResult;
import app.ui.lambdas.MeasureScope;
import app.ui.lambdas.MeasuredSize;
import j1.TwoSectionMeasurePolicyPlacement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import js.EmptyMap;
import qt.CoroutineScope;
import qt.Launcher;

/**
 * Measures two groups of children and animates the offset that is used when the first group is empty.
 */
public final class TwoSectionMeasurePolicy implements MeasurePolicy {
  public final SpringSpecProvider indicatorState;
  public final CoroutineScope scope;
  /**
   * Written only on the first pass; after that it serves just as the animation's start value.
   */
  public Integer lastOffset;
  /**
   * Created lazily on the second measure pass, starting from lastOffset, and reused afterwards.
   */
  public AnimatableVector offsetAnimatable;

  public TwoSectionMeasurePolicy(CoroutineScope coroutineScope, SpringSpecProvider springSpecProvider) {
    this.scope = coroutineScope;
    this.indicatorState = springSpecProvider;
  }

  @Override
  public final MeasureResult measure(MeasureContext measureContext, List list, long j) {
    // The children list must be an ArrayList with at least two entries, each a list of
    // measurables, or the cast or get throws.
    ArrayList sections = (ArrayList) list;
    List maxOf = (List) sections.get(0);
    List list2 = (List) sections.get(1);

        // Measure first section and find its widest child
        ArrayList<MeasuredSize> list4 = new ArrayList<>(maxOf.size());
        Iterator it = maxOf.iterator();
        while (it.hasNext()) {
            list4.add(((MeasureScope) it.next()).measure(j));
        }
        Iterator listIterator = list4.listIterator();
        MeasuredSize measuredSize = listIterator.hasNext() ? (MeasuredSize) listIterator.next() : null;
        // Stays 0 when the first group is empty, and that zero is what later triggers the nonzero
        // offset.
        int measuredWidth = 0;
        if (measuredSize != null) {
            int measuredWidth2 = measuredSize.measuredWidth;
            while (listIterator.hasNext()) {
                MeasuredSize measuredSize2 = (MeasuredSize) listIterator.next();
                int measuredWidth3 = measuredSize2.measuredWidth;
                if (measuredWidth2 < measuredWidth3) {
                    measuredSize = measuredSize2;
                    measuredWidth2 = measuredWidth3;
                }
            }
        }
        MeasuredSize measuredSize3 = measuredSize;
        if (measuredSize3 != null) {
            measuredWidth = measuredSize3.measuredWidth;
        }

        // Measure second section and find its max dimensions
        ArrayList<MeasuredSize> list5 = new ArrayList<>(list2.size());
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            list5.add(((MeasureScope) it2.next()).measure(j));
        }
        Iterator listIterator2 = list5.listIterator();
        MeasuredSize measuredSize4 = listIterator2.hasNext() ? (MeasuredSize) listIterator2.next() : null;
        if (measuredSize4 != null) {
            int measuredWidth4 = measuredSize4.measuredWidth;
            while (listIterator2.hasNext()) {
                MeasuredSize next = (MeasuredSize) listIterator2.next();
                int measuredWidth5 = next.measuredWidth;
                if (measuredWidth4 < measuredWidth5) {
                    measuredSize4 = next;
                    measuredWidth4 = measuredWidth5;
                }
            }
        }
        MeasuredSize measuredSize5 = measuredSize4;
        // Null when the second group is empty, in which case it adds nothing to the width below.
        Integer valueOf = measuredSize5 != null ? Integer.valueOf(measuredSize5.measuredWidth) : null;
        Iterator listIterator3 = list5.listIterator();
        MeasuredSize measuredSize6 = listIterator3.hasNext() ? (MeasuredSize) listIterator3.next() : null;
        // Height of the tallest second-group child; the first group's heights never affect the
        // layout height.
        int i3 = 0;
      if(measuredSize6 != null)
      {
        int measuredHeight2 = measuredSize6.measuredHeight;
        while (listIterator3.hasNext()) {
          MeasuredSize measuredSize7 = (MeasuredSize) listIterator3.next();
          int measuredHeight3 = measuredSize7.measuredHeight;
          if (measuredHeight2 < measuredHeight3) {
            measuredSize6 = measuredSize7;
            measuredHeight2 = measuredHeight3;
          }
        }
      }

      MeasuredSize measuredSize8 = measuredSize6;
        if (measuredSize8 != null) {
            i3 = measuredSize8.measuredHeight;
        }

        // Calculate final dimensions
      float f = MeasureSpacing.spacing;
      int i5 = measureContext.roundToPx(f);

      float f2 = MeasureInset.inset;
      // For example, spacing 12 px, a widest first child of 40 px, inset 8 px and a widest second
      // child of 100 px give max(12, 40) + 8 + 100 = 148 px. With an empty first group the width
      // is 12 + 8 + 100 = 120.
      int i4 = Math.max(i5, measuredWidth) + measureContext.roundToPx(f2);

      int intValue = i4 + (valueOf != null ? valueOf.intValue() : 0);

      int i = 0;
      // The offset is nonzero only when the first group has no width. For example, spacing 12 px
      // and inset 9 px give -(21) / 2 = -10, since Java integer division truncates toward zero.
      if (measuredWidth == 0) {
          int gap = measureContext.roundToPx(f);
          i = -(measureContext.roundToPx(f2) + gap) / 2;
      }

      Integer num = this.lastOffset;
      // The first pass only records the offset and starts no animation.
      if (num == null) {
          this.lastOffset = Integer.valueOf(i);
      } else {
          AnimatableVector animatableVector = this.offsetAnimatable;
          if (animatableVector == null) {
              AnimatableVector animatableVector2 = new AnimatableVector(num, VectorConverters.IntToVector, null, 12);
              this.offsetAnimatable = animatableVector2;
              animatableVector = animatableVector2;
          }
          // An animation is launched only when the animatable's current value differs from the
          // target; OffsetAnimationAction receives the animatable, the target and this policy.
          if (((Number) animatableVector.valueState.getValue()).intValue() != i) {
              Launcher.launchBackground(this.scope, null, null, new OffsetAnimationAction(animatableVector, i, this, null), 3
  );
          }
      }

      // Create layout
      TwoSectionMeasurePolicyPlacement measurePolicyPlacement = new TwoSectionMeasurePolicyPlacement(list4, measureContext, this, i, list5, i3);
      // The empty map means the layout reports no alignment lines.
      return measureContext.layout(intValue, i3, EmptyMap.INSTANCE, measurePolicyPlacement
    );
  }

}

/*
 * Holds one untyped target and a variant. On invoke it casts the target to the type the chosen
 * handler expects and forwards it with the two call arguments. Seven handlers are reachable. If
 * the variant and the target's type do not match, the cast throws ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized;
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent;

import kotlin.jvm.functions.Function2;

public final class ComponentSlotLambda implements Function2 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  /**
   * Its runtime type must match the variant: Function2 for 0, Localized for 1, ModalActionOption
   * for 2, xd.a_2 for 3, RowStatisticGridComponent for 4, SectionHeaderComponent for 5, and
   * TextViewComponent otherwise.
   */
  public final Object target;

  public ComponentSlotLambda(int variant, Object target) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        return ACMACardsKt.renderCardSlot((Function2) this.target, (r2.l) obj, (Integer) obj2);
      case 1:
        return ACMAMenuSelectorKt.renderLocalizedLabel((Localized) this.target, (r2.l) obj, (Integer) obj2);
      case 2:
        return ButtonUIKt.optionLabel((ModalActionOption) this.target, (r2.l) obj, (Integer) obj2);
      case 3:
        // Unlike every other case, this one casts the call arguments to oh.a_2 and String rather
        // than r2.l and Integer.
        return MultiSelectUIKt.onActionTriggered((xd.a_2) this.target, (oh.a_2) obj, (String) obj2);
      case 4:
        return RowStatisticGridUIKt.renderChildrenGrid((RowStatisticGridComponent) this.target, (r2.l) obj, (Integer) obj2);
      case 5:
        return SectionHeaderUIKt.buildSectionHeader((SectionHeaderComponent) this.target, (r2.l) obj, (Integer) obj2);
      default:
        return TextViewUIKt.renderPlaceholder((TextViewComponent) this.target, (r2.l) obj, (Integer) obj2);
    }
  }
}

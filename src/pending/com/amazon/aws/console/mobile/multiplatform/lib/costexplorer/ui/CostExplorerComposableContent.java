/*
 * Packs the arguments of one of eleven composable calls into six Object slots and an int, so a
 * single class can serve as the Function2 content a Composer invokes with itself and a
 * changed-flags int. The int kind, fixed by whichever constructor was used, decides how the slots
 * are cast and which composable receives them. Kinds 0, 1 and 6 read the incoming flags, while the
 * other eight discard them and pass flags built from intArg or from a constant. Each specialised
 * constructor stores its parameters in the slots its branch reads, so a constructor and its branch
 * must change together.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.p1_2;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent;

import app.ui.components.n2_2;

import app.util.ad;

import g3.r_2;

import j1.s0_2;
import j1.w2_2;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.composable.da_2;
import app.composable.fa_2;
import app.composable.n9_2;
import app.composable.x6_2;

// Composable content holding six captured values and one int; kind selects the composable that is called.
public final class CostExplorerComposableContent implements Function2 {
    /**
     * Values 0 to 9 select their own branches; 10 and any other value reach the default branch,
     * which calls lambda6.a.
     */
    public final int kind;
    public final Object fifth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object sixth;
    /**
     * Extra int for the callee: a leading argument in kinds 0, 1, 2, 6 and 7, and the source of
     * the changed flags in kinds 3, 4, 5, 8, 9 and 10.
     */
    public final int intArg;

    /**
     * General constructor that takes kind from the caller; it is the only way to build kinds 0, 1,
     * 4, 8 and 9, whose slots are read in first-to-sixth order.
     */
    public CostExplorerComposableContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int intArg, int kind) {
        this.kind = kind;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CostExplorerViewModel.SectionState sectionState = (CostExplorerViewModel.SectionState) this.first;
                String str = (String) this.second;
                Set set = (Set) this.third;
                Function1 listener = (Function1) this.fourth;
                Function2 handler = (Function2) this.fifth;
                Function0 action = (Function0) this.sixth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kinds 0 and 1 pass both intArg and the invocation's own flags on unchanged,
                // leaving all flag handling to the callee.
                return CostFilterSectionKt.u(sectionState, str, set, listener, handler, action, this.intArg, composer, intValue);
            case 1:
                InteractionComponent.ResourceList resourceList = (InteractionComponent.ResourceList) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                Function1 listener2 = (Function1) this.fourth;
                Function1 listener3 = (Function1) this.fifth;
                Function0 action2 = (Function0) this.sixth;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ChatComponentsKt.L0(resourceList, str2, str3, listener2, listener3, action2, this.intArg, composer2, intValue2);
            case 2:
                Function2 handler2 = (Function2) this.fifth;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.first;
                ComposableLambdaImpl lambda2 = (ComposableLambdaImpl) this.second;
                Function2 handler3 = (Function2) this.third;
                w2_2 layoutValue = (w2_2) this.fourth;
                Function2 handler4 = (Function2) this.sixth;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags here come from a fixed constant rather than from intArg, which instead
                // becomes the first argument of n2_2.c.
                n2_2.c(this.intArg, handler2, lambda, lambda2, handler3, layoutValue, handler4, composer3, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) this.second;
                sv.a_2 model = (sv.a_2) this.first;
                q4.r0_2 stateValue = (q4.r0_2) this.third;
                r_2 modifier = (r_2) this.fourth;
                com.google.android.gms.common.internal.z_2 helper = (com.google.android.gms.common.internal.z_2) this.fifth;
                p1_2 owner = (p1_2) this.sixth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // intArg | 1 sets bit 0 before the conversion; for example intArg 6 becomes 7,
                // while intArg 7 stays 7.
                ad.b(str4, model, stateValue, modifier, helper, owner, composer4, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 4:
                r_2 modifier2 = (r_2) this.first;
                j1.h_2 arrangement = (j1.h_2) this.second;
                j1.j_2 verticalArrangement = (j1.j_2) this.third;
                g3.i_2 alignment = (g3.i_2) this.fourth;
                s0_2 spacing = (s0_2) this.fifth;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.sixth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag rule as kind 3, and the six slots are passed in slot order from first
                // to sixth.
                j1.e_2.c(modifier2, arrangement, verticalArrangement, alignment, spacing, content, composer5, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 5:
                LabelComponent labelComponent = (LabelComponent) this.first;
                xd.a_2 actionHandler = (xd.a_2) this.third;
                String str5 = (String) this.second;
                com.amazon.aws.console.mobile.miroza_aws.components.g0_2 componentConfig = (com.amazon.aws.console.mobile.miroza_aws.components.g0_2) this.fourth;
                b5.k_2 resource = (b5.k_2) this.fifth;
                kb.l0_2 labelState = (kb.l0_2) this.sixth;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second and third slots are passed swapped relative to slot order: third, the
                // xd.a_2 handler, comes before second, the string.
                kb.i0_2.b(labelComponent, actionHandler, str5, componentConfig, resource, labelState, composer6, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 6:
                Function2 handler5 = (Function2) this.fifth;
                ComposableLambdaImpl lambda3 = (ComposableLambdaImpl) this.first;
                Function2 handler6 = (Function2) this.second;
                Function2 handler7 = (Function2) this.third;
                o2.s0_2 slotValue = (o2.s0_2) this.fourth;
                Function2 handler8 = (Function2) this.sixth;
                Composer composer7 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Kind 6 reads the incoming flags: changed is false only when the low two bits
                // equal 2, and flag keeps bit 0. For example, 2 gives changed false and flag 0,
                // while 3 gives changed true and flag 1.
                boolean changed = (intValue3 & 3) != 2;
                int flag = intValue3 & 1;
                // This cast needs the concrete ComposerImpl, so any other Composer implementation
                // throws ClassCastException.
                ComposerImpl composerImpl = (ComposerImpl) composer7;
                // When T returns true, x6_2.b is called with flags 0; otherwise only W is called
                // and nothing else is passed on.
                if (composerImpl.T(flag, changed)) {
                    x6_2.b(this.intArg, handler5, lambda3, handler6, handler7, slotValue, handler8, composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            case 7:
                Function2 handler9 = (Function2) this.fifth;
                ComposableLambdaImpl lambda4 = (ComposableLambdaImpl) this.first;
                Function2 handler10 = (Function2) this.second;
                Function2 handler11 = (Function2) this.third;
                w2_2 layoutValue2 = (w2_2) this.fourth;
                Function2 handler12 = (Function2) this.sixth;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same callee as kind 6, but with a w2_2 value in the fourth slot, no T check, and
                // flags built from the constant 1.
                x6_2.b(this.intArg, handler9, lambda4, handler10, handler11, layoutValue2, handler12, composer8, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).getClass();
                // Casts all six slots inline and uses the intArg | 1 flag rule of kinds 3 to 5;
                // the fifth and sixth slots are both r1.e_2.
                da_2.i((r_2) this.first, (fa_2) this.second, (n9_2) this.third, (d4.t0_2) this.fourth, (r1.e_2) this.fifth, (r1.e_2) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 9:
                ComposableLambdaImpl lambda5 = (ComposableLambdaImpl) this.first;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike kinds 3, 4, 5 and 8, bit 0 is set after updateChangedFlags rather than
                // before, and the five remaining slots are passed to d without casts.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.intArg) | 1;
                lambda5.d(this.second, this.third, this.fourth, this.fifth, this.sixth, composer9, flags);
                return Unit.INSTANCE;
            default:
                ComposableLambdaImpl lambda6 = (ComposableLambdaImpl) this.first;
                // Only the third slot is cast, to Boolean; the other captured values reach a
                // untyped.
                Boolean bool = (Boolean) this.third;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.intArg) | 1;
                lambda6.a(this.second, bool, this.fourth, this.fifth, this.sixth, composer10, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 10, the default branch, and types third as Boolean because that branch casts it.
     */
    public CostExplorerComposableContent(ComposableLambdaImpl lambda, Object second, Boolean third, Object fourth, Object fifth, Object sixth, int intArg) {
        this.kind = 10;
        this.first = lambda;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.intArg = intArg;
    }

    /**
     * Fixes kind 6; parameters are listed in the order x6_2.b receives them, which is why fifth
     * comes right after intArg.
     */
    public CostExplorerComposableContent(int intArg, Function2 fifth, ComposableLambdaImpl lambda, Function2 second, Function2 third, o2.s0_2 fourth, Function2 sixth) {
        this.kind = 6;
        this.intArg = intArg;
        this.fifth = fifth;
        this.first = lambda;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    /**
     * Fixes kind 5; parameter order matches kb.i0_2.b, which is why third comes before second
     * here.
     */
    public CostExplorerComposableContent(LabelComponent component, xd.a_2 third, String second,
            com.amazon.aws.console.mobile.miroza_aws.components.g0_2 fourth, b5.k_2 fifth, kb.l0_2 sixth, int intArg) {
        this.kind = 5;
        this.first = component;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.intArg = intArg;
    }

    /**
     * Fixes kind 3; parameter order matches ad.b, with the string first but stored in the second
     * slot.
     */
    public CostExplorerComposableContent(String second, sv.a_2 first, q4.r0_2 third, r_2 fourth, com.google.android.gms.common.internal.z_2 fifth, p1_2 sixth, int intArg) {
        this.kind = 3;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.intArg = intArg;
    }

    /**
     * Takes kind from the caller for the w2_2 layouts read by kinds 2 and 7, in the parameter
     * order of n2_2.c and x6_2.b. For kind 2 the second argument must also be a
     * ComposableLambdaImpl, since that branch casts it so.
     */
    public CostExplorerComposableContent(int intArg, Function2 fifth, ComposableLambdaImpl lambda, Function2 second, Function2 third, w2_2 fourth, Function2 sixth, int ignored, int kind) {
        this.kind = kind;
        this.intArg = intArg;
        this.fifth = fifth;
        this.first = lambda;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
    }
}

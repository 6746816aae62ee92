/*
 * Bundles the 38 values that two nested content bodies of the redesigned resources screen need,
 * and replays them through a three-argument invoke. Kind 0, built by the first constructor,
 * receives a u1_2 padding and forwards the captured values plus its three arguments to a
 * RedesignedResourcesContent body. Kind 1, built by the second constructor, receives a j1.t_2
 * scope and forwards the same values, in a different order, to a tryQueryingBarSection body. Both
 * constructors fill every field, so the constructor that was called decides both the kind and the
 * argument order that invoke uses.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import j1.u1_2;

import focus.m_2;

import qt.x_2;

import r2.o2_2;
import r2.v0;

public final class ResourcesScreenLambda implements xs.q_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    /**
     * Both kinds use this field. It is the first argument for kind 0 but the fifth for kind 1.
     */
    public final ResourcesViewModel resourcesViewModel;
    /**
     * The numbered state fields only name positions in this bundle. For kind 1, state1 is passed
     * ninth and state4 fifteenth, so the number does not tell where a value goes.
     */
    public final v0 state1;
    public final m_2 focusManager;
    /**
     * This is a nested class of RedesignedResourcesScreenKt, and it is passed through unchanged to
     * either body.
     */
    public final RedesignedResourcesScreenKt$RedesignedResourcesScreen$dismissKeyboardOnScroll$1$1 dismissKeyboardOnScroll;
    /**
     * Declared as o2_2, but the first constructor takes a v0 for it. That compiles only because v0
     * is assignable to o2_2, and the same is true of the other o2_2 fields.
     */
    public final o2_2 state2;
    public final FilterViewModel filterViewModel;
    /**
     * Handed to both bodies as is, and this class never inspects it.
     */
    public final String text;
    public final xs.l onAction;
    public final o2_2 state3;
    public final v0 state4;
    public final o2_2 state5;
    public final o2_2 state6;
    public final o2_2 state7;
    public final o2_2 state8;
    public final o2_2 state9;
    public final v0 state10;
    public final o2_2 state11;
    public final o2_2 state12;
    public final v0 state13;
    public final v0 state14;
    public final o2_2 state15;
    public final v0 state16;
    public final o2_2 state17;
    /**
     * Has its own l1.z_2 type and sits between state17 and state18 in both argument orders.
     */
    public final l1.z_2 listState;
    public final o2_2 state18;
    public final ResourceMetadataResolver resolver;
    public final x_2 coroutineScope;
    public final xs.p_2 content;
    /**
     * The only primitive captured, and it comes right after content in both argument orders.
     */
    public final boolean enabled;
    public final o2_2 state19;
    public final o2_2 state20;
    public final o2_2 state21;
    public final o2_2 state22;
    public final o2_2 state23;
    public final o2_2 state24;
    public final o2_2 state25;
    public final o2_2 state26;
    public final v0 state27;

    /**
     * Sets kind 0. Its parameter order matches the argument order of the kind-0 call, so a new
     * capture has to be added at the same position in both places.
     */
    public ResourcesScreenLambda(ResourcesViewModel resourcesViewModel, v0 state1, m_2 focusManager,
            RedesignedResourcesScreenKt$RedesignedResourcesScreen$dismissKeyboardOnScroll$1$1 dismissKeyboardOnScroll, v0 state2,
            FilterViewModel filterViewModel, String text, xs.l onAction, v0 state3, v0 state4, v0 state5, v0 state6, v0 state7,
            v0 state8, v0 state9, v0 state10, v0 state11, v0 state12, v0 state13, v0 state14, v0 state15, v0 state16, v0 state17,
            l1.z_2 listState, v0 state18, ResourceMetadataResolver resolver, x_2 coroutineScope, xs.p_2 content,
            boolean enabled, v0 state19, v0 state20, v0 state21, v0 state22, v0 state23, v0 state24, v0 state25, v0 state26,
            v0 state27) {
        this.kind = 0;
        this.resourcesViewModel = resourcesViewModel;
        this.state1 = state1;
        this.focusManager = focusManager;
        this.dismissKeyboardOnScroll = dismissKeyboardOnScroll;
        this.state2 = state2;
        this.filterViewModel = filterViewModel;
        this.text = text;
        this.onAction = onAction;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.state11 = state11;
        this.state12 = state12;
        this.state13 = state13;
        this.state14 = state14;
        this.state15 = state15;
        this.state16 = state16;
        this.state17 = state17;
        this.listState = listState;
        this.state18 = state18;
        this.resolver = resolver;
        this.coroutineScope = coroutineScope;
        this.content = content;
        this.enabled = enabled;
        this.state19 = state19;
        this.state20 = state20;
        this.state21 = state21;
        this.state22 = state22;
        this.state23 = state23;
        this.state24 = state24;
        this.state25 = state25;
        this.state26 = state26;
        this.state27 = state27;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 and 1 are ever stored, so the default branch is reached only by instances built
        // with the second constructor.
        switch (this.kind) {
            case 0:
                {
                    u1_2 padding = (u1_2) obj;
                    r2.l composer = (r2.l) obj2;
                    // Unboxing throws NullPointerException if obj3 is null.
                    int intValue = (Integer) obj3;
                    // Passes the captured values first and the padding, composer and int last, 41
                    // arguments in all. Adding or removing a capture shifts every later position.
                    return RedesignedResourcesScreenKt.RedesignedResourcesContent$lambda$136$lambda$135$lambda$134$lambda$133$lambda$132$lambda$131$lambda$130$lambda$129$lambda$128$lambda$127$lambda$126$lambda$125$lambda$124$lambda$123$lambda$122$lambda$121$lambda$120$lambda$119$lambda$118$lambda$117$lambda$116$lambda$115$lambda$114$lambda$113$lambda$112$lambda$111$lambda$110$lambda$109$lambda$108$lambda$107$lambda$106$lambda$105$lambda$104(
                            this.resourcesViewModel, this.state1, this.focusManager, this.dismissKeyboardOnScroll, this.state2,
                            this.filterViewModel, this.text, this.onAction, this.state3, this.state4, this.state5, this.state6,
                            this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.state13,
                            this.state14, this.state15, this.state16, this.state17, this.listState, this.state18, this.resolver,
                            this.coroutineScope, this.content, this.enabled, this.state19, this.state20, this.state21,
                            this.state22, this.state23, this.state24, this.state25, this.state26, this.state27, padding,
                            composer, intValue);
                }
            default:
                {
                    // For kind 1, the first argument is cast to j1.t_2. Passing a u1_2 padding to
                    // a kind-1 instance fails with ClassCastException.
                    j1.t_2 scope = (j1.t_2) obj;
                    r2.l composer = (r2.l) obj2;
                    int intValue = (Integer) obj3;
                    // The order here differs from kind 0. The focus manager comes first, the
                    // resources view model moves to fifth, and several states swap, such as state4
                    // after state9 and state14 after state15. Both orders still end with the scope
                    // or padding, the composer and the int.
                    return RedesignedResourcesScreenKt.tryQueryingBarSection$lambda$234$lambda$233$lambda$232$lambda$231$lambda$230$lambda$229$lambda$228$lambda$227$lambda$226$lambda$225$lambda$224$lambda$223$lambda$222$lambda$221$lambda$220$lambda$219$lambda$218$lambda$217$lambda$216$lambda$215$lambda$214$lambda$213$lambda$212$lambda$211$lambda$210$lambda$209$lambda$208$lambda$207$lambda$206(
                            this.focusManager, this.dismissKeyboardOnScroll, this.state2, this.filterViewModel,
                            this.resourcesViewModel, this.text, this.onAction, this.state3, this.state1, this.state5,
                            this.state6, this.state7, this.state8, this.state9, this.state4, this.state11, this.state12,
                            this.state10, this.state13, this.state15, this.state14, this.state17, this.listState, this.state18,
                            this.resolver, this.coroutineScope, this.content, this.enabled, this.state19, this.state20,
                            this.state21, this.state22, this.state23, this.state24, this.state25, this.state26, this.state16,
                            this.state27, scope, composer, intValue);
                }
        }
    }

    /**
     * Sets kind 1 and takes o2_2 directly for the o2_2 fields. Its parameter order follows the
     * kind-1 call, not the field numbering: for example, state1 comes ninth and state16 is next to
     * last.
     */
    public ResourcesScreenLambda(m_2 focusManager,
            RedesignedResourcesScreenKt$RedesignedResourcesScreen$dismissKeyboardOnScroll$1$1 dismissKeyboardOnScroll, o2_2 state2,
            FilterViewModel filterViewModel, ResourcesViewModel resourcesViewModel, String text, xs.l onAction, o2_2 state3,
            v0 state1, o2_2 state5, o2_2 state6, o2_2 state7, o2_2 state8, o2_2 state9, v0 state4, o2_2 state11, o2_2 state12,
            v0 state10, v0 state13, o2_2 state15, v0 state14, o2_2 state17, l1.z_2 listState, o2_2 state18,
            ResourceMetadataResolver resolver, x_2 coroutineScope, xs.p_2 content, boolean enabled, o2_2 state19,
            o2_2 state20, o2_2 state21, o2_2 state22, o2_2 state23, o2_2 state24, o2_2 state25, o2_2 state26, v0 state16,
            v0 state27) {
        this.kind = 1;
        this.focusManager = focusManager;
        this.dismissKeyboardOnScroll = dismissKeyboardOnScroll;
        this.state2 = state2;
        this.filterViewModel = filterViewModel;
        this.resourcesViewModel = resourcesViewModel;
        this.text = text;
        this.onAction = onAction;
        this.state3 = state3;
        this.state1 = state1;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state4 = state4;
        this.state11 = state11;
        this.state12 = state12;
        this.state10 = state10;
        this.state13 = state13;
        this.state15 = state15;
        this.state14 = state14;
        this.state17 = state17;
        this.listState = listState;
        this.state18 = state18;
        this.resolver = resolver;
        this.coroutineScope = coroutineScope;
        this.content = content;
        this.enabled = enabled;
        this.state19 = state19;
        this.state20 = state20;
        this.state21 = state21;
        this.state22 = state22;
        this.state23 = state23;
        this.state24 = state24;
        this.state25 = state25;
        this.state26 = state26;
        this.state16 = state16;
        this.state27 = state27;
    }
}

/*
 * Implements a one-argument callback whose behavior is chosen by classId. Case 0 links constraints
 * on a constrain scope. Case 1 handles a key event for focus movement and returns whether it was
 * consumed. Any other value handles a key press for an anchor type, records a pressed state and
 * returns it. The three Object fields and flag are cast differently per branch, so the values
 * passed in must match the classId. The four-argument constructor always selects case 1.
 */
package app.ui.components2;

import android.view.KeyEvent;

import app.composable.s3_2;
import app.composable.v2_2;

public final class KeyEventHandler implements xs.l {
    public final int classId;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    public KeyEventHandler(l3.m_2 focusManager, boolean flag, l1.z_2 state, qt.x_2 scope) {
        classId = 1;
        this.first = focusManager;
        this.flag = flag;
        this.second = state;
        third = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                {
                    i5.a_2 constrainScope = (i5.a_2) obj;
                    i5.c.b(constrainScope.e, ((i5.b_2) this.first).f, 6);
                    // flag picks the end target: third's c when set, constrainScope.c.e when
                    // clear, so third is read only when flag is true.
                    i5.a_2.b(constrainScope, ((i5.b_2) this.second).e,
                            flag ? ((i5.b_2) third).c : constrainScope.c.e, 0.0F);
                    i5.k_2 dimension = new i5.k_2("preferWrap");
                    constrainScope.h.c(i5.a_2.j[0], dimension);
                    return is.z_2.a;
                }
            case 1:
                {
                    KeyEvent keyEvent = ((y3.b_2) obj).a;
                    qt.x_2 scope = (qt.x_2) third;
                    l1.z_2 state = (l1.z_2) this.second;
                    f1.d0_2 status = state.i;
                    l3.m_2 focusManager = (l3.m_2) this.first;
                    boolean navigationKey = v2_2.q(keyEvent);
                    int direction = 3;
                    boolean flagSet = flag;
                    Boolean handled;
                    // Navigation keys are always consumed. h(6, true) is tried first; when it
                    // returns true, a second move follows with 3 if flag is set or 4 if not. When
                    // it returns false, the l1.v_2 launch runs only if status.a() is false.
                    if (navigationKey) {
                        l3.r_2 focusOwner = (l3.r_2) focusManager;
                        if (focusOwner.h(6, true)) {
                            focusOwner.h(!flagSet ? 4 : direction, true);
                        } else if (!status.a()) {
                            qt.a0_2.B(scope, null, null, new l1.v_2(state, 1, focusManager, 1, null), 3);
                        }
                        handled = Boolean.TRUE;
                    } else if (status.a()) {
                        handled = Boolean.TRUE;
                    } else if (flagSet ? v2_2.r(keyEvent) : v2_2.s(keyEvent)) {
                        qt.a0_2.B(scope, null, null, new l1.v_2(state, 1, focusManager, 1, null), 3);
                        handled = Boolean.TRUE;
                    } else if (flagSet ? v2_2.s(keyEvent) : v2_2.r(keyEvent)) {
                        ((l3.r_2) focusManager).h(2, true);
                        handled = Boolean.TRUE;
                    } else {
                        handled = Boolean.FALSE;
                    }
                    return handled;
                }
            default:
                {
                    KeyEvent keyEvent = ((y3.b_2) obj).a;
                    r2.v0 pressedState = (r2.v0) third;
                    com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.KeyPressAction action = (com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.KeyPressAction) this.second;
                    // Here first must be a String and second a KeyPressAction, or the casts throw.
                    String anchorType = (String) this.first;
                    // Runs only when y3.c.c returns 1 and the key passes s3_2.b or matches
                    // y3.a_2.q. For anchors other than PrimaryEditable, the action runs and
                    // execution goes on to the pressed-state step. For PrimaryEditable, it runs
                    // only on s3_2.b and returns TRUE at once, leaving pressedState untouched.
                    if (y3.c.c(keyEvent) == 1 && (s3_2.b(keyEvent)
                            || y3.a_2.a(y3.c.a(keyEvent.getKeyCode()), y3.a_2.q))) {
                        if (!anchorType.equals("PrimaryEditable")) {
                            action.invoke();
                        } else if (s3_2.b(keyEvent)) {
                            action.invoke();
                            return Boolean.TRUE;
                        }
                    }
                    Boolean result;
                    // pressedState is written before returning. It is TRUE only for a
                    // PrimaryEditable anchor with flag set and a key matching y3.a_2.p, e or d;
                    // otherwise it is FALSE, so a non-editable anchor always stores FALSE, even
                    // after running the action.
                    if (anchorType.equals("PrimaryEditable") && flag
                            && (y3.a_2.a(y3.c.a(keyEvent.getKeyCode()), y3.a_2.p)
                            || y3.a_2.a(y3.c.a(keyEvent.getKeyCode()), y3.a_2.e)
                            || y3.a_2.a(y3.c.a(keyEvent.getKeyCode()), y3.a_2.d))) {
                        result = Boolean.TRUE;
                        pressedState.setValue(result);
                    } else {
                        result = Boolean.FALSE;
                        pressedState.setValue(result);
                    }
                    return result;
                }
        }
    }

    public KeyEventHandler(int classId, Object first, Object second, Object third, boolean flag) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }
}

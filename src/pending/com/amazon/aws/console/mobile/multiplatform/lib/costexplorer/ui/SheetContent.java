/*
 * Three-argument callback with two unrelated variants that share the fields content, index, role
 * and enumValue. Variant 0 draws the date-range sheet from a list, a granularity, an index and a
 * one-argument callback. Variant 1 draws one role row from a Role, a RoleDialogType, an index and
 * a p_2 click callback. Each constructor fixes its own variant, so the constructor used decides
 * what invoke draws.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;

import app.rolelist.RoleDialogType;
import app.rolelist.RolesScreens;

import xs.l;
import xs.p_2;
import xs.q_2;

import java.util.List;

public final class SheetContent implements q_2 {
    public final int switching_field;

    public final is.d_2 content;
    public final int index;
    public final Object role;
    public final Enum enumValue;

    /**
     * Stores the list in role and the granularity in enumValue, reusing fields that the role
     * variant also uses.
     */
    public SheetContent(List list, CostGranularity costGranularity, int index, l function1) {
        this.switching_field = 0;
        this.role = list;
        this.enumValue = costGranularity;
        this.index = index;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                // The first argument is cast to j1.z_2 here; the role branch ignores it.
                return CostDateRangeSheetKt.drawDateRangeSheet((List) this.role, (CostGranularity) this.enumValue, this.index, (l) this.content, (j1.z_2) obj, (r2.l) obj2, ((Integer) obj3).intValue());
            default:
                Role role2 = (Role) this.role;
                RoleDialogType roleDialogType = (RoleDialogType) this.enumValue;
                p_2 onClick = (p_2) this.content;
                r2.l composer = (r2.l) obj2;
                int intValue = ((Integer) obj3).intValue();
                r2.o_2 composerImpl = (r2.o_2) composer;
                // Example: flags 17 give T the values 1 and true, while flags 16 give 0 and false.
                // When T returns false, the row is skipped and W is called instead.
                if (composerImpl.T(intValue & 1, (intValue & 17) != 16)) {
                    // The row always receives g3.o_2.b and a fixed last argument of 0, not the
                    // incoming flags.
                    RolesScreens.roleRowContent(g3.o_2.b, role2, this.index, roleDialogType, onClick, composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
        }
    }

    /**
     * index comes second here, unlike the list constructor, but is still stored in index.
     */
    public SheetContent(Role role2, int index, RoleDialogType roleDialogType, p_2 function2) {
        this.switching_field = 1;
        this.role = role2;
        this.index = index;
        this.enumValue = roleDialogType;
        this.content = function2;
    }
}

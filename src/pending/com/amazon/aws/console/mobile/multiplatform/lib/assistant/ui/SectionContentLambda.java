/*
 * Packages the arguments of one of three composable sections into a Function2: a support case
 * description section, a support case form section, or the terminal keyboard toolbar. The class id
 * set at construction picks the section. The argument field holds a SupportCaseFormState for the
 * first two and a Modifier for the toolbar.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import g3.Modifier;

import is.Unit;

import r2.Composer;
import r2.p_2;

import app.terminal.TerminalKeyboard;

import xs.Function1;
import xs.Function2;

public final class SectionContentLambda implements Function2 {
    public final int $r8$classId;
    public final boolean primaryFlag;
    /**
     * Typed Object because its content depends on which constructor ran; invoke casts it to
     * whichever type its branch needs.
     */
    public final Object argument;
    public final Function1 callback;
    public final boolean secondaryFlag;

    // Always selects the keyboard toolbar branch; the trailing int only tells this constructor apart
    public SectionContentLambda(boolean primaryFlag, boolean secondaryFlag, Function1 callback, Modifier modifier, int unused) {
        this.$r8$classId = 2;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.callback = callback;
        this.argument = modifier;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                SupportCaseFormState formState = (SupportCaseFormState) this.argument;
                return SupportCaseComponentKt.access$descriptionSection(this.primaryFlag, formState, this.callback, this.secondaryFlag, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                SupportCaseFormState formState2 = (SupportCaseFormState) this.argument;
                return SupportCaseComponentKt.access$formSection(this.primaryFlag, formState2, this.callback, this.secondaryFlag, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Modifier modifier = (Modifier) this.argument;
                Composer composer = (Composer) obj;
                // Unlike cases 0 and 1, this branch ignores obj2 and derives the changed value
                // from p_2.D(1) instead.
                int changed = p_2.D(1);
                TerminalKeyboard.KeyboardToolbar(this.primaryFlag, this.secondaryFlag, this.callback, modifier, composer, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Use class id 0 or 1 here. Any other value sends invoke to the toolbar branch, which casts
     * the stored form state to Modifier.
     */
    public SectionContentLambda(boolean primaryFlag, SupportCaseFormState formState, Function1 callback, boolean secondaryFlag, int classId) {
        this.$r8$classId = classId;
        this.primaryFlag = primaryFlag;
        this.argument = formState;
        this.callback = callback;
        this.secondaryFlag = secondaryFlag;
    }
}

/*
 * Holds composable bodies that all work on one IdentityListViewModel, and the index picks which
 * body invoke runs. Button bodies remember an IdentityViewModelAction for the model in the
 * composer and pass it as the click handler to an icon button, a text button or a dialog. The
 * dialog body builds two of its slots from further instances of this class, indices 7 and 8, whose
 * text buttons carry confirmLabel and dismissLabel. Other bodies show a list section for one
 * IdentityAction, or forward straight to ShowIdentityContent or ShowModalSheet with fresh changed
 * flags.
 */
package app.compose;

import lang.Unit;

import app.composable.ButtonLayout;

import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.ComposerKt;

import app.signin3.IdentityListViewModel;

import functions.Function0;
import functions.Function2;

import composable.ComposableLambdaKt;

// Composable lambdas bound to an IdentityListViewModel, selected by index.
public final class SheetLambda implements Function2 {
    // selects which lambda body invoke runs
    public final int index;

    /**
     * The view model every body reads; it is also the value that decides when a remembered click
     * action is rebuilt.
     */
    public final IdentityListViewModel model;

    /**
     * Any index other than 0 to 9 runs the default body, which shows the modal sheet.
     */
    public SheetLambda(IdentityListViewModel model, int index) {
        this.index = index;
        this.model = model;
    }

    /**
     * p1 must be the composer and p2 the boxed flags. A wrong type throws ClassCastException, and
     * a null p2 throws NullPointerException on unboxing or getClass. Every body returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean gte;
        switch (index) {
            case 0: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    // Remember step: the action is rebuilt only when the model differs from the
                    // one seen last time or nothing has been stored yet. Example: the first
                    // composition reads EMPTY and stores a new action, and a later pass with the
                    // same model reuses that stored object, so the button keeps the same handler.
                    // A different model forces a fresh action.
                    boolean changed = comp.changed(model);
                    Object cached = comp.rememberedValue();
                    if (changed || cached == ComposerEmpty2.EMPTY) {
                        // The second constructor argument differs per body: 1 here, 0 for the
                        // second icon button, 4 for the dialog, and 5, 6 and 8 for the three text
                        // buttons.
                        cached = new IdentityViewModelAction(model, 1);
                        comp.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    boolean invalid = false;

                    // Button content comes from the shared firstActionContent, and the invalid
                    // argument is always false here.
                    ButtonLayout.iconButton(
                            onClick,
                            null, invalid, null, null, IdentityScreenComposables.firstActionContent, comp, 1572864, 62
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 1: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    boolean changed = comp.changed(model);
                    Object cached = comp.rememberedValue();
                    if (changed || cached == ComposerEmpty2.EMPTY) {
                        cached = new IdentityViewModelAction(model, 0);
                        comp.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    boolean invalid = false;

                    // Same as the first icon button except for action 0 and the
                    // secondActionContent shown inside.
                    ButtonLayout.iconButton(
                            onClick,
                            null, invalid, null, null, IdentityScreenComposables.secondActionContent, comp, 1572864, 62
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 2: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    // Shows the list section for REMOVE_IDENTITY; cases 3 and 4 do the same for
                    // REORDER_LIST and SET_DEFAULT_IDENTITY.
                    IdentityScreenComposables.ShowIdentityListSection(
                            model, IdentityAction.REMOVE_IDENTITY, comp, 48
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 3: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    IdentityScreenComposables.ShowIdentityListSection(
                            model, IdentityAction.REORDER_LIST, comp, 48
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 4: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    IdentityScreenComposables.ShowIdentityListSection(
                            model, IdentityAction.SET_DEFAULT_IDENTITY, comp, 48
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 5: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    boolean changed = comp.changed(model);
                    Object cached = comp.rememberedValue();
                    if (changed || cached == ComposerEmpty2.EMPTY) {
                        cached = new IdentityViewModelAction(model, 4);
                        comp.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;

                    // Two of the dialog's slots are themselves SheetLambda instances 7 and 8 over
                    // the same model, each passed through rememberLambda with the composer under
                    // its own fixed key. The title and text come from shared
                    // IdentityScreenComposables values.
                    ButtonLayout.dialog(
                            onClick,
                            ComposableLambdaKt.rememberLambda(
                                    -907925687,
                                    new SheetLambda(model, 7),
                                    comp
                            ),
                            null,
                            ComposableLambdaKt.rememberLambda(
                                    -1381161337,
                                    new SheetLambda(model, 8),
                                    comp
                            ),
                            IdentityScreenComposables.dialogTitle,
                            IdentityScreenComposables.dialogText,
                            null,
                            0L,
                            0L, 0L, 0L,
                            0.0f,
                            null,
                            comp,
                            1772592, 16276
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 6: {
                // Casting p2 and calling getClass makes a null or non-Integer argument fail here,
                // but the incoming flags play no further part: the call always gets the result of
                // updateChangedFlags(1).
                Composer comp = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = ComposerKt.updateChangedFlags(1);

                IdentityScreenComposables.ShowIdentityContent(model, comp, flags);
            }
            return Unit.INSTANCE;
            case 7: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    boolean changed = comp.changed(model);
                    Object cached = comp.rememberedValue();
                    if (changed || cached == ComposerEmpty2.EMPTY) {
                        cached = new IdentityViewModelAction(model, 5);
                        comp.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    boolean invalid = false;

                    // Only onClick and the label are set on this text button; every other argument
                    // is null or false. Index 8 repeats the pattern with action 6 and
                    // dismissLabel.
                    ButtonLayout.textButton(
                            onClick,
                            null,
                            invalid, null, null, null, null, null,
                            IdentityScreenComposables.confirmLabel,
                            comp,
                            805306368, 510
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 8: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    boolean changed = comp.changed(model);
                    Object cached = comp.rememberedValue();
                    if (changed || cached == ComposerEmpty2.EMPTY) {
                        cached = new IdentityViewModelAction(model, 6);
                        comp.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    boolean invalid = false;

                    ButtonLayout.textButton(
                            onClick,
                            null,
                            invalid, null, null, null, null, null,
                            IdentityScreenComposables.dismissLabel,
                            comp,
                            805306368, 510
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            case 9: {
                int flags = (Integer) p2;
                gte = (flags & 3) != 2;
                ComposerImpl comp = (ComposerImpl) p1;
                if (comp.shouldCompose(flags & 1, gte)) {
                    boolean changed = comp.changed(model);
                    Object cached = comp.rememberedValue();
                    if (changed || cached == ComposerEmpty2.EMPTY) {
                        // Action 8 backs a third text button labelled textButtonLabel, remembered
                        // the same way as the others.
                        cached = new IdentityViewModelAction(model, 8);
                        comp.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    boolean invalid = false;

                    ButtonLayout.textButton(
                            onClick,
                            null,
                            invalid, null, null, null, null, null,
                            IdentityScreenComposables.textButtonLabel,
                            comp,
                            805306368, 510
                    );
                } else {
                    comp.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
            default: {
                // Same forwarding as case 6 but to ShowModalSheet, so every index without its own
                // case ends up here.
                Composer comp = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = ComposerKt.updateChangedFlags(1);

                IdentityScreenComposables.ShowModalSheet(model, comp, flags);
            }
            return Unit.INSTANCE;
        }
    }

    // the middle argument is ignored
    public SheetLambda(IdentityListViewModel model, int ignored, int index) {
        // Sets exactly the two fields the two-argument constructor sets, so instances from either
        // constructor behave alike.
        this.index = index;
        this.model = model;
    }
}

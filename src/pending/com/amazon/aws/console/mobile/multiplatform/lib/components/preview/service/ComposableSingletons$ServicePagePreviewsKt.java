/*
 * Holds preview bodies for service page widgets next to eight static ComposableLambda fields. Four
 * bodies draw MessageBannerKt.MessageBanner with the same long title and message, differing only
 * in MessageBannerType: Warning, Information, Error or Success. Two bodies draw
 * AlertDialogKt.ModalActionAlertDialog over the labels Edit, Share and Delete. Two draw
 * AlertDialogKt.ConfirmationDialog with the strings "Delete", "Are you sure?" and "Delete". Each
 * callback handed to a widget is fetched from the composer and built only when the fetch returns
 * the ComposerEmpty2.a sentinel, while the remaining private bodies do nothing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service;

import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlertDialogKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType;

import app.ui.components.Phase2Flags;

import notifications.LazyValueFactory;

import app.dispatch2.PreviewFactory;
import app.dispatch2.DispatchFunction2;

import is.Unit;

import js.ArraysKt;

import java.util.List;

import r2.ComposerEmpty;
import r2.ComposerEmpty2;
import r2.Composer;
import r2.ComposerImpl;

import xs.Function0;
import xs.Function2;

import z2.ComposableLambda;

/**
 * Static fields carry all state, so INSTANCE only serves as the receiver for the getters.
 */
public final class ComposableSingletons$ServicePagePreviewsKt {
    public static final ComposableSingletons$ServicePagePreviewsKt INSTANCE = new ComposableSingletons$ServicePagePreviewsKt();
    /**
     * Five fields use Phase2Flags with 25 to 29, and three use DispatchFunction2 with 0 to 2. The
     * int key equals the number in the field name, negated where the name starts with an
     * underscore, so _lambda$_809789480 gets -809789480. No body in this class reads these fields;
     * only the getters return them.
     */
    private static Function2 _lambda$_809789480 = new ComposableLambda(new Phase2Flags(25), false, -809789480);
    private static Function2 _lambda$_1102837837 = new ComposableLambda(new Phase2Flags(26), false, -1102837837);
    private static Function2 lambda$1250400607 = new ComposableLambda(new Phase2Flags(27), false, 1250400607);
    private static Function2 lambda$1886157747 = new ComposableLambda(new Phase2Flags(28), false, 1886157747);
    private static Function2 _lambda$_499140517 = new ComposableLambda(new Phase2Flags(29), false, -499140517);
    private static Function2 _lambda$_14183756 = new ComposableLambda(new DispatchFunction2(0), false, -14183756);
    private static Function2 lambda$1435938047 = new ComposableLambda(new DispatchFunction2(1), false, 1435938047);
    private static Function2 _lambda$_232676520 = new ComposableLambda(new DispatchFunction2(2), false, -232676520);

    /**
     * The public access$ methods forward to the private bodies of the same name and return their
     * result unchanged, so code outside the class can reach them. The no-argument and (int,
     * String) ones reach bodies that do nothing.
     */
    public static Unit access$lambda_1250400607$lambda$0(Composer composer, int i) {
        return lambda_1250400607$lambda$0(composer, i);
    }

    public static Unit access$lambda_1886157747$lambda$0$0$0() {
        return lambda_1886157747$lambda$0$0$0();
    }

    public static Unit access$lambda__809789480$lambda$0$0$0() {
        return lambda__809789480$lambda$0$0$0();
    }

    public static Unit access$lambda_1250400607$lambda$0$0$0() {
        return lambda_1250400607$lambda$0$0$0();
    }

    public static Unit access$lambda__232676520$lambda$0$1$0() {
        return lambda__232676520$lambda$0$1$0();
    }

    public static Unit access$lambda__499140517$lambda$0$0$0() {
        return lambda__499140517$lambda$0$0$0();
    }

    public static Unit access$lambda_1435938047$lambda$0$1$0() {
        return lambda_1435938047$lambda$0$1$0();
    }

    public static Unit access$lambda_1886157747$lambda$0(Composer composer, int i) {
        return lambda_1886157747$lambda$0(composer, i);
    }

    public static Unit access$lambda_1435938047$lambda$0$0$0(int index, String item) {
        return lambda_1435938047$lambda$0$0$0(index, item);
    }

    public static Unit access$lambda__232676520$lambda$0(Composer composer, int i) {
        return lambda__232676520$lambda$0(composer, i);
    }

    public static Unit access$lambda__232676520$lambda$0$0$0(int index, String item) {
        return lambda__232676520$lambda$0$0$0(index, item);
    }

    public static Unit access$lambda__14183756$lambda$0$0$0() {
        return lambda__14183756$lambda$0$0$0();
    }

    /**
     * Checks the low bits of i as the other bodies do: for i = 2, active is false and flag is 0;
     * for i = 1, active is true and flag is 1. composerImpl.T then decides between drawing the
     * banner and calling composerImpl.W. The Warning banner gets the shared long title and
     * message, with true as the fourth argument.
     */
    private static final Unit lambda_1250400607$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            MessageBannerType type = MessageBannerType.Warning;
            // the close callback is remembered once and reused on recomposition
            Object remembered = composerImpl.Q();
            // Creation happens only when the fetched value is the sentinel by identity. The cast
            // to Function0 on the call line throws ClassCastException for a stored non-null object
            // that is not a Function0.
            if (remembered == ComposerEmpty2.a) {
                remembered = new LazyValueFactory(26);
                composerImpl.n0(remembered);
            }
            MessageBannerKt.MessageBanner("I am a very long title so I should wrap to multiple lines",
                    "I am a very long message so I should wrap to multiple lines", type, true, (Function0) remembered, composerImpl, 28086);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * No-op: does no work and returns Unit.a on every call.
     */
    private static final Unit lambda_1250400607$lambda$0$0$0() {
        return Unit.a;
    }

    /**
     * Modal action dialog preview: the label list is built anew on each drawing pass, while both
     * callbacks come from composer lookups that create objects only on the sentinel.
     */
    private static final Unit lambda_1435938047$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            // ArraysKt.j gets the three labels as an array, and its result is held as a List in
            // the order Edit, Share, Delete.
            List list = ArraysKt.j(new String[]{"Edit", "Share", "Delete"});
            Object remembered = composerImpl.Q();
            // The sentinel is read into a local once, and both lookups compare against it.
            ComposerEmpty empty = ComposerEmpty2.a;
            if (remembered == empty) {
                remembered = new Phase2Flags(23);
                composerImpl.n0(remembered);
            }
            Function2 onItemSelected = (Function2) remembered;
            // The second lookup runs after the first whether or not the first created anything,
            // and it supplies the Function0 passed third to the dialog.
            Object rememberedDismiss = composerImpl.Q();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new LazyValueFactory(24);
                composerImpl.n0(rememberedDismiss);
            }
            // The list, the Function2 and the Function0 fill the first three arguments and null
            // fills the fourth; the two trailing ints are passed through unchanged.
            AlertDialogKt.ModalActionAlertDialog(list, onItemSelected, (Function0) rememberedDismiss, null, composerImpl, 438, 8);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Ignores both index and item and has no effect.
     */
    private static final Unit lambda_1435938047$lambda$0$0$0(int index, String item) {
        return Unit.a;
    }

    private static final Unit lambda_1435938047$lambda$0$1$0() {
        return Unit.a;
    }

    /**
     * Information variant of the banner body, with the same gate, strings and true flag, and its
     * own LazyValueFactory(25) callback.
     */
    private static final Unit lambda_1886157747$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            MessageBannerType type = MessageBannerType.Information;
            Object remembered = composerImpl.Q();
            if (remembered == ComposerEmpty2.a) {
                remembered = new LazyValueFactory(25);
                composerImpl.n0(remembered);
            }
            MessageBannerKt.MessageBanner("I am a very long title so I should wrap to multiple lines",
                    "I am a very long message so I should wrap to multiple lines", type, true, (Function0) remembered, composerImpl, 28086);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    private static final Unit lambda_1886157747$lambda$0$0$0() {
        return Unit.a;
    }

    /**
     * Error variant, with LazyValueFactory(27) as its callback.
     */
    private static final Unit lambda__1102837837$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            MessageBannerType type = MessageBannerType.Error;
            Object remembered = composerImpl.Q();
            if (remembered == ComposerEmpty2.a) {
                remembered = new LazyValueFactory(27);
                composerImpl.n0(remembered);
            }
            MessageBannerKt.MessageBanner("I am a very long title so I should wrap to multiple lines",
                    "I am a very long message so I should wrap to multiple lines", type, true, (Function0) remembered, composerImpl, 28086);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    private static final Unit lambda__1102837837$lambda$0$0$0() {
        return Unit.a;
    }

    /**
     * Confirmation dialog preview: the first lookup supplies the Function0 passed fourth and the
     * second supplies the Function0 passed fifth, both checked against one local copy of the
     * sentinel. The dialog gets the strings "Delete", "Are you sure?" and "Delete" ahead of the
     * two callbacks.
     */
    private static final Unit lambda__14183756$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            Object remembered = composerImpl.Q();
            ComposerEmpty empty = ComposerEmpty2.a;
            if (remembered == empty) {
                remembered = new LazyValueFactory(28);
                composerImpl.n0(remembered);
            }
            Function0 confirmCallback = (Function0) remembered;
            Object rememberedDismiss = composerImpl.Q();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new LazyValueFactory(29);
                composerImpl.n0(rememberedDismiss);
            }
            AlertDialogKt.ConfirmationDialog("Delete", "Are you sure?", "Delete", confirmCallback, (Function0) rememberedDismiss, composerImpl, 28086, 0);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Both no-argument bodies here do nothing.
     */
    private static final Unit lambda__14183756$lambda$0$0$0() {
        return Unit.a;
    }

    private static final Unit lambda__14183756$lambda$0$1$0() {
        return Unit.a;
    }

    /**
     * Same flow as lambda_1435938047$lambda$0, but the stored objects are a Phase2Flags(24) and a
     * PreviewFactory(0).
     */
    private static final Unit lambda__232676520$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            List list = ArraysKt.j(new String[]{"Edit", "Share", "Delete"});
            Object remembered = composerImpl.Q();
            ComposerEmpty empty = ComposerEmpty2.a;
            if (remembered == empty) {
                remembered = new Phase2Flags(24);
                composerImpl.n0(remembered);
            }
            Function2 onItemSelected = (Function2) remembered;
            Object rememberedDismiss = composerImpl.Q();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new PreviewFactory(0);
                composerImpl.n0(rememberedDismiss);
            }
            AlertDialogKt.ModalActionAlertDialog(list, onItemSelected, (Function0) rememberedDismiss, null, composerImpl, 438, 8);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Ignores its index and item.
     */
    private static final Unit lambda__232676520$lambda$0$0$0(int index, String item) {
        return Unit.a;
    }

    private static final Unit lambda__232676520$lambda$0$1$0() {
        return Unit.a;
    }

    /**
     * Same flow as lambda__14183756$lambda$0, with LazyValueFactory(22) and PreviewFactory(1) as
     * the stored callbacks.
     */
    private static final Unit lambda__499140517$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            Object remembered = composerImpl.Q();
            ComposerEmpty empty = ComposerEmpty2.a;
            if (remembered == empty) {
                remembered = new LazyValueFactory(22);
                composerImpl.n0(remembered);
            }
            Function0 confirmCallback = (Function0) remembered;
            Object rememberedDismiss = composerImpl.Q();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new PreviewFactory(1);
                composerImpl.n0(rememberedDismiss);
            }
            AlertDialogKt.ConfirmationDialog("Delete", "Are you sure?", "Delete", confirmCallback, (Function0) rememberedDismiss, composerImpl, 28086, 0);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    private static final Unit lambda__499140517$lambda$0$0$0() {
        return Unit.a;
    }

    private static final Unit lambda__499140517$lambda$0$1$0() {
        return Unit.a;
    }

    /**
     * Success variant of the banner body, with LazyValueFactory(23) as its callback.
     */
    private static final Unit lambda__809789480$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            MessageBannerType type = MessageBannerType.Success;
            Object remembered = composerImpl.Q();
            if (remembered == ComposerEmpty2.a) {
                remembered = new LazyValueFactory(23);
                composerImpl.n0(remembered);
            }
            MessageBannerKt.MessageBanner("I am a very long title so I should wrap to multiple lines",
                    "I am a very long message so I should wrap to multiple lines", type, true, (Function0) remembered, composerImpl, 28086);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    private static final Unit lambda__809789480$lambda$0$0$0() {
        return Unit.a;
    }

    /**
     * More forwarders of the same kind as those near the top.
     */
    public static Unit access$lambda_1435938047$lambda$0(Composer composer, int i) {
        return lambda_1435938047$lambda$0(composer, i);
    }

    public static Unit access$lambda__1102837837$lambda$0(Composer composer, int i) {
        return lambda__1102837837$lambda$0(composer, i);
    }

    public static Unit access$lambda__809789480$lambda$0(Composer composer, int i) {
        return lambda__809789480$lambda$0(composer, i);
    }

    public static Unit access$lambda__1102837837$lambda$0$0$0() {
        return lambda__1102837837$lambda$0$0$0();
    }

    public static Unit access$lambda__499140517$lambda$0(Composer composer, int i) {
        return lambda__499140517$lambda$0(composer, i);
    }

    public static Unit access$lambda__14183756$lambda$0(Composer composer, int i) {
        return lambda__14183756$lambda$0(composer, i);
    }

    public static Unit access$lambda__499140517$lambda$0$1$0() {
        return lambda__499140517$lambda$0$1$0();
    }

    public static Unit access$lambda__14183756$lambda$0$1$0() {
        return lambda__14183756$lambda$0$1$0();
    }

    /**
     * Instance getters returning the static fields. No code here reassigns the fields after class
     * initialization, so each call returns the object built there.
     */
    public final Function2 getLambda$_1102837837$library() {
        return _lambda$_1102837837;
    }

    public final Function2 getLambda$_14183756$library() {
        return _lambda$_14183756;
    }

    public final Function2 getLambda$_232676520$library() {
        return _lambda$_232676520;
    }

    public final Function2 getLambda$_499140517$library() {
        return _lambda$_499140517;
    }

    public final Function2 getLambda$_809789480$library() {
        return _lambda$_809789480;
    }

    public final Function2 getLambda$1250400607$library() {
        return lambda$1250400607;
    }

    public final Function2 getLambda$1435938047$library() {
        return lambda$1435938047;
    }

    public final Function2 getLambda$1886157747$library() {
        return lambda$1886157747;
    }
}

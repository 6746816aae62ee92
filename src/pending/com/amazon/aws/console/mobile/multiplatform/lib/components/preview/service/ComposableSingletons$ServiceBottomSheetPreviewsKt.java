/*
 * Supplies service bottom sheet preview content as static ComposableLambda objects, together with
 * the private bodies that draw it. Three wrapper bodies draw a Surface through SurfaceKt.a, each
 * with one stored field as content: _lambda$_1648883075, _lambda$_1169128710 or
 * _lambda$_904414236. Three page bodies fetch a builder object from the composer and build one
 * only when the fetch returns the ComposerEmpty2.a sentinel. They wrap it with PageFactoryKt.page
 * and pass it to ServiceBottomSheetPreviewsKt.PageContentBottomSheetPreview with a title and
 * button text. Smaller bodies fill pages with components and set strings on builders, and public
 * access$ methods and getters expose the private bodies and the fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldFactory;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewFactory;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelFactory;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderFactory;
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowDsl;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentKt;

import app.ui.components.Phase2Flags;

import app.altano.BuilderLambda;

import g3.ModifierCompanion;

import gm.ActionLambda;

import app.dispatch2.PreviewBuilderLambda;

import is.Unit;

import j1.SizeKt;

import app.composable.CardIcon;
import app.composable.SurfaceKt;

import qh.PageFactoryKt;
import qh.PageScope;

import r2.ComposerEmpty2;
import r2.Composer;
import r2.ComposerImpl;

import xs.Function1;
import xs.Function2;

import z2.ComposableLambda;

/**
 * All state lives in static fields, so the single INSTANCE only serves as the receiver for the
 * getters at the end, and any caller sees the same lambda objects.
 */
public final class ComposableSingletons$ServiceBottomSheetPreviewsKt {
    public static final ComposableSingletons$ServiceBottomSheetPreviewsKt INSTANCE = new ComposableSingletons$ServiceBottomSheetPreviewsKt();
    /**
     * Each field pairs a numbered Phase2Flags object with false and an int key equal to the number
     * in the field name, negated where the name starts with an underscore; for example
     * _lambda$_1648883075 gets key -1648883075. This one is read as Surface content by
     * lambda_1088304120$lambda$0.
     */
    private static Function2 _lambda$_1648883075 = new ComposableLambda(new Phase2Flags(16), false, -1648883075);
    /**
     * This field and the ones keyed 116889719, 1769294837 and 748331500 are not read by any body
     * here; only their getters return them.
     */
    private static Function2 lambda$1088304120 = new ComposableLambda(new Phase2Flags(17), false, 1088304120);
    /**
     * Read as Surface content by lambda__116889719$lambda$0.
     */
    private static Function2 _lambda$_904414236 = new ComposableLambda(new Phase2Flags(18), false, -904414236);
    private static Function2 _lambda$_116889719 = new ComposableLambda(new Phase2Flags(19), false, -116889719);
    /**
     * Read as Surface content by lambda_1769294837$lambda$0.
     */
    private static Function2 _lambda$_1169128710 = new ComposableLambda(new Phase2Flags(20), false, -1169128710);
    private static Function2 lambda$1769294837 = new ComposableLambda(new Phase2Flags(21), false, 1769294837);
    private static Function2 lambda$748331500 = new ComposableLambda(new Phase2Flags(22), false, 748331500);

    /**
     * The public access$ methods throughout the class forward to the private lambda bodies of the
     * same name and return their Unit result unchanged, so code outside this class can call bodies
     * that are private here.
     */
    public static Unit access$lambda__1169128710$lambda$0$0$0$0(LabelComponentBuilder labelComponent) {
        return lambda__1169128710$lambda$0$0$0$0(labelComponent);
    }

    public static Unit access$lambda__116889719$lambda$0(Composer composer, int i) {
        return lambda__116889719$lambda$0(composer, i);
    }

    public static Unit access$lambda__1648883075$lambda$0$0$0(PageScope page) {
        return lambda__1648883075$lambda$0$0$0(page);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$0(SectionHeaderComponentBuilder marginSectionHeaderLarge) {
        return lambda__904414236$lambda$0$0$0$0(marginSectionHeaderLarge);
    }

    public static Unit access$lambda__1648883075$lambda$0$0$0$0(LabelComponentBuilder labelComponent) {
        return lambda__1648883075$lambda$0$0$0$0(labelComponent);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$2(TextViewBuilder textViewComponent) {
        return lambda__904414236$lambda$0$0$0$2(textViewComponent);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$5(RowComponentBuilder row) {
        return lambda__904414236$lambda$0$0$0$5(row);
    }

    public static Unit access$lambda__1169128710$lambda$0(Composer composer, int i) {
        return lambda__1169128710$lambda$0(composer, i);
    }

    public static Unit access$lambda_1769294837$lambda$0(Composer composer, int i) {
        return lambda_1769294837$lambda$0(composer, i);
    }

    public static Unit access$lambda__1648883075$lambda$0$0$0$2(LabelComponentBuilder labelComponent) {
        return lambda__1648883075$lambda$0$0$0$2(labelComponent);
    }

    public static Unit access$lambda__1169128710$lambda$0$0$0$1(LabelComponentBuilder labelComponent) {
        return lambda__1169128710$lambda$0$0$0$1(labelComponent);
    }

    public static Unit access$lambda__1169128710$lambda$0$0$0(PageScope page) {
        return lambda__1169128710$lambda$0$0$0(page);
    }

    /**
     * Splits i into the two values passed to composerImpl.T: active is false only when the low two
     * bits of i equal 2, and flag is bit 0. For example, i = 2 gives active false and flag 0, i =
     * 3 gives true and 1, and i = 6 also gives false and 0 because only the low bits count. A true
     * result from T draws the Surface; otherwise composerImpl.W runs in its place.
     */
    private static final Unit lambda_1088304120$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        // The cast requires the Composer passed in to be a ComposerImpl; any other implementation
        // throws ClassCastException here.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            // The modifier comes from SizeKt.d on ModifierCompanion.b with 1.0f, and the color
            // comes from the theme's material scheme, looked up through composerImpl on each
            // drawing pass. _lambda$_1648883075 is the content, and the remaining zeros, nulls and
            // ints are passed through unchanged.
            SurfaceKt.a(SizeKt.d(ModifierCompanion.b, 1.0f), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p, 0L, 0.0f, 0.0f, null,
                    _lambda$_1648883075, composerImpl, 12582918, 122);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Same gate and Surface as lambda_1088304120$lambda$0; only the content field differs, here
     * _lambda$_1169128710.
     */
    private static final Unit lambda_1769294837$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            SurfaceKt.a(SizeKt.d(ModifierCompanion.b, 1.0f), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p, 0L, 0.0f, 0.0f, null,
                    _lambda$_1169128710, composerImpl, 12582918, 122);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Same gate, but instead of a Surface it calls CardIcon.b with the value from
     * ActionLambda.a(), the localized CLOSE string and a color from the theme's material scheme.
     * The string is localized each time this branch runs, not stored.
     */
    private static final Unit lambda_748331500$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            CardIcon.b(ActionLambda.a(), Strings.CLOSE.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Same gate and Surface again, with _lambda$_904414236 as content.
     */
    private static final Unit lambda__116889719$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            SurfaceKt.a(SizeKt.d(ModifierCompanion.b, 1.0f), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p, 0L, 0.0f, 0.0f, null,
                    _lambda$_904414236, composerImpl, 12582918, 122);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Page preview whose page builder comes from the composer: the stored value is fetched with Q,
     * and a BuilderLambda(22) is made and passed to n0 only when that value is the
     * ComposerEmpty2.a sentinel.
     */
    private static final Unit lambda__1169128710$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            // the page builder is remembered once and reused on recomposition
            Object remembered = composerImpl.Q();
            // The test is by identity against the sentinel, so any other stored object skips
            // creation. The cast to Function1 on the next call then throws ClassCastException if
            // that stored object is non-null and not a Function1.
            if (remembered == ComposerEmpty2.a) {
                remembered = new BuilderLambda(22);
                composerImpl.n0(remembered);
            }
            // PageFactoryKt.page turns the builder into the page argument; the title string comes
            // first, the page second and the button text third, followed by the composer and a
            // fixed int.
            ServiceBottomSheetPreviewsKt.PageContentBottomSheetPreview("Review Information", PageFactoryKt.page((Function1) remembered),
                    "Continue to Next Step", composerImpl, 390);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Passes two label components to page.body in argument order, each made by
     * LabelFactory.labelComponent from its own builder object.
     */
    private static final Unit lambda__1169128710$lambda$0$0$0(PageScope page) {
        page.body(LabelFactory.labelComponent(new BuilderLambda(28)), LabelFactory.labelComponent(new PreviewBuilderLambda(1)));
        return Unit.a;
    }

    /**
     * Title-only setter: it changes nothing else on the label builder, so any other label setting
     * stays as the builder already had it.
     */
    private static final Unit lambda__1169128710$lambda$0$0$0$0(LabelComponentBuilder labelComponent) {
        labelComponent.title("Review the information below.");
        return Unit.a;
    }

    private static final Unit lambda__1169128710$lambda$0$0$0$1(LabelComponentBuilder labelComponent) {
        labelComponent.title("Make sure everything is correct before proceeding.");
        return Unit.a;
    }

    /**
     * Differs from lambda__1169128710$lambda$0 only in using BuilderLambda(29) and in its title
     * and button strings; the sentinel check and cast rules are the same.
     */
    private static final Unit lambda__1648883075$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            Object remembered = composerImpl.Q();
            if (remembered == ComposerEmpty2.a) {
                remembered = new BuilderLambda(29);
                composerImpl.n0(remembered);
            }
            ServiceBottomSheetPreviewsKt.PageContentBottomSheetPreview("Bottom Sheet Title", PageFactoryKt.page((Function1) remembered),
                    "Confirm", composerImpl, 390);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Three label components this time, again one builder object per component and in argument
     * order.
     */
    private static final Unit lambda__1648883075$lambda$0$0$0(PageScope page) {
        page.body(LabelFactory.labelComponent(new PreviewBuilderLambda(2)), LabelFactory.labelComponent(new PreviewBuilderLambda(3)), LabelFactory.labelComponent(new PreviewBuilderLambda(4)));
        return Unit.a;
    }

    /**
     * Like the other label setters, these three each set one title string and leave the rest of
     * the builder alone.
     */
    private static final Unit lambda__1648883075$lambda$0$0$0$0(LabelComponentBuilder labelComponent) {
        labelComponent.title("This is sample content for the bottom sheet.");
        return Unit.a;
    }

    private static final Unit lambda__1648883075$lambda$0$0$0$1(LabelComponentBuilder labelComponent) {
        labelComponent.title("You can add any Page content here.");
        return Unit.a;
    }

    private static final Unit lambda__1648883075$lambda$0$0$0$2(LabelComponentBuilder labelComponent) {
        labelComponent.title("The button at the bottom is fixed.");
        return Unit.a;
    }

    /**
     * The stored builder here is a PreviewBuilderLambda rather than a BuilderLambda; the page,
     * title and button flow is the same as in the other two page bodies.
     */
    private static final Unit lambda__904414236$lambda$0(Composer composer, int i) {
        boolean active = (i & 3) != 2;
        int flag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flag, active)) {
            Object remembered = composerImpl.Q();
            if (remembered == ComposerEmpty2.a) {
                remembered = new PreviewBuilderLambda(0);
                composerImpl.n0(remembered);
            }
            ServiceBottomSheetPreviewsKt.PageContentBottomSheetPreview("Long Content Example", PageFactoryKt.page((Function1) remembered),
                    "Accept", composerImpl, 390);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * Passes nine components to page.body in argument order: a large margin section header, a row,
     * a text view, a text field, a dropdown and four more rows. Each comes from its own factory
     * call with a separate builder object.
     */
    private static final Unit lambda__904414236$lambda$0$0$0(PageScope page) {
        page.body(SectionHeaderFactory.marginSectionHeaderLarge(new PreviewBuilderLambda(5)), RowDsl.rowComponent(new PreviewBuilderLambda(6)),
                TextViewFactory.textViewComponent(new PreviewBuilderLambda(7)), TextFieldFactory.textFieldComponent(new PreviewBuilderLambda(8)),
                DropdownComponentKt.dropdownComponent(new BuilderLambda(23)), RowDsl.rowComponent(new BuilderLambda(24)), RowDsl.rowComponent(new BuilderLambda(25)),
                RowDsl.rowComponent(new BuilderLambda(26)), RowDsl.rowComponent(new BuilderLambda(27)));
        return Unit.a;
    }

    /**
     * Sets only the header title, as the row setters below do.
     */
    private static final Unit lambda__904414236$lambda$0$0$0$0(SectionHeaderComponentBuilder marginSectionHeaderLarge) {
        marginSectionHeaderLarge.title("This is a bottom sheet with longer content.");
        return Unit.a;
    }

    /**
     * Each row setter sets a single title string and nothing else.
     */
    private static final Unit lambda__904414236$lambda$0$0$0$1(RowComponentBuilder row) {
        row.title("Line 1: Lorem ipsum dolor sit amet.");
        return Unit.a;
    }

    /**
     * The text view, text field and dropdown setters each set a title first and then an input
     * string, while the label, header and row setters set only a title.
     */
    private static final Unit lambda__904414236$lambda$0$0$0$2(TextViewBuilder textViewComponent) {
        textViewComponent.title("Notes");
        textViewComponent.input("This is a multiline text input field designed for longer text content.");
        return Unit.a;
    }

    private static final Unit lambda__904414236$lambda$0$0$0$3(TextFieldBuilder textFieldComponent) {
        textFieldComponent.title("Test");
        textFieldComponent.input("I am the input");
        return Unit.a;
    }

    private static final Unit lambda__904414236$lambda$0$0$0$4(DropdownComponentBuilder dropdownComponent) {
        dropdownComponent.title("My cool header");
        dropdownComponent.input("My cool input");
        return Unit.a;
    }

    private static final Unit lambda__904414236$lambda$0$0$0$5(RowComponentBuilder row) {
        row.title("Line 5: Ut enim ad minim veniam.");
        return Unit.a;
    }

    private static final Unit lambda__904414236$lambda$0$0$0$6(RowComponentBuilder row) {
        row.title("Line 6: Quis nostrud exercitation ullamco.");
        return Unit.a;
    }

    private static final Unit lambda__904414236$lambda$0$0$0$7(RowComponentBuilder row) {
        row.title("Line 7: Laboris nisi ut aliquip ex ea commodo.");
        return Unit.a;
    }

    private static final Unit lambda__904414236$lambda$0$0$0$8(RowComponentBuilder row) {
        row.title("Line 8: Duis aute irure dolor in reprehenderit.");
        return Unit.a;
    }

    /**
     * More forwarders of the same kind as those at the top of the class.
     */
    public static Unit access$lambda_1088304120$lambda$0(Composer composer, int i) {
        return lambda_1088304120$lambda$0(composer, i);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$1(RowComponentBuilder row) {
        return lambda__904414236$lambda$0$0$0$1(row);
    }

    public static Unit access$lambda_748331500$lambda$0(Composer composer, int i) {
        return lambda_748331500$lambda$0(composer, i);
    }

    public static Unit access$lambda__904414236$lambda$0(Composer composer, int i) {
        return lambda__904414236$lambda$0(composer, i);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$8(RowComponentBuilder row) {
        return lambda__904414236$lambda$0$0$0$8(row);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$6(RowComponentBuilder row) {
        return lambda__904414236$lambda$0$0$0$6(row);
    }

    public static Unit access$lambda__1648883075$lambda$0(Composer composer, int i) {
        return lambda__1648883075$lambda$0(composer, i);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$7(RowComponentBuilder row) {
        return lambda__904414236$lambda$0$0$0$7(row);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$3(TextFieldBuilder textFieldComponent) {
        return lambda__904414236$lambda$0$0$0$3(textFieldComponent);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0$4(DropdownComponentBuilder dropdownComponent) {
        return lambda__904414236$lambda$0$0$0$4(dropdownComponent);
    }

    public static Unit access$lambda__904414236$lambda$0$0$0(PageScope page) {
        return lambda__904414236$lambda$0$0$0(page);
    }

    public static Unit access$lambda__1648883075$lambda$0$0$0$1(LabelComponentBuilder labelComponent) {
        return lambda__1648883075$lambda$0$0$0$1(labelComponent);
    }

    /**
     * Instance getters that return the static fields. Nothing in this class reassigns the fields
     * after class initialization, so every call returns the same object.
     */
    public final Function2 getLambda$_116889719$library() {
        return _lambda$_116889719;
    }

    public final Function2 getLambda$_1169128710$library() {
        return _lambda$_1169128710;
    }

    public final Function2 getLambda$_1648883075$library() {
        return _lambda$_1648883075;
    }

    public final Function2 getLambda$_904414236$library() {
        return _lambda$_904414236;
    }

    public final Function2 getLambda$1088304120$library() {
        return lambda$1088304120;
    }

    public final Function2 getLambda$1769294837$library() {
        return lambda$1769294837;
    }

    public final Function2 getLambda$748331500$library() {
        return lambda$748331500;
    }
}

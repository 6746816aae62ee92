/*
 * Composable content chosen by kind. Kind 0 emits a full-screen Box painted with the theme
 * background, holding a padded, vertically scrolling Column. The Column contains an image, a
 * headline, three heading-and-body pairs, a bordered caption box and a full-width button whose
 * click action is remembered per view model. Kind 1 only forwards the view model to
 * ScreenHelpers.renderSignInWelcome. Both return Unit, and each node opened with startNode is
 * closed by an end(true) in reverse order.
 */
package app.dispatch3;

import b5.SemanticsRole;

import d1.BackgroundKt;
import d1.BorderStroke;
import d1.CommonUtils;

import app.ui.lambdas.MeasurePolicy;

import f4.ComposeNodeInfo;
import f4.ComposeUiNodeConstants;
import f4.ComposeUiNodeFactory;
import f4.ComposeUiNodeSetter;
import f4.ComposeUiNodeSetterBlock;

import app.util.ColorSchemeKt;
import app.util.IconResolver;
import app.util.ScreenHelpers;
import app.util.StringResolver;

import g3.Alignment;
import g3.Alignment2D;
import g3.AlignmentHorizontal;
import g3.ComposedModifierKt;
import g3.Modifier;
import g3.ModifierCompanion;

import is.Unit;

import j1.Arrangement;
import j1.BoxKt;
import j1.ColumnKt;
import j1.MeasurePolicyColumn;
import j1.ModifierExtensions;
import j1.PaddingValues;
import j1.SizeKt;

import app.ui.components2.ComposableLambda;

import app.ui.theme.ColorSchemes;
import app.ui.theme.ShapeDefaults;
import app.ui.theme.Spacers;

import app.composable.ButtonColors;
import app.composable.ButtonDefaults;
import app.composable.ButtonLayout;
import app.composable.ColorScheme;
import app.composable.TextKt;

import n3.RectangleShapeKt;
import n3.Shape;

import schema.TextStyle;

import r1.BorderShape;

import r2.Composer;
import r2.ComposerEmpty2;
import r2.ComposerImpl;
import r2.ComposerKt;

import app.signin3.SignInSdkViewModel;

import xs.Function2;
import xs.VoidAction;

import z2.ComposableLambdaKt;
import z2.CompositionLocalMap;

// Kind 0 draws the sign-in screen; kind 1 delegates to the shared welcome renderer.
public final class SettingsScreenContent implements Function2 {
    /**
     * Set only by the constructors: the one-argument form gives 0 and the two-argument form gives
     * 1; any value other than 0 takes the default branch.
     */
    public final int kind;
    /**
     * Passed to the click action in kind 0 and to the welcome renderer in kind 1.
     */
    public final SignInSdkViewModel viewModel;

    public SettingsScreenContent(SignInSdkViewModel signInSdkViewModel) {
        kind = 0;
        this.viewModel = signInSdkViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SignInSdkViewModel signInSdkViewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Skip test on the low two bits of the change flags: 2 means nothing changed,
                    // so shouldRun is false and the composer may skip. For example, changed = 2 or
                    // 6 gives false, and changed = 3 gives true.
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Everything below is emitted only inside this branch; when the composer
                    // skips, no node is touched.
                    if (composerImpl.shouldExecute(forced, shouldRun)) {
                        ColorScheme colorScheme = ColorSchemes.colorScheme;
                        // Background follows getShouldOverrideDarkTheme: the dark colour when it
                        // is true, the light colour otherwise. The same test picks the text and
                        // border colours below.
                        long backgroundColor = ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl) ? ColorSchemes.backgroundDark : ColorSchemes.backgroundLight;
                        Shape rectangleShape = RectangleShapeKt.RectangleShape;
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        // Background fills the whole Box with a rectangle shape.
                        Modifier backgroundModifier = BackgroundKt.background(modifierCompanion, backgroundColor, rectangleShape);
                        Alignment2D center = Alignment.Center;
                        // The outer Box centres its content.
                        MeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(center, false);
                        // The long composite key hash is folded to an int for the node's key-hash
                        // setter.
                        int compositeKeyHash = Long.hashCode(composerImpl.currentCompositeKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(backgroundModifier, composerImpl);
                        ComposeNodeInfo.Default.getClass();
                        ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNodeConstants.Constructor;
                        // Opens the outer Box node: a new node is created on first composition
                        // (inserting), and the existing one is reused on recomposition. The last
                        // end(true) closes it.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(composeUiNodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeUiNodeSetterBlock composeUiNodeSetterBlock = ComposeUiNodeConstants.SetMeasurePolicy;
                        // Measure policy, composition locals, key hash, node setter and modifier
                        // are written to the node in this order; the Column and the bordered box
                        // repeat the same sequence.
                        ComposerKt.set(boxMeasurePolicy, composerImpl, composeUiNodeSetterBlock);
                        ComposeUiNodeSetterBlock composeUiNodeSetterBlock2 = ComposeUiNodeConstants.SetDensity;
                        ComposerKt.set(localMap, composerImpl, composeUiNodeSetterBlock2);
                        Integer keyHash = compositeKeyHash;
                        ComposeUiNodeSetterBlock composeUiNodeSetterBlock3 = ComposeUiNodeConstants.SetCompositeKeyHash;
                        ComposerKt.update(composerImpl, keyHash, composeUiNodeSetterBlock3);
                        ComposeUiNodeSetter composeUiNodeSetter = ComposeUiNodeConstants.SetNodeSetter;
                        ComposerKt.setNodeSetter(composerImpl, composeUiNodeSetter);
                        ComposeUiNodeSetterBlock composeUiNodeSetterBlock4 = ComposeUiNodeConstants.SetModifier;
                        ComposerKt.set(boxModifier, composerImpl, composeUiNodeSetterBlock4);
                        float verticalPadding = Spacers.verticalPadding;
                        float horizontalPadding = Spacers.horizontalPadding;
                        // Column modifier: horizontal and vertical padding, full available height,
                        // then vertical scrolling with a remembered scroll state that starts at 0.
                        // Padding is outermost, so it stays fixed while the content scrolls.
                        Modifier columnModifier = BackgroundKt.verticalScroll(SizeKt.fillMaxHeight(ModifierExtensions.padding(modifierCompanion, horizontalPadding, verticalPadding), 1.0F), BackgroundKt.rememberScrollState(0, composerImpl, 1), true);
                        AlignmentHorizontal start = Alignment.Start;
                        // Children stack from the top and align to the start edge.
                        MeasurePolicyColumn columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composerImpl, 48);
                        int compositeKeyHash2 = Long.hashCode(composerImpl.currentCompositeKeyHash);
                        CompositionLocalMap localMap2 = composerImpl.currentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(columnModifier, composerImpl);
                        // Column node, nested inside the Box and closed by the end(true) after the
                        // button.
                        composerImpl.startNode();
                        // Same create-or-reuse choice as for the outer Box.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(composeUiNodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerKt.set(columnMeasurePolicy, composerImpl, composeUiNodeSetterBlock);
                        ComposerKt.set(localMap2, composerImpl, composeUiNodeSetterBlock2);
                        // Same key-hash and node-setter writes as for the Box, combined in one
                        // helper call.
                        CommonUtils.writeBoth(compositeKeyHash2, composerImpl, composeUiNodeSetterBlock3, composerImpl, composeUiNodeSetter);
                        ComposerKt.set(columnMaterialized, composerImpl, composeUiNodeSetterBlock4);
                        float sectionSpacing = Spacers.sectionSpacing;
                        // Top gap of sectionSpacing before the image.
                        Spacers.SizedSpacer(null, sectionSpacing, composerImpl, 0, 1);
                        // Image resolved from an icon resource and labelled with a resolved
                        // string.
                        BackgroundKt.Image(IconResolver.resolve(2131231034, composerImpl, 0), StringResolver.resolve(composerImpl, 2132018167), null, null, null, 0.0F, null, composerImpl, 8,
                                124);
                        // This spacer reuses horizontalPadding as its size.
                        Spacers.SizedSpacer(null, horizontalPadding, composerImpl, 0, 1);
                        // The title spans the full column width.
                        Modifier titleModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        // Text styles come from ButtonLayout.current for this composition and are
                        // read anew for each text.
                        TextStyle titleStyle = ButtonLayout.current(composerImpl).headline;
                        long titleColor = ColorSchemes.textColor(ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl));
                        // Headline-styled title, the only text here that is given a SemanticsRole.
                        TextKt.Text(StringResolver.resolve(composerImpl, 2132018168), titleModifier, titleColor, 0L, null, null, null, 0L, new SemanticsRole(3), 0L, 0, false,
                                0, 0, titleStyle, composerImpl, 48, 0, 130040);
                        Spacers.SizedSpacer(null, horizontalPadding, composerImpl, 0, 1);
                        Modifier headingModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        TextStyle headingStyle = ButtonLayout.current(composerImpl).title;
                        long headingColor = ColorSchemes.textColor(ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl));
                        // First of three heading-and-body pairs: a heading in title style, a
                        // textSpacing gap, then body text. sectionSpacing separates the pairs.
                        TextKt.Text(StringResolver.resolve(composerImpl, 2132018028), headingModifier, headingColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle,
                                composerImpl, 48, 0, 131064);
                        float textSpacing = Spacers.textSpacing;
                        Spacers.SizedSpacer(null, textSpacing, composerImpl, 0, 1);
                        // Body text takes the body style and full width, like every heading and
                        // body here.
                        Modifier bodyModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        TextStyle bodyStyle = ButtonLayout.current(composerImpl).body;
                        long bodyColor = ColorSchemes.textColor(ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl));
                        TextKt.Text(StringResolver.resolve(composerImpl, 2132018027), bodyModifier, bodyColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                                composerImpl, 48, 0, 131064);
                        // Second pair, separated from the first by sectionSpacing.
                        Spacers.SizedSpacer(null, sectionSpacing, composerImpl, 0, 1);
                        Modifier headingModifier2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        TextStyle headingStyle2 = ButtonLayout.current(composerImpl).title;
                        long headingColor2 = ColorSchemes.textColor(ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl));
                        TextKt.Text(StringResolver.resolve(composerImpl, 2132017518), headingModifier2, headingColor2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle2,
                                composerImpl, 48, 0, 131064);
                        Spacers.SizedSpacer(null, textSpacing, composerImpl, 0, 1);
                        Modifier bodyModifier2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        TextStyle bodyStyle2 = ButtonLayout.current(composerImpl).body;
                        long bodyColor2 = ColorSchemes.textColor(ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl));
                        TextKt.Text(StringResolver.resolve(composerImpl, 2132017517), bodyModifier2, bodyColor2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle2,
                                composerImpl, 48, 0, 131064);
                        // Third and last pair, with the same layout.
                        Spacers.SizedSpacer(null, sectionSpacing, composerImpl, 0, 1);
                        Modifier headingModifier3 = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        TextStyle headingStyle3 = ButtonLayout.current(composerImpl).title;
                        long headingColor3 = ColorSchemes.textColor(ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl));
                        TextKt.Text(StringResolver.resolve(composerImpl, 2132017672), headingModifier3, headingColor3, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle3,
                                composerImpl, 48, 0, 131064);
                        Spacers.SizedSpacer(null, textSpacing, composerImpl, 0, 1);
                        Modifier bodyModifier3 = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        TextStyle bodyStyle3 = ButtonLayout.current(composerImpl).body;
                        long bodyColor3 = ColorSchemes.textColor(ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl));
                        TextKt.Text(StringResolver.resolve(composerImpl, 2132017671), bodyModifier3, bodyColor3, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                bodyStyle3, composerImpl, 48, 0, 131064);
                        // verticalPadding gap before the bordered box.
                        Spacers.SizedSpacer(null, verticalPadding, composerImpl, 0, 1);
                        // Border width comes from Spacers.borderWidth, and its colour is dark or
                        // light by the same theme test.
                        BorderStroke borderStroke = BackgroundKt.borderStroke(Spacers.borderWidth, ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl) ? ColorSchemes.borderDark : ColorSchemes.borderLight);
                        BorderShape borderShape = ShapeDefaults.INSTANCE.shape;
                        // Only width and brush are taken from the stroke; the shape comes from
                        // ShapeDefaults.
                        Modifier modifierBorder = BackgroundKt.border(modifierCompanion, borderStroke.width, borderStroke.brush, borderShape);
                        MeasurePolicy boxMeasurePolicy2 = BoxKt.boxMeasurePolicy(center, false);
                        int compositeKeyHash3 = Long.hashCode(composerImpl.currentCompositeKeyHash);
                        CompositionLocalMap localMap3 = composerImpl.currentCompositionLocalMap();
                        Modifier borderMaterialized = ComposedModifierKt.materializeModifier(modifierBorder, composerImpl);
                        // Third node, a centred Box inside the Column that holds the caption note.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(composeUiNodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerKt.set(boxMeasurePolicy2, composerImpl, composeUiNodeSetterBlock);
                        ComposerKt.set(localMap3, composerImpl, composeUiNodeSetterBlock2);
                        CommonUtils.writeBoth(compositeKeyHash3, composerImpl, composeUiNodeSetterBlock3, composerImpl, composeUiNodeSetter);
                        ComposerKt.set(borderMaterialized, composerImpl, composeUiNodeSetterBlock4);
                        // The caption is padded by sectionSpacing on every side inside the border.
                        Modifier noteModifier = ModifierExtensions.padding(modifierCompanion, sectionSpacing);
                        TextStyle noteStyle = ButtonLayout.current(composerImpl).caption;
                        long noteColor = ColorSchemes.textColor(ColorSchemeKt.getShouldOverrideDarkTheme(composerImpl));
                        TextKt.Text(StringResolver.resolve(composerImpl, 2132018166), noteModifier, noteColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                noteStyle, composerImpl, 0, 0, 131064);
                        // Closes the bordered box, so the following spacer and button become
                        // Column children.
                        composerImpl.end(true);
                        // sectionSpacing gap between the bordered box and the button.
                        Spacers.SizedSpacer(null, sectionSpacing, composerImpl, 0, 1);
                        Modifier buttonModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        PaddingValues contentPadding = ButtonDefaults.ContentPadding;
                        // Button colours start from ColorSchemes.buttonColor.
                        ButtonColors buttonColors = ButtonDefaults.buttonColors(ColorSchemes.buttonColor, 0L, 0L, 0L, composerImpl, 14);
                        // The click action is rebuilt only when the view model differs from the
                        // last composition or nothing is stored yet (Empty on first composition).
                        // Otherwise the same SwitchingSupplier instance is reused across
                        // recompositions.
                        boolean zChanged = composerImpl.changed(signInSdkViewModel);
                        Object objRememberedValue = composerImpl.rememberedValue();
                        if (zChanged || objRememberedValue == ComposerEmpty2.Empty) {
                            objRememberedValue = new SwitchingSupplier(0, signInSdkViewModel);
                            composerImpl.updateRememberedValue(objRememberedValue);
                        }
                        // Full-width button with the remembered click action and the button
                        // colours. Its label is a composable lambda remembered under a fixed key,
                        // so it is not recreated on each recomposition.
                        ButtonLayout.Button((VoidAction) objRememberedValue, buttonModifier, false, null, buttonColors, null, null, ComposableLambdaKt.rememberComposableLambda(-1548993552, new ComposableLambda(8), composerImpl),
                                composerImpl, 805306416);
                        // Closes the Column, then the outer Box.
                        composerImpl.end(true);
                        composerImpl.end(true);
                    } else {
                        // When skipped, the group's previous output is kept unchanged.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming flags are cast but unused; the renderer receives a fixed flag
                    // value from ComposerKt.compositeKeyHash(1).
                    ScreenHelpers.renderSignInWelcome(signInSdkViewModel, composer, ComposerKt.compositeKeyHash(1));
                    return unit;
                }
        }
    }

    /**
     * The int only selects this form and is otherwise ignored; kind is 1.
     */
    public SettingsScreenContent(SignInSdkViewModel signInSdkViewModel, int i) {
        kind = 1;
        this.viewModel = signInSdkViewModel;
    }
}

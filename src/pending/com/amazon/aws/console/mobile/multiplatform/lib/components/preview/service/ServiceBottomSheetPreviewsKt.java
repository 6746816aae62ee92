/*
 * Draws preview layouts for a service bottom sheet. Three public previews each hand AcmaTheme a
 * content lambda from ComposableSingletons$ServiceBottomSheetPreviewsKt and register an
 * IntRestartLambda with index 14, 15 or 16. PageContentBottomSheetPreview builds the sheet itself:
 * a full-size column with a header row holding the title and a close button, a weighted box
 * running PageUI on the FormState, and a full-width action button labelled with buttonSubTitle.
 * Change flags decide whether each function draws or skips. The private body methods re-run a
 * function with bit 0 of its flags set, and the public invoke methods at the end reach them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.MultiArgRestartLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.TextContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComponentUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.PageUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import d1.CommonUtils;

import uilayout.MeasurePolicy;

import ui.util.ComposeNodeInfo;
import ui.util.ComposeUiNodeConstants;
import ui.util.ComposeUiNodeFactory;
import ui.util.ComposeUiNodeSetterBlock;
import node.ComposeUiNodeUpdater;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;

import foundationlayout.Arrangement;
import foundationlayout.BoxKt;
import foundationlayout.ColumnKt;
import foundationlayout.MeasurePolicyColumn;
import foundationlayout.MeasurePolicyRow;
import foundationlayout.PaddingKt;
import foundationlayout.PaddingValuesImpl;
import foundationlayout.RowKt;
import foundationlayout.RowScope;
import foundationlayout.SizeKt;
import foundationlayout.WeightedLayout;

import checks.Preconditions;

import lazy.LazyListState;
import lazy.LazyListStateKt;

import material.ButtonColors;
import app.composable.ButtonDefaults;
import app.composable.ButtonLayout;
import material.TextKt;
import material.Typography;
import material.TypographyKt;

import previewlambdas.IndexedActionLambda;

import restartlambdas.IntRestartLambda;

import schema.TextStyle;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.ProvidableCompositionLocal;
import runtime.RuntimeHelpers;

import shape.RoundedCornerShape;
import shape.RoundedCornerShapeKt;

import font.FontWeight;

import app.list.FormState;

import functions.Function0;

import runtimesupport.ComposableLambdaKt;
import runtimesupport.CompositionLocalHashMap;

import stdlib.Unit;

public final class ServiceBottomSheetPreviewsKt {
	/**
	 * This preview has no parameters, so its test receives only $changed != 0: with 0 the second
	 * argument is false, and with any other value it is true.
	 */
	public static final void ServiceBottomSheetPreview(final Composer composer, final int $changed) {
		ComposerImpl $composer = (ComposerImpl) composer;
		$composer.startRestartGroup(1861394098);

		if ($composer.T($changed & 1, $changed != 0)) {
			ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
				ComposableSingletons$ServiceBottomSheetPreviewsKt.INSTANCE.getLambda$1088304120$library(),
				$composer, 384, 3);
		} else {
			$composer.skipToGroupEnd();
		}

		final var $this$endRestartGroup$iv3 = $composer.endRestartGroup();

		if ($this$endRestartGroup$iv3 != null) {
			// The restart lambda gets the original $changed and index 14; the long-content and
			// custom-button previews use 15 and 16.
			$this$endRestartGroup$iv3.d = new IntRestartLambda($changed, 14);
		}
	}

	/**
	 * Re-runs ServiceBottomSheetPreview with $changed | 1 passed through updateChangedFlags;
	 * $force is not read.
	 */
	private static final Unit servicePreviewBody(final int $changed, final Composer composer, final int $force) {
		ServiceBottomSheetPreview(composer, RuntimeHelpers.updateChangedFlags($changed | 1));
		return Unit.INSTANCE;
	}

	/**
	 * Same flow as ServiceBottomSheetPreview, with its own group key and its own theme content
	 * from the singleton holder.
	 */
	public static final void ServiceBottomSheetLongContentPreview(final Composer composer, final int $changed) {
		ComposerImpl $composer = (ComposerImpl) composer;
		$composer.startRestartGroup(469755023);

		if ($composer.T($changed & 1, $changed != 0)) {
			ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
				ComposableSingletons$ServiceBottomSheetPreviewsKt.INSTANCE.getLambda$_116889719$library(),
				$composer, 384, 3);
		} else {
			$composer.skipToGroupEnd();
		}

		final var $this$endRestartGroup$iv3 = $composer.endRestartGroup();

		if ($this$endRestartGroup$iv3 != null) {
			$this$endRestartGroup$iv3.d = new IntRestartLambda($changed, 15);
		}
	}

	/**
	 * Re-runs the long-content preview with bit 0 of $changed set.
	 */
	private static final Unit longContentPreviewBody(final int $changed, final Composer composer, final int $force) {
		ServiceBottomSheetLongContentPreview(composer, RuntimeHelpers.updateChangedFlags($changed | 1));
		return Unit.INSTANCE;
	}

	public static final void ServiceBottomSheetCustomButtonPreview(final Composer composer, final int $changed) {
		ComposerImpl $composer = (ComposerImpl) composer;
		$composer.startRestartGroup(-1519554641);

		if ($composer.T($changed & 1, $changed != 0)) {
			ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
				ComposableSingletons$ServiceBottomSheetPreviewsKt.INSTANCE.getLambda$1769294837$library(),
				$composer, 384, 3);
		} else {
			$composer.skipToGroupEnd();
		}

		final var $this$endRestartGroup$iv3 = $composer.endRestartGroup();

		if ($this$endRestartGroup$iv3 != null) {
			$this$endRestartGroup$iv3.d = new IntRestartLambda($changed, 16);
		}
	}

	/**
	 * Re-runs the custom-button preview with bit 0 of $changed set.
	 */
	private static final Unit customButtonPreviewBody(final int $changed, final Composer composer, final int $force) {
		ServiceBottomSheetCustomButtonPreview(composer, RuntimeHelpers.updateChangedFlags($changed | 1));
		return Unit.INSTANCE;
	}

	/**
	 * Lays out a full-size column containing a header row, a weighted page box and a bottom
	 * button, built from title, model and buttonSubTitle. The column, row and box nodes share one
	 * factory and one set of setter blocks and are set up in the same order.
	 */
	static final void PageContentBottomSheetPreview(final String title, final FormState model,
							final String buttonSubTitle, final Composer composer, final int $changed) {
		ComposerImpl $composer = (ComposerImpl) composer;
		$composer.startRestartGroup(-416518284);
		int $dirty = $changed;

		// Each parameter owns a bit pair: title bits 1-2 (4 changed, 2 unchanged), model bits 4-5
		// (32 or 16, checked with changedInstance) and buttonSubTitle bits 7-8 (256 or 128). A
		// pair the caller already set is kept as given.
		if (($changed & 6) == 0)
			$dirty |= $composer.changed(title) ? 4 : 2;

		if (($changed & 0x30) == 0)
			$dirty |= $composer.changedInstance(model) ? 32 : 16;

		if (($changed & 0x180) == 0)
			$dirty |= $composer.changed(buttonSubTitle) ? 256 : 128;

		// 0x93 keeps bit 0 and the low bit of each pair. Example: $changed 0 with nothing changed
		// gives 2|16|128 = 146, which equals 146, so the sheet skips; a changed title gives 148,
		// and 148 & 0x93 = 144, so it draws.
		if ($composer.T($dirty & 1, ($dirty & 0x93) != 146)) {
			ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

			// Outer column holding header, page content and action button
			Modifier columnModifier = SizeKt.d(modifierCompanion, 1.0F);
			// The column measure policy comes from Arrangement.c and Alignment.Y. The factory and
			// setter blocks fetched below are reused for the row and the box.
			MeasurePolicyColumn columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Y, $composer, 0);
			int columnKeyHash = Long.hashCode($composer.T);
			CompositionLocalHashMap columnLocals = $composer.getCurrentCompositionLocalMap();
			Modifier columnMaterialized = ComposedModifierKt.c(columnModifier, $composer);
			ComposeNodeInfo.Companion.getClass();
			ComposeUiNodeFactory factory = ComposeUiNodeConstants.constructor;
			$composer.startReusableNode();

			// Creates a new node from the factory or reuses the current one, depending on the
			// composer's S flag; the same branch repeats for the row and the box.
			if ($composer.S) {
				$composer.createNode(factory);
			} else {
				$composer.useNode();
			}

			// Sets the measure policy, then the composition locals, the composite key hash and the
			// node update, and finally the modifier. The row and box repeat this order, with
			// CommonUtils.setHashAndApply doing the key hash and update steps.
			ComposeUiNodeSetterBlock setMeasurePolicy = ComposeUiNodeConstants.setMeasurePolicy;
			RuntimeHelpers.setNodeValue(columnPolicy, $composer, setMeasurePolicy);
			ComposeUiNodeSetterBlock setCompositionLocals = ComposeUiNodeConstants.setCompositionLocalMap;
			RuntimeHelpers.setNodeValue(columnLocals, $composer, setCompositionLocals);
			Integer columnKeyHashValue = columnKeyHash;
			ComposeUiNodeSetterBlock setCompositeKeyHash = ComposeUiNodeConstants.setCompositeKeyHash;
			RuntimeHelpers.setCompositeKeyHash($composer, columnKeyHashValue, setCompositeKeyHash);
			ComposeUiNodeUpdater applyNodeUpdate = ComposeUiNodeConstants.applyNodeUpdate;
			RuntimeHelpers.applyNodeUpdate($composer, applyNodeUpdate);
			ComposeUiNodeSetterBlock setModifier = ComposeUiNodeConstants.setModifier;
			RuntimeHelpers.setNodeValue(columnMaterialized, $composer, setModifier);

			// Header row: title and close button
			Modifier headerWidth = SizeKt.f(modifierCompanion, 1.0F);
			float headerPaddingStart = SpacesKt.getPADDING_L();
			float headerPaddingEnd = SpacesKt.getPADDING_S();
			// The full-width header gets PADDING_L at the start, PADDING_S at the end, and
			// PADDING_M at top and bottom.
			Modifier headerModifier = PaddingKt.I(headerWidth, headerPaddingStart, SpacesKt.getPADDING_M(),
							      headerPaddingEnd, SpacesKt.getPADDING_M());
			MeasurePolicyRow rowPolicy = RowKt.a(Arrangement.g, Alignment.W, $composer, 54);
			int rowKeyHash = Long.hashCode($composer.T);
			CompositionLocalHashMap rowLocals = $composer.getCurrentCompositionLocalMap();
			Modifier rowMaterialized = ComposedModifierKt.c(headerModifier, $composer);
			$composer.startReusableNode();

			if ($composer.S) {
				$composer.createNode(factory);
			} else {
				$composer.useNode();
			}

			RuntimeHelpers.setNodeValue(rowPolicy, $composer, setMeasurePolicy);
			RuntimeHelpers.setNodeValue(rowLocals, $composer, setCompositionLocals);
			CommonUtils.setHashAndApply(rowKeyHash, $composer, setCompositeKeyHash, $composer, applyNodeUpdate);
			RuntimeHelpers.setNodeValue(rowMaterialized, $composer, setModifier);
			TextStyle titleStyle = ((Typography) $composer.consume(TypographyKt.LocalTypography)).g;
			FontWeight titleWeight = FontWeight.V;
			long titleColor = ACMAThemeKt.colorScheme($composer, 0).getMaterial().q;
			double weight = 1.0F;

			// weight is fixed at 1.0, the same value passed to WeightedLayout, so this check
			// passes here and again before the body box.
			if (!(weight > 0.0)) {
				Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
			}

			// The title uses WeightedLayout(1.0, true), typography g, font weight V and the
			// theme's q color. $dirty & 0xe forwards the title's flag bits as the first argument's
			// bits, with 0x180000 added.
			TextKt.b(title,
				 new WeightedLayout(1.0F, true),
				 titleColor,
				 0L,
				 null,
				 titleWeight,
				 null,
				 0L,
				 null,
				 0L,
				 0,
				 false,
				 0,
				 0,
				 titleStyle,
				 $composer,
				 $dirty & 0xe | 0x180000,
				 0,
				 131000);
			Object closeAction = $composer.rememberedValue();
			EmptyMarker empty = ComposerCompanion.Empty;

			// rememberedValue returns the Empty marker until a value is stored, so
			// IndexedActionLambda(2) is created once and reused on later passes.
			if (closeAction == empty) {
				closeAction = new IndexedActionLambda(2);
				$composer.updateRememberedValue(closeAction);
			}

			// The close button's content comes from the singleton holder, and its action is the
			// remembered lambda.
			ButtonLayout.k((Function0) closeAction,
				       null,
				       false,
				       null,
				       null,
				       ComposableSingletons$ServiceBottomSheetPreviewsKt.INSTANCE.getLambda$748331500$library(),
				       $composer,
				       1572870,
				       62);
			$composer.q(true);

			// Page content filling the remaining height
			Modifier bodyWidth = SizeKt.f(modifierCompanion, 1.0F);

			if (!(weight > 0.0)) {
				Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
			}

			// The width modifier is chained with WeightedLayout through then, so both apply to the
			// box.
			Modifier bodyModifier = bodyWidth.then(new WeightedLayout(1.0F, true));
			MeasurePolicy boxPolicy = BoxKt.d(Alignment.a, false);
			int boxKeyHash = Long.hashCode($composer.T);
			CompositionLocalHashMap boxLocals = $composer.getCurrentCompositionLocalMap();
			Modifier boxMaterialized = ComposedModifierKt.c(bodyModifier, $composer);
			$composer.startReusableNode();

			if ($composer.S) {
				$composer.createNode(factory);
			} else {
				$composer.useNode();
			}

			RuntimeHelpers.setNodeValue(boxPolicy, $composer, setMeasurePolicy);
			RuntimeHelpers.setNodeValue(boxLocals, $composer, setCompositionLocals);
			CommonUtils.setHashAndApply(boxKeyHash, $composer, setCompositeKeyHash, $composer, applyNodeUpdate);
			RuntimeHelpers.setNodeValue(boxMaterialized, $composer, setModifier);
			// A new LazyListState built from 0, 0 and 3 goes to PageUI together with an empty
			// interaction performer. $dirty >> 3 & 0xe moves model's 0x30 bits down to 0x6, the
			// position the first argument's bits take.
			LazyListState listState = LazyListStateKt.a(0, 0, 3, $composer);
			PageUIKt.PageUI(model, ComponentUIKt.getEmptyInteractionPerformer(), listState, null, $composer,
					$dirty >> 3 & 0xe, 8);
			$composer.q(true);

			// Bottom action button
			Modifier buttonSize = SizeKt.j(SizeKt.f(modifierCompanion, 1.0F), SpacesKt.getBUTTON_HEIGHT(), 0.0F, 2);
			float buttonPaddingStart = SpacesKt.getPADDING_L();
			float buttonPaddingEnd = SpacesKt.getPADDING_L();
			float buttonPaddingBottom = SpacesKt.getPADDING_M();
			Modifier buttonModifier = PaddingKt.I(buttonSize, buttonPaddingStart, SpacesKt.getPADDING_M(),
							      buttonPaddingEnd, buttonPaddingBottom);
			PaddingValuesImpl defaultContentPadding = ButtonDefaults.a;
			// The button colors come from the theme's primary-fixed and on-primary-fixed values.
			// The inner content padding mirrors the outer padding, and the corners are rounded by
			// PADDING_XL.
			ButtonColors buttonColors = ButtonDefaults.a(ACMAThemeKt.colorScheme($composer, 0).getPrimaryFixed_0d7_KjU(),
								     ACMAThemeKt.colorScheme($composer, 0).getOnPrimaryFixed_0d7_KjU(),
								     0L, 0L, $composer, 12);
			float contentPaddingStart = SpacesKt.getPADDING_L();
			float contentPaddingTop = SpacesKt.getPADDING_M();
			float contentPaddingEnd = SpacesKt.getPADDING_L();
			float contentPaddingBottom = SpacesKt.getPADDING_M();
			PaddingValuesImpl contentPadding = new PaddingValuesImpl(contentPaddingStart, contentPaddingTop,
										 contentPaddingEnd, contentPaddingBottom);
			RoundedCornerShape buttonShape = RoundedCornerShapeKt.a(SpacesKt.getPADDING_XL());
			Object buttonAction = $composer.rememberedValue();

			// Uses the same Empty check as the close action, so IndexedActionLambda(3) is also
			// created only once.
			if (buttonAction == empty) {
				buttonAction = new IndexedActionLambda(3);
				$composer.updateRememberedValue(buttonAction);
			}

			// The label is a TextContentLambda holding buttonSubTitle and index 1, under group key
			// 1806429018.
			ButtonLayout.d((Function0) buttonAction,
				       buttonModifier,
				       false,
				       buttonShape,
				       buttonColors,
				       null,
				       null,
				       contentPadding,
				       null,
				       ComposableLambdaKt.d(1806429018, new TextContentLambda(buttonSubTitle, 1), $composer),
				       $composer,
				       817889286,
				       356);
			$composer.q(true);
		} else {
			$composer.skipToGroupEnd();
		}

		final var $this$endRestartGroup$iv3 = $composer.endRestartGroup();

		if ($this$endRestartGroup$iv3 != null) {
			// The restart lambda keeps the original $changed, index 21 and all three arguments, so
			// the sheet can be re-run with the same inputs.
			$this$endRestartGroup$iv3.d =
				new MultiArgRestartLambda($changed,
							  21,
							  title,
							  model,
							  buttonSubTitle);
		}
	}

	/**
	 * Both no-op bodies only return Unit.
	 */
	private static final Unit pageContentNoopCallbackBody() {
		return Unit.INSTANCE;
	}

	private static final Unit pageContentNoopActionBody() {
		return Unit.INSTANCE;
	}

	private static final Unit pageContentSheetBody(final String buttonSubTitle, final RowScope $this$Button,
						       final Composer composer, final int $changed) {
		ComposerImpl $composer = (ComposerImpl) composer;

		// Skips when ($changed & 0x11) equals 16, that is, bit 4 set and bit 0 clear. Otherwise it
		// draws buttonSubTitle with typography m as the style and a value read from m as the
		// fourth argument; the RowScope is not read.
		if ($composer.T($changed & 1, ($changed & 0x11) != 16)) {
			ProvidableCompositionLocal localTypography = TypographyKt.LocalTypography;
			TextKt.b(buttonSubTitle,
				 null,
				 0L,
				 ((Typography) $composer.consume(localTypography)).m.a.b,
				 null,
				 null,
				 null,
				 0L,
				 null,
				 0L,
				 0,
				 false,
				 0,
				 0,
				 ((Typography) $composer.consume(localTypography)).m,
				 $composer,
				 0,
				 0,
				 131054);
		} else
			$composer.skipToGroupEnd();

		return Unit.INSTANCE;
	}

	private static final Unit pageContentPreviewBody(final String title, final FormState model,
							 final String buttonSubTitle, final int $changed,
							 final Composer composer, final int $force) {
		// Re-runs the sheet with the stored title, model and subtitle, and with $changed | 1
		// passed through updateChangedFlags.
		PageContentBottomSheetPreview(title, model, buttonSubTitle, composer,
					      RuntimeHelpers.updateChangedFlags($changed | 1));
		return Unit.INSTANCE;
	}

	// Entry points used by the preview lambda classes
	public static Unit invokeCustomButtonPreviewBody(int changed, Composer composer, int force) {
		// Each invoke method forwards its arguments unchanged to exactly one private body.
		return customButtonPreviewBody(changed, composer, force);
	}

	public static Unit invokePageContentSheetBody(String buttonSubTitle, RowScope rowScope, Composer composer,
						      int changed) {
		return pageContentSheetBody(buttonSubTitle, rowScope, composer, changed);
	}

	public static Unit invokePageContentNoopCallback() {
		return pageContentNoopCallbackBody();
	}

	public static Unit invokeLongContentPreviewBody(int changed, Composer composer, int force) {
		return longContentPreviewBody(changed, composer, force);
	}

	public static Unit invokePageContentNoopAction() {
		return pageContentNoopActionBody();
	}

	public static Unit invokePageContentPreviewBody(String title, FormState model, String buttonSubTitle,
							int changed, Composer composer, int force) {
		return pageContentPreviewBody(title, model, buttonSubTitle, changed, composer, force);
	}

	public static Unit invokeServicePreviewBody(int changed, Composer composer, int force) {
		return servicePreviewBody(changed, composer, force);
	}
}

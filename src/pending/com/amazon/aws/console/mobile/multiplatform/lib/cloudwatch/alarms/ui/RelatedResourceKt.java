/*
 * Renders an expandable card that shows a resource's namespace and dimensions above an action
 * button, writing groups and layout nodes through a composer. RelatedResources resolves its change
 * and default flags, picks the card color for the current theme and hands ACMAExpandableRow a
 * remembered content lambda. The content body builds a full-width column holding a row of two
 * ResourceColumn label/value pairs, a spacer and a button. Each composable opens a restart group
 * and, on ending it, stores a restart block built from its arguments. The $lambda$1 helpers
 * re-enter the composable with bit 0 of the changed flags set. Dimensions are joined into one
 * text, or replaced by a localized none text when empty.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ChartSectionLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import themes.ColorSchemeGroups;

import d1.CommonUtils;
import foundation.DarkThemeKt;

import app.actions2.SurfaceKt;

import layout.Arrangement;
import layout.ColumnKt;
import layout.HorizontalAlignModifier;
import layout.MeasurePolicyColumn;
import layout.MeasurePolicyRow;
import layout.ModifierExtensions;
import layout.PaddingValues;
import layout.RowKt;
import layout.SizeKt;
import layout.WeightedLayout;

import app.composable.ButtonDefaults;
import app.composable.ButtonLayout;
import material.CardColors;
import material.TextKt;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ScopeUpdateScope;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;

import node.ComposeNodeInfo;
import node.ComposeUiNodeConstants;
import node.ComposeUiNodeFactory;

import schema.TextStyle;

import font.FontWeight;

import collections.CollectionUtils;

import checks.Preconditions;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;
import lambdas.ComposerSlot;

import functions.Function1;
import functions.VoidAction;

import core.Unit;

import java.util.Map;

public final class RelatedResourceKt {
	/**
	 * Only relatedResources is required. Bits 2, 4 and 8 of defaults mark expanded,
	 * onExpandedChange and onButtonClick as omitted, and these then become false, null and null.
	 * Each parameter owns a 3-bit slot in changed and dirty, where 4 means changed and 2 means
	 * unchanged; bit 0 is passed separately to shouldExecute.
	 */
	public static final void RelatedResources(
		final RelatedResourcesData relatedResources,
		boolean expanded,
		Function1 onExpandedChange,
		VoidAction onButtonClick,
		Composer composer,
		final int changed,
		final int defaults)
	{
		boolean isExpanded;
		Function1 expandedChangeHandler;
		VoidAction buttonClickHandler;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		// Opened here and closed by endRestartGroup at the end, on both the execute path and the
		// skip path.
		composerImpl.startRestartGroup(-1531196198);
		int dirty;
		// When the caller left this slot empty, relatedResources is compared by instance: 4 if it
		// differs from the last pass, 2 if not.
		if ((changed & 6) == 0) {
			dirty = changed | (composerImpl.changedInstance(relatedResources) ? 4 : 2);
		}
		else {
			dirty = changed;
		}
		// An omitted expanded is marked 48 so it is never counted as changed; its value is
		// replaced by false only inside the execute branch.
		if ((defaults & 2) != 0) {
			dirty |= 48;
			isExpanded = expanded;
		}
		else if ((changed & 48) == 0) {
			isExpanded = expanded;
			dirty |= composerImpl.changed(isExpanded) ? 32 : 16;
		}
		else {
			isExpanded = expanded;
		}
		if ((defaults & 4) != 0) {
			dirty |= 384;
			expandedChangeHandler = onExpandedChange;
		}
		else if ((changed & 384) == 0) {
			expandedChangeHandler = onExpandedChange;
			dirty |= composerImpl.changedInstance(expandedChangeHandler) ? 256 : 128;
		}
		else {
			expandedChangeHandler = onExpandedChange;
		}
		if ((defaults & 8) != 0) {
			dirty |= 3072;
			buttonClickHandler = onButtonClick;
		}
		else if ((changed & 3072) == 0) {
			buttonClickHandler = onButtonClick;
			dirty |= composerImpl.changedInstance(buttonClickHandler) ? 2048 : 1024;
		}
		else {
			buttonClickHandler = onButtonClick;
		}
		// 1170 is 2+16+128+1024, the all-unchanged pattern. A dirty of 1170 skips, while 1172
		// (relatedResources changed) gives 1168 after the mask and runs, and so does any value
		// with bit 0 set.
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
			// Defaults are applied only here, so on the skip path the raw arguments go into the
			// restart block.
			if ((defaults & 2) != 0) {
				isExpanded = false;
			}

			if ((defaults & 4) != 0) {
				expandedChangeHandler = null;
			}
			if ((defaults & 8) != 0) {
				buttonClickHandler = null;
			}

			boolean darkTheme = DarkThemeKt.isSystemInDarkTheme(composerImpl);
			Modifier rowModifier = ModifierExtensions.paddingAll(ModifierCompanion.INSTANCE, SpacesKt.getZERO());
			long containerColor;
			// Dark mode reads the dark card background and light mode the light one, each under
			// its own key.
			if (darkTheme) {
				containerColor = ColorSchemeGroups.colorScheme(composerImpl, 984734081, composerImpl, 0).darkCardBackground;
				// Each branch ends its group right after reading the color, so either path leaves
				// the same nesting.
				composerImpl.end(false);
			}
			else {
				containerColor = ColorSchemeGroups.colorScheme(composerImpl, 984810279, composerImpl, 0).lightCardBackground;
				composerImpl.end(false);
			}
			CardColors cardColors = ButtonLayout.cardColors(containerColor, 0L, composerImpl, 14);
			// Remembered under a fixed key, the content captures the resolved click handler and
			// the data; adapter case 0 selects which body it runs.
			ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-613654851, new RelatedResourceFunctionAdapter(buttonClickHandler, relatedResources, 0), composerImpl);
			// The shifts move this function's flags into the row's slots. Expanded's 48 << 6 =
			// 3072 falls inside 7168, and onExpandedChange's 384 << 6 = 24576 falls inside 57344,
			// so their change state carries over as is.
			ACMAExpandableRowKt.ACMAExpandableRow(ComposableSingletons$RelatedResourceKt.INSTANCE.getLambda$1644448087$library(), null, content, isExpanded, expandedChangeHandler, false, rowModifier, null, cardColors, false, null, composerImpl, (dirty << 6) & 7168 | 6 | 384 | 1572864 | ((dirty << 6) & 57344), 0, 1698);
		}
		else {
			// Nothing changed, so the content emitted on the previous pass is kept.
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
		if (restartScope != null) {
			// The restart block captures the resolved values together with the original changed
			// and defaults, so a re-run repeats the same default handling.
			restartScope.block = new ComposableContentLambda(relatedResources, isExpanded, expandedChangeHandler, buttonClickHandler, changed, defaults);
		}
	}


	/**
	 * Wraps a second remembered lambda (adapter case 1) in a Surface. It skips when its slot reads
	 * 2 (unchanged) and bit 0 is clear.
	 */
	private static final Unit RelatedResources$lambda$0(final VoidAction onButtonClick, final RelatedResourcesData relatedResources, Composer composer, int changed) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
			SurfaceKt.Surface(null, ComposableLambdaKt.rememberComposableLambda(-1170785158, new RelatedResourceFunctionAdapter(onButtonClick, relatedResources, 1), composerImpl), composerImpl, 48, 1);
		}
		else {
			composerImpl.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}

	/**
	 * Emits a full-width column node holding a row with the namespace and dimensions columns,
	 * followed by a spacer and a centered button. For each node, the measure policy, locals, key
	 * hash and modifier are written before any of its children.
	 */
	private static final Unit RelatedResources$lambda$0$0(final VoidAction onButtonClick, final RelatedResourcesData relatedResources, Composer composer, int changed) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
			Modifier fullWidth = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
			MeasurePolicyColumn columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0);
			int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
			ComposerSlot localMap = composerImpl.currentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materialize(fullWidth, composerImpl);

			ComposeNodeInfo.Companion.getClass();
			ComposeUiNodeFactory nodeFactory = ComposeUiNodeConstants.Constructor;
			// Paired with end(true) where the column closes.
			composerImpl.startReusableNode();
			// On an inserting pass a new node is created; on later passes the existing node is
			// reused in place.
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			}
			else {
				composerImpl.useNode();
			}

			ComposerKt.set(columnPolicy, composerImpl, ComposeUiNodeConstants.SetMeasurePolicy);
			ComposerKt.set(localMap, composerImpl, ComposeUiNodeConstants.SetResolvedCompositionLocals);
			ComposerKt.setKeyHash(composerImpl, Integer.valueOf(keyHash), ComposeUiNodeConstants.SetCompositeKeyHash);
			ComposerKt.reconcile(composerImpl, ComposeUiNodeConstants.ApplyOnDeactivatedNodeAssertion);
			ComposerKt.set(materialized, composerImpl, ComposeUiNodeConstants.SetModifier);
			Modifier rowFullWidth = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
			// Children of the row are spaced by PADDING_M and aligned to the top.
			MeasurePolicyRow rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(SpacesKt.getPADDING_M()), Alignment.Top, composerImpl, 54);
			int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			ComposerSlot rowLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier rowMaterialized = ComposedModifierKt.materialize(rowFullWidth, composerImpl);

			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			}
			else {
				composerImpl.useNode();
			}

			ComposerKt.set(rowPolicy, composerImpl, ComposeUiNodeConstants.SetMeasurePolicy);
			ComposerKt.set(rowLocalMap, composerImpl, ComposeUiNodeConstants.SetResolvedCompositionLocals);
			// Performs the same key-hash and reconcile steps as for the column, folded into one
			// helper.
			CommonUtils.setKeyHashAndReconcile(rowKeyHash, composerImpl, ComposeUiNodeConstants.SetCompositeKeyHash, composerImpl, ComposeUiNodeConstants.ApplyOnDeactivatedNodeAssertion);
			ComposerKt.set(rowMaterialized, composerImpl, ComposeUiNodeConstants.SetModifier);
			String namespaceLabel = Strings.NAMESPACE.localized();
			String namespace = relatedResources.getNamespace();
			float namespaceWeight = SpacesKt.getFLOAT_XXS();
			// The negated test also rejects NaN, since NaN > 0 is false; zero or negative weights
			// throw IllegalArgumentException.
			if (!(namespaceWeight > 0.0d)) {
				Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
			}

			// 3.4028235E38f equals Float.MAX_VALUE, so only an infinite weight is clamped. Both
			// columns use the same FLOAT_XXS weight with fill true, so they split the row's width
			// equally.
			ResourceColumn(namespaceLabel, namespace, new WeightedLayout(namespaceWeight > 3.4028235E38f ? Float.MAX_VALUE : namespaceWeight, true), composerImpl, 0, 0);
			String dimensionsLabel = Strings.DIMENSIONS.localized();
			String dimensionsText = formatDimensions(relatedResources.getDimensions());
			float dimensionsWeight = SpacesKt.getFLOAT_XXS();
			if (!(dimensionsWeight > 0.0d)) {
				Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
			}

			ResourceColumn(dimensionsLabel, dimensionsText, new WeightedLayout(dimensionsWeight > 3.4028235E38f ? Float.MAX_VALUE : dimensionsWeight, true), composerImpl, 0, 0);
			// Closes the row node; the column stays open for the spacer and the button.
			composerImpl.end(true);
			float spacerPadding = SpacesKt.getPADDING_M();
			Modifier spacerModifier = ModifierExtensions.paddingSymmetric(ModifierCompanion.INSTANCE, 0.0f, spacerPadding, 1);
			ModifierExtensions.Spacer(spacerModifier, composerImpl);
			// A new RelatedItemsThunk is stored only when onButtonClick changed or the slot still
			// holds the Empty marker, so recompositions with the same handler reuse one instance.
			boolean actionChanged = composerImpl.changed(onButtonClick);
			Object clickAction = composerImpl.rememberedValue();
			if (actionChanged || clickAction == ComposerCompanion.Empty) {
				clickAction = new RelatedItemsThunk(3, onButtonClick);
				composerImpl.updateRememberedValue(clickAction);
			}

			HorizontalAlignModifier alignModifier = new HorizontalAlignModifier(Alignment.CenterHorizontally);
			PaddingValues contentPadding = ButtonDefaults.ContentPadding;
			ButtonLayout.Button((VoidAction) clickAction, alignModifier, false, null, ButtonDefaults.buttonColors(ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().buttonColor, 0L, composerImpl, 14), null, null, null, ComposableSingletons$RelatedResourceKt.INSTANCE.getLambda$_684563054$library(), composerImpl, 805306368, 492);
			// Closes the column node opened at the top of this body.
			composerImpl.end(true);
		}
		else {
			composerImpl.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}

	/**
	 * Invokes the handler only when it is present, since RelatedResources defaults it to null.
	 */
	private static final Unit RelatedResources$lambda$0$0$0$1$0(VoidAction onButtonClick) {
		if (onButtonClick != null) {
			onButtonClick.invoke();
		}

		return Unit.INSTANCE;
	}

	/**
	 * ORs bit 0 into the saved changed flags and re-enters RelatedResources with the same
	 * arguments and defaults; restartChanged is not used.
	 */
	private static final Unit RelatedResources$lambda$1(RelatedResourcesData relatedResources, boolean expanded, Function1 onExpandedChange, VoidAction onButtonClick, int changed, int defaults, Composer composer, int restartChanged) {
		RelatedResources(relatedResources, expanded, onExpandedChange, onButtonClick, composer, ComposerKt.updateChangedFlags(changed | 1), defaults);
		return Unit.INSTANCE;
	}

	/**
	 * Stacks one label above its value. The modifier is optional through bit 4 of defaults and
	 * falls back to the empty Modifier. Label and value are compared with changed, not by
	 * instance.
	 */
	private static final void ResourceColumn(final String label, final String value, Modifier modifier, Composer composer, int changed, int defaults) {
		int dirty;
		Modifier columnModifier;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-498505074);

		if ((changed & 6) == 0) {
			dirty = changed | (composerImpl.changed(label) ? 4 : 2);
		}
		else {
			dirty = changed;
		}

		// This slot has no else branch: when the caller supplied bits for value, they are already
		// in dirty through changed.
		if ((changed & 48) == 0) {
			dirty |= composerImpl.changed(value) ? 32 : 16;
		}

		if ((defaults & 4) != 0) {
			dirty |= 384;
			columnModifier = modifier;
		}
		else if ((changed & 384) == 0) {
			columnModifier = modifier;
			dirty |= composerImpl.changed(columnModifier) ? 256 : 128;
		}
		else {
			columnModifier = modifier;
		}
		// 147 is 1+2+16+128, so the body is skipped only when all three slots read unchanged and
		// bit 0 is clear.
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
			if ((defaults & 4) != 0) {
				columnModifier = ModifierCompanion.INSTANCE;
			}

			MeasurePolicyColumn columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0);
			int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
			ComposerSlot localMap = composerImpl.currentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materialize(columnModifier, composerImpl);

			ComposeNodeInfo.Companion.getClass();
			ComposeUiNodeFactory nodeFactory = ComposeUiNodeConstants.Constructor;
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			}
			else {
				composerImpl.useNode();
			}

			ComposerKt.set(columnPolicy, composerImpl, ComposeUiNodeConstants.SetMeasurePolicy);
			ComposerKt.set(localMap, composerImpl, ComposeUiNodeConstants.SetResolvedCompositionLocals);
			ComposerKt.setKeyHash(composerImpl, Integer.valueOf(keyHash), ComposeUiNodeConstants.SetCompositeKeyHash);
			ComposerKt.reconcile(composerImpl, ComposeUiNodeConstants.ApplyOnDeactivatedNodeAssertion);
			ComposerKt.set(materialized, composerImpl, ComposeUiNodeConstants.SetModifier);
			// A trailing colon is added, so a label X is shown as "X:".
			String labelText = label + ":";
			// Uses the body-medium style with only the font weight changed to semi-bold.
			TextStyle labelStyle = TextStyle.copy(ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(), 0L, 0L, FontWeight.SemiBold, null, null, 0L, 0L, 0, 0L, null, null, 16777211);
			long labelColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().labelColor;
			TextKt.Text(labelText, ModifierExtensions.paddingSides(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, SpacesKt.getPADDING_S(), 7), labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 48, 0, 131064);
			TextStyle valueStyle = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
			// dirty >> 3 & 14 moves value's bits into Text's first slot: a changed value gives 32
			// >> 3 = 4, an unchanged one 16 >> 3 = 2.
			TextKt.Text(value, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().valueColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composerImpl, dirty >> 3 & 14, 0, 131066);
			composerImpl.end(true);
		}
		else {
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
		if (restartScope != null) {
			// The restart block receives columnModifier, which is the empty Modifier when the
			// default was applied, along with the original changed and defaults.
			restartScope.block = new ChartSectionLambda(label, value, columnModifier, changed, defaults, 2);
		}
	}


	/**
	 * Re-enters ResourceColumn with bit 0 ORed into the saved flags; restartChanged is not used.
	 */
	private static final Unit ResourceColumn$lambda$1(String label, String value, Modifier modifier, int changed, int defaults, Composer composer, int restartChanged) {
		ResourceColumn(label, value, modifier, composer, ComposerKt.updateChangedFlags(changed | 1), defaults);
		return Unit.INSTANCE;
	}

	/**
	 * These public forwarders let code outside this class reach the private bodies and restart
	 * helpers.
	 */
	public static Unit relatedResourcesContent(VoidAction onButtonClick, RelatedResourcesData relatedResources, Composer composer, int changed) {
		return RelatedResources$lambda$0$0(onButtonClick, relatedResources, composer, changed);
	}

	public static Unit relatedResourcesBody(VoidAction onButtonClick, RelatedResourcesData relatedResources, Composer composer, int changed) {
		return RelatedResources$lambda$0(onButtonClick, relatedResources, composer, changed);
	}

	public static Unit resourceColumnRestart(String label, String value, Modifier modifier, int changed, int defaults, Composer composer, int restartChanged) {
		return ResourceColumn$lambda$1(label, value, modifier, changed, defaults, composer, restartChanged);
	}

	public static Unit invokeIfPresent(VoidAction onButtonClick) {
		return RelatedResources$lambda$0$0$0$1$0(onButtonClick);
	}

	public static CharSequence formatDimensionEntry(Map.Entry entry) {
		return formatDimensions$lambda$0(entry);
	}

	public static Unit relatedResourcesRestart(RelatedResourcesData relatedResources, boolean expanded, Function1 onExpandedChange, VoidAction onButtonClick, int changed, int defaults, Composer composer, int restartChanged) {
		return RelatedResources$lambda$1(relatedResources, expanded, onExpandedChange, onButtonClick, changed, defaults, composer, restartChanged);
	}

	/**
	 * Returns the localized none text for an empty map. Otherwise it joins the entries with ", "
	 * in the map's iteration order, each one rendered by DispatchFunction1 case 6. A null map
	 * throws on isEmpty.
	 */
	private static final String formatDimensions(Map<String, String> map) {
		if (map.isEmpty()) {
			return Strings.NONE.localized();
		}

		return CollectionUtils.joinToString(map.entrySet(), ", ", null, null, new DispatchFunction1(6), 30);
	}


	/**
	 * Renders one entry as key, colon, space, value: ("InstanceId", "i-1") gives "InstanceId:
	 * i-1". String concatenation prints a null key or value as "null".
	 */
	private static final CharSequence formatDimensions$lambda$0(Map.Entry entry) {
		// Throws NullPointerException for a null entry before the key is read.
		entry.getClass();
		Object key = entry.getKey();
		Object value = entry.getValue();
		return key + ": " + value;
	}
}

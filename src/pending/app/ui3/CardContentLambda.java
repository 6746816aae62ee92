package app.ui3;

import app.collections.CollectionErrors;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerEmpty2;
import app.compose.ComposerImpl;
import app.compose.ComposerKt;
import app.compose.lambda.ComposableLambdaKt;
import app.compose.lambda.LocalValueMap;
import app.compose.node.ComposeNodeInfo;
import app.compose.node.ComposeUiNodeConstants;
import app.compose.node.ComposeUiNodeFactory;
import app.functions.Function1;
import app.functions.Function2;
import d1.BackgroundKt;
import d1.CommonUtils;
import app.interaction.ClickableKt;
import app.lang.UnitValue;
import app.layout.Arrangement;
import app.layout.BoxKt;
import app.layout.ColumnKt;
import app.layout.MeasurePolicyColumn;
import app.layout.MeasurePolicyRow;
import app.layout.ModifierExtensions;
import app.layout.RowKt;
import app.layout.SizeKt;
import app.layout.WeightedLayout;
import app.list.ListItem;
import app.util2.MiscUtils;
import app.navigation2.ComponentLambda;
import app.requirements.Requirements;
import app.resources.IconResource;
import app.text.IntParser;
import app.text.StringUtils;
import app.ui.colors.ColorConstants;
import app.ui.components.AlertBanner;
import app.ui.components.IconKt;
import app.ui.components.LocalTextTheme;
import app.ui.components.LocalThemeState;
import app.ui.components.MaterialBox;
import app.ui.components.TextTheme;
import app.ui.components.ThemeState;
import app.ui.components2.CardIconComposables;
import app.ui.modifier.Alignment;
import app.ui.modifier.ComposedModifierKt;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.theme.Spacers;
import app.ui.theme.ThemeColors;
import app.util.ColorSchemeKt;
import app.util.IconResolver;
import app.util.StringResolver;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitComponent;
import schema.TextStyle;

import java.util.Iterator;

/**
 * Each instance renders one layer of a card, chosen by kind; the layers nest by building a new
 * instance with the next kind. The one-argument constructor picks kind 3, the card body itself.
 */
public final class CardContentLambda implements Function2 {
	public final CardIconComponent card;
	public final int kind;

	public CardContentLambda(CardIconComponent card) {
		this.kind = 3;
		this.card = card;
	}

	public CardContentLambda(CardIconComponent card, int kind) {
		this.kind = kind;
		this.card = card;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		boolean z = false;
		Object object = null;
		UnitValue unit = UnitValue.INSTANCE;
		int i = this.kind;
		CardIconComponent card = this.card;
		switch (i) {
			case 0:
				Composer composer = (Composer) obj;
				int intValue = ((Integer) obj2).intValue();
				// Bit 1 of the changed flags marks a forced pass; the low two bits equal to 2 mean
				// nothing changed, so the body may be skipped.
				if ((intValue & 3) != 2) {
					z = true;
				}
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldRecompose(intValue & 1, z)) {
					// Layer 0 wraps layer 1 in the themed scope, so everything below reads the
					// theme and text locals.
					ColorSchemeKt.themed(false, ComposableLambdaKt.composableLambda(-673380476, new CardContentLambda(card, 1), composerImpl), composerImpl, 48);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return unit;
			case 1:
				Composer composer2 = (Composer) obj;
				int intValue2 = ((Integer) obj2).intValue();
				if ((intValue2 & 3) != 2) {
					z = true;
				}
				ComposerImpl composerImpl2 = (ComposerImpl) composer2;
				if (composerImpl2.shouldRecompose(intValue2 & 1, z)) {
					// Layer 1 puts layer 2 inside a box surface.
					MaterialBox.box(null, null, 0L, 0L, 0.0f, ComposableLambdaKt.composableLambda(-381355320, new CardContentLambda(card, 2), composerImpl2), composerImpl2, 1572864, 63);
				} else {
					composerImpl2.skipToGroupEnd();
				}
				return unit;
			case 2:
				Composer composer3 = (Composer) obj;
				int intValue3 = ((Integer) obj2).intValue();
				if ((intValue3 & 3) != 2) {
					z = true;
				}
				ComposerImpl composerImpl3 = (ComposerImpl) composer3;
				if (composerImpl3.shouldRecompose(intValue3 & 1, z)) {
					// Layer 2 draws only the card icon, not the title, subtitle or children.
					CardIconComposables.DrawCardIcon(card, null, composerImpl3, CardIconComponent.$stable);
				} else {
					composerImpl3.skipToGroupEnd();
				}
				return unit;
			default:
				Composer composer4 = (Composer) obj;
				int intValue4 = ((Integer) obj2).intValue();
				if ((intValue4 & 3) != 2) {
					z = true;
				}
				ComposerImpl composerImpl4 = (ComposerImpl) composer4;
				if (composerImpl4.shouldRecompose(intValue4 & 1, z)) {
					ModifierCompanion modifierCompanion = ModifierCompanion.instance;
					// Layer 3 is a full-width column, padded by 16 with 2 between rows, holding
					// the title, subtitle, a divider strip and the first visible split child.
					Modifier paddedModifier = ModifierExtensions.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), Spacers.Dp16);
					MeasurePolicyColumn columnPolicy = ColumnKt.column(Arrangement.spacedBy(Spacers.Dp2), Alignment.Start, composerImpl4, 6);
					int keyHash = Long.hashCode(composerImpl4.compositionKey);
					LocalValueMap localValues = composerImpl4.currentLocalValues();
					Modifier materialized = ComposedModifierKt.materialize(paddedModifier, composerImpl4);
					ComposeNodeInfo.instance.getClass();
					ComposeUiNodeFactory nodeFactory = ComposeUiNodeConstants.nodeFactory;
					// The node is created on first insertion and reused on recomposition; the
					// setters after it must run in this order for both paths.
					composerImpl4.startNode();
					if (composerImpl4.inserting) {
						composerImpl4.createNode(nodeFactory);
					} else {
						composerImpl4.useNode();
					}
					ComposerKt.setNodeValue(columnPolicy, composerImpl4, ComposeUiNodeConstants.setMeasurePolicy);
					ComposerKt.setNodeValue(localValues, composerImpl4, ComposeUiNodeConstants.setCompositionScope);
					ComposerKt.setNodeHash(composerImpl4, keyHash, ComposeUiNodeConstants.setCompositeKeyHash);
					ComposerKt.emitNodeSetter(composerImpl4, ComposeUiNodeConstants.emitSetter);
					ComposerKt.setNodeValue(materialized, composerImpl4, ComposeUiNodeConstants.setModifier);
					String str = card.getTitle();
					// A null title still opens and closes an empty group, so the group structure
					// stays the same whether or not the title is present.
					if (str == null) {
						composerImpl4.startReplaceableGroup(-1414062488);
						composerImpl4.endGroup(false);
					} else {
						composerImpl4.startReplaceableGroup(-1414062487);
						TextStyle value = ((TextTheme) composerImpl4.consume(LocalTextTheme.key)).titleStyle;
						ComposerEmpty emptyValue = ComposerEmpty2.empty;
						// The click handler is remembered, so it is created once per composition
						// slot rather than on each pass.
						Object rememberedValue = composerImpl4.rememberedValue();
						if (rememberedValue == emptyValue) {
							rememberedValue = new ComponentLambda(11);
							composerImpl4.updateRememberedValue(rememberedValue);
						}
						// The title is limited to 2 lines.
						AlertBanner.styledText(str, ClickableKt.clickable(modifierCompanion, false, (Function1) rememberedValue), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, value, composerImpl4, 0, 3120, 55292);
						composerImpl4.endGroup(false);
					}
					String str2 = card.getSubtitle();
					if (str2 == null) {
						composerImpl4.startReplaceableGroup(-1413706174);
						composerImpl4.endGroup(false);
					} else {
						composerImpl4.startReplaceableGroup(-1413706173);
						// The subtitle color follows the light or dark theme.
						long selectBorderColor = ThemeColors.selectBorderColor(!((ThemeState) composerImpl4.consume(LocalThemeState.key)).isDark());
						TextStyle value2 = ((TextTheme) composerImpl4.consume(LocalTextTheme.key)).subtitleStyle;
						AlertBanner.styledText(str2, modifierCompanion, selectBorderColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, value2, composerImpl4, 48, 0, 65528);
						composerImpl4.endGroup(false);
					}
					Spacers.SizedSpacer(null, Spacers.Dp2, composerImpl4, 48, 1);
					// A thin full-width strip drawn between two 2-unit spacers; teal in light
					// theme, mint in dark.
					BoxKt.box(BackgroundKt.background(SizeKt.paddingFlags(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), Spacers.Dp1, 0.0f, 2), !((ThemeState) composerImpl4.consume(LocalThemeState.key)).isDark() ? ThemeColors.teal : ThemeColors.mint, ColorConstants.surfaceColor), composerImpl4, 0);
					Spacers.SizedSpacer(null, Spacers.Dp2, composerImpl4, 48, 1);
					Iterable<ListItem> iterable = card.getChildren();
					ListItem listItem = null;
					// A null child list means no split row. A non-null list with no visible split
					// child ends this pass with a no-such-element error, and an empty list does
					// the same.
					if (iterable != null) {
						Iterator<ListItem> it = iterable.iterator();
						// The first visible IconSplitComponent child is required once children exist
						while (true) {
							if (!it.hasNext()) {
								CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
								return null;
							}
							ListItem next = it.next();
							if (!next.isHidden() && (next instanceof IconSplitComponent)) {
								listItem = next;
								break;
							}
						}
					} else {
						listItem = null;
					}
					if (listItem instanceof IconSplitComponent) {
						object = (IconSplitComponent) listItem;
					}
					IconSplitComponent iconSplit = (IconSplitComponent) object;
					if (iconSplit == null) {
						composerImpl4.startReplaceableGroup(-1412949340);
						composerImpl4.endGroup(false);
					} else {
						composerImpl4.startReplaceableGroup(-1412949339);
						MeasurePolicyRow layout = RowKt.layout(Arrangement.Start, Alignment.CenterVertically, composerImpl4, 48);
						int rowKeyHash = Long.hashCode(composerImpl4.compositionKey);
						LocalValueMap rowLocalValues = composerImpl4.currentLocalValues();
						Modifier materialized2 = ComposedModifierKt.materialize(modifierCompanion, composerImpl4);
						ComposeNodeInfo.instance.getClass();
						ComposeUiNodeFactory nodeFactory2 = ComposeUiNodeConstants.nodeFactory;
						composerImpl4.startNode();
						if (composerImpl4.inserting) {
							composerImpl4.createNode(nodeFactory2);
						} else {
							composerImpl4.useNode();
						}
						ComposerKt.setNodeValue(layout, composerImpl4, ComposeUiNodeConstants.setMeasurePolicy);
						ComposerKt.setNodeValue(rowLocalValues, composerImpl4, ComposeUiNodeConstants.setCompositionScope);
						ComposerKt.setNodeHash(composerImpl4, rowKeyHash, ComposeUiNodeConstants.setCompositeKeyHash);
						ComposerKt.emitNodeSetter(composerImpl4, ComposeUiNodeConstants.emitSetter);
						ComposerKt.setNodeValue(materialized2, composerImpl4, ComposeUiNodeConstants.setModifier);
						String str3 = iconSplit.getTitle();
						if (str3 == null) {
							str3 = "";
						}
						// Weights must be positive; the title takes 2 parts of the row and the
						// icon column takes 1.
						if (!(2.0f > 0.0)) {
							Requirements.fail("invalid weight; must be greater than zero");
						}
						AlertBanner.styledText(str3, new WeightedLayout(2.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextTheme) composerImpl4.consume(LocalTextTheme.key)).headingStyle, composerImpl4, 0, 0, 65532);
						composerImpl4.startReplaceableGroup(2040035695);
						String str4 = iconSplit.getIconTitle();
						// The icon title is read as a percentage such as "-12%". A trailing '%' is
						// dropped first; text that is not an integer skips the whole icon column.
						Integer parseOrNull = IntParser.parseOrNull(StringUtils.removeSuffix(str4, '%'));
						if (parseOrNull == null) {
							composerImpl4.startReplaceableGroup(-1183402894);
							composerImpl4.endGroup(false);
						} else {
							composerImpl4.startReplaceableGroup(-1183402893);
							int intValue5 = parseOrNull.intValue();
							if (!(1.0f > 0.0)) {
								Requirements.fail("invalid weight; must be greater than zero");
							}
							WeightedLayout weightedLayout = new WeightedLayout(1.0f, true);
							Object rememberedValue2 = composerImpl4.rememberedValue();
							if (rememberedValue2 == ComposerEmpty2.empty) {
								rememberedValue2 = new ComponentLambda(12);
								composerImpl4.updateRememberedValue(rememberedValue2);
							}
							Modifier clickable = ClickableKt.clickable(weightedLayout, true, (Function1) rememberedValue2);
							MeasurePolicyColumn column = ColumnKt.column(Arrangement.Top, Alignment.CenterHorizontal, composerImpl4, 48);
							int columnKeyHash = Long.hashCode(composerImpl4.compositionKey);
							LocalValueMap columnLocalValues = composerImpl4.currentLocalValues();
							Modifier materialized3 = ComposedModifierKt.materialize(clickable, composerImpl4);
							composerImpl4.startNode();
							if (composerImpl4.inserting) {
								composerImpl4.createNode(nodeFactory2);
							} else {
								composerImpl4.useNode();
							}
							ComposerKt.setNodeValue(column, composerImpl4, ComposeUiNodeConstants.setMeasurePolicy);
							ComposerKt.setNodeValue(columnLocalValues, composerImpl4, ComposeUiNodeConstants.setCompositionScope);
							CommonUtils.writeBoth(columnKeyHash, composerImpl4, ComposeUiNodeConstants.setCompositeKeyHash, composerImpl4, ComposeUiNodeConstants.emitSetter);
							ComposerKt.setNodeValue(materialized3, composerImpl4, ComposeUiNodeConstants.setModifier);
							MeasurePolicyRow layout2 = RowKt.layout(Arrangement.Start, Alignment.Bottom, composerImpl4, 0);
							int innerRowKeyHash = Long.hashCode(composerImpl4.compositionKey);
							LocalValueMap innerRowLocalValues = composerImpl4.currentLocalValues();
							Modifier materialized4 = ComposedModifierKt.materialize(modifierCompanion, composerImpl4);
							composerImpl4.startNode();
							if (composerImpl4.inserting) {
								composerImpl4.createNode(nodeFactory2);
							} else {
								composerImpl4.useNode();
							}
							ComposerKt.setNodeValue(layout2, composerImpl4, ComposeUiNodeConstants.setMeasurePolicy);
							ComposerKt.setNodeValue(innerRowLocalValues, composerImpl4, ComposeUiNodeConstants.setCompositionScope);
							CommonUtils.writeBoth(innerRowKeyHash, composerImpl4, ComposeUiNodeConstants.setCompositeKeyHash, composerImpl4, ComposeUiNodeConstants.emitSetter);
							ComposerKt.setNodeValue(materialized4, composerImpl4, ComposeUiNodeConstants.setModifier);
							// Zero gets no arrow icon. A negative value picks one icon and its
							// label, a positive value picks the other.
							if (intValue5 != 0) {
								composerImpl4.startReplaceableGroup(-1440358107);
								IconResource resolveIcon = IconResolver.resolveIcon(intValue5 < 0 ? 2131230941 : 2131230942, composerImpl4, 0);
								long selectThumbColor = ThemeColors.selectThumbColor(!((ThemeState) composerImpl4.consume(LocalThemeState.key)).isDark());
								String resolveString = StringResolver.resolveString(composerImpl4, intValue5 < 0 ? 2132017553 : 2132018231);
								IconKt.icon(resolveIcon, resolveString, null, selectThumbColor, composerImpl4, 8, 4);
								composerImpl4.endGroup(false);
							} else {
								composerImpl4.startReplaceableGroup(-1439908142);
								composerImpl4.endGroup(false);
							}
							// The leading '-' is dropped because the icon already shows the sign,
							// so "-12%" is shown as "12%".
							AlertBanner.styledText(StringUtils.removePrefix(iconSplit.getIconTitle(), '-'), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextTheme) composerImpl4.consume(LocalTextTheme.key)).bodyStyle, composerImpl4, 0, 0, 65534);
							// The first end closes the inner row and the second closes the column;
							// both must match their opening calls.
							composerImpl4.endGroup(true);
							String str5 = iconSplit.getIconSubtitle();
							TextStyle value3 = ((TextTheme) composerImpl4.consume(LocalTextTheme.key)).captionStyle;
							AlertBanner.styledText(str5, null, ThemeColors.selectBorderColor(!((ThemeState) composerImpl4.consume(LocalThemeState.key)).isDark()), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, value3, composerImpl4, 0, 0, 65530);
							composerImpl4.endGroup(true);
							composerImpl4.endGroup(false);
						}
						MiscUtils.setThreeFlags(composerImpl4, false, true, false);
					}
					// This closes the outer column node opened before the title.
					composerImpl4.endGroup(true);
				} else {
					composerImpl4.skipToGroupEnd();
				}
				return unit;
		}
	}
}

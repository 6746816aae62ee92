package app.ui3;

import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.functions.Function2;
import app.lang.UnitValue;
import app.ui.components.MaterialBox;
import app.ui.components2.ComponentUiKt;
import app.util.ColorSchemeKt;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;

/**
 * Same layering as the card content: kind 0 applies the theme, kind 1 adds a box, and any other
 * kind draws the divider.
 */
public final class CardActionContentLambda implements Function2 {
	public final int kind;
	public final DividerStyle component;

	public CardActionContentLambda(DividerStyle dividerStyle, int kind) {
		this.kind = kind;
		this.component = dividerStyle;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		DividerStyle divider;
		boolean z = false;
		UnitValue unit = UnitValue.INSTANCE;
		int i = this.kind;
		switch (i) {
			case 0:
				Composer composer = (Composer) obj;
				int intValue = ((Integer) obj2).intValue();
				divider = this.component;
				// Low bits equal to 2 mean no change; bit 1 forces a pass.
				if ((intValue & 3) != 2) {
					z = true;
				}
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldRecompose(intValue & 1, z)) {
					ColorSchemeKt.themed(false, ComposableLambdaKt.composableLambda(1808380207, new CardActionContentLambda(divider, 1), composerImpl), composerImpl, 48);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return unit;
			case 1:
				Composer composer2 = (Composer) obj;
				int intValue2 = ((Integer) obj2).intValue();
				divider = this.component;
				if ((intValue2 & 3) != 2) {
					z = true;
				}
				ComposerImpl composerImpl2 = (ComposerImpl) composer2;
				if (composerImpl2.shouldRecompose(intValue2 & 1, z)) {
					MaterialBox.box(null, null, 0L, 0L, 0.0f, ComposableLambdaKt.composableLambda(-871752085, new CardActionContentLambda(divider, 2), composerImpl2), composerImpl2, 1572864, 63);
				} else {
					composerImpl2.skipToGroupEnd();
				}
				return unit;
			default:
				Composer composer3 = (Composer) obj;
				int intValue3 = ((Integer) obj2).intValue();
				divider = this.component;
				if ((intValue3 & 3) != 2) {
					z = true;
				}
				ComposerImpl composerImpl3 = (ComposerImpl) composer3;
				if (composerImpl3.shouldRecompose(intValue3 & 1, z)) {
					ComponentUiKt.renderDivider(divider, composerImpl3, 0);
				} else {
					composerImpl3.skipToGroupEnd();
				}
				return unit;
		}
	}
}

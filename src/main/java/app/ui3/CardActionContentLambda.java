/*
 * Compose content lambda that stacks three layers, chosen by kind, around a DividerStyle. Kind 0
 * applies the theme, kind 1 wraps a MaterialBox, and any other kind draws a SeparatorUI for the
 * stored DividerStyle. Each layer builds the next as a new instance that shares the same
 * DividerStyle, so starting at kind 0 produces the whole stack.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.components.MaterialBox;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SeparatorUIKt;
import app.util.ColorSchemeKt;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;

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
		Unit unit = Unit.INSTANCE;
		int i = this.kind;
		switch (i) {
			case 0:
				Composer composer = (Composer) obj;
				int intValue = ((Integer) obj2).intValue();
				divider = this.component;
				// When bits 0–1 of the changed flags equal 2 the inputs count as unchanged, and z
				// stays false so the composer may skip the body. Any other value forces the body
				// to run. When the body is skipped, skipToGroupEnd moves past this group so the
				// group structure stays intact.
				if ((intValue & 3) != 2) {
					z = true;
				}
				Composer composerImpl = composer;
				if (composerImpl.shouldExecute(z, intValue & 1)) {
					// The next layer (kind 1) is remembered under a fixed key, so recomposition
					// reuses it instead of building a new lambda each time.
					ColorSchemeKt.themed(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1808380207, true, new CardActionContentLambda(divider, 1), composerImpl, 54), composerImpl, 48);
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
				Composer composerImpl2 = composer2;
				if (composerImpl2.shouldExecute(z, intValue2 & 1)) {
					MaterialBox.box(null, null, 0L, 0L, 0.0f, (Function2) ComposableLambdaKt.rememberComposableLambda(-871752085, true, new CardActionContentLambda(divider, 2), composerImpl2, 54), composerImpl2, 1572864, 63);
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
				Composer composerImpl3 = composer3;
				if (composerImpl3.shouldExecute(z, intValue3 & 1)) {
					// Innermost layer: it draws the separator for the captured DividerStyle and
					// creates no further lambda.
					SeparatorUIKt.SeparatorUI(divider, null, composerImpl3, 0, 2);
				} else {
					composerImpl3.skipToGroupEnd();
				}
				return unit;
		}
	}
}

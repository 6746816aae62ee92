/*
 * Compose content lambda for a CardIconComponent, layered by kind. Kind 0 applies the theme and
 * builds kind 1, kind 1 wraps a MaterialBox around kind 2, and kind 2 renders the card through
 * ACMACard. Any other kind renders only ACMAIconCardContent; the one-argument constructor takes
 * that path with kind 3. Every layer captures the same card, and CardIconHostView starts the chain
 * at kind 0.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.components.MaterialBox;
import app.util.ColorSchemeKt;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACardsKt;

public final class CardContentLambda implements Function2 {
	public final CardIconComponent card;
	public final int kind;

	/**
	 * Kind 3 lands in the default branch, so this lambda renders the icon card content alone,
	 * without the theme or the box.
	 */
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
		Unit unit = Unit.INSTANCE;
		int i = this.kind;
		CardIconComponent card = this.card;
		switch (i) {
			case 0:
				Composer composer = (Composer) obj;
				int intValue = ((Integer) obj2).intValue();
				// Every branch uses the same skip check. Unless bits 0–1 of the changed flags
				// equal 2, the body must run. Otherwise the composer may skip it, and
				// skipToGroupEnd moves past the group.
				if ((intValue & 3) != 2) {
					z = true;
				}
				Composer composerImpl = composer;
				if (composerImpl.shouldExecute(z, intValue & 1)) {
					ColorSchemeKt.themed(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-673380476, true, new CardContentLambda(card, 1), composerImpl, 54), composerImpl, 48);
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
				Composer composerImpl2 = composer2;
				if (composerImpl2.shouldExecute(z, intValue2 & 1)) {
					// Each layer is remembered under its own fixed key, so recomposition reuses
					// the inner lambda rather than creating a fresh instance.
					MaterialBox.box(null, null, 0L, 0L, 0.0f, (Function2) ComposableLambdaKt.rememberComposableLambda(-381355320, true, new CardContentLambda(card, 2), composerImpl2, 54), composerImpl2, 1572864, 63);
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
				Composer composerImpl3 = composer3;
				if (composerImpl3.shouldExecute(z, intValue3 & 1)) {
					ACMACardsKt.ACMACard(card, null, null, null, null, null, composerImpl3, CardIconComponent.$stable, 62);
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
				Composer composerImpl4 = composer4;
				if (composerImpl4.shouldExecute(z, intValue4 & 1)) {
					// Layer 3 is the card body itself: the kmp icon card content.
					ACMACardsKt.ACMAIconCardContent(card, null, null, null, composerImpl4, CardIconComponent.$stable, 14);
				} else {
					composerImpl4.skipToGroupEnd();
				}
				return unit;
		}
	}
}

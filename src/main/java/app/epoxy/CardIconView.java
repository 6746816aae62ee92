/*
 * Forwards setComponent to the host view's setCardIconComponent, giving CardIconModel a setter
 * under the name its bind calls.
 */
package app.epoxy;

import android.content.Context;

import app.ui3.CardIconHostView;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;

public final class CardIconView extends CardIconHostView {

    public final void setComponent(CardIconComponent component) {
        setCardIconComponent(component);
    }

    public CardIconView(Context context) {
        super(context);
    }
}

/*
 * Configures the notifications center header, with one class serving as two builder callbacks
 * chosen by switchingField. With 0 it fills a HeaderComponentBuilder with the inbox title, the
 * notifications subtitle and the background header style. It then adds a single label-action child
 * whose builder is a new instance of this class with switchingField 1. With any other value it
 * fills that child: a right-aligned, background-less label from the manage string with id
 * eventLabel, hidden when isEventReceived is true. The screen and flag are copied into the child,
 * so both levels read the same state.
 */
package notifications;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderVariant;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder;
import com.amazon.aws.console.mobile.nahual_aws.components.LabelActionFactory;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelVariant;
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;

public final class NotificationsHeaderBuilder implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch in invoke: 0 builds the header, and any other value builds the label
     * action.
     */
    public final int switchingField;

    public final NotificationsCenterScreen $screen;

    public final boolean $isEventReceived;

    public NotificationsHeaderBuilder(NotificationsCenterScreen screen, boolean isEventReceived, int switchingField) {
        this.switchingField = switchingField;
        this.$screen = screen;
        this.$isEventReceived = isEventReceived;
    }

    @Override
    public final Object invoke(Object value1) {
        int switchingField = this.switchingField;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean isEventReceived = this.$isEventReceived;
        NotificationsCenterScreen $screen = this.$screen;

        switch (switchingField) {
            case 0:
                HeaderComponentBuilder headerComponentBuilder = (HeaderComponentBuilder) value1;
                // builder props
                headerComponentBuilder.title($screen.getString(R.string.inbox));
                headerComponentBuilder.subtitle($screen.getString(R.string.notifications));
                // style
                String headerWithBackground = HeaderVariant.HeaderWithBackground.toString();
                headerComponentBuilder.style(headerWithBackground);
                // children
                headerComponentBuilder.children(kotlin.collections.CollectionsKt.listOf(LabelActionFactory.labelActionComponent(new NotificationsHeaderBuilder($screen, isEventReceived, 1))));
                return unit;
            default:
                LabelActionComponentBuilder labelActionComponentBuilder = (LabelActionComponentBuilder) value1;
                // builder props
                labelActionComponentBuilder.title($screen.getString(R.string.manage));
                labelActionComponentBuilder.id("eventLabel");
                String labelActionNoBackground = LabelVariant.LabelActionNoBackground.toString();
                labelActionComponentBuilder.style(labelActionNoBackground);
                labelActionComponentBuilder.alignment(TextAlignment.Right);
                // A true isEventReceived hides the manage label; false leaves it shown.
                labelActionComponentBuilder.isHidden(isEventReceived);
                return unit;
        }
    }
}

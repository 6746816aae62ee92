package notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/* import alarms.AlarmToggleViewHolder; (declared nowhere) */

import app.cloudwatch2.AlarmRowViewHolder;
import app.di.NotificationsRequests;
import app.notifications2.ConfigurationUpdateModel;
import app.region.ActionClickListener;
/* import app.region.ToggleClickListener; pending */
import app.ui3.SimpleRowView;
/* import app.util.ResourceUtils; (declared nowhere) */
/* import app.util.TimeFormatter; (declared nowhere) */
import app.util.VersionParser;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;
import com.amazon.aws.console.mobile.notifications.model.Notification;
import com.amazon.aws.console.mobile.views.LegacyRowView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Date;

import ui.adapter.ItemDelegate;

/**
 * One delegate class for three row kinds chosen by `variant`: 0 notifications, 1 metric alarms,
 * anything else alarm subscription toggles.
 */
public final class NotificationRowDelegate
extends ItemDelegate {
    public final androidx.fragment.app.Fragment host;
    public final int variant;

    public NotificationRowDelegate(int variant, androidx.fragment.app.Fragment host) {
        super();
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        // Each branch checks holder and item types and quietly does nothing on a mismatch.
        switch (this.variant) {
            case 0: {
                if (holder instanceof NotificationViewHolder && item instanceof Notification) {
                    NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
                    View itemView = notificationHolder.itemView;
                    View dotView = notificationHolder.dotView;
                    TextView accessoryView = notificationHolder.accessoryView;
                    TextView descriptionView = notificationHolder.descriptionView;
                    TextView titleView = notificationHolder.titleView;
                    // Reset visibility first because recycled holders may carry state from an
                    // earlier binding.
                    titleView.setVisibility(View.VISIBLE);
                    descriptionView.setVisibility(View.VISIBLE);
                    accessoryView.setVisibility(View.VISIBLE);
                    dotView.setVisibility(View.VISIBLE);
                    Notification notification = (Notification) item;
                    String title = notification.getTitle();
                    // A null title falls back to a fixed message; a null description shows as
                    // empty.
                    titleView.setText(title == null ? "You have received a new notification." : title);
                    String descriptionText = notification.getDescriptionText();
                    descriptionView.setText(descriptionText == null ? "" : descriptionText);
                    long timeReceived = notification.getTimeReceived();
                    accessoryView.setText(NotificationsRequests.formatRelativeTime(timeReceived, itemView.getContext()));
                    // The dot is hidden with INVISIBLE (4), not GONE, so it keeps its space and
                    // the row layout does not shift.
                    dotView.setVisibility(View.INVISIBLE);
                    itemView.setOnClickListener(new ActionClickListener(this, item, position));
                }
                return;
            }
            case 1: {
                /* TimeFormatter pending: if (holder instanceof AlarmRowViewHolder && item instanceof CWMetricAlarm) {
                    AlarmRowViewHolder alarmHolder = (AlarmRowViewHolder) holder;
                    TextView accessoryView = alarmHolder.accessoryView;
                    View rowView = alarmHolder.rowView;
                    TextView titleView = alarmHolder.titleView;
                    CWMetricAlarm alarm = (CWMetricAlarm) item;
                    titleView.setText(alarm.getAlarmName());
                    alarmHolder.subtitleView.setText(alarm.getStateReason());
                    String stateUpdatedTimestamp = alarm.getStateUpdatedTimestamp();
                    Date date;
                    // A missing or unparsable timestamp shows the invalid-date text instead of a
                    // time.
                    if (stateUpdatedTimestamp != null && (date = VersionParser.parseDate(stateUpdatedTimestamp)) != null) {
                        long time = date.getTime();
                        accessoryView.setText(TimeFormatter.formatTime(time, rowView.getContext()));
                    } else {
                        accessoryView.setText(rowView.getContext().getString(R.string.invalid_date));
                    }
                    rowView.setOnClickListener(new ActionClickListener(3, this, item));
                } */
                return;
            }
            default: {
                // This branch casts before any type check, so a non-ConfigurationUpdateModel item
                // throws here.
                /* AlarmToggleViewHolder, ToggleClickListener pending: ConfigurationUpdateModel model = (ConfigurationUpdateModel) item;
                CWMetricAlarm alarm = model.cwAlarm;
                if (holder instanceof AlarmToggleViewHolder) {
                    AlarmToggleViewHolder toggleHolder = (AlarmToggleViewHolder) holder;
                    MaterialCheckBox materialCheckBox = toggleHolder.checkBox;
                    toggleHolder.titleView.setText(alarm.getAlarmName());
                    toggleHolder.subtitleView.setText(alarm.getStateReason());
                    // The checkbox shows the stored subscription state; clicks are handled by the
                    // listener, not by this binding.
                    materialCheckBox.setChecked(model.subscribed);
                    materialCheckBox.setOnClickListener(new ToggleClickListener(this, alarm, item, 1));
                    toggleHolder.detailsView.setOnClickListener(new ActionClickListener(6, this, alarm));
                } */
                return;
            }
        }
    }

    @Override
    public final boolean isForViewType(Object object) {
        switch (this.variant) {
            default: {
                return object instanceof ConfigurationUpdateModel;
            }
            case 1: {
                return object instanceof CWMetricAlarm;
            }
            // Case 0 falls through to the Notification check below.
            case 0: 
        }
        return object instanceof Notification;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        switch (this.variant) {
            default: {
                /* AlarmToggleViewHolder, ResourceUtils pending: SimpleRowView rowView = new SimpleRowView(viewGroup.getContext());
                rowView.findViewById(R.id.backgroundView).setBackground(ResourceUtils.getDrawable(viewGroup.getContext(), R.drawable.ripple));
                AlarmToggleViewHolder holder = new AlarmToggleViewHolder(rowView);
                TextView textView = holder.subtitleView;
                textView.setVisibility(0);
                // Subtitles are limited to two lines and sized from the body font dimension in
                // pixels (unit 0).
                textView.setMaxLines(2);
                textView.setTextSize(0, (float) rowView.getContext().getResources().getDimensionPixelSize(R.dimen.fontSizeBody2));
                return holder; */
            }
            case 1: {
                LegacyRowView rowView = new LegacyRowView(viewGroup.getContext(), null);
                rowView.getBackgroundView().setBackground(viewGroup.getContext().getDrawable(R.drawable.ripple));
                AlarmRowViewHolder holder = new AlarmRowViewHolder(rowView);
                TextView textView = holder.subtitleView;
                textView.setVisibility(0);
                textView.setMaxLines(2);
                textView.setTextSize(0, (float) rowView.getContext().getResources().getDimensionPixelSize(R.dimen.fontSizeBody2));
                TextView accessoryView = holder.accessoryView;
                accessoryView.setVisibility(0);
                accessoryView.setTextColor(rowView.getContext().getColor(R.color.textColorSecondary));
                return holder;
            }
            case 0: 
        }
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_row_view, viewGroup, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public final int getViewType() {
        switch (this.variant) {
            default: {
                return 0;
            }
            case 1: {
                return 0;
            }
            case 0: 
        }
        return 0;
    }
}

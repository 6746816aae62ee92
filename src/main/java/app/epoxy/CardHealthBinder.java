/*
 * Shows a two-cell card row, "Metrics" and "In alarm". setMetrics and setAlarmsCount store their
 * input and call updateData, which rebuilds both cells as label, value and zero-kind triples and
 * passes them to setData. The metrics click listener goes on the first cell and the alarms
 * listener on the second. setAlarmsValue and setMetricsSubtitle only reject null and keep nothing,
 * and setAlarmNamespace ignores its input.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;

import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload;

import java.util.List;

import kotlin.Triple;
import app.ui3.HighlightedValuesRow;
import app.ui3.ZeroKind;

public final class CardHealthBinder extends HighlightedValuesRow {
	public List metrics;

	public String alarmsCount;
	public final void setAlarmNamespace(String str) {
	}

	public final void setAlarmsClickListener(View.OnClickListener onClickListener) {
		getHighlightedValueView2().setOnClickListener(onClickListener);
	}

	public final void setAlarmsCount(String str) {
		str.getClass();
		this.alarmsCount = str;
		updateData();
	}

	public final void setAlarmsValue(String str) {
		str.getClass();
	}

	public final void setMetrics(List<MetricsPayload> list) {
		list.getClass();
		this.metrics = list;
		updateData();
	}

	public final void setMetricsClickListener(View.OnClickListener onClickListener) {
		getHighlightedValueView1().setOnClickListener(onClickListener);
	}

	public final void setMetricsSubtitle(String str) {
		str.getClass();
	}
	/**
	 * Example: three metrics and alarmsCount "1" give ("Metrics", "3", Undefined) and ("In alarm",
	 * "1", PositiveZero); a count never set shows as an empty string.
	 */
	public final void updateData() {
		String valueOf = String.valueOf(this.metrics.size());
		ZeroKind zeroKind = ZeroKind.Undefined;
		Triple color2 = new Triple("Metrics", valueOf, zeroKind);
		String str = this.alarmsCount;
		if (str == null) {
			str = "";
		}
		Triple[] color2Arr = new Triple[2];
		color2Arr[0] = color2;
		color2Arr[1] = new Triple("In alarm", str, ZeroKind.PositiveZero);
		setData(color2Arr);
	}

	public CardHealthBinder(Context context) {
		super(context);
	}
}

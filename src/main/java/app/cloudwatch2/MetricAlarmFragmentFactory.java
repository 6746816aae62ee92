package app.cloudwatch2;

import android.os.Bundle;

import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment;

/**
 * Factory for creating CloudWatchMetricAlarmFragment instances
 */
public final class MetricAlarmFragmentFactory {
    
    /**
     * Create a new CloudWatchMetricAlarmFragment with the provided alarm data
     * 
     * @param alarmName Stored under "alarm"
     * @param region Stored under "region"
     * @param blockResourceNavigation Stored under "blockResourceNavigation"
     * @return A new instance of CloudWatchMetricAlarmFragment
     */
    public static CloudWatchMetricAlarmFragment createMetricAlarmFragment(String alarmName, String region, boolean blockResourceNavigation) {
        CloudWatchMetricAlarmFragment fragment = new CloudWatchMetricAlarmFragment();
        
        Bundle args = new Bundle();
        // Despite the parameter name, the value is stored under the key "alarm", which the
        // fragment reads.
        args.putString("alarm", alarmName);
        args.putString("region", region);
        args.putBoolean("blockResourceNavigation", blockResourceNavigation);
        
        fragment.setArguments(args);
        return fragment;
    }
}

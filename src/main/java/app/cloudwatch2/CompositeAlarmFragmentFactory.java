package app.cloudwatch2;

import android.os.Bundle;

import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment;

/**
 * Factory for creating CloudWatchCompositeAlarmFragment instances
 */
public final class CompositeAlarmFragmentFactory {
    
    /**
     * Create a new CloudWatchCompositeAlarmFragment with the provided alarm data
     * 
     * @param alarmJson Stored under "alarm"
     * @param region Stored under "region"
     * @param blockResourceNavigation Stored under "blockResourceNavigation"
     * @return A new instance of CloudWatchCompositeAlarmFragment
     */
    public static CloudWatchCompositeAlarmFragment createCompositeAlarmFragment(String alarmJson, String region, boolean blockResourceNavigation) {
        CloudWatchCompositeAlarmFragment fragment = new CloudWatchCompositeAlarmFragment();
        
        Bundle args = new Bundle();
        // The JSON is stored as given; no serialization happens here.
        args.putString("alarm", alarmJson);
        args.putString("region", region);
        args.putBoolean("blockResourceNavigation", blockResourceNavigation);
        
        fragment.setArguments(args);
        return fragment;
    }
}

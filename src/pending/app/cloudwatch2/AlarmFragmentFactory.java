package app.cloudwatch2;

import android.os.Bundle;

import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

import core.Lazy;

import serial.SerializationStrategy;

import json.NahualJson;

/**
 * Factory for creating CloudWatchAlarmDetailsFragment2 instances
 */
public final class AlarmFragmentFactory {
    
    /**
     * Create a new CloudWatchAlarmDetailsFragment2 with the provided alarm data
     * 
     * @param alarm The CloudWatch metric alarm, stored serialized under "alarm"
     * @param region Stored under "region"
     * @param isFromResources Stored under "blockResourceNavigation"
     * @return A new instance of CloudWatchAlarmDetailsFragment2
     */
    public static CloudWatchAlarmDetailsFragment2 createAlarmFragment(CWMetricAlarm alarm, String region, boolean isFromResources) {
        // The alarm is encoded with the fragment's own JSON instance, so the reader decodes it
        // with the same configuration.
        CloudWatchAlarmDetailsFragment2 fragment = new CloudWatchAlarmDetailsFragment2();
        
        Bundle args = new Bundle();
        SerializationStrategy serializer = (SerializationStrategy) CWMetricAlarm.Companion.serializer();
        String encodedAlarm = ((NahualJson) ((Lazy) fragment.jsonLazy).getValue()).encode(serializer, alarm);
        // The fragment reads back these keys: "alarm", "region" and "blockResourceNavigation".
        args.putString("alarm", encodedAlarm);
        args.putString("region", region);
        args.putBoolean("blockResourceNavigation", isFromResources);
        
        fragment.setArguments(args);
        return fragment;
    }
}

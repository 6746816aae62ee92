/*
 * Reports whether usage collection is enabled; isUsageCollectionEnabled always answers true.
 */
package com.amazon.device.crashmanager.metrics;

public class MAPUserControlVerifier{
    public boolean isUsageCollectionEnabled(){
        return true;
    }
}

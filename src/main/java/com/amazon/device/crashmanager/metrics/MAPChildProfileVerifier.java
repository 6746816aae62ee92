/*
 * Reports whether the current profile is a child profile; isChildProfile always answers false.
 */
package com.amazon.device.crashmanager.metrics;

public class MAPChildProfileVerifier{
    public boolean isChildProfile() {
        return false;
    }
}

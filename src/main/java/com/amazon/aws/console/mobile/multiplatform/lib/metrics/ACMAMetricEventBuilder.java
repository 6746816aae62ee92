/*
 * Mutable holder for the fields shared by metric events: feature, identity type, selected region
 * and service name. Each field has a DSL-style setter and a property setter that do the same
 * assignment. The class is open, so subclasses can add fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

public class ACMAMetricEventBuilder {
    public static final int $stable = 8;
    /**
     * Starts at GENERAL and both feature setters reject null, so a builder always holds a non-null
     * feature.
     */
    private ACMAFeature feature = ACMAFeature.GENERAL;
    /**
     * The three string fields start null and their setters accept null, so readers must handle
     * absent values.
     */
    private String identityType;
    private String selectedRegion;
    private String serviceName;

    public final ACMAFeature getFeature() {
        return this.feature;
    }

    public final String getIdentityType() {
        return this.identityType;
    }

    public final String getSelectedRegion() {
        return this.selectedRegion;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final void feature(ACMAFeature feature) {
        // A null feature throws NullPointerException here, leaving the old value in place.
        feature.getClass();
        this.feature = feature;
    }

    public final void identityType(String identityType) {
        this.identityType = identityType;
    }

    public final void selectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public final void serviceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public final void setFeature(ACMAFeature feature) {
        // Same null check as the DSL setter above.
        feature.getClass();
        this.feature = feature;
    }

    public final void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public final void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public final void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}

package com.amazon.aws.console.mobile.multiplatform.lib.network.model;

/** Marker interface for network error types. */
public interface NetworkErrorInterface {}

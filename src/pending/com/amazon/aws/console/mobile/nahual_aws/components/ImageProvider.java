package com.amazon.aws.console.mobile.nahual_aws.components;

/**
 * Implemented by components that carry an image.
 */
public interface ImageProvider {

    /**
     * Components return their image through this method; nothing shown fixes what a missing image
     * returns.
     */
    String getImage();
}

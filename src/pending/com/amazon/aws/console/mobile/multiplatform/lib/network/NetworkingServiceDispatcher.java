/*
 * Binds a NetworkingService and an index so that one Function1 object serves as either its logging
 * or its request configuration block, forwarding the bound service with the argument.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

import functions.Function1;

import logging.ApplyIdentityContinuation;

import plugins.Alignment;

// Routes a configuration callback to the NetworkingService lambda chosen by index.
public final class NetworkingServiceDispatcher implements Function1 {
    public final int index;
    public final NetworkingService service;

    public NetworkingServiceDispatcher(NetworkingService networkingService, int i) {
        this.index = i;
        this.service = networkingService;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 selects logging. Every other value selects request configuration, which requires
        // an Alignment argument.
        switch (this.index) {
            case 0:
                return NetworkingService.configureLogging$lambda$2(this.service, (ApplyIdentityContinuation) obj);
            default:
                return NetworkingService.requestConfiguration$lambda$4(this.service, (Alignment) obj);
        }
    }
}

package com.amazon.aws.console.mobile.multiplatform.lib.service;

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository;
import com.amazon.aws.miroza.PageRequestCustomData;

import java.util.Map;

import app.instructions.PaginationParameters;

/**
 * Builds a new repository on every call and keeps no state between calls.
 */
public final class DefaultServicePageRepositoryFactory implements ServicePageRepositoryFactory {
    @Override // com.amazon.aws.console.mobile.multiplatform.lib.service.ServicePageRepositoryFactory
    public ServicePageRepository create(String region, String serviceId, String url, int pageNumber, String pageId, Map<String, ? extends kotlinx.serialization.json.JsonElement> headers, HttpMethod method, PageRequestCustomData customData, PaginationParameters pagination, String requestBody) {
        // Arguments are forwarded in the order received, so the constructor sees them by position,
        // not by the parameter names declared on the interface.
        return new ServicePageRepository(region, serviceId, url, pageNumber, pageId, headers, method, customData, pagination, requestBody);
    }
}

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
    public ServicePageRepository create(String viewEndpoint, String service, String resource, int layoutVersion, String dataIdentifier, Map<String, ? extends kotlinx.serialization.json.JsonElement> dataParameters, HttpMethod httpMethod, PageRequestCustomData pageRequestCustomData, PaginationParameters pagination, String parentId) {
        return new ServicePageRepository(viewEndpoint, service, resource, layoutVersion, dataIdentifier, dataParameters, httpMethod, pageRequestCustomData, pagination, parentId);
    }
}

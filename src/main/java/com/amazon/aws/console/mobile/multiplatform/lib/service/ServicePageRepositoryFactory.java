package com.amazon.aws.console.mobile.multiplatform.lib.service;

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository;
import com.amazon.aws.miroza.PageRequestCustomData;

import java.util.Map;

import app.instructions.PaginationParameters;

// Factory for creating ServicePageRepository instances
public interface ServicePageRepositoryFactory {
    /**
     * The parameters are those of ServicePageRepository's constructor, in its order.
     */
    ServicePageRepository create(String viewEndpoint, String service, String resource, int layoutVersion, String dataIdentifier, Map<String, ? extends kotlinx.serialization.json.JsonElement> dataParameters, HttpMethod httpMethod, PageRequestCustomData pageRequestCustomData, PaginationParameters pagination, String parentId);
}

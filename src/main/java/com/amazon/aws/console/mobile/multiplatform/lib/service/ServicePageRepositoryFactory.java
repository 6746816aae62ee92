package com.amazon.aws.console.mobile.multiplatform.lib.service;

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository;
import com.amazon.aws.miroza.PageRequestCustomData;

import java.util.Map;

import app.instructions.PaginationParameters;

// Factory for creating ServicePageRepository instances
public interface ServicePageRepositoryFactory {
    /**
     * Implementations receive arguments by position. Callers must follow this order even where a
     * parameter name differs from the matching name in an implementation.
     */
    ServicePageRepository create(String url, String region, String serviceId, int pageIndex, String requestUrl, Map<String, ? extends kotlinx.serialization.json.JsonElement> headers, HttpMethod method, PageRequestCustomData customData, PaginationParameters pagination, String requestBody);
}

/*
 * Names the HTTP status codes the code distinguishes, each carrying its numeric value through
 * getCode.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

public enum HttpResponseCode {
    // 2xx Successful
    Ok(200),

    // 4xx Client Error
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    ResourceNotFound(404),

    // 5xx Server Error
    InternalServerError(500),
    BadGateway(502),
    ServiceUnavailable(503),
    GatewayTimeout(504);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int code;

    HttpResponseCode(int code) { this.code = code; }

    public static kotlin.enums.EnumEntries getEntries() { return $ENTRIES; }

    /**
     * Returns the plain status number, for example 404 for ResourceNotFound; statuses not listed,
     * such as 201, have no constant here.
     */
    public final int getCode(){ return this.code; }
}

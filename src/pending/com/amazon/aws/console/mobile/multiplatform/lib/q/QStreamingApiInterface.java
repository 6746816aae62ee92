package com.amazon.aws.console.mobile.multiplatform.lib.q;

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SendMessageRequest;

import tt.i_2;

/**
 * Sends one chat message using the given credentials.
 */
public interface QStreamingApiInterface {
    /**
     * The returned value is the response handle; the request is not validated here.
     */
    i_2 postSendMessageRequest(ACMACredentials credentials, SendMessageRequest sendMessageRequest);
}

/*
 * Declares one call that sends a chat message request, authenticated with the given credentials,
 * and returns the replies as a coroutine Flow of streaming events.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q;

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SendMessageRequest;

import kotlinx.coroutines.flow.Flow;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QStreamingEvent;

public interface QStreamingApiInterface {
    Flow<QStreamingEvent> postSendMessageRequest(ACMACredentials credentials, SendMessageRequest sendMessageRequest);
}

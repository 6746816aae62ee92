/*
 * Immutable holder that wraps exactly one MessageData in its message field.
 */
package messaging.event;

public final class MessageEnvelope {
    public final MessageData message;

    public MessageEnvelope(MessageData messageData) {
        this.message = messageData;
    }
}

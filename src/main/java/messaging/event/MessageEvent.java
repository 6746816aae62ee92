/*
 * Defines the message event values as a protobuf enum, where each constant stores the fixed wire
 * number that getNumber returns for encoding.
 */
package messaging.event;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageEvent implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int wireValue;

    private MessageEvent(int i) {
        this.wireValue = i;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}

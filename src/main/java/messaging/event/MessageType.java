/*
 * Lists the message type values as a protobuf enum; each constant keeps its wire number, zero for
 * UNKNOWN, and getNumber reports it when encoded.
 */
package messaging.event;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int wireValue;

    private MessageType(int i) {
        this.wireValue = i;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}

/*
 * Lists target platforms as a protobuf enum, each constant carrying the wire number that getNumber
 * returns, with UNKNOWN_OS as zero.
 */
package messaging.event;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum TargetPlatform implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int wireValue;

    private TargetPlatform(int i) {
        this.wireValue = i;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}

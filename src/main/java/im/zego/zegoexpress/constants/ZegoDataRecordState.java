/*
 * Recording states valued 0 to 2; native passes the enum itself to
 * onCapturedDataRecordStateUpdate.
 */
package im.zego.zegoexpress.constants;

public enum ZegoDataRecordState {
    IDLE(0),
    RECORDING(1),
    SUCCESS(2);

    private final int value;

    ZegoDataRecordState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

/*
 * Audio codec choices DEFAULT 0, NORMAL 1, LOW 2; ZegoAudioConfig starts at DEFAULT.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    DEFAULT(0),
    NORMAL(1),
    LOW(2);

    private final int value;

    ZegoAudioCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

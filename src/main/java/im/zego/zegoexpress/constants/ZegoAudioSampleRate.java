/*
 * Sample rates whose value() is the rate in hertz: RATE_44K gives 44100, and UNKNOWN gives 0.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioSampleRate {
    UNKNOWN(0),
    RATE_16K(16000),
    RATE_44K(44100),
    RATE_48K(48000);

    private final int value;

    ZegoAudioSampleRate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

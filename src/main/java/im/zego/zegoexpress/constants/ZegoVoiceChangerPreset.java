/*
 * Voice changer presets valued 0 to 2, with NONE as 0.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVoiceChangerPreset {
    NONE(0),
    MEN_TO_WOMEN(1),
    WOMEN_TO_MEN(2);

    private final int value;

    ZegoVoiceChangerPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

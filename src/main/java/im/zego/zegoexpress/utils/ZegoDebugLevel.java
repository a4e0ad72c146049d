/*
 * Debug severity levels, each carrying a fixed integer code: INFO is 0 and ERROR is 1.
 */
package im.zego.zegoexpress.utils;

public enum ZegoDebugLevel {
    INFO(0),
    ERROR(1);

    private final int value;

    ZegoDebugLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

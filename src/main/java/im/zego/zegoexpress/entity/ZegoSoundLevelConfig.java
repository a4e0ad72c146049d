/*
 * A monitor interval starting at 100 with VAD off, the two values startSoundLevelMonitorJni takes.
 */
package im.zego.zegoexpress.entity;

public class ZegoSoundLevelConfig {
    public int millisecond;
    public boolean enableVAD;

    public ZegoSoundLevelConfig() {
        this.millisecond = 100;
    }
}

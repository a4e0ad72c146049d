/*
 * Ten reverb settings, all 0 or false except toneLow and toneHigh, which start at 100.
 * setReverbAdvancedParam takes them in the declared order.
 */
package im.zego.zegoexpress.entity;

public class ZegoReverbAdvancedParam {
    public float roomSize;
    public float reverberance;
    public float damping;
    public boolean wetOnly;
    public float wetGain;
    public float dryGain;
    public float toneLow;
    public float toneHigh;
    public float preDelay;
    public float stereoWidth;

    public ZegoReverbAdvancedParam() {
        this.toneLow = 100.0f;
        this.toneHigh = 100.0f;
    }
}

/*
 * Four reverb floats, 0 until set, in the order setReverbParamJni takes them.
 */
package im.zego.zegoexpress.entity;

public class ZegoReverbParam {
    public float damping;
    public float dryWetRatio;
    public float reverberance;
    public float roomSize;
}

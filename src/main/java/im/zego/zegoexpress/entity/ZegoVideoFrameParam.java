/*
 * Raw frame layout with four stride slots, all 0, and format UNKNOWN until set; width, height and
 * rotation start at 0.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

public class ZegoVideoFrameParam {
    public ZegoVideoFrameFormat format;
    public int[] strides;
    public int width;
    public int height;
    public int rotation;

    public ZegoVideoFrameParam() {
        this.format = ZegoVideoFrameFormat.UNKNOWN;
        this.strides = new int[4];
    }
}

/*
 * Video encode settings defaulting to 360 by 640 at 15 fps, bitrate 600 and the DEFAULT codec;
 * getVideoConfigJni returns one of these.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoVideoConfig {
    public int encodeWidth;
    public int encodeHeight;
    public int fps;
    public int bitrate;
    public ZegoVideoCodecID codecID;

    public ZegoVideoConfig() {
        this.encodeWidth = 360;
        this.encodeHeight = 640;
        this.fps = 15;
        this.bitrate = 600;
        this.codecID = ZegoVideoCodecID.DEFAULT;
    }
}

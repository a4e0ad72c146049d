/*
 * Audio publish settings defaulting to bitrate 48, MONO and the DEFAULT codec; getAudioConfigJni
 * returns one of these.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;

public class ZegoAudioConfig {
    public int bitrate;
    public ZegoAudioChannel channel;
    public ZegoAudioCodecID codecID;

    public ZegoAudioConfig() {
        this.bitrate = 48;
        this.channel = ZegoAudioChannel.MONO;
        this.codecID = ZegoAudioCodecID.DEFAULT;
    }
}

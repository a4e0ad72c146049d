/*
 * Custom audio processing format: samples start at 0, with mono and 16000 Hz by default, the three
 * values the custom audio processing natives take.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;

public class ZegoCustomAudioProcessConfig {
    public int samples;
    public ZegoAudioChannel channel;
    public ZegoAudioSampleRate sampleRate;

    public ZegoCustomAudioProcessConfig() {
        this.channel = ZegoAudioChannel.MONO;
        this.sampleRate = ZegoAudioSampleRate.RATE_16K;
    }
}
